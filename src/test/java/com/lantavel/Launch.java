/*
 * Finds the launcher activity as Android would, by resolving a MAIN/LAUNCHER intent against the
 * manifest, then takes it through Robolectric's setup and runs all queued main-looper work. The
 * tests call start() so that they get the same startup as run(), which prints the log and each
 * child of the root.
 */
package com.lantavel;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android starts it, with Robolectric as its host, and prints its log:
 * mvn -B test -Dtest=Launch. The tests start it the same way through start().
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	/** Creates the manifest's launcher activity, brings it to the screen and runs its looper. */
	@SuppressWarnings("unchecked")
	public static ActivityController<Activity> start() throws ClassNotFoundException {
		// Limited to this package so that no other launcher can match.
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(intent, 0);
		// The name comes from the manifest, so renaming the activity needs no change here; the
		// cast assumes the class is an Activity.
		Class<Activity> launcher = (Class<Activity>) Class.forName(info.activityInfo.name);
		// setup() takes the activity through create, start, post-create, resume and visible.
		ActivityController<Activity> controller = Robolectric.buildActivity(launcher, intent).setup();
		// Work posted during startup, such as the engine's key layout request and first tick, runs
		// here so that callers see the finished screen.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return controller;
	}

	@Test
	public void run() throws Exception {
		// Sends the log lines to the console as well as keeping them.
		ShadowLog.stream = System.out;
		android.view.ViewGroup root = ((Pokeyt8) start().get()).rootLayout;
		for (int i = 0; i < root.getChildCount(); i++)
			System.out.println("on the screen: " + root.getChildAt(i));
	}
}
