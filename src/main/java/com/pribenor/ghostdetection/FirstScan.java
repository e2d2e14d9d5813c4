/*
 * Runs the first scan screen. Seven images start hidden. A tap on the button hides it, plays a
 * ping, shows and animates each image on a staggered schedule, and posts a task that opens the
 * first result screen 3500 ms later and finishes this one. onDestroy clears the Handler field, so
 * that task cannot fire after the screen is gone.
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

public class FirstScan extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or Android throws when the feature is requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.scanone);
		
		// The images stay invisible until the tap, when StartAnimations shows them again.
		ImageView iv = (ImageView)findViewById( R.id.imageView1 );
		iv.setVisibility(View.INVISIBLE);
		
		ImageView iv2 = (ImageView)findViewById( R.id.imageView2 );
		iv2.setVisibility(View.INVISIBLE);
		
		ImageView iv3 = (ImageView)findViewById( R.id.imageView3 );
		iv3.setVisibility(View.INVISIBLE);
		
		ImageView iv4 = (ImageView)findViewById( R.id.imageView4 );
		iv4.setVisibility(View.INVISIBLE);
		
		ImageView iv5 = (ImageView)findViewById( R.id.imageView5 );
		iv5.setVisibility(View.INVISIBLE);
		
		ImageView iv6 = (ImageView)findViewById( R.id.imageView6);
		iv6.setVisibility(View.INVISIBLE);
		
		ImageView iv7 = (ImageView)findViewById( R.id.imageView7 );
		iv7.setVisibility(View.INVISIBLE);
		
		Button scanButton = (Button) findViewById(R.id.button1);
		scanButton.setBackgroundResource(R.layout.backgroundbutton);
		scanButton.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v) {
				// Hiding the button stops a second tap from posting a second result timer.
				v.setVisibility(View.GONE);
				StartAnimations();
				// Runs on the main thread after RESULT_DELAY. The last dot ends at 1700 + 300 =
				// 2000 ms, so the result opens 1500 ms after it.
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
					// This method will be executed once the timer is over
					
					Intent i = new Intent("com.pribenor.ghostdetection.FIRSTRESULT");
					// The action is matched against intent filters to find the result activity.
					// finish() after startActivity keeps Back from returning to this scan.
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
	 
	 /**
	  * A null token removes every pending task on this handler, including the result timer.
	  */
	 @Override
	 protected void onDestroy() {
		super.onDestroy();
		// Leaving before the timer fires must not open the result screen afterwards.
		handler.removeCallbacksAndMessages(null);
	 }
	 
	 private void StartAnimations() {

			// create() hands back a prepared player, so start() needs no prepare() before it.
			MediaPlayer mp = MediaPlayer.create(this, R.raw.scanping);
			
			Animation anim = AnimationUtils.loadAnimation(this, R.anim.animation);
			Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.dot);
			Animation anim3 = AnimationUtils.loadAnimation(this, R.anim.dot);
			Animation anim4 = AnimationUtils.loadAnimation(this, R.anim.dot);
			Animation anim5 = AnimationUtils.loadAnimation(this, R.anim.dot);
			Animation anim6 = AnimationUtils.loadAnimation(this, R.anim.dot);
			Animation anim7 = AnimationUtils.loadAnimation(this, R.anim.dot);
			// Frees the player once the ping has played.
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer player) {
					player.release();
				}
			});
			mp.start();

			anim = AnimationUtils.loadAnimation(this, R.anim.animation);
			anim.reset();
			// A separate instance per image is needed because setDuration and setStartOffset
			// change the instance itself. This dot runs from 500 to 800 ms after the tap.
			anim2 = AnimationUtils.loadAnimation(this, R.anim.dot);
			anim2.setDuration(300);
			anim2.setStartOffset(500); 
			anim2.reset();
			anim3 = AnimationUtils.loadAnimation(this, R.anim.dot);
			anim3.setDuration(300);
			anim3.setStartOffset(600); 
			anim3.reset();
			anim4 = AnimationUtils.loadAnimation(this, R.anim.dot);
			anim4.setDuration(300);
			anim4.setStartOffset(700); 
			anim4.reset();
			anim5 = AnimationUtils.loadAnimation(this, R.anim.dot);
			anim5.setDuration(300);
			anim5.setStartOffset(900); 
			anim5.reset();
			anim6 = AnimationUtils.loadAnimation(this, R.anim.dot);
			anim6.setDuration(300);
			anim6.setStartOffset(1100); 
			anim6.reset();
			// The latest dot, running from 1700 to 2000 ms.
			anim7 = AnimationUtils.loadAnimation(this, R.anim.dot);
			anim7.setDuration(300);
			anim7.setStartOffset(1700); 
			anim7.reset();

			// Each view drops any leftover animation and is made visible before its own animation
			// starts.
			ImageView iv = (ImageView)findViewById( R.id.imageView1);
			iv.clearAnimation();
			iv.setVisibility(View.VISIBLE);
			iv.startAnimation(anim);
			
			ImageView iv2 = (ImageView)findViewById( R.id.imageView2 );
			iv2.clearAnimation();
			iv2.setVisibility(View.VISIBLE);
			iv2.startAnimation(anim2);
			
			ImageView iv3 = (ImageView)findViewById( R.id.imageView3);
			iv3.clearAnimation();
			iv3.setVisibility(View.VISIBLE);
			iv3.startAnimation(anim3);
			
			ImageView iv4 = (ImageView)findViewById( R.id.imageView4 );
			iv4.clearAnimation();
			iv4.setVisibility(View.VISIBLE);
			iv4.startAnimation(anim4);
			
			ImageView iv5 = (ImageView)findViewById( R.id.imageView5);
			iv5.clearAnimation();
			iv5.setVisibility(View.VISIBLE);
			iv5.startAnimation(anim5);
			
			ImageView iv6 = (ImageView)findViewById( R.id.imageView6 );
			iv6.clearAnimation();
			iv6.setVisibility(View.VISIBLE);
			iv6.startAnimation(anim6);
			
			ImageView iv7 = (ImageView)findViewById( R.id.imageView7 );
			iv7.clearAnimation();
			iv7.setVisibility(View.VISIBLE);
			iv7.startAnimation(anim7);
		}
}
