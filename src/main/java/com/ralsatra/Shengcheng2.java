/*
 * Builds a share screen for one product, or for a list of products, passed in as a JSON string
 * extra. onCreate parses the JSON into title, price and text fields and fills a horizontal
 * thumbnail list from its image URLs or goods entries. It then wires the share, copy, poster and
 * toggle buttons. For types 2, loadGoodsPoster walks the goods one at a time, reusing a cached PNG
 * or filling the poster layout and handing off to a load listener; for types 4 or xtypes 4,
 * loadPosterImage does the same for the first image. Share actions turn the selected thumbnails
 * into local file paths, store the edited text in preferences and open a ShareDialog. A shareMode
 * of 1 hides the layout, shares automatically, and finishes the activity when the dialog closes.
 */
package com.ralsatra;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.util.DensityUtil;
import com.lormemex.zsq.duihua.DialogHelper;
import com.lormemex.zsq.duihua.ShareDialog;
import com.shop.keshi.PriceDialog;
import com.lormemex.zsq.net.CipherUtil;
import com.lormemex.zsq.net.HttpRequestTask;
import com.lormemex.zsq.shipei.ImageAdapter;
import com.lormemex.zsqdlb.keshi.Biaoqingbianji;
import com.lormemex.zsqdlb.util.FileUtil;
import com.lormemex.zsqdlb.util.IdGenerator;
import com.lormemex.zsqdlb.util.PrefsUtil;
import com.lormemex.zsqdlb.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.FileNotFoundException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the ShareDialog callback (show, dismiss, shared) and as the thumbnail adapter's
 * selection listener, so both call back into this activity.
 */
public class Shengcheng2 extends FragmentActivity implements ShareDialog.Callback, ImageAdapter.SelectionListener {

	
	ImageAdapter thumbAdapter; // 缩略图适配器
	RecyclerView thumbList; // 缩略图列表
	ArrayList<String> imageUrls; // 图片URL列表
	ArrayList<JSONObject> goodsList; // 商品列表
	ImageView mainImage, qrCodeImage; // 主图和二维码
	TextView titleView, contentText; // 标题和内容文本

	ImageView extraImage; // 额外图片

	View contentLayout1, contentLayout2; // 内容布局

	JSONObject itemJson; // 商品信息JSON
	String jsonText; // 商品信息JSON字符串
	String goodTitle = "", goodPrice = "", endPrice = "", description = "", tkl = "", url = ""; // 商品信息
	String couponPrice = "", rewardAmount = ""; // 优惠券和返利金额
	String tmallFlag = "0"; // 是否天猫
	/**
	 * Read from preferences once, when the activity is constructed; the placeholders {title},
	 * {price}, {endPrice}, {desc}, {url} and {tkl} are filled by updateDescText.
	 */
	String template = PrefsUtil.getString("moren", "muban", // 文案模板
			"{title}\n【原价】{price}元\n【券后价】{endPrice}元{desc}\n{url}{tkl}");
	String sellerId; // 卖家ID
	View mainLayout, richTextContainer; // 主布局和图文区域
	TextView posterButton, poster1Button, poster2Button; // 海报按钮
	TextView imageCountView, moneyCountView; // 图片和金额计数
	DialogHelper dialogHelper; // 对话框助手
	Biaoqingbianji contentDialog, recommendDialog; // 内容和推荐文案对话框

	Bitmap logoBitmap; // Logo图片
	LoadingDialog loadingDialog; // 加载对话框
	ShareDialog shareHelper; // 分享帮助类
	TextView replyText1, replyText2, recommendText; // 回复文本
	PriceDialog commentDialog; // 评论对话框

	String cacheDir, saveDir = ""; // 缓存目录和保存目录
	Typeface typeface; // 字体
	int shareMode = 0; // 为1时隐藏主布局并自动弹出分享
	ImageView moneyIcon,goIcon;
	Drawable selectedDrawable,unselectedDrawable;
	
	/**
	 * One listener instance serves every share button; it passes the clicked view on, and fenxiang
	 * branches on its id.
	 */
	public View.OnClickListener shareClickListener = new ShareClickListener(this);
	
	/**
	 * Receives message 0, posted with a 300 ms delay by refreshSelectedCount; removing pending
	 * messages first makes quick repeated calls end in a single delivery.
	 */
	Handler refreshHandler = new RefreshHandler(this);
	/**
	 * Width in pixels given to the poster title; it is recomputed each time a poster layout is
	 * filled.
	 */
	int imageWidth = 100;
	/**
	 * Set when loadPosterImage finds an already cached poster file, and cleared by each new
	 * PosterLoadRunnable.
	 */
	String localImagePath = "";
	/**
	 * Concatenation of every image URL, or of every goods main_url for types 2, built while
	 * onCreate parses the JSON.
	 */
	String allImagesText = "";
	/**
	 * Published through the static Tuwenliulan.handler in onCreate, so other code can post save
	 * results back to this activity.
	 */
	Handler saveHandler = new SaveHandler(this);
	
