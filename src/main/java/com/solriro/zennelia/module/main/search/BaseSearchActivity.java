/*
 * Hosts one searchable list fragment, chosen by the integer "TYPE_LIST" extra, and drives it from
 * the search box at the top. onActivityCreate reads the extras, attaches the fragment, then sets
 * the hint, the cancel button and the text listener, because each later step switches on type.
 * Typed text is throttled to the last value in each 300 ms window. Each non-empty key that differs
 * from the previous one clears the fragment's pending requests and calls doRequest with 10001. On
 * the first onResume, the fragment is lazy-loaded once with that request type. Type 0 skips
 * fragment and search setup.
 */
package com.solriro.zennelia.module.main.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.L;
import com.solriro.zennelia.common.utils.SystemUtils;
import com.solriro.zennelia.domain.model.part2.base.SearchKey;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.base.BaseRefreshFragment;
import com.solriro.zennelia.module.filter.FilterConfig;
import com.solriro.zennelia.module.main.client.customer.CustomerListFragment;
import com.solriro.zennelia.module.main.client.supplier.SupplierListFragment;
import com.solriro.zennelia.module.main.finance.FinanceListFragment;
import com.solriro.zennelia.module.main.finance.FinanceType;
import com.solriro.zennelia.module.main.order.OrderListFragment;
import com.solriro.zennelia.module.main.product.batchFiltrate.BatchFiltrateFragment;
import com.solriro.zennelia.module.main.product.purchase.PurchaseProductListFragment;
import com.solriro.zennelia.module.main.product.sale.SaleProductListFragment;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.SearchView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 这个Activity作为一个外壳
 * 根据传入的类型显示不同的列表Fragment
 */
public class BaseSearchActivity extends BaseActivity {
    //需要显示的fragment容器
    @BindView(R.id.frame_search_layout)
    FrameLayout frameSearchLayout;

    //顶部搜索View
    @BindView(R.id.searchView)
    SearchView searchView;

    //是否匹配了第一个搜索,无论匹配上没有
    private boolean isReLoad;

