/*
 * Binds each child product group to a row showing a checked or unchecked icon and its name. It
 * only reads the item's checked flag; the parent adapter changes that flag and calls
 * notifyDataSetChanged to redraw.
 */
package com.solriro.zennelia.module.order.inventory;

import android.content.Context;
import android.view.View;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.inventory.ChildProductGroupItem;
import com.solriro.zennelia.module.base.MBaseAdapter;

import java.util.List;

public class ChoiceInventoryCommodityChildAdapter extends MBaseAdapter<ChildProductGroupItem, ViewHolder> {
    public ChoiceInventoryCommodityChildAdapter(List<ChildProductGroupItem> list, Context context) {
        super(list, context, R.layout.item_inventory_child_product_category);
    }

    @Override
    public ViewHolder getHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void getItemView(ViewHolder holder, ChildProductGroupItem item) {
        // Both branches set the image, so a recycled row never keeps the icon of the item it
        // showed before.
        if(item.isChecked()){
            holder.subImage.setImageResource(R.mipmap.list_icon_choose_sel);
        } else {
            holder.subImage.setImageResource(R.mipmap.list_icon_choose_nosel);
        }
        holder.subTitle.setText(item.getName());
    }
}
