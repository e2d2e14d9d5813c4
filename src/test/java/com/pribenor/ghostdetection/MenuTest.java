/*
 * Clicks each menu button in turn and checks that the started intent resolves to the matching scan
 * activity, with the menu still running afterwards.
 */
package com.pribenor.ghostdetection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Test
	public void eachButtonOpensItsScanAndTheMenuStays() {
		Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
		assertOpens(menu, R.id.firstScan, FirstScan.class);
		assertOpens(menu, R.id.secondScan, SecondScan.class);
		assertOpens(menu, R.id.thirdScan, ThirdScan.class);
		assertOpens(menu, R.id.fifthScan, FifthScan.class);
		assertFalse(menu.isFinishing());
	}

	private static void assertOpens(Menu menu, int buttonId, Class<? extends Activity> scan) {
		// performClick runs the listener openOnClick set, which starts the intent;
		// getNextStartedActivity then takes it off the queue, so each call sees only its own
		// click.
		menu.findViewById(buttonId).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(scan.getName(), menu.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
	}
}
