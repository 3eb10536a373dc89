/*
 * Hosts the address list screen. It takes the session's temporary address list, shows it through
 * SupplierAddressAdapter, and keeps it in step with add, delete and refresh events from the event
 * bus. Province data is fetched if the session lacks it, so the adapter can build full address
 * lines. After each add or delete it makes sure some address is still marked default before
 * redrawing.
 */
package com.solriro.zennelia.module.client.supplier;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.customer.SupplierSession;
import com.solriro.zennelia.domain.bean.Province;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.module.base.BaseFragment;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.recyclerView.DividerItemDecoration;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;

@SuppressLint("ValidFragment")
public class SupplierAddressFragment extends BaseFragment {
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    private SupplierSession session;
    private final List<ClientAddress> list;
    private SupplierAddressAdapter adapter;
    /**
     * True when the temporary list was empty at construction; only then does a delete also prune
     * the session's address list.
     */
    private boolean isNoneAddress;

    public SupplierAddressFragment() {
        this.session = SupplierSession.getInstance();
        // This same list instance is handed to the adapter, so adding or removing here changes
        // what the adapter shows.
        this.list = session.getTempAddress();
        isNoneAddress = list.size() == 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_address;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiveEvent();
        // Provinces are loaded only when the session has none yet; the result is stored in the
        // session for every address row to use.
        if (session.getProvinces() == null) {
            initAddressInfo();
        }

    }

    private void initAddressInfo() {
        Disposable disposable = session.provinces()
                .compose(RxUtils.applySchedulers())
                .subscribe(new Consumer<List<Province>>() {
                    @Override
                    public void accept(@NonNull List<Province> provinces) throws Exception {
                        session.setProvinces(provinces);
                        // The response can arrive before onActivityCreated creates the adapter; in
                        // that case the refresh is skipped.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
        getDisposables().add(disposable);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new SupplierAddressAdapter(getContext(), session, list);
        rvAddress.setAdapter(adapter);
        rvAddress.addItemDecoration(new DividerItemDecoration(LinearLayoutManager.VERTICAL, 1, ContextCompat.getColor(mContext, R.color.colorCellLine)));
        rvAddress.setLayoutManager(new LinearLayoutManager(getContext()));

        // A row tap switches the session to edit mode, opens the address activity, then posts the
        // chosen address with postSticky under the modify code.
        adapter.setListener(new SupplierAddressAdapter.AddressItemClickListener() {
            @Override
            public void itemClick(ClientAddress address) {
                session.setAddressStatues(SupplierSession.EDIT_ADDRESS_STATUS);
                startActivity(new Intent(mContext, SupplierAddressActivity.class));
                RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_CUSTOMER_MODIFY_ADDRESS, address));
            }
        });
    }

    /**
     * Codes other than these three address events are handled only by the base class.
     */
    @Override
    protected void onReceiveEvent(int eventCode, BaseEvent event) {
        super.onReceiveEvent(eventCode, event);
        if (eventCode == Event.EVENT_CUSTOMER_ADDRESS) {
            addAddress(event);
        } else if (eventCode == Event.EVENT_DELETE_ADDRESS) {
            deleteAddress(event);
        } else if (eventCode == Event.EVENT_REFRESH_ADDRESS) {
            adapter.notifyDataSetChanged();
        }

    }

    private void addAddress(BaseEvent event) {
        ClientAddress address = (ClientAddress) event.getData();
        // A new address goes into both the session's address list and the displayed list.
        session.getAddresses().add(address);
        list.add(address);
        checkHasOnlyOneDefault();
        adapter.notifyDataSetChanged();
    }

    private void deleteAddress(BaseEvent event) {
        ClientAddress address = (ClientAddress) event.getData();
        if (address != null) {
            delete(address, list);
        }
        checkHasOnlyOneDefault();
        adapter.notifyDataSetChanged();
        if (isNoneAddress) {
            delete(address, session.getAddresses());
        }

    }

    /**
     * Removes every entry whose unique tag matches, not only the first, and flags each removed one
     * as deleted. Removing through the iterator avoids a ConcurrentModificationException during
     * the loop.
     */
    private void delete(ClientAddress address, List<ClientAddress> list) {
        Iterator<ClientAddress> iterator = list.iterator();
        while (iterator.hasNext()) {
            ClientAddress next = iterator.next();
            if (next.getUniqueTag() == address.getUniqueTag()) {
                next.setDelete(true);
                iterator.remove();
            }
        }
    }

    /**
     * Keeps at least one default after an add or delete: if none is flagged and the list is
     * non-empty, the first entry becomes default. Deleting the default of three addresses makes
     * the new first one default. Extra defaults are left as they are.
     */
    private void checkHasOnlyOneDefault() {
        boolean isDefault = false;
        if (list != null) {
            for (ClientAddress address : list) {
                if (address.isDefault()) {
                    isDefault = true;
                    break;
                }
            }
        }


        if (!isDefault && list != null && list.size() > 0) {
            list.get(0).set_default(SupplierAddressAdapter.DEFAULT);
        }
    }
}
