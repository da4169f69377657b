package com.ralsatra;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.util.DensityUtil;
import com.lormemex.zsq.net.lei.LoginHelper;
import com.lormemex.zsq.net.lei.LoginState;
import com.lormemex.zsq.net.lei.ServerCallback;
import com.lormemex.zsq.net.lei.SmsCodeRequest;
import com.lormemex.zsqdlb.util.PrefsUtil;

/**
 * Login screen: logs in with phone and password against the app's server and fills LoginState.
 * It leads on to registration (Dengluyaoqing, forwarding the invite "code", request 602) and to
 * the forgotten-password step (SMS, then Dengluzuihou in mode 101). Both take the phone typed here
 * through zhucepeizhi/shouji.
 */
public class Denglu extends Activity implements LoginHelper.Callback {
	EditText shouji;
	EditText mima;
	TextView queren;
	LoadingDialog mDialog;
	LoginHelper api;
	String code = "";
	String tpaqpqyiiy = "";

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityTracker.getInstance().remove(tpaqpqyiiy);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		tpaqpqyiiy = "Denglu" + ActivityTracker.getInstance().counter;
		ActivityTracker.getInstance().add(tpaqpqyiiy, this);
		setContentView(R.layout.denglu);
		ViewUtils.applyStatusBar(this, new View[] {findViewById(R.id.chenjin)});
		if (getIntent().getStringExtra("code") != null) {
			code = getIntent().getStringExtra("code");
		}
		api = new LoginHelper(this);
		mDialog = new LoadingDialog(this);
		mDialog.setMessage("");
		ImageView fanhui = findViewById(R.id.fanhui);
		fanhui.setColorFilter(Color.parseColor("#777777"));
		fanhui.setOnClickListener(new BackClickListener2(this));
		shouji = findViewById(R.id.denglu_shouji);
		shouji.setText(PrefsUtil.getString("zhucepeizhi", "shouji", ""));
		mima = findViewById(R.id.denglu_mima);
		queren = findViewById(R.id.denglu_queren);
		queren.setBackgroundDrawable(RoundDrawableFactory.create(DensityUtil.dp2px(20), ContextCompat.getColor(this, R.color.app_queren), ContextCompat.getColor(this, R.color.app_queren), -2));
		queren.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				login();
			}
		});
		findViewById(R.id.denglu_zhuce).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				register();
			}
		});
		findViewById(R.id.denglu_wangji).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				forgotPassword();
			}
		});
	}

	/** The phone typed, kept for the next steps; null (with a message) unless it has 11 digits. */
	String checkedPhone() {
		String phone = shouji.getText().toString().trim();
		if (!phone.matches("1\\d{10}")) {
			DensityUtil.showMessage("请输入正确的手机号", shouji);
			return null;
		}
		PrefsUtil.putString("zhucepeizhi", "shouji", phone);
		return phone;
	}

	void login() {
		String phone = checkedPhone();
		if (phone == null) {
			return;
		}
		if (mima.getText().length() < 6) {
			DensityUtil.showMessage("请输入不少于6位的密码", mima);
			return;
		}
		mDialog.show();
		api.login(phone, mima.getText().toString());
	}

	void register() {
		if (checkedPhone() == null) {
			return;
		}
		Intent intent = new Intent(this, Dengluyaoqing.class);
		intent.putExtra("code", code);
		startActivityForResult(intent, 602);
	}

	void forgotPassword() {
		String phone = checkedPhone();
		if (phone == null) {
			return;
		}
		mDialog.show();
		new SmsCodeRequest(2, phone, new ServerCallback() {
			@Override
			public void onSuccess(String response) {
				mDialog.dismiss();
				startActivityForResult(new Intent(Denglu.this, Dengluzuihou.class).putExtra("wangji", 101), 602);
			}

			@Override
			public void onFailed(Throwable error) {
				mDialog.dismiss();
				DensityUtil.showMessage(error.getMessage(), shouji);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 2 ends registration (logged in) or the password reset (log in with the new one).
		if (requestCode == 602 && LoginState.isLoggedIn()) {
			setResult(2);
			finish();
		}
	}

	@Override
	public void onLoginSuccess(String message) {
		mDialog.dismiss();
		setResult(2);
		finish();
	}

	@Override
	public void onLoginFailed(String message) {
		mDialog.dismiss();
		DensityUtil.showMessage(message, mima);
	}

	@Override
	public void onUnbindSuccess(String message) {
	}

	@Override
	public void onUnbindFailed(String message) {
	}
}
