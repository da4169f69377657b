package com.lormemex.zsq.shipei;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Cells of the category panel: an icon over a name. */
public class CategoryAdapter extends BaseAdapter {

    public static class Item {
        public int icon;
        public String name;
    }

    Context context;
    public List<Item> items = new ArrayList<Item>();

    public CategoryAdapter(Context context) {
        this.context = context;
    }

    public Item createItem(int icon, String name) {
        Item item = new Item();
        item.icon = icon;
        item.name = name;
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
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(context);
        icon.setImageResource(items.get(position).icon);
        cell.addView(icon, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));
        TextView name = new TextView(context);
        name.setText(items.get(position).name);
        name.setTextColor(Color.parseColor("#333333"));
        name.setTextSize(12);
        name.setGravity(Gravity.CENTER);
        cell.addView(name);
        return cell;
    }
}
