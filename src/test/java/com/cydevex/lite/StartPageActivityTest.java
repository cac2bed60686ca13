/*
 * Checks that the splash screen shows its loading text, then after two seconds on the main looper
 * starts MainActivity and switches the button to its start text, and that a tap on the button
 * starts MainActivity at once. The main screen built from the splash's intent opens on tab 0.
 */
package com.cydevex.lite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The app's start: the splash, from its launcher activity, opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartPageActivityTest {

	@Test
	public void splashShowsLoadingThenOpensMainAfterTwoSeconds() {
		StartPageActivity splash = Robolectric.setupActivity(StartPageActivity.class);
		Button start = (Button) splash.findViewById(R.id.startButton);
		// Before the delay runs, the button shows the loading text.
		assertEquals(splash.getString(R.string.loading_text), start.getText().toString());

		// Advancing the main looper by 2000 ms runs the splash's delayed work without waiting for
		// real time to pass.
		ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);

		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(splash.getString(R.string.start_text), start.getText().toString());
		// The main screen the splash opens starts on the compass page.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		// Tab 0 is the compass page.
		assertEquals(0, ((android.support.v4.app.FragmentTabHost) main.findViewById(android.R.id.tabhost)).getCurrentTab());
	}

	@Test
	public void startButtonOpensMain() {
		StartPageActivity splash = Robolectric.setupActivity(StartPageActivity.class);
		// A tap starts MainActivity at once, with no wait on the looper.
		splash.findViewById(R.id.startButton).performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}
}
