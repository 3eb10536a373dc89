/*
 * Feeds BaseRefreshFragment's list with one client's product rows: request checks the entrance
 * permission for the client type and hands the query to ProductHistoryPresenter, whose page comes
 * back through onResult. On each result the fragment marks itself loaded, asks the host activity
 * to rebuild its filter drawer and refreshes the hint and filter marks. getConfigFlag and
 * getFilterConfig both derive from clientType, so the list, the drawer and the detail screen share
 * one setup. The host must be ProductHistoryActivity, because its methods are called through a
 * cast.
 */
package com.solriro.zennelia.module.client.detail.productHistory;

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
import com.solriro.zennelia.module.client.detail.productColor.ProductHistoryDetailParams;
import com.solriro.zennelia.module.filter.FilterConfig;
import com.solriro.zennelia.module.filter.IFilter;
import com.solriro.zennelia.module.filter.ViewModel;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;

import java.util.List;

/**
 * Product rows of one client: clientType -1 uses the customer setup (flag 51, filter 71, view
 * model 710), any other value the supplier setup (flag 61, filter 81, view model 810). A row opens
 * the per-colour detail of that product with the query the list was loaded with.
 */
@SuppressLint("ValidFragment")
public class ProductHistoryFragment extends BaseRefreshFragment<ProductHistoryPresenter, ProductHistoryGridCell> {
    private Long clientId;
    private int clientType;
    /**
     * Set by the first result and never reset; until then the filter button does nothing, in step
     * with the drawer lock the activity holds.
     */
    private boolean hasLoad;
    /**
     * The query of the last request, handed on to the colour detail so it keeps the filters, date
     * range and sort.
     */
    private LayoutPageQuery lastQuery = new LayoutPageQuery();

    /**
     * Both values come straight from the activity's intent extras.
     */
    public ProductHistoryFragment(Long clientId, int clientType) {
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
                if (hasLoad) {
                    ((ProductHistoryActivity) getActivity()).showFilter();
                }
            }
        });
    }

    @Override
    public void request(LayoutPageQuery layoutPageQuery, StateContainer stateContainer, SearchKey searchKey) {
        // Supplier and customer each need their own entrance permission; any other client type, or
        // a missing permission, shows the no-permission state, forbids refreshing and sends no
        // request.
        if (clientType == Client.Client_Type_Supplier && AppServiceManager.getPermissionsService()
                .isEnabledPermissions(PermissionsPath.ENTRANCE_SUPPLIER_ITEM)) {
            // Stored only for requests actually sent, so the detail screen receives the query of
            // the last load.
            lastQuery = layoutPageQuery;
            mPresenter.request(stateContainer, layoutPageQuery, getConfigFlag(), clientId);
        } else if (clientType == Client.Client_Type_Customer && AppServiceManager.getPermissionsService()
                .isEnabledPermissions(PermissionsPath.ENTRANCE_CUSTOMER_ITEM)) {
            lastQuery = layoutPageQuery;
            mPresenter.request(stateContainer, layoutPageQuery, getConfigFlag(), clientId);
        } else {
            stateContainer.getContainer().setStatus(RefreshContainer.STATUS_NOT_PERMISSION);
            stateContainer.getContainer().setRefreshStyle(RefreshContainer.STYLE_FORBID);
        }
    }

    @Override
    public RecyclerView.Adapter getAdapter(List<ProductHistoryGridCell> list) {
        return new ProductHistoryAdapter(mContext, list) {
            @Override
            public ProductHistoryDetailParams getDetailParams(Long productId) {
                // Built at tap time, so it carries the current lastQuery and a fresh filter config
                // rather than values from when the adapter was created.
                return new ProductHistoryDetailParams(clientId, clientType, productId, getFilterConfig(), lastQuery);
            }
        };
    }

    @Override
    public List<ProductHistoryGridCell> getGridCellList(LayoutPageResults layoutPageResults) {
        return GridCellHelper.getGridCellList(layoutPageResults, GridCellHelper.Grid_Cell_Type_Client_Detail_Product);
    }

    @Override
    public int getConfigFlag() {
        // Any clientType other than the customer constant gives the supplier flag; request has
        // already refused types that match neither.
        return clientType == Client.Client_Type_Customer ? ConfigRefreshHelper.Config_Customer_Detail_Product_History
                : ConfigRefreshHelper.Config_Supplier_Detail_Product_History;
    }

    @Override
    public FilterConfig getFilterConfig() {
        // A new config on each call, with the flag, filter id and view-model id picked by
        // clientType and the client id and type passed along as a pair.
        return new FilterConfig(getConfigFlag(), true, clientType == Client.Client_Type_Customer,
                clientType == Client.Client_Type_Customer ? IFilter.CUSTOMER_DETAIL_PRODUCT_HISTORY_FILTER : IFilter.SUPPLIER_DETAIL_PRODUCT_HISTORY_FILTER,
                new ViewModel(1).setFilterId(clientType == Client.Client_Type_Customer ? IFilter.CUSTOMER_DETAIL_PRODUCT_HISTORY_VIEW_MODEL : IFilter.SUPPLIER_DETAIL_PRODUCT_HISTORY_VIEW_MODEL), Tuple2.create(clientId, clientType));
    }

    @Override
    public void onResult(LayoutPageResults model) {
        super.onResult(model);
        hasLoad = true;
        // One config serves both the hint and the filter marks; the drawer builds its own through
        // getFilterConfig.
        FilterConfig filterConfig = getFilterConfig();
        ((ProductHistoryActivity) getActivity()).updateFilterParentFragment(this);
        ConfigRefreshHelper.updateHintView(tvHint, filterConfig);
        ConfigRefreshHelper.updateFilterSelected(filterSortView, filterConfig);
    }
}
