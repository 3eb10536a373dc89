package com.solriro.zennelia.ui.widget.base.recyclerView;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing (px) around and between all items of a list or grid: each cell has the same gap
 * to its neighbours and to the list's edges, also when items span several columns.
 */
public class ListSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public ListSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int spanCount = 1;
        int spanIndex = 0;
        int spanSize = 1;
        int rowIndex = position;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) lm;
            spanCount = glm.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = glm.getSpanSizeLookup();
            spanIndex = lookup.getSpanIndex(position, spanCount);
            spanSize = lookup.getSpanSize(position);
            rowIndex = lookup.getSpanGroupIndex(position, spanCount);
        }
        outRect.left = spacing - spanIndex * spacing / spanCount;
        outRect.right = (spanIndex + spanSize) * spacing / spanCount;
        outRect.top = rowIndex == 0 ? spacing : 0;
        outRect.bottom = spacing;
    }
}