    @BindView(R.id.ll_search_layout)
    LinearLayout llSearchLayout;
    //不同类型的搜索
    private int type = 0;
    /**
     * Stays null when type is 0 or not listed in initFragment.
     */
    private BaseRefreshFragment searchFragment;//搜索的fragment
    /**
     * Read from the "FILTER_CONFIG" extra and exposed only through getConfig.
     */
    private FilterConfig config = null;//传输过来的额外参数
    // 保证每次搜索之前都与上一次不相同
    private String lastSearch = "";

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // initTypeConfig must come first, because initFragment and initSearchView both switch on
        // type.
        initTypeConfig();
        initFragment();
        initSearchView();
    }

    //取得额外参数
    private void initTypeConfig() {
        Bundle bundle = getIntent().getExtras();
        config = bundle.getParcelable("FILTER_CONFIG");
        // A missing "TYPE_LIST" extra gives 0, which turns off both fragment and search setup.
        type = bundle.getInt("TYPE_LIST", 0);
    }

    //加入不同类型的fragment
    private void initFragment() {
        if (type == 0) return;
        switch (type) {
            case 2:
                searchFragment = new SupplierListFragment();
                break;
            case 1:
                searchFragment = new CustomerListFragment();
                break;
            case 3:
                L.i("商品销售列表");
                searchFragment = SaleProductListFragment.newInstance();
                break;
            case 4:
                L.i("商品进货列表");
                searchFragment = PurchaseProductListFragment.newInstance();
                break;
            // Types 10 to 13 all use OrderListFragment and differ only in order type.
            case 10:
                searchFragment = new OrderListFragment();
                ((OrderListFragment) searchFragment).setOrderType(OrderType.Sale);
                break;
            case 11:
                searchFragment = new OrderListFragment();
                ((OrderListFragment) searchFragment).setOrderType(OrderType.Purchase);
                break;
            case 12:
                searchFragment = new OrderListFragment();
                ((OrderListFragment) searchFragment).setOrderType(OrderType.Inventory);
                break;
            case 13:
                searchFragment = new OrderListFragment();
                ((OrderListFragment) searchFragment).setOrderType(OrderType.Transfer);
                break;
            // Types 30 to 32 use FinanceListFragment with different finance types.
            case 30:
                searchFragment = new FinanceListFragment(FinanceType.Finance_Flow);
                break;
            case 31:
                searchFragment = new FinanceListFragment(FinanceType.Finance_Sale);
                break;
            case 32:
                searchFragment = new FinanceListFragment(FinanceType.Finance_Purchase);
                break;
            // All batch types share BatchFiltrateFragment, which receives the type itself, and the
            // search box switches to the batch text style.
            case 15:
            case 16:
            case 33:
            case 34:
            case 35:
            case 1000001:
            case 1000002:
            case 1000003:
            case 1000004:
                searchFragment = new BatchFiltrateFragment(type);
                searchView.setBatchEditTextStyle();
                break;
            default:
                break;
        }
        // Puts the chosen fragment into the frame, replacing whatever was there.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_search_layout, searchFragment).commit();
    }

    private void initSearchView() {
        if (type == 0) return;

        // Picks the hint by type. For example, 3 and 4 ask for a product number, 10 to 35 for an
        // order number, and 1000001 to 1000004 for a product number again. Unlisted types keep the
        // default hint.
        switch (type) {
            case 1:
            case 2:
                searchView.getEditText().setHint(R.string.input_name);
                break;
            case 3:
            case 4:
                searchView.getEditText().setHint(R.string.input_product_number);
                break;
            case 10:
            case 11:
            case 12:
            case 13:
            case 15:
            case 16:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
                searchView.getEditText().setHint(R.string.input_order_number);
                break;
            case 1000001:
            case 1000002:
            case 1000003:
            case 1000004:
                searchView.getEditText().setHint(R.string.input_product_number);
                break;
        }
        searchView.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The soft keyboard is closed before the activity finishes.
                SystemUtils.closeSoftInputMethod(mContext, searchView.getEditText());
                finish();
            }
        });
        // The cancel button appears 300 ms after setup.
        searchView.postDelayed(new Runnable() {
            @Override
            public void run() {
                searchView.showCancel(true);
            }
        }, 300);

        // throttleLast keeps only the last text in each 300 ms window, so fast typing produces one
        // search per window.
        Disposable disposable = RxTextView.afterTextChangeEvents(searchView.getEditText())
                .throttleLast(300, TimeUnit.MILLISECONDS)
                .compose(RxUtils.<TextViewAfterTextChangeEvent>applySchedulers())
                .subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void accept(@NonNull TextViewAfterTextChangeEvent event) throws Exception {
                        // An empty key is still created here and is rejected in checkAndSearch.
                        SearchKey searchKey = new SearchKey(event.editable().toString());
                        checkAndSearch(searchKey);
                    }
                });
        // Added to the activity's disposables so it ends with them.
        getDisposables().add(disposable);
    }

    //信息语句 语句改变检测和确认发起搜索
    private void checkAndSearch(SearchKey searchKey) {
        //关键词不允许为空
        if (TextUtils.isEmpty(searchKey.getKey())) {
            return;
        }

        //不允许重复
        if (lastSearch.equals(searchKey.getKey())) {
            return;
        }

        if (searchFragment != null) {
            // Clearing first drops any earlier request still running before the new one starts.
            searchFragment.getDisposables().clear();
            searchFragment.doRequest(10001, searchKey);
            // Updated only when a fragment exists, so with no fragment every key passes the
            // duplicate check.
            lastSearch = searchKey.getKey();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在防止未发起搜搜情况下重复请求一次
        if (searchFragment != null && !isReLoad) {
            // Set before loading, so later resumes skip this block.
            isReLoad = true;
            searchFragment.requestType = 10001;
            searchFragment.lazyLoad();
            // The filter view flag is cleared after the load call.
            searchFragment.isFilterViewVisibility = false;
        }
    }

    /**
     * Returns the parcelable from the extras, or null if none was passed.
     */
    public FilterConfig getConfig() {
        return config;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_base_search;
    }
}
