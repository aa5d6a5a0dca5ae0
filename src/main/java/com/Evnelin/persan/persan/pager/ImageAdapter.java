/*
 * Feeds a grid with one ImageView per drawable resource id in the shared AppState.imageResources
 * array, reusing recycled views where the grid offers them.
 */
package com.Evnelin.persan.persan.pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.Evnelin.persan.persan.utils.AppState;

public final class ImageAdapter extends BaseAdapter {
	private int[] images;

	private Context context;

	public ImageAdapter(Context context) {
		this.context = context;
		// The array is read once here, so getCount and getView use whatever array AppState held
		// when this adapter was built.
		this.images = AppState.imageResources;

	}

	@Override
	public final int getCount() {

		return this.images.length;
	}

	@Override
	public final Object getItem(int position) {

		return null;
	}

	@Override
	public final long getItemId(int position) {

		// The position doubles as the id, since items carry no data of their own (getItem returns
		// null).
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageView  view;
		// A null convertView means nothing is being recycled, so a new ImageView is built;
		// otherwise the recycled one just gets a new image.
		if (convertView == null) {
			
			view = new ImageView (context);
		    
		} else {
			view = (ImageView) convertView;
		}
		view.setImageResource(this.images[position]);
		return view;
	}
}