	/**
	 * Order matters here: the window feature and the API URLs are set before the layout, and the
	 * JSON must parse before any view that reads the product fields is filled.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		initApiUrls();
		// Loaded before the views exist; the typeface is applied later only if it is non-null.
		loadTypeface();
		setContentView(R.layout.fenxaingling);
		
		mainLayout = findViewById(R.id.zongbj);
		// Needs mainLayout already found, because it attaches the listener to that view's parent.
		setupTouchListener();
		
		Tuwenliulan.handler = saveHandler;
		// Decoded once here.
		logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
		posterButton = (TextView) findViewById(R.id.tv_createshare_poster);
		poster1Button = (TextView) findViewById(R.id.tv_createshare_poster1);
		poster1Button.setVisibility(ImageView.INVISIBLE);
		poster2Button = (TextView) findViewById(R.id.tv_createshare_poster2);
		poster2Button.setVisibility(ImageView.INVISIBLE);
		
		moneyIcon = (ImageView) findViewById(R.id.lk_money_img);
		moneyIcon.setColorFilter(Color.WHITE);
		goIcon = (ImageView) findViewById(R.id.lk_go);
		goIcon.setColorFilter(Color.WHITE);
		
		try {
			shareMode = 0;
			try {
				// Defaults to 0. A missing key gives 0 from getInt, and missing extras throw a
				// NullPointerException, which is caught here so the rest of the setup still runs.
				shareMode = getIntent().getExtras().getInt("faxian");
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (shareMode == 1) {
				mainLayout.setVisibility(ImageView.INVISIBLE);
			}else{
				mainLayout.setVisibility(ImageView.VISIBLE);
			}
			// If the "json" extra is absent or is not valid JSON, the constructor throws, and the
			// outer catch finishes the activity.
			jsonText = getIntent().getExtras().getString("json");
			itemJson = new JSONObject(jsonText);

			DecimalFormat decimalFormat = new DecimalFormat("#0.0");
			imageUrls = new ArrayList<String>();
			goodsList = new ArrayList<JSONObject>();
			// Any types other than 2 must carry an "images" array, or getJSONArray throws and the
			// activity finishes; types 2 must carry a "goods" array instead.
			if (itemJson.optInt("types", 0) != 2) {
				JSONArray imagesArray = itemJson.getJSONArray("images");
				for (int i = 0; i < imagesArray.length(); i++) {
					imageUrls.add(imagesArray.optString(i));
					allImagesText += imagesArray.optString(i);
				}
				itemJson.put("create_time", IdGenerator.currentTime());
			} else {
				JSONArray goodsArray = itemJson.getJSONArray("goods");
				// Only the first goods entry gets the timestamp. An empty goods array makes
				// getJSONObject(0) throw, which ends in finish().
				itemJson.getJSONArray("goods").getJSONObject(0).put("create_time", IdGenerator.currentTime());;
				posterButton.setVisibility(View.GONE);
				for (int i = 0; i < goodsArray.length(); i++) {
					goodsList.add(goodsArray.getJSONObject(i));
					allImagesText += goodsArray.getJSONObject(i).optString("main_url");
				}
			}

			goodTitle = itemJson.optString("good_title");
			goodPrice = itemJson.optString("good_price");
			// The key is read with a capital P; good_qhj, when present and non-zero, replaces this
			// value below.
			endPrice = itemJson.optString("end_Price");
			try {
				// get throws when good_qhj is missing, and the catch leaves endPrice as read. A
				// value of 12.5 becomes "12.50" through the two-decimal format.
				if (itemJson.get("good_qhj")!=null&&itemJson.optDouble("good_qhj") != 0) {
					DecimalFormat decimalFormat2 = new DecimalFormat("#0.00");
					endPrice = decimalFormat2.format(itemJson.optDouble("good_qhj")) + "";
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			description = itemJson.optString("wenan");
			tkl = itemJson.optString("tkl");
			url = itemJson.optString("url");
			// optDouble falls back to 0, so a missing coupon_price gives "0.0" here.
			couponPrice = itemJson.optDouble("coupon_price", 0) + "";

			sellerId = itemJson.optString("seller_id");
			if (sellerId.length() <= 0) {
				poster1Button.setVisibility(ImageView.INVISIBLE);
				poster2Button.setVisibility(ImageView.INVISIBLE);
			}
			// Formats to one decimal and then drops ".0", so 10.0 shows as "10" and 7.5 stays
			// "7.5".
			couponPrice = decimalFormat.format(Double.parseDouble(couponPrice)) + "";
			couponPrice = StringUtils.replace(couponPrice, ".0", "");
			rewardAmount = itemJson.optString("fxje");
			tmallFlag = itemJson.optString("tm");
			if (imageUrls == null) {
				finish();
				return;
			}
			// A non-goods item with no images, or a types 2 item with no goods, has nothing to
			// share, so the activity closes.
			if (imageUrls.size() == 0) {
				if (itemJson.optInt("types", 0) != 2) {
					finish();
					return;
				}
			}
			if (goodsList.size() == 0) {
				if (itemJson.optInt("types", 0) == 2) {
					finish();
					return;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			finish();
			return;
		}

		contentDialog = (Biaoqingbianji) findViewById(R.id.lk_dialog_content);
		
		// Must follow the contentDialog lookup and the JSON parse: refreshReplyIcons calls
		// updateDescText, which reads itemJson and writes into contentDialog.
		setupReplyViews();
		
		// 结果未被使用，模板本身保持不变
		StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(
				StringUtils.replace(template, "{title}", goodTitle), "{price}", goodPrice), "{endPrice}", endPrice),
				"{url}", url), "{desc}", description), "{tkl}", tkl);
		// Fills the in-text placeholders of the description itself, which becomes the
		// recommendation text set on recommendDialog below.
		description = StringUtils.replace(description, "{淘口令}", tkl);// 商品描述
		description = StringUtils.replace(description, "{短网址}", url);// 商品描述
		
		ImageView backButton = (ImageView) findViewById(R.id.houtui);
		backButton.setColorFilter(Color.BLACK);
		backButton.setOnClickListener(new BackClickListener(this));

		thumbList = (RecyclerView) findViewById(R.id.lk_recyclerview);
		thumbAdapter = new ImageAdapter(this, this);
		thumbList.setVerticalScrollBarEnabled(false);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		thumbList.setLayoutManager(layoutManager);
		thumbList.setAdapter(thumbAdapter);
		// Every image starts selected ("xuanzhong" = "1"), so the count shown next equals the
		// number of images.
		for (int i = 0; i < imageUrls.size(); i++) {
			thumbAdapter.items.add(thumbAdapter.createItem(imageUrls.get(i)));
			thumbAdapter.items.get(i).put("xuanzhong", "1");
		}
		thumbAdapter.notifyDataSetChanged();
		
		// The button that copies tkl is shown only when there are images, which is only in the
		// non-goods case.
		if(imageUrls.size()>0){
			findViewById(R.id.lk_share_taokouling).setVisibility(View.VISIBLE);
		}
		posterButton.setOnClickListener(new PosterClickListener(this));
		loadingDialog = new LoadingDialog(this);
		imageCountView = (TextView) findViewById(R.id.lk_img_count);
		imageCountView.setText(imageUrls.size() + "");

		recommendDialog = (Biaoqingbianji) findViewById(R.id.lk_dialog_content_tuijian);
		// This recommendation text, not the contentDialog text, is what startShare passes to the
		// ShareDialog.
		recommendDialog.setTexts(description);
		
		moneyCountView = (TextView) findViewById(R.id.lk_count_money);
		if (itemJson.optInt("types", 0) == 2) {
			findViewById(R.id.lk_rewardrules).setVisibility(View.GONE);
		} else {
			// A reward amount of "-1" hides the reward rules row; any other value is shown with a
			// currency prefix.
			if (rewardAmount.equals("-1")) {
				findViewById(R.id.lk_rewardrules)
						.setVisibility(View.GONE);
			} else {
				moneyCountView.setText("¥ " + rewardAmount);
			}
		}
		mainImage = (ImageView) findViewById(R.id.img);
		qrCodeImage = (ImageView) findViewById(R.id.erweima);
		titleView = (TextView) findViewById(R.id.biaoti);
		contentText = (TextView) findViewById(R.id.wenanditext);
		// Never added to the layout; it serves only as a load target that warms the image cache
		// for the "88888" goods entries in loadGoodsPoster.
		extraImage = new ImageView(this);
		try {
			android.widget.LinearLayout.LayoutParams contentParams = (android.widget.LinearLayout.LayoutParams) contentText
					.getLayoutParams();
			// Stretches the description text to the full screen width; a cast failure leaves the
			// layout as it is.
			contentParams.width = getScreenWidth();
			contentText.setLayoutParams(contentParams);
		} catch (Exception e) {
			e.printStackTrace();
		}
		contentLayout1 = findViewById(R.id.wenandi);
		contentLayout2 = findViewById(R.id.wenandi2);
		if (typeface != null) {
			try {
				titleView.setTypeface(typeface);
				contentText.setTypeface(typeface);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	
		originalPriceView = (TextView) findViewById(R.id.yuanjia);
		couponView = (TextView) findViewById(R.id.juan);
		finalPriceView = (TextView) findViewById(R.id.jia);
		richTextContainer = findViewById(R.id.tuwenbj);
		// Poster PNGs are cached under this directory, and both loadPosterImage and
		// loadGoodsPoster build their file names from it.
		cacheDir = StorageUtils.getOwnCacheDirectory(this,
				application.storageDir + "/DFGLMTW").toString();
		dialogHelper = new DialogHelper(this);
		findViewById(R.id.lk_rewardrules).setOnClickListener(
				new RewardRulesClickListener(this));
		findViewById(R.id.lk_share_weixin).setOnClickListener(
				shareClickListener);
		findViewById(R.id.lk_share_weixin_frient).setOnClickListener(
				shareClickListener);
		findViewById(R.id.lk_share_qq).setOnClickListener(
				shareClickListener);
		findViewById(R.id.lk_share_kj).setOnClickListener(
				shareClickListener);
		findViewById(R.id.lk_share_baocun).setOnClickListener(
				shareClickListener);
		findViewById(R.id.lk_share_gengduo).setOnClickListener(
				shareClickListener);
		findViewById(R.id.gengduo).setOnClickListener(
				shareClickListener);
		findViewById(R.id.lk_share_taokouling).setOnClickListener(
				shareClickListener);
		findViewById(R.id.lk_share_fenxiang).setOnClickListener(
				shareClickListener);
		findViewById(R.id.lk_cope_tuijian).setOnClickListener(
				new CopyRecommendClickListener(this));
		findViewById(R.id.lk_cope).setOnClickListener(
				new CopyContentClickListener(this));
		editTemplateView = (TextView) findViewById(R.id.tv_edit_template);
		editTemplateView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		editTemplateView.getPaint().setAntiAlias(true);
		editTemplateView.setOnClickListener(new EditTemplateClickListener(this));
		// Single-image sharing starts off; setupTextByTypes turns it on again for types 0 and 2.
		thumbAdapter.singleShareEnabled = false;
		poster1Button.setOnClickListener(new Poster1ClickListener(this));
		poster2Button.setOnClickListener(new Poster2ClickListener(this));
		// Both types 4 and xtypes 4 build a poster from the first image; xtypes 4 also hides two
		// layout parts and gives the recommendation box a height of 200 dp.
		if (itemJson.optInt("types") == 4) {
			if (imageUrls.size() > 0) {
				loadPosterImage(0);
			}
			refreshSelectedCount();
		}
		if (itemJson.optInt("xtypes") == 4) {
			if (imageUrls.size() > 0) {
				loadPosterImage(0);
			}
			refreshSelectedCount();
			findViewById(R.id.zhong_hui1).setVisibility(
					View.GONE);
			findViewById(R.id.zhong_hui2).setVisibility(
					View.GONE);
			try {
				android.widget.LinearLayout.LayoutParams contentParams = (android.widget.LinearLayout.LayoutParams) recommendDialog
						.getLayoutParams();
				contentParams.height = DensityUtil.dp2px(200);
				recommendDialog.setLayoutParams(contentParams);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// For types 0 there is no poster to wait for, so an automatic share can start at once; the
		// poster paths call autoShareIfNeeded only after their image is ready.
		if (itemJson.optInt("types") == 0) {
			autoShareIfNeeded();
		}
		// Runs last because it may start the goods poster loop and needs the reply views, the
		// adapter and the poster views already set up.
		setupTextByTypes();
	}

	/**
	 * Fills contentDialog by type. Types 0 uses good_hfwa or an empty text. Types 2 shows a fixed
	 * hint, hides both toggles, shrinks the box to 100 dp and starts the goods loop at index 0.
	 * Other types use good_hfwa or the template text.
	 */
	private void setupTextByTypes() {
		if (itemJson.optInt("types", 0) == 0) {
			thumbAdapter.singleShareEnabled = true;
			posterButton.setVisibility(View.GONE);
			if (itemJson.optString("good_hfwa").length() > 0) {
				contentDialog.setTexts2(itemJson.optString("good_hfwa"));
			} else {
				contentDialog.setTexts2("");
			}
		} else if (itemJson.optInt("types", 0) == 2) {
			thumbAdapter.singleShareEnabled = true;
			posterButton.setVisibility(View.GONE);
			replyText1.setVisibility(View.GONE);
			replyText2.setVisibility(View.GONE);
			contentDialog.setTexts2("喜欢哪个,打开图片,长按识别 二维码即可");
			try {
				android.widget.LinearLayout.LayoutParams contentParams = (android.widget.LinearLayout.LayoutParams) contentDialog
						.getLayoutParams();
				contentParams.height = DensityUtil.dp2px(100);
				// The content box takes its own params with a height of 100.
				contentDialog.setLayoutParams(contentParams);
			} catch (Exception e) {
				e.printStackTrace();
			}
			loadGoodsPoster(0);
		} else {
			if (itemJson.optString("good_hfwa").length() > 0) {
				contentDialog.setTexts2(itemJson.optString("good_hfwa"));
			} else {
				updateDescText();
			}
		}
	}

