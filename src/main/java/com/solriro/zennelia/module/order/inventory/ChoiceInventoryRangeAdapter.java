/*
 * Adapts a list of RangeItem entries to rows of item_inventory_choose_range, each showing a name
 * and a tick image. The base adapter is given the data and layout, takes holders from getHolder
 * and fills them through getItemView for each item.
 */
package com.solriro.zennelia.module.order.inventory;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.module.base.BaseViewHolder;
import com.solriro.zennelia.module.base.MBaseAdapter;

import java.util.List;

public class ChoiceInventoryRangeAdapter extends MBaseAdapter<RangeItem, ChoiceInventoryRangeAdapter.ViewHolder> {

    public ChoiceInventoryRangeAdapter(List<RangeItem> data, Context context) {
        super(data, context, R.layout.item_inventory_choose_range);
    }

    @Override
    public ViewHolder getHolder(View v, int position) {
        return new ViewHolder(v);
    }

    @Override
    public void getItemView(ViewHolder holder, RangeItem item) {
        // INVISIBLE rather than GONE keeps the image's space, so titles stay aligned whether or
        // not the row is checked.
        if (item.isChecked()){
            holder.subImage.setVisibility(View.VISIBLE);
        }else {
            holder.subImage.setVisibility(View.INVISIBLE);
        }
        holder.subTitle.setText(item.getName());
    }

    /**
     * Its fields are set by ChoiceInventoryRangeAdapter$ViewHolder_ViewBinding, which looks up the
     * same ids.
     */
    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.sub_image)
        ImageView subImage;
        @BindView(R.id.sub_title)
        TextView subTitle;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
