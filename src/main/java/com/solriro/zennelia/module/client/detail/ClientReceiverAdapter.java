/*
 * Shows each ClientAddress of a list as a card built from item_customer_address_card. MBaseAdapter
 * gets a ViewHolder for a view through getHolder and fills it through getItemView. getItemView
 * turns the receiver name, phone and address text into label/value rows for an OrderBasicView, and
 * shows the default tag only when the address is marked "1". notifyDataSetChanged(List) swaps the
 * backing list and then redraws.
 */
package com.solriro.zennelia.module.client.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.module.base.BaseViewHolder;
import com.solriro.zennelia.module.base.MBaseAdapter;
import com.solriro.zennelia.ui.widget.logic.order.OrderBasicConfig;
import com.solriro.zennelia.ui.widget.logic.order.OrderBasicView;

import java.util.ArrayList;
import java.util.List;

public class ClientReceiverAdapter extends MBaseAdapter<ClientAddress, ClientReceiverAdapter.ViewHolder> {


    public ClientReceiverAdapter(List<ClientAddress> list, Context context) {
        super(list, context, R.layout.item_customer_address_card);
    }

    /**
     * Assigns the caller's list object itself as the adapter's data and copies nothing, so later
     * changes the caller makes to that list appear on the next redraw.
     */
    public void notifyDataSetChanged(List<ClientAddress> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder getHolder(View view, int type) {
        return new ViewHolder(view);
    }

    @Override
    public void getItemView(ViewHolder holder, ClientAddress data) {
        // Rows are added only for non-empty fields, always in the order receiver, phone, address.
        // For example, an address with only a phone yields a single row.
        List<OrderBasicConfig> addressConfig = new ArrayList<>();
        if (!TextUtils.isEmpty(data.getName())) {
            addressConfig.add(new OrderBasicConfig("收货人", data.getName()));
        }
        if (!TextUtils.isEmpty(data.getPhone())) {
            addressConfig.add(new OrderBasicConfig("手机号", data.getPhone()));
        }
        if (!TextUtils.isEmpty(data.getAddressDesc())) {
            addressConfig.add(new OrderBasicConfig("收货地址", data.getAddressDesc()));
        }
        // Lays out the rows vertically with titles on the left and contents on the right. The 15dp
        // side padding is converted to pixels for the current screen density.
        holder.address.setOrientation(LinearLayout.VERTICAL);
        holder.address.setTitleGravity(Gravity.LEFT);
        holder.address.setContentGravity(Gravity.RIGHT);
        holder.address.setOrderBasicConfig(addressConfig);
        holder.address.setPadding(DensityUtil.dip2px(mContext, 15.0F), 0, DensityUtil.dip2px(mContext, 15.0F), 0);


        // get_default() must not be null here, or equals throws. Any value other than "1" hides
        // the tag, and GONE also removes the space it takes.
        if (data.get_default().equals("1")) {
            holder.defaultAddress.setVisibility(View.VISIBLE);
        } else {
            holder.defaultAddress.setVisibility(View.GONE);
        }


    }

    /**
     * Holds the address block and the default tag. ButterKnife.bind fills both fields from the
     * item view through the generated binding class.
     */
    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.order_basic_address)
        OrderBasicView address;
        @BindView(R.id.default_address)
        TextView defaultAddress;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
