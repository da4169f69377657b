package com.lormemex.zsq.shipei;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralsatra.R;
import com.ralsatra.application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The poster composer's picture grid. Each item is a map: "img" (address), "xuanzhong" ("1" when
 * chosen) and "fxje" (commission, for goods posters). imageList follows the items' addresses.
 */
public class ShareImageAdapter extends BaseAdapter {

	public interface Callback {
		void onItemsChanged();
	}

	public static class ViewHolder {
		public ImageView image;
		ImageView check;
		TextView amount;
	}

	final Activity activity;
	final Callback callback;
	public List<Map<String, String>> items = new ArrayList<Map<String, String>>();
	public List<String> imageList = new ArrayList<String>();
	public String bigPicPath = "";
	public boolean bigPicSelected = false;
	public boolean editable = false;

	public ShareImageAdapter(Activity activity, Callback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	public Map<String, String> createItem(String url) {
		Map<String, String> item = new HashMap<String, String>();
		item.put("img", url);
		item.put("xuanzhong", "1");
		return item;
	}

	public Map<String, String> createItem(String url, String fxje) {
		Map<String, String> item = createItem(url);
		item.put("fxje", fxje);
		return item;
	}

	@Override
	public void notifyDataSetChanged() {
		imageList = new ArrayList<String>();
		for (Map<String, String> item : items) {
			imageList.add(item.get("img"));
		}
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			FrameLayout cell = new FrameLayout(activity);
			holder = new ViewHolder();
			holder.image = new ImageView(activity) {
				@Override
				protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
					super.onMeasure(widthMeasureSpec, widthMeasureSpec);
				}
			};
			holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			cell.addView(holder.image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			holder.check = new ImageView(activity);
			int size = (int) (24 * activity.getResources().getDisplayMetrics().density);
			cell.addView(holder.check, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT));
			holder.amount = new TextView(activity);
			holder.amount.setTextColor(Color.WHITE);
			holder.amount.setBackgroundColor(0x99000000);
			cell.addView(holder.amount, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.LEFT));
			cell.setTag(holder);
			convertView = cell;
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Map<String, String> item = items.get(position);
		String url = item.get("img");
		if (!url.equals(holder.image.getTag())) {
			ImageLoader.getInstance().displayImage(url, holder.image, application.imageOptions);
		}
		holder.image.setTag(url);
		holder.check.setImageResource("1".equals(item.get("xuanzhong")) ? R.drawable.lk_select_shapeimg
				: R.drawable.lk_unselect_shapeimg);
		String fxje = item.get("fxje");
		holder.amount.setVisibility(fxje != null && fxje.length() > 0 && !fxje.equals("-1") ? View.VISIBLE : View.GONE);
		holder.amount.setText("¥ " + fxje);
		return convertView;
	}
}
