/*
 * Lays out one banner page as a horizontal grid of ShopColorCountView cells and acts as its own
 * ConvenientBanner holder, because createView returns the grid itself. setViewModel fixes the
 * grid's row count, column count and multi mode. UpdateUI later puts the page's data into that
 * model and rebuilds the cells through initContainer. Each cell click is passed on, with the
 * cell's index within the page, to a single ShopColorCountViewClickListener.
 */
package com.solriro.zennelia.ui.widget.logic.shopcart.fabric;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;

import com.bigkoo.convenientbanner.holder.Holder;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.domain.bean.ShopColorCount;

import java.util.List;

public class ShopColorRanksView extends GridLayout implements Holder<List<ShopColorCount>>{

    private ShopColorCountViewClickListener listener;

    private ShopColorViewModel mViewModel;
    private boolean multiMode = false;

    public ShopColorRanksView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public ShopColorRanksView(Context context) {
        this(context, null);
    }

    public ShopColorRanksView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setShopColorViewClickListener(ShopColorCountViewClickListener listener){
        this.listener = listener;
    }

    public void setViewModel(ShopColorViewModel viewModel, boolean multiMode) {
        // Stored before the model is checked, so the next rebuild uses it even if this model is
        // rejected.
        this.multiMode = multiMode;
        if (checkModelError(viewModel)) {
            return;
        }

        setColumnCount(viewModel.getColumnCount());
        setRowCount(viewModel.getRowCount());
        initContainer(viewModel);
        // Kept so that UpdateUI can fill it with data and so that an equal model is rejected next
        // time.
        mViewModel = viewModel;
    }

    /**
     * 填充数据
     * @param viewModel
     */
    private void initContainer(ShopColorViewModel viewModel) {
        // With no data yet, e.g. a model built without a color list, the grid keeps its current
        // cells.
        if (viewModel.getColorCountList() == null || viewModel.getColorCountList().isEmpty()){
            return;
        }

        // The cell width splits the screen width minus 3dp evenly among the columns, e.g. a
        // 1080-pixel screen at density 3 with 5 columns gives (1080 - 9) / 5 = 214 pixels.
        int width = (DensityUtil.getScreenW(getContext()) - DensityUtil.dip2px(getContext(), 3f)) / viewModel.getColumnCount();
        // Old cells are removed before rebuilding, so a data update does not add duplicate cells.
        removeAllViews();

        List<ShopColorCount> list = viewModel.getColorCountList();
        for (int i = 0; i < list.size(); i++) {
            ShopColorCountView countView = new ShopColorCountView(getContext());
            // 是否为首排
            boolean isFirstRow = i / viewModel.getColumnCount() == 0;
            countView.setDivider(isFirstRow, true);
            countView.setData(list.get(i));
            countView.setMultiModeEnable(multiMode);
            // Cell i goes to row i / columns and column i % columns; with 5 columns, i = 7 lands
            // in row 1, column 2.
            GridLayout.LayoutParams params = new LayoutParams(spec(i / viewModel.getColumnCount(), 1), GridLayout.spec(i % viewModel.getColumnCount(), 1));
            params.width = width;
            // The cell's index within this page is captured for the click listener.
            int finalI = i;
            countView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShopColorCountView countView = (ShopColorCountView) v;
                    if (listener != null){
                        listener.onClick(finalI, ShopColorRanksView.this, countView);
                    }
                }
            });
            addView(countView, params);
        }
    }

    /**
     * 数据检测
     *
     * @param viewModel
     * @return
     */
    private boolean checkModelError(ShopColorViewModel viewModel) {
        // Rejects a null model, a non-positive row or column count, and a model equal to the
        // current one; each of these leaves the grid as it is.
        return viewModel == null || viewModel.getColumnCount() <= 0 || viewModel.getRowCount() <= 0 || (mViewModel != null && mViewModel.equals(viewModel));
    }

    @Override
    public void UpdateUI(Context context, int position, List<ShopColorCount> data) {
        // Data that arrives before any model was accepted is dropped.
        if (mViewModel != null){
            // The new list replaces the list inside the stored model, so the next equality check
            // compares against this data.
            mViewModel.colorCountList = data;
            initContainer(mViewModel);
        }
    }

    @Override
    public View createView(Context context) {
        // Each holder is its own page view.
        return this;
    }

    public interface ShopColorCountViewClickListener {
        void onClick(int position, ShopColorRanksView ranksView, ShopColorCountView countView);
    }

    /**
     * ShopColorRanksView ViewModel
     */
    public static class ShopColorViewModel {
        private int columnCount;
        private int rowCount;
        private List<ShopColorCount> colorCountList;

        public int getColumnCount() {
            return columnCount;
        }

        public int getRowCount() {
            return rowCount;
        }

        public ShopColorViewModel(Builder builder) {
            this.columnCount = builder.columnCount;
            this.rowCount = builder.rowCount;
            this.colorCountList = builder.colorCountList;
        }

        public List<ShopColorCount> getColorCountList() {
            return colorCountList;
        }

        /**
         * Two models are equal when their column counts, row counts and color lists all match;
         * hashCode combines the same three fields.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ShopColorViewModel that = (ShopColorViewModel) o;

            if (columnCount != that.columnCount) return false;
            if (rowCount != that.rowCount) return false;
            return !(colorCountList != null ? !colorCountList.equals(that.colorCountList) : that.colorCountList != null);

        }

        @Override
        public int hashCode() {
            int result = columnCount;
            result = 31 * result + rowCount;
            result = 31 * result + (colorCountList != null ? colorCountList.hashCode() : 0);
            return result;
        }

        public static class Builder {
            /**
             * By default a model has five columns, one row and no color list.
             */
            private int columnCount = 5;
            private int rowCount = 1;
            private List<ShopColorCount> colorCountList;

            public Builder setColumnCount(int columnCount) {
                this.columnCount = columnCount;
                return this;
            }

            public Builder setRowCount(int rowCount) {
                this.rowCount = rowCount;
                return this;
            }

            public Builder setColorCountList(List<ShopColorCount> colorCountList) {
                this.colorCountList = colorCountList;
                return this;
            }

            public ShopColorViewModel Build() {
                return new ShopColorViewModel(this);
            }
        }
    }
}
