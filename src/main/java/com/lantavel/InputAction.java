/*
 * An immutable bundle of one input event's fields, queued onto a Handler so that the event is
 * handled on that handler's thread rather than the caller's.
 */
package com.lantavel;

import android.os.Handler;

/**
 * One input action for the engine: a touch position or a key code, its type and its state (0
 * press, 1 release, 2 move). AdTimerHandler hands it to l.m as message what 2.
 */
public final class InputAction {
	public final int x;
	public final int y;
	public final int keyCode;
	public final int type;
	public final int state;

	public InputAction(int x, int y, int keyCode, int type, int state) {
		this.x = x;
		this.y = y;
		this.keyCode = keyCode;
		this.type = type;
		this.state = state;
	}

	public final void send(Handler handler) {
		// Each call queues its own message with this object as obj, so several actions sent before
		// the looper runs all arrive, in order.
		handler.sendMessage(handler.obtainMessage(2, this));
	}
}
