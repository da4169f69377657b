/*
 * A clickable list item showing one image and a name taken from a JSONObject. setjson compares the
 * new data with the current data by the hash of their string forms and only reloads the image and
 * title when the hashes differ. loadImage sends GIF URLs to Glide with disk caching and no memory
 * cache, URLs starting with "drawable" to Universal Image Loader, and everything else to plain
 * Glide.
 */
package com.shop.keshi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.ralsatra.R;
import com.ralsatra.application;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;

public class Okzhuau extends LinearLayout {
    public ImageView image;  // 图片视图
    public TextView title;    // 标题文本
    /**
     * The data last shown; null until the first setjson call.
     */
    JSONObject json;         // 数据对象
    com.lormemex.zsq.shipei.SearchResultAdapter.ClickCallback clickCallback;  // 点击回调

    public Okzhuau(Context context) {
        this(context, null);
    }

    public Okzhuau(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 加载布局文件
        LayoutInflater.from(context).inflate(R.layout.ok_xinleibie_list, this);

        // 初始化视图组件
        image = (ImageView) this.findViewById(R.id.img);       // 图片视图
        title = (TextView) this.findViewById(R.id.biaoti);    // 标题文本

        // 设置点击监听
        setOnClickListener(new MaskClickListener(this));
    }

    /**
     * 设置数据对象并更新UI
     * @param data 包含图片URL和名称的JSON对象
     */
    public void setjson(JSONObject data) {
        // 当前数据为空时，先初始化一个新的JSONObject
        if (this.json == null) {
            // An empty object lets the first comparison run; its string is "{}", so only empty
            // data would be skipped.
            json = new JSONObject();
        }

        // 仅当数据变化时更新UI
        if (json.toString().hashCode() != data.toString().hashCode()) {
            this.json = data;

            // 加载图片
            String imgUrl = json.optString("img_url");
            loadImage(imgUrl, image, R.drawable.common_menu_item_bg_press, R.drawable.common_menu_item_bg_press);

            // 设置标题
            title.setText(this.json.optString("name"));
        }
    }

    /**
     * 加载图片到ImageView
     * @param url 图片URL
     * @param imageView 目标ImageView
     * @param placeholderRes 占位图资源ID
     * @param errorRes 错误图资源ID
     */
    public void loadImage(String url, ImageView imageView, int placeholderRes, int errorRes) {
        // url must not be null. The GIF test matches ".gif" or ".GIF" anywhere in the string, not
        // only at the end; a mixed case such as ".Gif" takes the plain branch.
        if (url.contains(".gif") || url.contains(".GIF")) {
            // GIF图片使用特定加载方式
            Glide.with(getContext())
                    .load(url)
                    .apply(new RequestOptions()
                            .placeholder(placeholderRes)
                            .error(errorRes)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)  // 缓存原始和转换后的资源
                            .skipMemoryCache(true))                    // 跳过内存缓存
                    .transition(DrawableTransitionOptions.withCrossFade())  // 添加淡入动画
                    .into(imageView);
        } else if (url.startsWith("drawable")) {
            // 本地资源使用ImageLoader
            ImageLoader.getInstance().displayImage(url, imageView, application.getImageOptions(placeholderRes));
        } else {
            // 普通图片加载
            Glide.with(getContext())
                    .load(url)
                    .apply(new RequestOptions()
                            .placeholder(placeholderRes)
                            .error(errorRes))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
        }
    }

    /**
     * 设置点击回调
     * @param callback 点击事件回调接口
     */
    public void setOn一份购返回(com.lormemex.zsq.shipei.SearchResultAdapter.ClickCallback callback) {
        this.clickCallback = callback;
    }
}
