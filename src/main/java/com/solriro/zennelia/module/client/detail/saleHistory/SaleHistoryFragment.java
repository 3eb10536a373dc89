/*
 * Loads one client's sale or purchase history page by page and drives the filter drawer of its
 * SaleHistoryActivity host. The client type given at construction sets the config flag, the filter
 * config and the permission that request needs. Without that permission, the list shows a
 * no-permission state with refresh forbidden. Each result marks the fragment as loaded, has the
 * host rebuild its filter drawer from getFilterConfig, and refreshes the hint and filter markers.
 * The filter button opens the drawer only after the first result.
 */
package com.solriro.zennelia.module.client.detail.saleHistory;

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
import com.solriro.zennelia.module.filter.ViewModel;
import com.solriro.zennelia.module.product.detail.sku.SkuDetailParam;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;

import java.util.List;

/**
 * Suppressed because the fragment takes its arguments through its constructor instead of a Bundle.
 */
@SuppressLint("ValidFragment")
public class SaleHistoryFragment extends BaseRefreshFragment<SaleHistoryPresenter, SaleHistoryGridCell> implements SaleHistoryView {

    private Long clientId;
    private int clientType;
    /**
     * Set by the first result; until then the filter button does nothing.
     */
    private boolean hasLoad;

    public SaleHistoryFragment(Long clientId, int clientType) {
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
                    ((SaleHistoryActivity) getActivity()).showFilter();
                }
            }
        });
    }

    @Override
    public void request(LayoutPageQuery layoutPageQuery, StateContainer stateContainer, SearchKey searchKey) {
        // Supplier clients need supplier purchase-document permission and customer clients need
        // customer sales-document permission. Any other type, for example -1 from a missing intent
        // extra, falls through to the no-permission state.
        if (clientType == Client.Client_Type_Supplier && AppServiceManager.getPermissionsService().
                isEnabledPermissions(PermissionsPath.ENTRANCE_SUPPLIER_PURCHASEDOC)) {
            mPresenter.request(stateContainer, layoutPageQuery, getConfigFlag(), clientId);
        } else if (clientType == Client.Client_Type_Customer && AppServiceManager.getPermissionsService().
                isEnabledPermissions(PermissionsPath.ENTRANCE_CUSTOMER_SALESDOC)) {
            mPresenter.request(stateContainer, layoutPageQuery, getConfigFlag(), clientId);
        } else {
            stateContainer.getContainer().setStatus(RefreshContainer.STATUS_NOT_PERMISSION);
            stateContainer.getContainer().setRefreshStyle(RefreshContainer.STYLE_FORBID);
        }
    }

    @Override
    public RecyclerView.Adapter getAdapter(List<SaleHistoryGridCell> mDataList) {
        // The anonymous subclass builds product detail parameters that carry this client's id, a
        // freshly built filter config and a new page query. The -1L first argument and the
        // sale-history flag are the same for every row.
        return new SaleHistoryAdapter(mContext, clientId, mDataList, getConfigFlag()) {
            @Override
            public SkuDetailParam getSkuDetailParam() {

                return new SkuDetailParam(-1L,
                        clientId, ConfigRefreshHelper.Config_Sku_Detail_Customer_Sale_History,
                        "交易历史",
                        getFilterConfig(),
                        new LayoutPageQuery());
            }
        };
    }

    @Override
    public List<SaleHistoryGridCell> getGridCellList(LayoutPageResults layoutPageResults) {
        // Turns page results into rows.
        return GridCellHelper.getGridCellList(layoutPageResults, GridCellHelper.Grid_Cell_Type_Client_Detail_Sale);
    }

    @Override
    public int getConfigFlag() {
        // Only Client_Type_Customer maps to the customer flag; every other type, -1 included, gets
        // the supplier flag.
        return clientType == Client.Client_Type_Customer ? ConfigRefreshHelper.Config_Customer_Detail_Sale_History : ConfigRefreshHelper.Config_Supplier_Detail_Sale_History;
    }

    @Override
    public FilterConfig getFilterConfig() {
        // Built fresh on each call. The customer type selects the customer filter and view-model
        // ids and any other type selects the supplier ones, and the client id and type are passed
        // along as a pair.
        return new FilterConfig(getConfigFlag(), true, clientType == Client.Client_Type_Customer,
                clientType == Client.Client_Type_Customer ? IFilter.CUSTOMER_DETAIL_SALE_HISTORY_FILTER : IFilter.SUPPLIER_DETAIL_SALE_HISTORY_FILTER,
                new ViewModel(1).setFilterId(clientType == Client.Client_Type_Customer ? IFilter.CUSTOMER_DETAIL_SALE_HISTORY_VIEW_MODEL : IFilter.SUPPLIER_DETAIL_SALE_HISTORY_VIEW_MODEL),Tuple2.create(clientId, clientType));
    }

    @Override
    public void onResult(LayoutPageResults model) {
        super.onResult(model);
        // Marked as loaded first, so from now on the filter button opens the drawer.
        hasLoad = true;
        final FilterConfig filterConfig = getFilterConfig();
        ((SaleHistoryActivity) getActivity()).updateFilterParentsFragment(this);
        ConfigRefreshHelper.updateHintView(tvHint, filterConfig);
        ConfigRefreshHelper.updateFilterSelected(filterSortView, filterConfig);
    }
}
