/*
 * Customer list screen built on the shared paged-refresh fragment. The base class calls request,
 * which hands the query, state container and search key to the presenter. Results come back
 * through onResult, are turned into grid cells with type 2, and are shown by a CustomerAdapter.
 * Config flag 1 is reused for the adapter, the filter config and the batch filter screen. The
 * batch screen receives the filter config and sort through a sticky event posted just before it is
 * started for result, and a 1002 result reloads the list.
 */
package com.solriro.zennelia.module.main.client.customer;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.solriro.zennelia.bean.DataBean;
import com.solriro.zennelia.domain.model.part2.base.SearchKey;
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
import com.solriro.zennelia.module.main.product.batchFiltrate.BatchFiltrateAct;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;

import java.util.List;

public class CustomerListFragment extends BaseRefreshFragment<CustomerListPresenter,
        CustomerGridCell> implements CustomerListView {


    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The right image opens the shared filter panel.
        filterSortView.setRightImageClickListener(v -> {
            MainActionManager.showOrHideFilter(true);
        });

        // The batch icon is hidden, but its click listener is still set so tapping it starts the
        // batch screen whenever it is shown.
        filterSortView.setIvBatchVisible(false);
        filterSortView.setRightIvBatchClickListener(view -> {
            startBatchFiltrateAct();
        });
    }

    private void onBatchFiltrateClick(int id) {
        startBatchFiltrateAct();
    }

    private void startBatchFiltrateAct() {
        // Without a state container no batch screen is launched.
        if (getStateContainer() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), BatchFiltrateAct.class);
        // Type 1003 is passed to the batch screen; the supplier list passes 1004 instead.
        intent.putExtra("type", 1003);
        intent.putExtra("ConfigFlag", getConfigFlag());
        DataBean dataBean = new DataBean();
        dataBean.setmDataOne(getFilterConfig());
        dataBean.setmDataTwo(getSort());
        // Filter config and the current sort go through a sticky event, posted before the activity
        // starts, instead of as Intent extras.
        RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_FILTER_VIEW_BATCH_CHANGED, dataBean));
        // Request code 1001 is the one matched in onActivityResult.
        startActivityForResult(intent, 1001);
    }

    @Override
    public boolean isSupportSearch() {
        return true;
    }

    @Override
    public void request(LayoutPageQuery query, StateContainer stateContainer, SearchKey key) {
        mPresenter.getCustomers(stateContainer, query, key);
    }


    @Override
    public void onResult(LayoutPageResults data) {
        super.onResult(data);

        // The filter check runs only for the first page, not for later pages added to the same
        // list.
        if (data.isFirst()) {
            ConfigRefreshHelper.checkFilter(this);
        }
    }

    @Override
    public RecyclerView.Adapter getAdapter(List<CustomerGridCell> gridCells) {
        return new CustomerAdapter(mContext, getConfigFlag(), gridCells);
    }

    @Override
    public List<CustomerGridCell> getGridCellList(LayoutPageResults results) {
        // Cell type 2 is passed to GridCellHelper; the supplier list passes 3.
        return GridCellHelper.getGridCellList(results, 2);
    }

    @Override
    public FilterConfig getFilterConfig() {
        // A new FilterConfig is built on every call from config flag 1, two true flags, 30, and a
        // ViewModel holding 0 and the same flag.
        return new FilterConfig(getConfigFlag(), true, true, 30, new ViewModel(0, getConfigFlag()));
    }

    @Override
    public SearchConfig getSearchConfig() {
        return SearchConfig.getDefaultSearchConfig();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 1002 result for request 1001 triggers a full refresh; every other result is left
        // to the base class.
        if (requestCode == 1001 && resultCode == 1002) {
            refreshContainer.startRefresh();
        }
    }

    @Override
    public int getConfigFlag() {
        // Flag 1 feeds the adapter's configId, the batch Intent extra and the filter config.
        return 1;
    }
}
