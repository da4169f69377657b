package com.lormemex.zsq.shipei;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralsatra.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The rows of the settings list. A row: icon (img), title (biaoti, HTML), status (xinxi, HTML,
 * view id R.id.xinxi), image (touxiang) and arrow (xiaobiao), both image loader addresses, under
 * a gap of "jiange" pixels; "canshu" is the row's action id. The int arrays are the styles the
 * screen sets: itemStyle {background, pressed background, height, padding left, padding right,
 * gap colour}, textStyle {title sp, title colour}, subtitleSpacing {status sp, status colour, -},
 * titleSpacing {icon size, -, title margin}, iconSpacing {arrow margin, arrow width, arrow height},
 * arrowSpacing {image width, image height, -}.
 */
public class SettingAdapter extends BaseAdapter {
    public List<HashMap<String, String>> items = new ArrayList<>();
    public int[] itemStyle = new int[6];
    public int[] titleSpacing = new int[3];
    public int[] textStyle = new int[2];
    public int[] subtitleSpacing = new int[3];
    public int[] iconSpacing = new int[3];
    public int[] arrowSpacing = new int[3];
    private final Context context;

    public SettingAdapter(Context context) {
        this.context = context;
    }

    public HashMap<String, String> createItem(String img, String biaoti, String xinxi, String touxiang, String xiaobiao, int gapTop, String canshu) {
        HashMap<String, String> item = new HashMap<>();
        item.put("img", img);
        item.put("biaoti", biaoti);
        item.put("xinxi", xinxi);
        item.put("touxiang", touxiang);
        item.put("xiaobiao", xiaobiao);
        item.put("jiange", String.valueOf(gapTop));
        item.put("canshu", canshu);
        return item;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HashMap<String, String> item = items.get(position);
        LinearLayout outer = new LinearLayout(context);
        outer.setOrientation(LinearLayout.VERTICAL);
        View gap = new View(context);
        gap.setBackgroundColor(itemStyle[5]);
        outer.addView(gap, -1, Integer.parseInt(item.get("jiange")));
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(itemStyle[3], 0, itemStyle[4], 0);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(itemStyle[1]));
        background.addState(new int[0], new ColorDrawable(itemStyle[0]));
        row.setBackgroundDrawable(background);
        outer.addView(row, -1, itemStyle[2]);
        addImage(row, item.get("img"), titleSpacing[0], titleSpacing[0], 0);
        TextView title = new TextView(context);
        title.setText(Html.fromHtml(item.get("biaoti")));
        title.setTextSize(textStyle[0]);
        title.setTextColor(textStyle[1]);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0, -2, 1);
        titleParams.leftMargin = item.get("img").length() > 0 ? titleSpacing[2] : 0;
        row.addView(title, titleParams);
        TextView status = new TextView(context);
        status.setId(R.id.xinxi);
        status.setText(Html.fromHtml(item.get("xinxi")));
        status.setTextSize(subtitleSpacing[0]);
        status.setTextColor(subtitleSpacing[1]);
        row.addView(status, -2, -2);
        addImage(row, item.get("touxiang"), arrowSpacing[0], arrowSpacing[1], 0);
        addImage(row, item.get("xiaobiao"), iconSpacing[1], iconSpacing[2], iconSpacing[0]);
        return outer;
    }

    void addImage(LinearLayout row, String uri, int width, int height, int leftMargin) {
        if (uri.length() == 0) {
            return;
        }
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.leftMargin = leftMargin;
        row.addView(image, params);
        ImageLoader.getInstance().displayImage(uri, image);
    }
}
