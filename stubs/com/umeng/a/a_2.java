// Stand-in for the Umeng analytics SDK (not served by any registry under these names). It logs
// every call under the tag "umeng"; online parameters come from the app's SharedPreferences file
// umeng_online_params, where the online config would keep them.
package com.umeng.a;

import android.content.Context;
import android.util.Log;

public final class a_2 {
	/** Asks for the online config. */
	public static void c(Context context) {
		// Only logs and fetches nothing, as the real SDK would; a(context, key) returns only what
		// was stored beforehand.
		Log.i("umeng", "c() online config");
	}

	/** The online parameter under the key, or null when unset. */
	public static String a(Context context, String key) {
		String value = context.getSharedPreferences("umeng_online_params", Context.MODE_PRIVATE)
				.getString(key, null);
		Log.i("umeng", "a(" + key + ") = " + value);
		return value;
	}

	/** The analytics session pauses. */
	public static void a(Context context) {
		Log.i("umeng", "a() pause");
	}

	/** The analytics session resumes. */
	public static void b(Context context) {
		Log.i("umeng", "b() resume");
	}
}
