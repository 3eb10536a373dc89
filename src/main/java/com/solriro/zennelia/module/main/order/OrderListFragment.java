/*
 * One page of the order list for a single order type, optionally narrowed to one seller. It pushes
 * its type and seller id into OrderListPresenter before each request, builds an OrderAdapter for
 * the rows, and derives its config flag and filter settings from the type and whether a seller id
 * is set. With a seller id it acts as a statistics sub-page whose filter opens through the hosting
 * StaffPerformanceDetailActivity. setOrderType must be called before the page loads, as every
 * derived value depends on it.
 */
package com.solriro.zennelia.module.main.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.solriro.zennelia.bean.DataBean;
import com.solriro.zennelia.domain.model.part2.base.SearchKey;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.helper.ConfigRefreshHelper;
import com.solriro.zennelia.helper.GridCellHelper;
import com.solriro.zennelia.module.base.BaseRefreshFragment;
import com.solriro.zennelia.module.base.SearchConfig;
import com.solriro.zennelia.module.base.StateContainer;
import com.solriro.zennelia.module.filter.FilterConfig;
import com.solriro.zennelia.module.filter.ViewModel;
import com.solriro.zennelia.module.main.MainActionManager;
import com.solriro.zennelia.module.main.more.staff.performance.StaffPerformanceDetailActivity;
import com.solriro.zennelia.module.main.product.batchFiltrate.BatchFiltrateAct;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;

import java.util.List;

public class OrderListFragment extends BaseRefreshFragment<OrderListPresenter, OrderGridCell> implements OrderListView {
    private String sellerId;
    private OrderType orderType;


    @Override
    protected boolean isSecondaryPageOfStatistics() {
        return !TextUtils.isEmpty(sellerId);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        filterSortView.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When sellerId is set, the host activity must be a StaffPerformanceDetailActivity
                // or the cast fails.
                if (TextUtils.isEmpty(sellerId)) {
                    MainActionManager.showOrHideFilter(true);
                } else {
                    ((StaffPerformanceDetailActivity) getActivity()).showFilter();
                }
            }
        });
        // Compares the name from OrderType.getValueOf with a fixed literal; equals is called on
        // that name, so it must not be null here.
        if (OrderType.getValueOf(orderType).equals("销售单")) {
            filterSortView.setIvBatchVisible(false);
        }
        if (!TextUtils.isEmpty(sellerId)) {
            filterSortView.setRightTextVisible(View.GONE);
            ((StaffPerformanceDetailActivity) getActivity()).updateFilterParentFragment(this);
        }

    }

    private void onFilterSortChanged(int currentViewPagerItem) {
        startBatchFiltrateAct();
    }

    private void onFilterSortClick(View view) {
        startBatchFiltrateAct();
    }

    private void startBatchFiltrateAct() {
        if (getStateContainer() == null)
            return;
        Intent intent = new Intent(getActivity(), BatchFiltrateAct.class);
        // Only two order types add a type extra; the others start the screen without it.
        if (OrderType.getValueOf(orderType).equals("销售单")) {
            intent.putExtra("type", 1005);
        } else if ("进货单".equals(OrderType.getValueOf(orderType))) {
            intent.putExtra("type", 1006);
        }
        intent.putExtra("ConfigFlag",getConfigFlag());
        DataBean dataBean =
                new DataBean<>();
        dataBean.setmDataOne(getFilterConfig());
        dataBean.setmDataTwo(getSort());
        // The current filter config and sort travel on the bus as a sticky event rather than in
        // the intent.
        RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_FILTER_VIEW_BATCH_CHANGED, dataBean));
        // Request code 1001 is the one onActivityResult checks for.
        startActivityForResult(intent, 1001);
    }

    @Override
    public void request(LayoutPageQuery query, StateContainer stateContainer, SearchKey searchKey) {
        // getOrderList reads type and seller id from the presenter's own fields, so they are
        // pushed in before every request.
        mPresenter.setOrderType(orderType).setSellerId(sellerId);
        mPresenter.getOrderList(stateContainer, query, searchKey);
    }

    @Override
    public RecyclerView.Adapter getAdapter(List<OrderGridCell> datas) {
        return new OrderAdapter(mContext, datas, orderType, getConfigFlag());
    }

    @Override
    public List<OrderGridCell> getGridCellList(LayoutPageResults results) {
        return GridCellHelper.getGridCellList(results, 1);
    }

    @Override
    public int getConfigFlag() {
        // Sale yields 10, or 14 when a seller id is set; Purchase 11, Inventory 12, Transfer 13,
        // anything else 0. Flags 10 to 13 are the config ids MultipleOrderFragment uses as menu
        // ids.
        return orderType == OrderType.Sale ?
                (TextUtils.isEmpty(sellerId) ? 10 : 14) :
                orderType == OrderType.Purchase ? 11 :
                        (orderType == OrderType.Inventory ? 12 :
                                orderType == OrderType.Transfer ? 13 : 0);
    }

    public int getFilterByOrderType() {
        // Sale 0 through Transfer 3, matching the filter positions passed to
        // MultipleOrderFragment.addFragment; any other type gives -1.
        return orderType == OrderType.Sale ? 0 :
                orderType == OrderType.Purchase ? 1 :
                        orderType == OrderType.Inventory ? 2 :
                                orderType == OrderType.Transfer ? 3 : -1;
    }

    public int getViewModelFilterByOrderType() {
        // Transfer has no entry and, like an unknown type, gives -1; Sale gives 101 only when a
        // seller id is set.
        return orderType == OrderType.Sale ? (TextUtils.isEmpty(sellerId) ? 100 : 101) :
                orderType == OrderType.Purchase ? 110 :
                        orderType == OrderType.Inventory ? 120 : -1;
    }

    @Override
    public void onResult(LayoutPageResults results) {
        super.onResult(results);
        // Filter settings are checked only when the first page arrives, not on each later page.
        if (results.isFirst()) {
            ConfigRefreshHelper.checkFilter(this);
        }
    }

    @Override
    public FilterConfig getFilterConfig() {
        // Business type filtering is requested only on the plain list, not on a seller's page.
        boolean needBusinessType = TextUtils.isEmpty(sellerId);
        return new FilterConfig(
                getConfigFlag(),
                needBusinessType, /**不需要新增业务类型或者需要新增业务类型*/
                true,
                getFilterByOrderType(),
                new ViewModel(1).setFilterId(getViewModelFilterByOrderType()));
    }

    @Override
    public SearchConfig getSearchConfig() {
        return SearchConfig.getDefaultSearchConfig();
    }

    @Override
    public boolean isSupportSearch() {
        return true;
    }

    public OrderListFragment setOrderType(OrderType orderType) {
        this.orderType = orderType;
        return this;
    }

    public OrderListFragment setSellerId(String sellerId) {
        this.sellerId = sellerId;
        // A seller page loads as soon as it is shown instead of waiting for lazy loading.
        setUseLazyLoad(false);
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 1002 result from the filter screen started above triggers a refresh; any other
        // result leaves the list unchanged.
        if (requestCode == 1001 && resultCode == 1002) {
            refreshContainer.startRefresh();
        }
    }

}
