/*
 * A full-screen video player takes a video address and title, either from a link's query
 * parameters or from intent extras, hands them to updateVideoInfo, and plays them in a VideoView
 * while a wake lock keeps the screen on. A load is requested by posting message 0 to
 * playerHandler; its handler sets the video path, marks the player as preparing and shows
 * buffering, and onPrepared then starts playback, restores any saved position and hides buffering.
 * Pausing the activity saves the position and stops the player, and resuming reloads it.
 * stoppingFlag tells onCompletion when a stop was deliberate, so that stop does not close the
 * screen. Control overlays are shown by setControlsMode and hidden again by a HIDE_CONTROLER
 * message three seconds later.
 */
package com.brineto.okvitamiomg;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.ralsatra.ActivityTracker;
import com.ralsatra.R;
import com.cymetor.ShareLauncher;
import com.umeng.analytics.MobclickAgent;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends Activity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
		MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener {


	/**
	 * Message code for the load request handled by PlaybackHandler. reloadVideo posts what 0 and
	 * onDestroy removes what 0, so all three must keep the same value.
	 */
	private final int startFlag = 0x00000000;
	private PlayerState playerState = PlayerState.PLAYER_IDLE;
	Handler progressHandler = new ProgressHandler(this);
	private HandlerThread eventThread;
	/**
	 * Set to 1 before any deliberate stopPlayback and back to 0 in onPrepared. onCompletion closes
	 * the screen only while it is 0, so a stop for pause, back or reload does not end the
	 * activity.
	 */
	int stoppingFlag = 0;
	private static final int ENTER_BUFFERING_MESSAGE = 0x00000001;
	private static final int EXIT_BUFFERING_MESSAGE = 0x00000002;
	public static boolean autoRotate = true;
	
	Handler bufferingHandler = new BufferingHandler(this);
	int finishedFlag = 0;
	// 用于处理定时将各个控制条隐藏的提示信息。
	private static final int HIDE_CONTROLER = 1;
	String sessionId = "";
	public static Activity currentActivity;
	public static String videoUrlStatic = "";
	String referer = "";
	/**
	 * Static, so it outlives this instance; onCreate copies it into resumePosition.
	 */
	public static int lastPosition = 0;
	boolean compactMode = false;
	public static boolean showControls = true;
	public static boolean userPaused = false;
	boolean controlsShown;
	
	// 视频播放使用的UA
	public static String userAgent = null;
	// 视频播放的Cookie
	String cookie = "";
	boolean wasPaused = false;
	
	// 视频标题。
	String title = "测试视频";
	public static String titleText = "";
	boolean isPrepared = false;
	int resumePosition = 0;
	// 所有控制界面的容器
	LinearLayout controlsLayout;
	// 控制条，包括播放按钮、进度等
	LinearLayout controlsBar;
	// 播放／停止按钮。
	TextView playButton;
	// 播放进度与时间。
	LinearLayout timeProgressLayout;
	// 播放进度条
	SeekBar mediaSeekBar;
	TextView currentTimeView;
	TextView totalTimeView;
	LinearLayout upgradeLayout;
	// 加载和缓冲的进度圈
	AVLoadingIndicatorView loadingIndicator;
	LinearLayout titleBar;
	TextView titleView;
	// 返回按钮
	TextView backButton;
	
	ProgressBar upgradeProgress;
	
	LinearLayout fastForwardLayout;
	
	ProgressBar fastForwardProgress;
	
	TextView upgradeIcon;
	
	TextView fastForwardIcon;
	
	TextView fastForwardLabel;
	
	TextView fastForwardText;
	
	TextView downloadButton;
	
	LinearLayout upgradeLayoutLand;
	
	ProgressBar upgradeProgressLand;
	
	TextView loadingText;
	
	int lastBrightness;
	
	int currentBrightness;
	
	int initialBrightness;
	
	// 当前屏幕方向，横屏为1，竖屏为0
	int orientation = 0;
	
	Button rotateButton;
	
	public static int defaultOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	
	public static int lastOrientation = -1;
	private static final int CONTROLER_ENABLE = 1;
	private static final int CONTROLER_DISABLE = 2;
	private static final int CONTROLER_OUT_ENABLE = 3;
	/**
	 * The last mode passed to setControlsMode, which setControlsShown(true) applies again.
	 * CONTROLER_OUT_ENABLE stores 0 here instead, so showing the controls afterwards takes the
	 * default branch.
	 */
	int controlsMode = 0;
	
	// 控制层的点击事件
	private View.OnClickListener controlsClickListener = new ControlsClickListener(this);

	int brightnessLimit = 99;

	// 开始确定滑动操作的方向，不同的方向执行不同的操作
	int seekDirection = 0;
	// 声音开始拖动时，保存当前最大值的全局值
	int volumeStart = 0;
	// 亮度开始处理的全局值
	int brightnessStart = 0;
	// 滑动进度开始时的当前进度
	int seekStartPosition = 0;
	// 保存触屏开始的触点坐标
	float touchX = 0f;
	float touchY = 0f;
	// 滑动的偏移量
	int dragOffset = 0;
	// 屏幕分辨率。
	int screenWidth = 0;
	int screenHeight = 0;
	
	// 传递的播放界面参数
	String sourceName = "";
	// 海报图
	String coverImage = "";
	
	// 控制层的触摸事件
	private View.OnTouchListener controlsTouchListener = new ControlsTouchListener(this);
	
	Handler uiHandler = new UiHandler(this);
	int pendingAction = 0;
	// 当前使用的视频播放地址
	String videoPath = "";
	String originalUrl = "";
	// 重启时重新拖动到的位置。
	int savedSeekPosition = 0;
	// 视频地址
	String videoUrl = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Static reference to the running instance, replaced each time a player screen is created.
		currentActivity = this;
		// 单列对象，对启动的Activity进行跟踪
		sessionId = ("视频播放" + ActivityTracker.getInstance().counter);
		ActivityTracker.getInstance().add(sessionId, this);
		setContentView(R.layout.ok_vitamio);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
	    
		// initViews must run first, because initListeners and the visibility code below
		// dereference the views it looks up.
		initViews();
		initListeners();
		
		// 显示控制层
		setControlsMode(CONTROLER_ENABLE);
		uiHandler.removeMessages(HIDE_CONTROLER);
		// 3秒后隐藏控制层。
		uiHandler.sendEmptyMessageDelayed(HIDE_CONTROLER, 3000);
		resumePosition = lastPosition;
		Uri uri = getIntent().getData();
		// A link carries the address and title as query parameters dz and bt. Otherwise the values
		// come from the extras laiyuan, img, biaoti and dizhi.
		if (uri == null) {
			// 获取参数，来源，视频海报图片
			try {
				// getExtras returns null when the intent has no extras. The resulting exception is
				// caught, and both fields keep their empty defaults.
				sourceName = getIntent().getExtras().getString("laiyuan");
				coverImage = getIntent().getExtras().getString("img");
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// getString returns null for a missing key, so the values are turned into empty
			// strings before the length checks below.
			if (sourceName == null) {
				sourceName = "";
			}
			if (coverImage == null) {
				coverImage = "";
			}
			// 只有当非空时，才显示下载按钮
			if (sourceName.length() == 0 && coverImage.length() == 0) {
				downloadButton.setVisibility(View.GONE);
			}else {
				downloadButton.setVisibility(View.VISIBLE);
			}
			
			try {
				// 视频标题、地址
				title = getIntent().getExtras().getString("biaoti");
				videoUrl = getIntent().getExtras().getString("dizhi");
				referer = "";
				updateVideoInfo(title, videoUrl, referer);
			} catch (Exception e) {
				e.printStackTrace();
				// Reached when the intent has no extras; the screen closes instead of playing.
				finish();
			}
		}else {
			try {
				uri = getIntent().getData();
				// 通过链接参数取
				videoUrl = uri.getQueryParameter("dz");
				title = uri.getQueryParameter("bt");
				referer = "";
				updateVideoInfo(title, videoUrl, referer);
			} catch (Exception e) {
				e.printStackTrace();
				finish();
			}
		
		}
	}

	// 保持屏幕常亮的锁
	private PowerManager.WakeLock wakeLock;
	
	// 获取保持屏幕运行的锁
	public void acquireWakeLock() {
		PowerManager powerManager = (PowerManager)this.getSystemService(Context.POWER_SERVICE);
		// SCREEN_BRIGHT_WAKE_LOCK keeps the screen on at full brightness, and ON_AFTER_RELEASE
		// lets it stay lit a little longer after release. The lock has no timeout and is released
		// by releaseWakeLock, which finish and onPause call.
		wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
				| PowerManager.ON_AFTER_RELEASE, "ATAAW");
		wakeLock.acquire();
		
	}
	
	// 释放保持屏幕运行的锁
	public void releaseWakeLock() {
		// Setting the field to null turns a second call into a no-op, so calling finish more than
		// once does not release the lock twice.
		if (wakeLock != null) {
			wakeLock.release();
			wakeLock = null;
		}
	}
	
	/**
	 * Must be called after setContentView. It looks up every view, routes the VideoView callbacks
	 * to this activity, starts the background HandlerThread and the first progress tick, and
	 * records the system brightness as a percentage.
	 */
	public void initViews() {
		// 保持屏幕运行
		acquireWakeLock();
		videoView = (VideoView)findViewById(R.id.video_view);
		// 加载进度圈的控件
		loadingIndicator = (AVLoadingIndicatorView)findViewById(R.id.jinduquan);
		
		loadingText = (TextView)findViewById(R.id.jinduquanz);
		
		loadingText.setText(titleText);
		
		// 用作跟踪各个点击事件的控件
		controlsLayout = (LinearLayout)findViewById(R.id.kongzhi1);
		// 底部播放条。
		mediaSeekBar = (SeekBar)findViewById(R.id.media_progress);
		// 标题条的返回按钮
		backButton = (TextView)findViewById(R.id.fanhui);
		// 标题条。
		titleView = (TextView)findViewById(R.id.biaoti);
		// 控制条
		controlsBar = (LinearLayout)findViewById(R.id.kongzhis);
		// 播放控制按钮
		playButton = (TextView)findViewById(R.id.play_btn);
		// 播放时间条。
		timeProgressLayout = (LinearLayout)findViewById(R.id.shijianjindu);
		// 播放时间
		currentTimeView = (TextView)findViewById(R.id.time_current);
		// 总的播放时间
		totalTimeView = (TextView)findViewById(R.id.time_total);
		// 标题栏
		titleBar =(LinearLayout)findViewById(R.id.textbiaoti_beijing_xia);
		
		upgradeLayout = (LinearLayout)findViewById(R.id.shengjijindub);
		// 快进布局
		fastForwardLayout = (LinearLayout)findViewById(R.id.kuaijinbu);
		// 进度条
		upgradeProgress = (ProgressBar)findViewById(R.id.shengjijindubar);
		fastForwardProgress = (ProgressBar)findViewById(R.id.kuaijinbubar);
		upgradeIcon = (TextView)findViewById(R.id.shengjijinimg);
		fastForwardIcon = (TextView)findViewById(R.id.kuaijindq);
		fastForwardLabel = (TextView)findViewById(R.id.kuaijinbudqz);
		fastForwardText = (TextView)findViewById(R.id.kuaijinbuzj);
		downloadButton = (TextView)findViewById(R.id.xiazai);
		
		downloadButton.setOnClickListener(new DownloadClickListener(this));
		
		upgradeLayoutLand = (LinearLayout)findViewById(R.id.shengjijindubl);
		upgradeProgressLand = (ProgressBar)findViewById(R.id.shengjijindubarl);
		
		rotateButton = (Button)findViewById(R.id.hengshu);
		rotateButton.setOnClickListener(new RotateClickListener(this));
		
		// 获取系统音频管理器
		audioManager = (AudioManager)getSystemService(AUDIO_SERVICE);
		
		// 设置支持的回调事件点
		videoView.setOnPreparedListener(this);
		videoView.setOnCompletionListener(this);
		videoView.setOnErrorListener(this);
		videoView.setOnInfoListener(this);

		eventThread = new HandlerThread("event handler thread", Process.THREAD_PRIORITY_BACKGROUND);
		eventThread.start();
		playerHandler = new PlaybackHandler(eventThread.getLooper());
		// The first progress update comes after one second; onDestroy removes any pending
		// progressFlag messages.
		progressHandler.sendEmptyMessageDelayed(progressFlag, 1000);
		float br = 0f;
		// 获取初始化亮度系数
		try {
			// SCREEN_BRIGHTNESS is read on its 0 to 255 scale and divided by 255. Example: 128
			// gives about 0.502, which is stored below as 50. If the setting is missing, br stays
			// 0 and initialBrightness becomes 0.
			br = Settings.System.getInt(this.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS)
					* 1f / 0xFF;
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}
		// 化成整型百分比保存
		initialBrightness = (int) (br * 100f);
	}
	
	
	/**
	 * Stores the display size in pixels for the current orientation, so width and height swap if
	 * this is called again after a rotation.
	 */
	final void readScreenMetrics()
	{
		
		DisplayMetrics metrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}
	
	/**
	 * Showing applies the stored controlsMode again. Hiding drops any delayed HIDE_CONTROLER
	 * message and posts one at once, so an older timer cannot fire later.
	 */
	public void setControlsShown(final boolean showControlsValue) {
		if (showControlsValue) {
			setControlsMode(controlsMode);
		}else {
			uiHandler.removeMessages(HIDE_CONTROLER);
			uiHandler.sendEmptyMessage(HIDE_CONTROLER);
		}
		controlsShown = showControlsValue;
	}
	
	/**
	 * Every call made once the views exist restarts the three-second hide timer. In
	 * CONTROLER_ENABLE, compactMode keeps only the touch layer visible.
	 */
	public void setControlsMode(int controlsMode) {
		
		this.controlsMode = controlsMode;
		// Null before initViews has run; in that case only the mode is stored and no timer starts.
		if (controlsLayout != null) {
			switch (controlsMode) {
			case CONTROLER_ENABLE:
				if (compactMode == true) {
					controlsLayout.setVisibility(View.VISIBLE);
					controlsBar.setVisibility(View.GONE);
					playButton.setVisibility(View.GONE);
					titleBar.setVisibility(View.GONE);
				}else {
					controlsLayout.setVisibility(View.VISIBLE);
					controlsBar.setVisibility(View.VISIBLE);
					playButton.setVisibility(View.VISIBLE);
					titleBar.setVisibility(View.VISIBLE);
				}
				controlsLayout.setOnClickListener(controlsClickListener);
				controlsLayout.setOnTouchListener(controlsTouchListener);
				break;
			case CONTROLER_DISABLE:
				controlsLayout.setVisibility(View.GONE);
				break;
			case CONTROLER_OUT_ENABLE:
				// Stores 0 instead of 3, so a later show falls through to the default branch.
				this.controlsMode = 0;
				controlsLayout.setVisibility(View.VISIBLE);
				playButton.setVisibility(View.GONE);
				titleBar.setVisibility(View.GONE);
				controlsBar.setVisibility(View.GONE);
				titleBar.setVisibility(View.GONE);
				controlsLayout.setOnTouchListener(null);
				break;
			// Mode 0 makes the bar INVISIBLE rather than GONE, so it keeps its layout space. With
			// the touch listener removed, drag gestures are ignored while clicks still reach
			// controlsClickListener.
			default:
				controlsLayout.setVisibility(View.VISIBLE);
				controlsBar.setVisibility(View.INVISIBLE);
				playButton.setVisibility(View.GONE);
				titleBar.setVisibility(View.GONE);
				controlsLayout.setOnClickListener(controlsClickListener);
				controlsLayout.setOnTouchListener(null);
				break;
			}
			uiHandler.removeMessages(HIDE_CONTROLER);
			uiHandler.sendEmptyMessageDelayed(HIDE_CONTROLER, 3000);
		}
	
	}
	
	/**
	 * Clamps a percentage to 0..100 and applies it to this window only, as screenBrightness on a
	 * 0..1 scale; the system setting is left untouched. Example: 150 becomes 100 and 1.0, and -5
	 * becomes 0 and 0.0.
	 */
	public void setScreenBrightness(int iscreenBrightness) {
		if (iscreenBrightness < 0) {
			iscreenBrightness = 0;
		}
		if (iscreenBrightness > 100) {
			iscreenBrightness = 100;
		}
		if (this != null) {
			WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
			float f = 1f * iscreenBrightness / 100f;
			layoutParams.screenBrightness = f;
			getWindow().setAttributes(layoutParams);
			currentBrightness = iscreenBrightness;
		}
		
	}

	/**
	 * Needs the views from initViews. ScreenHelper is created with this activity and is not kept
	 * in a field.
	 */
	public void initListeners() {
		// 播放按钮的交互事件。主要控制暂停和恢复播放
		PlayClickListener playListener = new PlayClickListener(this);
		playButton.setOnClickListener(playListener);

		backButton.setOnClickListener(new BackClickListener(this));
		
		new ScreenHelper(this);
		
		SeekListener seekListener = new SeekListener(this);
		mediaSeekBar.setOnSeekBarChangeListener(seekListener);
		
	}


	public void onVisibilityChanged(boolean view) {

	}
	
	
	
	// 控制层会调用的一些方法
	public int getMaxVolume() {
		// All volume calls use the music stream, so this maximum bounds the values getVolume
		// returns and setVolume should be given.
		return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	}
	
	public int getVolume() {
		return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	}
	// 设置音量
	public void setVolume(int progress) {
		// Flags 0 means the change shows no system volume panel.
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
	}

	// 获取当前播放进度
	public int getCurrentPosition() {
		return videoView.getCurrentPosition();
	}
	
	public int getDuration() {
		return videoView.getDuration();
	}
	
	/**
	 * Does nothing until the duration is known. A target inside the last five seconds is moved
	 * back five seconds rather than clamped. Example: with duration 60000, pos 58000 seeks to
	 * 53000, while pos 50000 seeks to 50000.
	 */
	public void seekTo(int pos)
	{
		if (getDuration() > 0) {
			if (pos > videoView.getDuration() - 5000) {
				videoView.seekTo(pos - 5000);
			}else {
				videoView.seekTo(pos);
			}
		}
	}
	
	public boolean isPlaying() {
		return videoView.isPlaying();
	}
	
	// 保存进度并停止播放。
	public void savePositionAndStop() {
		// Read before stopPlayback; onPrepared seeks back to this position and then clears it.
		// While a reload is still preparing, the position saved earlier is kept.
		if (stoppingFlag == 0) {
			savedSeekPosition = videoView.getCurrentPosition();
		}
		// Set before stopping so that a completion callback caused by the stop does not close the
		// screen.
		stoppingFlag = 1;
		// 停止播放可能会抛出异常
		try{
			videoView.stopPlayback();
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	final void reportVideo(String title, String videoUrl)
	{
		// Passes the video together with the cover image and source name taken from the intent.
		ShareLauncher.launch(videoUrl, title, coverImage, sourceName);
	}
	
	// 视频播放标题更新
	public void updateVideoInfo(String title, String videoUrl , String cookie)
	{
		// Posted to the UI thread so it can be called from any thread. The cookie is passed as the
		// third argument, and onCreate always passes the empty referer there.
		runOnUiThread(new TitleUpdateRunnable(this, cookie, videoUrl, title));
	}
	
	
	public void restartPlayback(){
		// Does nothing while videoPath is empty, so a resume before any address has been set does
		// not reload.
		if (videoPath.length() > 0) {
			reloadVideo();
		}
	}
	
	final void reloadVideo()
	{
		stoppingFlag = 1;
		try {
			stoppingFlag = 1;
			videoView.stopPlayback();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The load runs 300 ms later through PlaybackHandler; onDestroy removes a request that is
		// still pending.
		playerHandler.sendEmptyMessageDelayed(0, 300);
	}
	
	// 继续播放。
	public void playVideo() {
		// Returns early when already playing, so the icon is left as is. The button shows the
		// pause icon while playing and the play icon while paused.
		if (this.videoView.isPlaying()) {
			return;
		}
		this.playButton.setBackgroundResource(R.drawable.icon_player_pause_normal);
		videoView.start();
	}
	
	// 暂停播放。
	public void pauseVideo() {
		if (this.videoView.isPlaying()) {
			this.playButton.setBackgroundResource(R.drawable.icon_player_play_normal);
			videoView.pause();
		}
	}
	
	// 播放界面使用的播放控件
	VideoView videoView;
	
	// 管理音量的
	AudioManager audioManager;

	/**
	 * Takes milliseconds and leaves out the hour field when it is zero. Example: 3725000 is 3725
	 * s, giving 01:02:05; 65000 gives 01:05.
	 */
	final String formatTime(int timestamp) {
		int currentSecond = (int)(timestamp / 1000);	// 秒数
		int hour = currentSecond / 3600;				// 时
		int minute = (currentSecond % 3600) / 60;		// 分
		int second = currentSecond % 60;				// 秒
		if (hour != 0) {
			return String.format("%02d:%02d:%02d", hour, minute, second);
		} else {
			return String.format("%02d:%02d", minute, second);
		}
	}
	

	private PlaybackHandler playerHandler;

	@Override
	protected void onDestroy() {

		ActivityTracker.getInstance().remove(sessionId);
		if (videoView != null) {
			try {
				videoView.stopPlayback();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Cancels pending reloads and progress ticks before the thread stops, so none run after
		// the screen is destroyed.
		playerHandler.removeMessages(0);
		progressHandler.removeMessages(progressFlag);
		eventThread.quit();
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("Bofang");
		MobclickAgent.onResume(this);
		if (wakeLock == null) {
			acquireWakeLock();
		}
		// 从暂停返回时重新加载视频
		if (wasPaused) {
			restartPlayback();
		}
	}
	
	@Override
	protected void onPause() {
		// Every pause stops the player and keeps its position, so the matching resume has to
		// reload through restartPlayback.
		savePositionAndStop();
		releaseWakeLock();
		wasPaused = true;
		super.onPause();
		MobclickAgent.onPageEnd("Bofang");
		MobclickAgent.onPause(this);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		// Only the first key-down of a press closes the screen; auto-repeats from a held key go to
		// the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			savePositionAndStop();
			finish();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}
	
	@Override
	public void finish() {
		// finish can be reached from both the back key and completion; the null check in
		// releaseWakeLock keeps the lock from being released twice.
		releaseWakeLock();
		ActivityTracker.getInstance().remove(sessionId);
		super.finish();
		// Set after super.finish, so it records that finishing was requested, not that the
		// activity is gone.
		finishedFlag = 1;
	}
	
	@Override
	public void onConfigurationChanged(Configuration configuration) {
		super.onConfigurationChanged(configuration);
		if (rotateButton == null) {
			rotateButton = (Button)findViewById(R.id.hengshu);
		}
		// orientation becomes 1 for landscape and 0 for portrait, and the button icon follows. Any
		// other configuration value leaves both unchanged.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			orientation = 1;
			rotateButton.setBackgroundResource(R.drawable.video_rotate_land_btn_fg);
		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			orientation = 0;
			rotateButton.setBackgroundResource(R.drawable.video_rotate_protrait_btn_fg);
		}
	}

	private final static int progressFlag = 1;

	/**
	 * On message 0 it loads videoPath into the VideoView and shows the buffering state, which
	 * lasts until onPrepared or a buffering-end event sends EXIT_BUFFERING_MESSAGE.
	 */
	class PlaybackHandler extends Handler{
		public PlaybackHandler(Looper looper){
			
		}
		@Override
		public void handleMessage(Message msg){
			switch (msg.what){
			case startFlag:
				Map<String, String> headers = new HashMap<String, String>();
				if (cookie.length() > 0){
					headers.put("Cookie", cookie);
				}
				if ((userAgent != null) && (userAgent.length() > 0)){
					headers.put("User-Agent", userAgent);
				}
				
				videoView.setVideoURI(Uri.parse(videoPath), headers);
				playerState = PlayerState.PLAYER_PREPARING;
				// A delay of 0 queues the message behind any already pending on bufferingHandler
				// instead of running it at once.
				bufferingHandler.sendEmptyMessageDelayed(ENTER_BUFFERING_MESSAGE, 0);
				break;
				 default:
					 break;
			}
		}
	}
	
	// Player states
	private enum PlayerState {
		PLAYER_IDLE,
		PLAYER_PREPARING,
		PLAYER_PREPARED,
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		// A natural end closes the screen. Stops made for pause, back or reload set stoppingFlag
		// first and are ignored here.
		if (stoppingFlag == 0){
			finish();
		}
	}
	
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// Returning true marks the error as handled, so MediaPlayer does not go on to call
		// onCompletion and VideoView shows no error dialog. The buffering indicator is hidden and
		// the screen closes instead.
		bufferingHandler.sendEmptyMessageDelayed(EXIT_BUFFERING_MESSAGE, 0);
		finish();
		return true;
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		 // Buffering start and end only toggle the indicator through bufferingHandler; returning
		 // true marks every info event as handled.
		 switch (what) {
		 // 当开始缓冲阻塞时
		case MediaPlayer.MEDIA_INFO_BUFFERING_START:
			bufferingHandler.sendEmptyMessageDelayed(ENTER_BUFFERING_MESSAGE, 0);
			break;
			// 当缓冲阻塞完成时，即转入播放状态
		case MediaPlayer.MEDIA_INFO_BUFFERING_END:
			bufferingHandler.sendEmptyMessageDelayed(EXIT_BUFFERING_MESSAGE, 0);
			break;
		default:
			break;
		}
		return true;
	}

	// 准备完成时开始播放，并恢复之前保存的进度。
	@Override
	public void onPrepared(MediaPlayer mp) {
		this.mediaPlayer = mp;
		isPrepared = true;
		videoView.start();
		// Playback starts first and the seek follows. The saved position is cleared, so a later
		// prepare without a new save starts from the beginning.
		if (savedSeekPosition > 0) {
			videoView.seekTo(savedSeekPosition);
			savedSeekPosition = 0;
		}
		// From here on, a completion is the natural end of the video and closes the screen.
		stoppingFlag = 0;
		bufferingHandler.sendEmptyMessageDelayed(EXIT_BUFFERING_MESSAGE, 0);
		
	}

	MediaPlayer mediaPlayer;

	
}
