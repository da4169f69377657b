/*
 * A product card view inflates its layout, fills price, discount and label views from a JSON
 * object in setjson, and loads the product picture. setjson keeps the last applied object in json
 * so that an unchanged object skips all view work. The click listener reads shopid from that same
 * field, so setjson should run before the card can be tapped. loadImage remembers the last URL to
 * avoid reloading it, sending GIF URLs to Glide and the others to ImageLoader. loadGoods shows the
 * loading dialog around a CouponClaimRequest.
 */
package com.shop.keshi;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.lormemex.zsq.net.CipherUtil;
import com.lormemex.zsq.net.lei.CouponClaimRequest;
import com.lormemex.zsq.net.lei.ServerCallback;
import com.lormemex.zsq.shipei.callback.ClickCallback;
import com.ralsatra.R;
import com.ralsatra.application;
import com.ralsatra.LoadingDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 品牌商品卡片
public class XOkpinpai extends LinearLayout
{

	public TextView tagView;
	public TextView discountView;
	public TextView priceView;
	public TextView originalPriceView;
	public TextView flagshipTag;
	public TextView hotSellTag;
	/**
	 * The last object applied by setjson; it is null until the first call, and both branches of
	 * setjson then assign it.
	 */
	JSONObject json;
	Context context;
	/**
	 * The last URL handed to loadImage, used to skip reloading the same picture.
	 */
	String imageUrl = "";
	LoadingDialog loader;
	public ImageView avatar;
	ClickCallback listener;

	public XOkpinpai(Context context)
	{
		this(context, null);
	}
	View flashBuyTag;
	View groupBuyTag;
	public XOkpinpai(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.xblist22_pinpai, this);
		loader = new LoadingDialog(context);
		avatar = findViewById(R.id.avater);
		tagView = findViewById(R.id.xinpin);
		discountView = findViewById(R.id.zhekou);
		priceView = findViewById(R.id.xianjia);
		originalPriceView = findViewById(R.id.yuanjia);
		flagshipTag = findViewById(R.id.qijiandian);
		hotSellTag = findViewById(R.id.baomai);

		groupBuyTag = findViewById(R.id.jvhuasuan);
		flashBuyTag = findViewById(R.id.taoqianggou);
		
