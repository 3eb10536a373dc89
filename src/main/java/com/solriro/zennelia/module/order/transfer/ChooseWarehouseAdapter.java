/*
 * List adapter for the warehouse pickers: each WarehouseItem row shows its name and a check image
 * that is visible only while the item is checked. MBaseAdapter is given the row layout, while this
 * class supplies the holder and fills a row from an item. The activities flip isChecked on items
 * and call notifyDataSetChanged to redraw.
 */
package com.solriro.zennelia.module.order.transfer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.module.base.BaseViewHolder;
import com.solriro.zennelia.module.base.MBaseAdapter;
import com.solriro.zennelia.module.order.inventory.WarehouseItem;

import java.util.List;

public class ChooseWarehouseAdapter extends MBaseAdapter<WarehouseItem, ChooseWarehouseAdapter.ViewHolder> {

    public ChooseWarehouseAdapter(List<WarehouseItem> data, Context context) {
        super(data, context, R.layout.item_inventory_choose_warehouse);
    }

    @Override
    public ViewHolder getHolder(View view, int layoutRes) {
        return new ViewHolder(view);
    }

    @Override
    public void getItemView(ViewHolder holder, WarehouseItem item) {
        // Both branches set visibility because holders are reused; setting only one would let a
        // reused row keep the check image of another item.
        if (item.isChecked()) {
            holder.subImage.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the image's space, so the row layout does not shift
            // when a row is checked.
            holder.subImage.setVisibility(View.INVISIBLE);
        }
        holder.subTitle.setText(item.getName());
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.sub_image)
        ImageView subImage;
        @BindView(R.id.sub_title)
        TextView subTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
