/*
 * Lists parent product groups, each row showing the group name and a grid of its child groups. The
 * base adapter supplies holders through getHolder and fills them through getItemView. Each fill
 * builds a new EnsureInventoryChildAdapter over the item's child groups for the row's grid.
 */
package com.solriro.zennelia.module.order.inventory;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.inventory.ParentProductGroupItem;
import com.solriro.zennelia.module.base.BaseViewHolder;
import com.solriro.zennelia.module.base.MBaseAdapter;
import com.solriro.zennelia.ui.widget.base.WithoutScrollGridView;

import java.util.List;

public class EnsureInventoryAdapter extends MBaseAdapter<ParentProductGroupItem, EnsureInventoryAdapter.ViewHolder> {
    public EnsureInventoryAdapter(List<ParentProductGroupItem> data, Context context) {
        super(data, context, R.layout.item_ensure_inventory);
    }

    @Override
    public ViewHolder getHolder(View v, int position) {
        return new ViewHolder(v);
    }

    @Override
    public void getItemView(ViewHolder holder, ParentProductGroupItem item) {
        holder.title.setText(item.getName());
        // A new child adapter is set on every fill, so a reused row's grid shows the current
        // group's children and not those of the group it showed before.
        holder.gridView.setAdapter(new EnsureInventoryChildAdapter(item.getChildGroups(), mContext));
    }

    /**
     * Being static, holders keep no reference to the adapter. Fields are set by
     * EnsureInventoryAdapter$ViewHolder_ViewBinding using the same ids.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.gridView)
        WithoutScrollGridView gridView;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
