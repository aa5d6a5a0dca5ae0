package com.Evnelin.persan.persan;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

/** Shows the image file whose path comes in the extra mImageUri. */
public class SquareActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_square);
		ImageView image = findViewById(R.id.squareImage);
		image.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("mImageUri")));
	}
}
