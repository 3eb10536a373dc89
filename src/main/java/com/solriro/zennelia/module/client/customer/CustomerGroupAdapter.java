/*
 * Renders parent/child customer group pairs into item_customer_group rows. Each MutableTuple2
 * carries the parent group in _1, whose name fills groupName, and the child group in _2, whose
 * name fills child_name. getHolder wraps a row view in a ViewHolder, and getItemView then fills
 * that holder from one pair.
 */
package com.solriro.zennelia.module.client.customer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.tuple.MutableTuple2;
import com.solriro.zennelia.domain.model.part1.client.CustomerGroup;
import com.solriro.zennelia.module.base.BaseViewHolder;
import com.solriro.zennelia.module.base.MBaseAdapter;

import java.util.List;

public class CustomerGroupAdapter extends MBaseAdapter<MutableTuple2<CustomerGroup, CustomerGroup>, CustomerGroupAdapter.ViewHolder> {
    public CustomerGroupAdapter(List<MutableTuple2<CustomerGroup, CustomerGroup>> list, Context mContext) {
        super(list, mContext, R.layout.item_customer_group);
    }

    @Override
    public ViewHolder getHolder(View view, int position) {
        return new ViewHolder(view);
    }


    @Override
    public void getItemView(final ViewHolder holder, final MutableTuple2<CustomerGroup, CustomerGroup> tuple) {
        // Both tuple elements are dereferenced without checks, so each pair must hold two non-null
        // groups.
        holder.groupName.setText(tuple._1.getName());

        // An empty or null child name clears child_name's text.
        String child_name = tuple._2.getName();
        if (!(TextUtils.isEmpty(child_name))) {
            holder.child_name.setText(child_name);
        } else {
            holder.child_name.setText("");
        }
    }


    /**
     * Its two fields are filled by CustomerGroupAdapter$ViewHolder_ViewBinding; the constructor
     * itself only passes the view up.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.group_name)
        TextView groupName;
        @BindView(R.id.child_name)
        TextView child_name;


        ViewHolder(View view) {
            super(view);

        }
    }
}