		OnClickListener click = new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				 Intent intent = new Intent(context,
				 com.lormemex.zsq.shipei.TaobaoProductActivity.class);
				 intent.putExtra("info", "本品牌");
				 // shopid is read at click time, so the target follows the latest object bound by
				 // setjson.
				 intent.putExtra("shopidA", json.optString("shopid"));
				 context.startActivity(intent);
				
			}
		};

		setOnClickListener(click);

	}
	
	

	public void loadGoods(String fitem)
	{

		// The dialog is shown before the request is sent and is dismissed in both onFailed and
		// onSuccess, so it closes whichever way the call ends; the response text is not used.
		loader.show();
		CouponClaimRequest request = new CouponClaimRequest(new ServerCallback()
		{

			@Override
			public void onFailed(Throwable t)
			{
				loader.dismiss();
			}

			@Override
			public void onSuccess(String s)
			{
				loader.dismiss();
			}
		});
		request.send(fitem);
	}

	public void setjson(JSONObject o)
	{
		if (o == null)
		{
			// A null object hides the card but keeps its space (INVISIBLE, not GONE) and resets
			// json to an empty object for the next comparison.
			setVisibility(View.INVISIBLE);
			json = new JSONObject();
		} else
		{
			setVisibility(View.VISIBLE);

			if (json == null)
				json = new JSONObject();

			// Compares the string hash codes of the stored and new objects; equal hashes skip
			// every view update, so rebinding the same item does no view work.
			if (json.toString().hashCode() != o.toString().hashCode())
			{
				DecimalFormat myformat = new DecimalFormat("#0.0"); // 创建小数格式化对象
				
				JSONObject goodsLabelOne=o.optJSONObject("goodsLabelOne");
				if (goodsLabelOne == null)
					goodsLabelOne = new JSONObject();
				//显示新品标签
				if (goodsLabelOne.length() > 0)
				{	
				tagView.setText(goodsLabelOne.optString("val"));
				tagView.setVisibility(View.VISIBLE);
				}
				else
				tagView.setVisibility(View.GONE);
				
				// optDouble gives NaN when discount is missing or not numeric, and NaN is mapped
				// to 0, which hides the badge. With the #0.0 pattern, 7.5 shows as 7.5折 and 8
				// shows as 8.0折.
				double discount = o.optDouble("discount");
				if (Double.isNaN(discount))
					discount = 0;

				if (discount > 0)
				{
					discountView.setText(myformat.format(discount) + "折");
					discountView.setVisibility(View.VISIBLE);
				} else

					discountView.setVisibility(View.GONE);
				

				priceView.setText(Html.fromHtml("<small><small><a>¥</a></small></small><a>" + o.optString("jiage") + "</a>"));
				originalPriceView.setText(Html.fromHtml("<small><small><a>¥</a><small/></small><a>" + o.optString("yuanjia") + "</a>"));

				JSONArray goodsLabels = o.optJSONArray("goodsLabels");
				if (goodsLabels == null)
					goodsLabels = new JSONArray();
				
				boolean flagshipFlag = false;
				boolean hotSellFlag = false;
				boolean flashBuyFlag = false;
				boolean groupBuyFlag = false;

				// The val of each label is checked against four fixed strings, and several labels
				// can set several flags. An entry that is not an object or has no val throws
				// JSONException, which is printed, and the loop goes on.
				for (int i = 0; i < goodsLabels.length(); i++)
				{
					try
					{
						String val = goodsLabels.getJSONObject(i).getString("val");
						if (val.equals("旗舰店"))
						{
							flagshipFlag = true;
						}
						if (val.equals("爆卖"))
						{
							hotSellFlag = true;
						}

						if (val.equals("聚划算"))
						{
							groupBuyFlag = true;
						}

						if (val.equals("淘抢购"))
						{
							flashBuyFlag = true;
						}
					} catch (JSONException e)
					{
						e.printStackTrace();
					}

				}
				groupBuyTag.setVisibility(groupBuyFlag?View.VISIBLE:View.GONE);
				flashBuyTag.setVisibility(flashBuyFlag?View.VISIBLE:View.GONE);
				flagshipTag.setVisibility(flagshipFlag?View.VISIBLE:View.GONE);
				hotSellTag.setVisibility(hotSellFlag?View.VISIBLE:View.GONE);

				// json is replaced only after the views are updated, so the next hash check
				// compares against this object.
				json = o;

				// pic passes through CipherUtil.decode before loading, and the same drawable
				// serves as both placeholder and failure image.
				loadImage(CipherUtil.decode(json.optString("pic")), avatar, R.drawable.mmrr, R.drawable.mmrr);

			}
		}

	}

	public void loadImage(final String url, final ImageView img, int imgres, int failImg)
	{

		// The same URL as the last call returns at once, so rebinding does not restart a load.
		if (url.equals(imageUrl))
			return;

		imageUrl = url;
		{

			// Only a .gif or .GIF substring routes to Glide, with resource disk caching and a
			// cross-fade; every other URL uses ImageLoader with options from
			// application.getImageOptions.
			if ((url.contains(".gif") || url.contains(".GIF")))
			{

				Glide.with(getContext()).load(url)

						.apply(new RequestOptions().placeholder(imgres).error(failImg).diskCacheStrategy(DiskCacheStrategy.RESOURCE))
						.transition(DrawableTransitionOptions.withCrossFade()).into(img);

				return;
			}
			ImageLoader.getInstance().displayImage(url, img, application.getImageOptions(imgres));
		}

	}

	// 接口
	public void setOn一份购返回(ClickCallback listener)
	{
		this.listener = listener;
	}
}
