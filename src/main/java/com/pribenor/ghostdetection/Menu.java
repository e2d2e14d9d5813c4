/*
 * Builds the scan menu as a full-screen page: after the layout inflates, openOnClick wires four
 * buttons to start scan activities by implicit intent action, and nothing here finishes the menu.
 */
package com.pribenor.ghostdetection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;

/**
 * Opened by the splash. One button per scan; the menu stays open, so Back from a result returns
 * here.
 */
public class Menu extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.menu);
		
		// These lookups need the inflated layout, so they must follow setContentView; an id absent
		// from it makes findViewById return null and the call throw.
		openOnClick(R.id.firstScan, "com.pribenor.ghostdetection.FIRSTSCAN");
		openOnClick(R.id.secondScan, "com.pribenor.ghostdetection.SECONDSCAN");
		openOnClick(R.id.thirdScan, "com.pribenor.ghostdetection.THIRDSCAN");
		openOnClick(R.id.fifthScan, "com.pribenor.ghostdetection.FIFTHSCAN");
	}
	
	/**
	 * action is final so the listener can capture it; each click starts a fresh Intent holding
	 * only that action.
	 */
	private void openOnClick(int buttonId, final String action) {
		findViewById(buttonId).setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v) {
				startActivity(new Intent(action));
			}
		}
		);
	}
}
