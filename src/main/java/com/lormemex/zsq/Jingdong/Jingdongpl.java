/*
 * Activity that shows a paged list of comments for one product. It reads the product id and title
 * from the launching Intent and finishes at once if either is missing. It then builds a
 * RecyclerView inside a SwipeRefreshLayout that fills the root layout, and puts a header with a
 * BGAFlowLayout of tags above the list. Pages are fetched by a PagingController created with the
 * product id and a CommentLoadCallback. requestLoad uses the loading flag to keep loads from
 * overlapping and posts a LoadRunnable onto the refresh layout. The activity registers itself in
 * ActivityTracker under a generated key and removes that key on both finish and destroy.
 */
package com.lormemex.zsq.Jingdong;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.flowlayout.BGAFlowLayout;
import com.common.util.DensityUtil;
import com.lormemex.zsq.shipei.GridLayoutManagerX;
import com.ralsatra.ActivityTracker;
import com.ralsatra.R;
import com.ralsatra.ViewUtils;
import com.ralsatra.okActivity;

public class Jingdongpl extends okActivity {
    boolean canLoadMore = true;
    boolean hasLoaded = false;
    ProductListAdapter adapter;
    String goodId;
    GridLayoutManagerX layoutManager;
    View.OnClickListener tagClickListener = new TagClickListener(this);
    Handler mainHandler = new CommentHandler(this);
    LinearLayout rootLayout;
    /**
     * The one tag currently drawn in the selected style, or null before any selection.
     */
    TextView selectedTag;
    LinearLayout tabContainer;
    BGAFlowLayout tagFlowLayout;
    String title;
    String srttag = "";
    String laiyuan = "";
    String img = "";
    /**
     * Set by requestLoad to block overlapping load requests.
     */
    boolean loading = false;
    RecyclerView.OnScrollListener scrollListener = new CommentScrollListener(this);
    View person;
    SwipeRefreshLayout refreshLayout;
    boolean refreshing = false;
    public PagingController f_评论加载;
    RecyclerView recyclerView;
    boolean isFirstLoad = true;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityTracker.getInstance().remove(this.srttag);
    }

    @Override
    public void finish() {
        super.finish();
        ActivityTracker.getInstance().remove(this.srttag);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The key depends on ActivityTracker's activityIndex at creation time, and the same stored
        // string is used for removal later.
        this.srttag = "Sousuo" + ActivityTracker.getInstance().counter;
        ActivityTracker.getInstance().add(this.srttag, this);
        this.setContentView(R.layout.jingdong_pl);
        ViewUtils.applyStatusBar(this, new View[]{this.findViewById(R.id.chenjin)});
        // If the Intent has no extras, the exception is only printed and laiyuan and img keep
        // their initial empty strings. The null checks below handle keys that are simply absent.
        try {
            this.laiyuan = this.getIntent().getExtras().getString("laiyuan");
            this.img = this.getIntent().getExtras().getString("img");
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        if (this.laiyuan == null) {
            this.laiyuan = "";
        }
        if (this.img == null) {
            this.img = "";
        }
        try {
            this.goodId = this.getIntent().getExtras().getString("good_id");
            this.title = this.getIntent().getExtras().getString("biaotiw");
            // Without good_id or biaotiw the activity ends before any view is built. The return
            // keeps initViews from running with a null goodId.
            if (this.goodId == null || this.title == null) {
                this.finish();
                return;
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
            this.finish();
            return;
        }
        ImageView imageView = (ImageView)this.findViewById(R.id.houtui);
        imageView.setColorFilter(ContextCompat.getColor(this, R.color.fenggezhuse2));
        imageView.setOnClickListener(new BackClickListener(this));
        imageView = (ImageView)this.findViewById(R.id.gengduo);
        imageView.setColorFilter(ContextCompat.getColor(this, R.color.fenggezhuse2));
        imageView.setOnClickListener(new MoreClickListener(this));
        this.initViews();
    }

    private void initViews() {
        this.tabContainer = (LinearLayout)this.findViewById(R.id.tab);
        this.rootLayout = (LinearLayout)this.findViewById(R.id.root);
        this.setupRefresh();
    }

    private void setupRefresh() {
        // initRecycler must run first because recyclerView and adapter are used in the steps
        // below.
        this.initRecycler();
        this.refreshLayout = new SwipeRefreshLayout(this);
        this.refreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light,
                android.R.color.holo_blue_bright, android.R.color.holo_orange_light);
        this.refreshLayout.setOnRefreshListener(new CommentRefreshListener(this));
        this.refreshLayout.setEnabled(true);
        this.refreshLayout.addView(this.recyclerView);
        // The two -1 arguments are MATCH_PARENT, so the refresh layout fills the root in both
        // directions.
        this.rootLayout.addView(this.refreshLayout, -1, -1);
        // Created only after goodId has been checked for null in onCreate.
        this.f_评论加载 = new PagingController(new CommentLoadCallback(this), this.goodId);
        this.adapter.setFooterState(false);
        this.person = LayoutInflater.from(this).inflate(R.layout.ok_jingdong_pinglun_liu, null);
        this.tagFlowLayout = (BGAFlowLayout)this.person.findViewById(R.id.flowlayout);
        // The header is inflated without a parent and added to the adapter's header container at
        // full width and wrap-content height.
        this.adapter.headerHolder.container.addView(this.person, -1, -2);
        this.requestLoad();
    }

    public void requestLoad() {
        // While loading is true, further calls do nothing, and nothing in this method clears the
        // flag. Posting defers the actual load until the refresh layout's message queue reaches
        // it.
        if (!this.loading) {
            this.loading = true;
            this.refreshLayout.post(new LoadRunnable(this));
        }
    }

    protected void reloadComments() {
        // The footer state is set to false only while the list holds no items, then the next page
        // is requested.
        if (this.adapter.items.size() == 0) {
            this.adapter.setFooterState(false);
        }
        this.f_评论加载.load();
    }

    public void initRecycler() {
        this.recyclerView = (RecyclerView)LayoutInflater.from(this).inflate(R.layout.recyclerview, null);
        try {
            // If getItemAnimator returns null, the resulting exception is only printed and the
            // list keeps working.
            ((android.support.v7.widget.SimpleItemAnimator) this.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        // A one-column grid, so items stack as a single list.
        this.layoutManager = new GridLayoutManagerX(this, 1);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.adapter = new ProductListAdapter(this, this.title);
        this.adapter.setSource(this.laiyuan, this.img);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setOnScrollListener(this.scrollListener);
    }

    public void selectTag(TextView textView, boolean bl) {
        // bl false restyles only the given view as unselected: black text, 13 dp radius, a 1 px
        // stroke of color 0 and a #eeeeee fill. selectedTag is left as it was.
        if (!bl) {
            textView.setTextColor(Color.BLACK);
            textView.setBackgroundDrawable(this.createBackground(DensityUtil.dp2px(13), 1, 0, Color.parseColor("#eeeeee")));
        } else {
            // The previous selection is restyled as unselected before the new view takes over, so
            // at most one tag shows the red selected style.
            if (this.selectedTag != null) {
                this.selectedTag.setTextColor(Color.BLACK);
                this.selectedTag.setBackgroundDrawable(this.createBackground(DensityUtil.dp2px(13), 1, 0, Color.parseColor("#eeeeee")));
            }
            this.selectedTag = textView;
            this.selectedTag.setTextColor(Color.parseColor("#F72615"));
            this.selectedTag.setBackgroundDrawable(this.createBackground(DensityUtil.dp2px(15), DensityUtil.dp2px(1), Color.parseColor("#F72615"), Color.parseColor("#FDECEA")));
        }
    }

    /**
     * Arguments in order are corner radius and stroke width in pixels, then stroke color and fill
     * color.
     */
    public Drawable createBackground(int n, int n2, int n3, int n4) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(n);
        gradientDrawable.setStroke(n2, n3);
        gradientDrawable.setColor(n4);
        return gradientDrawable;
    }

    final TextView createTagView(String string2) {
        TextView textView = new TextView(this);
        // All tags share one click listener, which has to tell tags apart by the view it receives.
        // Gravity 17 centres the text, and long labels stay on one line and end in an ellipsis.
        textView.setOnClickListener(this.tagClickListener);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
        // The value from 5 becomes the vertical padding and the value from 10 the horizontal
        // padding.
        int n = BGAFlowLayout.dp2px(this, 5.0f);
        int n2 = BGAFlowLayout.dp2px(this, 10.0f);
        textView.setPadding(n2, n, n2, n);
        textView.setText(string2);
        return textView;
    }
}
