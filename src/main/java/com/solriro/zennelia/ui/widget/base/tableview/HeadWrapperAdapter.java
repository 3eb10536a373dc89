/*
 * Presents the inner adapter's items with one extra row at position 0. The holder for that row
 * comes from the subclass's getHeadViewHolder. Every other call is passed to the inner adapter
 * with the position shifted down by 1, while HeadDataObserver shifts inner change events up by 1.
 */
package com.solriro.zennelia.ui.widget.base.tableview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Puts one list header at position 0 before all items of the wrapped adapter.
 */
public abstract class HeadWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type kept for the header row; onCreateViewHolder tells the header apart from inner
     * types by this value alone.
     */
    static final int HEAD_TYPE = Integer.MIN_VALUE;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> inner;

    @SuppressWarnings("unchecked")
    public HeadWrapperAdapter(RecyclerView.Adapter inner) {
        this.inner = inner;
    }

    public abstract RecyclerView.ViewHolder getHeadViewHolder(ViewGroup parent);

    public RecyclerView.Adapter getInnerAdapter() {
        return inner;
    }

    @Override
    public int getItemCount() {
        // Always one more than the inner count, so an empty inner adapter still shows the header.
        return inner.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? HEAD_TYPE : inner.getItemViewType(position - 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HEAD_TYPE) {
            RecyclerView.ViewHolder holder = getHeadViewHolder(parent);
            // A view can have only one parent, so a header view still attached elsewhere is
            // detached before the list adds it.
            if (holder.itemView.getParent() instanceof ViewGroup) {
                ((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
            }
            return holder;
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header is bound by whoever built it; inner position is position - 1, e.g. row 1
        // binds inner item 0.
        if (position == 0) return;
        inner.onBindViewHolder(holder, position - 1);
    }
}
