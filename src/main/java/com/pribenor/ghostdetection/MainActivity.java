package com.pribenor.ghostdetection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Splash screen. It requests an interstitial ad, shows it once loaded, and moves to MENU after 10
 * seconds.
 */
public class MainActivity extends Activity 
{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
		
		//Request a full screen ad from Admob and show it to the user
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        
		// go to the MENU after the screen shows for 10 seconds
		logoTimer = new Thread()
		{
			@Override
			public void run() 
			{
				try
				{
					// This 10000 ms sleep runs on a background thread, so the UI thread stays free
					// meanwhile.
					sleep(10000);
					Intent i = new Intent("com.pribenor.ghostdetection.MENU");
					startActivity(i);
					overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_left);
				} 
				catch (InterruptedException e) 
				{
					e.printStackTrace();
				}
				
				finally
				{
					// Runs even when the sleep is interrupted, so the splash always closes.
					finish();
				}
			}
		};
		
		// start the logo screen timer
		logoTimer.start();
		
		interstitial.setAdListener(new AdListener()
		{
			@Override
			public void onAdLoaded() 
			{
			    displayInterstitial();
			}
		});
	}
	
	@Override
	public void onStart() 
	{
		super.onStart();
		//Full screen ad is displayed when the activity starts
		interstitial.show();
		//Google Analytics
		EasyTracker.getInstance().activityStart(this);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		//Full screen ad is displayed when the activity stops
		interstitial.show();
		EasyTracker.getInstance().activityStop(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A recreated splash starts its own timer, so this one must not open the MENU as well.
		logoTimer.interrupt();
	}
	
	/**
	 * Without super.onBackPressed(), Back does not close this screen; only the timer's finish()
	 * does.
	 */
	@Override
	public void onBackPressed() {
		//When user presses the back button the full screen ad appears
		interstitial.show();
	}
	
	/**
	 * Assigned in onCreate, which always runs before onStart, onStop and onBackPressed use it.
	 */
	private InterstitialAd interstitial;
	
	private Thread logoTimer;

	public void displayInterstitial() 
	{
		// show() is called only once the ad reports that it is loaded.
		if (interstitial.isLoaded()) 
		{
		   interstitial.show();
		}
	}
}
