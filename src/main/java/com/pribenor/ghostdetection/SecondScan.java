/*
 * Runs the second scan screen with two images. Both start hidden. A tap hides the button, plays a
 * ping, animates the images and posts a Handler task that opens the second result screen after
 * 3500 ms and finishes this one. onDestroy cancels that pending task.
 */
package com.pribenor.ghostdetection;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

public class SecondScan extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.secondscan);
		
		ImageView iv = (ImageView)findViewById( R.id.imageView1 );
		iv.setVisibility(View.INVISIBLE);
		
		ImageView iv2 = (ImageView)findViewById( R.id.imageView2 );
		iv2.setVisibility(View.INVISIBLE);
			
		Button scanButton = (Button) findViewById(R.id.button1);
		scanButton.setBackgroundResource(R.layout.backgroundbutton);
		scanButton.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v) {
				// With the button gone, only one result timer can be posted.
				v.setVisibility(View.GONE);
				StartAnimations();
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
					// This method will be executed once the timer is over
					
					Intent i = new Intent("com.pribenor.ghostdetection.SECONDRESULT");
					// Opens the result activity by its action string with no window transition.
					// finish() then removes this scan from the back stack.
					i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivity(i);

						// close this activity
						finish();
					}
				}, RESULT_DELAY);
			}
		}
		);
	}
	
	 /**
	  * Milliseconds from the tap to the result screen.
	  */
	 private static int RESULT_DELAY = 3500;
	 
	 private Handler handler = new Handler();
	 
	 @Override
	 protected void onDestroy() {
		super.onDestroy();
		// Leaving before the timer fires must not open the result screen afterwards.
		handler.removeCallbacksAndMessages(null);
	 }
	 
	 private void StartAnimations() {

			// create() returns a prepared player, ready for start().
			MediaPlayer mp = MediaPlayer.create(this, R.raw.scanping);
			
			Animation anim = AnimationUtils.loadAnimation(this, R.anim.animation);
			Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.dot);
			// Frees the player once the ping has played.
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer player) {
					player.release();
				}
			});
			mp.start();

			anim = AnimationUtils.loadAnimation(this, R.anim.animation);
			anim.reset();
			// This dot runs longest: from 500 ms to 500 + 2000 = 2500 ms, ending 1000 ms before
			// the result opens.
			anim2 = AnimationUtils.loadAnimation(this, R.anim.dot);
			anim2.setDuration(2000);
			anim2.setStartOffset(500); 
			anim2.reset();

			// Drops any leftover animation and shows the view before starting its own animation.
			ImageView iv = (ImageView)findViewById( R.id.imageView1);
			iv.clearAnimation();
			iv.setVisibility(View.VISIBLE);
			iv.startAnimation(anim);
			
			ImageView iv2 = (ImageView)findViewById( R.id.imageView2 );
			iv2.clearAnimation();
			iv2.setVisibility(View.VISIBLE);
			iv2.startAnimation(anim2);
			
		}
}
