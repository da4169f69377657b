package com.shop.keshi;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

// 品牌商品卡片（标题、优惠券、销量）
public class XOkpinpaida extends LinearLayout
{

	public TextView titleView;
	public TextView couponView;
	public TextView priceView;
	public TextView originalPriceView;
	public TextView flagshipTag;
	public TextView hotSellTag;
	public TextView soldCountView;
	JSONObject json;
	Context context;
	String imageUrl = "";
	LoadingDialog loader;
	public ImageView avatar;
	ClickCallback listener;
	public TextView newArrivalTag;

	public XOkpinpaida(Context context)
	{
		this(context, null);
	}
	View tmallTag;
	View groupBuyTag;
	View couponBackground;

	public XOkpinpaida(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.xblist22_pinpai5, this);
		loader = new LoadingDialog(context);
		avatar = findViewById(R.id.avater);

		titleView = findViewById(R.id.biaoti);

		couponView = findViewById(R.id.quan);
		priceView = findViewById(R.id.xianjia);

		originalPriceView = findViewById(R.id.yuanjia);

		flagshipTag = findViewById(R.id.qijiandian);
		hotSellTag = findViewById(R.id.baomai);
		soldCountView = findViewById(R.id.yishou);

		groupBuyTag = findViewById(R.id.jvhuasuan);
		tmallTag = findViewById(R.id.taoqianggou);
		couponBackground = findViewById(R.id.quan_bj);

		newArrivalTag = findViewById(R.id.xinpin);

		OnClickListener click = new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(context, com.lormemex.zsq.shipei.TaobaoProductActivity.class);
				intent.putExtra("info", "本品牌");
				intent.putExtra("shopidA", json.optString("shopid"));
				context.startActivity(intent);

			}
		};

		setOnClickListener(click);

	}

	public void loadGoods(String fitem)
	{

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
			setVisibility(View.INVISIBLE);
			json = new JSONObject();
		} else
		{
			setVisibility(View.VISIBLE);

			if (json == null)
				json = new JSONObject();

			if (json.toString().hashCode() != o.toString().hashCode())
			{

				
				String htmlicon = "" ;
				
				if(o.optInt("tmall")==1)//是否天猫
				{
					htmlicon+="<img src='2130837760'>";
				}
				else
				{
					htmlicon+="<img src='2130837759'>";
				}
				
			

				
				
				titleView.setText(Html.fromHtml(htmlicon+"&nbsp;"+o.optString("dtitle"), new Html.ImageGetter()
				{

					@Override
					
					public Drawable getDrawable(String source)
					{

						int id = Integer.parseInt(source);

						Drawable d = context.getResources().getDrawable(id);

						d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());

						return d;

					}
				}, null));

				DecimalFormat myformat = new DecimalFormat("#0.0"); // 创建小数格式化对象

				priceView.setText(Html.fromHtml("<small><small><a>¥</a></small></small><a>" + o.optString("jiage") + "</a>"));
				originalPriceView.setText(Html.fromHtml("<small><small><a>¥</a><small/></small><a>" + o.optString("yuanjia") + "</a>"));

				JSONArray goodsLabels = o.optJSONArray("underPriceLabels");
				if (goodsLabels == null)
					goodsLabels = new JSONArray();

				boolean flagshipFlag = false;
				boolean hotSellFlag = false;
				boolean flashBuyFlag = false;
				boolean groupBuyFlag = false;
				boolean newArrivalFlag = false;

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

						if (val.equals("新品"))
						{
							newArrivalFlag = true;
						}
					} catch (JSONException e)
					{
						e.printStackTrace();
					}

				}
				groupBuyTag.setVisibility(groupBuyFlag ? View.VISIBLE : View.GONE);
				tmallTag.setVisibility(flashBuyFlag ? View.VISIBLE : View.GONE);
				flagshipTag.setVisibility(flagshipFlag ? View.VISIBLE : View.GONE);
				hotSellTag.setVisibility(hotSellFlag ? View.VISIBLE : View.GONE);
				newArrivalTag.setVisibility(newArrivalFlag ? View.VISIBLE : View.GONE);
				json = o;
				
				String quanJine = json.optString("quanJine");
				
				

				
				if (quanJine.length() > 0)
				{
					couponBackground.setVisibility(View.VISIBLE);
					couponView.setText(quanJine + "元");
				}
				else

					couponBackground.setVisibility(View.GONE);
				
				String pinglun = json.optString("comment");
				if (pinglun.length() > 4)
				{
					double pl10k = Double.parseDouble(pinglun);
					if (Double.isNaN(pl10k))
						pl10k = 0;
					pinglun = myformat.format(pl10k / 10000.0) + "万";

				}

				String xiaoliang = json.optString("xiaoliang");
				if (xiaoliang.length() > 4)
				{
					double xl10k = Double.parseDouble(xiaoliang);
					if (Double.isNaN(xl10k))
						xl10k = 0;
					xiaoliang = myformat.format(xl10k / 10000.0) + "万";

				}

				soldCountView.setText("已售\t" + xiaoliang + "\t|\t评价" + pinglun);
				
				loadImage(CipherUtil.decode(json.optString("pic")), avatar, R.drawable.mmrr, R.drawable.mmrr);

			}
		}

	}

	public void loadImage(final String url, final ImageView img, int imgres, int failImg)
	{

		if (url.equals(imageUrl))
			return;

		imageUrl = url;
		{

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
