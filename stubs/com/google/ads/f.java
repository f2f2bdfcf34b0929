// Stand-in for the AdMob SDK (not served by any registry under these names): the interstitial.
// It logs under the tag "admob". Loading makes it ready at once; when the device has no network,
// the failure comes from the main looper's next turn, as a network's answer would. Dismissal is
// the user's, who would make the SDK call the listener's d().
package com.google.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;

public class f {
	private final Activity activity;
	private final String adUnitId;
	private b_2 listener;
	private boolean ready;

	public f(Activity activity, String adUnitId) {
		this.activity = activity;
		this.adUnitId = adUnitId;
	}

	/** Sets the listener. */
	public void a(b_2 listener) {
		this.listener = listener;
	}

	/** Loads an interstitial: it becomes ready and the listener hears a(), or b() when offline. */
	public void a(c request) {
		Log.i("admob", "interstitial load " + this.adUnitId);
		NetworkInfo network = ((ConnectivityManager) this.activity
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (network == null || !network.isConnected()) {
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					if (f.this.listener != null)
						f.this.listener.b();
				}
			});
			return;
		}
		// Ready and a() arrive within this call, unlike the real SDK, whose load answers after a
		// network request.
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
