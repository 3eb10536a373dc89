/*
 * Lists a customer's addresses as rows of name, phone and address text, with a check icon only on
 * the address held as checked. The checked address is kept in the adapter and changed from outside
 * through setChecked. The list has to be refreshed after that for the icon to move.
 */
package com.solriro.zennelia.module.shopcart.other.shipping;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.module.base.BaseViewHolder;
import com.solriro.zennelia.module.base.MBaseAdapter;

import java.util.List;

public class ShippingAdapter extends MBaseAdapter<ClientAddress, ShippingAdapter.ViewHolder> {
    /**
     * May be null, which means no address is checked.
     */
    private ClientAddress checked;

    public ShippingAdapter(List<ClientAddress> list, Context context, int layoutId) {
        super(list, context, layoutId);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.consignee_name)
        TextView consigneeName;

        @BindView(R.id.consignee_phone)
        TextView consigneePhone;

        @BindView(R.id.consignee_address)
        TextView consigneeAddress;

        @BindView(R.id.iv_right_blue_icon)
        ImageView rightIcon;

        ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public ViewHolder getHolder(View view, int position) {
        return new ViewHolder(view);
    }

    @Override
    public void getItemView(ViewHolder holder, ClientAddress address) {
        // The match uses ClientAddress.equals, not identity; when checked is null, the equals
        // contract leaves every row unchecked.
        if (address.equals(checked)) {
            holder.rightIcon.setVisibility(View.VISIBLE);
        } else {
            // Visibility is set in both branches, so a row view bound again never keeps a stale
            // icon.
            holder.rightIcon.setVisibility(View.GONE);
        }
        holder.consigneeName.setText(address.getName());
        holder.consigneePhone.setText(address.getPhone());
        holder.consigneeAddress.setText(address.getAddressDesc());
    }

    public ClientAddress getChecked() {
        return checked;
    }

    public void setChecked(ClientAddress checked) {
        this.checked = checked;
    }
}
