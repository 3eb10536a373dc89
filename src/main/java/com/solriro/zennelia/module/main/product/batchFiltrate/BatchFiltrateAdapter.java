/*
 * A multi-select product list keeps two records of the selection: a flag per row position and
 * selectlist, the selected cells. A tap flips one flag, updates selectlist and reports the
 * selection and whether all rows are checked. allSelect and cancelAll set the flags and then
 * rebuild selectlist from them. setChangeSelectList goes the other way and sets flags from a given
 * list. setSearchList merges search results into both records. Flags are keyed by position, so
 * they describe rows of the current list only.
 */
package com.solriro.zennelia.module.main.product.batchFiltrate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.module.base.BaseHeadFooterAdapter;
import com.solriro.zennelia.module.main.product.ProductGridCell;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;
import com.solriro.zennelia.ui.widget.logic.gridCell.BatchGridCellView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BatchFiltrateAdapter extends BaseHeadFooterAdapter<ProductGridCell, BatchFiltrateAdapter.ViewHolder> {
    OnClickListener onClickListener;
    /**
     * After setSearchList this can hold cells that are not rows of list, which no flag tracks.
     */
    List<ProductGridCell> selectlist = new ArrayList<>();


    /**
     * Keyed by row position; a position with no entry reads as unchecked.
     */
    SparseBooleanArray batchFiltrateBooleanArray;


    public BatchFiltrateAdapter(Context mContext, List<ProductGridCell> list) {
        super(mContext, list);
        batchFiltrateBooleanArray = new SparseBooleanArray(list.size());
    }


    public List<ProductGridCell> getSelectList() {
        return selectlist;
    }

    @Override
    public void getItemView(@NotNull ViewHolder holder, ProductGridCell gridCell, int position) {
        holder.imageView.setVisibility(gridCell.isHasImage() ? View.VISIBLE : View.GONE);
        // The width margin is 94dp with an image and 40dp without; the height is always 76dp.
        holder.gridCellView.setWidthHeight(gridCell.isHasImage() ? DensityUtil.getScreenW(mContext) - DensityUtil.dip2px(mContext, (float) 94) : DensityUtil.getScreenW(mContext) - DensityUtil.dip2px(mContext, (float) 40), DensityUtil.dip2px(mContext, (float) 76));

        holder.gridCellView.setGridCells(gridCell);
        holder.imageView.setResizeOptions(64, 64);
        holder.imageView.loadView(gridCell.getImageUrl(), R.mipmap.zennelia_default);
        // The choose icon is drawn from the position's flag, so a flag changed without a notify
        // keeps the old icon.
        holder.ivChoose.setBackgroundResource(isItemChecked(position) ? R.mipmap.ic_batch_selected : R.mipmap.ic_batch_un_selected);
    }

    @Override
    public void onItemClick(@NotNull ViewHolder holder, ProductGridCell gridCell, int position) {
        super.onItemClick(holder, gridCell, position);
        // The flag is flipped first and then read back. If the row is now unchecked, the first
        // selectlist entry with the same id is removed; otherwise the cell is appended. Tapping a
        // row twice leaves selectlist as it was.
        batchFiltrateBooleanArray.put(position, !isItemChecked(position));
        if (!isItemChecked(position)) {
            for (int i = 0; i < selectlist.size(); i++) {
                if (selectlist.get(i).getId() == list.get(position).getId()) {
                    selectlist.remove(i);
                    break;
                }
            }
        } else {
            selectlist.add(list.get(position));
        }


        if (onClickListener != null)
            onClickListener.onItemClick(getSelectList(), isAll());
        // Only the tapped row is rebound to redraw its icon.
        notifyItemChanged(position);

    }

    private boolean isItemChecked(int position) {
        return batchFiltrateBooleanArray.get(position);
    }

    /**
     * 全选
     */
    public void allSelect() {
        // Every row is flagged, and getSelectProductGridCell then rebuilds selectlist from the
        // flags, which drops entries that are not rows of list.
        for (int i = 0; i < list.size(); i++) {
            batchFiltrateBooleanArray.put(i, true);
        }
        getSelectProductGridCell();
        notifyDataSetChanged();
    }

    /**
     * 是否全选
     */
    public boolean isAll() {
        // Reads the rows' flags, not selectlist's size: setSearchList can add items to selectlist
        // that are not rows of list.
        for (int i = 0; i < list.size(); i++) {
            if (!isItemChecked(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取选中的list
     */
    public List<ProductGridCell> getSelectProductGridCell() {
        // Refills the same list instance that getSelectList returns, in row order, from the flags
        // alone.
        if (selectlist == null) {
            selectlist = new ArrayList<>();
        } else {
            selectlist.clear();
        }
        for (int i = 0; i < list.size(); i++) {
            if (isItemChecked(i)) {
                selectlist.add(list.get(i));
            }
        }
        return selectlist;
    }

    /**
     * 设置选中的list
     */
    public void setChangeSelectList(List<ProductGridCell> selectList) {
        if (selectlist == null) {
            selectlist = new ArrayList<>();
        } else {
            selectlist.clear();
        }
        // The flags are reset and then set for every row whose id matches a selected cell.
        // Duplicate ids in list all become checked, and selected cells absent from list stay in
        // selectlist without a flag.
        selectlist.addAll(selectList);

        batchFiltrateBooleanArray.clear();
        for (int i = 0; i < selectlist.size(); i++) {
            for (int j = 0; j < list.size(); j++) {
                if (selectlist.get(i).getId() == list.get(j).getId()) {
                    batchFiltrateBooleanArray.put(j, true);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 搜索后更新数据
     */
    public void setSearchList(List<ProductGridCell> searchList) {
        //解筛出选中的
        for (int i = 0; i < list.size(); i++) {
            // Only sets flags, never clears them, so rows already checked stay checked.
            for (int j = 0; j < searchList.size(); j++) {
                if (list.get(i).getId() == searchList.get(j).getId()) {
                    batchFiltrateBooleanArray.put(i, true);
                    break;
                }
            }
        }
        // Appends each search result whose id is not yet in selectlist, so the merge adds no
        // duplicate ids.
        for (int i = 0; i < searchList.size(); i++) {
            boolean isAdd = true;
            for (int j = 0; j < selectlist.size(); j++) {
                if (searchList.get(i).getId() == selectlist.get(j).getId()) {
                    isAdd = false;
                    break;
                }
            }
            if (isAdd)
                selectlist.add(searchList.get(i));
        }

        notifyDataSetChanged();

    }

    public void cancelAll() {
        // A fresh empty array unchecks every row, and the rebuild that follows leaves selectlist
        // empty.
        batchFiltrateBooleanArray = new SparseBooleanArray();
        getSelectProductGridCell();
        notifyDataSetChanged();
    }

    @NotNull
    @Override
    public ViewHolder getHolder(@NotNull View view) {
        return new ViewHolder(view);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_batch_filtrate;
    }

    public interface OnClickListener {
        void onItemClick(List<ProductGridCell> selectList, boolean isAllSelect);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        BatchGridCellView gridCellView;
        FrescoImageView imageView;
        ImageView ivChoose;

        public ViewHolder(View itemView) {
            super(itemView);
            gridCellView = itemView.findViewById(R.id.gridCellView);
            imageView = itemView.findViewById(R.id.frescoImage);
            ivChoose = itemView.findViewById(R.id.iv_choose);
        }
    }
}
