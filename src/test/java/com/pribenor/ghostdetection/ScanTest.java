/*
 * Checks each scan activity end to end: its images start hidden, a tap hides the button and shows
 * every image with an animation, and exactly 3500 ms of main-looper time later it starts its
 * result and finishes, and the result page shows the expected line.
 */
package com.pribenor.ghostdetection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
	@Before
	public void setUp() {
		// Robolectric plays no media unless told what it holds; paused frames keep idleFor exact.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(400, 0));
		ShadowChoreographer.setPaused(true);
	}

	@Test
	public void firstScanShowsSweepAndSixDotsThenItsResult() {
		tapAndFollow(FirstScan.class, "FIRSTRESULT", FirstResult.class, R.string.first_result,
				R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView5,
				R.id.imageView6, R.id.imageView7);
	}

	@Test
	public void secondScanShowsSweepAndOneDotThenItsResult() {
		tapAndFollow(SecondScan.class, "SECONDRESULT", SecondResult.class, R.string.second_result,
				R.id.imageView1, R.id.imageView2);
	}

	@Test
	public void thirdScanShowsSweepAndThreeDotsThenItsResult() {
		tapAndFollow(ThirdScan.class, "THIRDRESULT", ThirdResult.class, R.string.third_result,
				R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4);
	}

	@Test
	public void fifthScanShowsSweepThirteenDotsAndGhostThenItsResult() {
		tapAndFollow(FifthScan.class, "FIFTHRESULT", FifthResult.class, R.string.fifth_result,
				R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView5,
				R.id.imageView6, R.id.imageView7, R.id.imageView8, R.id.imageView9, R.id.imageView10,
				R.id.imageView11, R.id.imageView12, R.id.imageView13, R.id.imageView14,
				R.id.imageView16);
	}

	private static void tapAndFollow(Class<? extends Activity> scanClass, String result,
			Class<? extends Activity> resultClass, int line, int... images) {
		// setup() runs create, start and resume, so the scan sits untapped with its layout shown.
		Activity scan = Robolectric.buildActivity(scanClass).setup().get();
		for (int id : images) {
			assertEquals(View.INVISIBLE, scan.findViewById(id).getVisibility());
		}
		View button = scan.findViewById(R.id.button1);
		assertTrue(button.isShown());

		button.performClick();
		// The button goes GONE, not just invisible, once tapped.
		assertEquals(View.GONE, button.getVisibility());
		for (int id : images) {
			assertEquals(View.VISIBLE, scan.findViewById(id).getVisibility());
			// A non-null animation shows each image was given one when the tap made it visible.
			assertNotNull(scan.findViewById(id).getAnimation());
		}

		ShadowLooper main = shadowOf(Looper.getMainLooper());
		// With frames paused, idleFor runs only tasks due within the given time: nothing at 3499
		// ms, the result at 3500 ms, so the delay is exactly 3500 ms.
		main.idleFor(Duration.ofMillis(3499));
		assertNull(shadowOf(scan).getNextStartedActivity());
		main.idleFor(Duration.ofMillis(1));
		Intent intent = shadowOf(scan).getNextStartedActivity();
		assertEquals("com.pribenor.ghostdetection." + result, intent.getAction());
		// Masking tests only the no-animation bit, so other flags on the intent do not break the
		// check.
		assertEquals(Intent.FLAG_ACTIVITY_NO_ANIMATION, intent.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION);
		// The scan finishes itself, so Back from the result skips it.
		assertTrue(scan.isFinishing());

		// Checks that the manifest maps the action to the expected result class.
		assertEquals(resultClass.getName(),
				scan.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
		Activity shown = Robolectric.buildActivity(resultClass, intent).setup().get();
		// The only text checked is the line in R.id.result, matched against the string resource
		// given.
		assertEquals(scan.getString(line), ((TextView) shown.findViewById(R.id.result)).getText().toString());
	}
}
