/*
 * Lays out a table of cells in a GridLayout, building one child per GridCellItem through
 * GridCellManager and sizing it from the pixel width and height given to setWidthHeight.
 * setWidthHeight must therefore run before setGridCells, or every cell is sized from zero. Row 0
 * is the title row: it can be given a fixed 20dp height, and its cells are added only when the
 * summary header is enabled.
 */
package com.solriro.zennelia.ui.widget.logic.gridCell;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.solriro.zennelia.common.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class BatchGridCellView<T extends GridCellItem> extends GridLayout {

    /**
     * 布局宽
     */
    private int width;
    /**
     * 布局高
     */
    private int height;

    /**
     * 单元格列表
     */
    private List<T> cellItemList;
    /**
     * Set on each accepted setGridCells call and unboxed while cells are built.
     */
    private Boolean mFixedTitleHeaderHeight;
    /**
     * 是否有总结的头部（设置标头高度）
     */
    private Boolean mHasSummaryHeader;

    public BatchGridCellView(Context context) {
        this(context, null);
    }

    public BatchGridCellView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatchGridCellView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupGridCell();
    }

    /**
     * Edits getLayoutParams() in place, so layout params must already exist; the stored size only
     * affects cells built by later setGridCells calls.
     */
    public void setWidthHeight(int width, int height) {
        // 设置宽高
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.width = width;
        lp.height = height;
        setLayoutParams(lp);
        this.width = width;
        this.height = height;
    }

    /**
     * 初始化GridCell
     */
    private void setupGridCell() {
        setOrientation(HORIZONTAL);
        this.cellItemList = new ArrayList<>();
    }


    /**
     * 设置单元格集合
     *
     * @param gridCell 单元格(弱化数据)
     */
    public void setGridCells(GridCell gridCell) {
        // Defaults to no fixed header height and a summary header.
        setGridCells(false, gridCell);
    }

    /**
     * 设置单元格集合
     *
     * @param fixedTitleHeaderHeight 是否锁死头部高
     * @param gridCell               单元格(弱化数据)
     */
    public void setGridCells(
            Boolean fixedTitleHeaderHeight, GridCell gridCell) {
        setGridCells(fixedTitleHeaderHeight, gridCell, true);
    }

    /**
     * 设置单元格集合
     *
     * @param fixedTitleHeaderHeight 是否锁死头部高
     * @param hasSummaryHeader       是否开启总结头部
     * @param gridCell               单元格(弱化数据)
     */
    public void setGridCells(Boolean fixedTitleHeaderHeight, GridCell gridCell, boolean hasSummaryHeader) {
        // A null or empty grid is ignored, and the current cells and flags stay as they were.
        if (gridCell == null || gridCell.getColumnCount() == 0 || gridCell.getRowCount() == 0) {
            return;
        }
        mFixedTitleHeaderHeight = fixedTitleHeaderHeight;
        mHasSummaryHeader = hasSummaryHeader;
        this.removeAllViews();
        setRowCount(gridCell.getRowCount());
        setColumnCount(gridCell.getColumnCount());
        cellItemList.clear();
        if (gridCell.getGridCellItems() != null) {
            cellItemList.addAll((List<T>) gridCell.getGridCellItems());
        }
        updateChildInternal();
    }

    private void updateChildInternal() {
        for (T item : cellItemList) {
            addChildByCellItem(item);
        }
    }

    /**
     * 添加子控件
     *
     * @param item 单元格数据
     */
    private void addChildByCellItem(GridCellItem item) {
        // 是否是标题
        boolean isTitle = item.getStartYCellPos() == 0;
        int defHei = DensityUtil.dip2px(getContext(), 20);
        // Integer division: width 300 over 4 columns gives 75px per column, so a cell spanning 2
        // columns is 150px wide; leftover pixels are dropped.
        int widPer = width / getColumnCount();
        Spec rowSpec = GridLayout.spec(item.getStartYCellPos(), item.getRowSpan());
        Spec columnSpec = GridLayout.spec(item.getStartXCellPos(), item.getColumnSpan());
        LayoutParams lp = new LayoutParams(rowSpec, columnSpec);
        lp.width = widPer * item.getColumnSpan();
        int hei;
        // With a fixed header and more than one row, title cells get 20dp and the other rows share
        // the rest; e.g. height 220px, a 20px header and 5 rows give (220-20)/4 = 50px. Without a
        // summary header the whole height is split over the non-title rows; otherwise every row
        // gets height / rowCount.
        if (mFixedTitleHeaderHeight && getRowCount() > 1) {
            if (mHasSummaryHeader) {
                // 头部是汇总行的情况
                hei = isTitle ? defHei : (height - defHei) / (getRowCount() - 1);
            } else {
                // 头部不是汇总行的情况
                hei = isTitle ? defHei : height / (getRowCount() - 1);
            }
        } else {
            hei = height / getRowCount();
        }

        if (!isTitle) {
            addView(item, widPer, hei, lp);
        } else if (mHasSummaryHeader) {
            // 有头部才添加
            addView(item, widPer, hei, lp);
        }
    }

    private void addView(GridCellItem item, int widPer, int hei, LayoutParams lp) {
        // Multi-row cells are as tall as their rows combined, e.g. 3 rows of 50px give 150px.
        lp.height = hei * item.getRowSpan();
        CellTextViewParams params = new CellTextViewParams(widPer, hei, lp.width, lp.height);
        View view = GridCellManager.generateViewByCellItem(params, item, getContext());
        if (view == null) {
            return;
        }
        // The tag carries the cell style's click type for whoever handles taps on the view.
        view.setTag(item.getStyleId().getClickType());
        // If GridLayout rejects the params, the trace is printed and only this cell is skipped.
        try {
            addView(view, lp);
        } catch (IllegalArgumentException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * 获取单元格高
     *
     * @return px
     */
    public int getCellHeight() {
        // Plain height / rowCount, or 0 with no rows; it ignores the fixed-header split used when
        // cells are built.
        return getRowCount() == 0 ? 0 : height / getRowCount();
    }

}
