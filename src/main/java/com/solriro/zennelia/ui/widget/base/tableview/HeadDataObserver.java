/*
 * Forwards the wrapped adapter's change events to the HeadWrapperAdapter given at construction,
 * adding 1 to each position, because inner position p shows at wrapper position p + 1 behind the
 * header row. A full data-set change stays a full change, and item counts are passed on unchanged.
 */
package com.solriro.zennelia.ui.widget.base.tableview;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

/**
 * Passes the wrapped adapter's change notifications on to the HeadWrapperAdapter, shifted by the
 * header at position 0.
 */
public class HeadDataObserver extends RecyclerView.AdapterDataObserver {

    private final HeadWrapperAdapter wrapper;

    public HeadDataObserver(HeadWrapperAdapter wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onChanged() {
        wrapper.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        // Example: inner items 2 to 4 changed (positionStart 2, itemCount 3) become wrapper rows 3
        // to 5.
        wrapper.notifyItemRangeChanged(positionStart + 1, itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
        wrapper.notifyItemRangeChanged(positionStart + 1, itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        wrapper.notifyItemRangeInserted(positionStart + 1, itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        wrapper.notifyItemRangeRemoved(positionStart + 1, itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // A moved block is sent as itemCount single moves, item i going from fromPosition + 1 + i
        // to toPosition + 1 + i.
        for (int i = 0; i < itemCount; i++) {
            wrapper.notifyItemMoved(fromPosition + 1 + i, toPosition + 1 + i);
        }
    }
}
