// Stand-in for the ad SDK's AdRequest, which is not rebuilt here: a request with no options.
package com.google.android.gms.ads;

public final class AdRequest {
	private AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
