/*
 * Hosts the customer address list. It builds CustomerAddressAdapter over the session's temporary
 * address list and reacts to events that add, delete or refresh addresses. The adapter holds the
 * same list object, so each event edits that list in place and then calls notifyDataSetChanged.
 * When the session has no provinces, they are fetched here so rows can show province and city
 * names, and then the list redraws. Row taps switch the session to edit status, open the address
 * activity and post an event carrying the chosen address.
 */
package com.solriro.zennelia.module.client.customer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.customer.CustomerSession;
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
public class CustomerAddressFragment extends BaseFragment {
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;

    private CustomerAddressAdapter adapter;
    /**
     * Both session fields are read when the fragment is constructed. list is the session's
     * temporary address list itself, later shared with the adapter.
     */
    private CustomerSession session = CustomerSession.getInstance();
    private List<ClientAddress> list = session.getTempAddress();

    /**
     * Captured once at construction: true when the temporary list started empty. deleteAddress
     * uses it to decide whether the session's global list is edited too.
     */
    private boolean isNoneAddress = list.size() == 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiveEvent();
        //省市区信息为空时，在此页面加载
        if (session.getProvinces()==null)
            initAddressInfo();
    }

    private void initAddressInfo() {
        // The result is stored in the session, and the adapter is redrawn only if
        // onActivityCreated has already built it. Errors are only printed, so rows then show no
        // province or city names.
        Disposable disposable = session.provinces()
                .compose(RxUtils.applySchedulers())
                .subscribe(new Consumer<List<Province>>() {
                    @Override
                    public void accept(@NonNull List<Province> provinces)
                            throws Exception {
                        session.setProvinces(provinces);
                        if(adapter!=null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        // Tracked with the fragment's other disposables so the request can be disposed along with
        // them.
        getDisposables().add(disposable);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The same list object is passed in, so later edits made by addAddress and deleteAddress
        // are what the adapter draws.
        adapter = new CustomerAddressAdapter(getContext(), session, list);
        rvAddress.setAdapter(adapter);

        rvAddress.addItemDecoration(new DividerItemDecoration(LinearLayoutManager.VERTICAL, 1, ContextCompat
                .getColor(mContext, R.color.colorCellLine)));
        rvAddress.setLayoutManager(new LinearLayoutManager(getContext()));
        // Edit status is set before the activity starts. The address then travels in an
        // EVENT_CUSTOMER_MODIFY_ADDRESS event posted right after startActivity.
        adapter.setListener(new CustomerAddressAdapter.AddressItemClickListener() {
            @Override
            public void itemClick(ClientAddress clientAddress) {
                //编辑地址
                session.setAddressStatues(CustomerSession.EDIT_ADDRESS_STATUS);
                startActivity(new Intent(mContext, CustomerAddressActivity.class));
                RxBus.getInstance().postSticky(new BaseEvent<ClientAddress>(Event.EVENT_CUSTOMER_MODIFY_ADDRESS, clientAddress));
            }
        });
    }

    @Override
    protected void onReceiveEvent(int type, BaseEvent event) {
        super.onReceiveEvent(type, event);
        if (type == Event.EVENT_CUSTOMER_ADDRESS) {
            addAddress(event);
        } else if (type == Event.EVENT_DELETE_ADDRESS) {
            deleteAddress(event);
        } else if (type == Event.EVENT_REFRESH_ADDRESS) {
            adapter.notifyDataSetChanged();
        }
    }

    //点击保存新添加的地址
    private void addAddress(BaseEvent event) {
        ClientAddress address = (ClientAddress) event.getData();
        // A new address is added to both the session's global list and this screen's list.
        session.getAddresses().add(address);
        list.add(address);
        // Makes sure that, once the address is added, at least one address is default.
        checkHasOnlyOneDefault();
        adapter.notifyDataSetChanged();
    }

    private void deleteAddress(BaseEvent event) {
        ClientAddress address = (ClientAddress) event.getData();
        if (address != null) {
            delete(address, list);
        }
        // Runs after removal because the removed address may have been the default.
        checkHasOnlyOneDefault();
        adapter.notifyDataSetChanged();
        //本身没有地址的情况下，同时从全局地址中删除
        if (isNoneAddress) {
            delete(address, session.getAddresses());
        }
    }

    /**
     * Walks the list and matches entries by getUniqueTag. Each match is flagged deleted and
     * removed through the iterator, which is what allows removal during the loop. Every entry
     * sharing the tag is removed, not only the first.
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
     * Only makes sure at least one address is default. If isDefault is false for every entry, the
     * first entry is set to DEFAULT. A list with several defaults is left unchanged, and an empty
     * or null list does nothing.
     */
    private void checkHasOnlyOneDefault() {
        boolean hasDefault = false;
        if (list != null) {
            for (ClientAddress address : list) {
                if (address.isDefault()) {
                    hasDefault = true;
                    break;
                }
            }
        }
        if (!hasDefault && list != null && list.size() > 0) {
            list.get(0).set_default(CustomerAddressAdapter.DEFAULT);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_address;
    }

}
