/*
 * Shows the withdrawal records as four swipeable pages in a JazzyViewPager, with a
 * SlidingTabLayout above them. Each page is an ok提现明细 built with the status query fragment at the
 * same index as its tab title. Only the first page is loaded in onCreate, and each page loads
 * whenever its tab is selected. The tab strip, a divider and the pager are added to the root
 * layout in that order.
 */
package com.ralsatra;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.util.DensityUtil;
import com.shop.keshi.ok提现明细;
import com.lormemex.zsq.tab.SlidingTabLayout;
import com.ok.xsfanyexiaoguo.JazzyViewPager;
import com.ok.xsfanyexiaoguo.OutlineContainer;

import java.util.ArrayList;

public class Wodetixianjilu extends AppCompatActivity {
	public JazzyViewPager viewPager;
	String[] tabTitles = new String[]{"全部", "未审核", "已打款", "已拒绝"};
	/**
	 * Indexed in parallel with tabTitles. The empty string for "全部" adds no status filter.
	 */
	String[] tabStatusParams = new String[]{"", "status=0&", "status=1&", "status=2&"};
	TextView titleView;
	ArrayList<ok提现明细> pages = new ArrayList<>();
	LinearLayout rootLayout;
	SlidingTabLayout tabLayout;
	LinearLayout tabContainer;
	RecordPagerAdapter pagerAdapter;

	/**
	 * Serves the pre-built pages and registers each one with the pager by position, so destroyItem
	 * can look it up again.
	 */
	private class RecordPagerAdapter extends PagerAdapter {

		@Override
		public Object instantiateItem(ViewGroup viewGroup, int position) {
			View view = pages.get(position);
			viewGroup.addView(view, -1, -1);
			viewPager.setObjectForPosition(view, position);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
			// Removes the view that instantiateItem registered for this position, found through
			// the pager instead of through obj.
			viewGroup.removeView(viewPager.findViewFromObject(position));
		}

		@Override
		public int getCount() {
			return pages.size();
		}

		/**
		 * When the pager hands over an OutlineContainer, the page is its first child, so that
		 * child is compared. Otherwise the comparison is by identity.
		 */
		@Override
		public boolean isViewFromObject(View view, Object object) {
			boolean z = true;
			if (view instanceof OutlineContainer) {
				if (((OutlineContainer) view).getChildAt(0) != object) {
					z = false;
				}
				return z;
			} else {
				if (view != object) {
					z = false;
				}
				return z;
			}
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.shoucang);
		ViewUtils.applyStatusBar(this, new View[]{findViewById(R.id.chenjin)});
		this.titleView = (TextView) findViewById(R.id.biaoti);
		this.titleView.setTextColor(ContextCompat.getColor(this, R.color.fenggezhuse2));
		this.titleView.setText("提现明细");
		ImageView imageView = (ImageView) findViewById(R.id.houtui);
		imageView.setColorFilter(ContextCompat.getColor(this, R.color.fenggezhuse2));
		imageView.setOnClickListener(new RecordsBackClickListener(this));
		this.viewPager = new JazzyViewPager(this);
		this.pages = new ArrayList<>();
		this.rootLayout = (LinearLayout) findViewById(R.id.root);
		this.tabContainer = new LinearLayout(this);
		this.tabContainer.setOrientation(LinearLayout.HORIZONTAL);
		// The tab strip row is 38dp high, followed by a 1dp divider line in #EFF0F6.
		this.rootLayout.addView(this.tabContainer, -1, DensityUtil.dp2px(38));
		View view = new View(this);
		view.setBackgroundColor(Color.parseColor("#EFF0F6"));
		this.rootLayout.addView(view, -1, DensityUtil.dp2px(1));
		// Builds one page per title. Page i filters by tabStatusParams[i].
		for (int i = 0; i < this.tabTitles.length; i++) {
			ok提现明细 page = new ok提现明细(this, this.tabStatusParams[i]);
			this.pages.add(page);
		}
		// Only the first page loads up front. The others wait for their tab to be selected.
		this.pages.get(0).load();
		this.pagerAdapter = new RecordPagerAdapter();
		this.viewPager.setAdapter(this.pagerAdapter);
		this.tabLayout = (SlidingTabLayout) LinearLayout.inflate(this, R.layout.layout_tab_bj, null);
		this.tabLayout.setOnTabSelectListener(new TabSelectListener(this));
		this.tabLayout.setTabSpaceEqual(true);
		this.tabLayout.setIndicatorColor(Color.parseColor("#FE2825"));
		this.tabLayout.setTextSelectColor(Color.parseColor("#FE2825"));
		this.tabLayout.setTextUnselectColor(Color.parseColor("#000000"));
		this.tabLayout.setTabPadding(10.0f);
		this.tabLayout.setTextsize(14.0f);
		this.tabLayout.setIndicatorGravity(80);
		// Runs before setViewPager, on the tab layout's first child.
		setTabFillWidth(true);
		this.tabLayout.setViewPager(this.viewPager, this.tabTitles);
		this.tabContainer.addView(this.tabLayout, -1, -1);
		this.rootLayout.addView(this.viewPager, -1, -1);
	}

	/**
	 * Sets the tab layout's first child to match_parent width (-1) when z is true and to
	 * wrap_content (-2) otherwise, with match_parent height. Any failure, such as the params not
	 * being FrameLayout params, is caught and printed.
	 */
	public void setTabFillWidth(boolean z) {
		try {
			LinearLayout linearLayout = (LinearLayout) this.tabLayout.getChildAt(0);
			linearLayout.setGravity(Gravity.CENTER);
			android.widget.FrameLayout.LayoutParams layoutParams = (android.widget.FrameLayout.LayoutParams) linearLayout.getLayoutParams();
			if (z) {
				layoutParams.width = -1;
			} else {
				layoutParams.width = -2;
			}
			layoutParams.height = -1;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Tabs: (re)loads the page chosen. */
	static class TabSelectListener implements com.flyco.tablayout.listener.OnTabSelectListener {
		private final Wodetixianjilu host;

		TabSelectListener(Wodetixianjilu host) {
			this.host = host;
		}

		@Override
		public void onTabSelect(int position) {
			// Loads on every selection, so returning to a tab reloads it. Reselecting the current
			// tab does nothing.
			host.pages.get(position).load();
		}

		@Override
		public void onTabReselect(int position) {
		}
	}
}