	/**
	 * Builds the text from the template only when types is neither 0 nor 2 and good_hfwa is empty;
	 * otherwise it leaves the text alone. With the default template, title "Cup", price "20",
	 * endPrice "15", an empty description, the order-link toggle on and the tkl toggle off, it
	 * gives "Cup\n【原价】20元\n【券后价】15元\n【优惠下单地址】:" + url + "\n".
	 */
	private void updateDescText() {
		if (itemJson.optInt("types", 0) == 0
				|| itemJson.optInt("types", 0) == 2
				|| itemJson.optString("good_hfwa").length() > 0) {
			
		} else {
			String newDescription = template;
			newDescription = StringUtils.replace(newDescription, "{title}",
					goodTitle);
			newDescription = StringUtils.replace(newDescription, "{price}",
					goodPrice);
			newDescription = StringUtils.replace(newDescription, "{endPrice}",
					endPrice);
			// An empty description replaces {desc} with nothing, so no empty 【推荐理由】 heading is
			// left.
			if (description.length() > 0) {
				newDescription = StringUtils.replace(newDescription, "{desc}",
						"\n【推荐理由】" + description);
			} else {
				newDescription = StringUtils.replace(newDescription, "{desc}", "");
			}
			// The two toggles read from preferences decide whether {url} and {tkl} get a labelled
			// line or disappear.
			if (isXiadanEnabled()) {
				newDescription = StringUtils.replace(
						newDescription, "{url}", "【优惠下单地址】:" + url + "\n");
			} else {
				newDescription = StringUtils.replace(newDescription, "{url}", "");
			}
			if (isTaokoulingEnabled()) {
				newDescription = StringUtils.replace(newDescription, "{tkl}",
						"【淘口令】:" + tkl);
			} else {
				newDescription = StringUtils.replace(newDescription, "{tkl}", "");
			}
			contentDialog.setTexts2(newDescription);
		}
	}

