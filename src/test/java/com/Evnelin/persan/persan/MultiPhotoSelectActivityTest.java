/*
 * Robolectric tests of the multi-photo grid that picks photos for a frame. A content provider
 * registered under the MediaStore authority serves three real one-colour PNGs. setUp puts AppState
 * into frame selection for frame 1, which needs two photos. The tests cover how a frame tile opens
 * the grid and the per-frame count toast. They also follow the choose button from its count checks
 * to MasterActivity, which shows the chosen photos in order.
 */
package com.Evnelin.persan.persan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import com.Evnelin.persan.persan.gallerychooser.MultiPhotoSelectActivity;
import com.Evnelin.persan.persan.utils.AppState;
import com.Evnelin.persan.persan.utils.CustomLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MultiPhotoSelectActivityTest {

	/** The host's MediaStore: three real photos, in the order the provider lists them. */
	public static class Media extends ContentProvider {
		/**
		 * setUp sets these before each test, and query reads them.
		 */
		static String[] paths;
		/**
		 * Holds the order the last query asked for. The rows themselves always come back in paths
		 * order.
		 */
		static String sortOrder;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			Media.sortOrder = sortOrder;
			// MatrixCursor.RowBuilder.add(column, value) skips any column that is not in the
			// caller's projection. The rows therefore fit whatever columns the grid asks for.
			MatrixCursor cursor = new MatrixCursor(projection);
			for (int i = 0; i < paths.length; i++) {
				// Each id is 100 plus the row index, so a.png, b.png and c.png get 100, 101 and
				// 102.
				cursor.newRow().add(MediaStore.Images.ImageColumns.DATA, paths[i]).add(MediaStore.Images.ImageColumns._ID, 100L + i);
			}
			return cursor;
		}

		/**
		 * Only query is used. The remaining methods give back nothing.
		 */
		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}

	@Before
	public void setUp() throws Exception {
		Media.paths = new String[] { MainScreenTest.png("a.png", Color.RED).getPath(),
				MainScreenTest.png("b.png", Color.GREEN).getPath(), MainScreenTest.png("c.png", Color.BLUE).getPath() };
		// Registering under MediaStore.AUTHORITY makes the grid's media queries reach Media.
		Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY);
		AppState.selectionMode = 1;
		// Frame 1 needs two photos, according to the counts in toastAsksForTheFramesCount.
		AppState.frameType = 1;
	}

	/** Waits for the image loader's background thread, then lets the main looper show the result. */
	static BitmapDrawable loaded(ImageView view) throws InterruptedException {
		// Polls up to 100 times with 50 ms between polls, about 5 seconds, until the loader has
		// set a bitmap.
		for (int i = 0; i < 100 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
			Thread.sleep(50);
			// The loader decodes off the main thread and posts the result, so the main looper must
			// run to show it.
			shadowOf(Looper.getMainLooper()).idle();
		}
		return (BitmapDrawable) view.getDrawable();
	}

	private static Activity grid() {
		Activity activity = Robolectric.buildActivity(MultiPhotoSelectActivity.class).setup().get();
		// Runs the work the grid queued while starting, so its cells exist before the tests read
		// them.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static View cell(Activity activity, int position) {
		// getChildAt takes a child index, not an adapter position. The two match here because all
		// three cells are laid out from the first.
		return ((GridView) activity.findViewById(R.id.gridview)).getChildAt(position);
	}

	@Test
	public void frameTileOpensTheGrid() throws Exception {
		// Starting from 0 shows that the tile click itself switches to selection mode.
		AppState.selectionMode = 0;
		Activity main = StartApp.launch();
		((GridView) main.findViewById(R.id.GridView1)).performItemClick(null, 5, 5);
		assertEquals(5, AppState.frameType);
		assertEquals(1, AppState.selectionMode);
		assertEquals(MultiPhotoSelectActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void toastAsksForTheFramesCount() {
		// Holds each frame's required count at index type-1. For example, frame 9 reads index 8,
		// which is '4'.
		String counts = "2233333344444455";
		for (int type = 1; type <= 16; type++) {
			AppState.frameType = type;
			// Only onCreate runs, which is enough to raise the toast.
			Robolectric.buildActivity(MultiPhotoSelectActivity.class).create();
			assertEquals("please select " + counts.charAt(type - 1) + " images !", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void gridShowsThePhotosNewestFirstAndFadesThemIn() throws Exception {
		Activity activity = grid();
		// The provider ignores this order, so the grid lists the photos in paths order.
		assertEquals(MediaStore.Images.Media.DATE_TAKEN + " DESC", Media.sortOrder);
		GridView gridview = activity.findViewById(R.id.gridview);
		assertEquals(3, gridview.getAdapter().getCount());
		// A cell of its own, not drawn, so its fade-in is still there to see once the photo shows.
		ImageView thumbnail = gridview.getAdapter().getView(0, null, gridview).findViewById(R.id.imageView1);
		assertEquals(Color.RED, loaded(thumbnail).getBitmap().getPixel(4, 3));

		// The fade-in animation must still be attached once the photo shows.
		assertNotNull(thumbnail.getAnimation());
	}

	@Test
	public void chooseButtonAnswersTheCount() throws Exception {
		Activity activity = grid();
		// The choose button is the second child of the grid's parent.
		View button = ((ViewGroup) activity.findViewById(R.id.gridview).getParent()).getChildAt(1);
		button.performClick();
		assertEquals("please select some image first", ShadowToast.getTextOfLatestToast());
		CheckBox first = cell(activity, 0).findViewById(R.id.checkBox1);
		CheckBox second = cell(activity, 1).findViewById(R.id.checkBox1);
		CheckBox third = cell(activity, 2).findViewById(R.id.checkBox1);
		first.setChecked(true);
		button.performClick();
		// One checked photo is below frame 1's count of two.
		assertEquals("please select atleast2 images!", ShadowToast.getTextOfLatestToast());
		second.setChecked(true);
		third.setChecked(true);
		button.performClick();
		// Three checked photos are above the count.
		assertEquals("please select2 images only!", ShadowToast.getTextOfLatestToast());
		second.setChecked(false);
		// Photos 0 and 2 now make exactly two, so the grid hands over to MasterActivity.
		button.performClick();

		Intent master = shadowOf(activity).getNextStartedActivity();
		assertEquals(MasterActivity.class.getName(), master.getComponent().getClassName());
		assertEquals(Arrays.asList(Media.paths[0], Media.paths[2]), master.getStringArrayListExtra("selected Images"));
		// Rows 0 and 2 carry ids 100 and 102.
		assertArrayEquals(new Long[] { 100L, 102L }, (Long[]) master.getSerializableExtra("selected image id"));
		assertTrue(activity.isFinishing());

		Activity frame = Robolectric.buildActivity(MasterActivity.class, master).setup().get();
		CustomLayout layout = frame.findViewById(R.id.frame);
		assertEquals(2, layout.getChildCount());
		// The frame keeps the selection order: red (a.png) comes first and blue (c.png) second.
		assertEquals(Color.RED, loaded((ImageView) layout.getChildAt(0)).getBitmap().getPixel(4, 3));
		assertEquals(Color.BLUE, loaded((ImageView) layout.getChildAt(1)).getBitmap().getPixel(4, 3));
	}

	@Test
	public void backCancels() {
		Activity activity = grid();
		activity.onBackPressed();
		// Back must finish the grid with RESULT_CANCELED.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
	}
}
