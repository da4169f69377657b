/*
 * Fills the editor and the name view from ok分享模板对话框 for goodsId, and turns a placeholder legend
 * into tappable spans whose taps insert tokens such as {title} at the editor cursor. The name
 * changes only through a PriceDialog input. The "默认" text reloads the content for the same id.
 * save is the single write path: it stores both fields, sets result code 2 and finishes. The
 * tracker entry added in onCreate is removed by both finish and onDestroy.
 */
package com.ralsatra;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.util.AnalyticsContext;
import com.common.util.DensityUtil;
import com.lormemex.zsqdlb.util.PrefsUtil;
import com.lormemex.zsq.duihua.ok分享模板对话框;
import com.shop.keshi.PriceDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * Screen for editing one goods item's share template. The goods fields arrive as intent extras,
 * and the edited text and name are saved under the template's keys, where the composers read them.
 */
public class Xiugaimuban extends okActivity{

	TextView templateNameView;
	ImageView iconView;

	EditText contentEdit;
	TextView explainView;
	TextView defaultTextView;

	TextView takeEffectButton;
	TextView previewButton;
	PriceDialog dialog;

	/**
	 * Key for every template lookup and write; Bundle.getInt gives 0 when the "id" extra is
	 * absent.
	 */
	int goodsId;

	/**点击的时候传递过来的商品标题*/
	String title="";
	/**点击的时候传递过来的在售价格*/
	String price="";
	/**点击的时候传递过来的券后价*/
	String endPrice="";
	/**点击的时候传递过来的商品推荐语*/
	String desc="";
	/**点击的时候传递过来的淘口令*/
	String taoKouLing="";
	/**点击的时候传递过来的url*/
	String url="";
	/**点击的时候传递过来的佣金*/
	String commission="";


	/**
	 * Removes the same tracker entry as finish, so a normal close runs the removal twice.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityTracker.getInstance().remove(pageTag);
	}
	@Override
	public void finish() {
		super.finish();
		ActivityTracker.getInstance().remove(pageTag);
	}
	/**
	 * Empty until onCreate builds it from the tracker counter; finish and onDestroy pass whatever
	 * it holds at that moment.
	 */
	String pageTag="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/**当前页面的标识*/
		pageTag="Xiugaimuban"+ActivityTracker.getInstance().counter;
		/**声明当前界面，在页面被销毁的时候回收相关对象*/
		ActivityTracker.getInstance().add(pageTag, this);
		// The layout must be set before any findViewById below, or those lookups return null.
		setContentView(R.layout.bianjimuban);

		View ding=findViewById(R.id.chenjin);
		ViewUtils.applyStatusBar(Xiugaimuban.this, new View[]{
				ding,
		});

		ImageView back=(ImageView)findViewById(R.id.houtui);
		back.setColorFilter(ContextCompat.getColor(this,R.color.fenggezhuse2));
		/*返回上一页*/
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// getExtras() is null when the intent carries no extras, so the first call throws and the
		// catch closes the screen; a single missing string extra does not throw, it just replaces
		// the "" default with null.
		try{
			goodsId=getIntent().getExtras().getInt("id");
			title=getIntent().getExtras().getString("title");
			price=getIntent().getExtras().getString("price");
			endPrice=getIntent().getExtras().getString("endPrice");
			desc=getIntent().getExtras().getString("desc");
			taoKouLing=getIntent().getExtras().getString("tkl");
			url=getIntent().getExtras().getString("url");
			commission=getIntent().getExtras().getString("yongjin");
		}catch (Exception e) {
			e.printStackTrace();
			finish();
			// Without this return the rest of onCreate would keep wiring views on a screen that is
			// already finishing.
			return;
		}

		/*修改模板名称的按钮*/
		iconView= (ImageView) findViewById(R.id.fragment_mine_login_nameTv_img);
		iconView.setColorFilter(ContextCompat.getColor(this,R.color.fenggezhuse2));
		templateNameView= (TextView) findViewById(R.id.dbt);

