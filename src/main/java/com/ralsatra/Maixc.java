/*
 * An activity that shows a tabbed product page and a vertical video feed with one item per page,
 * both built from JSON goods lists. onCreate takes the tab id and title from the launch extras,
 * fills pageViews for the JazzyViewPager and starts both loaders. It then calls initPlayer to
 * build the VerticalViewPager and the player. VideoPagerAdapter reads each page directly from
 * liveVideoGoodsLoader.goodsData.items and stores every inflated page in itemViews by position, so
 * pause and overlay-close code can find the thumbnail at previousPosition. view_custom holds the
 * overlay state: when it is non-null the overlay is up, and back, pause and resume all check it.
 */
package com.ralsatra;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.lormemex.zsq.data.FavoriteManager;
import com.lormemex.zsq.net.CipherUtil;
import com.lormemex.zsq.net.lei.CouponClaimRequest;
import com.lormemex.zsq.net.lei.LoginState;
import com.lormemex.zsqdlb.util.StringUtils;
import com.cymetor.ShareLauncher;
import com.shop.keshi.ok买家相册;
import com.shop.keshi.ok买家相册实拍视频;
import com.shop.keshi.VerticalViewPager;
import com.lormemex.zsq.tab.SlidingTabLayout;
import com.ok.xsfanyexiaoguo.JazzyViewPager;
import com.ok.xsfanyexiaoguo.OutlineContainer;
import com.evrilix.EvriLix.MaterialProgressBar;
import com.evrilix.EvriLix.PictureLoader;
import com.brineto.okvitamiomg.ok可视播放器;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Maixc extends AppCompatActivity {
    String pageTitle;
    LinearLayout rootLayout;
    LinearLayout tabContainer;
    TextView titleView;
    ok买家相册 goodsListView;
    String goodsName;
    String goodsId;

    /**
     * Key for this instance in ActivityTracker. onCreate builds it from the tracker's counter, and
     * onDestroy and finish pass it back to remove.
     */
    String activityTag;
    ok买家相册实拍视频 liveVideoGoodsLoader;
    LoadingDialog loadingDialog;
    SlidingTabLayout tabLayout;
    String pageId;
    public JazzyViewPager jazzyPager;
    ProductPagerAdapter productAdapter;
    RelativeLayout playerContainer;
    ok可视播放器 playerController;
    Animation slideInAnimation;
    VideoPagerAdapter videoAdapter;
    VerticalViewPager videoPager;
    View view_full_container;
    /**
     * Video pager positions used as keys into itemViews. onPause and hideFullscreen show the thumb
     * of the page at previousPosition, and release the player when a page exists at
     * currentPosition.
     */
    public int currentPosition;
    public int previousPosition;
    /**
     * Messages 1 and 2 are cancelled on pause, on resume and when the overlay closes; onResume
     * posts message 1 only while the overlay is up.
     */
    Handler messageHandler;
    /**
     * By default there is one tab with id "-99". onCreate replaces both tab arrays only when a
     * non-empty nameid extra is present.
     */
    public Maixc() {
        tabIds = new String[]{"-99"};
        tabTitles = new String[]{"打卡"};
        activityTag = "";
        pageTitle = "";
        pageId = "";
        pageViews = new ArrayList<>();
        selectedIndex = 0;
        pendingIndex = 0;
        currentPosition = 0;
        previousPosition = 0;
        messageHandler = new MaixcHandler(this);
    }
    /**
     * tabIds and tabTitles are parallel arrays; tabIds[0] feeds the goods list page and tabTitles
     * labels the pager's tabs.
     */
    String[] tabIds;
    String[] tabTitles;
    /**
     * Pages of the horizontal pager in tab order; ProductPagerAdapter counts them and serves them
     * by index.
     */
    ArrayList<View> pageViews;
    int selectedIndex;
    int pendingIndex;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityTracker.getInstance().remove(activityTag);
    }

    @Override
    public void finish() {
        super.finish();
        ActivityTracker.getInstance().remove(activityTag);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The counter is read before add. If it is 3 at that moment the tag is "Maixc3", and that
        // exact string must reach remove for the entry to be dropped.
        this.activityTag = "Maixc" + ActivityTracker.getInstance().counter;
        ActivityTracker.getInstance().add(this.activityTag, this);
        setContentView(R.layout.maijiaxiu);
        ViewUtils.applyStatusBar(this, new View[]{findViewById(R.id.chenjin)});
        // Any failure while reading the extras, such as a missing Bundle, resets both values to
        // empty. The constructor's default tab is then kept.
        try {
            pageTitle = getIntent().getExtras().getString("name", "");
            this.pageId = getIntent().getExtras().getString("nameid", "");
        } catch (Exception e) {
            this.pageTitle = "";
            this.pageId = "";
            e.printStackTrace();
        }

        // With nameid "123" and name "Shoes", the pager gets a single tab titled Shoes with id
        // 123. With no nameid, the "-99" tab stays.
        if (this.pageId.length() > 0) {
            this.tabTitles = new String[]{this.pageTitle};
            this.tabIds = new String[]{this.pageId};
        }
        this.titleView = findViewById(R.id.biaoti);
        this.titleView.setTextColor(Color.BLACK);
        this.titleView.setText("验货精选");
        ImageView backButton = findViewById(R.id.houtui);
        backButton.setColorFilter(Color.BLACK);
        backButton.setOnClickListener(new BackClickListener5(this));
        this.jazzyPager = new JazzyViewPager(this);
        // pageViews is recreated here, and the single page is added before setAdapter reads its
        // size.
        this.pageViews = new ArrayList<>();
        this.rootLayout = findViewById(R.id.root);
        this.tabContainer = findViewById(R.id.tab);
        this.goodsListView = new ok买家相册(this, this.tabIds[0], this.tabIds[0]);
        this.liveVideoGoodsLoader = new ok买家相册实拍视频(this, this.goodsName, this.goodsId);
        this.pageViews.add(this.goodsListView);
        this.productAdapter = new ProductPagerAdapter();
        this.jazzyPager.setAdapter(this.productAdapter);
        // The inflated root is cast directly, so layout_tab_bj must have a SlidingTabLayout at its
        // root or this line throws.
        this.tabLayout = (SlidingTabLayout) LinearLayout.inflate(this, R.layout.layout_tab_bj, null);
        this.tabLayout.setOnTabSelectListener(new TabSelectListener(this));
        this.tabLayout.setTabSpaceEqual(false);
        this.tabLayout.setIndicatorColor(Color.parseColor("#000000"));
        this.tabLayout.setTextSelectColor(Color.parseColor("#000000"));
        this.tabLayout.setTextUnselectColor(Color.parseColor("#666666"));
        this.tabLayout.setTabPadding(10.0f);
        this.tabLayout.setTextsize(16.0f);
        this.tabLayout.setIndicatorGravity(Gravity.BOTTOM);
        // This must run after the tab layout is created, because setTabFullWidth reads the tab
        // layout's first child.
        setTabFullWidth(true);

        // Tabs are bound to the pager here. tabTitles and pageViews each hold exactly one entry on
        // every path through onCreate, so tab and page counts match.
        this.tabLayout.setViewPager(jazzyPager, this.tabTitles);
        // -1 is MATCH_PARENT for both width and height.
        this.tabContainer.addView(tabLayout, -1, -1);
        this.rootLayout.addView(this.jazzyPager, -1, -1);
        this.goodsListView.load();
        this.liveVideoGoodsLoader.load();
        // The load listener is attached only after load() has been called on the loader.
        this.liveVideoGoodsLoader.goodsData.setLoadListener(new GoodsLoadListener(this));
        // initPlayer creates itemViews and videoAdapter, so it has to run before any video page
        // can be instantiated.
        initPlayer();
        this.liveVideoGoodsLoader.setRefreshListener(new GoodsRefreshListener(this));
        this.loadingDialog = new LoadingDialog(this);
    }

    /**
     * Centres the strip that is the tab layout's first child. Its width becomes MATCH_PARENT (-1)
     * when the flag is true and WRAP_CONTENT (-2) when false; its height is always MATCH_PARENT.
     * The params object is changed in place. Any failure, such as a first child that is not a
     * LinearLayout inside FrameLayout params, is only logged.
     */
    public void setTabFullWidth(boolean enableFullWidth) {
        try {
            LinearLayout tabStrip = (LinearLayout) this.tabLayout.getChildAt(0);
            tabStrip.setGravity(Gravity.CENTER);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tabStrip.getLayoutParams();
            if (enableFullWidth) {
                params.width = -1;
            } else {
                params.width = -2;
            }
            params.height = -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Creates the vertical video pager with its page-change listener, the position-to-view map,
     * the adapter, the player with PlayerCallback, and the slide-in animation. The pager is not
     * attached to any parent here.
     */
    public void initPlayer() {
        this.playerContainer = findViewById(R.id.bofangqirongqi);
        this.videoPager = new VerticalViewPager(this);
        this.videoPager.setOnPageChangeListener(new PageChangeListener(this));
        this.itemViews = new HashMap<>();
        this.videoAdapter = new VideoPagerAdapter();
        this.videoPager.setAdapter(this.videoAdapter);
        this.playerController = new ok可视播放器(this, new PlayerCallback(this));
        this.slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.ok_xinshangpin_slide_in_top);
    }

    /**
     * Maps a position to its inflated video page. instantiateItem writes entries and destroyItem
     * leaves them in place, so a key can still point to a page the pager has dropped.
     */
    Map<Integer, View> itemViews;
    private FrameLayout fullscreenContainer;
    /**
     * Shared MATCH_PARENT layout params for a full-screen child.
     */
    protected static final FrameLayout.LayoutParams fullScreenParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    View view_custom;

    /**
     * Does nothing while an overlay is already up. Otherwise it detaches videoPager from its
     * current parent and makes playerContainer opaque black (MEASURED_STATE_MASK is 0xFF000000)
     * and visible. It then fills the container with the given view, stores that view in
     * view_custom and hides the status bar.
     */
    private void showFullscreen(View view) {
        if (this.view_custom == null) {
            getWindow().getDecorView();
            ViewParent originalParent = this.videoPager.getParent();
            // The pager is detached only if it has a parent; it has none right after initPlayer.
            if (originalParent != null) {
                ((ViewGroup) originalParent).removeView(this.videoPager);
            }
            this.playerContainer.setBackgroundColor(ViewCompat.MEASURED_STATE_MASK);
            this.playerContainer.setVisibility(View.VISIBLE);
            this.playerContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.view_custom = view;
            setFullscreen(false);
        }
    }

    /**
     * Reverses showFullscreen. It cancels pending messages 1 and 2, shows the thumbnail of the
     * page at previousPosition, and releases the player if a page exists at currentPosition. It
     * then restores the status bar and clears the overlay fields. Errors in the view lookups are
     * only logged, and the rest of the cleanup still runs.
     */
    final void hideFullscreen() {
        if (this.view_custom != null) {
            this.messageHandler.removeMessages(2);
            this.messageHandler.removeMessages(1);
            try {
                if (this.itemViews.get(Integer.valueOf(this.previousPosition)) != null) {
                    this.itemViews.get(Integer.valueOf(this.previousPosition)).findViewById(R.id.thumb).setVisibility(View.VISIBLE);
                }
                if (this.itemViews.get(Integer.valueOf(this.currentPosition)) != null) {
                    this.playerController.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            setFullscreen(true);
            this.fullscreenContainer = null;
            // Once view_custom is null, the next back press finishes the activity instead of
            // closing the overlay.
            this.view_custom = null;
            this.playerContainer.setVisibility(View.GONE);
        }
    }

    private void setFullscreen(boolean z) {
        applyFullscreenFlags(z);
    }

    // true shows the status bar again, false hides it
    private void applyFullscreenFlags(boolean z) {
        // FLAG_FULLSCREEN and FLAG_FORCE_NOT_FULLSCREEN are switched as a pair, so only one of
        // them is set at a time.
        if (z) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            return;
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean z;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.view_custom != null) {
                hideFullscreen();
            } else {
                finish();
            }
            z = true;
        } else {
            z = false;
        }
        return z;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // This page name matches the onPageStart call in onResume, so the analytics library can
        // pair the two.
        MobclickAgent.onPageEnd("Tuwenliulan");
        MobclickAgent.onPause(this);
        this.messageHandler.removeMessages(2);
        this.messageHandler.removeMessages(1);
        try {
            if (this.itemViews.get(Integer.valueOf(this.previousPosition)) != null) {
                this.itemViews.get(Integer.valueOf(this.previousPosition)).findViewById(R.id.thumb).setVisibility(View.VISIBLE);
            }
            if (this.itemViews.get(Integer.valueOf(this.currentPosition)) != null) {
                this.playerController.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Tuwenliulan");
        MobclickAgent.onResume(this);
        // Pending messages are cleared first, so at most one message 1 is queued after a resume.
        this.messageHandler.removeMessages(2);
        this.messageHandler.removeMessages(1);
        if (this.view_custom != null) {
            this.messageHandler.sendEmptyMessage(1);
        }
    }

    /**
     * The argument order differs from ShareLauncher.share, which takes the id before the name.
     */
    private void shareProduct(String productName, String productId, String shareUrl, String imageUrl) {
        ShareLauncher.share(productId, productName, shareUrl, imageUrl);
    }


    /**
     * Needs a logged-in user. If logged in, it sends a claim for the item's good_item_id and
     * coupon_activity_id and then shows the loading dialog; otherwise it opens Denglu with request
     * code 601. A missing key throws JSONException before show(), so no dialog appears.
     */
    private void claimCoupon(int goodsIndex) {
        if (LoginState.isLoggedIn()) {
            CouponClaimRequest sh = new CouponClaimRequest(new ClaimCallback(this));
            try {
                sh.claim(this.liveVideoGoodsLoader.goodsData.items.get(goodsIndex).getString("good_item_id"), this.liveVideoGoodsLoader.goodsData.items.get(goodsIndex).getString("coupon_activity_id"));
                this.loadingDialog.show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            startActivityForResult(new Intent(this, Denglu.class), 601);
        }
    }

    /**
     * Same flow as claimCoupon, but ClaimCallbackAt is built with the index, so the callback knows
     * which item was claimed.
     */
    protected void claimCouponAt(int index) {
        if (LoginState.isLoggedIn()) {
            CouponClaimRequest sh = new CouponClaimRequest(new ClaimCallbackAt(this, index));
            try {
                sh.claim(this.liveVideoGoodsLoader.goodsData.items.get(index).getString("good_item_id"), this.liveVideoGoodsLoader.goodsData.items.get(index).getString("coupon_activity_id"));
                this.loadingDialog.show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            startActivityForResult(new Intent(this, Denglu.class), 601);
        }
    }

    /**
     * Serves the views in pageViews as pages of jazzyPager and registers each one with
     * setObjectForPosition. destroyItem removes the view jazzyPager finds for that position, not
     * the object passed in. isViewFromObject looks through an OutlineContainer to its first child,
     * so a wrapped page still matches the bare view returned by instantiateItem.
     */
    private class ProductPagerAdapter extends PagerAdapter {
        private ProductPagerAdapter() {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = (View) Maixc.this.pageViews.get(position);
            // Views are reused from pageViews, not inflated. Each one must be detached by
            // destroyItem before it is added again, because addView throws for a view that still
            // has a parent.
            container.addView(view, -1, -1);
            Maixc.this.jazzyPager.setObjectForPosition(view, position);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(Maixc.this.jazzyPager.findViewFromObject(position));
        }

        @Override
        public int getCount() {
            return Maixc.this.pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            boolean z;
            if (view instanceof OutlineContainer) {
                z = ((OutlineContainer) view).getChildAt(0) == object;
            } else {
                z = view == object;
            }
            return z;
        }
    }

    /**
     * Builds one full-page item for each entry of goodsData.items. Prices, sales count,
     * commission, favourite state, the first comment and the thumbnail all come from that entry's
     * JSON. The page's buttons are wired to listeners that carry the position.
     */
    class VideoPagerAdapter extends PagerAdapter {
        VideoPagerAdapter() {
        }

        @Override
        public int getCount() {
            // The count reads goodsData.items directly, so the adapter must be notified whenever
            // that list changes.
            return Maixc.this.liveVideoGoodsLoader.goodsData.items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view_root = LayoutInflater.from(Maixc.this).inflate(R.layout.item_tik_tok, null, false);
            // The page is stored before binding, so hideFullscreen and onPause can reach its thumb
            // by position. Instantiating the same position again overwrites the entry.
            Maixc.this.itemViews.put(Integer.valueOf(position), view_root);
            MaterialProgressBar progressBar = view_root.findViewById(R.id.progress);
            ImageView thumbBitmap = view_root.findViewById(R.id.thumb);
            TextView authorNameTextView = view_root.findViewById(R.id.authorNameTextView);
            TextView authorContentTextView = view_root.findViewById(R.id.authorContentTextView);
            ImageView xq_pinglun_user_img = view_root.findViewById(R.id.xq_pinglun_user_img);
            TextView songNameMTextView = view_root.findViewById(R.id.songNameMTextView);
            TextView goumai_text = view_root.findViewById(R.id.goumai_text);
            View quan_bj = view_root.findViewById(R.id.view_detail_head_item_moneyTv_bj);
            TextView view_detail_head_item_moneyTv = view_root.findViewById(R.id.view_detail_head_item_moneyTv);
            View moneyView = view_root.findViewById(R.id.quan_bj);
            TextView xianjia = view_root.findViewById(R.id.xianjia);
            TextView yuanjia = view_root.findViewById(R.id.yuanjia);
            TextView quanMoneyView = view_root.findViewById(R.id.xianjia3);
            TextView bt = view_root.findViewById(R.id.xbiaoti);
            TextView pai_ji = view_root.findViewById(R.id.pai_ji);
            ImageView avatar = view_root.findViewById(R.id.avater);
            ImageView shouchang_img = view_root.findViewById(R.id.shouchang_img);
            TextView shouchang_text = view_root.findViewById(R.id.shouchang_text);
            // Pattern #0.0 keeps one decimal: 12 becomes "12.0", and 9.96 rounds to "10.0".
            DecimalFormat integerFormat = new DecimalFormat("#0.0");
            JSONObject jsonObject = Maixc.this.liveVideoGoodsLoader.goodsData.items.get(position);
            if ("".length() > 0) {
                pai_ji.setText("");
                pai_ji.setVisibility(View.VISIBLE);
            } else {
                pai_ji.setVisibility(View.GONE);
            }
            xianjia.setText(new StringBuilder().append("¥").append(jsonObject.optString("price_last_coupon")).toString());
            // optDouble returns NaN for a missing or non-numeric good_price, and NaN is shown as
            // 0.0.
            double priceDouble = jsonObject.optDouble("good_price");
            if (Double.isNaN(priceDouble)) {
                priceDouble = 0.0d;
            }
            bt.setText(jsonObject.optString("title"));
            yuanjia.setText("¥" + integerFormat.format(priceDouble));
            // 16 is Paint.STRIKE_THRU_TEXT_FLAG, which strikes through the original price.
            // setFlags replaces the paint's other flags rather than adding to them.
            yuanjia.getPaint().setFlags(16);
            try {
                // The coupon is formatted to one decimal and its ".0" is replaced. A coupon of 0
                // parses back to zero and hides moneyView, and a parse failure hides it too.
                String jtc = String.valueOf(jsonObject.optDouble("coupon_price", 0));
                jtc = StringUtils.replace(integerFormat.format(Double.parseDouble(new StringBuilder(jtc).toString())), ".0", "");
                if (Double.parseDouble(jtc) == 0.0d) {
                    moneyView.setVisibility(View.GONE);
                } else {
                    moneyView.setVisibility(View.VISIBLE);
                }
                quanMoneyView.setText(jtc);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                moneyView.setVisibility(View.GONE);
            }
            String str = Maixc.this.liveVideoGoodsLoader.goodsData.items.get(position).optString("good_moth_amount");
            String src = jsonObject.optString("good_main_image");
            src = CipherUtil.resolveImageUrl(src);
            Maixc.this.loadImage(src, avatar, R.drawable.mmrr, R.drawable.mmrr);
            // Only strings longer than four characters, e.g. "12345", are reformatted: 12345 /
            // 10000 gives "1.2" plus the suffix. Shorter strings are shown unchanged.
            if (str.length() > 4) {
                // A value longer than four characters that is not numeric throws
                // NumberFormatException here, and this method does not catch it.
                double head_msgindex_msg_main_width = Double.parseDouble(str);
                str = String.valueOf(integerFormat.format(Double.isNaN(head_msgindex_msg_main_width) ? 0.0d : head_msgindex_msg_main_width / 10000.0d));
                str = new StringBuilder(str).append("万").toString();
            }
            goumai_text.setText(str);
            // The commission badge is hidden when buy_brokerage is absent or empty, shown as ¥0.0
            // when the value starts with "-", and otherwise shown as the raw value, so "3.5" gives
            // ¥3.5.
            if (Maixc.this.liveVideoGoodsLoader.goodsData.items.get(position).has("buy_brokerage")) {
                quan_bj.setVisibility(View.VISIBLE);
                if (Maixc.this.liveVideoGoodsLoader.goodsData.items.get(position).optString("buy_brokerage").length() == 0) {
                    quan_bj.setVisibility(View.GONE);
                } else if (Maixc.this.liveVideoGoodsLoader.goodsData.items.get(position).optString("buy_brokerage").startsWith("-")) {
                    view_detail_head_item_moneyTv.setText("¥0.0");
                } else {
                    view_detail_head_item_moneyTv.setText("¥" + Maixc.this.liveVideoGoodsLoader.goodsData.items.get(position).optString("buy_brokerage"));
                }
            } else {
                quan_bj.setVisibility(View.GONE);
            }
            String str2;
            // A missing good_item_id falls back to an empty string before the favourite lookup.
            try {
                str2 = Maixc.this.liveVideoGoodsLoader.goodsData.items.get(position).getString("good_item_id");
            } catch (JSONException e) {
                e.printStackTrace();
                str2 = "";
            }
            if (FavoriteManager.getInstance(Maixc.this).isFavorite(str2)) {
                Maixc.this.setFavoriteState(true, shouchang_img, shouchang_text);
            } else {
                Maixc.this.setFavoriteState(false, shouchang_img, shouchang_text);
            }
            // Each listener gets the position, so a click acts on the matching entry of
            // goodsData.items.
            view_root.findViewById(R.id.shouchang).setOnClickListener(new FavoriteClickListener(this, position, shouchang_img, shouchang_text));
            View kongzhi = view_root.findViewById(R.id.kongzhi);
            view_root.findViewById(R.id.danji).setOnClickListener(new SingleClickListener(this, kongzhi));
            view_root.findViewById(R.id.goumai).setOnClickListener(new BuyClickListener(this, position));
            view_root.findViewById(R.id.shangpin).setOnClickListener(new ProductClickListener(this, position));
            view_root.findViewById(R.id.fenxiang).setOnClickListener(new ShareClickListener(this, position));
            view_root.findViewById(R.id.pinglun).setOnClickListener(new CommentClickListener(this, position));
            view_root.findViewById(R.id.xiazai).setOnClickListener(new DownloadClickListener(this, position));
            view_root.findViewById(R.id.houtui).setOnClickListener(new PagerBackClickListener(this));
            try {
                authorContentTextView.setText(Maixc.this.liveVideoGoodsLoader.goodsData.items.get(position).optString("good_title"));
                // Only the first comment is used. A missing or empty good_comment array, or a
                // missing field, throws and falls through to the shop fallback below.
                songNameMTextView.setText(Maixc.this.liveVideoGoodsLoader.goodsData.items.get(position).getJSONArray("good_comment").getJSONObject(0).getString("comment"));
                authorNameTextView.setText("@ " + Maixc.this.liveVideoGoodsLoader.goodsData.items.get(position).getJSONArray("good_comment").getJSONObject(0).getJSONObject("user").getString("userNick"));
                String xq_pinglun_user_img_imgeurl = Maixc.this.liveVideoGoodsLoader.goodsData.items.get(position).getJSONArray("good_comment").getJSONObject(0).getJSONObject("user").getString("userLogo");
                xq_pinglun_user_img_imgeurl = CipherUtil.resolveLogoUrl(xq_pinglun_user_img_imgeurl);
                PictureLoader.display(xq_pinglun_user_img_imgeurl, xq_pinglun_user_img, null);
            } catch (Exception e) {
                // No usable comment: fall back to the shop's name and icon
                e.printStackTrace();
                songNameMTextView.setText(Maixc.this.liveVideoGoodsLoader.goodsData.items.get(position).optString("shop_name"));
                authorContentTextView.setText(Maixc.this.liveVideoGoodsLoader.goodsData.items.get(position).optString("good_title"));
                authorNameTextView.setText("@ " + Maixc.this.liveVideoGoodsLoader.goodsData.items.get(position).optString("shop_name"));
                String shop_icon_url = Maixc.this.liveVideoGoodsLoader.goodsData.items.get(position).optString("shop_icon_url");
                shop_icon_url = CipherUtil.resolveLogoUrl(shop_icon_url);
                PictureLoader.display(shop_icon_url, xq_pinglun_user_img, null);
            }
            // Thumbnail: first comment video, else first comment image, else the main product image
            String imgeurl = "";
            try {
                imgeurl = Maixc.this.liveVideoGoodsLoader.goodsData.items.get(position).getJSONArray("good_comment").getJSONObject(0).getJSONArray("videos").getJSONObject(0).getString("path");
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    imgeurl = Maixc.this.liveVideoGoodsLoader.goodsData.items.get(position).getJSONArray("good_comment").getJSONObject(0).getJSONArray("imgs").getString(0);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    try {
                        imgeurl = Maixc.this.liveVideoGoodsLoader.goodsData.items.get(position).getString("good_main_image");
                    } catch (Exception e12) {
                        e12.printStackTrace();
                    }
                }
            }
            // A cached image is shown at once and the progress bar is hidden. Otherwise
            // ImageLoadListener receives the progress bar for the load.
            if (PictureLoader.isCached(imgeurl)) {
                progressBar.setVisibility(View.GONE);
                PictureLoader.display(imgeurl, thumbBitmap, null);
            } else {
                PictureLoader.display(imgeurl, thumbBitmap, new ImageLoadListener(this, progressBar));
            }
            container.addView(view_root);
            return view_root;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Loads the URL into imageView with Glide: gifId is shown while loading, picId on error, and
     * the result cross-fades in. URLs containing ".gif" or ".GIF" also cache the decoded resource
     * on disk; other URLs, including a mixed-case ".Gif", use Glide's default strategy.
     */
    public void loadImage(String imageUrl, ImageView imageView, int gifId, int picId) {
        if (imageUrl.contains(".gif") || imageUrl.contains(".GIF")) {
            Glide.with(this).load(imageUrl).apply(new RequestOptions().placeholder(gifId).error(picId).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
        } else {
            Glide.with(this).load(imageUrl).apply(new RequestOptions().placeholder(gifId).error(picId)).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
        }
    }

    /**
     * For a favourite, a fully transparent colour filter leaves the icon in its own colours;
     * otherwise a white filter tints the icon white.
     */
    public void setFavoriteState(boolean isFavorite, ImageView favoriteIcon, TextView favoriteText) {
        if (isFavorite) {
            favoriteIcon.setColorFilter(Color.argb(0, 0, 0, 0));
            favoriteText.setText("已收藏");
            return;
        }
        favoriteIcon.setColorFilter(Color.WHITE);
        favoriteText.setText("收藏");
    }
}
