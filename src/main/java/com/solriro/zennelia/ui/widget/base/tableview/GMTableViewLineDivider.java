/*
 * Decides for each child whether a 1px line goes under it, reserves that pixel in getItemOffsets
 * and paints it in onDraw across the list's inner width. Each child's position is mapped back to a
 * table index path through the table's adapter, shifted by one when the list's adapter is a
 * HeadWrapperAdapter.
 */
package com.solriro.zennelia.ui.widget.base.tableview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 1px lines of a GMTableView: under every row except a section's last, under the section header
 * and under the section's last row (the last two can be switched off).
 */
public class GMTableViewLineDivider extends RecyclerView.ItemDecoration {

    private final GMTableView tableView;
    private final Paint paint = new Paint();
    private final int lineHeight = 1;
    private boolean headerLineVisible = true;
    private boolean footLineVisible = true;

    public GMTableViewLineDivider(GMTableView tableView) {
        this.tableView = tableView;
        paint.setColor(Color.parseColor("#E5E5E5"));
    }

    /**
     * Only stores the flag; the lines change once the list next lays out and draws.
     */
    public void setHeaderLineVisibale(boolean visible) {
        this.headerLineVisible = visible;
    }

    public void setFootLineVisiable(boolean visible) {
        this.footLineVisible = visible;
    }

    /**
     * The table adapter position of a child, or -1 for the list header of setDataSourceWithHeader.
     */
    private int tablePosition(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION) return -1;
        if (parent.getAdapter() instanceof HeadWrapperAdapter) {
            // The wrapper puts one list header at position 0, so the table position is the list
            // position minus 1, and that header becomes -1, which gets no line.
            position -= 1;
        }
        return position;
    }

    private boolean hasLineBelow(int position) {
        if (position < 0 || position >= tableView.adapter.getItemCount()) return false;
        GMIndexPath indexPath = tableView.adapter.getIndexPath(position);
        int rows = tableView.dataSource.numberOfRowsInSection(tableView, indexPath.section);
        // Checked in this order: header row -1, then the footer (a row at or past the row count,
        // which never gets a line), then the last row. With 3 rows, rows 0 and 1 always get a line
        // and row 2 gets one only if footLineVisible is set.
        if (indexPath.row == -1) return headerLineVisible;
        if (indexPath.row >= rows) return false;
        if (indexPath.row == rows - 1) return footLineVisible;
        return true;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, hasLineBelow(tablePosition(parent, view)) ? lineHeight : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasLineBelow(tablePosition(parent, child))) continue;
            // The translation is added so the line follows the row while it animates.
            int top = child.getBottom() + (int) child.getTranslationY();
            c.drawRect(left, top, right, top + lineHeight, paint);
        }
    }
}
