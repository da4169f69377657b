/*
 * Invite-code entry screen. onCreate settles a fallback code from the "code" extra or the saved
 * preference, then checkClipboardInvite looks for a code on the clipboard. If it finds none,
 * fetchInvite either resolves the fallback through queryInviteByLink or asks OpenInstall for
 * install data. Every lookup shows the loading dialog and hands the code to an InviteCodeRequest
 * whose callback holds this activity. The OpenInstall path arms a five-second message on ueoquq,
 * and the install callback cancels it; the timeout or an empty install result dismisses the dialog
 * and reveals dbj. A QR scan result (request iyem_k) puts the scanned code into shuru.
 */
package com.ralsatra;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.util.DensityUtil;
import com.lormemex.zsq.net.lei.InviteCodeRequest;
import com.lormemex.zsqdlb.util.PrefsUtil;
import com.lormemex.zsqdlb.util.StringUtils;
import com.lormemex.zsqdlb.util.TimeUtil;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.lang.ref.WeakReference;

public class Dengluyaoqing extends Activity
{ private int iyem_k=111;
	EditText shuru;

	ImageView touxiang;
	TextView mingcheng;
	TextView quren;
	LoadingDialog mDialog;
	View dbj;
	/**
	 * Fallback invite code from the intent or preferences; fetchInvite uses it only when it is
	 * longer than five characters.
	 */
	String iitubchengjim="";
	LinearLayout xaingqing;
	PermissionHelper2 mPermissionHelper;
	/**
	 * Key under which ActivityTracker registers this instance; it is removed again in both finish
	 * and onDestroy.
	 */
	String tpaqpqyiiy="";
	int zhogsogasdy=0;
	/**
	 * Holds the activity only through a WeakReference, so an install result arriving after the
	 * activity is collected finds null and does nothing.
	 */
	AppInstallAdapter eqjjieuq=new InstallCallbackListener(this);
	String yiyuedx="";
	String yquqyx="";
	/**
	 * Timeout handler for the OpenInstall wait: fetchInvite posts message 0 and
	 * InstallCallbackListener removes it.
	 */
	Handler ueoquq=new InstallTimeoutHandler(this);
	boolean tyueqwxs=false;
	Handler weqyxpqwy=new UnusedMessageHandler(this);
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		ActivityTracker.getInstance().remove(tpaqpqyiiy);
		// Drops this activity's reference to the install listener; the listener itself holds the
		// activity only weakly.
		eqjjieuq=null;
	}
	@Override
	public void finish()
	{
		super.finish();
		ActivityTracker.getInstance().remove(tpaqpqyiiy);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Key is class name plus the tracker counter, e.g. counter 3 gives "Dengluyaoqing3".
		tpaqpqyiiy = "Dengluyaoqing" + ActivityTracker.getInstance().counter;
		ActivityTracker.getInstance().add(tpaqpqyiiy, this);
		setContentView(R.layout.zhuye_zhuce_yaoqing);

		ViewUtils.applyStatusBar(this, new View[] {findViewById(R.id.chenjin)});
		dbj = findViewById(R.id.dbj);
		// dbj stays INVISIBLE until the timeout or an empty install result shows it;
		// onActivityResult reads this visibility to decide whether to finish.
		dbj.setVisibility(View.INVISIBLE);
		// Must exist before checkClipboardInvite runs, because both query methods call
		// mDialog.show().
		mDialog = new LoadingDialog(this);
		try
		{
			// A missing extras bundle throws here and lands in the catch; a missing key returns
			// null. Both fall back to the saved code.
			iitubchengjim = getIntent().getExtras().getString("code");
			if (iitubchengjim == null)
			{
				iitubchengjim = loadSavedInviteCode();
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
			iitubchengjim = loadSavedInviteCode();
		}

		// An empty extra also falls back; if the saved code is empty too, the value stays empty
		// and fetchInvite takes the OpenInstall path.
		if (iitubchengjim.length() == 0)
		{
			iitubchengjim = loadSavedInviteCode();
		}

		// 沉浸式状态栏
		ViewUtils zysololey = new ViewUtils(Dengluyaoqing.this);
		zysololey.setStatusBarTintEnabled(true);
		zysololey.setStatusBarTintColor(Color.parseColor("#00000000"));
		zysololey.setViewTintColor(Color.parseColor("#00000000"), findViewById(R.id.chenjin));

		ImageView fanhui = findViewById(R.id.fanhui);
		fanhui.setColorFilter(Color.parseColor("#777777"));
		fanhui.setOnClickListener(new BackClickListener2(this));

		mDialog.setMessage("");
		bindViews();
		// Clears the "mima" entry of "zhucepeizhi" each time this screen opens.
		PrefsUtil.putString("zhucepeizhi", "mima", "");
		checkClipboardInvite();
	}
	/**
	 * Exactly six clipboard characters are queried as-is. Longer text containing "邀请码：" is cut to
	 * the first six characters after that marker, e.g. "邀请码：AB12CD 快来" queries "AB12CD". Anything
	 * else, including text under six characters, goes to fetchInvite.
	 */
	public void checkClipboardInvite() {
		String s = DensityUtil.getClipboardText();
		if (s.length() >= 6) {
			if (s.length() == 6
					) {
				queryInviteCode(s);
			}
			else
			{
				if (s.contains("邀请码：")) {
					String s2 = StringUtils.substringAfter(s,"邀请码：");
					if (s2.length() >= 6) {
						queryInviteCode(StringUtils.substring(s2,0,6));
					}else
					{
						fetchInvite();
					}
				}
				else
				{
					fetchInvite();
				}
			}
		} else {
			fetchInvite();
		}



	}

	/**
	 * Any code of six or more characters is resolved as a link. Shorter codes, including the empty
	 * default, wait on OpenInstall.
	 */
	public void fetchInvite() {
		if (iitubchengjim.length() > 5) {
			queryInviteByLink(iitubchengjim);
		} else {
			// The timeout is armed before asking OpenInstall, so dbj is still revealed after 5000
			// ms if no install callback ever arrives.
			ueoquq.sendEmptyMessageDelayed(0, 5000);
			OpenInstall.getInstall(eqjjieuq);

		}
	}

	/**
	 * Receives OpenInstall's install data and either resolves it as an invite link or reveals the
	 * manual entry view.
	 */
	static class InstallCallbackListener extends AppInstallAdapter {
		private final WeakReference<Dengluyaoqing> mActivityRef;

		InstallCallbackListener(Dengluyaoqing dengluyaoqing) {
			this.mActivityRef = new WeakReference<>(dengluyaoqing);
		}

		@Override
		public void onInstall(AppData appData) {
			String data = appData.getData();
			Dengluyaoqing dengluyaoqing = this.mActivityRef.get();
			if (dengluyaoqing != null) {
				// Cancels the pending timeout so it cannot dismiss the dialog while the link
				// lookup below is running.
				dengluyaoqing.ueoquq.removeMessages(0);
				if (data != null && !data.isEmpty()) {
					dengluyaoqing.queryInviteByLink(data);
				} else {
					dengluyaoqing.mDialog.dismiss();
					dengluyaoqing.dbj.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * Fires after fetchInvite's five-second delay; it ignores msg.what and only acts if the
	 * activity is still reachable.
	 */
	static class InstallTimeoutHandler extends Handler {
		private final WeakReference<Dengluyaoqing> mActivityRef2;

		InstallTimeoutHandler(Dengluyaoqing weakActivity) {
			mActivityRef2 = new WeakReference<>(weakActivity);
		}

		@Override
		public void handleMessage(android.os.Message msg) {
			Dengluyaoqing dengluyaoqing =   mActivityRef2.get();
			if (dengluyaoqing != null) {
				dengluyaoqing.mDialog.dismiss();
				dengluyaoqing.dbj.setVisibility(View.VISIBLE);
			}

		}
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// For request 602, results 2 and 3 are passed on to this screen's caller before finishing.
		// Any other result finishes only while dbj is still hidden.
		if (requestCode == 602) {

			if (resultCode == 2) {
				setResult(2);
				finish();
			}
			if (resultCode == 3) {
				setResult(3);
				finish();
			}
			if (dbj.getVisibility() == View.INVISIBLE) {
				finish();
			}

		}

		if(requestCode== 12345){
			// mPermissionHelper is assigned only in requestCameraPermission.
			mPermissionHelper.onActivityResult(requestCode,resultCode,data);
		}
		if (requestCode == iyem_k) {
			if (resultCode ==RESULT_OK) {
				if (data != null) {
					// The scanned text is parsed as a URI, and its "invitestr" query parameter is
					// used when longer than five characters, e.g. text ending in
					// "?invitestr=AB12CD" fills "AB12CD". A missing parameter gives null, the
					// length call throws, and the catch shows the same message.
					String sccyqiidoa = data.getStringExtra("codedContent");
					try {
						Uri uri = Uri.parse(
								sccyqiidoa);
						String aaa = uri.getQueryParameter("invitestr");

						if (aaa.length() > 5) {
							shuru.setText(aaa);
						} else {
							DensityUtil.showMessage("未扫描到邀请码", shuru);
						}
					} catch (Exception ee) {
						ee.printStackTrace();
						DensityUtil.showMessage("未扫描到邀请码", shuru);
					}
				}
			}
		}

	}
	public boolean hasNoLightSensor(){
		// Obtain a Sensor of the type TYPE_LIGHT if one is available
		SensorManager  sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		// True when the device reports no default light sensor.
		return (sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT)==null);
	}

	private void bindViews() {
		shuru = findViewById(R.id.yaoqing_text);
		xaingqing = findViewById(R.id.yaoqing_xiangqing);
		touxiang = findViewById(R.id.yaoqing_xiangqing_img);
		mingcheng = findViewById(R.id.yaoqing_xiangqing_name);
		quren = findViewById(R.id.yaoqing_quren);
		View xiaoalogon=findViewById(R.id.yaoqing_sao);
		xiaoalogon.setOnClickListener(new ScanClickListener(this));

		// 早于该时间戳时隐藏扫码入口
		if(TimeUtil.currentSeconds() <1547395200)
		{xiaoalogon.setVisibility(View.GONE);}
		// Independently of the time check, the scan entry is also hidden when the build
		// fingerprint contains "Meizu" or no light sensor exists; nothing here makes it visible
		// again.
		if(Build.FINGERPRINT.contains("Meizu") ||hasNoLightSensor()  )
		{xiaoalogon.setVisibility(View.GONE);}


		quren.setOnClickListener(new InviteConfirmClickListener(this));

		// The details panel starts hidden and the confirm button starts in the app_queren_jia
		// colour with a prompt text.
		xaingqing.setVisibility(View.GONE);
		quren.setText("请输入正确邀请码");
		quren.setBackgroundDrawable(RoundDrawableFactory.create(DensityUtil.dp2px(20),ContextCompat.getColor(this, R.color.app_queren_jia), ContextCompat.getColor(this, R.color.app_queren_jia), -2));
		shuru.addTextChangedListener(new InviteTextWatcher(this));
	}



	@TargetApi(Build.VERSION_CODES.M)
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		mPermissionHelper.onRequestPermissionsResult(requestCode,permissions,grantResults);
	}
	/**
	 * A new helper and listener are built on every call. Below Android M, permissions are granted
	 * at install, so the scanner starts directly; otherwise it starts only if already granted,
	 * else permissions are requested.
	 */
	final void requestCameraPermission() {
		mPermissionHelper = new PermissionHelper2(this);
		mPermissionHelper.setOnApplyPermissionListener(new PermissionGrantedListener(this));
		if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			startCapture();
		}else {
			if (mPermissionHelper.isAllRequestedPermissionGranted()) {
				startCapture();
			} else {
				mPermissionHelper.applyPermissions();

			}
		}
	}

	public void startCapture() {
		Intent intent =new Intent(this, CaptureActivity.class);

		startActivityForResult(intent,
				iyem_k);
	}

	/**
	 * Writes the key that loadSavedInviteCode reads; both are static, so Dengluyaoqing2 shares the
	 * same stored code.
	 */
	public static void saveInviteCode(String yaoqing) {
		PrefsUtil.putString("peizhi", "bcdyaoqingma",yaoqing);
	}

	public static String loadSavedInviteCode() {
		return PrefsUtil.getString("peizhi", "bcdyaoqingma", "");
	}
	/**
	 * Shows the dialog before the request; the two query methods differ only in the callback class
	 * passed.
	 */
	public void queryInviteCode(String code) {
		mDialog.show();
		new InviteCodeRequest(code,new InviteQueryCallback(this));
	}

	public void queryInviteByLink(String path) {
		mDialog.show();
		new InviteCodeRequest(path,new InviteLinkCallback(this));
	}
	
}
