/*
 * Lets the user pick one shipping address of a customer. The customer id and the preselected
 * address id come from the intent. The screen loads the customer's detail, adds its addresses to
 * the list the adapter shows and checks the matching one. Row taps toggle the checked address, and
 * when the activity is destroyed the current choice, or null, is posted on the RxBus as a
 * consignee-info event.
 */
package com.solriro.zennelia.module.shopcart.other.shipping;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.domain.model.part1.client.Customer;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.DrawableTextView;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ShippingAddressActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;

    private DrawableTextView createConsignee;
    /**
     * Shared with the adapter: rows appear by adding to this list and calling
     * notifyDataSetChanged, not by replacing the list.
     */
    private List<ClientAddress> addressList = new ArrayList<>();
    private ShippingAdapter adapter;
    private long customerId;
    private long addressId;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // A missing customer id reads as -1 and closes the screen before any view or request is
        // set up.
        customerId = getIntent().getLongExtra("CUSTOMER_ID", -1);
        // A missing address id reads as -1, which then checks no address unless one really has
        // that id.
        addressId = getIntent().getLongExtra("CLIENT_ADDRESS_ID", -1);

        if (customerId == -1) {
            finish();
            return;
        }
        // initView must come first, because the response handler in initData uses the adapter it
        // creates.
        initView();
        initData();
    }

    private void initData() {
        OnProgressRequestCallback<BaseResponse<Tuple2<Customer, List<ClientAddress>>>> o = new OnProgressRequestCallback<BaseResponse<Tuple2<Customer, List<ClientAddress>>>>(this, false) {
            @Override
            public void onResponse(BaseResponse<Tuple2<Customer, List<ClientAddress>>> response) {
                // _2 of the result tuple holds the addresses, and the Customer in _1 is not used
                // here.
                addressList.addAll(response.getResult()._2);
                // Stops at the first id match; for example, ids 5, 7, 7 with addressId 7 check the
                // second entry.
                for (ClientAddress item : addressList) {
                    if (item.getId() == addressId) {
                        adapter.setChecked(item);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        };

        getCustomerDetail(customerId)
                .compose(RxUtils.applySchedulers())
                .subscribe(o);
    }

    private void initView() {
        adapter = new ShippingAdapter(
                addressList,
                this,
                R.layout.item_consignee_info);

        View headView = View.inflate(this, R.layout.item_shipping_header, null);
        createConsignee = (DrawableTextView) headView.findViewById(R.id.create_consignee);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_primary_add);
        // Uses the drawable's intrinsic width and height so the icon keeps its own size.
        createConsignee.setDrawable(0, drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RxView.clicks(headView)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                    }
                });

        listView.setHeaderDividersEnabled(true);
        // The header is added as not selectable, so it raises no item click. Because of it, list
        // positions are shifted by one.
        listView.addHeaderView(headView, null, false);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shipping_address;
    }

    public Observable<BaseResponse<Tuple2<Customer, List<ClientAddress>>>> getCustomerDetail(long customerId) {
        return AppServiceManager.getCustomerService().customerDetailOfId(customerId);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // parent.getAdapter() wraps this adapter together with the header, so getItem maps the
        // shifted position to the right address; for example, position 1 is the first address.
        // Tapping the checked address unchecks it, and any other address becomes the checked one.
        if (parent.getAdapter().getItem(position).equals(adapter.getChecked())) {
            adapter.setChecked(null);
        } else {
            adapter.setChecked((ClientAddress) parent.getAdapter().getItem(position));
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Posts on every destroy; the event carries the checked address, or null when none is checked.
     */
    @Override
    protected void onDestroy() {
        // adapter is not created when the activity finishes early without a customer id
        RxBus.getInstance().post(new BaseEvent(Event.EVENT_SHOPCART_ACTION_CONSIGNEE_INFO, adapter == null ? null : adapter.getChecked()));
        super.onDestroy();
    }
}
