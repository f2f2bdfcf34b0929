/*
 * Hosts the game screen and wires touch input, tilt, advertising and remote settings around it.
 * onCreate reads the remote ad parameters and the channel meta-data into start, middle and end
 * modes, creates the ad objects and shows the start ad. setupViews must run after onCreate to add
 * the game view, the banner and the YellowK key controller. Touches and gestures become
 * InputAction messages for messageHandler, while uiHandler lays out keys or shows ads for the
 * codes it receives. The back key shows the end ad and arms one of three flags, which the ad
 * callbacks read to decide whether to finish the activity.
 */
package com.lantavel;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.chartboost.sdk.a_2;
import com.cocos2dx.lib.l;
import com.google.ads.AdView;
import com.google.ads.b_2;
import com.google.ads.c;
import com.google.ads.d;
import com.google.ads.f;

public class Pokeyt8 extends Activity implements GestureDetector.OnGestureListener, b_2 {
	public FrameLayout rootLayout; //主布局
	public static DefineV defineView; //自定义View
	public static FoundGL glView; //GLView
	public static YellowK keyController = null; //按键控制器
	
	/**
	 * Created in onCreate and also stored in l.m; setupViews hands the same handler to YellowK, so
	 * touch, key and tilt input all reach one queue.
	 */
	public static AdTimerHandler messageHandler; //消息Handler指针
	/**
	 * Declared static, so it holds no activity reference and reads only the static channel,
	 * middleMode and middleProbability fields that onCreate fills.
	 */
	public static Handler uiHandler = new Handler() { //用于更新UI的Handler
		@Override
		public final void handleMessage(Message msg) {
			int what = msg.what;
			switch (what) {
			case Pokeyt8.MessageUpdateKeyLayout: //更新按键布局
				if (Pokeyt8.keyController != null) {
					Pokeyt8.keyController.layoutKeys();
				}
				break;
			case Pokeyt8.MessageShowMiddleAd:
				showInterstitial();
				break;
			case Pokeyt8.MessageShowAd:
				// Only the "GP" channel routes this to i() on chartboostSdk; every other channel
				// gets the interstitial.
				if (channel.equals("GP")) {
					showChartboostInterstitial();
				} else {
					showInterstitial();
				}
			    break;
			default:
				//按概率显示中途广告
				if (what > 0 && what < 100 && shouldShowMiddleAd()) {
					if (middleMode == 0) {
						showInterstitial();
					} else if (middleMode == 1) {
						showChartboostInterstitial();
					} else if (middleMode == 2) {
						showMoreApps();
					}
				}
				break;
			}
		}
	};

	//程序开始时创建情况
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		
		//友盟在线参数设置
		com.umeng.a.a_2.c(this);
		
		// instance is static and set first, so it always points to the most recently created
		// activity.
		this.instance = this;

		//初始化成员
		this.filesPath = getFilesDir().getAbsolutePath();
		this.sdkVersion = Build.VERSION.SDK_INT;	
		this.rootLayout = new FrameLayout(this);
		this.gestureDetector = new GestureDetector(getBaseContext(), this);
		DisplayMetrics localDisplayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
		// The handler must exist, and l.m and l.ca be set, before l.i is called and before any ad
		// or input code below can send to it.
		l.m = this.messageHandler = new Pokeyt8.AdTimerHandler();
		l.ca = this;

		//屏幕缩放设置, 现在为1.0f
		if ((this.scaleX != 1.0f) || (this.scaleY != 1.0f)) {
			this.scaleX = (this.baseWidth / localDisplayMetrics.widthPixels);
			this.scaleY = (this.baseHeight / localDisplayMetrics.heightPixels);
		}
		l.i(getApplicationContext(), localDisplayMetrics.widthPixels,
				localDisplayMetrics.heightPixels, this.scaleX, this.scaleY,
				this.zoom);

