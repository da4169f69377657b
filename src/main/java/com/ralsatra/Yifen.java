/*
 * Hosts an ok一分购 panel full-size in the root layout of the shoucang screen. onCreate sets the
 * title, wires the back arrow, adds the panel and then calls its loadData. The panel gets
 * returnListener, whose onClick closes this activity. The tracker entry is removed in both finish
 * and onDestroy.
 */
package com.ralsatra;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.keshi.ok一分购;
import com.lormemex.zsq.shipei.SearchResultAdapter.ClickCallback;
import com.umeng.analytics.MobclickAgent;

public class Yifen extends okActivity{
	
	/**
	 * Yifen.this is required in onClick: a bare finish() there would call the listener's own empty
	 * finish and leave the screen open.
	 */
	ClickCallback returnListener=new ClickCallback() {

		@Override
		public void onClick() {
			Yifen.this.finish();
		}
		@Override
		public void finish()
		{
		}
	};
	
	LinearLayout rootLayout;
	TextView titleView;
	ok一分购 buyPanel;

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
	String pageTag="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/**当前页面的标识*/
		pageTag="Ziwo"+ActivityTracker.getInstance().counter;
		/**声明当前界面，在页面被销毁的时候回收相关对象*/
		ActivityTracker.getInstance().add(pageTag, this);
		setContentView(R.layout.shoucang);
		
		View ding=findViewById(R.id.chenjin);
		ViewUtils.applyStatusBar(Yifen.this, new View[]{
				ding,
		});

		titleView=(TextView)findViewById(R.id.biaoti);
		titleView.setTextColor(Color.BLACK);
		titleView.setText("一分购");
		ImageView back=(ImageView)findViewById(R.id.houtui);
		back.setColorFilter(Color.BLACK);
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();  
			}
		});
		
		rootLayout=(LinearLayout)findViewById(R.id.root);

		buyPanel=new ok一分购(this);
		buyPanel.setOn一份购返回(returnListener);
		// -1 is MATCH_PARENT, so the panel fills the root in both width and height.
		rootLayout.addView(buyPanel, -1, -1);
		
		buyPanel.loadData();
		
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("Feileimingxi");
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("Feileimingxi");
		MobclickAgent.onPause(this);
		
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		
	}
	
}
