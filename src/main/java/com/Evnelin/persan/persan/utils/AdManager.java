package com.Evnelin.persan.persan.utils;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/** Loads an interstitial ad and shows it once it has loaded. */
public final class AdManager {
	private InterstitialAd interstitial;

	public AdManager(Context context) {
		interstitial = new InterstitialAd(context);
	}

	public final void load() {
		interstitial.loadAd(new AdRequest.Builder().build());
	}

	public final void show() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
}
