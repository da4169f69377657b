/*
 * Shows one catalogue entry as an inflated row with an image and two gradient-coloured text lines,
 * filled from a JSON object. setjson reads the nested "name" JSON string for the texts and
 * colours, keeps the whole object in detailJson, and passes "img_url" to loadImage. loadImage
 * chooses Glide or Universal Image Loader by the form of the URL. detailJson and currentUrl hold
 * the last input, so calls repeating the same data or URL do no work. Clicks on the shuibowen view
 * go to XOkzhuauClickListener, which is given this view.
 */
package com.lormemex.zsq.keshi;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.lormemex.zsq.shipei.OkJianbianTextView;
import com.lormemex.zsq.shipei.SearchResultAdapter;
import com.ralsatra.R;
import com.ralsatra.application;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.keshi.ScaleImageViews;

import org.json.JSONException;
import org.json.JSONObject;

public class XOkzhuau extends LinearLayout {
    public ScaleImageViews image;
    public OkJianbianTextView titleView;
    public OkJianbianTextView subtitleView;
    
    /**
     * Last object accepted by setjson; null until the first call, when it starts as an empty
     * object only so the hash comparison below has something to compare against.
     */
    JSONObject detailJson;
    SearchResultAdapter.ClickCallback listener;
    /**
     * URL last passed to loadImage; because it starts empty, an empty or missing img_url returns
     * at once without any load request.
     */
    String currentUrl = "";
    
    public XOkzhuau(Context c) {
        this(c, null); // 确保调用带 AttributeSet 的构造方法
    }
    
    /**
     * Both constructors end here, so the layout is inflated once and the three child views and the
     * click listener exist before any setjson call.
     */
    public XOkzhuau(Context c, AttributeSet attrs) {
        super(c, attrs);
        LayoutInflater.from(c).inflate(R.layout.ok_xinleibie_xlist, this);

        image = (ScaleImageViews) findViewById(R.id.img1);
        titleView = (OkJianbianTextView) findViewById(R.id.biaoti);
        subtitleView = (OkJianbianTextView) findViewById(R.id.fbiaoti);

        View nameContainer = findViewById(R.id.shuibowen);
        nameContainer.setOnClickListener(new XOkzhuauClickListener(this));
    }

    public void setjson(JSONObject dataObj) {
        if (detailJson == null) detailJson = new JSONObject();
        // Skips the update when the new object's string form has the same hash as the stored one,
        // as when the same row data is bound twice; only the hashes are compared, not the strings
        // themselves.
        if (detailJson.toString().hashCode() == dataObj.toString().hashCode()) return;

        try {
            String namestr = dataObj.optString("name");
            // "name" holds a JSON object as a string; if it is missing or not valid JSON this
            // throws JSONException, the texts are cleared and the colours reset to 000000, and the
            // object is still stored and its image loaded below.
            JSONObject nameObj = new JSONObject(namestr);
            // Colours are bare hex digits that get "#" prepended; each end colour defaults to its
            // start colour, so a missing biaotisy gives one flat colour, and both start colours
            // default to 000000.
            String s1 = nameObj.optString("biaotisz", "000000");
            String s2 = nameObj.optString("biaotisy", s1);
            String s3 = nameObj.optString("fbiaotisz", "000000");
            String s4 = nameObj.optString("fbiaotisy", s3);

            // 设置渐变色
            titleView.setGradientColors(Color.parseColor("#" + s1), Color.parseColor("#" + s2));
            subtitleView.setGradientColors(Color.parseColor("#" + s3), Color.parseColor("#" + s4));

            // 设置文字内容
            titleView.setText(nameObj.optString("biaoti"));
            subtitleView.setText(nameObj.optString("fbiaoti"));

        } catch (JSONException | IllegalArgumentException e) {
            e.printStackTrace();
            titleView.setGradientColors(Color.BLACK, Color.BLACK);
            subtitleView.setGradientColors(Color.BLACK, Color.BLACK);
            titleView.setText("");
            subtitleView.setText("");
        }

        // Stored even when parsing failed, so identical data is not parsed again on the next call.
        detailJson = dataObj;

        // 加载图片
        String imgUrl = detailJson.optString("img_url");
        loadImage(imgUrl, image, R.drawable.common_menu_item_bg_press, R.drawable.common_menu_item_bg_press);
    }
    
    // 图片加载：drawable 资源走 ImageLoader，其余走 Glide，GIF 只缓存解码后的资源
    public void loadImage(String url, ImageView imageView, int defaultResId, int errorResId) {
        // The same URL as last time leaves the current image and request untouched, for example
        // when a row is rebound with unchanged data.
        if (url.equals(currentUrl)) return;
        currentUrl = url;

        // The GIF test runs first, so any URL containing .gif goes to Glide even if it starts with
        // "drawable"; RESOURCE caches only the decoded result, not the source data.
        if (url.contains(".gif") || url.contains(".GIF")) {
            RequestOptions options = new RequestOptions()
                .placeholder(defaultResId)
                .error(errorResId)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(getContext())
                .load(url)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
        } else if (url.startsWith("drawable")) {
            // Values starting with "drawable" go to Universal Image Loader, with display options
            // built from the placeholder resource.
            ImageLoader.getInstance().displayImage(url, imageView, application.getImageOptions(defaultResId));
        } else {
            RequestOptions options = new RequestOptions()
                .placeholder(defaultResId)
                .error(errorResId);
            Glide.with(getContext())
                .load(url)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
        }
    }

    public void setOn一份购返回(SearchResultAdapter.ClickCallback listener) {
        this.listener = listener;
    }
}
