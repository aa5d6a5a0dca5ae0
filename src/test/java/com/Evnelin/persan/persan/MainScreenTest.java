/*
 * Robolectric tests of the launcher's tile grid and of the gallery tile's path from the content
 * picker to SquareActivity. Each test starts the app through StartApp.launch, which sets the
 * static AppState.tempImageFile. The tests check that file's location with mounted and with
 * removed storage. A picked content URI is answered with real PNG bytes, and the tests check that
 * those bytes land in the temp file and decode again in SquareActivity.
 */
package com.Evnelin.persan.persan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;
import android.widget.ImageView;

import com.Evnelin.persan.persan.pager.ViewPagerStyle1Activity;
import com.Evnelin.persan.persan.utils.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

	/** A real 8x6 PNG of one colour in the app's files dir. */
	static File png(String name, int color) throws IOException {
		// The size is 8x6, so (4,3) is the middle pixel that later checks read.
		Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless and ignores the quality hint, so later checks can compare exact
			// colours and bytes.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	static GridView tiles(Activity activity) {
		return activity.findViewById(R.id.GridView1);
	}

	@Test
	public void launcherShowsTheTiles() throws Exception {
		Activity activity = StartApp.launch();
		assertTrue(activity instanceof ViewPagerStyle1Activity);
		// There are 17 tiles: the gallery tile at 0 and the 16 frame tiles, one per entry of
		// AppState.imageResources.
		assertEquals(17, tiles(activity).getAdapter().getCount());
	}

	@Test
	public void pickedPhotoIsCopiedAndShownInSquare() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Activity activity = StartApp.launch();
		tiles(activity).performItemClick(null, 0, 0);
		IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
		assertEquals("image/*", picker.intent.getType());
		// A request started from a support fragment carries the fragment's index in its upper
		// bits, so only the low 16 bits hold the fragment's own code, 15.
		assertEquals(15, picker.requestCode & 0xffff);

		byte[] photo = Files.readAllBytes(png("picked.png", Color.BLUE).toPath());
		Uri picked = Uri.parse("content://media/external/images/media/7");
		// Registering the stream makes the content resolver return the PNG's bytes for this URI,
		// the way a real media provider would.
		shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(photo));
		// Delivering the result with the encoded request code lets the activity route it back to
		// the fragment that asked.
		shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));

		File temp = new File(Environment.getExternalStorageDirectory(), "persan/temp/img_mirror_temp.jpg");
		assertEquals(temp, AppState.tempImageFile);
		// The bytes must match exactly, so the copy keeps the picked photo unchanged and does not
		// re-encode it.
		assertArrayEquals(photo, Files.readAllBytes(temp.toPath()));
		Intent square = shadowOf(activity).getNextStartedActivity();
		assertEquals(SquareActivity.class.getName(), square.getComponent().getClassName());
		assertEquals(temp.getPath(), square.getStringExtra("mImageUri"));

		Activity shown = Robolectric.buildActivity(SquareActivity.class, square).setup().get();
		Bitmap bitmap = ((BitmapDrawable) ((ImageView) shown.findViewById(R.id.squareImage)).getDrawable()).getBitmap();
		// A width of 8 shows the file was decoded at full size and not scaled down.
		assertEquals(8, bitmap.getWidth());
		assertEquals(Color.BLUE, bitmap.getPixel(4, 3));
	}

	@Test
	public void unmountedStorageFallsBackToFilesDir() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		Activity activity = StartApp.launch();
		// The temp file is chosen during launch, before any tile is clicked. With storage removed
		// it sits directly in the app's files dir instead of persan/temp.
		assertEquals(new File(activity.getFilesDir(), "img_mirror_temp.jpg"), AppState.tempImageFile);
	}

	@Test
	public void cancelStartsNothingAndRequest16OpensTheTempFile() throws Exception {
		// The cast is needed to reach the support fragment manager for the direct call below.
		FragmentActivity activity = (FragmentActivity) StartApp.launch();
		tiles(activity).performItemClick(null, 0, 0);
		Intent picker = shadowOf(activity).getNextStartedActivity();
		shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
		// A cancelled pick must start no activity.
		assertNull(shadowOf(activity).getNextStartedActivity());

		// Code 16 goes straight to the first fragment with null data, so that path must open the
		// existing temp file without reading the result intent.
		activity.getSupportFragmentManager().getFragments().get(0).onActivityResult(16, Activity.RESULT_OK, null);
		Intent square = shadowOf(activity).getNextStartedActivity();
		assertEquals(SquareActivity.class.getName(), square.getComponent().getClassName());
		assertEquals(AppState.tempImageFile.getPath(), square.getStringExtra("mImageUri"));
	}
}
