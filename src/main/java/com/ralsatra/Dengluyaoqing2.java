/*
 * Second invite-code entry screen on the same layout and clipboard rules as Dengluyaoqing, without
 * OpenInstall, scanning or permissions. onCreate settles a fallback code from the "code" extra or
 * Dengluyaoqing's saved preference. restoreInviteCode then checks the clipboard. When neither the
 * clipboard nor the fallback yields a code, fetchInvite dismisses the dialog and reveals dbj
 * immediately instead of waiting.
 */
package com.ralsatra;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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

public class Dengluyaoqing2 extends Activity
{
	EditText shuru;

	ImageView touxiang;
	TextView mingcheng;
	TextView quren;
	LoadingDialog mDialog;
	String iitubchengjim="";
	LinearLayout xaingqing;
	String tpaqpqyiiy="";
	/**
	 * Manual-entry view: hidden until fetchInvite finds no usable code; onActivityResult finishes
	 * while it is still hidden.
	 */
	View dbj;
	String yiyuedx="";
	String yquqyx="";
	boolean tyueqwxs=false;
	Handler weqyxpqwy=new RetryMessageHandler(this);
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
		tpaqpqyiiy = "Dengluyaoqing2" + ActivityTracker.getInstance().counter;
		ActivityTracker.getInstance().add(tpaqpqyiiy, this);
		setContentView(R.layout.zhuye_zhuce_yaoqing);

		ViewUtils.applyStatusBar(this, new View[] {findViewById(R.id.chenjin)});
		dbj = findViewById(R.id.dbj);
		dbj.setVisibility(View.INVISIBLE);

		try
		{
			// A missing extras bundle throws and is caught; a missing key returns null. Either way
			// the code comes from Dengluyaoqing's stored preference.
			iitubchengjim = getIntent().getExtras().getString("code");
			if (iitubchengjim == null)
			{
				iitubchengjim = Dengluyaoqing.loadSavedInviteCode();
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
			iitubchengjim = Dengluyaoqing.loadSavedInviteCode();
		}

		// An empty extra falls back as well; an empty saved code leaves the value empty, which
		// fetchInvite treats as no code.
		if (iitubchengjim.length() == 0)
		{
			iitubchengjim = Dengluyaoqing.loadSavedInviteCode();
		}

		// 沉浸式状态栏
		ViewUtils zysololey = new ViewUtils(Dengluyaoqing2.this);
		zysololey.setStatusBarTintEnabled(true);
		zysololey.setStatusBarTintColor(Color.parseColor("#00000000"));
		zysololey.setViewTintColor(Color.parseColor("#00000000"), findViewById(R.id.chenjin));

		ImageView fanhui = findViewById(R.id.fanhui);
		fanhui.setColorFilter(Color.parseColor("#777777"));
		fanhui.setOnClickListener(new BackClickListener22(this));
		// Created before bindViews and restoreInviteCode, because the query methods call
		// mDialog.show().
		mDialog = new LoadingDialog(this);
		mDialog.setMessage("");
		bindViews();
		// Clears the "mima" entry of "zhucepeizhi" on every open, as Dengluyaoqing does.
		PrefsUtil.putString("zhucepeizhi", "mima", "");
		restoreInviteCode();
	}
	/**
	 * Reads the clipboard, not preferences. Exactly six characters are queried directly; longer
	 * text with "邀请码：" uses the six characters after the marker. Anything else falls to
	 * fetchInvite, e.g. an eight-character clipboard without the marker.
	 */
	public void restoreInviteCode() {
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
	 * Codes of six or more characters go to the link lookup. Otherwise there is no wait: the
	 * dialog is dismissed and the entry view shown.
	 */
	public void fetchInvite() {
		if (iitubchengjim.length() > 5) {
			queryInviteByLink(iitubchengjim);
		} else {
			mDialog.dismiss();
			dbj.setVisibility(View.VISIBLE);
		}
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results 2 and 3 from request 602 are passed up before finishing; other results finish
		// only while dbj is still hidden.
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


	}
	private void bindViews() {
		shuru = findViewById(R.id.yaoqing_text);
		xaingqing = findViewById(R.id.yaoqing_xiangqing);
		touxiang = findViewById(R.id.yaoqing_xiangqing_img);
		mingcheng = findViewById(R.id.yaoqing_xiangqing_name);
		quren = findViewById(R.id.yaoqing_quren);
		// The confirm button starts in the app_queren_jia colour with a prompt text, and the
		// details panel starts hidden.
		quren.setOnClickListener(new InviteConfirmClickListener2(this));

		xaingqing.setVisibility(View.GONE);
		quren.setText("请输入正确邀请码");
		quren.setBackgroundDrawable(RoundDrawableFactory.create(DensityUtil.dp2px(20),ContextCompat.getColor(this, R.color.app_queren_jia), ContextCompat.getColor(this, R.color.app_queren_jia), -2));
		shuru.addTextChangedListener(new InviteTextWatcher2(this));
	}

	public void queryInviteCode(String code) {
		mDialog.show();
		// Shows the dialog first; the two query methods differ only in the callback class passed.
		new InviteCodeRequest(code,new InviteQueryCallback2(this));
	}

	public void queryInviteByLink(String path) {
		mDialog.show();
		new InviteCodeRequest(path,new InviteLinkCallback2(this));
	}

	
}
