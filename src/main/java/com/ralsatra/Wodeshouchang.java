package com.ralsatra;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.keshi.ok我的收藏;
import com.lormemex.zsq.tab.SlidingTabLayout;
import com.ok.xsfanyexiaoguo.JazzyViewPager;
import com.ok.xsfanyexiaoguo.OutlineContainer;

import java.util.ArrayList;

public class Wodeshouchang extends okActivity {
	LinearLayout tabContainer;
	TextView titleText;
	SlidingTabLayout tabLayout;
	LinearLayout root;
	ok我的收藏 favoritesPage;
	public JazzyViewPager pager;
	ok我的收藏 trackPage;

	TabPagerAdapter pagerAdapter;
	String sessionKey = "";
	String[] tabTitles = new String[]{"收藏", "足迹"};
	public int currentTab = 0;
	ArrayList<View> pages=new ArrayList<>();
	TextView moreButton;

	@Override protected void onDestroy() {
		super.onDestroy();
		ActivityTracker.getInstance().remove(sessionKey);
	}

	@Override public void finish() {
		super.finish();
		;
		ActivityTracker.getInstance().remove(sessionKey);
	}

	@Override
	protected void onCreate(Bundle savedState) {
		super.onCreate(savedState);
		sessionKey = ActivityTracker.getInstance().counter + "";
		ActivityTracker.getInstance().add(sessionKey, this);
		setContentView(R.layout.shoucang);
		ViewUtils.applyStatusBar(this, new View[]{findViewById(R.id.chenjin)});

		tabContainer = (LinearLayout) findViewById(R.id.tabs);
		this.titleText = (TextView) findViewById(R.id.biaoti);
		this.titleText.setTextColor(ContextCompat.getColor(this, R.color.fenggezhuse2));
		this.titleText.setText("");
		this.titleText.setVisibility(View.GONE);

		this.moreButton = (TextView) findViewById(R.id.gengduo);
		this.moreButton.setTextColor(Color.BLACK);
		this.moreButton.setText("");
		this.moreButton.setVisibility(View.VISIBLE);

		this.moreButton.setBackgroundResource(R.mipmap.taopai_video_delete);

		moreButton.setOnClickListener(new FavoritesDeleteClickListener(this));

		ImageView backButton = (ImageView) findViewById(R.id.houtui);
		backButton.setColorFilter(ContextCompat.getColor(this, R.color.fenggezhuse2));
		backButton.setOnClickListener(new FavoritesBackClickListener(this));

		root = (LinearLayout) findViewById(R.id.root);
		this.pager = new JazzyViewPager(this);
		
		pages=new ArrayList<>();
		this.favoritesPage = new ok我的收藏(Wodeshouchang.this,"1");
		
		pages.add(this.favoritesPage);
		this.trackPage = new ok我的收藏(Wodeshouchang.this,"2");
		pages.add(this.trackPage);

		
		pagerAdapter = new TabPagerAdapter();
		this.pager.setAdapter(pagerAdapter);

		this.tabLayout = (SlidingTabLayout) LinearLayout.inflate(this, R.layout.layout_tab_bj, null);
		tabLayout.setOnTabSelectListener(new FavoritesTabSelectListener(this));
		tabLayout.setTabSpaceEqual(false);

		tabLayout.setIndicatorColor(0xFF000000);
		tabLayout.setTextSelectColor(Color.BLACK);
		tabLayout.setTextUnselectColor(Color.BLACK);
		tabLayout.setTabPadding(10.0F);
		tabLayout.setTextsize(16.0F);
		tabLayout.setIndicatorGravity(Gravity.BOTTOM);
		this.setTabFillWidth(true);

		this.tabLayout.setViewPager(this.pager, tabTitles);
		this.tabContainer.addView(this.tabLayout, -1, -1);
		this.root.addView( this.pager, -1, -1);
		this.favoritesPage.loadData();
		this.trackPage.loadData();
		
	}


	public void setTabFillWidth(boolean filled) {
		try {
			LinearLayout tab = (LinearLayout) tabLayout.getChildAt(0);
			tab.setGravity(Gravity.CENTER);
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) tab.getLayoutParams();
			if (filled)
				lp.width = -1;
			else
				lp.width = -2;
			lp.height = -1;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private class TabPagerAdapter extends PagerAdapter {
		@Override public Object instantiateItem(ViewGroup container, int position) {
			View page = pages.get(position);
			container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			pager.setObjectForPosition(page, position);
			return page;
		}

		@Override public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(pager.findViewFromObject(position));
		}

		@Override public int getCount() {
			return pages.size();
		}

		@Override public boolean isViewFromObject(View view, Object object) {
			if (view instanceof OutlineContainer)
				return ((OutlineContainer) view).getChildAt(0) == object;
			else
				return view == object;
		}
	}

}
