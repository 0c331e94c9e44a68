/*
 * Runs a fixed script of plug-in calls against AdMobActivity and prints the banner's visibility
 * after each one, then loads one more ad through AdMobAsyncTask.
 */
package com.unity3d.Plugin;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The start: plays the Unity game's part. Android launches the activity, the game's scripts call it. */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
	@Test
	public void run() throws Exception {
		// Sends captured log lines to the console, so the activity's messages sit between the
		// printed states.
		ShadowLog.stream = System.out;
		AdMobActivity activity = Robolectric.buildActivity(AdMobActivity.class).setup().get();
		Runnable[] calls = {activity::EnableAds, activity::RefreshAds, activity::DisableAds, activity::RefreshAds, activity::EnableAds};
		String[] names = {"EnableAds", "RefreshAds", "DisableAds", "RefreshAds", "EnableAds"};
		for (int i = 0; i < calls.length; i++) {
			Thread unity = new Thread(calls[i]);
			unity.start();
			unity.join();
			ShadowLooper.idleMainLooper();
			// adView is already set here, because the first call is EnableAds.
			System.out.println(names[i] + "(): banner " + (activity.adView.getVisibility() == View.VISIBLE ? "VISIBLE" : "INVISIBLE"));
		}
		new AdMobAsyncTask(activity.adView).execute().get();
		ShadowLooper.idleMainLooper();
	}
}
