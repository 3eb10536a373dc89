/*
 * Adds a right gap to every cell not in the last column and a bottom gap to every cell not in the
 * last row, and onDraw fills those same gaps with the paint. Column and row are worked out from
 * the adapter position and the grid's span count alone, with one column when the layout manager is
 * not a GridLayoutManager.
 */
package com.solriro.zennelia.ui.widget.base.recyclerView;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps between the cells of a grid (or the rows of a list): horizontalSpacing px between columns,
 * verticalSpacing px between rows, painted in the given colour (0 leaves them transparent). No
 * gap after the last column or the last row.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final Paint paint = new Paint();

    public SpacingDecoration(int horizontalSpacing, int verticalSpacing, int color) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        paint.setColor(color);
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    /**
     * The last column is every spanCount-th position: with 3 spans, positions 2, 5, 8 and so on.
     */
    private boolean isLastColumn(int position, RecyclerView parent) {
        int spanCount = spanCount(parent);
        return (position % spanCount) == spanCount - 1;
    }

    private boolean isLastRow(int position, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With no adapter every position counts as the last row, so no bottom gap is added.
        if (adapter == null) return true;
        int spanCount = spanCount(parent);
        int count = adapter.getItemCount();
        // Start of the last row, counted from the item count: with 3 spans and 8 items, 8 - (7 %
        // 3) - 1 = 6, so positions 6 and 7 form the last row; with 9 items it is 9 - 2 - 1 = 6,
        // covering positions 6 to 8.
        int lastRowStart = count - ((count - 1) % spanCount) - 1;
        return position >= lastRowStart;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(0, 0,
                isLastColumn(position, parent) ? 0 : horizontalSpacing,
                isLastRow(position, parent) ? 0 : verticalSpacing);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (paint.getColor() == 0) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) continue;
            if (!isLastColumn(position, parent)) {
                // The right strip reaches down through the bottom gap too, so the corner where a
                // column gap meets a row gap is filled.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + horizontalSpacing,
                        child.getBottom() + (isLastRow(position, parent) ? 0 : verticalSpacing), paint);
            }
            if (!isLastRow(position, parent)) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + verticalSpacing, paint);
            }
        }
    }
}
