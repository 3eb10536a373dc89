package com.solriro.zennelia.module.order.inventory;

import android.content.Context;
import android.view.View;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.inventory.ChildProductGroupItem;
import com.solriro.zennelia.module.base.MBaseAdapter;

import java.util.List;

/**
 * Read-only grid of the child groups chosen for a stock-take, shown on the confirmation screen.
 * Every child here was checked on the choice screen, so each row keeps the checked icon.
 */
public class EnsureInventoryChildAdapter extends MBaseAdapter<ChildProductGroupItem, ViewHolder> {
    public EnsureInventoryChildAdapter(List<ChildProductGroupItem> list, Context context) {
        super(list, context, R.layout.item_inventory_child_product_category);
    }

    @Override
    public ViewHolder getHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void getItemView(ViewHolder holder, ChildProductGroupItem item) {
        holder.subImage.setImageResource(R.mipmap.list_icon_choose_sel);
        holder.subTitle.setText(item.getName());
    }
}
