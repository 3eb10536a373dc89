/*
 * Adapter for customer search results built on the search-item layout. getHolder wraps each row
 * view in a ViewHolder, and getItemView fills it with the customer's name and phone. The adapter
 * also holds a search key that callers set and read through its accessors.
 */
package com.solriro.zennelia.module.client.search;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.SpanUtils;
import com.solriro.zennelia.domain.model.part1.client.Customer;
import com.solriro.zennelia.module.base.BaseViewHolder;
import com.solriro.zennelia.module.base.MBaseAdapter;

import java.util.List;

public class CustomerSearchAdapter extends MBaseAdapter<Customer, CustomerSearchAdapter.ViewHolder> {
    private String searchKey;

    public CustomerSearchAdapter(List<Customer> list, Context context) {
        super(list, context, R.layout.item_customer_search);
    }

    @Override
    public ViewHolder getHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void getItemView(ViewHolder holder, Customer bean) {
        holder.itemTitle.setText(bean.getName());
        holder.itemPhone.setText(bean.getPhoneNumber());
        // The layout's arrears and address fields are always hidden, so every row shows just name
        // and phone.
        holder.itemArrears.setVisibility(View.GONE);
        holder.itemAddress.setVisibility(View.GONE);
    }


    public String getSearchKey() {
        return searchKey;
    }

    /**
     * Stores the key as given; nothing is redrawn here, so visible rows change only when the
     * adapter is next refreshed.
     */
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    private void setItemText(boolean isTitle, TextView textView, String str) {
        if (isTitle) {
            if (!TextUtils.isEmpty(str)) {
                if (!TextUtils.isEmpty(searchKey) && str.contains(searchKey)) {
                    int color = ContextCompat.getColor(mContext, R.color.black33);
                    int keyColor = ContextCompat.getColor(mContext, R.color.primary_normal);
                    textView.setText(SpanUtils.setForeground(str, searchKey, color, keyColor));
                } else {
                    textView.setText(str);
                }
            } else {
                textView.setText("");
            }
        } else {
            if (!TextUtils.isEmpty(str)) {
                if (!TextUtils.isEmpty(searchKey) && str.contains(searchKey)) {
                    int color = ContextCompat.getColor(mContext, R.color.black33);
                    int keyColor = ContextCompat.getColor(mContext, R.color.primary_normal);
                    textView.setText(SpanUtils.setForeground(str, searchKey, color, keyColor));
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Holds the row's five views bound by id, including arrears and address, which this adapter
     * keeps hidden.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_phone)
        TextView itemPhone;
        @BindView(R.id.item_content)
        View itemLayout;
        @BindView(R.id.item_arrears)
        TextView itemArrears;
        @BindView(R.id.item_address)
        TextView itemAddress;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
