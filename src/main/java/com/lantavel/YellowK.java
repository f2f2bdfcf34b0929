/*
 * Turns on-screen direction keys and accelerometer tilt into InputAction messages for the
 * AdTimerHandler passed in. layoutKeys adds the key views to the root FrameLayout once and fills
 * keyLayouts, which handleTouch then hit-tests; Pokeyt8 calls handleTouch only after laidOut is
 * true. Each key remembers the pointer id holding it so multi-touch releases reach the right key,
 * and pulse resizes the key by 4 pixels while sending a press or release for its keyCode.
 * handleSensor keeps its own tilt state so codes 19 and 20 are sent only on changes.
 */
package com.lantavel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.st.bowmangame.R;

import java.util.ArrayList;
import java.util.List;

public final class YellowK {
	public List<KeyLayout> keyLayouts;
	private KeyLayout keyLeft;
	private KeyLayout keyRight;
	private KeyLayout keyLeftAlt;
	private KeyLayout keyRightAlt;
	private KeyLayout keyTest0;
	private KeyLayout keyTest1;
	private Pokeyt8.AdTimerHandler messageHandler;
	/**
	 * Pokeyt8 sends this as the third argument of touch actions; key and tilt actions put their
	 * keyCode there instead.
	 */
	public static int touchFlag = 0;
	private final int sizeBase = 160;
	/**
	 * Key size and margin are pixels on a 1280-wide reference screen and are scaled in layoutKeys.
	 */
	private final int keySize = sizeBase;
	private FrameLayout container;	
	/**
	 * Set only by layoutKeys; Pokeyt8 checks it before passing touches to handleTouch.
	 */
	public boolean laidOut;
	/**
	 * Pokeyt8 reads useAlternateMode and useAlternateDown to choose the fourth argument of touch
	 * actions.
	 */
	public static boolean useAlternateMode = false;
	public static boolean useAlternateDown = false;
	private final int keyMargin = 30;
	private int screenWidth;
	private float sensorX = 0.0F;
	private float sensorY = 0.0F;
	private float sensorZ = 0.0F;
	/**
	 * Tilt on the Y axis beyond plus or minus 2.5 m/s² counts as right or left; readings inside
	 * the band return to neutral.
	 */
	private final float tiltThreshold = 2.5F;
	private boolean sensorEnabled = true;
	/**
	 * 0 is neutral, 1 is tilted right (key 19), 2 is tilted left (key 20). A press is sent only on
	 * entering a state, and a release of the held key on leaving it.
	 */
	private int tiltState = 0;

	public YellowK(Context context, FrameLayout rootLayout, Pokeyt8.AdTimerHandler handler) {
		this.laidOut = false;
		this.keyLayouts = new ArrayList<KeyLayout>();
		this.container = rootLayout;
		this.keyRight = new KeyLayout(context, 19, R.drawable.key_right);
		this.keyLeft = new KeyLayout(context, 20, R.drawable.key_left);
		this.keyRightAlt = new KeyLayout(context, 19, R.drawable.key_right);
		this.keyLeftAlt = new KeyLayout(context, 20, R.drawable.key_left);
			
		this.keyTest0 = new KeyLayout(context, 29, R.drawable.key_test0);
		this.keyTest1 = new KeyLayout(context, 21, R.drawable.key_test1);
		//屏幕宽度
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// Read once here, so layoutKeys scales for the width at construction time.
		this.screenWidth = wm.getDefaultDisplay().getWidth();
		this.messageHandler = handler;
	}

	
	public final void handleSensor(SensorEvent event) {
		if (this.sensorEnabled) {
			this.sensorX = event.values[SensorManager.DATA_X];
			this.sensorY = event.values[SensorManager.DATA_Y];
			this.sensorZ = event.values[SensorManager.DATA_Z];
			// Example: from neutral, y = 3.0 presses 19; then y = -3.0 releases 19 and presses 20;
			// then y = 1.0 releases 20 and returns to 0. A reading held at 3.0 sends nothing more.
			if (this.sensorY > this.tiltThreshold) {
				//右方向
				if (this.tiltState != 1) {
					if (this.tiltState == 2)
						new InputAction(0, 0, 20, 1, 1).send(this.messageHandler);
					this.tiltState = 1;
					new InputAction(0, 0, 19, 1, 0).send(this.messageHandler); //right	
					Log.v("", "=========================SENSOR RIGHT");
				}
			} else if (this.sensorY < -this.tiltThreshold) {
				//左边
				if (this.tiltState != 2) {
					if (this.tiltState == 1)
						new InputAction(0, 0, 19, 1, 1).send(this.messageHandler);
					this.tiltState = 2;
					new InputAction(0, 0, 20, 1, 0).send(this.messageHandler); //left			
					Log.v("", "=========================SENSOR LEFT");	
				}
			} else if ((this.sensorY >= -this.tiltThreshold) && 
						(this.sensorY <= this.tiltThreshold) && (this.tiltState != 0)) {
				//up消息
				if (this.tiltState == 2)
					new InputAction(0, 0, 20, 1, 1).send(this.messageHandler);
				else if (this.tiltState == 1)
					new InputAction(0, 0, 19, 1, 1).send(this.messageHandler);
				this.tiltState = 0;
				Log.v("", "=========================SENSOR NULL");
			}
		}
	}
	
