package com.lormemex.zsq.shipei;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralsatra.PreviewOpener;
import com.ralsatra.R;
import com.ralsatra.Shengcheng2;
import com.ralsatra.application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The older composer's row of thumbnails, with the same items as ShareImageAdapter. The corner
 * mark chooses a picture, a tap previews it, and with singleShareEnabled each tile shares alone.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {

	public interface SelectionListener {
		void refreshSelectedCount();
	}

	static class Holder extends RecyclerView.ViewHolder {
		final ImageView image;
		final ImageView check;
		final TextView share;
		final TextView amount;

		Holder(FrameLayout cell, ImageView image, ImageView check, TextView share, TextView amount) {
			super(cell);
			this.image = image;
			this.check = check;
			this.share = share;
			this.amount = amount;
		}
	}

	final Activity activity;
	final SelectionListener listener;
	public List<Map<String, String>> items = new ArrayList<Map<String, String>>();
	public boolean singleShareEnabled = false;

	public ImageAdapter(Activity activity, SelectionListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	public Map<String, String> createItem(String url) {
		Map<String, String> item = new HashMap<String, String>();
		item.put("img", url);
		item.put("xuanzhong", "1");
		return item;
	}

	public Map<String, String> createItemWithAmount(String url, String fxje) {
		Map<String, String> item = createItem(url);
		item.put("fxje", fxje);
		return item;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		int size = (int) (100 * activity.getResources().getDisplayMetrics().density);
		int mark = size / 4;
		FrameLayout cell = new FrameLayout(activity);
		cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
		ImageView image = new ImageView(activity);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		ImageView check = new ImageView(activity);
		cell.addView(check, new FrameLayout.LayoutParams(mark, mark, Gravity.TOP | Gravity.RIGHT));
		TextView share = new TextView(activity);
		share.setText("分享");
		share.setTextColor(Color.WHITE);
		share.setBackgroundColor(0x99000000);
		cell.addView(share, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.RIGHT));
		TextView amount = new TextView(activity);
		amount.setTextColor(Color.WHITE);
		amount.setBackgroundColor(0x99000000);
		cell.addView(amount, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.LEFT));
		return new Holder(cell, image, check, share, amount);
	}

	@Override
	public void onBindViewHolder(final Holder holder, int position) {
		final Map<String, String> item = items.get(position);
		ImageLoader.getInstance().displayImage(item.get("img"), holder.image, application.imageOptions);
		holder.check.setImageResource("1".equals(item.get("xuanzhong")) ? R.drawable.lk_select_shapeimg
				: R.drawable.lk_unselect_shapeimg);
		holder.check.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				item.put("xuanzhong", "1".equals(item.get("xuanzhong")) ? "0" : "1");
				listener.refreshSelectedCount();
			}
		});
		holder.image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
				PreviewOpener.open(activity, items, holder.getAdapterPosition(), singleShareEnabled);
			}
		});
		holder.share.setVisibility(singleShareEnabled ? View.VISIBLE : View.GONE);
		holder.share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
				((Shengcheng2) activity).shareSingle(holder.getAdapterPosition());
			}
		});
		String fxje = item.get("fxje");
		holder.amount.setVisibility(fxje != null && fxje.length() > 0 && !fxje.equals("-1") ? View.VISIBLE : View.GONE);
		holder.amount.setText("¥ " + fxje);
	}
}
