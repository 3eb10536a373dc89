/*
 * Shows a paged, searchable list whose rows can be selected through BatchFiltrateAdapter. request
 * picks the presenter query from the type code, with the literal "1" as its last argument. When
 * the fragment stops, it posts the adapter's selection as a sticky RxBus event for a later reader.
 * The filter config comes from the host activity, which must be a BaseSearchActivity. setOverdue
 * turns lazy loading and the filter view off together, or on together.
 */
package com.solriro.zennelia.module.main.product.batchFiltrate;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.solriro.zennelia.module.main.product.ProductGridCell;
import com.solriro.zennelia.module.main.search.BaseSearchActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;

import java.util.List;

/**
 * 批量搜素的fragment
 */
@SuppressLint("ValidFragment")
public class BatchFiltrateFragment extends BaseRefreshFragment<BatchFiltratePresenter, ProductGridCell> implements BatchFiltrateView {

    /**
     * Selects the presenter query in request; a code with no matching branch sends no request.
     */
    private int type;
    /**
     * 是否是逾期客户
     */
    private boolean isOverdue;

    public BatchFiltrateFragment(int type) {
        this.type = type;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // receiveEvent is called only after the base fragment has finished onActivityCreated.
        receiveEvent();
    }

    /**
     * 是否是逾期客户
     */
    public void setOverdue(boolean overdue) {
        isOverdue = overdue;
        // Overdue turns lazy loading off and hides the filter view; not overdue turns both on.
        setUseLazyLoad(!isOverdue);
        isFilterViewVisibility = !isOverdue;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        ((BatchFiltrateAdapter) recyclerView.getAdapter()).setOnClickListener(new BatchFiltrateAdapter.OnClickListener() {
            @Override
            public void onItemClick(List<ProductGridCell> selectList, boolean isAllSelect) {
            }
        });
    }

    @Override
    public void request(LayoutPageQuery layoutPageQuery, StateContainer stateContainer, SearchKey searchKey) {
        // With no search key, nothing is requested.
        if (searchKey == null) {
            return;
        }
        if (type == 1000001) {
            mPresenter.getSaleProducts(stateContainer, layoutPageQuery, searchKey, isOverdue, "1");
        } else if (type == 1000002) {
            mPresenter.getPurchaseProducts(stateContainer, layoutPageQuery, searchKey, "1");
        } else if (type == 1000003) {
            mPresenter.getCustomers(stateContainer, layoutPageQuery, searchKey, "1");
        } else if (type == 1000004) {
            mPresenter.getSuppliers(stateContainer, layoutPageQuery, searchKey, "1");
        } else if (type == 15) {
            // Codes 15 and 16 both call getOrderList with the code passed through. Codes 33 to 35
            // call financialFlowPageOfQuery with the same value.
            mPresenter.getOrderList(stateContainer, layoutPageQuery, searchKey, type, "1");
        } else if (type == 16) {
            mPresenter.getOrderList(stateContainer, layoutPageQuery, searchKey, type, "1");
        } else if (type == 33) {
            mPresenter.financialFlowPageOfQuery(stateContainer, layoutPageQuery, searchKey, 33, "1");
        } else if (type == 34) {
            mPresenter.financialFlowPageOfQuery(stateContainer, layoutPageQuery, searchKey, 34, "1");
        } else if (type == 35) {
            mPresenter.financialFlowPageOfQuery(stateContainer, layoutPageQuery, searchKey, 35, "1");
        }
    }

    @Override
    public void onStop() {
        DataBean dataBean = new DataBean();
        // The selection is read before super.onStop and sent as the data bean's first value.
        dataBean.setmDataOne(((BatchFiltrateAdapter) recyclerView.getAdapter()).getSelectList());
        RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_FILTER_VIEW_BATCH_SELECT_BATCH_FILTRATE_ACT, dataBean));
        super.onStop();
    }

    @Override
    public void success() {

    }

    @Override
    public void onResult(LayoutPageResults layoutPageResults) {
        super.onResult(layoutPageResults);

        // The filter check runs only for the first page of results, not for later pages.
        if (layoutPageResults.isFirst()) {
            ConfigRefreshHelper.checkFilter(this);
        }
    }

    @Override
    public RecyclerView.Adapter getAdapter(List<ProductGridCell> list) {
        return new BatchFiltrateAdapter(mContext, list);
    }

    @Override
    public List<ProductGridCell> getGridCellList(LayoutPageResults layoutPageResults) {
        return GridCellHelper.getGridCellList(layoutPageResults, 5);
    }

    @Override
    public FilterConfig getFilterConfig() {
        // The cast fails unless the host activity is a BaseSearchActivity.
        return ((BaseSearchActivity) getActivity()).getConfig();
    }

    @Override
    public SearchConfig getSearchConfig() {
        return SearchConfig.getDefaultSearchConfig();
    }

    @Override
    public int getConfigFlag() {
        return 3;
    }


    @Override
    public boolean isSupportSearch() {
        return true;
    }
}
