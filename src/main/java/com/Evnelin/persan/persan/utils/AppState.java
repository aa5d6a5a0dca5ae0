package com.Evnelin.persan.persan.utils;

import com.Evnelin.persan.persan.R;

import java.io.File;

/** State shared between the screens. */
public final class AppState {
	/** 1 while tiles 1-16 pick photos for a frame. */
	public static int selectionMode;
	/** The frame tile's position, 1-16. */
	public static int frameType;
	/** The main screen's tiles: 0 the gallery, 1-16 the frames. */
	public static int[] imageResources = { R.drawable.tile_gallery, R.drawable.frame_1,
			R.drawable.frame_2, R.drawable.frame_3, R.drawable.frame_4, R.drawable.frame_5,
			R.drawable.frame_6, R.drawable.frame_7, R.drawable.frame_8, R.drawable.frame_9,
			R.drawable.frame_10, R.drawable.frame_11, R.drawable.frame_12, R.drawable.frame_13,
			R.drawable.frame_14, R.drawable.frame_15, R.drawable.frame_16 };
	/** The photo picked from the gallery, set by PickerFragment. */
	public static File tempImageFile;
}
