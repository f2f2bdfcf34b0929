/*
 * Checks startup: the order of analytics, engine and ad calls, and the root's layout with either
 * the plain view or the GL view first. log(tag) returns one tag's stub log lines without clearing
 * them, and the other test classes share it.
 */
package com.lantavel;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.cocos2dx.lib.l;
import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Start and the GL view. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp")
public class StartTest {
	/** What the stand-in with this tag was told, in order. */
	static List<String> log(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	private static void assertBannerAndKeys(Pokeyt8 activity) {
		// Children keep a fixed order: the game view at 0, the banner at 1 and the keys from 2.
		AdView banner = (AdView) activity.rootLayout.getChildAt(1);
		assertEquals(Gravity.TOP | Gravity.LEFT,
				((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		// A delta of 0 requires the exact 0.8f.
		assertEquals(0.8f, banner.getAlpha(), 0f);
		assertTrue(Pokeyt8.keyController.laidOut);
		// The root layout must be the first child of the content frame.
		assertSame(activity.rootLayout, ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0));
	}

	@Test
	public void startHandsTheEngineItsViewsAndShowsTheStartAd() throws Exception {
		Pokeyt8 activity = (Pokeyt8) Launch.start().get();
		assertEquals("c() online config", log("umeng").get(0));
		// l.i calls setupViews on l.ca and schedules a tick on l.m, so both must be set before the
		// engine starts.
		assertSame(Pokeyt8.messageHandler, l.m);
		assertSame(activity, l.ca);
		// The engine starts with the 720 by 1280 screen, both scales 1.0 and zoom 0.
		assertEquals("i(720, 1280, 1.0, 1.0, 0.0)", log("engine").get(0));
		assertTrue(activity.rootLayout.getChildAt(0) instanceof DefineV);
		assertBannerAndKeys(activity);
		// The banner loads, the interstitial loads, and then the start ad is shown from that
		// interstitial.
		assertEquals(List.of("banner load YOUR_ADMOB_BANNER_ID", "interstitial load YOUR_ADMOB_INTERSTITIAL_ID",
				"interstitial show YOUR_ADMOB_INTERSTITIAL_ID"), log("admob"));
	}

	@Test
	public void glViewTakesDefineVsPlace() throws Exception {
		// viewState is static, so the finally block resets it to keep later tests on DefineV.
		l.viewState = 1;
		try {
			Pokeyt8 activity = (Pokeyt8) Launch.start().get();
			assertTrue(activity.rootLayout.getChildAt(0) instanceof FoundGL);
			// Still five children, because the GL view takes DefineV's place instead of being
			// added beside it.
			assertEquals(5, activity.rootLayout.getChildCount());
			assertBannerAndKeys(activity);
		} finally {
			l.viewState = 0;
		}
	}
}