		//重力传感器
		this.sensorManager = 
				((SensorManager) getSystemService(Context.SENSOR_SERVICE));
		this.sensorListener = 
			new SensorEventListener() {
				@Override
				public final void onAccuracyChanged(Sensor sensor, int accuracy) {
				}
				@Override
				public final void onSensorChanged(SensorEvent sensorEvent) {
					if (Pokeyt8.keyController != null)
						Pokeyt8.keyController.handleSensor(sensorEvent);
				}
		};
		// The same listener is unregistered in onPause and registered again in onResume, so tilt
		// readings stop while the activity is paused.
		this.accelerometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		this.sensorManager.registerListener(this.sensorListener, 
				this.accelerometer,SensorManager.SENSOR_DELAY_GAME);

		// Each value comes from a remote string parameter; missing or blank values fall back, so
		// the end selector defaults to 2 and the middle probability to defaultProbability, 30.
		this.startAdSelector = parseIntOrDefault(com.umeng.a.a_2.a(this,"ads_start_sel"),0);
		this.middleAdSelector = parseIntOrDefault(com.umeng.a.a_2.a(this,"ads_middle_sel"),0);
        this.endAdSelector = parseIntOrDefault(com.umeng.a.a_2.a(this, "ads_end_sel"), 2);
        this.middleProbability = parseIntOrDefault(com.umeng.a.a_2.a(this, "ads_middle_probability"),
        		this.defaultProbability);
	    Log.v("", "=====================iUmInStartDisplyAds is" + this.startAdSelector);
	    Log.v("", "=====================iUmInMiddleDisplyAds is" + this.middleAdSelector);
	    Log.v("", "=====================iUmInEndDisplyAds is" + this.endAdSelector);
	    Log.v("", "=====================iUmAdsMiddPro is" + this.middleProbability);

		ApplicationInfo localApplicationInfo = null;
		try {
			localApplicationInfo = getPackageManager().getApplicationInfo(
					getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException localNameNotFoundException) {
			localNameNotFoundException.printStackTrace();
		}
        //获取 String channel
		this.channel = localApplicationInfo.metaData.getString(this.UmengChannelKey);
		//正常渠道设置
		if (this.channel.equals("GP")) {
			// Only selector values 0, 1 and 2 are copied, and any other value keeps the
			// constructor default: ads_end_sel "5" leaves endMode at 2, and ads_start_sel "7"
			// leaves startMode at 0.
			if (this.startAdSelector == 1) this.startMode = 1;
			else if (this.startAdSelector == 0) this.startMode = 0;
			else if (this.startAdSelector == 2) this.startMode = 2;	
			
			if (this.middleAdSelector == 1) this.middleMode = 1;
			else if (this.middleAdSelector == 0) this.middleMode = 0;
			else if (this.middleAdSelector == 2) this.middleMode = 2;
			
			if ( this.endAdSelector == 1) this.endMode = 1;
			else if (this.endAdSelector == 0) this.endMode = 0;
			else if (this.endAdSelector == 2) this.endMode = 2;
		} 
        else if (this.channel.equals("portal")) {
        	// The portal channel ignores the remote selectors and uses mode 0 at all three ad
        	// points; channels other than GP and portal keep the constructor defaults.
        	this.startMode = 0;
        	this.middleMode = 0;
        	this.endMode = 0;
        }
		
		// interstitialAd and chartboostSdk must both be set up before the start ad below, since
		// showInterstitial, i() and showMoreApps use them.
		this.interstitialAd = new f(this,this.interstitialAdId);
		this.interstitialAd.a(this);
		this.chartboostSdk = a_2.a();
		this.chartboostSdk.a(this,
				this.chartboostAppId,
				this.chartboostSignature, this.interstitialListener);
		this.chartboostSdk.b();
		this.chartboostSdk.j();
		this.chartboostSdk.h();
		
		// Mode 0 shows the interstitial, 1 calls i() on chartboostSdk and 2 shows more apps;
		// middleMode and endMode use the same numbering.
		if (this.startMode == 0) {
			showInterstitial();
		} else if (this.startMode == 1) {
			this.chartboostSdk.i();
		} else if (this.startMode == 2) {
			showMoreApps();
		}
	}

