/*
 * Drives the splash MainActivity under Robolectric: log lines under the InterstitialAd tag show
 * when the ad appears, and real-time waits check that the splash starts the menu and finishes,
 * even after recreation.
 */
package com.pribenor.ghostdetection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void splashShowsItsAdIgnoresBackAndOpensMenuAfterTenSeconds() throws Exception {
		MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
		// show() logs only once the ad is loaded, so one entry means setup ended with a loaded ad
		// shown once.
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());

		splash.onBackPressed();
		// Back shows the ad again, giving a second entry, and leaves the splash running.
		assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
		assertFalse(splash.isFinishing());

		awaitTimer(splash);
		ShadowActivity shadow = shadowOf(splash);
		Intent menu = shadow.getNextStartedActivity();
		assertEquals("com.pribenor.ghostdetection.MENU", menu.getAction());
		assertEquals(R.anim.slide_in_left, shadow.getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.slide_out_left, shadow.getPendingTransitionExitAnimationResourceId());
		assertTrue(splash.isFinishing());

		// The manifest must map the MENU action to Menu, so building Menu from that same intent
		// mirrors what the device opens.
		assertEquals(Menu.class.getName(),
				splash.getPackageManager().resolveActivity(menu, 0).activityInfo.name);
		Menu shown = Robolectric.buildActivity(Menu.class, menu).setup().get();
		assertTrue(shown.findViewById(R.id.firstScan).isShown());
	}

	@Test
	public void recreatedSplashOpensMenuOnce() throws Exception {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		controller.recreate();
		MainActivity splash = controller.get();

		awaitTimer(splash);
		// Extra time lets any second timer, such as one from the instance recreate replaced, fire;
		// the null check then proves the menu started once.
		Thread.sleep(500);
		assertEquals("com.pribenor.ghostdetection.MENU", shadowOf(splash).getNextStartedActivity().getAction());
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	/** Waits for the splash's 10 s timer; its finish() comes last, after startActivity and the transition. */
	private static void awaitTimer(MainActivity splash) throws InterruptedException {
		// Polls every 100 ms for up to 20 s, twice the timer; on timeout the loop just ends and
		// the checks that follow fail.
		long deadline = System.currentTimeMillis() + 20000;
		while (!splash.isFinishing() && System.currentTimeMillis() < deadline) {
			Thread.sleep(100);
		}
	}
}
