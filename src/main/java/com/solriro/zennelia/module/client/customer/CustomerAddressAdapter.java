/*
 * Shows a customer's addresses in a RecyclerView, with an optional leading header row that opens
 * the address screen in create mode. The header exists when address creation is enabled or the
 * list is empty. getItemCount, getItemViewType and onBindViewHolder share this rule, and positions
 * shift by one when the header is present. Item rows build their address text from the session's
 * province and city lookups, report row taps to the listener, and let the user pick the default
 * address by rewriting the shared list's flags and redrawing.
 */
package com.solriro.zennelia.module.client.customer;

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
import com.solriro.zennelia.application.session.customer.CustomerSession;
import com.solriro.zennelia.domain.bean.City;
import com.solriro.zennelia.domain.bean.Province;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.domainImpl.service.UiConfigHelper;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.DrawableTextView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CustomerAddressAdapter extends RecyclerView.Adapter {
    private static final int HEADER = 0;
    private static final int ITEM = 1;
    /**
     * Values of a ClientAddress's default flag. radioButton checks the row only when the flag
     * equals DEFAULT.
     */
    public static final String DEFAULT = "1";
    public static final String UN_DEFAULT = "0";
    private CustomerSession session;
    private LayoutInflater inflater;
    private List<ClientAddress> list;
    private Context context;
    /**
     * Read once when the adapter is built, so a later change to the config does not affect an
     * existing adapter.
     */
    private boolean addressCreateEnable = UiConfigHelper.getAddressCreateEnable();

    public CustomerAddressAdapter(Context context, CustomerSession session,
                                  List<ClientAddress> list) {
        this.session = session;
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Optional. Row taps are dropped while it is null.
     */
    private AddressItemClickListener listener;

    public interface AddressItemClickListener {
        void itemClick(ClientAddress address);
    }

    public void setListener(AddressItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER) {
            View view = inflater.inflate(R.layout.item_shipping_header1, parent,
                    false);
            return new HeaderViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_customer_address, parent,
                    false);
            return new ItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With the header present, position 0 is the header and item positions shift down by one:
        // position 3 shows list index 2. Without the header, position maps straight to the list
        // index.
        if (addressCreateEnable || list.isEmpty()) {
            if (position == 0) {
                handleHeaderView((HeaderViewHolder) holder);
            } else {
                handleItemView((ItemViewHolder) holder, position - 1);
            }
        } else {
            handleItemView((ItemViewHolder) holder, position);
        }

    }

    private void handleItemView(final ItemViewHolder holder, int position) {
        final ClientAddress address = list.get(position);
        holder.consigneeName.setText(address.getName());
        holder.consigneePhone.setText(address.getPhone());
        Province province = session.provinceById(address.getProvinceId());
        City city = session.cityById(province, address.getCityId());
        // Province and city names are left out when their lookup returns null. The parts are
        // joined with no separator, so only the street line shows when both lookups return null.
        StringBuilder builder = new StringBuilder();
        if (province != null) {
            builder.append(province.getName());
        }
        if (city != null) {
            builder.append(city.getName());
        }
        builder.append(address.getAddress());
        holder.consigneeAddress.setText(builder.toString());
        //设置默认收货地址
        radioButton(holder, address);
        // The lambda captures this bind's address, so a tap reports the address the row was last
        // bound with.
        RxUtils.clicks(holder.rlAddress).subscribe(o -> {
            //回调显示
            if (listener != null){
                listener.itemClick(address);
            }
        });

        // The default-address toggle appears only when address creation is enabled.
        if (addressCreateEnable){
            holder.llDefaultAddress.setVisibility(View.VISIBLE);
        } else {
            holder.llDefaultAddress.setVisibility(View.GONE);
        }

    }

    /**
     * Syncs the radio button with the address's flag, then listens for taps on the default-address
     * area. throttleFirst(300 ms) passes the first tap and drops any further taps within the next
     * 300 ms.
     */
    private void radioButton(final ItemViewHolder holder, final ClientAddress address) {
        if (address.get_default().equals(DEFAULT)) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }
        //设置默认地址
        RxView.clicks(holder.llDefaultAddress).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                //当只要一条地址的时候，不能点击
                if (getItemCount()==2)
                    return;
                // Only an unchecked row changes anything. Tapping the current default does
                // nothing.
                if (!holder.radioButton.isChecked()) {
                    //把其他地址设置为非默认的，当前地址设置为默认地址
                    defaultAddressStatus(address);
                    //重新布局显示所有地址列表
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Clears every flag in the list first, so that only the passed address ends up default. If
     * that address is not an element of the list, no listed address remains default.
     */
    public void defaultAddressStatus(ClientAddress address) {
        unDefaultAddress();
        address.set_default(DEFAULT);
    }

    /**
     * Edits the shared ClientAddress objects in place. The fragment's list is the same list, so it
     * sees the change without any copying back.
     */
    public void unDefaultAddress() {
        for (ClientAddress c : list) {
            c.set_default(UN_DEFAULT);
        }
    }

    private void handleHeaderView(HeaderViewHolder holder) {
        // The add icon is set on the create label at its intrinsic width and height.
        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_primary_add);
        holder.createConsignee.setDrawable(0, drawable, drawable.getIntrinsicWidth(), drawable
                .getIntrinsicHeight());
        // The session is switched to create status before CustomerAddressActivity is started.
        RxUtils.clicks(holder.itemView).subscribe(o -> {
            //新增地址
            session.setAddressStatues(CustomerSession.CREATE_ADDRESS_STATUS);
            context.startActivity(new Intent(context, CustomerAddressActivity.class));
        });

        // Uses the same condition that decides whether a header row exists at all.
        if (addressCreateEnable || list.isEmpty()){
            holder.llHeader.setVisibility(View.VISIBLE);
        } else {
            holder.llHeader.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null or empty list still yields one row, the header, so a first address can be added.
        // With creation enabled and 3 addresses the count is 4. With creation disabled it is 3.
        if (list == null || list.isEmpty()) {
            return 1;
        } else {
            if (addressCreateEnable){
                return list.size() + 1;
            } else {
                return list.size();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Must match onBindViewHolder's rule, because that method casts the holder to
        // HeaderViewHolder or ItemViewHolder by position alone.
        if (addressCreateEnable || list.isEmpty()){
            if (position == 0) {
                return HEADER;
            } else {
                return ITEM;
            }
        } else {
            return ITEM;
        }

    }

    /**
     * Its fields are filled by ButterKnife.bind from the ids in item_customer_address and are read
     * on every bind.
     */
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

    /**
     * Holds the header's add label and container. The container is hidden when the header
     * condition is false.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.create_consignee)
        DrawableTextView createConsignee;
        @BindView(R.id.ll_header)
        LinearLayout llHeader;


        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
