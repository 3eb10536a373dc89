/*
 * Screen that lists suppliers alphabetically and returns the chosen one by posting it on RxBus. On
 * each resume it loads the full list, unless the purchase-supplier permission is set to
 * SEARCH_ONLY. Results are wrapped in SortModel entries, given sort letters from their names and
 * ordered by pinyinComparator. Tapping a row loads that supplier's detail first. A filter pick or
 * a newly created supplier is sent directly after a 300 ms delay. With KEY_PURCHASE set, the
 * supplier is posted sticky and the shopcart screen for orderType is opened. Without it, a change
 * event is posted and the screen finishes.
 */
package com.solriro.zennelia.module.client.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.domain.model.part1.client.Supplier;
import com.solriro.zennelia.domain.model.part1.staff.permissions.PermissionsPath;
import com.solriro.zennelia.domain.model.part1.staff.permissions.SingleSelectPermissions;
import com.solriro.zennelia.domain.model.part1.staff.permissions.enums.SearchType;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.module.client.supplier.SupplierActivity;
import com.solriro.zennelia.module.shopcart.viewfactory.ShopcartViewFactoryFactory;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;

import java.util.Collections;
import java.util.List;

public class SupplierListActivity extends BaseClientListActivity<SupplierListPresenter, Supplier> implements SupplierListView {

    public static final String KEY_PURCHASE = "KEY_PURCHASE";

    private boolean chooseBeforeEnterShopcart;

    private SearchType customerSearchType;

    private OrderType orderType;

    private boolean hasChooseSupplier;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);

        // The presenter dereferences this session in loadSuppliers, which onResume calls, so it
        // must be set here first.
        mPresenter.setSession(session);
        // Defaults to false, which selects the change-customer branch of sendDataAndFinish.
        chooseBeforeEnterShopcart = getIntent().getBooleanExtra(KEY_PURCHASE, false);
        // orderType stays null without this extra, which also keeps onDestroy from posting the
        // failure event.
        if (getIntent().hasExtra("ORDER_TYPE")) {
            orderType = (OrderType) getIntent().getSerializableExtra("ORDER_TYPE");
        }
        toolbarCompat.setTitle("供应商");
        specialCustomer.setVisibility(View.GONE);
        createCustomer.setText("新建供应商");
        // Read once per creation; the cast requires that this permission is a
        // SingleSelectPermissions whose selection is a SearchType.
        customerSearchType = (SearchType) ((SingleSelectPermissions) AppServiceManager.getPermissionsService()
                .findPermissions(PermissionsPath.BILL_PURCHASEDOC_SUPPLIER)).getSelection();
        toolbarCompat.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right toolbar button opens SupplierSearchActivity with a fade-in transition.
                startActivity(new Intent(mContext, SupplierSearchActivity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.anim_stay);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list reloads after coming back from the search or create
        // screens.
        if (customerSearchType != SearchType.SEARCH_ONLY) {
            mPresenter.loadSuppliers();
        }
    }

    @Override
    protected void onCreateClick() {
        Intent intent = new Intent(mContext, SupplierActivity.class);
        intent.putExtra("purchase_create", true);
        startActivity(intent);
    }

    @Override
    protected void onFilterItemClick(final Supplier client) {
        // The supplier is sent 300 ms later, through a runnable posted on the list view.
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendDataAndFinish(client);
            }
        }, 300);
    }

    @Override
    protected void onClientCreate(final Supplier client) {
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendDataAndFinish(client);
            }
        }, 300);
    }

    @Override
    public void onSuppliersResult(List<Supplier> supplierList) {
        // Clearing first makes each result replace the previous entries; a null list leaves the
        // list empty, and null suppliers are skipped.
        sourceDateList.clear();
        if (supplierList != null) {
            for (int i = 0; i < supplierList.size(); i++) {
                Supplier supplier = supplierList.get(i);
                SortModel<Supplier> sortModel = new SortModel<>();
                if (supplier != null) {
                    sortModel.setName(supplier.getName());
                    setSortLetter(sortModel, supplier.getName());
                    sortModel.setData(supplier);
                    sourceDateList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序源数据
        Collections.sort(sourceDateList, pinyinComparator);
        selectorAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuppliersDetailResult(Supplier supplier) {
        hasChooseSupplier = true;
        sendDataAndFinish(supplier);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Adapter items here are SortModel wrappers, so the supplier is unwrapped with getData
        // before its id is used.
        SortModel sortModel = (SortModel) parent.getAdapter().getItem(position);
        Supplier supplier = ((Supplier) sortModel.getData());
        mPresenter.loadSupplierDetail(supplier.getId());
    }

    private void sendDataAndFinish(Supplier supplier) {
        hasChooseSupplier = true;
        if (chooseBeforeEnterShopcart) {
            // The shopcart activity class comes from ShopcartViewFactoryFactory for orderType, and
            // orderType is passed on under the same ORDER_TYPE key this screen reads.
            RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_SHOPCART_ACTION_CHOOSE_SUPPLIER, supplier));
            Intent i = new Intent(mContext,
                    ShopcartViewFactoryFactory.create(
                            orderType, mContext)
                            .getActivityClass());
            i.putExtra("ORDER_TYPE", orderType);
            startActivity(i);
            finish();
        } else {
            // Without KEY_PURCHASE the supplier is posted as a change event and the screen simply
            // closes.
            RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_SHOPCART_ACTION_CHANGE_CUSTOMER, supplier));
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        // The flag is set whenever a supplier is sent. Leaving by other paths with an orderType
        // posts 19503.
        if (!hasChooseSupplier && orderType != null) {
            RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_SHOPCART_ACTION_CHOOSE_SUPPLIER_FAILED));
        }
        super.onDestroy();
    }
}
