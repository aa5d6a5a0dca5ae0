/*
 * Stand-in for the image loader's shortened name com.a.a.b.f.c: a loading listener on Universal
 * Image Loader 1.9.5's SimpleImageLoadingListener that calls a() when an image has loaded.
 */
package com.a.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class c extends SimpleImageLoadingListener {

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		a(imageUri, view, loadedImage);
	}

	/** Called when the image at imageUri is shown in view. */
	public void a(String imageUri, View view, Bitmap loadedImage) {
	}
}
