/* Plain stand-in for the ads library's AdRequest: it carries nothing, and no ad is ever loaded. */
package com.google.android.gms.ads;

public final class AdRequest {

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
