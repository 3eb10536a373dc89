/*
 * A refreshable finance list for one client, hosted by BalanceActivity. The client id and type
 * come through the constructor. They decide the config flag, which picks the customer or supplier
 * settings for the adapter and filter, and they decide which permission is checked before each
 * presenter request. On its first page of results the fragment asks the host to build the filter
 * drawer, and its filter icon opens that drawer.
 */
package com.solriro.zennelia.module.client.detail.balance;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.domain.model.part1.client.Client;
import com.solriro.zennelia.domain.model.part1.staff.permissions.PermissionsPath;
import com.solriro.zennelia.domain.model.part2.base.SearchKey;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.helper.ConfigRefreshHelper;
import com.solriro.zennelia.helper.GridCellHelper;
import com.solriro.zennelia.module.base.BaseRefreshFragment;
import com.solriro.zennelia.module.base.StateContainer;
import com.solriro.zennelia.module.filter.FilterConfig;
import com.solriro.zennelia.module.filter.IFilter;
import com.solriro.zennelia.module.main.finance.FinanceAdapter;
import com.solriro.zennelia.module.main.finance.FinanceGridCell;
import com.solriro.zennelia.module.main.finance.FinanceListPresenter;
import com.solriro.zennelia.module.main.finance.FinanceListView;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;

import java.util.List;

@SuppressLint({"ValidFragment"})
public class ClientFinanceListFragment extends BaseRefreshFragment<FinanceListPresenter, FinanceGridCell> implements FinanceListView {


    // Set only by the constructor and passed on to the presenter and the filter config.
    private Long clientId;
    private int clientType;

    public ClientFinanceListFragment(Long clientId, int clientType) {
        this.clientId = clientId;
        this.clientType = clientType;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // super.lazyLoad() is called directly as soon as the view exists.
        super.lazyLoad();
        // The cast requires the host to be a BalanceActivity; any other host throws
        // ClassCastException on tap.
        filterSortView.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BalanceActivity) getActivity()).showFilter();
            }
        });
        filterSortView.setRightTextVisible(View.GONE);
    }


    // Customers need the recharge permission on the customer relation, and suppliers need debt on
    // the supplier relation. Without it, or for any other type such as the -1 default, no request
    // is made and the container shows the not-permission state with refresh forbidden.
    @Override
    public void request(LayoutPageQuery layoutPageQuery, StateContainer stateContainer, SearchKey searchKey) {
        if (clientType == Client.Client_Type_Customer && AppServiceManager.getPermissionsService()
                .valuePermission(PermissionsPath.VALUE_RELATION_CUSTOMER, "recharge")) {
            mPresenter.request(stateContainer, layoutPageQuery, getConfigFlag(), clientId, searchKey);
        } else if (clientType == Client.Client_Type_Supplier && AppServiceManager.getPermissionsService()
                .valuePermission(PermissionsPath.VALUE_RELATION_SUPPLIER, "debt")) {
            mPresenter.request(stateContainer, layoutPageQuery, getConfigFlag(), clientId, searchKey);
        } else {
            stateContainer.getContainer().setStatus(RefreshContainer.STATUS_NOT_PERMISSION);
            stateContainer.getContainer().setRefreshStyle(RefreshContainer.STYLE_FORBID);
        }
    }

    @Override
    public void onResult(LayoutPageResults resultSets) {
        super.onResult(resultSets);
        // Only the first page builds the filter drawer; later pages are handled by the base class
        // alone.
        if (resultSets.isFirst()) {
            ((BalanceActivity) getActivity()).updateFilterParentFragment(this);
        }
    }

    @Override
    public RecyclerView.Adapter getAdapter(List<FinanceGridCell> list) {
        return new FinanceAdapter(mContext, list, getConfigFlag());
    }

    @Override
    public List<FinanceGridCell> getGridCellList(LayoutPageResults resultSets) {
        return GridCellHelper.getGridCellList(resultSets, GridCellHelper.Grid_Cell_Type_Finance);
    }


    // Any type other than customer, including the -1 default, gets the supplier flag.
    @Override
    public int getConfigFlag() {
        return clientType == Client.Client_Type_Customer ? ConfigRefreshHelper.Config_Customer_Detail_Finance_List : ConfigRefreshHelper.Config_Supplier_Detail_Finance_List;
    }


    @Override
    public FilterConfig getFilterConfig() {
        // The filter config carries the client id and type together as a Tuple2, beside the same
        // flag used for the list.
        return new FilterConfig(getConfigFlag(), true, false, IFilter.CUSTOMER_DETAIL_BALANCE_FILTER, null, Tuple2.create(clientId, clientType));
    }
}
