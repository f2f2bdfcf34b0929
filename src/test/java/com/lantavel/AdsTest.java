/*
 * Robolectric tests that set the channel and the online parameters before each launch of Pokeyt8,
 * then read back which ads showed from the log lines the stubs write. shown() collects the log and
 * clears it, so each call sees only the ads since the previous call. Tests often call it right
 * after a launch to drop the start ad when only later ads matter.
 */
package com.lantavel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.lantavel.StartTest.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ad modes, ui requests, exit and lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	private Pokeyt8 activity;

	/** Starts the app with this channel and these online values (start, middle, end, probability). */
	private Pokeyt8 launch(String channel, String... values) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Writes the channel into the app's manifest meta-data through Robolectric's package info,
		// so the activity launched next sees this channel.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData.putString("UMENG_CHANNEL", channel);
		String[] keys = {"ads_start_sel", "ads_middle_sel", "ads_end_sel", "ads_middle_probability"};
		SharedPreferences.Editor online = app
				.getSharedPreferences("umeng_online_params", Context.MODE_PRIVATE).edit();
		for (int i = 0; i < keys.length; i++)
			online.putString(keys[i], i < values.length ? values[i] : null);
		online.commit();
		// The field always points at the newest launch, so key() and the listener calls in the
		// tests reach it.
		return activity = (Pokeyt8) Launch.start().get();
	}

	/** The ads shown since the last call: admob, chartboost or more-apps. */
	private static List<String> shown() {
		List<String> ads = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			// Matching depends on the stub log texts (admob's interstitial show, chartboost's i()
			// and k()); banner and interstitial loads match none of them and are not counted.
			if (item.msg.startsWith("interstitial show"))
				ads.add("admob");
			else if (item.msg.equals("i() interstitial"))
				ads.add("chartboost");
			else if (item.msg.equals("k() more-apps"))
				ads.add("more-apps");
		}
		// This clears every tag, including engine and umeng, so any log(...) check must come
		// before a call to shown().
		ShadowLog.clear();
		return ads;
	}

	private void ui(int what) {
		Pokeyt8.uiHandler.sendEmptyMessage(what);
		// Runs the main looper so that the message is handled before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private boolean key(int code) {
		// Sends only key down and returns whether the activity consumed it.
		return activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
	}

	/** Start ad, then a mid-game ad, then the exit ad. */
	private List<String> modes(String channel, String start, String middle, String end) throws Exception {
		// Probability 100 is what lets ui(50) show the middle ad in these calls; the back key then
		// brings the exit ad, so the list reads start, middle, end.
		launch(channel, start, middle, end, "100");
		ui(50);
		key(KeyEvent.KEYCODE_BACK);
		return shown();
	}

	private static int middleProbability() throws Exception {
		// The field is static, so getInt(null) works and gives the value from the newest launch.
		Field field = Pokeyt8.class.getDeclaredField("middleProbability");
		field.setAccessible(true);
		return field.getInt(null);
	}

	@Test
	public void onlineSelectorsPickTheAdsOnGP() throws Exception {
		// On GP, 0 picks admob, 1 chartboost and 2 more-apps, as the three rotations show; 7 is
		// out of range and gives admob, admob, more-apps.
		assertEquals(List.of("chartboost", "more-apps", "admob"), modes("GP", "1", "2", "0"));
		assertEquals(List.of("admob", "chartboost", "more-apps"), modes("GP", "0", "1", "2"));
		assertEquals(List.of("more-apps", "admob", "chartboost"), modes("GP", "2", "0", "1"));
		assertEquals(List.of("admob", "admob", "more-apps"), modes("GP", "7", "7", "7"));
	}

	@Test
	public void blankOrMissingValuesGiveTheDefaults() throws Exception {
		// Blank start, empty middle, and no end or probability: the probability falls back to 30,
		// the start ad to admob and the exit ad to more-apps.
		launch("GP", " ", "");
		assertEquals(30, middleProbability());
		key(KeyEvent.KEYCODE_BACK);
		assertEquals(List.of("admob", "more-apps"), shown());
		// " 45 " is read as 45, so spaces around the number don't matter.
		launch("GP", null, null, null, " 45 ");
		assertEquals(45, middleProbability());
	}

	@Test
	public void portalUsesAdMobAndOtherChannelsKeepTheDefaults() throws Exception {
		// On portal every slot shows admob whatever the selectors say; on an unknown channel the
		// selectors are ignored and the ads are admob, admob, more-apps.
		assertEquals(List.of("admob", "admob", "admob"), modes("portal", "1", "1", "1"));
		assertEquals(List.of("admob", "admob", "more-apps"), modes("other", "1", "1", "1"));
	}

	@Test
	public void uiRequestsShowTheirAds() throws Exception {
		launch("GP", null, null, null, "100");
		// Drops the start ad so that only the requests' ads are counted.
		shown();
		for (int what : new int[] {101, 102, 5, 0, 103, 1000})
			ui(what);
		// Six requests give three ads, so some of these codes show nothing.
		assertEquals(List.of("chartboost", "admob", "admob"), shown());
		launch("other", null, null, null, "-1");
		shown();
		ui(5);
		ui(101);
		// With probability -1 on another channel, only one of the two requests shows an ad.
		assertEquals(List.of("admob"), shown());
	}

	@Test
	public void backShowsTheExitAdOnceAndItsCloseFinishes() throws Exception {
		// With no values, the exit ad is more-apps.
		launch("GP");
		shown();
		assertTrue(key(KeyEvent.KEYCODE_BACK));
		// A second back press is still consumed but shows no second ad; the activity waits for the
		// ad to close.
		assertTrue(key(KeyEvent.KEYCODE_BACK));
		assertEquals(List.of("more-apps"), shown());
		assertFalse(activity.isFinishing());
		// Plays the user closing more-apps, which finishes the activity and reaches the engine as
		// o().
		activity.interstitialListener.k();
		assertTrue(activity.isFinishing());
		assertEquals(List.of("o()"), log("engine"));
	}

	@Test
	public void exitAdCallbacksFinishOnlyAfterTheBackKey() throws Exception {
		launch("GP");
		// Before any back press, close callbacks and d() change nothing, and a key other than back
		// is not consumed.
		activity.interstitialListener.f();
		activity.interstitialListener.k();
		activity.d();
		assertFalse(key(KeyEvent.KEYCODE_A));
		assertFalse(activity.isFinishing());

		// With exit ad 1 or 2, the click callbacks don't finish the activity at once; it finishes
		// 2000 ms later, as checked at 1999 ms and at 2000 ms.
		for (String end : new String[] {"1", "2"}) {
			launch("GP", null, null, end);
			key(KeyEvent.KEYCODE_BACK);
			activity.interstitialListener.g();
			activity.interstitialListener.l();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
			assertFalse(activity.isFinishing());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
			assertTrue(activity.isFinishing());
		}

		// For each exit choice, failed loads d() and i() bring an admob ad instead, and only the
		// activity's own d() then finishes it.
		for (String end : new String[] {"0", "1", "2"}) {
			launch("GP", null, null, end);
			key(KeyEvent.KEYCODE_BACK);
			shown();
			activity.interstitialListener.d();
			activity.interstitialListener.i();
			assertEquals("admob", shown().get(0));
			assertFalse(activity.isFinishing());
			activity.d();
			assertTrue(activity.isFinishing());
		}

		launch("GP", null, null, "0");
		// Offline, the f stub posts its load failure to the next looper turn, and once that turn
		// runs after back, the activity finishes.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		key(KeyEvent.KEYCODE_BACK);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void lifecycleReachesEngineAnalyticsAndChartboost() throws Exception {
		ActivityController<?> controller = Launch.start();
		// The chartboost stub logs the activity's toString, so the expected lines are built from
		// this same instance.
		String self = controller.get().toString();
		assertTrue(log("chartboost").contains("a(" + self + ") start"));
		ShadowLog.clear();
		SensorManager sensors = (SensorManager) controller.get()
				.getSystemService(Context.SENSOR_SERVICE);
		controller.pause();
		// Pause unregisters the sensor listener and resume registers exactly one again.
		assertTrue(shadowOf(sensors).getListeners().isEmpty());
		controller.resume();
		assertEquals(1, shadowOf(sensors).getListeners().size());
		controller.stop().destroy();
		// Across pause, resume, stop and destroy, the engine hears h() then j().
		assertEquals(List.of("h()", "j()"), log("engine"));
		assertEquals(List.of("a() pause", "b() resume"), log("umeng"));
		assertEquals(List.of("c(" + self + ") stop", "e(" + self + ") destroy"), log("chartboost"));
	}
}
