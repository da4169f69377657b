/*
 * Shows a price chart screen. The activity registers itself with ActivityTracker under a
 * per-instance id, tints the title and back button with the theme colour, then fills the root
 * layout with a PriceChartView and asks it to load. The tracker entry is removed in both finish
 * and onDestroy.
 */
package com.ralsatra;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.keshi.PriceChartView;
import com.umeng.analytics.MobclickAgent;

public class Shenjiage extends okActivity {
	
	TextView biaoti;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// finish also removes this id, so the entry goes away on whichever of the two paths runs
		// first.
		ActivityTracker tracker = ActivityTracker.getInstance();
		tracker.remove(pageId);
	}

	@Override
	public void finish() {
		super.finish();
		ActivityTracker tracker = ActivityTracker.getInstance();
		tracker.remove(pageId);
	}

	String pageId = "";

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);

		// The id is the class name plus the tracker's current counter; a counter of 3 gives
		// "Shenjiage3".
		pageId = "Shenjiage" + ActivityTracker.getInstance().counter;

		ActivityTracker.getInstance().add(pageId, this);

		setContentView(R.layout.shoucang);
		ViewUtils.applyStatusBar(this, new View[] { findViewById(R.id.chenjin) });

		this.biaoti = ((TextView) findViewById(R.id.biaoti));
		this.biaoti.setTextColor(ContextCompat.getColor(this,
				R.color.fenggezhuse2));
		biaoti.setText("神价格");

		ImageView imageButton = (ImageView) findViewById(R.id.houtui);
		imageButton.setColorFilter(ContextCompat.getColor(this,
				R.color.fenggezhuse2));
		imageButton.setOnClickListener(new BackClickListener6(this));
		
		rootLayout = (LinearLayout) findViewById(R.id.root);
		
		priceChartView = new PriceChartView(this);
		// -1 is MATCH_PARENT, so the chart fills the root layout in both directions.
		rootLayout.addView(priceChartView, -1, -1);
		
		priceChartView.load();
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

    LinearLayout rootLayout;
    PriceChartView priceChartView;
}
