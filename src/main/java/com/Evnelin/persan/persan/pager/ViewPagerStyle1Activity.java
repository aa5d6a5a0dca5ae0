/*
 * Full-screen activity without a title bar that hosts the picker page in a ViewPager and loads a
 * banner ad under it. Each time a page is selected, the button for that page is resized and the
 * adapter is told to refresh.
 */
package com.Evnelin.persan.persan.pager;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Window;
import android.widget.Button;

import com.Evnelin.persan.persan.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ViewPagerStyle1Activity extends FragmentActivity {

	private ViewPager viewPager;
	FragmentPageAdapter pagerAdapter;
	private Uri imageUri = null;
	Button firstButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This call must come before setContentView, since window features can't be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.mainpager);

		viewPager = findViewById(R.id.viewPager);
		viewPager.setCurrentItem(0);
		pagerAdapter = new FragmentPageAdapter(this,
				getSupportFragmentManager());
		// setCurrentItem is called before the adapter exists; page 0 is still what shows first,
		// because a new pager starts there.
		viewPager.setAdapter(pagerAdapter);
		firstButton = findViewById(R.id.btn1);

		resizeButton(firstButton);

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public final void onPageScrollStateChanged(final int state) {
			}

			@Override
			public final void onPageScrolled(final int position,
					final float positionOffset, final int positionOffsetPixels) {

			}

			@Override
			public final void onPageSelected(final int position) {
				switch (position) {
				case 0:
					// Only position 0 has a matching button; other positions only log and refresh.
					resizeButton(firstButton);
					break;
				}
				Log.i("tag", "button position" + position);
				// Refreshing on each selection makes the pager pick up any change to
				// FragmentPageAdapter.pageCount.
				pagerAdapter.refresh();
			}
		});

		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

	}

	/**
	 * Sets both sizes to 20 pixels, since Button.setWidth and setHeight take pixels, not dp.
	 */
	static void resizeButton(Button b) {
		b.setWidth(20);
		b.setHeight(20);

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

}
