/*
 * Lets a logged-in user cancel their account after entering a verification code, and hides a
 * bottom view while the soft keyboard is open. kai checks the code length, then shows the loading
 * dialog and calls fa, which sends the cancel request with a callback that receives this activity.
 * A global layout listener measures the visible window frame on each layout pass and passes the
 * result to applyKeyboardState. applyKeyboardState keeps the last state, so the bottom view is
 * only touched when that state changes.
 */
package com.ralsatra;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.util.DensityUtil;
import com.lormemex.zsq.net.lei.LoginState;

public class Zhuxiao extends okActivity
{
	EditText yanzhengE=null;
	TextView zhuxiao_txt=null;
	TextView fayanzheng_txt=null;
	TextView tianhong_txt=null;
	
	private View view3=null;
	
	LoadingDialog dialog1=null;
	String name=null;
	protected void kai()
	{

		// A code shorter than four characters never reaches the request: the input row is shaken
		// and the loading dialog stays hidden.
		if(yanzhengE.getText().toString().length()<4)
		{
			zuo(view3);
		}
		else
		{
			DensityUtil.hideKeyboard(yanzhengE);

			// The dialog is shown before fa, so it is already visible while the request runs;
			// closing it is left to the callback.
			dialog1.show();
			fa();
		}
	}
	public void zuo(View v)
	{

		v.startAnimation(AnimationUtils.loadAnimation(this,R.anim.ok_zhendong_zuo));

	}

	boolean canSend=true;//记录是否可以发送

	int dao=60;//倒计

	Handler handler=new CountdownHandler(this);

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		this.setContentView(R.layout.zhuye_app_zhuxiao);
		ViewUtils.applyStatusBar(this, new View[] { findViewById(R.id.chenjin) });
		TextView TXT = (TextView)findViewById(R.id.text);
		TXT.setTextSize(1,20);
		dialog1 = new LoadingDialog(this);
		
		ImageView TH = (ImageView)findViewById(R.id.fanhui);
		TH.setColorFilter(Color.BLACK);
		TH.setOnClickListener(new View.OnClickListener(){public void onClick(View v){finish();}});

		view3=findViewById(R.id.view3);
		zhuxiao_txt=(TextView)findViewById(R.id.zhux_txt);
		fayanzheng_txt=(TextView)findViewById(R.id.fayanzheng);
		fayanzheng_txt.setText("获取验证码");
		name=LoginState.getAccount();
		// The account is placed inside HTML markup so that only the account name is drawn in red.
		zhuxiao_txt.setText(Html.fromHtml("请注意，将账号<font color=\"#ef3d3d\"><a>"+LoginState.getAccount()+"</a></font>注销后"));
		tianhong_txt=(TextView)findViewById(R.id.yaoqing_quren);
		yanzhengE=(EditText)findViewById(R.id.yanzhengma);
		dibutan=findViewById(R.id.view_bj);
		
		
		fayanzheng_txt.setOnClickListener(new SendCodeListener(this));
		tianhong_txt.setOnClickListener(new ConfirmListener(this));
		// This must run after fayanzheng_txt and dibutan are assigned, because the listener
		// measures the first and applyKeyboardState changes the second.
		registerLayoutListener();
	}

	public void fa()
	{
		String yanzheng=yanzhengE.getText().toString();
		new com.lormemex.zsq.net.lei.CancelAccountRequest(yanzheng,new CancelAccountCallback(this));
	}






	private View dibutan=null;
	
	private void registerLayoutListener() {
		fayanzheng_txt.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener());
	}

	private class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
		/**
		 * Holds the screen height in pixels; 0 means it has not been read yet, so the display
		 * metrics are queried only once.
		 */
		private int cachedScreenHeight = 0;

		private Rect visibleRect = new Rect();

		private int getScreenHeight() {
			if (cachedScreenHeight > 0) {
				return cachedScreenHeight;
			} else {
				DisplayMetrics outMetrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
				cachedScreenHeight = outMetrics.heightPixels;
				return cachedScreenHeight;
			}
		}

		@Override
		public void onGlobalLayout() {
			fayanzheng_txt.getWindowVisibleDisplayFrame(visibleRect);
			int screenHeight = getScreenHeight();
			// diff is the screen height below the visible frame. For example, with a 2000 px
			// screen and a visible bottom of 1200, diff is 800, which exceeds 2000 / 5 = 400, so
			// the keyboard counts as shown.
			int diff = screenHeight - visibleRect.bottom;
			if (diff < 0) {
				// A visible bottom below the screen height, such as 2080 on a 2000 px screen,
				// gives -80. That is stored in the outer offset and added back, so
				// applyKeyboardState receives 0 instead of a negative value.
				offset = Math.abs(diff);
			}
			boolean visible = false;
			//如果差值超过屏幕高度的 1/5，我们就认为输入法显示
			if (Math.abs(diff) > screenHeight / 5) {
				visible = true;
				keyboardHeight = diff;
			}
			keyboardVisible = visible;
			applyKeyboardState(visible, diff + offset);
		}
	}

	private boolean keyboardVisible = false;
	private int keyboardHeight = 0;
	int offset = 0;

	boolean keyboardShown = false;//记录键盘是否显示
	int layoutOffset = 0;//记录布局的总偏移

	public void applyKeyboardState(boolean visible, int offset) {
		// Nothing changes when both the shown flag and the offset match the last call.
		if (!(keyboardShown != visible || layoutOffset != offset)) {
			return;
		}
		keyboardShown = visible;
		layoutOffset = offset;
		if (keyboardShown) {
			dibutan.setVisibility(View.GONE);
		} else {
			dibutan.setVisibility(View.VISIBLE);
		}
	}
}
