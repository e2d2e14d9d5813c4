/*
 * Runs the fifth scan screen. On create it hides fifteen images. A tap on the button hides the
 * button, plays a ping, shows each image with its own delayed animation, and posts a task that
 * opens the fifth result screen 3500 ms later and closes this one. The Handler field holds that
 * task between the click and the timer. onDestroy clears it, so the result cannot open after this
 * screen is gone.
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

public class FifthScan extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView or Android throws, so this call
		// and the fullscreen flags come before the layout is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.fifthscan);
		
		// Every image starts invisible so nothing of the scan shows before the tap;
		// StartAnimations sets each one back to VISIBLE.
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
		
		ImageView iv8 = (ImageView)findViewById( R.id.imageView8 );
		iv8.setVisibility(View.INVISIBLE);
		
		ImageView iv9 = (ImageView)findViewById( R.id.imageView9 );
		iv9.setVisibility(View.INVISIBLE);
		
		ImageView iv10 = (ImageView)findViewById( R.id.imageView10 );
		iv10.setVisibility(View.INVISIBLE);
		
		ImageView iv11 = (ImageView)findViewById( R.id.imageView11);
		iv11.setVisibility(View.INVISIBLE);
		
		ImageView iv12 = (ImageView)findViewById( R.id.imageView12 );
		iv12.setVisibility(View.INVISIBLE);
		
		ImageView iv13 = (ImageView)findViewById( R.id.imageView13 );
		iv13.setVisibility(View.INVISIBLE);
		
		ImageView iv14 = (ImageView)findViewById( R.id.imageView14 );
		iv14.setVisibility(View.INVISIBLE);
		
		ImageView iv16 = (ImageView)findViewById( R.id.imageView16 );
		iv16.setVisibility(View.INVISIBLE);
		
		Button scanButton = (Button) findViewById(R.id.button1);
		scanButton.setBackgroundResource(R.layout.backgroundbutton);
		scanButton.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v) {
				// GONE hides the button and frees its space. Since it can no longer be tapped,
				// each screen starts only one ping, one set of animations and one result timer.
				v.setVisibility(View.GONE);
				StartAnimations();
				// The runnable runs on the main thread RESULT_DELAY ms after the tap. The ghost
				// flash ends at 3000 + 300 = 3300 ms, so the result opens 200 ms after it.
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
					// This method will be executed once the timer is over
					
					Intent i = new Intent("com.pribenor.ghostdetection.FIFTHRESULT");
					// The action string is resolved as an implicit intent, so the result activity
					// must declare a matching intent filter. NO_ANIMATION skips the window
					// transition, so the result replaces the scan at once.
					i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					// The result is started before finish(), so this screen leaves the back stack
					// and Back from the result does not return here.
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
	  * Milliseconds from the tap to the result screen. Set below 3300, the screen would close
	  * before the ghost flash ends.
	  */
	 private static int RESULT_DELAY = 3500;
	 
	 /**
	  * Created with the activity on the main thread, so it posts to the main looper and the
	  * delayed task may start activities and finish this one.
	  */
	 private Handler handler = new Handler();
	 
	 /**
	  * A null token makes removeCallbacksAndMessages drop every pending task on this handler, so
	  * the result timer is cancelled without keeping a reference to its runnable.
	  */
	 @Override
	 protected void onDestroy() {
		super.onDestroy();
		// Leaving before the timer fires must not open the result screen afterwards.
		handler.removeCallbacksAndMessages(null);
	 }
	 
	 /**
	  * Offsets set here count from the moment startAnimation is called, which is right after the
	  * tap. So every time on this screen is relative to the tap.
	  */
	 private void StartAnimations() {

			// create() returns a player that is already prepared, so start() can follow without a
			// prepare() call.
			MediaPlayer mp = MediaPlayer.create(this, R.raw.scanping);
			
			Animation anim = AnimationUtils.loadAnimation(this, R.anim.animation);
			Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.dot);
			Animation anim3 = AnimationUtils.loadAnimation(this, R.anim.dot);
			Animation anim4 = AnimationUtils.loadAnimation(this, R.anim.dot);
			Animation anim5 = AnimationUtils.loadAnimation(this, R.anim.dot);
			Animation anim6 = AnimationUtils.loadAnimation(this, R.anim.dot);
			Animation anim7 = AnimationUtils.loadAnimation(this, R.anim.dot);
			Animation anim8 = AnimationUtils.loadAnimation(this, R.anim.dot);
			Animation anim9= AnimationUtils.loadAnimation(this, R.anim.dot);
			Animation anim10 = AnimationUtils.loadAnimation(this, R.anim.dot);
			Animation anim11= AnimationUtils.loadAnimation(this, R.anim.dot);
			Animation anim12= AnimationUtils.loadAnimation(this, R.anim.dot);
			Animation anim13= AnimationUtils.loadAnimation(this, R.anim.dot);
			Animation anim14= AnimationUtils.loadAnimation(this, R.anim.dot);
			Animation anim16= AnimationUtils.loadAnimation(this, R.anim.ghostflash);
			// Frees the player once the ping has played.
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer player) {
					player.release();
				}
			});
			// The ping plays on its own while the animations below are set up and started.
			mp.start();

			// The first image keeps the duration and offset from its resource, so only its XML
			// sets when it runs.
			anim = AnimationUtils.loadAnimation(this, R.anim.animation);
			anim.reset();
			// Each image gets a freshly loaded Animation because setDuration and setStartOffset
			// change that instance. A shared one would give every dot the same timing. This one
			// runs from 500 to 800 ms after the tap.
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
			anim7 = AnimationUtils.loadAnimation(this, R.anim.dot);
			anim7.setDuration(300);
			anim7.setStartOffset(1700); 
			anim7.reset();
			anim8 = AnimationUtils.loadAnimation(this, R.anim.dot);
			anim8.setDuration(300);
			anim8.setStartOffset(2000); 
			anim8.reset();
			// Some offsets repeat: 900 for anim5 and anim9, 1700 for anim7 and anim10, and 600 for
			// anim3 and anim11. Those pairs animate together, and the latest dot, anim8, ends at
			// 2000 + 300 = 2300 ms.
			anim9 = AnimationUtils.loadAnimation(this, R.anim.dot);
			anim9.setDuration(300);
			anim9.setStartOffset(900); 
			anim9.reset();
			anim10 = AnimationUtils.loadAnimation(this, R.anim.dot);
			anim10.setDuration(300);
			anim10.setStartOffset(1700); 
			anim10.reset();
			anim11 = AnimationUtils.loadAnimation(this, R.anim.dot);
			anim11.setDuration(300);
			anim11.setStartOffset(600); 
			anim11.reset();
			anim12 = AnimationUtils.loadAnimation(this, R.anim.dot);
			anim12.setDuration(300);
			anim12.setStartOffset(800); 
			anim12.reset();
			anim13 = AnimationUtils.loadAnimation(this, R.anim.dot);
			anim13.setDuration(300);
			anim13.setStartOffset(850); 
			anim13.reset();
			anim14 = AnimationUtils.loadAnimation(this, R.anim.dot);
			anim14.setDuration(300);
			anim14.setStartOffset(1050); 
			anim14.reset();
			// The ghost flash starts 700 ms after the latest dot ends, running from 3000 to 3300
			// ms.
			anim16 = AnimationUtils.loadAnimation(this, R.anim.ghostflash);
			anim16.setDuration(300);
			anim16.setStartOffset(3000); 
			anim16.reset();

			// clearAnimation drops any animation still attached to the view, and VISIBLE undoes
			// the hiding done in onCreate, before the view starts its own schedule.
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
			
			ImageView iv8 = (ImageView)findViewById( R.id.imageView8);
			iv8.clearAnimation();
			iv8.setVisibility(View.VISIBLE);
			iv8.startAnimation(anim8);
			
			ImageView iv9 = (ImageView)findViewById( R.id.imageView9);
			iv9.clearAnimation();
			iv9.setVisibility(View.VISIBLE);
			iv9.startAnimation(anim9);
			
			ImageView iv10 = (ImageView)findViewById( R.id.imageView10 );
			iv10.clearAnimation();
			iv10.setVisibility(View.VISIBLE);
			iv10.startAnimation(anim10);
			
			ImageView iv11 = (ImageView)findViewById( R.id.imageView11 );
			iv11.clearAnimation();
			iv11.setVisibility(View.VISIBLE);
			iv11.startAnimation(anim11);
			
			ImageView iv12 = (ImageView)findViewById( R.id.imageView12 );
			iv12.clearAnimation();
			iv12.setVisibility(View.VISIBLE);
			iv12.startAnimation(anim12);
			
			ImageView iv13 = (ImageView)findViewById( R.id.imageView13 );
			iv13.clearAnimation();
			iv13.setVisibility(View.VISIBLE);
			iv13.startAnimation(anim13);
			
			ImageView iv14 = (ImageView)findViewById( R.id.imageView14 );
			iv14.clearAnimation();
			iv14.setVisibility(View.VISIBLE);
			iv14.startAnimation(anim14);
			
			// The ghost image is made visible with the others, but its flash is held back by its
			// 3000 ms offset.
			ImageView iv16 = (ImageView)findViewById( R.id.imageView16 );
			iv16.clearAnimation();
			iv16.setVisibility(View.VISIBLE);
			iv16.startAnimation(anim16);
		}
}
