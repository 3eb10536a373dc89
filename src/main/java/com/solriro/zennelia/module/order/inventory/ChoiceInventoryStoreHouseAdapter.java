/*
 * Shows warehouses as checkable rows and marks those already under a count. Such a warehouse's
 * title gets a "(正在盘点)" suffix and the lighter black99 colour; any other warehouse shows its plain
 * name in black33.
 */
package com.solriro.zennelia.module.order.inventory;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.solriro.zennelia.R;
import com.solriro.zennelia.module.base.MBaseAdapter;

import java.util.List;

public class ChoiceInventoryStoreHouseAdapter extends MBaseAdapter<WarehouseItem, ViewHolder>{

    public ChoiceInventoryStoreHouseAdapter(List<WarehouseItem> data, Context context) {
        super(data, context, R.layout.item_inventory_choose_warehouse);
    }

    @Override
    public ViewHolder getHolder(View v, int position) {
        return new ViewHolder(v);
    }

    @Override
    public void getItemView(ViewHolder holder, WarehouseItem item) {
        // The tick only mirrors the item's checked flag; the activity's click handler decides
        // which item is checked.
        if (item.isChecked()){
            holder.subImage.setVisibility(View.VISIBLE);
        }else {
            holder.subImage.setVisibility(View.INVISIBLE);
        }
        // Text and colour both follow the same isInventory flag. A warehouse whose count is
        // cancelled therefore changes both on the next notifyDataSetChanged.
        holder.subTitle.setText(item.getWarehouse().isInventory() ? item.getName() + "(正在盘点)" : item.getName());
        holder.subTitle.setTextColor(ContextCompat.getColor(mContext, item.getWarehouse().isInventory() ? R.color.black99 : R.color.black33));
    }
}
