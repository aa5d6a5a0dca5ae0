/*
 * Fills a frame screen with the photos chosen for it. It reads the file paths passed under
 * "selected Images", adds one center-cropped image view per path to the frame layout, and has the
 * activity's image loader fill each view from its file.
 */
package com.Evnelin.persan.persan;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.Evnelin.persan.persan.gallerychooser.BaseActivity;
import com.Evnelin.persan.persan.utils.CustomLayout;
import com.a.a.b.c_2;

import java.util.ArrayList;

/** Shows the photos chosen in the grid inside the rounded frame. */
public class MasterActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_master);
		CustomLayout frame = findViewById(R.id.frame);
		// The options keep loaded images in memory, clear a view before it loads, turn photos by
		// their EXIF data and decode to RGB_565.
		c_2 displayOptions = new c_2.a().a().b().c().d().e();
		ArrayList<String> paths = getIntent().getStringArrayListExtra("selected Images");
		for (String path : paths) {
			ImageView image = new ImageView(this);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			frame.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
			imageLoader.a("file://" + path, image, displayOptions, null);
		}
	}
}
