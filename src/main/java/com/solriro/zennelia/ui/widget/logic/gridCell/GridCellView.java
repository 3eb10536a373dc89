/*
 * A horizontal GridLayout that rebuilds its children from a GridCell description. setGridCells
 * stores the items, sets the row and column counts and adds one view per item, each made by
 * GridCellManager. Each view is sized from the pixel width and height recorded by setWidthHeight.
 * So setWidthHeight has to run before setGridCells, and it needs layout params already assigned to
 * this view. Row 0 is treated as a title row whose height and visibility depend on the two header
 * flags.
 */
package com.solriro.zennelia.ui.widget.logic.gridCell;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import com.solriro.zennelia.common.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class GridCellView<T extends GridCellItem> extends GridLayout {

    private List<T> cellItemList;
    private int width;
    private int height;
    private Boolean mFixedTitleHeaderHeight;
    private Boolean mHasSummaryHeader;

    public GridCellView(Context context) {
        this(context, null);
    }

    public GridCellView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridCellView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupGridCell();
    }

    public void setWidthHeight(int width, int height) {
        ViewGroup.LayoutParams layout = getLayoutParams();
        layout.width = width;
        layout.height = height;
        setLayoutParams(layout);

        this.width = width;
        this.height = height;
    }

    private void setupGridCell() {
        setOrientation(GridLayout.HORIZONTAL);
        cellItemList = new ArrayList<>();
    }

    /**
     * Defaults are no fixed title height and the title row shown.
     */
    public void setGridCells(GridCell gridCell) {
        setGridCells(false, gridCell);
    }

    public void setGridCells(Boolean fixedTitleHeaderHeight, GridCell gridCell) {
        setGridCells(fixedTitleHeaderHeight, gridCell, true);
    }

    public void setGridCells(Boolean fixedTitleHeaderHeight, GridCell gridCell, boolean hasSummaryHeader) {
        // A null or empty grid returns early and leaves the current children in place.
        if (gridCell == null || gridCell.getColumnCount() == 0 || gridCell.getRowCount() == 0) return;
        this.mFixedTitleHeaderHeight = fixedTitleHeaderHeight;
        this.mHasSummaryHeader = hasSummaryHeader;
        removeAllViews();
        setRowCount(gridCell.getRowCount());
        setColumnCount(gridCell.getColumnCount());
        cellItemList.clear();
        if (gridCell.getGridCellItems() != null) {
            cellItemList.addAll(gridCell.getGridCellItems());
        }
        updateChildInternal();
    }

    private void updateChildInternal() {
        for (T cellItem : cellItemList) {
            addChildByCellItem(cellItem);
        }
    }

    private void addChildByCellItem(GridCellItem cellItem) {
        boolean isTitle = cellItem.getStartYCellPos() == 0;
        int cellHeight = DensityUtil.dip2px(getContext(), 20);
        // Integer division: a 100px width over 3 columns gives 33px cells, leaving 1px unused.
        int cellWidth = width / getColumnCount();

        GridLayout.Spec rowSpec = GridLayout.spec(cellItem.getStartYCellPos(), cellItem.getRowSpan());
        GridLayout.Spec columnSpec = GridLayout.spec(cellItem.getStartXCellPos(), cellItem.getColumnSpan());
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams(rowSpec, columnSpec);
        lp.width = cellWidth * cellItem.getColumnSpan();

        // With a fixed title height, the title row keeps 20dp and the other rows share the rest.
        // For example, a 200px height, 20dp of 40px and 5 rows give (200 - 40) / 4 = 40px per row.
        // When the title row is hidden its space is not reserved, so the same rows get 200 / 4 =
        // 50px. Otherwise every row gets height / rowCount.
        if (mFixedTitleHeaderHeight && getRowCount() > 1) {
            if (mHasSummaryHeader) {
                cellHeight = isTitle ? cellHeight : (height - cellHeight) / (getRowCount() - 1);
            } else {
                cellHeight = isTitle ? cellHeight : height / (getRowCount() - 1);
            }

        } else {
            cellHeight = height / getRowCount();
        }
        // the title row is only shown together with the summary header
        if (isTitle) {
            if (!mHasSummaryHeader) return;
        }
        addView(cellItem, cellWidth, cellHeight, lp);
    }

    private void addView(GridCellItem cellItem, int cellWidth, int cellHeight, GridLayout.LayoutParams lp) {
        // Both the layout height and the params handed to GridCellManager use the per-row height
        // times the row span.
        lp.height = cellHeight * cellItem.getRowSpan();

        View view = GridCellManager.generateViewByCellItem(new CellTextViewParams(cellWidth, cellHeight, lp.width, lp.height), cellItem, getContext());
        if (view == null) {
            return;
        }
        view.setTag(cellItem.getStyleId().getClickType());
        // An IllegalArgumentException from adding the view is logged and that cell is skipped; the
        // remaining cells are still added.
        try {
            addView(view, lp);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the uniform row height, ignoring the fixed-title split, and 0 before any rows are
     * set.
     */
    public int getCellHeight() {
        if (getRowCount() == 0) return 0;
        return height / getRowCount();
    }
}
