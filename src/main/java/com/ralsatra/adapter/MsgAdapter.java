/*
 * Lists messages in a RecyclerView, each row showing the title, time and body of one
 * MsgListBean.Data. Adapter positions map straight to list indexes. Tapping a row hands that
 * message to JumpUtils.jumpToMsgDetail.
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
import com.ralsatra.bean.MsgListBean;
import com.ralsatra.bean.ProductBean;
import com.ralsatra.utils.JumpUtils;

import java.util.ArrayList;
import java.util.List;

public class MsgAdapter extends RecyclerView.Adapter {
    private List<MsgListBean.Data> msgBeen = new ArrayList<>();
    private Context context;
    private ItemClickListener itemClickListener;

    public MsgAdapter(Context context) {
        this.context = context;
    }

    public void cleanData() {
        if (msgBeen != null) {
            msgBeen.clear();
            notifyDataSetChanged();
        }
    }

    public void setData(List<MsgListBean.Data> msgBeen) {
        // Stores the given list object itself, so a later addData appends into the caller's list.
        this.msgBeen = msgBeen;
        notifyDataSetChanged();
    }

    public void addData(List<MsgListBean.Data> msgBeen) {
        this.msgBeen.addAll(msgBeen);
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_msg_list, viewGroup, false);
        return new ItemViewHoleder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ItemViewHoleder) {
            // If the list entry is null, binding is skipped and the recycled row keeps whatever it
            // last showed.
            MsgListBean.Data msg = msgBeen.get(position);
            if (msg != null) {
                ItemViewHoleder viewHoleder = (ItemViewHoleder) viewHolder;
                viewHoleder.tv_title.setText(msg.getMessagetitle());
                viewHoleder.tv_time.setText(msg.getAddtime());
                viewHoleder.tv_content.setText(msg.getMessage());
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list, which setData can store, counts as zero rows.
        if (msgBeen != null) {
            return msgBeen.size();
        } else {
            return 0;
        }
    }

    private class ItemViewHoleder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_title,tv_time,tv_content;

        public ItemViewHoleder(View itemView) {
            super(itemView);
            tv_title=itemView.findViewById(R.id.tv_title);
            tv_time=itemView.findViewById(R.id.tv_time);
            tv_content=itemView.findViewById(R.id.tv_content);
            // The whole row is the only click target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // When getAdapterPosition returns NO_POSITION (-1), get throws; the catch only prints
            // the error, so the tap does nothing.
            try {
                JumpUtils.jumpToMsgDetail(context, msgBeen.get(getAdapterPosition()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface ItemClickListener {
        void itemClick(int type, ProductBean.Data bean);
    }
}
