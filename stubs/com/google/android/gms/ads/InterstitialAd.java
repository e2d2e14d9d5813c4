// Stand-in for the ad SDK's InterstitialAd, which is not rebuilt here. It serves no ad: loadAd
// has it loaded on the main thread's next turn, telling the listener; show only logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {
	private static final String TAG = "InterstitialAd";

	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** Loads on the main thread's next turn and tells the listener set by then. */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** Logs the showing of a loaded ad; does nothing before it is loaded. */
	public void show() {
		if (loaded) {
			Log.i(TAG, "shown: " + adUnitId);
		}
	}
}
