/*
 * Abstract RecyclerView adapter base that fixes the row layout to item_red_packet and creates one
 * shared ViewHolder type for it. Filling each row is left to subclasses through
 * MRecyclerBaseAdapter. The holder's constructor runs ButterKnife.bind, which fills its five text
 * fields from that layout.
 */
package com.solriro.zennelia.module.account.packagelist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriro.zennelia.R;
import com.solriro.zennelia.module.base.MRecyclerBaseAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseRedPacketAdapter<T, VH extends RecyclerView.ViewHolder> extends MRecyclerBaseAdapter<T, VH> {


    public BaseRedPacketAdapter(@NotNull Context context, @Nullable List<? extends T> list) {
        super(context, list);
    }

    @NotNull
    @Override
    public VH getHolder(@NotNull View v) {
        // The result is always a ViewHolder, so subclasses declare VH as
        // BaseRedPacketAdapter.ViewHolder, as RedPacketAdapter does.
        return (VH) new ViewHolder(v);
    }


    @Override
    public int getLayoutId() {
        // This layout must contain all five ids the ViewHolder binds, or binding fails as each
        // holder is created.
        return R.layout.item_red_packet;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_content)
        public TextView tvContent;
        @BindView(R.id.tv_validity_time)
        public TextView tvValidityTime;
        @BindView(R.id.tv_immediately_use)
        public TextView tvImmediatelyUse;
        @BindView(R.id.tv_content_hint)
        public TextView tvContentHint;
        @BindView(R.id.tv_red_money)
        public TextView tvContentMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means every field is set before the adapter first fills
            // the row.
            ButterKnife.bind(this, itemView);
        }
    }


}
