/*
 * Follows the real launch path in one test: the launcher activity named in the manifest is built
 * from its launch intent, its Play view is clicked, and the screen it starts is built from the
 * intent it sent. The dress-up screen must be the next started activity, the home screen must be
 * finishing, and the music must play once the dress-up screen is set up.
 */
package com.mycompany.DressUpGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.littlesailorgirl.moondressup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts as the launcher starts it, and Play opens the dress-up screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherOpensHomeWhosePlayOpensGame() throws Exception {
		// The dress-up screen built at the end starts its music, so the sounds are registered
		// first.
		GameTest.registerSounds();
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class is loaded by the name the launch intent resolved to, so the test uses whatever
		// activity the manifest marks as launcher.
		Activity home = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

		home.findViewById(R.id.Play).performClick();

		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(game.class.getName(), next.getComponent().getClassName());
		assertTrue(home.isFinishing());
		// Built with the intent home sent, as the system would start it.
		game game = Robolectric.buildActivity(game.class, next).setup().get();
		assertTrue(game.mp.isPlaying());
	}
}
