/*
 * Shows a share screen for one item or a list of goods: it reads an item JSON from the launching
 * Intent, fills the poster views and the copy-text editor from it, and lists shareable images in a
 * grid plus one large poster image. onCreate parses the JSON and then picks one of three loading
 * paths by the "types" field: showCachedImage, loadRemoteImage, or the recursive loadGoodsAt.
 * Those paths fill gridAdapter.items and bigPicPath, which fenxiang and shareGridImage later turn
 * into local file paths. The files then go to ShareImagesDialog or are copied into a gallery
 * folder. entryMode 1 hides the screen, shares automatically once loading ends and finishes when
 * sharing completes. Reply-option flags and the last copied text are kept in PrefsUtil under the
 * "wzpeizhi" group.
 */
package com.ralsatra;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.base.ui.util.ScreenUtils;
import com.common.util.DensityUtil;
import com.lormemex.zsq.common.VersionHelper;
import com.lormemex.zsq.duihua.CommonDialog;
import com.lormemex.zsq.duihua.ShareImagesDialog;
import com.lormemex.zsq.duihua.ok分享模板对话框;
import com.shop.keshi.ZDGridView;
import com.lormemex.zsq.net.CipherUtil;
import com.lormemex.zsq.net.lei.BackgroundTask;
import com.lormemex.zsq.shipei.ShareImageAdapter;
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
import org.json.JSONException;
import org.json.JSONObject;

public class Shengcheng extends Activity implements ShareImagesDialog.Listener, ShareImageAdapter.Callback {
    TextView titleText;
    ZDGridView gridView;
    ShareImageAdapter gridAdapter;
    ArrayList<String> imageUrls;
    ArrayList<JSONObject> goodsList;
    JSONObject itemJson;
    String jsonString;
    String sellerId;
    Bitmap placeholderBitmap;
    /**
     * Editor holding the text that goes out with shared images; applyWenanText and
     * applyTemplateText write it and saveCopyText and shareImages read it.
     */
    Biaoqingbianji contentEditor;
    /**
     * False only for "types" 2; isTouchInGrid then refuses every grid touch, so grid items cannot
     * be dragged.
     */
    boolean hasImages;
    View containerView;
    View qrBg;
    TextView qrDescText;
    TextView salesText;
    TextView originalPriceText;
    TextView afterCouponText;
    TextView couponText;
    View titleBg;
    TextView afterCouponLabel;
    View couponBg;
    View pcBg;
    String cacheDir;
    LoadingDialog loadingDialog;
    ImageView hiddenImage;
    ImageView pcImage;
    ImageView qrImage;
    String serverUrl;
    String apiUrl;
    /**
     * Read from the "faxian" extra; 1 hides the container, triggers shareIfEntryMode once loading
     * ends, finishes on onShareCompleted and turns off both touch hit tests. onShareDialogClosed
     * resets it to 0.
     */
    int entryMode;
    /**
     * Every image URL or goods main_url joined with no separator; nothing in this class reads it
     * back.
     */
    String imageUrlJoined;
    String goodTitle;
    String goodPrice;
    String endPrice;
    String recommendText;
    String taokouling;
    String itemUrl;
    /**
     * Coupon value as display text, with the ".0" removed by onCreate, e.g. 5.0 becomes "5".
     */
    String couponAmount;
    String commissionText;
    View bottomBg;
    TextView dragHintText;
    CommonDialog shareDialog;
    /**
     * "1" selects the other inline title image in loadRemoteImage; defaults to "0" until onCreate
     * reads the "tm" field.
     */
    String tmFlag;
    ImageView dragImage;
    AbsoluteLayout dragLayout;
    TextView editTemplateText;
    ok分享模板对话框 templateDialog;
    TextView moneyText;
    Drawable selectedIcon;
    Drawable unselectedIcon;
    ImageView pcCheckBox;
    /**
     * Path of the poster file last shown as the big picture; the runnables below clear it to ""
     * when they are created.
     */
    String lastImagePath;
    String saveDir;
    String currentUrl;
    ImageView mainImage;
    TextView replyFirstText;
    TextView replySecondText;
    /**
     * Key under which this instance sits in ActivityTracker; finish and onDestroy both remove it.
     */
    String activityKey;
    /**
     * Screen position of the view being dragged, filled by 显示图片 and copied into
     * dragStartX/dragStartY.
     */
    int[] dragLocation;
    int screenWidth;
    int screenHeight;
    int touchX;
    int touchY;
    int dragStartX;
    int dragStartY;
    View touchedView;
    /**
     * Reset to false before the main image load starts in loadRemoteImage.
     */
    boolean imageLoaded;
    Handler messageHandler;
    String tempText;
    ShareImagesDialog shareHelper;
    public View.OnClickListener pinpaiCallback;
    /**
     * A 5dp inset used by both hit tests: it shrinks the grid bounds on every side and the
     * big-picture area at its bottom.
     */
    int contentWidth;
    /**
     * Size in pixels (40dp) of the top-right corner square of a grid image; a touch inside it sets
     * dragIndex.
     */
    int threshold2;
    /**
     * Index among the grid's visible children whose corner was touched, or -1. isTouchInGrid
     * resets it on every call.
     */
    public int dragIndex;
    int type;
    int threshold;
    View.OnTouchListener touchListener;
    boolean isDragging;
    
    /**
     * Gives every string field a non-null start so later concatenation and equals calls work
     * before onCreate runs. It also builds the handler and listeners that receive this instance.
     */
    public Shengcheng() {
        this.serverUrl = "";
        this.apiUrl = "";
        this.entryMode = 0;
        this.imageUrlJoined = "";
        this.goodTitle = "";
        this.goodPrice = "";
        this.endPrice = "";
        this.recommendText = "";
        this.taokouling = "";
        this.itemUrl = "";
        this.couponAmount = "";
        this.commissionText = "";
        this.tmFlag = "0";
        this.lastImagePath = "";
        this.saveDir = "";
        this.currentUrl = "";
        this.activityKey = "";
        this.imageLoaded = false;
        this.messageHandler = new ShengchengHandler(this);
        this.tempText = "";
        this.pinpaiCallback = new ShareButtonClickListener(this);
        // Pixel values come from DensityUtil.dp2px, so they change with screen density; threshold
        // is a raw 50.
        this.contentWidth = DensityUtil.dp2px(5);
        this.threshold2 = DensityUtil.dp2px(40);
        this.dragIndex = -1;
        this.type = 0;
        this.threshold = 50;
        this.touchListener = new DragTouchListener(this);
        this.isDragging = false;
    }
    
