/*
 * Builds one FIT_XY ImageView per drawable in _guide_images and serves them to a JazzyViewPager
 * through GuidePagerAdapter. All views are made once in onCreate and reused, so the adapter only
 * attaches and detaches them, registering each one with the pager under its position.
 */
package com.ralsatra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.lormemex.zsqdlb.util.PrefsUtil;
import com.ok.xsfanyexiaoguo.JazzyViewPager;
import com.ok.xsfanyexiaoguo.OutlineContainer;

import java.util.ArrayList;

/**
 * Guide pages shown on first launch. Tapping the last page opens the main screen Zhuye and closes this screen.
 */
public class Yindaotu extends Activity {

	//引导图片资源
	/*第一次使用APP时的引导页面的资源id*/
	public int[] _guide_images={
		R.drawable.app_qd1,
		R.drawable.app_qd2,
		R.drawable.app_qd3,
		R.drawable.app_qd4
	};

	/**创建一个带图片的view*/
	public ImageView createPage(int id2) {
		ImageView iv = new ImageView(Yindaotu.this);
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		iv.setImageResource(id2);
		return iv;
	}

	/**初始化界面**/
	@Override
	protected void onCreate(Bundle b) {
		// After this, the no-title feature is requested before any content is set, as Android
		// requires; then the first-launch flag is stored, so it is set even if the user leaves
		// before the last page.
		super.onCreate(b);

		/**无标题*/
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
		/**不是第一次使用了*/
		PrefsUtil.putInt("peizhi", "shouciyindao", 1);

		// Replaces the field's initial list; it must be filled before setAdapter, since the
		// adapter counts and fetches pages from this field.
		pages=new ArrayList<View>();

		pager = new JazzyViewPager(this);
		pagerAdapter = new GuidePagerAdapter();

		for (int i = 0; i <_guide_images.length; i++) {
			pages.add(createPage(_guide_images[i]));
		}
		pager.setAdapter(pagerAdapter);
		setContentView(pager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		/*最后一页 按钮点击消失*/
		pages.get(pages.size()-1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				// Only the last page has a listener; with the four images above that is index 3.
				Intent intent= new Intent(Yindaotu.this, Zhuye.class);
				startActivity(intent);
				finish();

			}
		});
	}

	public JazzyViewPager pager;
	GuidePagerAdapter pagerAdapter;//适配器对象

	/**
	 * 适配器类，使用JazzyViewPager后会与传统的结构有一些区别<br>
	 * 
	 */
	private class GuidePagerAdapter extends PagerAdapter {
		/**根据位置 加载一个页面*/
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = pages.get(position);
			container.addView(view, -1, -1);
			// destroyItem finds the view again through pager.findViewFromObject with the same
			// position, so every attached view has to be registered here.
			pager.setObjectForPosition(view, position);
			return view;
		}
		/**移除一个页面*/
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(pager.findViewFromObject(position));
		}
		/**总共页面数*/
		@Override
		public int getCount() {
			return pages.size();
		}
		/**是否有对象*/
		@Override
		public boolean isViewFromObject(View view, Object object) {
			// When the pager hands over an OutlineContainer, its first child is compared with the
			// object instead of the container itself.
			if (view instanceof OutlineContainer) {
				return ((OutlineContainer) view).getChildAt(0) == object;
			} else {
				return view == object;
			}
		}
	}

	/**页面总共有多少个*/
	ArrayList<View> pages = new ArrayList<View>();
}
