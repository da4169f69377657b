/*
 * Final SMS-code step, whose mode comes from the "wangji" extra. Modes 103 and 102 show unbind
 * labels and hide yaoqing_fenge1, 101 shows change-password, and anything else shows register.
 * onCreate starts a 60-second countdown on mhandler that keeps bSendSms false until it expires.
 * isFormValid checks shoujua, memgtwx1str and memgtwx2str, and refreshSubmitState recolours the
 * confirm button from it. requestSmsCode and submitBinding send those fields with the phone number
 * stored under "zhucepeizhi".
 */
package com.ralsatra;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.util.DensityUtil;
import com.lormemex.zsq.net.lei.LoginHelper;
import com.lormemex.zsq.net.lei.RegisterRequest;
import com.lormemex.zsq.net.lei.ResetPasswordRequest;
import com.lormemex.zsqdlb.util.PrefsUtil;

public class Dengluzuihou extends Activity implements LoginHelper.Callback
{
	TextView shoujihao;
	EditText yanzeing;
	TextView chognxin;
	EditText memgtwx1;
	ImageView queding1;
	ImageView gkf;
	EditText memgtwx2;
	ImageView queding2;
	ImageView gkf2;
	TextView quren;
	TextView bioati2;
	LoadingDialog mDialog;
	LoginHelper api;
	/**
	 * Screen mode: 103 and 102 unbind, 101 password change, anything else register.
	 */
	int wangji=0;
	String tpaqpqyiiy="";
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// The tracker key is removed here and in finish.
		ActivityTracker.getInstance().remove(tpaqpqyiiy);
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
		tpaqpqyiiy = "Dengluzuihou" + ActivityTracker.getInstance().counter;
		ActivityTracker.getInstance().add(tpaqpqyiiy, this);
		setContentView(R.layout.zhuye_zhuce_zuihou);
		//沉浸
		ViewUtils.applyStatusBar(this, new View[] {findViewById(R.id.chenjin)});
		api = new LoginHelper(this);

		ImageView fanhui = findViewById(R.id.fanhui);
		fanhui.setColorFilter(Color.parseColor("#777777"));
		fanhui.setOnClickListener(new BackClickListener3(this));


		try
		{
			// A missing bundle throws and is caught; a missing key yields 0. Either way the screen
			// runs in register mode.
			wangji = getIntent().getExtras().getInt("wangji");

		}
		catch (Exception e)
		{
			e.printStackTrace();
			wangji=0;

		}