    /**
     * Runs when the share dialog closes. Clearing entryMode stops a later onShareCompleted from
     * finishing the screen.
     */
    @Override
    public void onShareDialogClosed() {
        this.entryMode = 0;
        // An empty bigPicPath means no poster was produced, so the big-picture block and drag hint
        // are hidden and the grid goes to three columns. This is the same layout onCreate uses for
        // "types" 2.
        if (this.gridAdapter.bigPicPath.length() == 0) {
            this.pcBg.setVisibility(View.GONE);
            this.dragHintText.setVisibility(View.GONE);
            this.gridAdapter.bigPicSelected = false;
            this.gridView.setNumColumns(3);
        }
        // Needed in entry mode 1, where onCreate left the container INVISIBLE.
        this.containerView.setVisibility(View.VISIBLE);
        this.gridAdapter.notifyDataSetChanged();
    }
    
    @Override
    public void onShareCompleted() {
        // Only the auto-share entry mode closes the screen after a share; in normal mode the user
        // stays to share again.
        if (this.entryMode == 1) {
            this.finish();
            overridePendingTransition(17432576, 17432577);
        }
    }
    
    @Override
    public void onItemsChanged() {
    }
    
    public void loadServerUrls() {
        this.serverUrl = CipherUtil.decrypt("Cy/NIAn5Wo88HXGLWiQqrWIheCEFFSjb54JCjEv2k72Vu+4/DbbyGddGHE3rKC5U8xeOohRWWgMydRxv4g7zlQ==");
        this.apiUrl = CipherUtil.decrypt("Czv5HrOgP2J3YZQUQvBaG0tNeAYhdQlUVU4gnxbQTbW1iW9Q9Xi0qgEu5k5n0ZXD");
    }
    
    /**
     * Attaches RootTouchListener to the container's parent, so containerView must already be found
     * before this runs.
     */
    public void setupRootTouch() {
        ((ViewGroup)this.containerView.getParent()).setOnTouchListener(new RootTouchListener(this));
    }
    
    @Override
    public void finish() {
        super.finish();
        ActivityTracker.getInstance().remove(this.activityKey);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityTracker.getInstance().remove(this.activityKey);
    }
    
