/*
 * Adapter for client search results of any Client subtype, drawing each row from the search-item
 * layout with just the client's name and phone number. Row holders come from getHolder and are
 * filled by getItemView through the base adapter.
 */
package com.solriro.zennelia.module.client.search;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.domain.model.part1.client.Client;
import com.solriro.zennelia.module.base.BaseViewHolder;
import com.solriro.zennelia.module.base.MBaseAdapter;

import java.util.List;

public class ClientSearchAdapter<T extends Client> extends MBaseAdapter<T, ClientSearchAdapter.ViewHolder> {
    private String searchKey;

    public ClientSearchAdapter(List<T> list, Context context) {
        super(list, context, R.layout.item_customer_search);
    }

    @Override
    public ClientSearchAdapter.ViewHolder getHolder(View view, int viewType) {
        return new ClientSearchAdapter.ViewHolder(view);
    }

    @Override
    public void getItemView(ClientSearchAdapter.ViewHolder holder, T item) {
        // Only name and phone are set; the row's content view is bound but left as the layout
        // defines it.
        holder.itemTitle.setText(item.getName());
        holder.itemPhone.setText(item.getPhoneNumber());
    }

    static class ViewHolder extends BaseViewHolder{


        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_phone)
        TextView itemPhone;
        @BindView(R.id.item_content)
        View itemLayout;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