		/**
		 * Reads the current display metrics in pixels; loadPosterImage and loadGoodsPoster use it
		 * to size the poster title.
		 */
		public int getScreenWidth() {
	    DisplayMetrics metrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    return metrics.widthPixels;
	}
		
		TextView originalPriceView; // 原价显示
		TextView couponView; // 优惠券显示
		TextView finalPriceView; // 最终价格显示
		
		  /**
		   * Shows a poster for one thumbnail. The cache name joins cacheDir, uid, item_id, the
		   * activity_id (or a newly generated id when that is empty) and the thumbnail map's
		   * hashCode. If that PNG exists, it replaces the thumbnail, moves to the front selected,
		   * and an automatic share follows. Otherwise the poster layout is filled and the main
		   * image load is handed to PosterImageLoadListener with the position, leaving the loading
		   * dialog shown.
		   */
		  protected void loadPosterImage(final int position) {
				loadingDialog.setMessage("获取中...");
				loadingDialog.show();
				String imagePath = cacheDir + "/Img_tw_" + application.getUid()
						+ "_" + itemJson.optString("item_id")
						+ (itemJson.optString("activity_id").length() > 0 ? itemJson
								.optString("activity_id") : IdGenerator
								.generate(1))
						+ thumbAdapter.items.get(position).hashCode() + ".png";
				if (FileUtil.exists(imagePath)) {
					localImagePath = imagePath;
					// Removing before inserting at 0 keeps the list size unchanged and puts the
					// poster first, where scrollToPosition(0) brings it into view.
					thumbAdapter.items.remove(position);
					thumbAdapter.items.add(0, thumbAdapter.createItem("file://"
							+ localImagePath));
					thumbAdapter.items.get(0).put("xuanzhong", "1");
					thumbAdapter.notifyDataSetChanged();
					thumbList.scrollToPosition(0);
					refreshSelectedCount();
					loadingDialog.dismiss();
					autoShareIfNeeded();
				} else {
					// The title is HTML with a leading inline image chosen by tmallFlag;
					// TitleImageGetter resolves its src.
					String titleHtml = (tmallFlag.equals("1") ? "<img src='2130838003'>"
							: "<img src='2130837994'>")
							+ goodTitle;
					// A non-empty good_jj shows the first content layout with that HTML; otherwise
					// only the second layout is visible.
					if (itemJson.optString("good_jj").length() > 0) {
						contentLayout1.setVisibility(LinearLayout.VISIBLE);
						contentLayout2.setVisibility(LinearLayout.GONE);
						contentText.setText(Html.fromHtml(itemJson.optString("good_jj")));
					} else {
						contentLayout2.setVisibility(LinearLayout.VISIBLE);
						contentLayout1.setVisibility(LinearLayout.GONE);
					}
					titleView.setText(Html.fromHtml(titleHtml,
							new TitleImageGetter(this), null));
					
					// 设置原价
					originalPriceView.setText("现价 ¥" + goodPrice);
					// 添加删除线样式
					originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
					
					// 设置优惠券
					couponView.setText(couponPrice + "元");
					
					// 设置最终价格，不显示前缀
					finalPriceView.setText(endPrice);
					
					ImageLoader.getInstance().displayImage(
							thumbAdapter.items.get(position).get("img"), mainImage,
							application.imageOptions,
							new PosterImageLoadListener(this, position));
					// Integer division runs before the multiply. On a 1080 px screen at density 3
					// it gives (1080 - 30) / 3 * 2 - 15 = 685.
					imageWidth = (getScreenWidth() - DensityUtil.dp2px(10)) / 3 * 2
							- DensityUtil.dp2px(5);
					LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) titleView
							.getLayoutParams();
					titleLayoutParams.width = imageWidth;
					titleView.setLayoutParams(titleLayoutParams);
				}
			}

		  /**
		   * Measures with UNSPECIFIED specs and returns the view's drawing cache, which can be
		   * null. The two println calls only log which of the two happened.
		   */
		  public Bitmap captureViewBitmap(View view) {

		        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		        // 测量使得view指定大小
		        view.measure(w, h);
		        view.buildDrawingCache();  
		        Bitmap bmp = view.getDrawingCache(); 
		        if(bmp != null){
		        	System.out.println("这不是nullde1");
		        }else{
		        	System.out.println("这nullnulllnulnlul");
		        }
		        return bmp;
		    }

	// 统计选中的图片数量并延时刷新
	@Override
	public void refreshSelectedCount() {
		// Assumes every item has a "xuanzhong" entry, as every item added in this class does; a
		// missing entry throws on equals.
		int selectedCount = 0;
		for (int i = 0; i < thumbAdapter.items.size(); i++) {
			if (thumbAdapter.items.get(i).get("xuanzhong").equals("1")) {
				selectedCount++;
			}
		}
		imageCountView.setText(selectedCount + "");
		refreshHandler.removeMessages(0);
		refreshHandler.sendEmptyMessageDelayed(0, 300L);
	}

	/**
	 * Leaves auto-share mode and shows the layout, so a later dismissal no longer finishes the
	 * activity.
	 */
	@Override
	public void onShowPage() {
		shareMode = 0;
		mainLayout.setVisibility(ImageView.VISIBLE);
	}
	
	/**
	 * The listener sits on mainLayout's parent, so it sees touches that fall outside the main
	 * layout.
	 */
	public void setupTouchListener() {
        ViewGroup parent = (ViewGroup) mainLayout.getParent();
        parent.setOnTouchListener(new OutsideTouchListener(this));
    }
	/**
	 * Only in auto-share mode does closing the share dialog end the activity, with a fade in place
	 * of the default transition.
	 */
	@Override
	public void onDismissed() {
		if (shareMode == 1) {
			finish();
			 overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
	}

	@Override
	public void onShared() {
	}
	
	/**
	 * Page-end and pause calls pair with the page-start and resume calls in onResume under the
	 * same page name.
	 */
	@Override
	protected void onPause() {
	 super.onPause();
	 MobclickAgent.onPageEnd("Shengcheng"); 
	    MobclickAgent.onPause(this);
	}

	@Override
	public void finish(){
	 super.finish();
	 }
	@Override
	protected void onResume() {
	 super.onResume();
	 MobclickAgent.onPageStart("Shengcheng"); 
	 MobclickAgent.onResume(this); 
	}
	
	/**
	 * Looks for the font file in the app's cache directory; if it is missing or unreadable,
	 * typeface stays null and no view gets it.
	 */
	public void loadTypeface() {
	    String fontPath = StorageUtils
	            .getOwnCacheDirectory(this, application.storageDir + "/Ziku")
	            .toString() + "/DroidSansFallback.ttf";
	    try {
	        typeface = Typeface.createFromFile(fontPath);
	    } catch (Exception e) {
	        e.printStackTrace();
	        typeface = null;
	    }
	}
 
	 /**
	  * Carries the position and the rendered bitmap of a single poster to PosterSaveTask.
	  */
	 public class PosterLoadRunnable implements Runnable {
	        int position;
	        Bitmap bitmap;

	        public PosterLoadRunnable(int pos, Bitmap image) {
	            position = pos;
	            // Clears any cached-poster path left by loadPosterImage, so an older file is not
	            // mistaken for the new poster.
	            localImagePath = "";
	            bitmap = image;
	        }

	        @Override
			public void run() {
	            new PosterSaveTask(this)
	                    .execute();
	        }
	    }
	 
	 /**
	  * Counterpart for the goods loop; it hands the position and bitmap to GoodsPosterSaveTask and
	  * leaves localImagePath untouched.
	  */
	 public class GoodsPosterRunnable implements Runnable {
	        int position;
	        Bitmap bitmap;

	        public GoodsPosterRunnable(int pos, Bitmap image) {
	            position = pos;
	            bitmap = image;
	        }

	        @Override
			public void run() {
	            new GoodsPosterSaveTask(this)
	                    .execute();
	        }
	    }
	 
	    /**
	     * setCompoundDrawables draws each drawable within its own bounds, so the bounds are set to
	     * the intrinsic minimum size first or the icons would not appear.
	     */
	    public void setupReplyViews() {
	    	selectedDrawable = getResources().getDrawable(R.drawable.post_right_selest);
	 		unselectedDrawable = getResources().getDrawable(R.drawable.post_right_unselect);
	 		selectedDrawable.setBounds(0, 0, selectedDrawable.getMinimumWidth(), selectedDrawable.getMinimumHeight());
	 		unselectedDrawable.setBounds(0, 0, unselectedDrawable.getMinimumWidth(), unselectedDrawable.getMinimumHeight());
	 		
	 		replyText1 = (TextView) findViewById(R.id.huifuwenan_xz);
	 		replyText2 = (TextView) findViewById(R.id.huifuwenan_xz_2);
	 		recommendText = (TextView) findViewById(R.id.tuijianwenan_xz);
	 		
	 		refreshReplyIcons();
	 		
	 		// The first text toggles the order-link line and the second the tkl line; each flag
	 		// lives in preferences.
	 		replyText1.setOnClickListener(new XiadanToggleListener(this));
	 		replyText2.setOnClickListener(new TaokoulingToggleListener(this));
	 	}
	    
	    public void setTaokoulingEnabled(boolean value) {
			PrefsUtil.putBoolean("wzpeizhi", "shezhikouling",
					value);
		}

		/**
		 * Defaults to off, while the order-link flag defaults to on.
		 */
		public boolean isTaokoulingEnabled() {
			return PrefsUtil.getBoolean("wzpeizhi", "shezhikouling",
					false);
		}

		public void setXiadanEnabled(boolean value) {
			PrefsUtil.putBoolean("wzpeizhi", "shezhixiadan", value);
		}

		public boolean isXiadanEnabled() {
			return PrefsUtil.getBoolean("wzpeizhi", "shezhixiadan", true);
		}

		/**
		 * Redraws both toggle icons from the stored flags, then rebuilds the template text so a
		 * toggle change shows at once.
		 */
		public void refreshReplyIcons() {
			replyText1.setCompoundDrawables(isXiadanEnabled() ? 
					selectedDrawable : unselectedDrawable, null, null, null);
			replyText2.setCompoundDrawables(isTaokoulingEnabled() ? 
					selectedDrawable : unselectedDrawable, null, null, null);
			updateDescText();
		}
		
		/**
		 * Stores the current editable text under "lswenanfuzhi" in preferences; each share path
		 * calls it before opening the share dialog.
		 */
		public void saveDescText() {
			PrefsUtil.putString("wzpeizhi", "lswenanfuzhi",
					contentDialog.getTexts());
		}
		
		public void shareSingle(int position) {
			// 存储选中的图片路径
			List<String> selectedImgAbsPaths = new ArrayList<String>();

			if (thumbAdapter.items.get(position).get("img")
					.contains("file://")) {
				selectedImgAbsPaths.add(StringUtils.replace(
						thumbAdapter.items.get(position).get("img"), "file://", ""));
			} else {
				// 如果不是本地文件则获取缓存位置
				String cachePath = ImageLoader.getInstance().getDiscCache()
						.get(thumbAdapter.items.get(position).get("img"))
						.toString();
				// A cache file that is missing, or whose path already contains ".png", adds
				// nothing, so a thumbnail that is not cached yet leads to the toast below.
				if (!FileUtil.exists(cachePath)
						|| cachePath.contains(".png")) {
				} else {
					if (FileUtil.exists(cachePath + ".png")) {
						selectedImgAbsPaths.add(cachePath + ".png");
					} else if (FileUtil.copy(cachePath, cachePath
							+ ".png")) {
						selectedImgAbsPaths.add(cachePath + ".png");
					}
				}
			}

			if (selectedImgAbsPaths.size() == 0) {
				// 构造Toast提示窗口对象
				Toast tostHint = Toast.makeText(getApplicationContext(),
						"请选择分享图片", Toast.LENGTH_LONG);

				tostHint.show();
			} else {
				// 缓存 文案内容
				saveDescText();
				startShare(selectedImgAbsPaths);
			}
		}
	    /**
	     * Applies the same path resolution as shareSingle to every selected thumbnail; only
	     * thumbnails that resolve to an existing or newly copied file are shared.
	     */
	    public void shareAllSelected() {
			// 存储选中的图片路径
			List<String> selectedImgAbsPaths = new ArrayList<String>();

			// 遍历缩略图列表
			for (int i = 0; i < thumbAdapter.items.size(); i++)
				if (thumbAdapter.items.get(i).get("xuanzhong")
						.equals("1")) {
					if (thumbAdapter.items.get(i).get("img")
							.contains("file://")) {
						selectedImgAbsPaths.add(StringUtils.replace(thumbAdapter.items
								.get(i).get("img"), "file://", ""));
					} else {
						// 如果不是本地文件则获取缓存位置
						String cachePath = ImageLoader.getInstance()
								.getDiscCache()
								.get(thumbAdapter.items.get(i).get("img"))
								.toString();
						if (!FileUtil.exists(cachePath)
								|| cachePath.contains(".png")) {
						} else {
							if (FileUtil.exists(cachePath + ".png")) {
								selectedImgAbsPaths.add(cachePath + ".png");
							} else if (FileUtil.copy(cachePath, cachePath
									+ ".png")) {
								selectedImgAbsPaths.add(cachePath + ".png");
							}
						}
					}
				}

			// 遍历结束后start分享Activity并传入选中图片列表
			
			if (selectedImgAbsPaths.size() == 0) {
				// 构造Toast提示窗口对象
				Toast tostHint = Toast.makeText(getApplicationContext(),
						"请选择分享图片", Toast.LENGTH_LONG);

				tostHint.show();
			} else {
				// 缓存 文案内容
				saveDescText();
				startShare(selectedImgAbsPaths);
			}
		}
	    
		/**
		 * Sends a GET request for the current item. The query is pre-encoded: %7B, %3A and %7D
		 * stand for "{", ":" and "}", so it carries data={item_num_id:<item_id>}. ItemInfoCallback
		 * receives the reply.
		 */
		protected void fetchItemInfo() {
			loadingDialog.setMessage("获取中...");
			loadingDialog.show();
			// The two header arrays are shared with fetchComments and are rewritten with the same
			// pairs on each call.
			headerNames[0] = "Connection";
			headerValues[0] = "keep-alive";
			headerNames[1] = "Content-Type";
			headerValues[1] = "application/x-www-form-urlencoded";

			String r = searchApiUrl + "?data=%7Bitem_num_id%3A"
					+ itemJson.optString("item_id") + "%7D&dataType=jsonp";
			new HttpRequestTask(0, r, null, headerNames,
					headerValues, "GBK", 5000, new ItemInfoCallback(this), "GET", true);

		}
		
	    /**
	     * Builds the comment-page dialog: it pads and rounds the content, then styles the two
	     * buttons for the dialog's buttonStyle before applyLayout and show.
	     */
	    protected void showCommentPageDialog() {
	    	commentDialog = new PriceDialog(this, "", "设置评论页数", "取消", "确定", "",
					new CommentPageDialogListener(this));
			commentDialog.contentView.setPadding(DensityUtil.dp2px(20),
					DensityUtil.dp2px(20), DensityUtil.dp2px(20),
					DensityUtil.dp2px(20));
			commentDialog.rootView.setBackgroundDrawable(RoundDrawableFactory.create(
					DensityUtil.dp2px(10), Color.WHITE, Color.WHITE, -2));
			commentDialog.contentView
					.setTextColor(Color.BLACK);
			commentDialog.contentView.setTextSize(16);
			commentDialog.contentView.setGravity(0x77);
			styleLeftButton(14, Color.BLACK,
					Color.WHITE, Color.parseColor("#DDDDDD"));
			styleRightButton(14, Color.WHITE,
					Color.parseColor("#ff3100"), Color
							.parseColor("#AAff3100"));
			commentDialog.applyLayout();
			commentDialog.show();
		}
	    
	    /**
	     * The radius array differs per buttonStyle: 0 and 1 round different corners with 10 dp, 2
	     * gets radius 0, and any other style leaves the cancel button as created.
	     */
	    public void styleLeftButton(int textSize, int textColor,
				int bgColor, int strokeColor) {
			switch (commentDialog.buttonStyle) {
			case 0:
				commentDialog.cancelButton
						.setBackgroundDrawable(RoundDrawableFactory
								.createWithRadii(new float[] { 0, 0, 0, 0,
										DensityUtil.dp2px(10),
										DensityUtil.dp2px(10),
										DensityUtil.dp2px(10),
										DensityUtil.dp2px(10) },
										bgColor, strokeColor));
				commentDialog.cancelButton
						.setTextColor(textColor);
				commentDialog.cancelButton.setTextSize(textSize);
				break;
			case 1:
				commentDialog.cancelButton
						.setBackgroundDrawable(RoundDrawableFactory
								.createWithRadii(new float[] { 0, 0, 0, 0, 0, 0,
										DensityUtil.dp2px(10),
										DensityUtil.dp2px(10) },
										bgColor, strokeColor));
				commentDialog.cancelButton
						.setTextColor(textColor);
				commentDialog.cancelButton.setTextSize(textSize);
				break;
			case 2:
				commentDialog.cancelButton
						.setBackgroundDrawable(RoundDrawableFactory.create(0, bgColor,
								strokeColor, -2));
				commentDialog.cancelButton
						.setTextColor(textColor);
				commentDialog.cancelButton.setTextSize(textSize);
				break;
			default:
				break;
			}
		}

		/**
		 * Styles only the confirm button, and only for buttonStyle 1 or 2; style 0 and other
		 * values leave it unchanged.
		 */
		public void styleRightButton(int textSize, int textColor,
				int bgColor, int strokeColor) {
			switch (commentDialog.buttonStyle) {
			case 1:
				commentDialog.confirmButton
						.setBackgroundDrawable(RoundDrawableFactory
								.createWithRadii(new float[] { 0, 0, 0, 0,
										DensityUtil.dp2px(10),
										DensityUtil.dp2px(10), 0, 0 },
										bgColor, strokeColor));
				commentDialog.confirmButton
						.setTextColor(textColor);
				commentDialog.confirmButton.setTextSize(textSize);
				break;
			case 2:
				commentDialog.confirmButton
						.setBackgroundDrawable(RoundDrawableFactory.create(0, bgColor,
								strokeColor, -2));
				commentDialog.confirmButton
						.setTextColor(textColor);
				commentDialog.confirmButton.setTextSize(textSize);
			default:
				break;
			}
		}
	    
		/**
		 * The page number goes into the query as given. Sort order 3, page size 10 and picture=1
		 * are fixed, and the item and seller ids come from the parsed JSON.
		 */
		protected void fetchComments(String pageNumber) {
			loadingDialog.setMessage("获取中...");
			loadingDialog.show();
			headerNames[0] = "Connection";
			headerValues[0] = "keep-alive";
			headerNames[1] = "Content-Type";
			headerValues[1] = "application/x-www-form-urlencoded";

			String r = commentApiUrl + "?itemId="
					+ itemJson.optString("item_id") + "&sellerId="
					+ sellerId + "&order=3&currentPage=" + pageNumber
					+ "&pageSize=10&picture=1";
			new HttpRequestTask(0, r, null, headerNames,
					headerValues, "GBK", 5000, new CommentsCallback(this), "GET", true);
		}
	    
		String[] headerNames = new String[2];
		String[] headerValues = new String[2];
		/**
		 * Empty until initApiUrls runs at the start of onCreate, before any request can be made.
		 */
		String searchApiUrl = "", commentApiUrl = "";
		String itemInfoText = "", commentText = "";

		/**
		 * Both endpoint URLs are kept encrypted in the source and decrypted through CipherUtil.
		 */
		public void initApiUrls() {
			searchApiUrl = CipherUtil
					.decrypt("Cy/NIAn5Wo88HXGLWiQqrWIheCEFFSjb54JCjEv2k72Vu+4/DbbyGddGHE3rKC5U8xeOohRWWgMydRxv4g7zlQ==");
			commentApiUrl = CipherUtil
					.decrypt("Czv5HrOgP2J3YZQUQvBaG0tNeAYhdQlUVU4gnxbQTbW1iW9Q9Xi0qgEu5k5n0ZXD");
		}
		
		/**
		 * Presses the share button in code: fenxiang runs with the lk_share_fenxiang view, so the
		 * default share branch opens the dialog.
		 */
		public void autoShareIfNeeded() {
			if (shareMode == 1) {
				fenxiang(findViewById(R.id.lk_share_fenxiang));
			}
		}
		
		TextView editTemplateView;
		long lastClickTime = 0L;
		String unusedText1 = "";
		// 执行分享操作
		public void fenxiang(View view) {
			// Collects the selected thumbnails with the same file-resolution rules as
			// shareAllSelected, then acts by the id of the clicked view.
			List<String> selectedImgAbsPaths = new ArrayList<String>();
			for (int i = 0; i < thumbAdapter.items.size(); i++) {
				if (thumbAdapter.items.get(i).get("xuanzhong")
						.equals("1")) {
					if (thumbAdapter.items.get(i).get("img")
							.contains("file://")) {
						selectedImgAbsPaths.add(StringUtils.replace(thumbAdapter.items
								.get(i).get("img"), "file://", ""));
					}else{
						String cachePath = ImageLoader.getInstance()
								.getDiscCache()
								.get(thumbAdapter.items.get(i).get("img"))
								.toString();
						if (!FileUtil.exists(cachePath)
								|| cachePath.contains(".png")) {
						} else {
							if (FileUtil.exists(cachePath + ".png")) {
								selectedImgAbsPaths.add(cachePath + ".png");
							} else if (FileUtil.copy(cachePath, cachePath
									+ ".png")) {
								selectedImgAbsPaths.add(cachePath + ".png");
							}
						}
					}
				}
			}
			// The tkl copy needs no images, so it is handled before the empty-selection check.
			if (view.getId() == R.id.lk_share_taokouling) {
				DensityUtil.copyText(tkl);
				Toast.makeText(this, "淘口令已复制", Toast.LENGTH_LONG).show();
				return;
			}
			if (selectedImgAbsPaths.size() == 0) {
				Toast.makeText(getApplicationContext(), "请选择分享图片",
						Toast.LENGTH_LONG).show();
				return;
			}
			switch (view.getId()) {
			case R.id.lk_share_weixin:
				// Each target-app branch first checks that its package is installed, then stores
				// the text and opens the share dialog. It then launches the named activity through
				// the new dialog's targetLauncher, which exists only after startShare.
				if (!isAppInstalled("com.tencent.mm")) {
					Toast.makeText(getApplicationContext(), "请安装微信",
							Toast.LENGTH_LONG).show();
					return;
				}
				saveDescText();
				startShare(selectedImgAbsPaths);
				shareHelper.targetLauncher.launch(
						"com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
				break;
			case R.id.lk_share_weixin_frient:
				if (!isAppInstalled("com.tencent.mm")) {
					Toast.makeText(getApplicationContext(), "请安装微信",
							Toast.LENGTH_LONG).show();
					return;
				}
				saveDescText();
				startShare(selectedImgAbsPaths);
				shareHelper.targetLauncher.launch(
						"com.tencent.mm",
						"com.tencent.mm.ui.tools.ShareToTimeLineUI");
				break;
			case R.id.lk_share_kj:
				if (!isAppInstalled("com.qzone")) {
					Toast.makeText(getApplicationContext(), "请安QQ空间",
							Toast.LENGTH_LONG).show();
					return;
				}
				saveDescText();
				startShare(selectedImgAbsPaths);
				shareHelper.targetLauncher.launch(
						"com.qzone",
						"com.qzonex.module.operation.ui.QZonePublishMoodActivity");
				break;
			case R.id.lk_share_qq:
				if (!isAppInstalled("com.tencent.mobileqq")) {
					Toast.makeText(getApplicationContext(), "请安手机QQ",
							Toast.LENGTH_LONG).show();
					return;
				}
				saveDescText();
				startShare(selectedImgAbsPaths);
				shareHelper.targetLauncher.launch("com.tencent.mobileqq",
						"com.tencent.mobileqq.activity.JumpActivity");
				break;
			// Saving copies the files to the gallery and opens no share dialog.
			case R.id.lk_share_baocun:
				saveImagesLocally(selectedImgAbsPaths);
				break;
			case R.id.lk_share_gengduo:
				saveDescText();
				startShare(selectedImgAbsPaths);
				shareHelper.targetLauncher.launch("gengduo",
						"gengduo");
				break;
			case R.id.gengduo:
			case R.id.lk_share_fenxiang:
				saveDescText();
				startShare(selectedImgAbsPaths);
				break;
			}
		}
		/**
		 * Any installed package counts. NameNotFoundException means the package is absent, and the
		 * method returns false.
		 */
		public boolean isAppInstalled(String packageName) {
			PackageManager manager = getPackageManager();
			try {
				manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
				return true;
			} catch (PackageManager.NameNotFoundException e) {
				return false;
			}
		}
		/**
		 * Makes a new ShareDialog for each share, passing the current shareMode, the
		 * recommendation text and a newline-separated list of target activity class names.
		 */
		public void startShare(List<String> selectedImgAbsPaths) {
			shareHelper = new ShareDialog(this, this, shareMode);
			shareHelper
					.share(selectedImgAbsPaths, recommendDialog.getTexts(),
							"com.tencent.mm.ui.tools.ShareImgUI\ncom.tencent.mm.ui.tools.ShareToTimeLineUI\ncom.tencent.mobileqq.activity.JumpActivity\ncom.qzonex.module.operation.ui.QZonePublishMoodActivity");
		}
		
		/**
		 * Result code 2 for request 26 rebuilds the editable text from the template in
		 * preferences. Unlike updateDescText, it fills every placeholder with the raw value and
		 * ignores both toggles. Request 998 tells the current share dialog that its launched
		 * activity has returned.
		 */
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			if (requestCode == 26) {
				if (resultCode == 2) {
					String newDescription = PrefsUtil.getString("moren", "muban",
							"{title}\n【在售价】{price}\n【券后价】{endPrice}\n【下单链接】{url}\n{desc}\n-------------------\n复制这条信息，{tkl},打开【手机淘宝】即可查看");
					newDescription = StringUtils.replace(newDescription, "{title}",
							goodTitle);
					newDescription = StringUtils.replace(newDescription, "{price}",
							goodPrice);
					newDescription = StringUtils.replace(newDescription, "{endPrice}",
							endPrice);
					newDescription = StringUtils.replace(newDescription, "{url}", url);
					newDescription = StringUtils.replace(newDescription, "{desc}",
							description);
					newDescription = StringUtils
							.replace(newDescription, "{tkl}", tkl);
					contentDialog.setTexts2(newDescription);
				}
			}
			if (requestCode == 998) {
				if (shareHelper != null) {
					shareHelper.onActivityReturned();
				}
			}
		}

		// 加载商品海报
		protected void loadGoodsPoster(final int position) {
			// Walks the goods list one entry at a time. Past the end it closes the loading dialog
			// and may auto-share. Entries that need no rendering recurse at once to the next
			// index, so the recursion is at most as deep as the list is long.
			if (position >= goodsList.size()) {
				loadingDialog.dismiss();
				autoShareIfNeeded();
				return;
			}

			String itemId = goodsList.get(position).optString("item_id");
			// Entries with item id "88888" use their resolved main_url directly as a selected
			// thumbnail, with no poster; the load into extraImage only fetches the image.
			if (itemId.equals("88888")) {
				ImageLoader.getInstance().displayImage(
						CipherUtil.resolveImageUrl(goodsList.get(position)
								.optString("main_url")), extraImage,
						application.imageOptions);
				thumbAdapter.items.add(thumbAdapter.createItem(CipherUtil
						.resolveImageUrl(goodsList.get(position).optString("main_url"))));
				thumbAdapter.items.get(thumbAdapter.items.size() - 1).put("xuanzhong",
						"1");
				thumbAdapter.notifyDataSetChanged();
				refreshSelectedCount();
				loadGoodsPoster(position + 1);
			} else {
				// Only entries whose status is "0" (also the default when status is missing) get a
				// poster; others are skipped.
				String status = goodsList.get(position).optString("status", "0");
				if (!status.equals("0")) {
					loadGoodsPoster(position + 1);
				} else {
					loadingDialog.setMessage("获取海报中...");
					loadingDialog.show();
					// The generic message is at once replaced by a progress count; index 0 of 3
					// goods shows "获取海报中(1/3)...".
					loadingDialog.setMessage("获取海报中(" + (position + 1) + "/"
							+ goodsList.size() + ")...");
					// Unlike loadPosterImage, this cache name has no hashCode part, so it depends
					// only on uid, item_id and activity_id.
					String imagePath = cacheDir + "/Img_tw_"
							+ application.getUid() + "_"
							+ goodsList.get(position).optString("item_id")
							+ (goodsList.get(position).optString("activity_id").length() > 0 ? goodsList
									.get(position).optString("activity_id")
									: IdGenerator.generate(1)) + ".png";
					// A cached poster becomes a selected thumbnail that carries the goods entry's
					// fxje amount, and the walk moves on without rendering.
					if (FileUtil.exists(imagePath)) {
						thumbAdapter.items.add(thumbAdapter.createItemWithAmount("file://"
								+ imagePath, goodsList.get(position)
								.optString("fxje")));
						thumbAdapter.items.get(thumbAdapter.items.size() - 1).put(
								"xuanzhong", "1");
						thumbAdapter.notifyDataSetChanged();
						refreshSelectedCount();
						loadGoodsPoster(position + 1);
					} else {
						// Otherwise the shared poster views are filled with this entry's data, and
						// GoodsImageLoadListener receives the position once the main image loads.
						String titleHtml = (goodsList
								.get(position)
								.optString("tm", "0")
								.equals("1") ? "<img src='2130838003'>"
								: "<img src='2130837994'>")
								+ goodsList.get(position).optString("good_title");
						if (goodsList.get(position).optString("good_jj").length() > 0) {
							contentLayout1.setVisibility(LinearLayout.VISIBLE);
							contentLayout2.setVisibility(LinearLayout.GONE);
							contentText.setText(Html.fromHtml(goodsList.get(position)
									.optString("good_jj")));
						} else {
							contentLayout2.setVisibility(LinearLayout.VISIBLE);
							contentLayout1.setVisibility(LinearLayout.GONE);
						}
						titleView.setText(Html.fromHtml(titleHtml, new GoodsTitleImageGetter(this), null));
						
						originalPriceView.setText("现价 ¥" + goodsList.get(position).optString("good_price"));
						originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
						
						couponView.setText(goodsList.get(position)
								.optString("coupon_price") + "元");
						
						 finalPriceView.setText(goodsList.get(position)
								.optString("end_Price"));
						ImageLoader.getInstance().displayImage(
								goodsList.get(position).optString("main_url"),
								mainImage, application.imageOptions,
								new GoodsImageLoadListener(this, position));
						imageWidth = (getScreenWidth() - DensityUtil.dp2px(10))
								/ 3 * 2 - DensityUtil.dp2px(5);
						LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) titleView
								.getLayoutParams();
						titleLayoutParams.width = imageWidth;
						titleView.setLayoutParams(titleLayoutParams);
					}
				}
			}
		}

		// 保存图片到本地
		private void saveImagesLocally(List<String> imagePaths) {
			// saveDir must be set before the loop, because saveImageToGallery builds its target
			// path from it.
			saveDir = StorageUtils.getOwnCacheDirectory(this,"/掌上券").toString();
			for (int i = 0; i < imagePaths.size(); i++) {
				saveImageToGallery(imagePaths.get(i));
			}
			// The toast appears after the loop whether or not each copy worked.
			DensityUtil.showToast("图片以保存到<掌上券>文件夹");
		}
		/**
		 * Copies one file into saveDir under a name built from IdGenerator.generate(1), adds it to
		 * MediaStore and asks the media scanner to index it. It returns the target path.
		 */
		public String saveImageToGallery(String imagePath) {
			String displayName = "Img_zsq_" + IdGenerator.generate(1) + ".png";
			String savePath = saveDir + "/" + displayName;
			// The copy result is not checked, so the MediaStore insert below can hit a missing
			// file; that FileNotFoundException is caught and only printed.
			FileUtil.copy(imagePath, savePath);
			try {
				MediaStore.Images.Media.insertImage(getContentResolver(),
						savePath, displayName, saveDir);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
					Uri.parse("file://" + savePath)));
			return savePath;
		}

}