    /**
     * Setup order matters here. The JSON is parsed first, then the editor and template label are
     * found, because initReplyViews runs applyTemplateText. The adapter is created before
     * initGridAndBigPic reads bigPicSelected, and bindWenanViews and initDragViews run before the
     * branch that uses their views.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activityKey = "Shengcheng" + ActivityTracker.getInstance().counter;
        ActivityTracker.getInstance().add(this.activityKey, this);
        // A window feature has to be requested before setContentView, so this line stays above
        // 220.
        this.requestWindowFeature(1);
        this.loadServerUrls();
        this.placeholderBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher);
        this.setContentView(R.layout.fenxaingling2);
        ViewUtils.applyStatusBar(this, new View[] { this.findViewById(R.id.chenjin) });
        this.containerView = this.findViewById(R.id.zongbj);
        this.setupRootTouch();
        // Gives Tuwenliulan this activity's handler through a static field, so messages sent there
        // reach this instance.
        Tuwenliulan.handler = this.messageHandler;
        ((ImageView)this.findViewById(R.id.lk_money_img)).setColorFilter(Color.parseColor("#814E19"));
        final ImageView imageView = (ImageView)this.findViewById(R.id.lk_go);
        try {
            this.entryMode = 0;
            try {
                // A missing extra gives 0. A missing extras Bundle throws, and the catch keeps the
                // 0.
                this.entryMode = this.getIntent().getExtras().getInt("faxian");
            }
            catch (Exception ex) {
            	ex.printStackTrace();
            }
            int int1 = 0;
            try {
                int1 = this.getIntent().getExtras().getInt("xintiao");
            }
            catch (Exception ex2) {
            	ex2.printStackTrace();
            }
            // The "xintiao" extra chooses the source code passed to application.setSource: 2 when
            // it is 0 or absent, otherwise 4.
            if (int1 == 0) {
                application.setSource(2);
            }
            else {
                application.setSource(4);
            }
            if (this.entryMode == 1) {
                this.containerView.setVisibility(View.INVISIBLE);
            }
            else {
                this.containerView.setVisibility(View.VISIBLE);
            }
            // A missing "json" extra or bad JSON throws into the outer catch, which finishes the
            // screen.
            this.jsonString = this.getIntent().getExtras().getString("json");
            this.itemJson = new JSONObject(this.jsonString);
            final DecimalFormat decimalFormat = new DecimalFormat("#0.0");
            this.imageUrls = new ArrayList<String>();
            this.goodsList = new ArrayList<JSONObject>();
            // Every type except 2 takes its image URLs from "images"; type 2 reads the "goods"
            // array of item objects instead.
            if (this.itemJson.optInt("types", 0) != 2) {
                final JSONArray jsonArray = this.itemJson.getJSONArray("images");
                for (int i = 0; i < jsonArray.length(); ++i) {
                    this.imageUrls.add(jsonArray.optString(i));
                    this.imageUrlJoined = String.valueOf(this.imageUrlJoined) + jsonArray.optString(i);
                }
                this.itemJson.put("create_time", IdGenerator.currentTime());
            }
            else {
                final JSONArray jsonArray2 = this.itemJson.getJSONArray("goods");
                // Only the first goods entry gets create_time. With an empty "goods" array
                // getJSONObject(0) throws, and the screen finishes.
                this.itemJson.getJSONArray("goods").getJSONObject(0).put("create_time", IdGenerator.currentTime());

                for (int j = 0; j < jsonArray2.length(); ++j) {
                    this.goodsList.add(jsonArray2.getJSONObject(j));
                    this.imageUrlJoined = String.valueOf(this.imageUrlJoined) + jsonArray2.getJSONObject(j).optString("main_url");
                }
            }
            this.goodTitle = this.itemJson.optString("good_title");
            this.goodPrice = this.itemJson.optString("good_price");
            this.endPrice = this.itemJson.optString("end_Price");
            try {
                // get throws when "good_qhj" is missing, which the catch absorbs and endPrice
                // stays as "end_Price". A non-zero value replaces it with two decimals, e.g. 19.9
                // gives "19.90".
                if (this.itemJson.get("good_qhj") != null && this.itemJson.optDouble("good_qhj") != 0.0) {
                    final DecimalFormat decimalFormat2 = new DecimalFormat("#0.00");
                    this.endPrice = new StringBuilder(String.valueOf(decimalFormat2.format(this.itemJson.optDouble("good_qhj")))).toString();
                }
            }
            catch (Exception ex3) {
            	ex3.printStackTrace();
            }
            this.recommendText = this.itemJson.optString("wenan");
            this.taokouling = this.itemJson.optString("tkl");
            this.itemUrl = this.itemJson.optString("url");
            // A missing "coupon_price" gives 0.0, so the text starts as "0.0" and ends as "0"
            // after the next two steps.
            this.couponAmount = new StringBuilder(String.valueOf(this.itemJson.optDouble("coupon_price", 0.0))).toString();
            this.sellerId = this.itemJson.optString("seller_id");
            this.couponAmount = new StringBuilder(String.valueOf(decimalFormat.format(Double.parseDouble(this.couponAmount)))).toString();
            // Strips ".0" after one-decimal formatting: 5.0 becomes "5.0" and then "5", while 12.5
            // stays "12.5".
            this.couponAmount = StringUtils.replace(this.couponAmount, ".0", "");
            this.commissionText = this.itemJson.optString("fxje");
            this.tmFlag = this.itemJson.optString("tm");
            if (this.imageUrls == null) {
                this.finish();
                return;
            }
            // The screen cannot work without images, so it closes when the list for its type is
            // empty.
            if (this.imageUrls.size() == 0 && this.itemJson.optInt("types", 0) != 2) {
                this.finish();
                return;
            }
            if (this.goodsList.size() == 0 && this.itemJson.optInt("types", 0) == 2) {
                this.finish();
                return;
            }
        }
        catch (Exception ex4) {
        	ex4.printStackTrace();
            this.finish();
            return;
        }
        this.loadingDialog = new LoadingDialog(this);
        this.editTemplateText = (TextView)this.findViewById(R.id.tv_edit_template);
        this.contentEditor = (Biaoqingbianji)this.findViewById(R.id.lk_dialog_content);
        this.initReplyViews();
        final ImageView imageView2 = (ImageView)this.findViewById(R.id.houtui);
        imageView2.setColorFilter(ContextCompat.getColor( this, R.color.fenggezhuse2));
        imageView2.setOnClickListener(new BackClickListener(this));
        this.shareDialog = new CommonDialog(this);
        this.findViewById(R.id.lk_rewardrules).setOnClickListener(new RewardRulesClickListener(this));
        this.findViewById(R.id.gengduo).setOnClickListener(this.pinpaiCallback);
        this.findViewById(R.id.lk_share_taokouling).setOnClickListener(this.pinpaiCallback);
        this.findViewById(R.id.lk_share_baocun).setOnClickListener(this.pinpaiCallback);
        this.findViewById(R.id.lk_share_fenxiang).setOnClickListener(this.pinpaiCallback);
        this.findViewById(R.id.lk_cope).setOnClickListener(new CopyClickListener(this));
        this.moneyText = (TextView)this.findViewById(R.id.lk_count_money);
        this.templateDialog = new ok分享模板对话框(this, new TemplateDialogListener(this));
        this.editTemplateText.setOnClickListener(new EditTemplateClickListener(this));
        this.initDragViews();
        // Folder under application.storageDir where the cached poster PNGs are looked up.
        this.cacheDir = StorageUtils.getOwnCacheDirectory(this, new StringBuilder(String.valueOf(application.storageDir)).append("/DFGLMTW").toString()).toString();
        this.gridView = (ZDGridView)this.findViewById(R.id.lk_recyclerview);
        this.gridView.expanded = true;
        // The activity serves as both context and Callback; the adapter's items, imageList,
        // bigPicPath, bigPicSelected and editable fields are read and written directly in this
        // class.
        this.gridAdapter = new ShareImageAdapter(this, this);
        this.gridView.setAdapter(this.gridAdapter);
        this.initGridAndBigPic();
        this.bindWenanViews();
        if (this.imageUrls.size() > 0) {
            this.findViewById(R.id.lk_share_taokouling).setVisibility(View.GONE);
        }
        else {
            this.findViewById(R.id.lk_share_taokouling).setVisibility(View.GONE);
        }
        this.applyWenanText();
        if (this.itemJson.optInt("types", 0) != 2) {
            // A missing "types" field counts as 0 on the outer test but -1 here, so it falls to
            // the loadRemoteImage branch. Type 0 shows a cached poster for the first image through
            // showCachedImage.
            if (this.itemJson.optInt("types", -1) == 0) {
                this.hasImages = true;
                this.dragHintText.setVisibility(View.VISIBLE);
                // A commission of "-1" hides the reward-rules entry instead of showing an amount.
                if (this.commissionText.equals("-1")) {
                    this.findViewById(R.id.lk_rewardrules).setVisibility(View.GONE);
                }
                else {
                	this.moneyText.setText("¥ " + this.commissionText);
                }
                this.gridView.setNumColumns(2);
                this.gridView.setVerticalSpacing(DensityUtil.dp2px(5));
                this.gridView.setHorizontalSpacing(DensityUtil.dp2px(5));
                this.gridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                this.gridView.setFadingEdgeLength(0);
                // Each image URL becomes one grid item built by the adapter's createItem.
                for (int k = 0; k < this.imageUrls.size(); ++k) {
                    this.gridAdapter.items.add(this.gridAdapter.createItem(this.imageUrls.get(k)));
                }
                if (this.imageUrls.size() > 0) {
                    this.showCachedImage(this.imageUrls.get(0));
                }
            }
            else {
                this.hasImages = true;
                this.dragHintText.setVisibility(View.VISIBLE);
                if (this.commissionText.equals("-1")) {
                    this.findViewById(R.id.lk_rewardrules).setVisibility(View.GONE);
                }
                else {
                    this.moneyText.setText("¥ " + this.commissionText);
                }
                this.gridView.setNumColumns(2);
                this.gridView.setVerticalSpacing(DensityUtil.dp2px(5));
                this.gridView.setHorizontalSpacing(DensityUtil.dp2px(5));
                this.gridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                this.gridView.setFadingEdgeLength(0);
                for (int k = 0; k < this.imageUrls.size(); ++k) {
                    this.gridAdapter.items.add(this.gridAdapter.createItem(this.imageUrls.get(k)));
                }
                if (this.imageUrls.size() > 0) {
                    // The first item is marked "0", and fenxiang only collects items marked "1",
                    // so it is shared only if the user selects it.
                    this.gridAdapter.items.get(0).put("xuanzhong", "0");
                    this.loadRemoteImage(this.imageUrls.get(0));
                }
            }
        }
        else {
            // For a list of goods the grid shows one poster per item in three columns, with no big
            // picture and no dragging. loadGoodsAt(0) starts the chain that fills it.
            this.hasImages = false;
            this.findViewById(R.id.lk_rewardrules).setVisibility(View.GONE);
            this.pcBg.setVisibility(View.GONE);
            this.dragHintText.setVisibility(View.GONE);
            this.gridAdapter.bigPicSelected = false;
            this.gridView.setNumColumns(3);
            this.gridView.setVerticalSpacing(DensityUtil.dp2px(5));
            this.gridView.setHorizontalSpacing(DensityUtil.dp2px(5));
            this.gridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            this.gridView.setFadingEdgeLength(0);
            this.loadGoodsAt(0);
        }
    }
    
    /**
     * Finds the poster template views that loadRemoteImage and loadGoodsAt fill. hiddenImage is
     * never added to the layout and is only used as a target for loadGoodsAt.
     */
    private void bindWenanViews() {
        this.mainImage = (ImageView)this.findViewById(R.id.img);
        this.hiddenImage = new ImageView(this);
        this.afterCouponLabel = (TextView)this.findViewById(R.id.wenan_quanhou_tou);
        this.titleText = (TextView)this.findViewById(R.id.wenan_biaoti);
        this.couponBg = this.findViewById(R.id.wenan_youhuiquan_bj);
        this.qrBg = this.findViewById(R.id.wenan_erwei_bj);
        // QrLayoutChangeListener is called each time the QR background changes its layout.
        this.qrBg.addOnLayoutChangeListener(new QrLayoutChangeListener(this));
        this.titleBg = this.findViewById(R.id.wenan_biaoti_bj);
        this.afterCouponText = (TextView)this.findViewById(R.id.wenan_quanhou);
        this.couponText = (TextView)this.findViewById(R.id.wenan_youhuiquan);
        this.originalPriceText = (TextView)this.findViewById(R.id.wenan_yuanjia);
        this.qrImage = (ImageView)this.findViewById(R.id.wenan_erweima);
        this.qrDescText = (TextView)this.findViewById(R.id.wenan_erweima_jianjie);
        this.salesText = (TextView)this.findViewById(R.id.wenan_xiaoliang);
    }
    public int getScreenWidth() {
        final DisplayMetrics outMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }
    
