// Stand-in for the game engine's Java bridge, which this project does not hold. It logs every
// call under the tag "engine", and on start sets up the host's views as the engine would.
package com.cocos2dx.lib;

import android.content.Context;
import android.util.Log;

import com.lantavel.Pokeyt8;

public final class l {
	public static Pokeyt8.AdTimerHandler m;
	public static Pokeyt8 ca;
	/** The views the engine asks for at start: 0 DefineV, 1 FoundGL. */
	public static int viewState = 0;

	private static void log(String call) {
		Log.i("engine", call);
	}

	/** Starts the engine: sets up the views, asks for the key layout and for a first tick. */
	public static void i(Context context, int width, int height, float scaleX, float scaleY,
			float zoom) {
		log("i(" + width + ", " + height + ", " + scaleX + ", " + scaleY + ", " + zoom + ")");
		ca.setupViews(viewState);
		Pokeyt8.uiHandler.sendEmptyMessage(100);
		m.scheduleMessage(0);
	}

	public static void a() {
		log("a()");
	}

	/**
	 * Only logs: no engine runs, so inputs and ticks have no effect beyond the log line.
	 */
	public static void m(int x, int y, int keyCode, int type, int state) {
		log("m(" + x + ", " + y + ", " + keyCode + ", " + type + ", " + state + ")");
	}

	public static void w() {
		log("w()");
	}

	public static void h() {
		log("h()");
	}

	public static void j() {
		log("j()");
	}

	public static void o() {
		log("o()");
	}
}
