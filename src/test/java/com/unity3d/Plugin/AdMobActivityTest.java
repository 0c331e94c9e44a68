/*
 * Drives AdMobActivity under Robolectric the way a game script would. Each call runs on its own
 * thread, then the main looper is drained so that work posted to the UI thread has run before the
 * asserts. Ad loads are counted from log lines tagged AdListener, because AdView reports every
 * loadAd to its listener as a received ad.
 */
package com.unity3d.Plugin;

import static org.junit.Assert.*;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdMobActivityTest {
	private final AdMobActivity activity = Robolectric.buildActivity(AdMobActivity.class).setup().get();

	/**
	 * Joining before idling matters: the call's posts exist only once its thread ends, and
	 * idleMainLooper then runs them.
	 */
	private void run(Runnable call) throws Exception {
		Thread unity = new Thread(call);	// Unity's script thread
		unity.start();
		unity.join();
		ShadowLooper.idleMainLooper();
	}

	private long loads() {
		return ShadowLog.getLogsForTag("AdListener").stream().filter(l -> l.msg.startsWith("onReceiveAd: ")).count();
	}

	@Test
	public void enableAdsShowsOneBannerBottomRight() throws Exception {
		assertEquals("onCreate", ShadowLog.getLogsForTag("AdMobActivity").get(0).msg);
		run(activity::EnableAds);
		View banner = activity.adView;
		LinearLayout layout = (LinearLayout) banner.getParent();
		assertEquals(LinearLayout.VERTICAL, layout.getOrientation());
		assertEquals(Gravity.BOTTOM | Gravity.RIGHT, layout.getGravity());
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals(1, loads());
		// A second EnableAds must keep the same banner and request nothing, so the count stays at
		// 1.
		run(activity::EnableAds);
		assertSame(banner, activity.adView);
		assertEquals(1, loads());
	}

	@Test
	public void disableAdsHidesAndEnableShowsTheSameBanner() throws Exception {
		run(activity::DisableAds);
		assertNull(activity.adView);
		run(activity::EnableAds);
		View banner = activity.adView;
		run(activity::DisableAds);
		assertEquals(View.INVISIBLE, banner.getVisibility());
		run(activity::EnableAds);
		assertSame(banner, activity.adView);
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	@Test
	public void refreshAdsLoadsOnlyWhileVisible() throws Exception {
		// With no banner, refresh loads nothing. After enable plus refresh there are 2 loads, and
		// a refresh while hidden adds none.
		run(activity::RefreshAds);
		assertEquals(0, loads());
		run(activity::EnableAds);
		run(activity::RefreshAds);
		assertEquals(2, loads());
		run(activity::DisableAds);
		run(activity::RefreshAds);
		assertEquals(2, loads());
	}

	@Test
	public void asyncTaskLoadsOneRequestIntoTheBanner() throws Exception {
		run(activity::EnableAds);
		// get() blocks until the task finishes; its load is the second after EnableAds's.
		new AdMobAsyncTask(activity.adView).execute().get();
		ShadowLooper.idleMainLooper();
		assertEquals(2, loads());
	}
}
