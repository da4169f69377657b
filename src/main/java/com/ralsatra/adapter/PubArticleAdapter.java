/*
 * Shows the chosen pictures as a grid of square tiles, followed by an add tile, for up to nine
 * pictures. Positions below the picture count show a bitmap with a delete button. The position
 * equal to the count is the add tile, and getItemCount drops it once nine pictures are held. Taps
 * on delete or add go to OnItemClickerListener as a code plus the adapter position.
 */
package com.ralsatra.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatra.R;
import com.ralsatra.utils.DisplayUtil;

import java.util.ArrayList;

public class PubArticleAdapter extends RecyclerView.Adapter {
    private ArrayList<Bitmap>imgs = new ArrayList<>();
    private OnItemClickerListener onItemClickerListener;

    public PubArticleAdapter(OnItemClickerListener onItemClickerListener) {
        this.onItemClickerListener = onItemClickerListener;
    }

    /**
     * Appends one bitmap per call and rebinds everything, which also moves the add tile one
     * position later.
     */
    public void setData(Bitmap img){
        imgs.add(img);
        notifyDataSetChanged();
    }

    public void remove(int position){
        notifyItemRemoved(position);
        imgs.remove(position);
        // At nine pictures the add tile was left out; it comes back as the last item.
        if (imgs.size() == 8) notifyItemInserted(imgs.size());
        // Marks size-1 rows starting at position 0 as changed, so those rows rebind with their
        // current positions.
        notifyItemRangeChanged(0,imgs.size()-1);
    }

    public ArrayList<Bitmap> getImgs() {
        // Returns null rather than an empty list when no picture is held; otherwise it returns the
        // live list, not a copy.
        if(imgs.size()>0){
            return imgs;
        }else {
            return null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_add_image, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder ivh = (ItemViewHolder) holder;
        // The position equal to the picture count is the add tile, e.g. position 3 when there are
        // 3 pictures. That tile hides the delete button and shows the add label.
        if(position==imgs.size()){
            ivh.iv_delete.setVisibility(View.GONE);
            ivh.tv_add.setVisibility(View.VISIBLE);
        }else {
            try {
                ivh.iv_delete.setVisibility(View.VISIBLE);
                ivh.tv_add.setVisibility(View.GONE);
                ivh.iv_img.setImageBitmap(imgs.get(position));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // With 3 pictures there are 4 items, counting the add tile. At exactly 9 the count stays
        // 9, so no position equals the picture count and the add tile disappears.
        return imgs.size()!=9?imgs.size()+1:9;
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageView iv_img,iv_delete;
        private TextView tv_add;
        private FrameLayout fl_layout;
        public ItemViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            tv_add = itemView.findViewById(R.id.tv_add);
            tv_add.setOnClickListener(this);
            iv_delete.setOnClickListener(this);
            fl_layout=itemView.findViewById(R.id.fl_layout);
            // The tile side is a third of the screen width minus 100 px, with 10 px margins on
            // every side. For example, a 1080 px screen gives 980/3 = 326 px.
            int width=DisplayUtil.getScreenWidthByPix(itemView.getContext())-100;
            FrameLayout.LayoutParams layoutParams=new FrameLayout.LayoutParams(width/3,width/3);
            layoutParams.setMargins(10,10,10,10);
            fl_layout.setLayoutParams(layoutParams);
        }

        @Override
        public void onClick(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (view.getId()){
                case R.id.iv_delete:
                    // Code 1 means delete and code 0 means add; both pass the tapped position.
                    onItemClickerListener.onItemClick(1,getAdapterPosition());
                    break;
                case R.id.tv_add:
                    onItemClickerListener.onItemClick(0,getAdapterPosition());
                    break;
            }
        }
    }
    public interface OnItemClickerListener{
        void onItemClick(int type,int position);
    }
}
