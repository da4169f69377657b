/*
 * Tab-like item inflated from ok_qie_dibu with two images, a title and a "yuan" label. bindData
 * reads a JSON config in which good_id and quan_id are optional hex colors. Its name field is
 * either JSON with bt, sj, w and h or a plain title. img_url and jump_url are loaded into img and
 * img2 through Universal Image Loader. Clicks go to a SplitClickHandler. The methods after the
 * aliases comment only delegate to the earlier ones under other names.
 */
package com.lormemex.zsqdlb.keshi;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.util.DensityUtil;
import com.ralsatra.R;
import com.ralsatra.application;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

public class Qieliekeshi  extends LinearLayout {

    Context context;


    public ImageView img;
    public ImageView jibuImg;


    public ImageView img2;
    RelativeLayout imgContainer;
    TextView text;
    TextView yuan;
    SplitListener splitListener;
    JSONObject data;
    /**
     * Set by showPlaceholder and cleared whenever URLs are set.
     */
    boolean placeholderShown;
    public String title="";
    int index=0;
    String time="";


    int textColorOn;


    int textColorOff;

    /**
     * Used by showDefault; both stay 0 until setDefaultSize is called.
     */
    int defaultWidth, defaultHeight;
    /**
     * The last size applied to imgContainer, kept so repeated identical sizes cause no relayout.
     */
    int imgHeight, imgWidth;
    /**
     * Both are reset to false just before their image load starts.
     */
    boolean imgLoaded, jumpLoaded;


