/*
 * Shows a client's paged cash history when staff hold the payments permission for that client
 * type, and feeds filter settings to the host activity. The refresh base calls request. That call
 * either passes clientId and a type-derived config flag to CashHistoryPresenter, or marks the list
 * as not permitted. Each result marks the fragment as loaded, rebuilds the activity's filter
 * drawer from getFilterConfig, and refreshes the hint and filter views. The host must be
 * CashHistoryActivity, because of the casts.
 */
package com.solriro.zennelia.module.client.detail.cashHistory;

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
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;

import java.util.List;

/**
 * The lint check is suppressed because this fragment takes its arguments through a constructor.
 */
@SuppressLint("ValidFragment")
public class CashHistoryFragment extends BaseRefreshFragment<CashHistoryPresenter, FinanceGridCell> {
    private Long clientId;
    private int clientType;//客户还是供应商
    /**
     * Set by the first onResult and never reset; it gates the filter button.
     */
    private boolean hasLoad = false;

    public CashHistoryFragment(Long clientId, int clientType) {
        this.clientId = clientId;
        this.clientType = clientType;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        super.lazyLoad();
        filterSortView.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before any page loads, the drawer is locked and has no filter fragment, so the
                // click is ignored.
                if (hasLoad) {
                    ((CashHistoryActivity) getActivity()).showFilter();
                }
            }
        });

    }

    @Override
    public void request(LayoutPageQuery pageQuery, StateContainer container, SearchKey key) {
        // A customer needs the customer payments permission and a supplier the supplier one. Any
        // other type, or a missing permission, sets the not-permitted status and forbids refresh.
        if (clientType == Client.Client_Type_Customer && AppServiceManager.getPermissionsService().valuePermission(PermissionsPath.VALUE_RELATION_CUSTOMER, "payments")) {
            mPresenter.request(container, pageQuery, getConfigFlag(), clientId);
        } else if (clientType == Client.Client_Type_Supplier && AppServiceManager.getPermissionsService().valuePermission(PermissionsPath.VALUE_RELATION_SUPPLIER, "payments")) {
            mPresenter.request(container, pageQuery, getConfigFlag(), clientId);
        } else {
            container.getContainer().setStatus(RefreshContainer.STATUS_NOT_PERMISSION);
            container.getContainer().setRefreshStyle(RefreshContainer.STYLE_FORBID);
        }

    }

    @Override
    public RecyclerView.Adapter getAdapter(List<FinanceGridCell> items) {
        return new FinanceAdapter(mContext, items, getConfigFlag());
    }

    @Override
    public List<FinanceGridCell> getGridCellList(LayoutPageResults pageResults) {
        return GridCellHelper.getGridCellList(pageResults, GridCellHelper.Grid_Cell_Type_Finance);
    }


    @Override
    public int getConfigFlag() {
        // Any type other than customer maps to the supplier flag. For example, -1 gives the
        // supplier flag, though request would refuse such a type anyway.
        return clientType == Client.Client_Type_Customer ? ConfigRefreshHelper.Config_Customer_Detail_Cash_History : ConfigRefreshHelper.Config_Supplier_Detail_Cash_History;
    }

    @Override
    public FilterConfig getFilterConfig() {
        // A new config is built on each call. The customer or supplier filter is chosen by type,
        // and the tuple carries the client id and type.
        return new FilterConfig(getConfigFlag(), true, false, clientType == Client.Client_Type_Customer ? IFilter.CUSTOMER_DETAIL_CASH_HISTORY_FILTER : IFilter.SUPPLIER_DETAIL_CASH_HISTORY_FILTER, null, Tuple2.create(clientId, clientType));
    }

    @Override
    public void onResult(LayoutPageResults result) {
        super.onResult(result);
        hasLoad = true;
        FilterConfig config = getFilterConfig();
        ((CashHistoryActivity) getActivity()).updateFilterParentFragment(this);
        // The hint text and the filter selection are both refreshed from the same config built
        // above.
        ConfigRefreshHelper.updateHintView(tvHint, config);
        ConfigRefreshHelper.updateFilterSelected(filterSortView, config);
    }
}