		mDialog = new LoadingDialog(this);
		mDialog.setMessage("");
		bindViews();
		// Resetting the count and removing any pending message 99 first keeps two countdowns from
		// running at once; the first tick comes after 50 ms.
		mshengyu=60;
		mhandler.removeMessages(99);
		mhandler.sendEmptyMessageDelayed(99, 50);
	}
	private void bindViews() {
		shoujihao = findViewById(R.id.yaoqing_shouji);
		// The number shown is the "shouji" entry stored under "zhucepeizhi".
		shoujihao.setText("验证码已发送至"+PrefsUtil.getString("zhucepeizhi","shouji",""));
		yanzeing = findViewById(R.id.yaoqing_yaoqingma);
		chognxin = findViewById(R.id.yaoqing_chongxin);
		bioati2 = findViewById(R.id.bioati2);
		chognxin.setOnClickListener(new ResendClickListener(this));
		yanzeing.addTextChangedListener(new CodeTextWatcher(this));
		memgtwx1 = findViewById(R.id.yaoqing_text1);
		queding1 = findViewById(R.id.yaoqing_qingchu1);
		queding1.setOnClickListener(new ClearPhoneClickListener(this));
		gkf = findViewById(R.id.yaoqing_mima1);
		gkf.setOnClickListener(new ShowPasswordClickListener(this));
		memgtwx1.addTextChangedListener(new PhoneTextWatcher(this));

		memgtwx2 = findViewById(R.id.yaoqing_text2);
		queding2 = findViewById(R.id.yaoqing_qingchu2);
		queding2.setOnClickListener(new ClearNewPasswordClickListener(this));
		gkf2 = findViewById(R.id.yaoqing_mima2);
		gkf2.setOnClickListener(new ShowNewPasswordClickListener(this));
		memgtwx2.addTextChangedListener(new NewPasswordTextWatcher(this));
		quren = findViewById(R.id.yaoqing_quren);
		quren.setOnClickListener(new BindSubmitClickListener(this));
		// Both unbind modes hide the yaoqing_fenge1 block; isFormValid then asks only for the
		// code.
		if (wangji == 103)
		{
			quren.setText("解除绑定支付宝");
			bioati2.setText("请输入短信验证码");
			findViewById(R.id.yaoqing_fenge1).setVisibility(View.GONE);
			
		}
		else if (wangji == 102)
		{

			quren.setText("解除绑定微信");
			bioati2.setText("请输入短信验证码");
			findViewById(R.id.yaoqing_fenge1).setVisibility(View.GONE);
		}
		else if (wangji == 101)
		{
			quren.setText("修改密码");
		}
		else
		{
			quren.setText("注册");
		}

		quren.setBackgroundDrawable(RoundDrawableFactory.create(DensityUtil.dp2px(20),ContextCompat.getColor(this, R.color.app_queren_jia), ContextCompat.getColor(this, R.color.app_queren_jia), -2));
	}

	/**
	 * Seconds left before a resend is allowed; CountdownHandler decrements it once per tick.
	 */
	int mshengyu=60;
	Handler mhandler = new CountdownHandler(this);

	/**
	 * True when resending is allowed; the countdown holds it false while mshengyu is above zero.
	 */
	boolean bSendSms = true;
	public void requestSmsCode() {
		// Sends the stored phone number, the entered code (shoujua) and the first password field's
		// text.
		new ResetPasswordRequest(PrefsUtil.getString("zhucepeizhi","shouji",""),shoujua,memgtwx1str,new SmsCodeCallback(this));
	}
	public void submitBinding() {
		// Arguments in order: stored phone, stored "yaoping" value, first password text, entered
		// code.
		new RegisterRequest(
			PrefsUtil.getString("zhucepeizhi","shouji",""),
			PrefsUtil.getString("zhucepeizhi","yaoping",""),
			memgtwx1str,
			shoujua,
					new BindCallback(this));
	}

	
	/**
	 * Login callbacks are ignored on this screen.
	 */
	@Override
	public void onLoginSuccess(String message)
	{

	}

	@Override
	public void onLoginFailed(String message)
	{

	}

	@Override
	public void onUnbindSuccess(String message) {

		DensityUtil.showMessage("解绑成功", yanzeing);
		// Result code 3 matches one that Dengluyaoqing passes on to its own caller for request
		// 602.
		setResult(3);
		finish();
	}

	@Override
	public void onUnbindFailed(String message) {

		DensityUtil.showMessage(message, yanzeing);
	}
	protected void refreshSubmitState() {
		// Only the button colour changes here: app_queren when the form is valid, app_queren_jia
		// otherwise.
		bSubmit = isFormValid();

		if (bSubmit == true)
		{
			quren.setBackgroundDrawable(RoundDrawableFactory.create(DensityUtil.dp2px(20),ContextCompat.getColor(this, R.color.app_queren), ContextCompat.getColor(this, R.color.app_queren), -2));
		}
		else
		{
			quren.setBackgroundDrawable(RoundDrawableFactory.create(DensityUtil.dp2px(20),ContextCompat.getColor(this, R.color.app_queren_jia), ContextCompat.getColor(this, R.color.app_queren_jia), -2));
		}
	}

	// ── 校验 ──
	boolean bShoujiBtn = false;
	boolean bYanzeingBtn = false;
	String shoujua = "";
	String memgtwx1str = "";
	String memgtwx2str = "";
	boolean bSubmit = false;
	/**
	 * The code needs at least four characters. Unbind modes need nothing more. Other modes need
	 * both passwords of six or more characters and equal, e.g. "1234", "abcdef", "abcdeg" fails on
	 * the mismatch.
	 */
	public boolean isFormValid() {
		boolean b = true;

		if (shoujua.length() < 4)
		{
			b = false;
		}
		else if (wangji == 103)
		{
		}
		else if (wangji == 102)
		{
		}
		else
		{
			if (memgtwx1str.length() < 6 || memgtwx2str.length() < 6)
			{
				b = false;
			}
			else if (!memgtwx2str.equals(memgtwx1str))
			{
				b = false;
			}
		}
		return b;

	}

	/** Resend countdown (message 99, once a second). */
	static class CountdownHandler extends Handler {
		/**
		 * Weak reference so pending ticks do not keep a destroyed activity alive.
		 */
		private final java.lang.ref.WeakReference<Dengluzuihou> ref;

		CountdownHandler(Dengluzuihou host) {
			ref = new java.lang.ref.WeakReference<>(host);
		}

		@Override
		public void handleMessage(android.os.Message msg) {
			Dengluzuihou host = ref.get();
			// Stops when the activity is gone or the message is not 99, which also ends the chain
			// of reposted ticks.
			if (host == null || msg.what != 99) {
				return;
			}
			// The count is shown before it is decremented: starting at 60, the ticks show 60 down
			// to 1. The next tick sees 0, shows "重新发送" and allows sending again.
			if (host.mshengyu > 0) {
				host.chognxin.setText(host.mshengyu + "秒后重新发送");
				host.mshengyu--;
				host.bSendSms = false;
				sendEmptyMessageDelayed(99, 1000);
			} else {
				host.chognxin.setText("重新发送");
				host.bSendSms = true;
			}
		}
	}
}
