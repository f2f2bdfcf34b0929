/*
 * Robolectric tests on a 720 by 1280 dp screen (1 px per dp at the default density) that feed
 * touches, sensor events and handler messages into Pokeyt8. Each test checks what reaches the
 * engine stub, whose log lines read m(x, y, keyCode, type, state). Each test launches afresh and
 * clears the alternate-mode flag and the log first, so no state leaks between tests.
 */
package com.lantavel;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.cocos2dx.lib.l;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.List;

import static com.lantavel.StartTest.log;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Key layout, key touch, gestures, tilt and the engine timer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp")
public class InputTest {
	private Pokeyt8 activity;

	@Before
	public void start() throws Exception {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		// Added before launch so that getDefaultSensor finds an accelerometer when the activity
		// registers for it.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		activity = (Pokeyt8) Launch.start().get();
		// The flag is static and outlives the activity, so it has to be reset for every test.
		YellowK.useAlternateMode = false;
		ShadowLog.clear();
	}

	/** Sends a touch to the activity with one pointer for each x, y pair, then runs the looper. */
	private void touch(int action, int... xy) {
		// Pointer ids run from 0 in argument order, so each pointer's index and id match.
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
		for (int i = 0; i < properties.length; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// The other fields are zero or defaults: meta and button state 0, precision 1, device,
		// edge flags, source and flags 0.
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, properties.length, properties,
				coords, 0, 0, 1, 1, 0, 0, 0, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void tilt(float y) {
		SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] {0, y, 9.8f}).build());
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void assertKey(View key, int code, int left, int top, int size) {
		assertEquals(code, ((YellowK.KeyLayout) key).keyCode);
		// Width and height both equal size, because the keys are square.
		assertEquals(List.of(left, top, size, size),
				List.of(key.getLeft(), key.getTop(), key.getWidth(), key.getHeight()));
	}

	@Test
	public void keysAreLaidOutOnceFromTheReferenceWidth() {
		FrameLayout root = activity.rootLayout;
		// Keys are 90 px with 16 px margins: code 20 sits at 16, 1280-16-90 = 1174; code 19 is one
		// key and margin higher, at 1068; code 29 is on the right edge at x 720-16-90 = 614.
		assertKey(root.getChildAt(2), 20, 16, 1280 - 16 - 90, 90);
		assertKey(root.getChildAt(3), 19, 16, 1280 - 32 - 180, 90);
		assertKey(root.getChildAt(4), 29, 720 - 16 - 90, 1280 - 16 - 90, 90);
		// A second layout request (what 100) adds no keys: the count stays at game view, banner
		// and three keys.
		Pokeyt8.uiHandler.sendEmptyMessage(100);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(5, root.getChildCount());
	}

