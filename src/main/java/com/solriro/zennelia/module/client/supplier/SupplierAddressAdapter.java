/*
 * Shows a list of client addresses, with an optional header row that starts the screen for
 * creating one. The header appears when the config allows creating addresses or when the list is
 * empty. Whenever it shows, every address row moves down one position, so getItemCount,
 * getItemViewType and onBindViewHolder all apply the same rule. Address rows show name, phone and
 * a province-city-street line resolved through the session, and let the user choose a single
 * default. Row taps go to the registered listener.
 */
package com.solriro.zennelia.module.client.supplier;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.customer.SupplierSession;
import com.solriro.zennelia.domain.bean.City;
import com.solriro.zennelia.domain.bean.Province;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.domainImpl.service.UiConfigHelper;
import com.solriro.zennelia.ui.widget.base.DrawableTextView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SupplierAddressAdapter extends RecyclerView.Adapter {

    private static final int HEADER = 0;
    private static final int ITEM = 1;
    /**
     * Values of the per-address default flag, compared in radioButton and written by
     * defaultAddressStatus.
     */
    public static final String DEFAULT = "1";
    public static final String UN_DEFAULT = "0";
    /**
     * Kept by reference: changes the caller makes to this list show up after a notify call.
     */
    private List<ClientAddress> list;
    private SupplierSession session;
    private LayoutInflater inflater;
    private Context context;
    private AddressItemClickListener listener;
    /**
     * Read once in the constructor; it decides whether the header row and the default-address
     * toggle are shown.
     */
    private boolean addressCreateEnable;

    public SupplierAddressAdapter(Context context, SupplierSession session, List<ClientAddress> addresses) {
        addressCreateEnable = UiConfigHelper.getAddressCreateEnable();
        this.session = session;
        this.list = addresses;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(AddressItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == HEADER) {
            View view = inflater.inflate(R.layout.item_shipping_header1, parent, false);
            viewHolder = new HeaderViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_customer_address, parent, false);
            viewHolder = new ItemViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // In this branch there is no header, so adapter position equals list index. Otherwise
        // position 0 is the header and position p maps to index p - 1: with three addresses and
        // creation enabled, position 2 shows list.get(1).
        if (!addressCreateEnable && !list.isEmpty()) {
            handleItemView((ItemViewHolder) holder, position);
        } else {
            if (position == 0) {
                handleHeaderView((HeaderViewHolder) holder);
            } else {
                handleItemView((ItemViewHolder) holder, position - 1);
            }
        }
    }

    private void handleItemView(@NonNull final ItemViewHolder holder, int position) {
        final ClientAddress address = list.get(position);
        holder.consigneeName.setText(address.getName());
        holder.consigneePhone.setText(address.getPhone());
        Province province = session.provinceById(address.getProvinceId());
        // A province or city that is not found is left out of the text. The parts are appended
        // with no separator between them.
        City city = session.cityById(province, address.getCityId());
        StringBuilder builder = new StringBuilder();
        if (province != null) {
            builder.append(province.getName());
        }
        if (city != null) {
            builder.append(city.getName());
        }
        builder.append(address.getAddress());
        holder.consigneeAddress.setText(builder.toString());
        radioButton(holder, address);
        // throttleFirst keeps the first click and drops further ones for 300 ms, so a double tap
        // reports the address only once. The listener is read at click time, so it may be set
        // after binding.
        RxView.clicks(holder.rlAddress)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        if (listener != null) {
                            listener.itemClick(address);
                        }
                    }
                });

        // The toggle is hidden when creation is disabled, so its click handler only runs in the
        // mode where the header row exists.
        if (addressCreateEnable) {
            holder.llDefaultAddress.setVisibility(View.VISIBLE);
        } else {
            holder.llDefaultAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the radio button from the stored flag, then makes a tap on the toggle row choose this
     * address as the default.
     */
    private void radioButton(@NonNull final ItemViewHolder holder, final ClientAddress address) {
        if (address.get_default().equals(DEFAULT)) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }
        RxView.clicks(holder.llDefaultAddress)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // Header plus a single address: that address stays the default
                        if (getItemCount() == 2) {
                            return;
                        }
                        // Only an address that is not yet the default changes the flags. The
                        // refresh after this block runs either way, so rows rebind from the flags.
                        if (!holder.radioButton.isChecked()) {
                            defaultAddressStatus(address);
                            notifyDataSetChanged();
                        }
                        notifyDataSetChanged();
                    }
                });
    }

    /**
     * Clears every flag in the list, then sets this one. If the address belongs to the list,
     * exactly one entry is marked afterwards.
     */
    public void defaultAddressStatus(ClientAddress address) {
        unDefaultAddress();
        address.set_default(DEFAULT);
    }

    public void unDefaultAddress() {
        for (ClientAddress address : list) {
            address.set_default(UN_DEFAULT);
        }
    }

    /**
     * On click, puts the session into create mode and starts SupplierAddressActivity.
     */
    private void handleHeaderView(HeaderViewHolder holder) {
        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_primary_add);
        holder.createConsignee.setDrawable(0, drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RxView.clicks(holder.itemView)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
                        session.setAddressStatues(SupplierSession.CREATE_ADDRESS_STATUS);
                        context.startActivity(new Intent(context, SupplierAddressActivity.class));
                    }
                });

        // With creation disabled, the header still shows for an empty list, so the create row
        // stays reachable.
        if (addressCreateEnable || list.isEmpty()) {
            holder.llHeader.setVisibility(View.VISIBLE);
        } else {
            holder.llHeader.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // An empty or absent list still yields one row, the header. Three addresses give 4 rows
        // when creation is enabled and 3 when it is disabled.
        if (list == null || list.isEmpty()) {
            return 1;
        } else {
            return addressCreateEnable ? list.size() + 1 : list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Must match getItemCount and onBindViewHolder, which cast holders by the same header
        // rule.
        if (addressCreateEnable || list.isEmpty()) {
            return position == 0 ? HEADER : ITEM;
        } else {
            return ITEM;
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.create_consignee)
        DrawableTextView createConsignee;
        @BindView(R.id.ll_header)
        LinearLayout llHeader;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.consignee_name)
        TextView consigneeName;
        @BindView(R.id.consignee_phone)
        TextView consigneePhone;
        @BindView(R.id.consignee_address)
        TextView consigneeAddress;
        @BindView(R.id.iv_right_icon)
        ImageView ivRightIcon;
        @BindView(R.id.radio_button)
        RadioButton radioButton;
        @BindView(R.id.ll_default_address)
        LinearLayout llDefaultAddress;
        @BindView(R.id.rl_address)
        RelativeLayout rlAddress;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface AddressItemClickListener {
        void itemClick(ClientAddress address);
    }
}
