/*
 * Shows a paged, refreshable and searchable list of purchase-report products under config flag 4.
 * Each page is fetched through PurchaseProductListPresenter, and rows are drawn with
 * ProductAdapter. The batch-filter screen is opened for a result, and the current filter and sort
 * go to it as a sticky bus event; a matching result starts a full refresh.
 */
package com.solriro.zennelia.module.main.product.purchase;

import android.content.Intent;
import android.view.View;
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
import com.solriro.zennelia.module.main.product.ProductAdapter;
import com.solriro.zennelia.module.main.product.ProductGridCell;
import com.solriro.zennelia.module.main.product.batchFiltrate.BatchFiltrateAct;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;

import java.util.List;

/**
 * 采购报表商品列表界面
 *
 */
public class PurchaseProductListFragment extends
        BaseRefreshFragment<PurchaseProductListPresenter, ProductGridCell> implements PurchaseProductListView {


    public static PurchaseProductListFragment newInstance() {
        return new PurchaseProductListFragment();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Attaches the batch click handler, while the icon itself starts out hidden.
        filterSortView.setIvBatchVisible(false);
        filterSortView.setRightIvBatchClickListener(view -> onBatchIconClick(view));
    }

    /**
     * 批量操作点击
     */
    private void onBatchIconClick(View view) {
        startBatchFiltrateAct();
    }

    private void startBatchFiltrateAct() {
        // Nothing is launched until a state container exists.
        if (getStateContainer() == null) return;
        Intent intent = new Intent(getActivity(), BatchFiltrateAct.class);
        intent.putExtra("type", 1002);
        intent.putExtra("ConfigFlag", getConfigFlag());
        DataBean dataBean = new DataBean();
        dataBean.setmDataOne(getFilterConfig());
        dataBean.setmDataTwo(getSort());
        // Posted sticky, so the filter config and sort stay available to subscribers that register
        // after this post, for example once the next screen has started.
        RxBus.getInstance().postSticky(
                new BaseEvent<>(Event.EVENT_FILTER_VIEW_BATCH_CHANGED,
                        dataBean)
        );
        // Request code 1001 is the one checked in onActivityResult.
        startActivityForResult(intent, 1001);
    }



    @Override
    public void request(LayoutPageQuery query, StateContainer container, SearchKey searchKey) {
        // The search key may be null, and the presenter then runs the query without it.
        mPresenter.getPurchaseProducts(container, query, searchKey);
    }

    @Override
    public void onResult(LayoutPageResults layoutPageResults) {
        super.onResult(layoutPageResults);
        // The filter check runs only for the first page of results, not for each page that loads.
        if (layoutPageResults.isFirst()){
            ConfigRefreshHelper.checkFilter(this);
        }
    }

    @Override
    public RecyclerView.Adapter getAdapter(List<ProductGridCell> dataList) {
        return new ProductAdapter(mContext, dataList, getConfigFlag());
    }

    @Override
    public List<ProductGridCell> getGridCellList(LayoutPageResults layoutPageResults) {
        return GridCellHelper.getGridCellList(layoutPageResults, 5);
    }


    @Override
    public FilterConfig getFilterConfig() {
        return new FilterConfig(getConfigFlag(), true, true, 21,
                new ViewModel(0, getConfigFlag()));
    }

    @Override
    public SearchConfig getSearchConfig() {
        return SearchConfig.getDefaultSearchConfig();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 1001:
                // Only result code 1002 from the batch screen restarts loading through the refresh
                // container; any other result leaves the list as it is.
                if (resultCode == 1002) {
                    refreshContainer.startRefresh();
                }
                break;
        }
    }

    @Override
    public int getConfigFlag() {
        // The same flag goes to the filter config, the adapter and the batch screen intent.
        return 4;
    }

    @Override
    public boolean isSupportSearch(){
        return true;
    }
}
