/*
 * Lists question titles and opens a question screen when a row is tapped. The list is replaced
 * with setData, extended with addData and emptied with cleanData. onBindViewHolder only sets the
 * title. The click handler passes the tapped item's title, creation time and description to
 * JumpUtils.jumpToQuestion.
 */
package com.ralsatra.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatra.R;
import com.ralsatra.bean.BaseProductBean;
import com.ralsatra.bean.TaokeBean;
import com.ralsatra.utils.JumpUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter {
    private List<TaokeBean.Data> hotBean = new ArrayList<>();
    private Context context;


    public QuestionAdapter(Context context) {
        this.context = context;
    }

    public void cleanData() {
        if (hotBean != null) {
            hotBean.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the given list itself, not a copy, so later addData and cleanData calls change the
     * caller's list.
     */
    public void setData(List<TaokeBean.Data> hotBean) {
        this.hotBean = hotBean;
        notifyDataSetChanged();
    }

    /**
     * Appends to whatever list is currently held, which after setData is the caller's list; every
     * call redraws the whole list.
     */
    public void addData(List<TaokeBean.Data> hotBean) {
        this.hotBean.addAll(hotBean);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_question, viewGroup, false);
        return new ItemViewHoleder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ItemViewHoleder) {
            ItemViewHoleder holeder = ((ItemViewHoleder) viewHolder);
            TaokeBean.Data taoke = hotBean.get(i);
            // A null entry leaves the recycled row's previous title in place.
            if (taoke != null) {
                holeder.tv_title.setText(taoke.getTitle());
            }
        }

    }


    @Override
    public int getItemCount() {

        return hotBean.size();
    }

    private class ItemViewHoleder extends RecyclerView.ViewHolder implements View.OnClickListener {


        TextView tv_title;


        public ItemViewHoleder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // Skips clicks on a row whose position is unknown, so get is never called with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            JumpUtils.jumpToQuestion(context, hotBean.get(getAdapterPosition()).getTitle(), hotBean.get(getAdapterPosition()).getCreatetime(), hotBean.get(getAdapterPosition()).getDesc());
        }
    }

    /**
     * Callback shape pairing a row position with product data.
     */
    public interface ItemClickListener {
        void itemClick(int position, BaseProductBean.Data data);
    }
}
