/*
 * Turns FinanceGridCell rows into finance list items (R.layout.item_finance_detail), with
 * configFlag deciding how each row looks and where a tap goes. getItemView shows an income/outcome
 * icon only for flags 30, 50, 54, 60 and 64. It sizes the GridCellView from the screen width and a
 * per-flag height. onItemClick sends flags 31 and 32 to StatementsOrderDetailActivity and the icon
 * flags to FlowOrderDetailActivity. Long clicks first reach the base adapter and then the optional
 * OnItemLongClick listener.
 */
package com.solriro.zennelia.module.main.finance;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.module.base.BaseHeadFooterAdapter;
import com.solriro.zennelia.module.base.BasePositionAndID;
import com.solriro.zennelia.module.main.OnItemLongClick;
import com.solriro.zennelia.module.order.detail.finance.FlowOrderDetailActivity;
import com.solriro.zennelia.module.order.detail.statement.StatementsOrderDetailActivity;
import com.solriro.zennelia.ui.widget.logic.gridCell.GridCellView;

import java.math.BigDecimal;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 财务相关 适配器
 */

public class FinanceAdapter extends BaseHeadFooterAdapter<FinanceGridCell, FinanceAdapter.ViewHolder> {

    /**
     * Assigned only in the constructors within this class, so one adapter keeps one layout and
     * click behaviour for every row.
     */
    private int configFlag;
    /**
     * Picks the image for negative amounts; the three-argument constructor defaults it to true.
     */
    private final boolean useRedIcon;
    private OnItemLongClick onItemLongClick;

    public FinanceAdapter(Context context, List<FinanceGridCell> financeGridCells, int configFlag, boolean useRedIcon) {
        super(context, financeGridCells);
        this.configFlag = configFlag;
        this.useRedIcon = useRedIcon;
    }

    public FinanceAdapter(Context context, List<FinanceGridCell> financeGridCells, int configFlag) {
        super(context, financeGridCells);
        this.configFlag = configFlag;
        this.useRedIcon = true;
    }

    /**
     * Optional listener; while it is null, long clicks only reach the base adapter.
     */
    public void setOnItemLongClick(OnItemLongClick onItemLongClick) {
        this.onItemLongClick = onItemLongClick;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_finance_detail;
    }

    @Override
    public void getItemView(ViewHolder holder, FinanceGridCell element, int position) {
        // Flags whose rows get the money-direction icon; these are the same flags that open
        // FlowOrderDetailActivity in onItemClick.
        boolean showIcon = configFlag == 30
                || configFlag == 54
                || configFlag == 64
                || configFlag == 50
                || configFlag == 60;
        holder.imageView.setVisibility(showIcon ? View.VISIBLE : View.GONE);
        if (showIcon) {
            // compareTo ignores scale, so 0.00 counts as zero and gets the income icon; a negative
            // amount gets outcome when useRedIcon is set, otherwise finance_negative_money.
            holder.imageView.setImageResource(element.getMoney().compareTo(BigDecimal.ZERO) >= 0 ?
                    R.mipmap.income : (useRedIcon ? R.mipmap.outcome : R.mipmap.finance_negative_money));
        }
        // Width is screen width minus 48dp with the icon or 20dp without it. For example, a 720px
        // screen at density 2 with the icon gives 720 − 96 = 624px. Height is getItemHeight's dp
        // value converted to px.
        holder.gridCellView.setWidthHeight(DensityUtil.getScreenW(mContext) - DensityUtil.dip2px(mContext, showIcon ? 48 : 20), DensityUtil.dip2px(mContext, getItemHeight(configFlag)));
        holder.gridCellView.setGridCells(element);
    }

    @Override
    public void onItemClick(FinanceAdapter.ViewHolder holder, FinanceGridCell element, int position) {
        switch (configFlag) {
            case 31:
            case 32: {
                Intent intent = new Intent(mContext, StatementsOrderDetailActivity.class);
                // Both detail screens receive the flag, the row id and the adapter position
                // bundled in BasePositionAndID, plus the id again under ORDER_ID.
                intent.putExtra("BASE_POSITION_ID", new BasePositionAndID(configFlag, element.getId(), position));
                intent.putExtra("ORDER_ID", element.getId());
                mContext.startActivity(intent);
            }
            break;
            case 30:
            case 50:
            case 54:
            case 60:
            case 64:
                BasePositionAndID positionAndID = new BasePositionAndID(configFlag, element.getId(), position);
                Intent intent = new Intent(mContext, FlowOrderDetailActivity.class);
                intent.putExtra("ORDER_ID", element.getId());
                intent.putExtra("BASE_POSITION_ID", positionAndID);
                mContext.startActivity(intent);

                break;
            // Any other flag leaves the row without tap navigation.
            default:
                break;
        }
    }

    @Override
    public void onItemLongClick(@NotNull FinanceAdapter.ViewHolder holder, FinanceGridCell element, int position) {
        // The base adapter handles the long click first; the external listener gets only the
        // position.
        super.onItemLongClick(holder, element, position);
        if (onItemLongClick != null) {
            onItemLongClick.onItemLongClick(position);
        }
    }

    @Override
    public FinanceAdapter.ViewHolder getHolder(View view) {
        return new FinanceAdapter.ViewHolder(view);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        GridCellView gridCellView;
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            gridCellView = (GridCellView) itemView.findViewById(R.id.gridCellView);
            imageView = (ImageView) itemView.findViewById(R.id.item_image);
        }
    }

    /**
     * Row heights in dp: flag 30 gives 72, flag 54 gives 50, and every other flag gives 44, so
     * flag 31 rows are 44dp.
     */
    private int getItemHeight(int configFlag) {
        switch (configFlag) {
            case 30:
                return 72;
            case 54:
                return 50;
            default:
                return 44;
        }
    }
}
