/*
 * Shows a full-screen swipeable gallery of a product's images, taken from the "zutu" array of the
 * JSON in the launching intent, with a page counter, comment, price and coupon panels on top.
 * onCreate parses that JSON, puts a ViewPager inside the toolbar layout and, when a goods id is
 * present, asks CouponClaimRequest for product details, which reach bindDetail through
 * DetailCallback. bindDetail fills buyUrl and buyTkl, which the buy and coupon actions need; while
 * they are empty those actions re-request the detail instead. Returning from the login screen
 * under request code 601 reloads the detail.
 */
package com.evrilix.EvriLix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.util.DensityUtil;
import com.lormemex.zsq.data.FavoriteManager;
import com.lormemex.zsq.net.CipherUtil;
import com.lormemex.zsq.net.lei.CouponClaimRequest;
import com.lormemex.zsq.net.lei.LoginState;
import com.lormemex.zsq.net.lei.OrderRequest;
import com.lormemex.zsqdlb.util.StringUtils;
import com.ralsatra.Denglu;
import com.ralsatra.LoadingDialog;
import com.ralsatra.PreviewImageLoadListener;
import com.ralsatra.R;
import com.ralsatra.ViewUtils;
import com.ralsatra.application;
import com.ralsatra.okxiangqing;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brineto.okvitamiomg.ok可视播放器;
import com.cymetor.ShareLauncher;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PubuTuwenliulan
        extends Activity
{
    ImagePagerAdapter adapter;
    CouponClaimRequest detailLoader;
    /**
     * After bindDetail both fields point to the same object, so the small_images array written
     * through detailJsonCopy also appears in the JSON that onBuyClick sends to okxiangqing.
     */
    JSONObject detailJson;
    JSONObject detailJsonCopy;
    String title;
    String mainImage;
    /**
     * Keyed by pager position, filled in instantiateItem and read in onPause; an entry is replaced
     * when its position is inflated again.
     */
    Map<Integer, LinearLayout> videoLayouts;
    Map<Integer, FrameLayout> videoFrameLayouts;
    LoadingDialog progressDialog;
    ImageView favoriteIcon;
    TextView favoriteText;
    ViewPager viewPager;
    RelativeLayout toolbar;
    JSONArray imageList;
    int currentIndex;
    TextView titleText;
    LinearLayout bottomBar;
    TextView moneyText;
    TextView commentText;
    TextView userNameText;
    JSONObject itemJson;
    View moneyBackground;
    View videoButton;
    View logView;
    TextView buyText;
    TextView priceText;
    TextView originalPriceText;
    TextView couponPriceText;
    TextView headlineText;
    TextView auctionText;
    ImageView avatarView;
    View couponBackground;
    Animation slideInAnimation;
    ok可视播放器 shareHelper;
    /**
     * currentPosition and lastPosition pick which page's video views onPause acts on.
     */
    public int currentPosition = 0;
    public int lastPosition = 0;
    public boolean flag = false;
    int startIndex = 0;
    int endIndex = 0;
    private View.OnKeyListener keyListener = new PhotoKeyListener(this);
    /**
     * Stays empty when the intent JSON lacks good_item_id, which skips the detail load and the
     * favorite lookup in onCreate.
     */
    String goodsId = "";
    String couponActivityId = "";
    String buyUrl = "";
    String buyTkl = "";
    private View.OnClickListener clickListener = new PhotoClickListener(this);
    Handler handler = new PlaybackHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pubuliuimg_bj);
        ViewUtils.setStatusBarColor(this, R.color.daohangdibu2, new View[0]);
        this.viewPager = new ViewPager(this);
        this.viewPager.setBackgroundColor(Color.BLACK);

        this.toolbar = ((RelativeLayout)findViewById(R.id.toos));
        this.titleText = ((TextView)findViewById(R.id.biaotis));
        this.moneyBackground = findViewById(R.id.view_detail_head_item_moneyTv_bj);
        this.moneyText = ((TextView)findViewById(R.id.view_detail_head_item_moneyTv));
        this.userNameText = ((TextView)findViewById(R.id.xq_pinglun_user_name));
        this.commentText = ((TextView)findViewById(R.id.haibao));
        this.logView = findViewById(R.id.rizhi_s);
        this.videoButton = findViewById(R.id.xiazai);
        this.videoLayouts = new HashMap();
        this.videoFrameLayouts = new HashMap();
        try
        {
            // A missing "json" extra, unparsable JSON or a missing "zutu" array reaches the outer
            // catch and closes the activity; only the id lookups have their own catch, so the
            // gallery can still open without them.
            JSONObject item = new JSONObject(getIntent().getExtras().getString("json"));
            this.itemJson = item;
            try
            {
                this.goodsId = this.itemJson.getString("good_item_id");
                this.couponActivityId = this.itemJson.getString("coupon_activity_id");
            }
            catch (Exception e)
            {
                e.printStackTrace();
                this.logView.setVisibility(View.GONE);
            }
            this.imageList = this.itemJson.getJSONArray("zutu");
            // With no images there is nothing to page through, so the activity closes before any
            // view is wired up.
            if (this.imageList.length() == 0)
            {
                finish();
                return;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            finish();
            return;
        }
        findViewById(R.id.goumai).setOnClickListener(new BuyClickListener(this));
        findViewById(R.id.fenxiang).setOnClickListener(new ShareClickListener(this));
        // Commission badge: "12.5" shows "¥12.5", any value starting with "-" shows "¥0.0", and an
        // empty or absent value hides the badge.
        if (this.itemJson.has("buy_brokerage"))
        {
            this.moneyBackground.setVisibility(View.VISIBLE);
            if (this.itemJson.optString("buy_brokerage").length() == 0)
            {
                this.moneyBackground.setVisibility(View.GONE);
            }
            else if (this.itemJson.optString("buy_brokerage").startsWith("-"))
            {
                this.moneyText.setText("¥0.0");
            }
            else
            {
                this.moneyText.setText("¥" + this.itemJson.optString("buy_brokerage"));
            }
        }
        else
        {
            this.moneyBackground.setVisibility(View.GONE);
        }
        this.bottomBar = ((LinearLayout)findViewById(R.id.candan_toos));
        ImageView backButton = (ImageView)findViewById(R.id.houtui);
        backButton.setColorFilter(Color.WHITE);
        backButton.setOnClickListener(new BackClickListener(this));
        this.titleText.setTextColor(Color.WHITE);
        // currentIndex is still 0 here, so five images give "1/5".
        this.titleText.setText(this.currentIndex + 1 + "/" + this.imageList.length());
        // Inserting at index 0 places the pager beneath the toolbar's other children, so those are
        // drawn over the images.
        this.toolbar.addView(this.viewPager, 0, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.adapter = new ImagePagerAdapter();
        this.viewPager.setAdapter(this.adapter);
        this.viewPager.addOnPageChangeListener(new PageChangeListener(this));
        this.adapter.notifyDataSetChanged();
        this.currentPosition = this.currentIndex;
        // These labels and the video button read the first image entry, matching the page shown at
        // start.
        this.userNameText.setText("@ " + this.imageList.optJSONObject(this.currentIndex).optString("userNick"));
        this.commentText.setText(this.imageList.optJSONObject(0).optString("comment"));
        if (this.imageList.optJSONObject(0).optString("videoId").length() > 0) {
            this.videoButton.setVisibility(View.VISIBLE);
        } else {
            this.videoButton.setVisibility(View.GONE);
        }
        this.videoButton.setOnClickListener(new DownloadClickListener(this));
        this.viewPager.setCurrentItem(this.currentIndex);
        this.progressDialog = new LoadingDialog(this);
        this.progressDialog.setMessage("获取资料中...");
        this.detailLoader = new CouponClaimRequest(new DetailCallback(this));
        // Without a goods id no detail is requested, so buyUrl and buyTkl stay empty until a later
        // action triggers a load.
        if (this.goodsId.length() > 0) {
            this.detailLoader.load(this.goodsId, this.couponActivityId);
        }
        this.shareHelper = new ok可视播放器(this, new PlayerCallback(this));
        this.favoriteIcon = ((ImageView)findViewById(R.id.shouchang_img));
        this.favoriteText = ((TextView)findViewById(R.id.shouchang_text));
        if (this.goodsId.length() > 0) {
            if (FavoriteManager.getInstance(this).contains(this.goodsId)) {
                setFavoriteState(true);
            } else {
                setFavoriteState(false);
            }
            if (FavoriteManager.getInstance(this).contains(this.goodsId)) {
                setFavoriteState(true);
            } else {
                setFavoriteState(false);
            }
        }
        findViewById(R.id.pinglun).setOnClickListener(new CommentClickListener(this));
        this.toolbar.findViewById(R.id.shouchang).setOnClickListener(new FavoriteClickListener(this));
        this.slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.ok_xinshangpin_slide_in_top);
        this.priceText = ((TextView)findViewById(R.id.xianjia));
        this.originalPriceText = ((TextView)findViewById(R.id.yuanjia));
        this.couponPriceText = ((TextView)findViewById(R.id.xianjia3));
        this.headlineText = ((TextView)findViewById(R.id.xbiaoti));
        this.auctionText = ((TextView)findViewById(R.id.pai_ji));
        this.avatarView = ((ImageView)findViewById(R.id.avater));
        this.couponBackground = this.toolbar.findViewById(R.id.quan_bj);
        this.buyText = ((TextView)this.toolbar.findViewById(R.id.goumai_text));
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("Tuwenliulan");
        MobclickAgent.onPause(this);
        // Both message kinds are cleared so nothing queued on the handler runs while paused.
        this.handler.removeMessages(2);
        this.handler.removeMessages(1);
        try
        {
            // Shows the last position's frame again and pauses playback when the current page
            // registered a video layout; the lookups are null-checked because those pages may not
            // have been created.
            if (this.videoFrameLayouts.get(this.lastPosition) != null) {
                ((FrameLayout)this.videoFrameLayouts.get(this.lastPosition)).setVisibility(View.VISIBLE);
            }
            if (this.videoLayouts.get(this.currentPosition) != null) {
                this.shareHelper.pause();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void showProductPanel()
    {
        // The slide-in runs only while the panel is hidden, so repeated calls do not replay the
        // animation.
        if (findViewById(R.id.shangpin).getVisibility() == View.GONE)
        {
            findViewById(R.id.shangpin).setVisibility(View.VISIBLE);
            findViewById(R.id.shangpin).startAnimation(this.slideInAnimation);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("Tuwenliulan");
        MobclickAgent.onResume(this);
        // Removing first leaves exactly one message 1 queued after each resume.
        this.handler.removeMessages(2);
        this.handler.removeMessages(1);
        this.handler.sendEmptyMessage(1);
    }

    final void share(String title, String videoUrl, String cover, String source)
    {
        ShareLauncher.share(videoUrl, title, cover, source);
    }

    protected void bindDetail(JSONObject detail, boolean paramBoolean)
    {
        try
        {
            this.detailJson = detail;
            this.detailJsonCopy = detail;
            JSONObject data = detail.getJSONObject("data");
            this.buyUrl = data.optString("buy_url");
            this.buyTkl = data.optString("buy_tkl");
            this.title = data.optString("title");
            this.mainImage = data.optString("main_image");
            JSONArray smallImages = new JSONArray();
            int i;
            // Up to 9 images are kept; larger sets are sampled at random
            if (this.imageList.length() < 10)
            {
                for (i = 0; i < this.imageList.length(); i++) {
                    smallImages.put(this.imageList.getJSONObject(i).getString("img"));
                }
            }
            else
            {
                // With 14 images, for example, nine distinct indices out of 0..13 are chosen in
                // random order.
                List indices = pickRandomIndices(this.imageList.length());
                for (i = 0; i < indices.size(); i++) {
                    smallImages.put(this.imageList.getJSONObject(((Integer)indices.get(i)).intValue()).getString("img"));
                }
            }
            // This writes into the same object that onBuyClick later serializes.
            this.detailJsonCopy.getJSONObject("data").put("small_images", smallImages);
            DecimalFormat decimalFormat = new DecimalFormat("#0.0");
            String auction = "";
            if (auction.length() > 0)
            {
                this.auctionText.setText(auction);
                this.auctionText.setVisibility(View.VISIBLE);
            }
            else
            {
                this.auctionText.setVisibility(View.GONE);
            }
            this.priceText.setText("¥" + data.optString("price_last_coupon"));

            // optDouble yields NaN when "price" is absent or not numeric, which becomes 0.0 and
            // shows "¥0.0".
            double price = data.optDouble("price");
            if (Double.isNaN(price)) {
                price = 0.0D;
            }
            this.headlineText.setText(data.optString("title"));
            this.originalPriceText.setText("¥" + decimalFormat.format(price));
            this.originalPriceText.getPaint().setFlags(16);
            try
            {
                // Formats to one decimal and then removes ".0": 5.0 becomes "5", 7.5 stays "7.5",
                // and an absent coupon_price defaults to 0, giving "0" and a hidden coupon badge.
                String couponPrice = StringUtils.replace(decimalFormat.format(Double.parseDouble(data.optDouble("coupon_price", 0.0D) + "")), ".0", "");
                if (Double.parseDouble(couponPrice) == 0.0D) {
                    couponBackground.setVisibility(View.GONE);
                } else {
                    couponBackground.setVisibility(View.VISIBLE);
                }
                couponPriceText.setText(couponPrice);
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
                couponBackground.setVisibility(View.GONE);
            }
            String monthSales = data.optString("moth_amount");
            String mainImage = data.optString("main_image");

            // The main image string is passed through CipherUtil.decode before loading into the
            // avatar view.
            ImageLoader.getInstance().displayImage(CipherUtil.decode(mainImage), this.avatarView, application.imageOptions, new AvatarLoadingListener(this));
            // Counts longer than four characters are shown in units of 万 (ten thousand): "123456"
            // becomes 12.3456, formatted as "12.3万"; "9999" is shown unchanged.
            if (monthSales.length() > 4)
            {
                double sales = Double.parseDouble(monthSales);
                if (Double.isNaN(sales)) {
                    sales = 0.0D;
                }
                String tenThousands = String.valueOf(decimalFormat.format(sales / 10000.0D));
                monthSales = tenThousands + "万";
            }
            this.buyText.setText(monthSales);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    // Picks 9 distinct random indices from 0..count-1
    public List<Integer> pickRandomIndices(int count)
    {
        // Each pick is removed from remaining, so indices cannot repeat; the loop ends only after
        // nine picks, so count must be at least 9, and bindDetail calls this only with 10 or more.
        ArrayList picked = new ArrayList();
        ArrayList remaining = new ArrayList();
        for (int i = 0; i < count; i++) {
            remaining.add(Integer.valueOf(i));
        }
        while (picked.size() < 9)
        {
            boolean bool = false;
            int i = DensityUtil.randomInt(0, remaining.size() - 1);
            for (int j = 0; j < picked.size(); j++) {
                if (picked.get(j) == remaining.get(i)) {
                    bool = true;
                }
            }
            if (!bool)
            {
                picked.add((Integer)remaining.get(i));
                remaining.remove(i);
            }
        }
        return picked;
    }

    @Override
    public void finish()
    {
        // Every finish, including the early exits in onCreate, uses a fade transition.
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void onBuyClick()
    {
        // Three outcomes: logged in with a buy URL opens okxiangqing with the full detail JSON,
        // logged in without one re-requests the detail, and logged out starts Denglu under request
        // code 601.
        if (LoginState.isLoggedIn())
        {
            if (this.buyUrl.length() > 0)
            {
                Intent intent = new Intent(this, okxiangqing.class);
                intent.putExtra("json2", this.detailJson.toString());
                startActivity(intent);
            }
            else
            {
                this.detailLoader.load(this.goodsId, this.couponActivityId);
            }
        }
        else
        {
            Intent intent = new Intent(this, Denglu.class);
            startActivityForResult(intent, 601);
        }
    }

    public void onCouponClick()
    {
        if (LoginState.isLoggedIn())
        {
            // Ordering needs both buyUrl and buyTkl from bindDetail; the dialog is shown before
            // the request, and the OrderRequest object is not kept, so its outcome arrives only
            // through OrderCallback.
            if ((this.buyUrl.length() > 0) && (this.buyTkl.length() > 0))
            {
                this.progressDialog.show();
                new OrderRequest(this.buyUrl, this.buyTkl, this.goodsId, this.title, this.mainImage, new OrderCallback(this));
            }
            else
            {
                this.detailLoader.load(this.goodsId, this.couponActivityId);
            }
        }
        else
        {
            Intent intent = new Intent(this, Denglu.class);
            startActivityForResult(intent, 601);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the login screen in a logged-in state reloads the detail, with the
        // loading dialog shown.
        if ((requestCode == 601) && (LoginState.isLoggedIn()))
        {
            this.progressDialog.show();
            this.detailLoader.load(this.goodsId, this.couponActivityId);
        }
    }

    public void setFavoriteState(boolean favorite)
    {
        // Favorited sets a transparent color filter on the icon, not favorited tints it white, and
        // the label text changes to match.
        if (favorite)
        {
            this.favoriteIcon.setColorFilter(Color.TRANSPARENT);
            this.favoriteText.setText("已收藏");
        }
        else
        {
            this.favoriteIcon.setColorFilter(Color.WHITE);
            this.favoriteText.setText("收藏");
        }
    }

    class ImagePagerAdapter
            extends PagerAdapter
    {
        ImagePagerAdapter() {}

        @Override
        public int getCount()
        {
            // One page per image entry.
            return PubuTuwenliulan.this.imageList.length();
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            // instantiateItem returns the inflated page view itself as the key, so identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position)
        {
            View page = LayoutInflater.from(PubuTuwenliulan.this).
                    inflate(R.layout.ok_gm_layout_view_detail2, null, false);

            final PhotoView image = (PhotoView)page.findViewById(R.id.image_detail);

            final PhotoView thumbnail = (PhotoView)page.findViewById(R.id.image_thumbnail);

            final MaterialProgressBar progress = (MaterialProgressBar)page.findViewById(R.id.progress);
            LinearLayout videoLayout = (LinearLayout)page.findViewById(R.id.video_view);
            FrameLayout videoFrame = (FrameLayout)page.findViewById(R.id.video_view2);

            // Registers this page's video views under its position for onPause.
            PubuTuwenliulan.this.videoFrameLayouts.put(position, videoFrame);
            PubuTuwenliulan.this.videoLayouts.put(position, videoLayout);

            String url = PubuTuwenliulan.this.imageList.optJSONObject(position).optString("img");
            String thumbnailUrl = ImageLoadUtil.getThumbnailUrl(PubuTuwenliulan.this, url, 0, 0);
            // A cached full image is shown at once with progress and thumbnail hidden; otherwise
            // the thumbnail loads first and PreviewImageLoadListener receives the progress bar,
            // thumbnail and full image view for the full-size load.
            if (ImageLoadUtil.isCached(url))
            {
                progress.setVisibility(View.GONE);
                thumbnail.setVisibility(View.GONE);
                ImageLoadUtil.display(url, image, null);
            }
            else
            {
                if (ImageLoadUtil.isCached(thumbnailUrl)) {
                    thumbnail.setVisibility(View.VISIBLE);
                }
                ImageLoadUtil.display(thumbnailUrl, thumbnail, null);

                ImageLoadUtil.display(url, image, new PreviewImageLoadListener(this, progress, thumbnail, image));
            }
            // The full image takes focus so the shared key listener receives key events for this
            // page.
            image.setFocusableInTouchMode(true);
            image.requestFocus();
            image.setOnKeyListener(PubuTuwenliulan.this.keyListener);
            image.setOnClickListener(PubuTuwenliulan.this.clickListener);

            videoLayout.setOnClickListener(PubuTuwenliulan.this.clickListener);
            image.setTag(Integer.valueOf(position));
            image.reset();
            // The page must be added to the container before it is returned, as PagerAdapter
            // expects of instantiated views.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            // Only the view is removed; the position's entries in the video maps remain.
            container.removeView((View)object);
        }
    }
}
