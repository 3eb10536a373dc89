/*
 * Adapts a list of CommonWrap<Address> to rows in an address list and answers which address is
 * checked. The base adapter calls getHolder to wrap a row view and getItemView to fill it. Each
 * row shows the name, phone and a joined address line, plus a mark only on checked entries. The
 * list can be swapped with setList; callers then notify the adapter.
 */
package com.solriro.zennelia.module.order.shipping;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.CommonWrap;
import com.solriro.zennelia.domain.bean.Address;
import com.solriro.zennelia.module.base.BaseViewHolder;
import com.solriro.zennelia.module.base.MBaseAdapter;

import java.util.List;

public class AddressAdapter extends MBaseAdapter<CommonWrap<Address>, AddressAdapter.ViewHolder> {

  public AddressAdapter(List<CommonWrap<Address>> list, Context context) {
    // Every row uses one layout, whose ids must match the ViewHolder bindings.
    super(list, context, R.layout.item_customer_address2);
  }

  @Override public ViewHolder getHolder(View view, int position) {
    return new ViewHolder(view);
  }

  @Override public void getItemView(ViewHolder holder, CommonWrap<Address> item) {
    Address address = item.getData();
    holder.consigneeName.setText(address.getName());
    holder.consigneePhone.setText(address.getPhone());
    StringBuilder builder = new StringBuilder();
    // Empty parts are skipped, so province "P", no city and address "D" show as "PD".
    if (!TextUtils.isEmpty(address.getProvince())) {
      builder.append(address.getProvince());
    }
    if (!TextUtils.isEmpty(address.getCity())) {
      builder.append(address.getCity());
    }
    if (!TextUtils.isEmpty(address.getAddress())) {
      builder.append(address.getAddress());
    }
    holder.consigneeAddress.setText(builder.toString());
    // INVISIBLE keeps the mark's space in the row, so checked and unchecked rows line up the same.
    if (item.isChecked()) {
      holder.ivRightIcon.setVisibility(View.VISIBLE);
    } else {
      holder.ivRightIcon.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Only swaps the list reference; the caller has to call notifyDataSetChanged for the rows to
   * redraw.
   */
  public void setList(List<CommonWrap<Address>> addresses) {
      this.list = addresses;
  }

  /**
   * @return 获取选中的item( 地址)
   */
  public Address getChecked() {
    if (list != null) {
      for (CommonWrap<Address> wrap : list) {
        if (wrap.isChecked()) {
          return wrap.getData();
        }
      }
    }
    return null;
  }

  static class ViewHolder extends BaseViewHolder {
    @BindView(R.id.consignee_name) TextView consigneeName;
    @BindView(R.id.consignee_phone) TextView consigneePhone;
    @BindView(R.id.consignee_address) TextView consigneeAddress;
    @BindView(R.id.iv_right_icon) ImageView ivRightIcon;
    @BindView(R.id.rl_address) RelativeLayout rlAddress;

    ViewHolder(View view) {
      super(view);
    }
  }
}
