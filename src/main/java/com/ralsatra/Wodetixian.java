/*
 * Runs the withdrawal screen, which has two panels: an amount panel showing the balance and taking
 * a withdrawal amount, and a bind panel taking a real name, an Alipay account and an SMS code. The
 * apiClient Refresher loads the user data, and refreshBalance reads the withdrawable balance out
 * of its last response into balanceCash. Submitting an amount posts to the withdraw endpoint, and
 * binding posts to the bindAlipay endpoint. After each success the listeners reset and reload
 * apiClient. The nested listeners reach the activity's fields directly through their host
 * reference, so the activity is the only holder of state.
 */
package com.ralsatra;

import android.text.Editable;
import android.text.TextWatcher;
import com.lormemex.zsq.net.lei.ServerCallback;
import com.lormemex.zsq.net.lei.ServerRequest;
import com.lormemex.zsq.net.lei.SmsCodeRequest;
import org.json.JSONException;
import org.json.JSONObject;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.util.DensityUtil;
import com.lormemex.zsq.net.lei.LoginState;
import com.lormemex.zsq.net.lei.Refresher;
import com.lormemex.zsqdlb.util.IdGenerator;

import java.text.DecimalFormat;

public class Wodetixian extends AppCompatActivity {
	Refresher apiClient;
	DecimalFormat moneyFormat;
	TextView nameView;
	TextView accountView;
	TextView editAccountView;
	TextView withdrawAllView;
	TextView balanceView;
	TextView submitView;
	TextView settleHintView;
	EditText amountInput;
	LinearLayout mainLayout;
	LinearLayout bindContainer;
	LoadingDialog loadingDialog;
	View bindView;
	EditText nameInput;
	EditText alipayInput;
	EditText codeInput;
	TextView phoneView;
	TextView bindSubmitView;
	TextView sendCodeView;
	View nameErrorView;
	View alipayErrorView;
	View codeErrorView;
	String amountText = "";
	String nameText = "";
	String accountText = "";
	String codeText = "";
	/**
	 * Cleared by SendCodeClickListener before each SMS request, so further taps do nothing while
	 * it is false.
	 */
	boolean canSendCode = true;
	/**
	 * Set back to 60 on every send, just before countdownHandler gets its first message.
	 */
	int countdown = 60;
	Handler countdownHandler = new TimerHandler(this);
	/**
	 * The last balance parsed by refreshBalance, and the upper limit for a withdrawal amount. It
	 * keeps its previous value, starting at 0.0, whenever the response cannot be read.
	 */
	double balanceCash = 0.0d;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.wode_tixian);
		ViewUtils.applyStatusBar(this, new View[]{findViewById(R.id.chenjin)});
		ImageView imageView = (ImageView) findViewById(R.id.houtui);
		((TextView) findViewById(R.id.biaoti)).setTextColor(ContextCompat.getColor(this, R.color.fenggezhuse2));
		imageView.setColorFilter(ContextCompat.getColor(this, R.color.fenggezhuse2));
		imageView.setOnClickListener(new BackClickListener(this));
		this.loadingDialog = new LoadingDialog(this);
		this.nameView = (TextView) findViewById(R.id.name);
		this.accountView = (TextView) findViewById(R.id.zhanghao);
		this.editAccountView = (TextView) findViewById(R.id.zhanghao_xiugai);
		this.amountInput = (EditText) findViewById(R.id.jine);
		this.withdrawAllView = (TextView) findViewById(R.id.quanbu);
		this.balanceView = (TextView) findViewById(R.id.keti);
		this.submitView = (TextView) findViewById(R.id.tijiao);
		this.mainLayout = (LinearLayout) findViewById(R.id.root);
		this.bindContainer = (LinearLayout) findViewById(R.id.root2);
		this.settleHintView = (TextView) findViewById(R.id.tixianshijin);
		this.withdrawAllView.setOnClickListener(new AllRecordsClickListener(this));
		// The submit button starts grey, and updateSubmitButton recolours it once an amount
		// exists.
		this.submitView.setBackgroundDrawable(RoundDrawableFactory.create(DensityUtil.dp2px(21), Color.parseColor("#C6C6C6"), Color.parseColor("#C6C6C6"), -2));
		this.editAccountView.setOnClickListener(new AccountEditClickListener(this));
		// Must run before refreshBalance, because refreshBalance may call fillBindForm, which
		// writes into the bind panel's views.
		initBindView();
		this.apiClient = new com.lormemex.zsq.net.lei.Refresher(new RefresherCallback(this));
		// Runs before any load has happened, so getResponse may not hold data yet. Any exception
		// is caught and balanceCash stays 0.0.
		refreshBalance();
		this.amountInput.addTextChangedListener(new AmountTextWatcher(this));
		this.submitView.setOnClickListener(new SubmitClickListener(this));
	}

	/**
	 * Green (#3EB31E) when hasValidAmount holds, grey otherwise. It only changes the look, and
	 * SubmitClickListener re-checks on click.
	 */
	protected void updateSubmitButton() {
		if (hasValidAmount()) {
			this.submitView.setBackgroundDrawable(RoundDrawableFactory.create(DensityUtil.dp2px(21), Color.parseColor("#3EB31E"), Color.parseColor("#3EB31E"),
					-2));
		} else {
			this.submitView.setBackgroundDrawable(RoundDrawableFactory.create(DensityUtil.dp2px(21), Color.parseColor("#C6C6C6"), Color.parseColor("#C6C6C6"),
					-2));
		}
	}

	/**
	 * Empty text, text that fails to parse, zero and negatives all give false. For example, "12.5"
	 * gives true, while "0", "-3", "." and "abc" give false, the last two after a caught
	 * NumberFormatException.
	 */
	protected boolean hasValidAmount() {
		boolean z = false;
		if (this.amountInput.getText().toString().length() > 0) {
			double parseDouble;
			try {
				parseDouble = Double.parseDouble(this.amountInput.getText().toString());
			} catch (NumberFormatException e) {
				e.printStackTrace();
				parseDouble = 0.0d;
			}
			if (parseDouble > 0.0d) {
				z = true;
			}
		}
		return z;
	}

	/**
	 * Plays the shake animation on the given view, which is the error cue for the amount field and
	 * the bind panel's error markers.
	 */
	public void zuo(View view) {
		view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.ok_zhendong_zuo));
	}

	private void initBindView() {
		// Inflated with a null parent and then added to bindContainer at match_parent in both
		// directions, so the bind panel fills that container.
		this.bindView = LayoutInflater.from(this).inflate(R.layout.wode_tixian_bangding, null);
		this.bindContainer.addView(this.bindView, -1, -1);
		this.nameInput = (EditText) this.bindView.findViewById(R.id.xingming);
		this.alipayInput = (EditText) this.bindView.findViewById(R.id.zhifubaohao);
		this.codeInput = (EditText) this.bindView.findViewById(R.id.yanzhengma);
		this.phoneView = (TextView) this.bindView.findViewById(R.id.shoujihaoma);
		this.sendCodeView = (TextView) this.bindView.findViewById(R.id.fayanzheng);
		// view1 to view3 are the error markers that validateBindForm shakes for the name, account
		// and code fields.
		this.nameErrorView = this.bindView.findViewById(R.id.view1);
		this.alipayErrorView = this.bindView.findViewById(R.id.view2);
		this.codeErrorView = this.bindView.findViewById(R.id.view3);
		this.sendCodeView.setText("获取验证码");
		this.bindSubmitView = (TextView) this.bindView.findViewById(R.id.tijiao);
		this.bindSubmitView.setBackgroundDrawable(RoundDrawableFactory.create(DensityUtil.dp2px(21), Color.parseColor("#C6C6C6"), Color.parseColor("#C6C6C6"),
				-2));
		this.sendCodeView.setOnClickListener(new SendCodeClickListener(this));
		this.bindSubmitView.setOnClickListener(new BindSubmitClickListener(this));
		this.nameInput.addTextChangedListener(new NameTextWatcher(this));
		this.alipayInput.addTextChangedListener(new AlipayTextWatcher(this));
		this.codeInput.addTextChangedListener(new CodeTextWatcher(this));
	}

	public void updateBindButton() {
		if (isBindFormValid()) {
			this.bindSubmitView.setBackgroundDrawable(
				RoundDrawableFactory.create(DensityUtil.dp2px(21), Color.parseColor("#3EB31E"), Color.parseColor("#3EB31E"), -2));
		} else {
			this.bindSubmitView.setBackgroundDrawable(
				RoundDrawableFactory.create(DensityUtil.dp2px(21), Color.parseColor("#C6C6C6"), Color.parseColor("#C6C6C6"), -2));
		}
	}

	/**
	 * The name must be non-empty, the account must have more than 5 characters (6 or more), and
	 * the code must have at least 4. For example, an account of "12345" fails.
	 */
	public boolean isBindFormValid() {
		return this.nameInput.length() != 0 &&
				this.alipayInput.length() > 5 &&
				this.codeInput.length() >= 4;
	}

	/**
	 * Uses the same limits as isBindFormValid but checks them in order, shaking only the first
	 * failing field's marker. With an empty name and a short code, only nameErrorView shakes.
	 */
	public boolean validateBindForm() {
		boolean z = false;
		if (this.nameInput.length() == 0) {
			zuo(this.nameErrorView);
		} else if (this.alipayInput.length() <= 5) {
			zuo(this.alipayErrorView);
		} else if (this.codeInput.length() >= 4) {
			z = true;
		} else {
			zuo(this.codeErrorView);
		}
		return z;
	}

	/**
	 * Prefills name, account and phone from LoginState. It clears the code, so the form is invalid
	 * and the button is set grey to match.
	 */
	public void fillBindForm() {
		this.nameInput.setText(LoginState.getName());
		this.alipayInput.setText(LoginState.getAlipayAccount());
		this.codeInput.setText("");
		this.phoneView.setText(LoginState.getPhone());
		this.bindSubmitView.setBackgroundDrawable(RoundDrawableFactory.create(DensityUtil.dp2px(21), Color.parseColor("#C6C6C6"), Color.parseColor("#C6C6C6"),
				-2));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// reset comes before load, so the new data replaces the old state rather than adding to
		// it.
		this.apiClient.reset();
		this.apiClient.load();
	}

	public void refreshBalance() {
		// Shows the bind panel when the stored account has fewer than 5 characters. The GONE check
		// makes sure repeated refreshes do not call fillBindForm again and wipe what the user has
		// typed.
		if (LoginState.getAlipayAccount().length() < 5 && bindContainer.getVisibility() == View.GONE) {
			bindContainer.setVisibility(View.VISIBLE);
			mainLayout.setVisibility(View.GONE);
			fillBindForm();
		}
		this.nameView.setText(LoginState.getName());
		this.accountView.setText(LoginState.getAlipayAccount());
		this.settleHintView.setText("*每月21号开始结算，" + LoginState.getSettleDay() + "号到31号可提现上月订单收益");
		try {
			// optDouble gives NaN when balance_cash is missing or not numeric. A missing data or
			// balance object throws instead, which is caught and leaves the old value.
			this.balanceCash = this.apiClient.getResponse().getJSONObject("data").getJSONObject("balance").optDouble("balance_cash");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Turns NaN into 0 so that the label shows 0.00.
		if (Double.isNaN(this.balanceCash)) {
			this.balanceCash = 0.0d;
		}
		// Always shows two decimals: 3.456 shows as "3.46", 0.5 as "0.50" and 0 as "0.00".
		this.moneyFormat = new DecimalFormat("#0.00");
		this.balanceView.setText("可提现金额" + this.moneyFormat.format(this.balanceCash) + "元");
		// Before the settlement day the submit button stays grey
		if (IdGenerator.dayOf(IdGenerator.now()) < Integer.parseInt(LoginState.getSettleDay())) {
			// This only ever greys the button. On or after the settle day its colour is left to
			// updateSubmitButton.
			this.submitView.setBackgroundDrawable(
				RoundDrawableFactory.create(DensityUtil.dp2px(21), Color.parseColor("#C6C6C6"), Color.parseColor("#C6C6C6"), -2));
		}
	}

	@Override
	public boolean onKeyDown(int i, KeyEvent keyEvent) {
		boolean z = false;
		// 4 is the back key: close the bind form first if an account is already bound
		if (i == 4) {
			if (bindContainer.getVisibility() == View.VISIBLE) {
				// Only an empty account closes the activity from the bind panel. A non-empty one
				// returns to the amount panel.
				if (com.lormemex.zsq.net.lei.LoginState.getAlipayAccount().length() == 0) {
					finish();
				} else {
					bindContainer.setVisibility(View.GONE);
					mainLayout.setVisibility(View.VISIBLE);
				}
			} else {
				finish();
			}
			// Only the back key is consumed. Other keys return false without calling super.
			z = true;
		}
		return z;
	}

	/** Back button: the same as the back key. */
	static class BackClickListener implements View.OnClickListener {
		private final Wodetixian host;

		BackClickListener(Wodetixian host) {
			this.host = host;
		}

		@Override
		public void onClick(View v) {
			// Passing a null event is fine here, because onKeyDown only looks at the key code.
			host.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		}
	}

	/** Amount submit: checks it against the balance and the settle day, then asks for the withdrawal. */
	static class SubmitClickListener implements View.OnClickListener, ServerCallback {
		private final Wodetixian host;

		SubmitClickListener(Wodetixian host) {
			this.host = host;
		}

		@Override
		public void onClick(View v) {
			// Short-circuiting means the parseDouble here only runs on text that hasValidAmount
			// already parsed. With a balance of 10.00, an input of "12" shakes the field and shows
			// the toast.
			if (!host.hasValidAmount() || Double.parseDouble(host.amountInput.getText().toString()) > host.balanceCash) {
				host.zuo(host.amountInput);
				DensityUtil.showToast("请输入不超过可提现金额的数目");
				return;
			}
			// This is the same settle-day gate as in refreshBalance. With a settle day of 25, a
			// tap on day 15 only shows the toast and sends nothing.
			if (IdGenerator.dayOf(IdGenerator.now()) < Integer.parseInt(LoginState.getSettleDay())) {
				DensityUtil.showToast("每月" + LoginState.getSettleDay() + "号到31号可提现");
				return;
			}
			host.loadingDialog.show();
			try {
				// The amount is sent as the raw input text, not in the formatted form. A
				// JSONException goes to onFailed so that the loading dialog is dismissed.
				ServerRequest.post("/v1/user/withdraw", new JSONObject().put("amount", host.amountInput.getText().toString()).toString(), this);
			} catch (JSONException e) {
				onFailed(e);
			}
		}

		@Override
		public void onSuccess(String response) {
			host.loadingDialog.dismiss();
			DensityUtil.showToast("提现申请已提交");
			// Clears the amount, then reloads apiClient so the new balance can be shown.
			host.amountInput.setText("");
			host.apiClient.reset();
			host.apiClient.load();
		}

		@Override
		public void onFailed(Throwable error) {
			host.loadingDialog.dismiss();
			DensityUtil.showToast(error.getMessage());
		}
	}

	/** "获取验证码" of the bind panel: sends the SMS code to the bound phone and starts the countdown. */
	static class SendCodeClickListener implements View.OnClickListener, ServerCallback {
		private final Wodetixian host;

		SendCodeClickListener(Wodetixian host) {
			this.host = host;
		}

		@Override
		public void onClick(View v) {
			// Drops taps while a send is still blocked.
			if (!host.canSendCode) {
				return;
			}
			host.canSendCode = false;
			// The request object is not kept. This listener receives its callbacks.
			new SmsCodeRequest(3, LoginState.getPhone(), this);
			host.countdown = 60;
			// Message 0 hands control to countdownHandler, with countdown freshly at 60.
			host.countdownHandler.sendEmptyMessage(0);
		}

		@Override
		public void onSuccess(String response) {
		}

		@Override
		public void onFailed(Throwable error) {
			DensityUtil.showToast(error.getMessage());
		}
	}

	/** Bind submit: binds the Alipay account and goes back to the amount panel. */
	static class BindSubmitClickListener implements View.OnClickListener, ServerCallback {
		private final Wodetixian host;

		BindSubmitClickListener(Wodetixian host) {
			this.host = host;
		}

		@Override
		public void onClick(View v) {
			// On failure, validateBindForm has already shaken the relevant error marker.
			if (!host.validateBindForm()) {
				return;
			}
			host.loadingDialog.show();
			try {
				// The three field values are sent as real_name, alipay_account and msgcode.
				ServerRequest.post("/v1/user/bindAlipay", new JSONObject().put("real_name", host.nameInput.getText().toString())
						.put("alipay_account", host.alipayInput.getText().toString()).put("msgcode", host.codeInput.getText().toString()).toString(), this);
			} catch (JSONException e) {
				onFailed(e);
			}
		}

		@Override
		public void onSuccess(String response) {
			host.loadingDialog.dismiss();
			// Switches back to the amount panel and reloads apiClient so the bound account data is
			// refreshed.
			host.bindContainer.setVisibility(View.GONE);
			host.mainLayout.setVisibility(View.VISIBLE);
			host.apiClient.reset();
			host.apiClient.load();
		}

		@Override
		public void onFailed(Throwable error) {
			host.loadingDialog.dismiss();
			DensityUtil.showToast(error.getMessage());
		}
	}

	/** SMS-code field of the bind panel. */
	static class CodeTextWatcher implements TextWatcher {
		private final Wodetixian host;

		CodeTextWatcher(Wodetixian host) {
			this.host = host;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Stores the code text and recolours the bind button on every edit.
			host.codeText = s.toString();
			host.updateBindButton();
		}
	}
}
