// Stand-in for the AdMob SDK (not served by any registry under these names): the banner, a plain
// View that logs its load under the tag "admob".
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private final String adUnitId;

	public AdView(Activity activity, d size, String adUnitId) {
		super(activity);
		this.adUnitId = adUnitId;
	}

	/** Loads a banner for the request. */
	public void a(c request) {
		// Only logs; nothing is fetched or drawn.
		Log.i("admob", "banner load " + this.adUnitId);
	}
}
