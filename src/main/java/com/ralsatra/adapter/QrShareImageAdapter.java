/*
 * Shows a grid of shareable images, each with a check icon, and lets the user pick one at a time.
 * setData swaps in the list, and binding picks each row's icon from that item's check flag. A row
 * click clears every flag, sets the tapped one, reports that item's URL through OnCheckItem and
 * redraws all rows. The flags live on the ShareImgBean objects, so the selection survives
 * rebinding.
 */
package com.ralsatra.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralsatra.R;
import com.ralsatra.bean.ShareImgBean;
import com.ralsatra.utils.ImageUtils;

import java.util.ArrayList;

public class QrShareImageAdapter extends RecyclerView.Adapter {
    private ArrayList<ShareImgBean> shareImgBeans = new ArrayList<>();
    private Context context;

    public QrShareImageAdapter(Context context, OnCheckItem onCheckItem) {
        this.context = context;
        this.onCheckItem = onCheckItem;
    }

    /**
     * Receives the URL of the image that has just become the checked one.
     */
    public interface OnCheckItem {
        void checkItem(String url);
    }

    private OnCheckItem onCheckItem;

    /**
     * Keeps the caller's list by reference, so flag changes made on click show up in that list
     * too.
     */
    public void setData(ArrayList<ShareImgBean> shareImgBeans) {
        this.shareImgBeans = shareImgBeans;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ShareImgBean share = shareImgBeans.get(position);
        // Null entries are skipped, leaving the recycled row with whatever it was last bound to.
        if (share != null) {
            final ItemViewHolder viewHolder = (ItemViewHolder) holder;
            ImageUtils.loadImage(share.getUrl(), viewHolder.iv_img, 50, 50);
            if (share.isCheck()) {
                viewHolder.iv_chose.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_chose));
            } else {
                viewHolder.iv_chose.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_default));
            }

        }
    }

    @Override
    public int getItemCount() {

        return shareImgBeans.size();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private SimpleDraweeView iv_img;
        private ImageView iv_chose;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            iv_img = itemView.findViewById(R.id.iv_img);
            iv_chose = itemView.findViewById(R.id.iv_chose);
        }

        @Override
        public void onClick(View view) {
            // A row with no adapter position, such as one being removed, is ignored so the list is
            // never indexed with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            for (int i = 0; i < shareImgBeans.size(); i++) {
                shareImgBeans.get(i).setCheck(false);
            }
            shareImgBeans.get(getAdapterPosition()).setCheck(true);
            onCheckItem.checkItem(shareImgBeans.get(getAdapterPosition()).getUrl());


            // Redraws every row because the previously checked item may be anywhere in the list.
            notifyDataSetChanged();

        }
    }


}