	//按键布局
	public final void layoutKeys() {
		// Adding a view that already has a parent throws, so a second code 100 must do nothing.
		if (this.laidOut) {
			return;
		}
		this.keyLayouts.clear();
		// Multiplying before dividing keeps precision: on a 1920-pixel-wide screen the key is
		// 160*1920/1280 = 240 pixels and the margin 45.
		int scaledKeySize = this.screenWidth * this.keySize / 1280;
		int margin = this.screenWidth * keyMargin / 1280;
		this.container.addView(this.keyLeft, createLayoutParams(scaledKeySize, scaledKeySize, margin, margin));
		this.keyLayouts.add(keyLeft);
		//////////////////////////////////////////////////////////////////////////////////////////////
		this.container.addView(this.keyRight, createLayoutParams(scaledKeySize, scaledKeySize, margin, margin * 2 + scaledKeySize));
		this.keyLayouts.add(keyRight);	
		//////////////////////////////////////////////////////////////////////////////////////////////	
		FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(
			scaledKeySize, scaledKeySize);
		localLayoutParams.rightMargin = margin;
		localLayoutParams.bottomMargin = margin;
		
		// This key sits in the bottom-right corner.
		localLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
		this.container.addView(this.keyTest0, localLayoutParams);
		this.keyLayouts.add(keyTest0);
		
		this.laidOut = true;
	}

	private static FrameLayout.LayoutParams createLayoutParams(int width,
			int height, int leftMargin, int bottomMargin) {
		FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(
				width, height);
		localLayoutParams.leftMargin = leftMargin;
		localLayoutParams.bottomMargin = bottomMargin;
		// The margins count from the bottom-left corner.
		localLayoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
		return localLayoutParams;
	}


	@SuppressLint("NewApi")
	public final boolean handleTouch(MotionEvent motion) {
		boolean touch = false;
		// The pointer index sits in the bits above ACTION_POINTER_INDEX_SHIFT, so plain DOWN, UP
		// and CANCEL give 0; an index past getPointerCount returns false.
		int pointerIndex = motion.getAction() >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		if (pointerIndex < motion.getPointerCount()) {
			int action = motion.getAction() & MotionEvent.ACTION_MASK;
			int y;
			int n; 
			switch (action) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				int x = (int) motion.getX(pointerIndex);
				y = (int) motion.getY(pointerIndex);
				for (n = 0; n < this.keyLayouts.size(); n++) {
					KeyLayout layout = this.keyLayouts.get(n);
					// Strict comparisons against the key's bounds in its parent mean a touch
					// exactly on an edge misses, and only the first matching key in keyLayouts
					// takes the pointer.
					if ((x > layout.getLeft()) && (x < layout.getRight())
						&& (y > layout.getTop()) && (y < layout.getBottom())) {
						// setClick(true) makes pulse below grow the key and send a press.
						layout.setClick(true);
						layout.downX = x;
						layout.downY = y;
						layout.pointerId = motion.getPointerId(pointerIndex);
						layout.pulse();
						touch = true;
						break;
					}
				}
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				for (n = 0; n < this.keyLayouts.size(); n++) {
					KeyLayout layout = this.keyLayouts.get(n);
					// A final UP releases the first key still holding any pointer. A CANCEL releases
					// all of them.
					if (layout.pointerId != -1) {
						// setClick(false) makes pulse shrink the key and send a release, and
						// pointerId -1 marks the key free again.
						layout.setClick(false);
						layout.pulse();
						layout.pointerId = -1;
						touch = true;
						if (action == MotionEvent.ACTION_UP) break;
					}
				}
				break;
			case MotionEvent.ACTION_POINTER_UP:
				for (n = 0; n < this.keyLayouts.size(); n++) {
					KeyLayout layout = this.keyLayouts.get(n);
					// Matches the pointer id stored at the key's down.
					if (layout.pointerId == motion.getPointerId(pointerIndex)) {
						layout.setClick(false);
						layout.pulse();
						layout.pointerId = -1;
						touch = true;
						break;
					}
				}
				break;
			default:
				break;
			}
		}
		// True means a key handled the event and Pokeyt8 skips its gesture path; moves always
		// return false.
		return touch;
	}

	//key class
	public class KeyLayout extends FrameLayout {
		public int keyCode;
		private boolean clicked = false;
		/**
		 * -1 while no pointer holds the key; UP and CANCEL treat any other value as held.
		 */
		public int pointerId;
		public float downX, downY;
		public int backgroundRes;

		public KeyLayout(Context context, int code, int resId) {
			super(context);
			this.keyCode = -1;
			this.backgroundRes = -1;
			this.pointerId = -1;
			this.keyCode = code;
			this.backgroundRes = resId;
			setBackgroundResource(this.backgroundRes);
		}

		public void setClick(boolean click) {
			this.clicked = click;
		}

		/**
		 * The clicked flag picks the direction and is then inverted, so handleTouch sets it right
		 * before each call; a 240-pixel key becomes 244 on press and 240 again on release. The
		 * fourth argument 1 marks key input, and the last is 0 for press and 1 for release.
		 */
		public final void pulse() {
			if (this.clicked) {
				FrameLayout.LayoutParams l = (FrameLayout.LayoutParams) getLayoutParams();
				l.width += 4;
				l.height += 4;
				setLayoutParams(l);
				new InputAction(0, 0, this.keyCode, 1, 0).send(YellowK.this.messageHandler);
				this.clicked = false;
			} else {
				FrameLayout.LayoutParams l = (FrameLayout.LayoutParams) getLayoutParams();
				l.width -= 4;
				l.height -= 4;
				setLayoutParams(l);
				new InputAction(0, 0, this.keyCode, 1, 1).send(YellowK.this.messageHandler);
				this.clicked = true;
			}
		}
	}
}
