/*
 * Supplies the pages shown by the view pager, building a fresh PickerFragment for page 0; the
 * number of pages comes from the shared static pageCount, and refresh() asks the pager to rebuild
 * its pages after a change.
 */
package com.Evnelin.persan.persan.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

public final class FragmentPageAdapter extends FragmentPagerAdapter {

	private Context context;
	/**
	 * Shared by every instance; the value 1 means the pager asks getItem only for position 0.
	 */
	public static int pageCount = 1;

	Fragment currentFragment;

	public FragmentPageAdapter(Context context, FragmentManager fm) {
		super(fm);
		this.context = context;
	}

	@Override
	public final Fragment getItem(int selectedItem) {
		Log.i("tag", "selectedItem " + selectedItem);
		switch (selectedItem) {
		case 0:
			currentFragment = PickerFragment.newInstance();
			break;
		}

		return currentFragment;
	}

	@Override
	public final int getCount() {

		return pageCount;
	}

	public final void refresh() {
		notifyDataSetChanged();
	}
}
