/*
 * Shows the first scan's result as a bare full-screen page, with no title bar, built from the
 * firstresult layout.
 */
package com.pribenor.ghostdetection;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * Opened by FirstScan: one line with what the scan found.
 */
public class FirstResult extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so these calls come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.firstresult);
	}
}
