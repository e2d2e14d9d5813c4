/*
 * Runs the third scan screen with four images. All four start hidden. A tap hides the button,
 * plays a ping, animates each image on its own schedule and posts a Handler task that opens the
 * third result screen after 3500 ms and finishes this one. onDestroy removes that task if the
 * screen goes away first.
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

public class ThirdScan extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.thirdscan);
		
		ImageView iv = (ImageView)findViewById( R.id.imageView1 );
		iv.setVisibility(View.INVISIBLE);
		
		ImageView iv2 = (ImageView)findViewById( R.id.imageView2 );
		iv2.setVisibility(View.INVISIBLE);
		
		ImageView iv3 = (ImageView)findViewById( R.id.imageView3 );
		iv3.setVisibility(View.INVISIBLE);
		
		ImageView iv4 = (ImageView)findViewById( R.id.imageView4 );
		iv4.setVisibility(View.INVISIBLE);
		
		Button scanButton = (Button) findViewById(R.id.button1);
		scanButton.setBackgroundResource(R.layout.backgroundbutton);
		scanButton.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v) {
				// The hidden button cannot be tapped again, so only one result timer is posted.
				v.setVisibility(View.GONE);
				StartAnimations();
				// Runs on the main thread 3500 ms after the tap. Every dot has finished by 2000
				// ms, so the result follows 1500 ms later.
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
					// This method will be executed once the timer is over
					
					Intent i = new Intent("com.pribenor.ghostdetection.THIRDRESULT");
					// The action string picks the result activity through its intent filter, and
					// NO_ANIMATION skips the transition. finish() keeps Back from returning to
					// this scan.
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

			// create() yields a prepared player, so start() can be called directly.
			MediaPlayer mp = MediaPlayer.create(this, R.raw.scanping);
			
			Animation anim = AnimationUtils.loadAnimation(this, R.anim.animation);
			Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.dot);
			Animation anim3 = AnimationUtils.loadAnimation(this, R.anim.dot);
			Animation anim4 = AnimationUtils.loadAnimation(this, R.anim.dot);
			// Frees the player once the ping has played.
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer player) {
					player.release();
				}
			});
			mp.start();

			anim = AnimationUtils.loadAnimation(this, R.anim.animation);
			anim.reset();
			// Runs from 1000 to 2000 ms after the tap.
			anim2 = AnimationUtils.loadAnimation(this, R.anim.dot);
			anim2.setDuration(1000);
			anim2.setStartOffset(1000); 
			anim2.reset();
			// Runs from 1400 to 1800 ms, inside the span of anim2.
			anim3 = AnimationUtils.loadAnimation(this, R.anim.dot);
			anim3.setDuration(400);
			anim3.setStartOffset(1400); 
			anim3.reset();
			// Starts at 1800 ms, just as anim3 ends, and finishes at 2000 ms together with anim2.
			anim4 = AnimationUtils.loadAnimation(this, R.anim.dot);
			anim4.setDuration(200);
			anim4.setStartOffset(1800); 
			anim4.reset();

			// Each view loses any leftover animation and is made visible before its own animation
			// starts.
			ImageView iv = (ImageView)findViewById( R.id.imageView1);
			iv.clearAnimation();
			iv.setVisibility(View.VISIBLE);
			iv.startAnimation(anim);
			
			ImageView iv2 = (ImageView)findViewById( R.id.imageView2 );
			iv2.clearAnimation();
			iv2.setVisibility(View.VISIBLE);
			iv2.startAnimation(anim2);
			
			ImageView iv3 = (ImageView)findViewById( R.id.imageView3 );
			iv3.clearAnimation();
			iv3.setVisibility(View.VISIBLE);
			iv3.startAnimation(anim3);
			
			ImageView iv4 = (ImageView)findViewById( R.id.imageView4 );
			iv4.clearAnimation();
			iv4.setVisibility(View.VISIBLE);
			iv4.startAnimation(anim4);
			
		}
}
