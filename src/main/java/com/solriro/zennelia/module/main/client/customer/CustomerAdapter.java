/*
 * Binds customer grid cells into a RecyclerView list and turns taps into navigation to the client
 * detail screen. Each bound row is sized to the screen width less 20dp by 44dp before its cells
 * are set. A tap starts the detail activity and then posts the tapped id, a -1 marker and the list
 * position as a sticky bus event. A long tap goes first to the base adapter and then, by position,
 * to an optional listener. The layout and holder hooks let the base adapter inflate and wrap each
 * row.
 */
package com.solriro.zennelia.module.main.client.customer;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.tuple.Tuple3;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.module.base.BaseHeadFooterAdapter;
import com.solriro.zennelia.module.base.BasePositionAndID;
import com.solriro.zennelia.module.client.detail.ClientDetailActivity;
import com.solriro.zennelia.module.main.OnItemLongClick;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.ui.widget.logic.gridCell.GridCellView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CustomerAdapter extends BaseHeadFooterAdapter<CustomerGridCell, CustomerAdapter.ViewHolder> {

    private OnItemLongClick onItemLongClick;
    /**
     * Config flag of the owning list, copied into every BasePositionAndID this adapter posts.
     */
    private int configId;

    public CustomerAdapter(Context context, int id, List<CustomerGridCell> dates) {
        super(context, dates);
        configId = id;
    }

    public void setOnItemLongClick(OnItemLongClick onItemLongClick) {
        this.onItemLongClick = onItemLongClick;
    }

    @Override
    public void getItemView(ViewHolder holder, CustomerGridCell customerGridCell, int i) {
        // Width is the screen width minus 20dp and height is a fixed 44dp; on a 1080px-wide screen
        // at density 3 that gives 1080 - 60 = 1020px by 132px.
        holder.gridCellView.setWidthHeight(DensityUtil.getScreenW(mContext) - DensityUtil
                .dip2px(mContext, 20), DensityUtil.dip2px(mContext, 44));
        holder.gridCellView.setGridCells(customerGridCell);
    }

    @Override
    public void onItemClick(ViewHolder holder, CustomerGridCell customerGridCell, int position) {
        Intent intent = new Intent(mContext, ClientDetailActivity.class);
        mContext.startActivity(intent);
        long id = customerGridCell.getId();
        // The second slot holds -1 for this list, while the supplier adapter sends -2 in the same
        // slot.
        Tuple3 tuple3 = Tuple3.create(id, -1, new BasePositionAndID(configId, id, position));
        // The detail data travels as a sticky event instead of Intent extras, posted after the
        // start request so it is still held when the new activity subscribes.
        RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_CUSTOMER_DETAIL,
                tuple3));
    }

    @Override
    public void onItemLongClick(@NotNull ViewHolder holder, CustomerGridCell date, int position) {
        // Base handling runs first; with no registered listener nothing else happens.
        super.onItemLongClick(holder, date, position);
        if (onItemLongClick != null) {
            onItemLongClick.onItemLongClick(position);
        }
    }

    @Override
    public ViewHolder getHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_customer_list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        GridCellView gridCellView;

        public ViewHolder(View v) {
            super(v);
            // The cell view is found once per holder, so binding does not search the row's view
            // tree again.
            gridCellView = (GridCellView) v.findViewById(R.id.gridCellView);
        }
    }

}