	/**
	 * Returns value when text is null or only whitespace, otherwise the trimmed text as an int, so
	 * " 12 " gives 12; text that is not a number makes Integer.parseInt throw
	 * NumberFormatException out of onCreate.
	 */
	private static int parseIntOrDefault(String text, int value) {
	    if ((text != null) && (text.trim().length() != 0))
	      value = Integer.parseInt(text.trim());
	    return value;
	}

	/** 按中途广告概率决定是否显示 */
	private static boolean shouldShowMiddleAd() {
		// Math.random() times 101 truncates to 0..100, so the draw passes for middleProbability +
		// 1 of the 101 values: 30 gives 31/101, 100 always passes and a negative value never does.
		return (int) (Math.random() * 101.0D) <= middleProbability;
	}

	/**
	 * 插屏广告
	 */
	public static void showInterstitial() {
		// A new c is built for every call; interstitialAd must already have been created in
		// onCreate.
		interstitialAd.a(new c());
	}

	private static void showChartboostInterstitial() {
		chartboostSdk.i();
	}

	public static void showMoreApps() {
		if (chartboostSdk != null)
			chartboostSdk.k();
	}
	
	/**
	 * Handles the game-side queue: what 1 calls l.a() unless busy, 2 forwards an InputAction to
	 * l.m, and 3 calls l.w(). The scheduled flag stops repeated zero-delay requests from queuing
	 * more copies of message 1 while one is outstanding.
	 */
	public final class AdTimerHandler extends Handler {
		private boolean scheduled = false;

		private boolean busy;

		private boolean deferred;

		public AdTimerHandler() {
		}

		/**
		 * A zero or negative delay posts message 1 only while none is marked scheduled; a positive
		 * delay always posts and leaves the flag alone, so two calls with 16 queue two messages.
		 */
		public final void scheduleMessage(long delayMillis) {
			if (delayMillis <= 0L) {
				if (!this.scheduled) {
					scheduled = true;
					sendMessageDelayed(obtainMessage(1), delayMillis);
				}
			} else {
				sendMessageDelayed(obtainMessage(1), delayMillis);
			}
		}

		/**
		 * Drops every queued message 1 and clears both flags, so the next zero-delay
		 * scheduleMessage call posts again.
		 */
		public final void cancelPending() {
			removeMessages(1);
			scheduled = false;
			deferred = false;
		}

		@Override
		public final void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// While busy the message is only recorded in deferred and scheduled stays true, so
				// zero-delay requests keep being ignored.
				if (this.busy) {
					this.deferred = true;
				} else {
					this.scheduled = false;
					l.a();
				}
				break;
			case 2:
				// msg.obj must be an InputAction; its fields go to l.m in the order x, y, keyCode,
				// type, state.
				InputAction action = (InputAction) msg.obj;
				l.m(action.x, action.y, action.keyCode, action.type, action.state);
				break;
			case 3:
				l.w();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * state 0 adds a DefineV and any other value a FoundGL, so only one game view is created. The
	 * banner is added after the game view so it draws above it, and keyController is created last
	 * with messageHandler, which onCreate must already have set.
	 */
	public final void setupViews(int state) {
		if (state == 0) {
			this.defineView = new DefineV(this);
			this.rootLayout.addView(this.defineView);
		} else {
			this.glView = new FoundGL(this);
			this.rootLayout.addView(this.glView);
		}
		setContentView(this.rootLayout);
		this.adView = new AdView(this, d.b,
				this.bannerAdId);
		this.adView.a(new c());
		FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		// The banner sits in the top-left corner.
		localLayoutParams.gravity = this.keyGravity;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// setAlpha exists only from Honeycomb on, so older devices show the banner fully
			// opaque.
			this.adView.setAlpha(0.8f);
		}
		this.rootLayout.addView(this.adView, localLayoutParams);
		// Keys are not placed here; they are added when uiHandler receives code 100 and calls
		// layoutKeys.
		this.keyController = new YellowK(this, this.rootLayout,this.messageHandler);
	}