    /**
     * Sizes the big-picture block from the screen width. If dp2px(10) is 30 and dp2px(15) is 45 on
     * a 1080px screen, n is (1080-30)/2 = 525, n2 is (525-45)/2 = 240 and the height becomes
     * 240*3+30 = 750.
     */
    private void initGridAndBigPic() {
        this.pcBg = this.findViewById(R.id.datuerwei_bj);
        try {
            final int n = (this.getScreenWidth()-DensityUtil.dp2px(10)) / 2;
            final int n2 = (n - DensityUtil.dp2px(15)) / 2;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.pcBg.getLayoutParams();
            layoutParams.height = n2 * 3 + DensityUtil.dp2px(10);
            this.pcBg.setLayoutParams(layoutParams);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        this.pcImage = (ImageView)this.findViewById(R.id.datuerwei);
        this.pcCheckBox = (ImageView)this.findViewById(R.id.checkBox);
        this.pcImage.setOnClickListener(new BigPicClickListener(this));
        this.pcCheckBox.setOnClickListener(new BigPicCheckClickListener(this));
        // gridAdapter must exist before this call because updateCheckBox reads its bigPicSelected
        // flag.
        this.updateCheckBox();
    }
    
    /**
     * Shows the checkbox image that matches gridAdapter.bigPicSelected; call it after every change
     * to that flag.
     */
    final void updateCheckBox() {
        if (!this.gridAdapter.bigPicSelected) {
            this.pcCheckBox.setImageResource(R.drawable.lk_unselect_shapeimg);
        }
        else {
            this.pcCheckBox.setImageResource(R.drawable.lk_select_shapeimg);
        }
    }
    
	/**
	 * Writes the same key that isSecondReplySelected reads ("shezhikouling"). Each reply option
	 * keeps one boolean under the "wzpeizhi" group.
	 */
	public void setTaokoulingEnabled(boolean value) {
        PrefsUtil.putBoolean("wzpeizhi", "shezhikouling", value);
    }
    
	public boolean isSecondReplySelected() {
        // Defaults to false when nothing is stored, while isFirstReplySelected defaults to true.
        return PrefsUtil.getBoolean("wzpeizhi", "shezhikouling", false);
    }
    
	public void setPlaceOrderEnabled(boolean value) {
    	PrefsUtil.putBoolean("wzpeizhi", "shezhixiadan", value);
    }
    
	public boolean isFirstReplySelected() {
        return PrefsUtil.getBoolean("wzpeizhi", "shezhixiadan", true);
    }
    
    /**
     * Icon bounds must be set here because setCompoundDrawables, unlike the WithIntrinsicBounds
     * variant, draws a Drawable at its current bounds.
     */
    public void initReplyViews() {
        this.selectedIcon = this.getResources().getDrawable(R.drawable.post_right_selest);
        this.unselectedIcon = this.getResources().getDrawable(R.drawable.post_right_unselect);
        this.selectedIcon.setBounds(0, 0, this.selectedIcon.getMinimumWidth(), this.selectedIcon.getMinimumHeight());
        this.unselectedIcon.setBounds(0, 0, this.unselectedIcon.getMinimumWidth(), this.unselectedIcon.getMinimumHeight());
        this.replyFirstText = (TextView)this.findViewById(R.id.huifuwenan_xz);
        this.replySecondText = (TextView)this.findViewById(R.id.huifuwenan_xz_2);
        // Also calls applyTemplateText, so itemJson, editTemplateText and contentEditor must
        // already be set by this point.
        this.refreshReplyDrawables();
        this.replyFirstText.setOnClickListener(new FirstReplyClickListener(this));
        this.replySecondText.setOnClickListener(new SecondReplyClickListener(this));
    }
    
    /**
     * Chooses where the editor text comes from. Types 0 and other non-2 types with a "good_hfwa"
     * template get its #...# placeholders filled from the parsed fields. Type 2 takes "wenan" as
     * it stands, and anything else falls back to the saved template through applyTemplateText.
     */
    private void applyWenanText() {
    	String tjtext;
        // A missing "types" counts as 0 here. An empty good_hfwa then leaves the editor empty
        // instead of using a template.
        if (this.itemJson.optInt("types", 0) == 0) {
            this.gridAdapter.editable = true;
            if (this.itemJson.optString("good_hfwa").length() > 0) {
                tjtext = StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(this.itemJson.optString("good_hfwa"), "#淘口令#", this.taokouling), "#推荐语#", this.recommendText), "#下单链接#", this.itemUrl), "#推荐内容#", this.recommendText), "#宝贝标题#", this.goodTitle), "#宝贝原价#", this.goodPrice), "#宝贝券后价#", this.endPrice), "#优惠券面额#", this.couponAmount), "#佣金#", this.commissionText), "#宝贝销量#", this.itemJson.optString("xiaoliang"));
                // each random-emoji placeholder gets its own emoji
                while (tjtext.contains("#随机表情#")) {
                	// 6 is the length of the placeholder "#随机表情#", so index + 6 is where the text
                	// after it starts.
                	int index = StringUtils.indexOf( tjtext, "#随机表情#", 0);
                	String s1 = StringUtils.substring( tjtext, 0, index);
                	String s2 = StringUtils.substring( tjtext, index + 6, tjtext.length() - index - 6);
                	tjtext = new StringBuilder( String.valueOf( s1)).append( Shengcheng.randomEmoji()).append( s2).toString();
                }
                this.contentEditor.setTexts2(tjtext);
                // A "pintuan" item relabels the price and hides both coupon views.
                if( this.itemJson.optBoolean( "pintuan", false))
                {
                	this.afterCouponLabel.setText("拼团价");
                	this.editTemplateText.setText("来自拼团文案");
                	this.findViewById(R.id.wenan_youhuiquan_bjz).setVisibility(View.INVISIBLE);
                	this.couponBg.setVisibility(View.INVISIBLE);
                }
                else
                	this.editTemplateText.setText("来自发现文案");
            }
            else {
            	this.contentEditor.setTexts2("");

            }
        }
        else if (this.itemJson.optInt("types", 0) == 2) {
            this.gridAdapter.editable = true;
            this.replyFirstText.setVisibility(View.GONE);
            this.replySecondText.setVisibility(View.GONE);
            this.contentEditor.setTexts2(this.itemJson.optString("wenan"));
            this.editTemplateText.setText("来自发现文案");
        }
        else if (this.itemJson.optString("good_hfwa").length() > 0) {
            tjtext = StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(this.itemJson.optString("good_hfwa"), "#淘口令#", this.taokouling), "#推荐语#", this.recommendText), "#下单链接#", this.itemUrl), "#推荐内容#", this.recommendText), "#宝贝标题#", this.goodTitle), "#宝贝原价#", this.goodPrice), "#宝贝券后价#", this.endPrice), "#优惠券面额#", this.couponAmount), "#佣金#", this.commissionText), "#宝贝销量#", this.itemJson.optString("xiaoliang"));
            while (tjtext.contains("#随机表情#")) {
            	int index = StringUtils.indexOf( tjtext, "#随机表情#", 0);
            	String s1 = StringUtils.substring( tjtext, 0, index);
            	String s2 = StringUtils.substring( tjtext, index + 6, tjtext.length() - index - 6);
            	tjtext = new StringBuilder( String.valueOf( s1)).append( Shengcheng.randomEmoji()).append( s2).toString();
            }
            this.contentEditor.setTexts2(tjtext);
            if(  this.itemJson.optBoolean( "pintuan", false))
            {
            	this.afterCouponLabel.setText("拼团价");
            	this.editTemplateText.setText("来自拼团文案");
            	this.findViewById(R.id.wenan_youhuiquan_bjz).setVisibility(View.INVISIBLE);
            	this.couponBg.setVisibility(View.INVISIBLE);
            }
            else if( this.itemJson.optBoolean("jingdong", false))
            {
            	this.afterCouponLabel.setText("券后价");
            	this.editTemplateText.setText("来自京东文案");
            	this.findViewById(R.id.lk_share_taokouling).setVisibility(View.GONE);
            }
            else if( this.itemJson.optBoolean("pinduoduo", false))
            {
            	this.afterCouponLabel.setText("券后价");
            	this.editTemplateText.setText("来自拼多多文案");
            	this.findViewById(R.id.lk_share_taokouling).setVisibility(View.GONE);
            }
            else
            	this.editTemplateText.setText("来自发现文案");
        }
        else
            this.applyTemplateText();
    }
    
    /**
     * Sets the check icon of each reply toggle from its stored preference, then refreshes the
     * template text.
     */
    public void refreshReplyDrawables() {
        Drawable d = this.selectedIcon;
        if (!this.isFirstReplySelected()) {
            d = this.unselectedIcon;
        }
        this.replyFirstText.setCompoundDrawables(d, null, null, null);
        d = this.selectedIcon;
        if (!this.isSecondReplySelected()) {
            d = this.unselectedIcon;
        }
        this.replySecondText.setCompoundDrawables(d, null, null, null);
        this.applyTemplateText();
    }
    
    /**
     * Changes the editor only when "types" is neither 0 nor 2 and "good_hfwa" is empty. That is
     * the one case where applyWenanText leaves the text to the saved template chosen in ok分享模板对话框.
     */
    final void applyTemplateText() {
        if (this.itemJson.optInt("types", 0) == 0) {
            return;
        }
        if (this.itemJson.optInt("types", 0) == 2) {
            return;
        }
        if (this.itemJson.optString("good_hfwa").length() > 0) {
            return;
        }
        this.editTemplateText.setText(ok分享模板对话框.getTemplateName(ok分享模板对话框.getSelectedIndex()));
        // Fills the selected template with the parsed item fields; taokouling and the commission
        // are passed in a trailing array.
        this.contentEditor.setTexts2(ok分享模板对话框.fillTemplate(ok分享模板对话框.getTemplate(ok分享模板对话框.getSelectedIndex()), this.goodTitle, this.goodPrice, this.endPrice, this.recommendText, this.itemUrl, new String[] { this.taokouling, this.commissionText }));
    }
    
    /**
     * Stores the current editor text under "lswenanfuzhi" just before a share.
     */
    public void saveCopyText() {
        PrefsUtil.putString("wzpeizhi", "lswenanfuzhi", this.contentEditor.getTexts());
    }

    static void shareGridImageOf(final Shengcheng shengcheng, final int n) {
        shengcheng.shareGridImage(n);
    }

    private void shareGridImage(final int n) {
        final List<String> list = new ArrayList<String>();
        if (this.gridAdapter.imageList.get(n).contains("file://")) {
            list.add(StringUtils.replace(this.gridAdapter.imageList.get(n), "file://", ""));
        }
        else {
            final String string = ImageLoader.getInstance().getDiscCache().get(this.gridAdapter.imageList.get(n)).toString();
            if (FileUtil.exists(string) && !string.contains(".png")) {
                if (FileUtil.exists(new StringBuilder(String.valueOf(string)).append(".png").toString())) {
                    list.add(new StringBuilder(String.valueOf(string)).append(".png").toString());
                }
                else if (FileUtil.copy(string, new StringBuilder(String.valueOf(string)).append(".png").toString())) {
                    list.add(new StringBuilder(String.valueOf(string)).append(".png").toString());
                }
            }
        }
        if (list.size() == 0) {
            Toast.makeText(this.getApplicationContext(), "请选择分享图片", Toast.LENGTH_LONG).show();
        }
        else {
            this.saveCopyText();
            this.shareImages(list);
        }
    }
    
    public void shareIfEntryMode() {
        if (this.entryMode == 1) {
            this.fenxiang(this.findViewById(R.id.lk_share_fenxiang));
        }
    }
    
    /**
     * Gathers the big picture, if selected, and every grid item marked "1" as local paths, using
     * the same ".png" copy rule as shareGridImage. The clicked view's id then picks the action.
     */
    public void fenxiang(final View view) {
        final List<String> list = new ArrayList<String>();
        if (this.gridAdapter.bigPicSelected) {
            list.add(this.gridAdapter.bigPicPath);
        }
        for (int i = 0; i < this.gridAdapter.items.size(); ++i) {
            if (this.gridAdapter.items.get(i).get("xuanzhong").equals("1")) {
                if (this.gridAdapter.items.get(i).get("img").contains("file://")) {
                    list.add(StringUtils.replace(this.gridAdapter.items.get(i).get("img"), "file://", ""));
                }
                else {
                    final String string = ImageLoader.getInstance().getDiscCache().get(this.gridAdapter.items.get(i).get("img")).toString();
                    if (FileUtil.exists(string) && !string.contains(".png")) {
                        if (FileUtil.exists(new StringBuilder(String.valueOf(string)).append(".png").toString())) {
                            list.add(new StringBuilder(String.valueOf(string)).append(".png").toString());
                        }
                        else if (FileUtil.copy(string, new StringBuilder(String.valueOf(string)).append(".png").toString())) {
                            list.add(new StringBuilder(String.valueOf(string)).append(".png").toString());
                        }
                    }
                }
            }
        }
        // The taokouling button only copies the code, so it works even with no image selected.
        if (view.getId() == R.id.lk_share_taokouling) {
            DensityUtil.copyText(this.taokouling);
            Toast.makeText(this, "淘口令已复制", Toast.LENGTH_LONG).show();
        }
        else if (list.size() == 0) {
            Toast.makeText(this.getApplicationContext(), "请选择分享图片", Toast.LENGTH_LONG).show();
        }
        else {
            switch (view.getId()) {
                case R.id.lk_share_fenxiang:
                case R.id.lk_share_gengduo:
                case R.id.gengduo: {
                    this.saveCopyText();
                    this.shareImages(list);
                    break;
                }
                case R.id.lk_share_baocun: {
                    this.saveImagesToGallery(list);
                    break;
                }
            }
        }
    }
    
    /**
     * Copies the file into saveDir under a new name, adds it to MediaStore, and broadcasts a scan
     * of the copied file. saveDir must already be set, or the copy goes to "/" plus the name. A
     * FileNotFoundException from insertImage is only printed, and the copied path is still
     * returned.
     */
    public String saveImageToGallery(final String s) {
    	final String name = "Img_zsq_" + IdGenerator.generate( 1) + ".png";
        final String savedPath = new StringBuilder( String.valueOf( this.saveDir)).append("/").append( name).toString();
        FileUtil.copy(s, savedPath);
        try {
            MediaStore.Images.Media.insertImage(this.getContentResolver(), savedPath, name, this.saveDir);
        }
        catch (FileNotFoundException ex) {
            ex.printStackTrace();
        }
        this.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + savedPath)));
        return savedPath;
    }
    
    private void saveImagesToGallery(final List<String> list) {
        // Sets saveDir before the loop because saveImageToGallery builds every target path from
        // it.
        this.saveDir = StorageUtils.getOwnCacheDirectory( this,"/星河优选").toString();
        for (int i = 0; i < list.size(); ++i) {
            this.saveImageToGallery( list.get(i));
        }
        DensityUtil.showToast("图片以保存到<星河优选>文件夹");
    }
    
    /**
     * A new dialog is built for each share, carrying the current entryMode. It gets the file
     * paths, the editor text and a newline-separated list of target activity class names.
     */
    public void shareImages(final List<String> list) {
		shareHelper = new ShareImagesDialog(this, this, entryMode);
		shareHelper.share(list, contentEditor.getTexts(), "com.tencent.mm.ui.tools.ShareImgUI\ncom.tencent.mm.ui.tools.ShareToTimeLineUI\ncom.tencent.mobileqq.activity.JumpActivity\ncom.qzonex.module.operation.ui.QZonePublishMoodActivity");

    }
    
    /**
     * Looks for an existing poster PNG for this image. The file name joins the uid, item_id, the
     * activity_id (used only when longer than five characters, else IdGenerator.generate(1)) and
     * the URL's hashCode. On a hit it becomes the selected big picture at once; on a miss
     * PosterLoadRunnable is started through BackgroundTask.
     */
    protected void showCachedImage(final String currentUrl) {
        this.loadingDialog.setMessage("获取中...");
        this.loadingDialog.show();
        final String imagePath = String.valueOf(this.cacheDir) + "/Img_tw_" + application.getUid() + "_" + this.itemJson.optString("item_id") +(this.itemJson.optString("activity_id").length() > 5 ? this.itemJson.optString("activity_id") : IdGenerator.generate( 1)) + currentUrl.hashCode() + ".png";
        if (FileUtil.exists(imagePath)) {
            this.currentUrl = currentUrl;
            this.lastImagePath = imagePath;
            this.gridAdapter.bigPicPath = this.lastImagePath;
            ImageLoader.getInstance().displayImage("file://" + this.lastImagePath, this.pcImage, application.imageOptions);
            this.gridAdapter.bigPicSelected = true;
            this.updateCheckBox();
            this.syncAdapterItems();
            this.onItemsChanged();
            this.loadingDialog.dismiss();
            // This is where loading ends on the cached path, so entry mode 1 starts its automatic
            // share here.
            this.shareIfEntryMode();
        }
        else
            new BackgroundTask( new PosterLoadRunnable( this, currentUrl));
    }

    
    /**
     * Same cache lookup as showCachedImage, except activity_id is used when it is non-empty. On a
     * miss it fills the poster template views and starts loading the main image;
     * MainImageLoadingListener takes over when that load reports back.
     */
    protected void loadRemoteImage(final String currentUrl) {
        this.loadingDialog.setMessage("获取中...");
        this.loadingDialog.show();
        final String imagePath = String.valueOf(this.cacheDir) + "/Img_tw_" + application.getUid() + "_" + this.itemJson.optString("item_id") + (this.itemJson.optString("activity_id").length() > 0 ? this.itemJson.optString("activity_id") : IdGenerator.generate( 1)) + currentUrl.hashCode() + ".png";
        if (FileUtil.exists(imagePath)) {
            this.currentUrl = currentUrl;
            this.lastImagePath = imagePath;
            this.gridAdapter.bigPicPath = this.lastImagePath;
            ImageLoader.getInstance().displayImage("file://" + this.lastImagePath, this.pcImage, application.imageOptions);
            this.gridAdapter.bigPicSelected = true;
            this.updateCheckBox();
            this.syncAdapterItems();
            this.onItemsChanged();
            this.loadingDialog.dismiss();
            this.shareIfEntryMode();
        }
        else {
            String textContent;
            if (this.tmFlag.equals("1")) {
                textContent = "<img src='2130838003'>" + this.goodTitle;
            }
            else {
                textContent = "<img src='2130837994'>" + this.goodTitle;
            }
            // The "jingdong" and "pinduoduo" flags override the title image chosen from tmFlag;
            // when both are set, pinduoduo wins because its check runs last.
            if( itemJson.optBoolean("jingdong", false))
            	textContent = "<img src='2130837667'>&nbsp;" + this.goodTitle;
            if( itemJson.optBoolean("pinduoduo", false))
            	textContent = "<img src='2130837698'>&nbsp;" + this.goodTitle;
            this.titleText.setText(Html.fromHtml(textContent, new TitleImageGetter(this), null));
            this.qrDescText.setText(Html.fromHtml(this.recommendText, new DescImageGetter(this), null));
            if (this.itemJson.optString("xiaoliang").length() > 0) {
                this.salesText.setText("已售：" + this.itemJson.optString("xiaoliang"));
            }
            else {
                this.salesText.setText("");
            }
            this.originalPriceText.setText(this.goodPrice);
            // 16 is Paint.STRIKE_THRU_TEXT_FLAG, which crosses out the original price. setFlags
            // replaces the paint's other flags as well.
            this.originalPriceText.getPaint().setFlags(16);
            this.couponText.setText(this.couponAmount);
            this.afterCouponText.setText(Html.fromHtml("<a>" + this.endPrice + "</a>" + okxiangqing.formatBuyNum(this.itemJson.optString("buy_num"))));
            this.imageLoaded = false;
            ImageLoader.getInstance().displayImage(currentUrl, this.mainImage, application.imageOptions, new MainImageLoadingListener(this));
        }
    }

    /**
     * Builds grid items only when the list is empty, skipping every URL that contains currentUrl
     * so the big-picture image is not listed twice. The adapter is notified in both cases.
     */
    public void syncAdapterItems() {
        if (this.gridAdapter.items.size() == 0) {
            this.gridAdapter.items = new ArrayList<>();
            for (int i = 0; i < this.imageUrls.size(); ++i) {
                if (!this.imageUrls.get(i).contains(this.currentUrl)) {
                    this.gridAdapter.items.add(this.gridAdapter.createItem(this.imageUrls.get(i)));
                }
            }
        }
        this.gridAdapter.notifyDataSetChanged();
    }
    
    /**
     * Measures with UNSPECIFIED specs and returns the view's drawing cache. The result can be
     * null, so callers must check it.
     */
    public Bitmap captureView(final View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        view.buildDrawingCache();
        final Bitmap b;
        if ((b = view.getDrawingCache()) != null) {
            System.out.println("这不是nullde1");
        }
        else {
            System.out.println("这nullnulllnulnlul");
        }
        return b;
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Shengcheng");
        MobclickAgent.onPause(this);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Shengcheng");
        MobclickAgent.onResume(this);
    }
    
    protected void loadGoodsAt(final int index) {
        if (index >= this.goodsList.size()) {
            this.loadingDialog.dismiss();
            this.shareIfEntryMode();
            return;
        }
        if (this.goodsList.get(index).optString("item_id").equals("88888")) {
            // Loading into the hidden ImageView asks ImageLoader to fetch and cache the image
            // without showing it.
            ImageLoader.getInstance().displayImage( CipherUtil.decodeUrl( goodsList.get(index).optString("main_url")), hiddenImage, application.imageOptions);
            gridAdapter.items.add( gridAdapter.createItem( CipherUtil.decodeUrl( goodsList.get(index).optString("main_url"))));
            this.gridAdapter.items.get(this.gridAdapter.items.size() - 1).put("xuanzhong", "1");
            this.gridAdapter.notifyDataSetChanged();
            this.onItemsChanged();
            this.loadGoodsAt(index + 1);
        }
        else if (!this.goodsList.get(index).optString("status", "0").equals("0")) {
            this.loadGoodsAt(index + 1);
        }
        else {
            this.loadingDialog.setMessage("获取海报中...");
            this.loadingDialog.show();
            // Replaces the message from two lines above with a count, e.g. index 0 of 3 goods
            // reads "获取海报中(1/3)...".
            this.loadingDialog.setMessage("获取海报中(" + (index + 1) + "/" + this.goodsList.size() + ")...");
            // Unlike the single-item paths, this file name has no URL hash; it depends only on
            // uid, item_id and activity_id.
            final String imagePath = String.valueOf(this.cacheDir) + "/Img_tw_" + application.getUid() + "_" + this.goodsList.get(index).optString("item_id") + (this.goodsList.get(index).optString("activity_id").length() > 0 ? this.goodsList.get(index).optString("activity_id") : IdGenerator.generate( 1)) + ".png";
            if (FileUtil.exists(imagePath)) {
                this.gridAdapter.items.add(this.gridAdapter.createItem("file://" + imagePath, this.goodsList.get(index).optString("fxje")));
                this.gridAdapter.items.get(this.gridAdapter.items.size() - 1).put("xuanzhong", "1");
                this.gridAdapter.notifyDataSetChanged();
                this.onItemsChanged();
                this.loadGoodsAt(index + 1);
            }
            else {
                String textContent;
                if (this.goodsList.get(index).optString("tm", "0").equals("1")) {
                    textContent = "<img src='2130838003'>" + this.goodsList.get(index).optString("good_title");
                }
                else {
                    textContent = "<img src='2130837994'>" + this.goodsList.get(index).optString("good_title");
                }
                this.titleText.setText(Html.fromHtml(textContent, new GoodsTitleImageGetter(this), null));
                this.qrDescText.setText(Html.fromHtml(this.goodsList.get(index).optString("wenan"), new GoodsDescImageGetter(this), null));
                if (this.goodsList.get(index).optString("xiaoliang").length() > 0) {
                    this.salesText.setText("销量：" + this.goodsList.get(index).optString("xiaoliang"));
                }
                else {
                    this.salesText.setText("");
                }
                this.originalPriceText.setText(this.goodsList.get(index).optString("good_price"));
                this.couponText.setText(this.goodsList.get(index).optString("coupon_price"));
                this.afterCouponText.setText(Html.fromHtml("<a>" + this.goodsList.get(index).optString("end_Price") + "</a>" + okxiangqing.formatBuyNum(this.goodsList.get(index).optString("buy_num"))));
                ImageLoader.getInstance().displayImage( this.goodsList.get(index).optString("main_url"), this.mainImage, application.imageOptions, new GoodsImageLoadingListener(this, index));
            }
        }
    }
    
    public void initDragViews() {
        (this.dragLayout = (AbsoluteLayout)this.findViewById(R.id.yidong)).setVisibility(View.VISIBLE);
        this.bottomBg = this.findViewById(R.id.dibu_bj);
        this.dragHintText = (TextView)this.findViewById(R.id.tuodongtishi);
        this.dragImage = (ImageView)this.findViewById(R.id.yidong_img);
        this.dragLayout.setOnTouchListener(this.touchListener);
    }
    
    /**
     * True when the point lies strictly inside the big-picture block, leaving out a contentWidth
     * strip at its bottom. Always false in entry mode 1.
     */
    public boolean isTouchOnBigPic(final int n, final int n2) {
        if (this.entryMode != 1) {
            final int[] array = new int[2];
            this.pcBg.getLocationOnScreen(array);
            final int measuredHeight = this.pcBg.getMeasuredHeight();
            final int measuredWidth = this.pcBg.getMeasuredWidth();
            if (n > array[0] && n < array[0] + measuredWidth && n2 > array[1] && n2 < array[1] + measuredHeight - this.contentWidth) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Returns true when the point lies on a visible grid image inside the inset grid bounds and
     * above the top of bottomBg. dragIndex is set only for a touch in the image's top-right
     * threshold2 square. For example, with a 300px image at (100,200) and threshold2 of 120, the
     * square is x > 280 and y < 320. touchedView is set on any image hit.
     */
    public boolean isTouchInGrid(final int x, final int y) {
        this.dragIndex = -1;
        if (!this.hasImages) {
            return false;
        }
        if (this.entryMode == 1) {
            return false;
        }
        final int[] array = new int[2];
        final int[] array2 = new int[2];
        this.gridView.getLocationOnScreen(array);
        this.bottomBg.getLocationOnScreen(array2);
        final int measuredHeight = this.gridView.getMeasuredHeight();
        final int measuredWidth = this.gridView.getMeasuredWidth();
        if (x > array[0] + this.contentWidth && x < array[0] + measuredWidth - this.contentWidth && y > array[1] + this.contentWidth && y < array[1] + measuredHeight - this.contentWidth && y < array2[1]) {
            final int childCount = this.gridView.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                final ShareImageAdapter.ViewHolder holder = (ShareImageAdapter.ViewHolder)this.gridView.getChildAt(i).getTag();
                if (holder != null) {
                    final int[] array3 = new int[2];
                    holder.image.getLocationOnScreen(array3);
                    // Height is tested with the measured width as well, so each image is treated
                    // as a square.
                    if (x > array3[0] && x < array3[0] + holder.image.getMeasuredWidth() && y > array3[1] && y < array3[1] + holder.image.getMeasuredWidth()) {
                        // top-right corner of the item
                        if (x > array3[0] + holder.image.getMeasuredWidth() - this.threshold2 && y < array3[1] + this.threshold2) {
                            // i counts the grid's visible children, not adapter positions, so it
                            // differs from the item index once the grid has scrolled.
                            this.dragIndex = i;
                            this.touchedView = holder.image;
                            return true;
                        }
                        this.dragIndex = -1;
                        this.touchedView = holder.image;
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }
    
    /**
     * Lays the drag image over the touched view at the same screen position and size, records
     * where the drag starts, and loads the image URL held in the view's tag.
     */
    public void 显示图片(final View view) {
        this.dragLocation = new int[2];
        view.getLocationOnScreen(this.dragLocation);
        this.screenHeight = ScreenUtils.getScreenSize(this)[1];
        this.screenWidth = ScreenUtils.getScreenSize(this)[0];
        final AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams)this.dragImage.getLayoutParams();
        params.x = this.dragLocation[0];
        params.y = this.dragLocation[1];
        this.dragStartX = this.dragLocation[0];
        this.dragStartY = this.dragLocation[1];
        params.width = view.getWidth();
        params.height = view.getHeight();
        this.dragImage.setLayoutParams(params);
        this.dragImage.invalidate();
        ImageLoader.getInstance().displayImage((String)view.getTag(), this.dragImage, application.imageOptions, new DragImageLoadingListener(this));
    }
    
    /**
     * Passes 0 and the last index of Xiugaimuban.emojiCodes as bounds to DensityUtil.randomInt.
     * Character.toChars turns the chosen code point into one or two chars, so emoji beyond the BMP
     * become surrogate pairs.
     */
    public static String randomEmoji() {
        return new String(Character.toChars(Xiugaimuban.emojiCodes[DensityUtil.randomInt(0, Xiugaimuban.emojiCodes.length - 1)]));
    }
    
    @Override
    protected void onActivityResult(final int n, final int n2, final Intent intent) {
        super.onActivityResult(n, n2, intent);
        // Only request code 26 with result code 2 reloads the template text and the template
        // dialog's list.
        if (n == 26 && n2 == 2) {
            this.applyTemplateText();
            this.templateDialog.refresh();
        }
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {
        // Every touch is forwarded to the aslibrary handler except on devices that match the
        // Build.BRAND or Build.FINGERPRINT test; super always runs afterwards.
        if (!Build.BRAND.toLowerCase().contains("smarti") && !Build.FINGERPRINT.toLowerCase().contains("meizu")) {
            com.hitomi.aslibrary.m.a().a(event);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back only does something when this Build check
        // passes and the aslibrary call handles it.
        if (!Build.BRAND.toLowerCase().contains("smarti") || Build.FINGERPRINT.toLowerCase().contains("meizu")) {
            com.hitomi.aslibrary.m.a().a(this);
        }
    }

    @Override
    public void onShareCancelled() {
    }
    
    /**
     * Holds a target path and a bitmap for PosterSaveTask, which run starts. Creating one clears
     * lastImagePath.
     */
    public class ImagePathRunnable implements Runnable
    {
        String imagePath;
        Bitmap bitmap;
        
        public ImagePathRunnable(final String imagePath, final Bitmap bitmap) {
            this.imagePath = imagePath;
            Shengcheng.this.lastImagePath = "";
            this.bitmap = bitmap;
        }
        
        @Override
        public void run() {
            new PosterSaveTask(this).execute(new Void[0]);
        }
    }
    
    /**
     * Pairs a bitmap with a position for IndexedPosterTask, which run starts.
     */
    public class IndexedBitmapRunnable implements Runnable
    {
        int index;
        Bitmap bitmap;
        
        public IndexedBitmapRunnable(final int index, final Bitmap bitmap) {
            this.index = index;
            this.bitmap = bitmap;
        }
        
        @Override
        public void run() {
            new IndexedPosterTask(this).execute(new Void[0]);
	    }
    }
    
    /**
     * Converts the "hechengmx" layout, given in a template of width imgWidth, into pixel positions
     * on the given bitmap for PosterComposeTask. The bitmap must be non-null because its size is
     * read in the constructor.
     */
    public class PosterComposeRunnable implements Runnable
    {
        int bitmapWidth;
        int bitmapHeight;
        String bgPath;
        Bitmap bitmap;
        String path;
        int left;
        int top;
        int codeW;
        int codeH;
        int w;
        int h;
        
        public PosterComposeRunnable( final String s, final Bitmap bitmap, final String s2) {
            this.bitmapWidth = 0;
            this.bitmapHeight = 0;
            this.bgPath = s;
            Shengcheng.this.lastImagePath = "";
            this.bitmap = bitmap;
            this.path = s2;
            // A missing key leaves this and every later field at 0, because the catch only prints
            // the error.
            try {
                this.bitmapWidth = bitmap.getWidth();
                this.bitmapHeight = bitmap.getHeight();
                final JSONObject jsonObject = Shengcheng.this.itemJson.getJSONObject("hechengmx");
                this.left = jsonObject.getInt("left");
                this.top = jsonObject.getInt("top");
                this.codeW = jsonObject.getInt("codeW");
                this.codeH = jsonObject.getInt("codeH");
                this.w = jsonObject.getInt("imgWidth");
                // scale the template coordinates to the bitmap size
                this.h = (int)(this.bitmapHeight / ((double)this.bitmapWidth / this.w));
                this.left = (int)(this.bitmapWidth / ((double)this.w / this.left));
                this.codeW = (int)(this.bitmapWidth / ((double)this.w / this.codeW));
                this.top = (int)(this.bitmapHeight / ((double)this.h / this.top));
                this.codeH = (int)(this.bitmapHeight / ((double)this.h / this.codeH));
            }
            catch (JSONException ex) {
            	ex.printStackTrace();
            }
        }
        
        @Override
        public void run() {
            new PosterComposeTask(this).execute(new Void[0]);
        }
    }

}