    public Qieliekeshi(Context context ) {
        super(context);

        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.ok_qie_dibu, this, true);
        imgContainer = (RelativeLayout) findViewById(R.id.imgk);
        img = (ImageView) findViewById(R.id.img);
        img2 = (ImageView) findViewById(R.id.img2);
        jibuImg = (ImageView) findViewById(R.id.jibu_img);
        text = (TextView) findViewById(com.hms.R.id.text);
        yuan =(TextView) findViewById(R.id.yuan);
        setOnClickListener(new SplitClickHandler(this));
    }


    public void bindData(JSONObject data) {
        // On the first call the last config becomes an empty object, so an incoming "{}" is
        // skipped as already bound.
        if (this.data == null) {
            this.data = new JSONObject();
        }
        // Rebinding stops when the serialized config hashes the same as the last one, so repeated
        // identical configs do not reload images.
        if (this.data.toString().hashCode() == data.toString().hashCode()) {
            return;
        }
        this.data = data;

        try {
            String textColorOnStr;
            String textColorOffStr;
            time="";
            // These defaults apply when good_id or quan_id is not a valid hex color.
            int textColorOnValue = Color.parseColor("#999999");
            int textColorOffValue = Color.parseColor("#FF3A1C");
            textColorOnStr = data.getString("good_id");
            textColorOffStr = data.getString("quan_id");
            // Only 6 or 8 hex characters without '#' are accepted; for example, "FF3A1C" becomes
            // #FF3A1C. A missing key throws JSONException, which skips every remaining step of the
            // bind.
            if ((textColorOnStr.length() == 6 || textColorOnStr.length() == 8) && application.isHexColor(textColorOnStr)) {
                textColorOnValue = Color.parseColor("#" + textColorOnStr);
            }
            if ((textColorOffStr.length() == 6 || textColorOffStr.length() == 8) && application.isHexColor(textColorOffStr)) {
                textColorOffValue = Color.parseColor("#" + textColorOffStr);
            }

            String nameData;
            try {
                // name 可以是带标题、时间和图片尺寸的 JSON，否则当作纯标题
                nameData = data.optString("name");
                // If name is not JSON, or bt is missing, the exception path below treats the whole
                // name as a plain title.
                JSONObject namedat=new JSONObject(nameData) ;
                title  =namedat.getString("bt") ;
                time =namedat.optString("sj");
                if(namedat.has("w") && namedat.has("h") ){
                    // w and h are in dp and converted to pixels.
                    setImgSize(DensityUtil.dp2px(namedat.getInt("w") ),DensityUtil.dp2px(namedat.getInt("h")));

                }else{
                    showDefault();
                }
            }catch(Exception  e){

                e.printStackTrace();
                // showDefault still shows the previous title here; setTitle further down replaces
                // it.
                showDefault();
                title = data.getString("name");
            }

            imgUrl = data.getString("img_url");
            jumpUrl = data.getString("jump_url");
            // This starts both image loads immediately.
            setUrls(imgUrl, jumpUrl);
            setTextColors(textColorOnValue, textColorOffValue);
            setTitle(title);
            placeholderShown = false;

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    public void loadImage() {
        imgLoaded = false;
        ImageLoader.getInstance().displayImage(imgUrl, img, application.imageOptions,new ImageLoadCallback(this));
    }
    public void loadJump() {
        jumpLoaded = false;
        ImageLoader.getInstance().displayImage(jumpUrl, img2, application.imageOptions, new TextLoadCallback(this));
    }



    String imgUrl, jumpUrl;

    public void setUrls(String imgurl, String jumpurl) {
        placeholderShown = false;
        imgUrl = imgurl;
        jumpUrl = jumpurl;
        loadImage();
        loadJump();
    }

    public void setTextColors(int bgColor, int color) {
        textColorOn = bgColor;
        textColorOff = color;

        // The color is chosen from img's current visibility: the first color while it is shown,
        // the second otherwise.
        if (img.getVisibility() == VISIBLE) {
            text.setTextColor(textColorOn);
        } else {
            text.setTextColor(textColorOff);
        }
    }

    public void setListener(SplitListener listener, int index) {
        this.splitListener = listener;
        this.index = index;

    }

    public void showPlaceholder(int res, int res2) {
        placeholderShown = true;
        // Clearing data makes the next bindData compare against an empty config, so a real config
        // is bound again.
        data = new JSONObject();
        img.setImageResource(res);
        img2.setImageResource(res2);
    }

    public void setTitle(String title) {
        // An empty title hides the text view entirely.
        if ( title.length() > 0) {
            text.setVisibility(VISIBLE);
        } else {
            text.setVisibility(GONE);
        }

        text.setText(title);
    }

    public void setTitleColor(int color) {
        text.setTextColor(color);
    }

    public void setImageRes(int res) {
        img.setImageResource(res);
    }

    public void setTitleSize(int sp) {
        text.setTextSize(sp);
    }

    public void setYuanVisible(boolean visible) {
        if (visible) {
            yuan.setVisibility(VISIBLE);
        } else {
            yuan.setVisibility(GONE);
        }
    }

    public void setTitlePaddingTop(int padding) {
        text.setPadding(0, padding, 0, 0);
    }

    public void setImgSize(int w, int h) {
        if (w == this.imgWidth && h == this.imgHeight) {
            return;
        }
        this.imgWidth = w;
        this.imgHeight = h;

        // These are LinearLayout parameters; the MATCH_PARENT values are overwritten with w and h
        // immediately.
        LayoutParams params = new LayoutParams(
                 LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.width = w;
        params.height = h;
        imgContainer.setLayoutParams(params);

    }
    public void setImageResAlt(int res) {
        img.setImageResource(res);
    }
    public void showDefault() {
        // Clearing the date marks the item as having none.
        time="";//无日期
        setTitle(title);
        setImgSize(defaultWidth, defaultHeight);
    }

    /**
     * The default size is remembered for later showDefault calls and applied right away.
     */
    public void setDefaultSize(int w, int h) {
        this.defaultWidth = w;
        this.defaultHeight = h;
        setImgSize(w, h);
    }

    // The names the main screen (Zhuye) uses for the members above.
    public void bind(TabSelectListener listener, int index) {
        setListener(listener, index);
    }

    public void setLabel(String label) {
        setTitle(label);
    }

    public void setLabelColor(int color) {
        setTitleColor(color);
    }

    public void setLabelColors(int on, int off) {
        setTextColors(on, off);
    }

    public void setLabelSize(int sp) {
        setTitleSize(sp);
    }

    public void setIconSize(int w, int h) {
        setDefaultSize(w, h);
    }

    public void setIconPadding(int padding) {
        setTitlePaddingTop(padding);
    }

    public void setDefaultIcon(int res) {
        setImageRes(res);
    }

    public void setIcon(int res) {
        setImageResAlt(res);
    }

    /**
     * This also clears the bound config, as showPlaceholder does.
     */
    public void setIcons(int res, int res2) {
        showPlaceholder(res, res2);
    }

    public void setSelectedState(boolean selected) {
        setSelected(selected);
    }

    /**
     * The same hash check applies, so an identical config is ignored.
     */
    public void applyConfig(JSONObject config) {
        bindData(config);
    }

    public void applyDefaults() {
        showDefault();
    }
}
