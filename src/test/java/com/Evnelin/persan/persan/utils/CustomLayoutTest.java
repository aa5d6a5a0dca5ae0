/*
 * Checks that CustomLayout clips its drawing to a rounded rectangle set in from its edges. The
 * layout is 100x100 with a red background. A pixel drawn red lies inside the clip, and a
 * transparent one lies outside it.
 */
package com.Evnelin.persan.persan.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomLayoutTest {

	private static Bitmap draw(CustomLayout layout) {
		Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		layout.draw(new Canvas(bitmap));
		return bitmap;
	}

	@Test
	public void clipsToTheRoundedInsetRectangle() {
		CustomLayout layout = new CustomLayout(RuntimeEnvironment.getApplication());
		layout.setBackgroundColor(Color.RED);
		layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
		layout.layout(0, 0, 100, 100);
		// (7,7) lies inside the default inset but outside the default corner curve.
		assertEquals(Color.TRANSPARENT, draw(layout).getPixel(7, 7));
		assertEquals(Color.RED, draw(layout).getPixel(50, 50));

		layout.setCornerRadius(0);
		// With radius 0, (7,7) is red, so the default inset is at most 7. (3,50) staying clear
		// shows it is more than 3.
		assertEquals(Color.RED, draw(layout).getPixel(7, 7));
		assertEquals(Color.TRANSPARENT, draw(layout).getPixel(3, 50));

		layout.setInset(20);
		// An inset of 20 moves the clip's left edge past x=15.
		assertEquals(Color.TRANSPARENT, draw(layout).getPixel(15, 50));
	}
}