	@Override
	public void onStart() {
		super.onStart();
		// chartboostSdk receives a(this) on start, c(this) on stop and e(this) in onDestroy, each
		// skipped while it is still null.
		if (this.chartboostSdk != null)
			this.chartboostSdk.a(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		if (this.chartboostSdk != null)
			this.chartboostSdk.c(this);
	}

	@Override
	protected void onPause() {
		 super.onPause();
		 // l.h() here pairs with l.j() in onResume, as do the two com.umeng calls and the sensor
		 // listener registration.
		 l.h();
		 com.umeng.a.a_2.a(this);
		 this.sensorManager.unregisterListener(this.sensorListener);
	}

	@Override
	protected void onResume() {
		 super.onResume();
		 l.j();
		 com.umeng.a.a_2.b(this);
		 this.sensorManager.registerListener(this.sensorListener,
				 this.accelerometer, SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	protected void onDestroy() {
		if (this.chartboostSdk != null)
			this.chartboostSdk.e(this);
		super.onDestroy();
	}
	

	/** 按返回键退出 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnValue = true;
		// BACK is always consumed, and only the first press starts the exit ad.
		// Each branch arms the flag that lets its ad callback finish the activity.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			// backPressed is set only here and never cleared in this class, so further BACK
			// presses do nothing while the exit ad's callbacks are awaited.
			if (!backPressed) {
				backPressed = true;
				// endMode 2 finishes through the more-apps callbacks l() and k(), 0 through d() or
				// b(), and 1 through g() and f(); a failed load in modes 2 and 1 falls back to the
				// interstitial with finishOnDismiss set.
				if (this.endMode == 2) {
					showMoreApps();
					this.moreAppsPending = true;
				} else if (this.endMode == 0) {
					showInterstitial();
					this.finishOnDismiss = true;
				} else if (this.endMode == 1) {
					this.chartboostSdk.i();
					this.interstitialPending = true;
				}
			}
		} else {
			returnValue = super.onKeyDown(keyCode, event);
		}	
		return returnValue;
	}

	/** 触碰事件 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean returnValue = true;
		//尝试控制器分发事件, 需要: 初始化完成且分发成功
		if (Pokeyt8.keyController != null
				&& Pokeyt8.keyController.laidOut
				&& Pokeyt8.keyController.handleTouch(event)) {
			// A key hit still returns the Activity's default result, and the gesture detector
			// never sees this event.
			returnValue = super.onTouchEvent(event);
		}
		//默认分发事件
		else {
			//抬起
			if (event.getAction() == MotionEvent.ACTION_UP
					|| event.getAction() == MotionEvent.ACTION_CANCEL) {
				// UP and CANCEL events bypass the gesture detector and are sent directly as a
				// release action (last argument 1).
				InputAction action = null;
				//备用按键模式
				if (YellowK.useAlternateMode)
					action = new InputAction((int) event.getX(), 
							(int) event.getY(), YellowK.touchFlag, 2, 1);
				//正常模式
				else
					action = new InputAction((int) event.getX(), 
							(int) event.getY(), YellowK.touchFlag, 0, 1);
				//发送动作指令
				action.send(Pokeyt8.messageHandler);
			} 
			//普通模式
			else {
				// The last action argument is 0 for down (onDown), 1 for release (UP, CANCEL,
				// fling, tap) and 2 for scroll, as used in this class.
				returnValue = this.gestureDetector.onTouchEvent(event);
			}
		}
		return returnValue;
	}

	/** 单击事件 */
	@Override
	public boolean onDown(MotionEvent event) {
		// The down is always sent and false is returned; the fourth argument is 2 when either
		// alternate setting is on and 0 otherwise.
		InputAction action = null;
		//备用按键模式
		if (YellowK.useAlternateMode)
			action = new InputAction((int) event.getX(), 
					(int)event.getY(), YellowK.touchFlag, 2, 0);
		//普通按键模式
		else{
			//备用按下
			if (YellowK.useAlternateDown)
				action = new InputAction((int) event.getX(), 
						(int)event.getY(), YellowK.touchFlag, 2, 0);
			else 
				action = new InputAction ((int) event.getX(), 
						(int)event.getY(), YellowK.touchFlag, 0, 0);
		}
		action.send(Pokeyt8.messageHandler);
		return false;
	}

	/** 自由移动事件 */
	@Override
	public boolean onFling(MotionEvent down, MotionEvent event, float velocityX,
			float velocityY) {
		InputAction action = null;
		//备用按键模式
		if (YellowK.useAlternateMode)
			action = new InputAction((int) event.getX(), (int) event.getY(),
					YellowK.touchFlag, 2, 1);
		//普通模式
		else
			action = new InputAction ((int) event.getX(), (int) event.getY(),
				YellowK.touchFlag, 0, 1);
		
		// Uses the coordinates of the event that ends the fling, not those of the down.
		action.send(Pokeyt8.messageHandler);
		return false;
	}

	/*长按*/
	@Override
	public void onLongPress(MotionEvent event) {
	}

	/*拖动*/
	@Override
	public boolean onScroll(MotionEvent down,
			MotionEvent event, float distanceX, float distanceY) {
		// Runs once per scroll callback, so one drag can send many actions, each with 0 as the
		// third argument.
		new InputAction((int)event.getX(), (int)event.getY(), 0, 0, 2).send(Pokeyt8.messageHandler);
		return false;
	}
	
	@Override
	public void onShowPress(MotionEvent event) {
		
	}

	/*轻击*/
	@Override
	public boolean onSingleTapUp(MotionEvent motionEvent) {
		// Sends a release at the tap position with 0 as the third argument.
		new InputAction((int)motionEvent.getX(), (int)motionEvent.getY(),
				0, 0, 1).send(Pokeyt8.messageHandler);
		return false;
	}
	
	/**
	 *  成员变量
	 * */
	private static int middleMode;
	/**
	 * Overwritten in onCreate by the remote value or defaultProbability, so 100 applies only
	 * before onCreate runs.
	 */
	private static int middleProbability = 100;

	//广告
	private final String bannerAdId;
	private final String interstitialAdId;
	private final String chartboostAppId;
	private final String chartboostSignature;
	public static AdView adView;
	private static f interstitialAd;
	
	//UMENG
	private static String channel = "";
	private final String UmengChannelKey;
	public static a_2 chartboostSdk;
	
	private float baseHeight;
	private float baseWidth;
	private final int keyGravity;
	public static Pokeyt8 instance;
	private GestureDetector gestureDetector;
	private Sensor accelerometer; //重力计传感器
	private SensorManager sensorManager; //重力传感器管理
	private SensorEventListener sensorListener;
	private final int defaultProbability;
	private int startMode; //开始时展示广告的模式
	private int endMode;
	private int startAdSelector;
	private int middleAdSelector;
	private int endAdSelector;
	/**
	 * moreAppsPending, finishOnDismiss and interstitialPending are set by onKeyDown and by the
	 * load-failure callbacks, and tell the ad callbacks whether closing an ad should finish the
	 * activity.
	 */
	private boolean moreAppsPending;
	private boolean finishOnDismiss;
	private boolean interstitialPending;
	private boolean backPressed;
	private float scaleX,scaleY,zoom;
	public static String filesPath;
	public static int    sdkVersion;
	

	/* 变量与常量 */
	private static final int MessageUpdateKeyLayout = 100;
	private static final int MessageShowAd = 101;
	private static final int MessageShowMiddleAd = 102;

	/**
	 * Defaults used when the remote parameters are missing or out of range: start mode 0, end mode
	 * 2 and a middle probability of 30.
	 */
	public Pokeyt8() {
		this.UmengChannelKey = "UMENG_CHANNEL";
		this.keyGravity = Gravity.TOP | Gravity.LEFT;		
		this.bannerAdId = "YOUR_ADMOB_BANNER_ID";
		this.interstitialAdId = "YOUR_ADMOB_INTERSTITIAL_ID";
		this.chartboostAppId = "YOUR_CHARTBOOST_APP_ID";
		this.chartboostSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
		this.scaleX = 1.0f;
	    this.scaleY = 1.0f;
	    this.baseWidth = 0.0f;
	    this.baseHeight = 0.0f;
	    this.zoom = 0.0f;
		this.defaultProbability = 30;
		this.startMode = 0;
		this.endMode = 2;
		this.startAdSelector = 0;
	    this.middleAdSelector = 0;
	    this.endAdSelector = 2;
		this.moreAppsPending = false;
		this.finishOnDismiss = false;
		this.interstitialPending = false;
		this.rootLayout = null;
		this.backPressed = false;
	}

	/**
	 * Listener given to chartboostSdk in onCreate; each callback logs, and the ones below act only
	 * when their pending flag from onKeyDown is set, except d(), which always falls back.
	 */
	public com.chartboost.sdk.b interstitialListener = new com.chartboost.sdk.b() {
		@Override
		public final void c() {
			Log.v("", "==========================didCacheInterstitial");
		}

		@Override
		public final void h() {
			Log.v("", "==========================didShowInterstitial");
		}

		@Override
		public final void g() {
			Log.v("", "==========================didClickInterstitial");
			if (interstitialPending) {
				// Waits 2000 ms, then finishes and calls l.o(); the close callback f() below does
				// the same at once.
				new Handler().postDelayed(new Runnable() {
					@Override
					public final void run() {
						//退出
						Pokeyt8.this.finish();
						l.o();
					}
				}, 2000L);
			}
		}

		@Override
		public final void f() {
			Log.v("", "==========================didCloseInterstitial");
			if (interstitialPending) {
				Pokeyt8.this.finish();
				l.o();
			}
		}

		@Override
		public final void e() {
			Log.v("", "==========================didDismissInterstitial");
		}

		@Override
		public final void d() {
			Log.v("", "==========================didFailToLoadInterstitial");
			// Any failed load falls back to the interstitial, but only the exit case sets
			// finishOnDismiss, so that d() or b() of this activity then finishes it.
			if (interstitialPending) {
				Pokeyt8.this.finishOnDismiss = true;
				Pokeyt8.showInterstitial();
			} else
				Pokeyt8.showInterstitial();
		}

		@Override
		public final void l() {
			Log.v("", "==========================didClickMoreApps");
			if (moreAppsPending) {
				new Handler().postDelayed(new Runnable() {
					@Override
					public final void run() {
						Pokeyt8.this.finish();
						l.o();
					}
				}, 2000L);
			}
		}

		@Override
		public final void k() {
			Log.v("", "==========================didCloseMoreApps");
			if (moreAppsPending) {
				Pokeyt8.this.finish();
				l.o();
			}
		}

		@Override
		public final void j() {
			Log.v("", "==========================didDismissMoreApps");
		}

		@Override
		public final void i() {
			Log.v("", "==========================didFailToLoadMoreApps");
			// Unlike d() above, a failed more-apps load shows the interstitial only when it was
			// the exit ad.
			if (moreAppsPending) {
				Pokeyt8.this.finishOnDismiss = true;
				Pokeyt8.showInterstitial();
			}
		}

		@Override
		public final void m() {
			Log.v("", "==========================didShowMoreApps");
		}
	};

	@Override
	public final void a() {
		if (this.interstitialAd.a())
			this.interstitialAd.b();
	}

	@Override
	public final void d() {
		Log.v("", "=========================onDismissScreen");
		// finishOnDismiss is set for the end interstitial and after a failed exit ad, so closing
		// any other interstitial leaves the activity running.
		if (this.finishOnDismiss) {
			finish();
			l.o();
		}
	}

	@Override
	public final void b() {
		Log.v("", "=========================onFailedToReceiveAd");
		// An exit ad that fails to load finishes as its dismissal would.
		if (this.finishOnDismiss) {
			finish();
			l.o();
		}
	}

	@Override
	public final void e() {
		Log.v("", "=========================onLeaveApplication");
	}

	@Override
	public final void c() {
		Log.v("", "=========================onPresentScreen");
	}

	
	
	
}
