package com.ralsatra;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrilix.EvriLix.ImageLoadUtil;
import com.evrilix.EvriLix.MaterialProgressBar;
import com.evrilix.EvriLix.PhotoView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class Tuwenliulan extends Activity {
	int position;
	RelativeLayout toolbar;


	ViewPager viewPager;
	ImagePagerAdapter adapter;
	TextView chooseButton;
	TextView sendButton;
	TextView titleText;
	TextView posterButton;
	LinearLayout menuBar;
	TextView sendCurrentButton;
	public void finish() {
		super.finish();
	    overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);

	}
	ArrayList<String> imageUrls;
	ArrayList<String> selectedList;

	private View.OnKeyListener keyListener = new PreviewKeyListener(this);

	public int currentIndex = 0;
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activitu_tuwen);

		ViewUtils.applyStatusBar(this, new View[]{findViewById(R.id.chenjin)});



		viewPager = new ViewPager(this);;
		viewPager.setBackgroundColor(Color.BLACK);


		toolbar = (RelativeLayout) findViewById(R.id.toos);
		titleText = (TextView) findViewById(R.id.biaotis);
		sendButton = (TextView) findViewById(R.id.fasong);
		chooseButton = (TextView)findViewById(R.id.xuanze);
		posterButton = (TextView) findViewById(R.id.haibao);
		sendCurrentButton = (TextView)findViewById(R.id.fasongdangqian);



		selectedIcon = getResources().getDrawable(R.drawable.post_right_selest);
		unselectedIcon= getResources().getDrawable(R.drawable.post_right_unselect);
		selectedIcon.setBounds(0, 0, selectedIcon.getMinimumWidth(), selectedIcon.getMinimumHeight());
		unselectedIcon.setBounds(0, 0, unselectedIcon.getMinimumWidth(), unselectedIcon.getMinimumHeight());
		try {
			imageUrls =getIntent().getExtras().getStringArrayList("img");
			position =getIntent().getExtras().getInt("position");
			selectedList =getIntent().getExtras().getStringArrayList("xuanzhong");
			showPoster =getIntent().getExtras().getBoolean("haibao");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (imageUrls==null) {
			position =0;
			selectedList=new ArrayList<>();
			imageUrls=new ArrayList<>();
		}

		menuBar = (LinearLayout) findViewById(R.id.candan_toos);

		ImageView bofang = (ImageView) findViewById(R.id.houtui);

		bofang.setColorFilter(Color.BLACK);
		bofang.setOnClickListener(new PreviewBackClickListener(this));

		titleText.setText((position+1)+"/"+imageUrls.size());


		toolbar.addView(viewPager, 0, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		adapter = new ImagePagerAdapter();
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override public void onPageSelected(int i) {
				currentIndex = i;
				titleText.setText((currentIndex+1)+"/"+imageUrls.size());
				refreshPosterButton();
			}

			@Override public void onPageScrolled(int arg0, float arg1, int arg2) {}

			@Override public void onPageScrollStateChanged(int arg0) {}
		});
		adapter.notifyDataSetChanged();
		currentIndex = position;
		viewPager.setCurrentItem(position);

		chooseButton.setOnClickListener(new PreviewChooseClickListener(this));
		refreshSendButton();
		refreshPosterButton();

		sendButton.setOnClickListener(new PreviewSendClickListener(this));
		sendCurrentButton.setOnClickListener(new PreviewSendCurrentClickListener(this));
		posterButton .setOnClickListener(new PreviewPosterClickListener(this));
	}

	public void refreshSendButton(){

		if(countSelected()==0){
			sendButton.setBackgroundColor(Color.parseColor("#999999"));
			sendButton.setText("");
		}else{
			sendButton.setBackgroundColor(Color.parseColor("#FF3100"));
			sendButton.setText(""+countSelected()+"/"+selectedList.size()+")");
		}
	}

	public int countSelected(){
		int const_count=0;
		for (int i = 0; i < selectedList.size(); i++) {
			if (selectedList.get(i).equals("1")) {
				const_count++;
			}
		}
		return const_count;
	}

	public boolean showPoster=false;;

	public void refreshPosterButton(){

		if(showPoster==true){
			posterButton.setBackgroundColor(Color.parseColor("#999999"));
			return;
		}
		if(currentIndex>=imageUrls.size()||imageUrls.get(currentIndex).contains("file://")){
			posterButton.setBackgroundColor(Color.parseColor("#999999"));
		}else{
			posterButton.setBackgroundColor(Color.parseColor("#FF3100"));
		}
	}


	@Override protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("Tuwenliulan");
		MobclickAgent.onPause(this);
	}

	@Override protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("Tuwenliulan");
		MobclickAgent.onResume(this);
	}

	class ImagePagerAdapter extends PagerAdapter {

		@Override public int getCount() {
			return imageUrls.size();
		}

		@Override public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override public Object instantiateItem(ViewGroup view, final int position) {
			View imageLayout = LayoutInflater.from(Tuwenliulan.this).inflate(R.layout.ok_gm_layout_view_detail, null, false);
			final PhotoView image = (PhotoView) imageLayout.findViewById(R.id.image_detail);
			final PhotoView image_thumbnail = (PhotoView) imageLayout.findViewById(R.id.image_thumbnail);
			final MaterialProgressBar progress = (MaterialProgressBar) imageLayout.findViewById(R.id.progress);

			String url=imageUrls.get(position);
			String thumbUrl=ImageLoadUtil.getThumbnailUrl(Tuwenliulan.this, url,0, 0);
			if(ImageLoadUtil.isCached(url))
			{
				progress.setVisibility(View.GONE);
				image_thumbnail.setVisibility(View.GONE);
				ImageLoadUtil.display(url, image, null);
			}
			else
			{
				if(ImageLoadUtil.isCached(thumbUrl))
				{
					image_thumbnail.setVisibility(View.VISIBLE);
				}
				ImageLoadUtil.display(thumbUrl, image_thumbnail, null);
				ImageLoadUtil.display(url, image,new PreviewImageLoadListener(this,progress,image_thumbnail,image));
			}

			image.setFocusableInTouchMode(true);
			image.requestFocus();
			image.setOnKeyListener(keyListener);

			image.setOnClickListener(clickListener);
			image.setTag(position);
			image.enable();

			view.addView(imageLayout);
			return imageLayout;
		}

		@Override public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}


	private View.OnClickListener clickListener = new PreviewClickListener(this);

	Drawable selectedIcon;
	Drawable unselectedIcon;
	public static Handler handler;


}
