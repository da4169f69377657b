/*
 * Register-only variant of Dengluzuihou on the same layout: the button always reads register, and
 * isFormValid always needs a matching password pair. A missing extras bundle finishes the activity
 * at once. When "leixng" is 112, the password block is hidden and both password strings are preset
 * to the same six-digit value, so validation depends only on the code length. onCreate starts the
 * countdown on mhandler with message 99, as Dengluzuihou does.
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
import com.lormemex.zsqdlb.util.PrefsUtil;

public class Dengluzuihou2 extends Activity implements LoginHelper.Callback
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
	LoadingDialog mDialog;
	LoginHelper api;
	/**
	 * Registration type from "leixng"; 112 selects the preset-password mode in bindViews.
	 */
	int zhuche=0;
	int wangji=0;
	String tpaqpqyiiy="";
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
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
		tpaqpqyiiy = "Dengluzuihou2" + ActivityTracker.getInstance().counter;
		ActivityTracker.getInstance().add(tpaqpqyiiy, this);
		setContentView(R.layout.zhuye_zhuce_zuihou);
		//沉浸
		ViewUtils.applyStatusBar(this, new View[] {findViewById(R.id.chenjin)});
		try
		{
			// Only a missing extras bundle throws here; a missing key just yields 0.
			zhuche = getIntent().getExtras().getInt("leixng");
		}
		catch (Exception e)
		{
			e.printStackTrace();
			finish();
			// Returning stops the rest of onCreate from binding views on an activity that is
			// already finishing.
			return;
		}
		api = new LoginHelper(this);
		ViewUtils zysololey = new ViewUtils(Dengluzuihou2.this);
		zysololey.setStatusBarTintEnabled(true);
		zysololey.setStatusBarTintColor(Color.parseColor("#00000000"));
		zysololey.setViewTintColor(Color.parseColor("#00000000"), findViewById(R.id.chenjin));
		ImageView fanhui = findViewById(R.id.fanhui);
		fanhui.setColorFilter(Color.parseColor("#777777"));
		fanhui.setOnClickListener(new BackClickListener4(this));

		try
		{
			// A missing key yields 0, which no branch in bindViews checks except the default.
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
		// Resets the count and removes any pending message 99 so only one countdown runs; the
		// first tick is after 50 ms.
		mshengyu=60;
		mhandler.removeMessages(99);
		mhandler.sendEmptyMessageDelayed(99, 50);
	}
	private void bindViews() {
		shoujihao = findViewById(R.id.yaoqing_shouji);
		shoujihao.setText("验证码已发送至"+PrefsUtil.getString("zhucepeizhi","shouji",""));
		yanzeing = findViewById(R.id.yaoqing_yaoqingma);
		chognxin = findViewById(R.id.yaoqing_chongxin);
		chognxin.setOnClickListener(new ResendClickListener2(this));
		yanzeing.addTextChangedListener(new CodeTextWatcher2(this));
		memgtwx1 = findViewById(R.id.yaoqing_text1);
		queding1 = findViewById(R.id.yaoqing_qingchu1);
		queding1.setOnClickListener(new ClearPhoneClickListener2(this));
		gkf = findViewById(R.id.yaoqing_mima1);
		gkf.setOnClickListener(new ShowPasswordClickListener2(this));
		memgtwx1.addTextChangedListener(new PhoneTextWatcher2(this));

		memgtwx2 = findViewById(R.id.yaoqing_text2);
		queding2 = findViewById(R.id.yaoqing_qingchu2);
		queding2.setOnClickListener(new ClearNewPasswordClickListener2(this));
		gkf2 = findViewById(R.id.yaoqing_mima2);
		gkf2.setOnClickListener(new ShowNewPasswordClickListener2(this));
		memgtwx2.addTextChangedListener(new NewPasswordTextWatcher2(this));
		quren = findViewById(R.id.yaoqing_quren);
		quren.setOnClickListener(new RegisterSubmitClickListener(this));



		quren.setText("注册");

		quren.setBackgroundDrawable(RoundDrawableFactory.create(DensityUtil.dp2px(20),ContextCompat.getColor(this, R.color.app_queren_jia), ContextCompat.getColor(this, R.color.app_queren_jia), -2));
		// With type 112 both password fields are hidden and preset to equal six-character values,
		// so isFormValid passes on the password checks.
		if (zhuche == 112)
		{
			findViewById(R.id.yaoqing_fenge1).setVisibility(View.GONE);
			memgtwx1str = "123456";
			memgtwx2str = "123456";
		}
		else
		{
			findViewById(R.id.yaoqing_fenge1).setVisibility(View.VISIBLE);
		}
		// Runs after the type check, so mode 102 hides the block even when type is not 112.
		if (wangji == 102)
		{

			findViewById(R.id.yaoqing_fenge1).setVisibility(View.GONE);
		}
	}

	int mshengyu=60;
	Handler mhandler = new CountdownHandler2(this);

	/**
	 * True when resending is allowed; the countdown start in onCreate relies on it.
	 */
	boolean bSendSms = true;
	boolean bShoujiBtn = false;
	boolean bYanzeingBtn = false;

	protected void refreshSubmitState() {
		// Valid forms get the app_queren colour, invalid ones app_queren_jia.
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

	String shoujua = "";
	String memgtwx1str = "";
	String memgtwx2str = "";
	boolean bSubmit = false;
	/**
	 * Unlike Dengluzuihou there are no mode exemptions: type 112 with code "1234" passes via the
	 * preset passwords, while an empty password pair fails.
	 */
	public boolean isFormValid() {
		boolean b = true;

		if (shoujua.length() < 4)
		{
			b = false;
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


	/**
	 * Login callbacks are ignored here.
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
		// Same result code 3 that Dengluyaoqing forwards to its caller for request 602.
		setResult(3);
		finish();
	}

	@Override
	public void onUnbindFailed(String message) {

		DensityUtil.showMessage(message, yanzeing);
	}
}
