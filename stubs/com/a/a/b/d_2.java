/*
 * Stand-in for the image loader's shortened name com.a.a.b.d_2: a small class that hands each
 * call on to Universal Image Loader 1.9.5's ImageLoader.
 */
package com.a.a.b;

import android.content.Context;
import android.widget.ImageView;

import com.a.a.b.f.c;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class d_2 {
	private static final d_2 instance = new d_2();

	/** The one shared loader. */
	public static d_2 a() {
		return instance;
	}

	/** Sets the loader up with the default configuration; it loads nothing before this. */
	public void init(Context context) {
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
	}

	/** Shows the image at uri in view, telling listener when it has loaded. */
	public void a(String uri, ImageView view, c_2 options, c listener) {
		ImageLoader.getInstance().displayImage(uri, view, options.options, listener);
	}

	/** Stops all loading. */
	public void b() {
		ImageLoader.getInstance().stop();
	}
}
