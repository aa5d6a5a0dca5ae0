package com.Evnelin.persan.persan.utils;

import android.app.Application;

import com.a.a.b.d_2;

import java.util.ArrayList;

/** Sets the image loader up and keeps the ids of the photos chosen for a frame. */
public class UILApplication extends Application {
	private ArrayList<Long> selectedIds;

	@Override
	public void onCreate() {
		super.onCreate();
		d_2.a().init(this);
	}

	public void setSelectedIds(ArrayList<Long> selectedIds) {
		this.selectedIds = selectedIds;
	}
}
