/*
 * Stand-in for the image loader's shortened name com.a.a.b.c_2: display options, built by c_2.a,
 * that hand on to Universal Image Loader 1.9.5's DisplayImageOptions.
 */
package com.a.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class c_2 {
	final DisplayImageOptions options;

	c_2(DisplayImageOptions options) {
		this.options = options;
	}

	public static class a {
		private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

		/** Keeps loaded thumbnails in memory, so scrolling back shows them at once. */
		public a a() {
			builder.cacheInMemory(true);
			return this;
		}

		/** Clears a recycled cell before its new photo loads. */
		public a b() {
			builder.resetViewBeforeLoading(true);
			return this;
		}

		/** Turns photos the way their camera recorded. */
		public a c() {
			builder.considerExifParams(true);
			return this;
		}

		/** Decodes with half the memory of ARGB_8888. */
		public a d() {
			builder.bitmapConfig(Bitmap.Config.RGB_565);
			return this;
		}

		public c_2 e() {
			return new c_2(builder.build());
		}
	}
}