	@Test
	public void keyTouchPressesAndReleasesTheKey() {
		View left = activity.rootLayout.getChildAt(2);
		// (60, 1220) falls inside code 20's key (x 16 to 106, y 1174 to 1264); holding it widens
		// the key from 90 to 94.
		touch(MotionEvent.ACTION_DOWN, 60, 1220);
		assertEquals(94, left.getLayoutParams().width);
		touch(MotionEvent.ACTION_UP, 60, 1220);
		assertEquals(90, left.getLayoutParams().width);
		touch(MotionEvent.ACTION_DOWN, 60, 1220);
		// The second pointer at (660, 1220) lands on code 29's key; ACTION_CANCEL then releases
		// both keys, in press order.
		touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
				60, 1220, 660, 1220);
		touch(MotionEvent.ACTION_CANCEL, 60, 1220, 660, 1220);
		assertEquals(90, left.getLayoutParams().width);
		// Key touches reach the engine as type 1 with no position, state 0 for press and 1 for
		// release.
		assertEquals(List.of("m(0, 0, 20, 1, 0)", "m(0, 0, 20, 1, 1)", "m(0, 0, 20, 1, 0)",
				"m(0, 0, 29, 1, 0)", "m(0, 0, 20, 1, 1)", "m(0, 0, 29, 1, 1)"), log("engine"));
	}

	@Test
	public void secondFingerPressesAndReleasesItsOwnKey() {
		touch(MotionEvent.ACTION_DOWN, 60, 1220);
		touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
				60, 1220, 660, 1220);
		// ACTION_POINTER_UP frees only pointer 1's key, 29, and the first finger's up then
		// releases 20.
		touch(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
				60, 1220, 660, 1220);
		touch(MotionEvent.ACTION_UP, 60, 1220);
		assertEquals(List.of("m(0, 0, 20, 1, 0)", "m(0, 0, 29, 1, 0)", "m(0, 0, 29, 1, 1)",
				"m(0, 0, 20, 1, 1)"), log("engine"));
	}

	@Test
	public void touchesOutsideTheKeysAreGestures() {
		// Outside the keys, touches pass with their position as type 0: down 0, move 2, up 1.
		touch(MotionEvent.ACTION_DOWN, 300, 300);
		touch(MotionEvent.ACTION_MOVE, 300, 500);
		touch(MotionEvent.ACTION_UP, 300, 500);
		// In the alternate mode the type is 2, and a cancel is reported as a release.
		YellowK.useAlternateMode = true;
		touch(MotionEvent.ACTION_DOWN, 400, 400);
		touch(MotionEvent.ACTION_UP, 400, 400);
		touch(MotionEvent.ACTION_DOWN, 400, 400);
		touch(MotionEvent.ACTION_CANCEL, 400, 400);
		assertEquals(List.of("m(300, 300, 0, 0, 0)", "m(300, 500, 0, 0, 2)", "m(300, 500, 0, 0, 1)",
				"m(400, 400, 0, 2, 0)", "m(400, 400, 0, 2, 1)", "m(400, 400, 0, 2, 0)",
				"m(400, 400, 0, 2, 1)"), log("engine"));
	}

	@Test
	public void flingAndSingleTapUpRelease() {
		// Both gesture callbacks report a release (state 1) at the event's position.
		MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 200, 250, 0);
		activity.onFling(up, up, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		activity.onSingleTapUp(up);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("m(200, 250, 0, 0, 1)", "m(200, 250, 0, 0, 1)"), log("engine"));
	}

	@Test
	public void tiltPressesOnceAndReleasesInTheBand() {
		// Tilt 5 presses code 19 and 6 adds no second press; 0 releases it; -5 presses 20. With
		// keyController null, tilt 5 sends nothing.
		tilt(5);
		tilt(6);
		tilt(0);
		tilt(-5);
		Pokeyt8.keyController = null; // as before the engine's setupViews
		tilt(5);
		assertEquals(List.of("m(0, 0, 19, 1, 0)", "m(0, 0, 19, 1, 1)", "m(0, 0, 20, 1, 0)"),
				log("engine"));
	}

	@Test
	public void engineTimerTicksOnceForZeroDelays() {
		// Zero-delay requests made before the looper runs give one tick between them, and
		// cancelPending drops a queued one. In the last block, what 3 reaches the engine as w()
		// behind the zero-delay tick and ahead of the two 5 ms ticks.
		Pokeyt8.messageHandler.scheduleMessage(0);
		Pokeyt8.messageHandler.scheduleMessage(0);
		shadowOf(Looper.getMainLooper()).idle();
		Pokeyt8.messageHandler.scheduleMessage(0);
		Pokeyt8.messageHandler.cancelPending();
		shadowOf(Looper.getMainLooper()).idle();
		Pokeyt8.messageHandler.scheduleMessage(0);
		Pokeyt8.messageHandler.scheduleMessage(5);
		Pokeyt8.messageHandler.scheduleMessage(5);
		Pokeyt8.messageHandler.sendEmptyMessage(3);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
		assertEquals(List.of("a()", "a()", "w()", "a()", "a()"), log("engine"));
	}

	@Test
	public void inputActionsQueuedTogetherAllReachTheEngine() {
		// Both messages are queued before the looper runs, and neither replaces the other.
		new InputAction(1, 2, 3, 4, 5).send(l.m);
		new InputAction(6, 7, 8, 9, 0).send(l.m);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("m(1, 2, 3, 4, 5)", "m(6, 7, 8, 9, 0)"), log("engine"));
	}
}
