/*
 * Customer picker screen that lists customers sorted by sort letter and hands the chosen customer
 * to whichever flow opened it. It also offers a default-customer shortcut, a search screen and a
 * create button. Intent extras read in onActivityCreate decide whether the default customer
 * appears and where doResult sends the pick. Tapping a list row asks the presenter for the full
 * customer, and the answer reaches doResult through onCustomerDetailResult. Filter hits, the
 * default customer and newly created clients go to doResult directly.
 */
package com.solriro.zennelia.module.client.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part1.client.Customer;
import com.solriro.zennelia.domain.model.part1.staff.permissions.PermissionsPath;
import com.solriro.zennelia.domain.model.part1.staff.permissions.SingleSelectPermissions;
import com.solriro.zennelia.domain.model.part1.staff.permissions.enums.SearchType;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.module.client.customer.CustomerActivity;
import com.solriro.zennelia.module.shopcart.clothing.ClothingPresenterHolder;
import com.solriro.zennelia.module.shopcart.clothing.presenter.SaleShopcartPresenter;
import com.solriro.zennelia.module.shopcart.viewfactory.ShopcartViewFactoryFactory;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.rxBus.RxUtils;

import java.util.Collections;
import java.util.List;

public class CustomerListActivity extends BaseClientListActivity<CustomerListPresenter, Customer> implements CustomerListView {
    private boolean defaultCustomerEnable;
    private Customer defaultCustomer;
    private SearchType customerSearchType;//客户搜索类型
    public static final String KEY_CUSTOMER_BEFORE_SHOPCART = "KEY_CUSTOMER_BEFORE_SHOPCART";
    public static final String KEY_CUSTOMER_CLOTHING = "KEY_CUSTOMER_CLOTHING";
    private boolean chooseBeforeEnterShopcart;
    private boolean chooseCustomerForClothing;
    private OrderType orderType;


    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // The presenter calls the session directly, so it needs the session before onResume
        // triggers any load.
        mPresenter.setSession(session);
        toolbarCompat.setTitle("客户");
        createCustomer.setText("新建客户");
        // Without this extra, the default-customer shortcut is shown.
        defaultCustomerEnable = getIntent().getBooleanExtra("DEFAULT_CUSTOMER", true);
        chooseBeforeEnterShopcart = getIntent().getBooleanExtra(KEY_CUSTOMER_BEFORE_SHOPCART, false);
        chooseCustomerForClothing = getIntent().getBooleanExtra(KEY_CUSTOMER_CLOTHING, false);
        if (getIntent().hasExtra("ORDER_TYPE")) {
            orderType = (OrderType) getIntent().getSerializableExtra("ORDER_TYPE");
        }
        if (defaultCustomerEnable) {
            defaultCustomer = session.getDefaultCustomer();
            // Returning right after finish leaves the search toolbar listener and the search type
            // unset.
            if (defaultCustomer == null) {
                ToastUtils.showShort(mContext,"默认客户信息不存在！");
                finish();
                return;
            } else {
                specialCustomer.setText(defaultCustomer.getName());
            }
            getDisposables().add(RxUtils.clicks(specialCustomer).subscribe(o -> {
                // Picking the default customer goes through the same routing as any other pick.
                doResult(defaultCustomer);
            }));
        } else {
            specialCustomer.setVisibility(View.GONE);
        }
        toolbarCompat.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, CustomerSearchActivity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.anim_stay);
            }
        });
        //获取客户搜索类型
        customerSearchType = (SearchType) ((SingleSelectPermissions) AppServiceManager.getPermissionsService().findPermissions(PermissionsPath.BILL_SALESDOC_CUSTOMER)).getSelection();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //如果二级权限是仅搜索,则不需要主动拉取列表
        if (customerSearchType != SearchType.SEARCH_ONLY) {
            // Skipped under the search-only permission; otherwise the customer list is fetched
            // again on every resume.
            mPresenter.loadCustomers();
        }
    }

    @Override
    protected void onCreateClick() {
        Intent intent = new Intent(mContext, CustomerActivity.class);
        intent.putExtra("purchase_create", true);
        startActivity(intent);
    }

    @Override
    protected void onFilterItemClick(Customer customer) {
        doResult(customer);
    }

    @Override
    protected void onClientCreate(Customer customer) {
        doResult(customer);
    }

    @Override
    public void onCustomersResult(List<Customer> result) {
        // The list is rebuilt from scratch: a null result leaves it empty, and null entries are
        // skipped.
        sourceDateList.clear();
        if (result != null) {
            for (int i = 0; i < result.size(); i++) {
                Customer customer = result.get(i);
                SortModel sortModel = new SortModel();
                if (customer != null) {
                    sortModel.setName(customer.getName());
                    setSortLetter(sortModel, customer.getName());
                    sortModel.setData(customer);
                    sourceDateList.add(sortModel);
                }
            }
        }
        // Sorting must follow the rebuild, because the adapter's group headers depend on rows with
        // the same first letter being adjacent.
        Collections.sort(sourceDateList, pinyinComparator);
        selectorAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCustomerDetailResult(Customer result) {
        doResult(result);
    }

    /**
     * Three exclusive routes, checked in order, so the shopcart flag wins over the clothing flag.
     * The first posts a sticky choose-customer event and opens the cart screen for orderType. The
     * second hands the customer straight to the held clothing presenter. The third posts a plain
     * change-customer event. Each route then closes this screen.
     */
    private void doResult(Customer customer) {
        if (chooseBeforeEnterShopcart) {
            RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_SHOPCART_ACTION_CHOOSE_CUSTOMER, customer));
            Intent intent = new Intent(mContext,
                    ShopcartViewFactoryFactory.create(orderType, mContext)
                            .getActivityClass());
            intent.putExtra("ORDER_TYPE", orderType);
            startActivity(intent);
            finish();
        } else if(chooseCustomerForClothing){
            SaleShopcartPresenter shopcartPresenter= (SaleShopcartPresenter) ClothingPresenterHolder.INSTANCE.getPresenter();
            // With no held presenter, the pick is dropped and the screen just closes.
            if(shopcartPresenter!=null){
                shopcartPresenter.changeCustomerAction(customer);
            }
            finish();
        }else {
            RxBus.getInstance().post((new BaseEvent<Customer>(Event.EVENT_SHOPCART_ACTION_CHANGE_CUSTOMER, customer)));
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SortModel model = (SortModel) parent.getAdapter().getItem(position);
        // The row's data is a Customer; only its id is used, and the full record comes back
        // through onCustomerDetailResult.
        mPresenter.loadCustomerDetail(((Customer) model.getData()).getId());
    }
}
