// Stand-in for the AdMob SDK (not served by any registry under these names): the interstitial.
// It logs under the tag "admob". Loading makes it ready at once; dismissal is the user's, who
// would make the SDK call the listener's d().
package com.google.ads;

import android.app.Activity;
import android.util.Log;

public class f {
	private final String adUnitId;
	private b_2 listener;
	private boolean ready;

	public f(Activity activity, String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/** Sets the listener. */
	public void a(b_2 listener) {
		this.listener = listener;
	}

	/** Loads an interstitial: it becomes ready and the listener hears a(). */
	public void a(c request) {
		Log.i("admob", "interstitial load " + this.adUnitId);
		this.ready = true;
		if (this.listener != null)
			this.listener.a();
	}

	/** Whether a loaded interstitial is ready to show. */
	public boolean a() {
		return this.ready;
	}

	/** Shows the ready interstitial: the listener hears c(). */
	public void b() {
		Log.i("admob", "interstitial show " + this.adUnitId);
		this.ready = false;
		if (this.listener != null)
			this.listener.c();
	}
}