		/**点击了修改按钮*/
		iconView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showEditDialog();
			}
		});

		/**点击了修改按钮*/
		templateNameView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showEditDialog();
			}
		});


		explainView = (TextView) findViewById(R.id.tv_explain);

		/*重置默认模板*/
		defaultTextView = (TextView) findViewById(R.id.gengduo);
		defaultTextView.setVisibility(View.VISIBLE);
		defaultTextView.setTextColor(ContextCompat.getColor(this,R.color.fenggezhuse2));
		defaultTextView.setText("默认");
		/*重置默认模板*/
		defaultTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only the editor text changes here; nothing is stored until save runs, so leaving
				// by the back arrow keeps the stored content.
				contentEdit.setText(ok分享模板对话框.loadTemplateContent(goodsId,false));
			}
		});

		/*占位符说明，点击“插入”将占位符插入到编辑框*/
		String shuoming =
				  "<font color=\"#666666\">" +"{title}表示商品标题"+"</font>"+
				"<a href=\"{title}\">" + "插入" + "</a>" + "<br>" +
				"<font color=\"#666666\">" +"{price}表示在售价格"+"</font>"+
				"<a href=\"{price}\">" + "插入" + "</a>" + "<br>" +
				"<font color=\"#666666\">" +"{endPrice}表示券后价格"+"</font>"+
				"<a href=\"{endPrice}\">" + "插入" + "</a>" + "<br>" +
				"<font color=\"#666666\">" +"{desc}表示商品推荐语"+"</font>"+
				"<a href=\"{desc}\">" + "插入" + "</a>" + "<br>" +
				"<font color=\"#666666\">" +"{descs}表示带标题的商品推荐语"+"</font>"+
				"<a href=\"{descs}\">" + "插入" + "</a>" + "<br>" +
				"<font color=\"#666666\">" +"{url}表示下单地址"+"</font>"+
				"<a href=\"{url}\">" + "插入" + "</a>" + "<br>" +
				"<font color=\"#666666\">" +"{urls}表示带标题的下单地址"+"</font>"+
				"<a href=\"{urls}\">" + "插入" + "</a>" + "<br>" +
				"<font color=\"#666666\">" +"{tkl}表示淘口令"+"</font>"+
				"<a href=\"{tkl}\">" + "插入" + "</a>" + "<br>" +
				"<font color=\"#666666\">" +"{tkls}表示带标题的淘口令"+"</font>"+
				"<a href=\"{tkls}\">" + "插入" + "</a>" + "<br>" +
				"<font color=\"#666666\">" +"{emoji}表示随机表情"+"</font>"+
				"<a href=\"{emoji}\">" + "插入" + "</a>" + "<br>" +
				"<font color=\"#666666\">" +"{yongjin}表示佣金"+"</font>"+
				"<a href=\"{yongjin}\">" + "插入" + "</a>" + "<br>";

		// Html.fromHtml turns each <a href> into a URLSpan whose URL is the placeholder token,
		// e.g. href "{price}" gives a span with URL "{price}" over the word 插入.
		explainView.setText(Html.fromHtml(shuoming));
		explainView.setMovementMethod(LinkMovementMethod.getInstance());
		CharSequence text = explainView.getText();
		// The cast is guarded; if the text were not Spannable, the default URLSpans would stay and
		// taps would not insert anything.
		if (text instanceof Spannable) {
			int end = text.length();
			Spannable sp = (Spannable) explainView.getText();
			URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
			SpannableStringBuilder style = new SpannableStringBuilder(text);
			// clearSpans drops every span, including the grey font colours, so the legend loses
			// its colouring and keeps only the new insert spans.
			style.clearSpans();
			for (URLSpan url : urls) {
				InsertLinkSpan myURLSpan = new InsertLinkSpan(url.getURL());
				// Offsets come from the old text sp, which is valid because style was copied from
				// it and holds the same characters at the same positions.
				style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			explainView.setText(style);
		}

		//设置模板的名字
		templateNameView.setText(ok分享模板对话框.getTemplateName(goodsId));


		/*模板内容编辑框*/
		contentEdit=(EditText)findViewById(R.id.edt_shape_content);
		/*模板内容编设置显示内容*/
		contentEdit.setText(ok分享模板对话框.getTemplateContent(goodsId));

		/*底部按钮*/
		previewButton = (TextView) findViewById(R.id.tv_preview_and_save);
		takeEffectButton= (TextView) findViewById(R.id.tv_takeeffect_save);

		takeEffectButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				/*保存模板*/
				save();

			}
		});
		previewButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

			}
		});

	}

	/**本界面的字符串要符合指定的格式，否则返回false*/
	public boolean isValid(String text){
		return true;
	}
	/**保存当前内容*/
	public void save(){
		// The name saved is whatever the title view shows, including a dialog edit that has not
		// been stored yet.
		String temp=contentEdit.getText().toString();
		if(isValid(temp)){
			/*保存新设置*/
			PrefsUtil.putString(ok分享模板对话框.FILE,
				ok分享模板对话框.getTemplateKey(goodsId),
				temp
			);
			// Content is written first and the name second, and only then is the result set, so
			// code 2 is reported only after both keys are stored.
			PrefsUtil.putString(ok分享模板对话框.FILE,
				ok分享模板对话框.getTemplateNameKey(goodsId),
				templateNameView.getText().toString()
			);
			// Code 2 is set only on this path; closing by the back arrow finishes with the default
			// canceled result.
			setResult(2);
			finish();
		}

	}




	@Override
	protected void onPause() {
		super.onPause();
		// The page name must match the one passed to onPageStart in onResume, so a page is counted
		// from resume to pause.
		MobclickAgent.onPageEnd("Xiugaimuban");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("Xiugaimuban");
		MobclickAgent.onResume(this);
	}

	/**修改标题时显示的界面*/
	public void showEditDialog(){
		// Each call builds a new dialog and stores it in dialog, which styleTitleButton and
		// styleInfoButton read, so those two must be called after this assignment.
		dialog=new PriceDialog(Xiugaimuban.this,"","修改标题",
		"取消","确定",
		"",new PriceDialog.Button2Callback() {
			@Override
			public void backString(boolean ok, String bianhua) {

				// Only a confirmed dialog changes the view; cancelling keeps the old name.
				if(ok){
					templateNameView.setText(bianhua);
				}
			}
		});

		/*主体内间距*/
		dialog.messageView.setPadding(
			DensityUtil.dp2px(20),
			DensityUtil.dp2px(20),
			DensityUtil.dp2px(20),
			DensityUtil.dp2px(20)
		);

		/*整个框*/
		dialog.rootView.setBackgroundDrawable(RoundDrawableFactory.create(DensityUtil.dp2px(10), -1, -1, -2));
		/*文字大小和颜色*/
		dialog.messageView.setTextColor(Color.BLACK);
		dialog.messageView.setTextSize(16);
		dialog.messageView.setGravity(Gravity.FILL);

		/*样式*/
		styleTitleButton(
			14,
			Color.BLACK,
			Color.WHITE,
			Color.parseColor("#DDDDDD")
		);

		/*确定按钮*/
		styleInfoButton(
			14,
			Color.WHITE,
			Color.parseColor("#ff3100"),
			Color.parseColor("#AAff3100")
		);


		dialog.showInput();

		// The input is prefilled after showInput and before show, so the dialog opens on the
		// current name.
		dialog.inputEdit.setText(templateNameView.getText());
		dialog.show();
	}

	/*标题框的样式0：单个框 1：上下框 2：左右框*/
	public void styleTitleButton(int szie,int srcColor,int fillColor,int strokeColor){

		// The radius value goes into the last four array slots for style 0, the last two for style
		// 1, and style 2 uses a plain drawable with radius 0; any other style value leaves the
		// left button unstyled.
		switch (dialog.buttonStyle) {
			case 0://单个框
				dialog.leftButton.setBackgroundDrawable(RoundDrawableFactory.createWithRadii(new float[]{0,0,0,0,DensityUtil.dp2px(10),DensityUtil.dp2px(10),DensityUtil.dp2px(10),DensityUtil.dp2px(10)}, fillColor, strokeColor));
				dialog.leftButton.setTextColor(srcColor);
				dialog.leftButton.setTextSize(szie);
				break;
			case 1://上下框
				dialog.leftButton.setBackgroundDrawable(RoundDrawableFactory.createWithRadii(new float[]{0,0,0,0,0,0,DensityUtil.dp2px(10),DensityUtil.dp2px(10)}, fillColor, strokeColor));
				dialog.leftButton.setTextColor(srcColor);
				dialog.leftButton.setTextSize(szie);
				break;
			case 2://左右框
				dialog.leftButton.setBackgroundDrawable(RoundDrawableFactory.create(0, fillColor, strokeColor, -2));
				dialog.leftButton.setTextColor(srcColor);
				dialog.leftButton.setTextSize(szie);
				break;
		}

	}
	/**
	 * No case 0 here, so with a single-button style the right button keeps its default look; for
	 * style 1 the radius sits in slots four and five, opposite the left button's last two.
	 */
	public void styleInfoButton(int szie,int srcColor,int fillColor,int strokeColor){

		switch (dialog.buttonStyle) {
			case 1://上下框
				dialog.rightButton.setBackgroundDrawable(RoundDrawableFactory.createWithRadii(new float[]{0,0,0,0,DensityUtil.dp2px(10),DensityUtil.dp2px(10),0,0}, fillColor, strokeColor));
				dialog.rightButton.setTextColor(srcColor);
				dialog.rightButton.setTextSize(szie);
				break;
			case 2://左右框
				dialog.rightButton.setBackgroundDrawable(RoundDrawableFactory.create(0, fillColor, strokeColor, -2));
				dialog.rightButton.setTextColor(srcColor);
				dialog.rightButton.setTextSize(szie);
				break;
		}

	}


	/**
	 * 点击提示文字，将内容插入到文本框中，自制插入链接<br>
	 * 
	 */
	public class InsertLinkSpan extends ClickableSpan {
		/**
		 * Holds the token taken from the href, e.g. "{url}", which is inserted verbatim.
		 */
		String tag = "";

		public InsertLinkSpan(String string) {
			tag = string;
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
		}

		@Override
		public void onClick(View widget) {
			try {
				// getSelectionStart is -1 when the editor has no selection; that and a cursor at
				// the end both append. Example: text "ab", cursor 1, tag "{url}" gives "a{url}b";
				// cursor 2 equals the length and appends, giving "ab{url}".
				int index = contentEdit.getSelectionStart();
				Editable et = contentEdit.getEditableText();
				if (index < 0 || index >= et.length()) {
					et.append(tag);
				} else {
					et.insert(index, tag);
				}
			} catch (Exception e) {
				// An exception is only printed, so a failed tap leaves no message for the user.
				e.printStackTrace();
			}
		}

	}

	/**随机emoji表情*/
	public static final int[] emojiCodes = new int[]{
		0x1F601, // 嘻嘻
		0x1F603, // 呵呵
		0x1F604, // smile
		0x1F606, // 高兴地笑
		0x1F609, // 眨眼
		0x1F60A, // smile
		0x1F60B, // 舔舌头
		0x1F60D, // 色色
		0x1F618, // 飞个吻
		0x1F61A, // 亲亲
		0x1F61C, // 调皮
		0x1F61D,
		0x1F63B, // 爱心色色
		0x270A,  // 拳头
		0x270B,
		0x270C,
		0x2764,  // 心形
		0x2665,  // 心形
		0x1F331, // 树苗
		0x1F337,
		0x1F339,
		0x1F339,
		0x1F33A,
		0x1F33B,
		0x1F33C,
		0x1F33E,
		0x1F33F,
		0x1F340,
		0x1F341,
		0x1F342,
		0x1F343,
		0x1F344,
		0x1F345,
		0x1F347,
		0x1F348,
		0x1F349,
		0x1F34A,
		0x1F34C,
		0x1F34D,
		0x1F34E,
		0x1F34F,
		0x1F351,
		0x1F352,
		0x1F353,

	};
}
