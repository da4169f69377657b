/*
 * Displays an image URL in one of two stacked views: a ScaleImageViews loaded through Universal
 * Image Loader and an ImageView loaded by Glide for GIF URLs. loadImage first sizes the static
 * view from a URL-keyed size cache shared by all instances, then starts the Universal Image Loader
 * request with a GifLoadCallback. It then shows the Glide view only when the URL looks like a GIF.
 * The child views come from the img_gif layout inflated in every constructor.
 */
package com.lormemex.zsqdlb.keshi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.lormemex.zsq.shipei.ImageSize;
import com.ralsatra.R;
import com.ralsatra.application;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.keshi.ScaleImageViews;

import java.util.HashMap;
import java.util.Map;

public class ImageGifView extends RelativeLayout {

    ScaleImageViews scaleImage;
    ImageView gifImage;
    /**
     * Static, so sizes are shared by all instances; created lazily on the first loadImage call.
     */
    static Map<String, ImageSize> sizeCache;
    public String param="";
    public String getCanshu(){
        return this.param;
    }
    public void setCanshu(String s){
         this.param=s;
    }
    public ImageGifView(Context context) {
        super(context);
        initViews();
    }

    public ImageGifView(Context context, AttributeSet attr) {
        super(context, attr);
        initViews();
    }

    public ImageGifView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.img_gif, this);
        // 初始化视图
        scaleImage = (ScaleImageViews) findViewById(R.id.img);
        gifImage = (ImageView) findViewById(R.id.img2);
    }
    /**
     * s is the URL, mr the placeholder resource, fail the Glide error resource, and i the target
     * width in pixels.
     */
    public void loadImage(String s, int mr, int fail, int i){
        if ( sizeCache==null ) {
            sizeCache = new HashMap<>();
        }

        ImageSize size = sizeCache.get(s);
        if (size!= null) {
            // A cached size of 5 px or less on either side is treated as unknown, and the view
            // falls back to filling its parent.
            if ( size.width> 5&&size.height>5 ) {

                int w=i;
                int h=0;
                // The cast assumes RelativeLayout parameters from the inflated layout; any
                // exception is only printed and the view keeps its previous size.
                try {
                    RelativeLayout.LayoutParams par = (RelativeLayout.LayoutParams) scaleImage.getLayoutParams();
                    par.width = w;
                    // Height keeps the cached aspect ratio; for example, a cached 400x300 image
                    // with i = 800 gives h = 600. Doubles keep the ratio from truncating to 0.
                    h= (int)(((double)(size.height)/(double)size.width)*w);
                    par.height =h;
                    updateViewLayout(scaleImage,par);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {

                try {
                    RelativeLayout.LayoutParams par = (RelativeLayout.LayoutParams) scaleImage.getLayoutParams();
                    par.width = LayoutParams.MATCH_PARENT;
                    par.height = LayoutParams.MATCH_PARENT;
                    updateViewLayout(scaleImage,par );
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {

            try {
                RelativeLayout.LayoutParams par = (RelativeLayout.LayoutParams) scaleImage.getLayoutParams();
                par.width = LayoutParams.MATCH_PARENT;
                par.height = LayoutParams.MATCH_PARENT;
                updateViewLayout(scaleImage,par);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // The view is tagged with the URL it is currently loading.
        scaleImage.setTag(s);
        // This load runs for GIF URLs too; in that case the static view is just hidden below.
        ImageLoader.getInstance().displayImage(s, scaleImage  , application.getImageOptions(mr),new GifLoadCallback(this));

        // The check is a substring match anywhere in the URL and only covers all-lowercase or
        // all-uppercase, so ".Gif" takes the static path.
        if(s.contains(".gif") || s.contains(".GIF")){

            scaleImage.setVisibility(INVISIBLE);
            gifImage.setVisibility(VISIBLE);
            // 动图用 Glide 加载
            Glide.with(getContext()).load(s).apply(new RequestOptions().placeholder(mr).error(fail).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)).transition(DrawableTransitionOptions.withCrossFade()).into(gifImage);
        }else{
            // 非动图时清空动图视图
            gifImage.setImageDrawable(null);
            scaleImage.setVisibility( VISIBLE);
            gifImage.setVisibility(INVISIBLE);
        }
    }
}
