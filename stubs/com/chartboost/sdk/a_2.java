// Stand-in for the Chartboost SDK (not served by any registry under these names). It logs every
// call under the tag "chartboost"; showing tells the delegate the ad is shown. Closing, clicking
// and failed loads are the user's or the network's, who would make the SDK call the delegate.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public final class a_2 {
	private static final a_2 instance = new a_2();
	private b delegate;

	/** The one SDK instance. */
	public static a_2 a() {
		return instance;
	}

	private static void log(String call) {
		Log.i("chartboost", call);
	}

	/** Starts a session for the app and keeps its delegate. */
	public void a(Activity activity, String appId, String signature, b delegate) {
		log("a(" + activity.getClass().getSimpleName() + ", " + appId + ", " + signature + ")");
		this.delegate = delegate;
	}

	public void b() {
		log("b()");
	}

	public void h() {
		log("h()");
	}

	public void j() {
		log("j()");
	}

	/** Shows an interstitial. */
	public void i() {
		log("i() interstitial");
		// The delegate hears h() before i() returns, with no ad fetched or drawn.
		this.delegate.h();
	}

	/** Shows more-apps. */
	public void k() {
		log("k() more-apps");
		this.delegate.m();
	}

	/** The activity started. */
	public void a(Activity activity) {
		log("a(" + activity + ") start");
	}

	/** The activity stopped. */
	public void c(Activity activity) {
		log("c(" + activity + ") stop");
	}

	/** The activity is destroyed. */
	public void e(Activity activity) {
		log("e(" + activity + ") destroy");
	}
}
