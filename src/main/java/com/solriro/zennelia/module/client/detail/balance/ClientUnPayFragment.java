/*
 * Shows a paged list of one client's unpaid documents. The refresh base class calls request with a
 * page query. This fragment clears the query's date filter and sort view, then hands clientId and
 * configFlag to UnPayPresenter. Returned pages are turned into UnPayGridCell rows by
 * getGridCellList and shown through UnPayAdapter. configFlag picks both the backend query in the
 * presenter and the detail screen the adapter opens on a tap.
 */
package com.solriro.zennelia.module.client.detail.balance;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solriro.zennelia.domain.model.part2.base.SearchKey;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.helper.GridCellHelper;
import com.solriro.zennelia.module.base.BaseRefreshFragment;
import com.solriro.zennelia.module.base.StateContainer;
import com.solriro.zennelia.module.filter.FilterConfig;

import java.util.List;

public class ClientUnPayFragment extends BaseRefreshFragment<UnPayPresenter, UnPayGridCell> {
    private Long clientId;
    private int clientType;//客户还是供应商
    /**
     * Must be one of the four unpaid constants in ConfigRefreshHelper; any other value makes the
     * presenter fetch nothing and the adapter ignore taps.
     */
    private int configFlag;//根据具体的罗列类型显示

    public ClientUnPayFragment(Long clientId, int clientType, int configFlag) {
        this.clientId = clientId;
        this.clientType = clientType;
        this.configFlag = configFlag;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lazy load starts only after super.onViewCreated has set up the base views.
        super.lazyLoad();


    }

    @Override
    public void request(LayoutPageQuery pageQuery, StateContainer container, SearchKey key) {
        // Runs on every request, so this list is never date-filtered or sorted, whatever the
        // incoming page query carried.
        setDefaultFilterView(false);
        pageQuery.setDateFilter(null);
        container.setFilterSortView(null);
        mPresenter.request(container, pageQuery, getConfigFlag(), clientId);
    }

    @Override
    public RecyclerView.Adapter getAdapter(List<UnPayGridCell> items) {
        return new UnPayAdapter(mContext, items, getConfigFlag());
    }

    @Override
    public List<UnPayGridCell> getGridCellList(LayoutPageResults pageResults) {
        return GridCellHelper.getGridCellList(pageResults, GridCellHelper.Grid_Cell_Type_Client_Detail_UnPay);
    }

    @Override
    public int getConfigFlag() {
        return configFlag;
    }

    @Override
    public FilterConfig getFilterConfig() {
        // No filter configuration is offered, which matches the filter view being hidden in
        // request.
        return null;
    }
}
