/*
 * Shows a grid of images with check marks where any number can be checked. Clicking a cell flips
 * that image's check flag, moves the adapter's running count up or down, reports the count through
 * OnCheckItem and redraws all cells. Each holder sizes its cell from the screen width when it is
 * created.
 */
package com.ralsatra.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralsatra.R;
import com.ralsatra.bean.ShareImgBean;
import com.ralsatra.utils.DisplayUtil;
import com.ralsatra.utils.ImageUtils;

import java.util.ArrayList;

public class ShareAdapter extends RecyclerView.Adapter {
    private ArrayList<ShareImgBean> imgs = new ArrayList<>();
    private Context context;

    public ShareAdapter(Context context, OnCheckItem onCheckItem) {
        this.context = context;
        this.onCheckItem = onCheckItem;
    }

    public interface OnCheckItem {
        /**
         * Receives the number of checked images, as tracked by the adapter's counter.
         */
        void checkItem(int checks);
    }

    private OnCheckItem onCheckItem;

    /**
     * Keeps the given list by reference and leaves the counter alone, so the count starts at zero
     * and reflects only clicks made through this adapter.
     */
    public void setData(ArrayList<ShareImgBean> imgs) {
        this.imgs = imgs;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img, parent, false);
        return new ItemViewHoler(view);
    }

    /**
     * Running total of checked images, raised or lowered by one per click.
     */
    private int checks;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        ItemViewHoler holer = (ItemViewHoler) holders;
        ImageUtils.loadImage(imgs.get(position).getUrl(), holer.img, 50, 50);
        // The check icon follows the item's flag, so after notifyDataSetChanged every cell shows
        // its current state.
        if (imgs.get(position).isCheck()) {
            holer.iv_chose.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_chose));
        } else {
            holer.iv_chose.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_default));
        }

    }

    @Override
    public int getItemCount() {

        return imgs.size();
    }

    private class ItemViewHoler extends RecyclerView.ViewHolder {
        SimpleDraweeView img;
        FrameLayout fl_layout;
        ImageView iv_chose;

        public ItemViewHoler(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.iv_img);
            fl_layout = itemView.findViewById(R.id.fl_layout);
            // four square cells per row
            int w = DisplayUtil.getScreenWidthByPix(context) - DisplayUtil.dip2px(context, 30);
            // Integer division: if w comes to 990 pixels, each cell is 990 / 4 = 247 pixels
            // square, and the frame and the image get the same parameters.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(w / 4, w / 4);
            fl_layout.setLayoutParams(layoutParams);
            img.setLayoutParams(layoutParams);
            iv_chose = itemView.findViewById(R.id.iv_chose);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Toggles the flag and moves the counter in the same step, so the count
                    // changes by exactly one per click.
                    if (imgs.get(getAdapterPosition()).isCheck()) {
                        imgs.get(getAdapterPosition()).setCheck(false);
                        checks--;
                    } else {
                        imgs.get(getAdapterPosition()).setCheck(true);
                        checks++;
                    }
                    onCheckItem.checkItem(checks);


                    notifyDataSetChanged();

                }
            });


        }
    }


}
