/*
 * Shows one product's supplier breakdown as a pull-to-refresh list of ColorDetailItemBean rows.
 * lazyLoad sets up the list, an adapter that builds supplier SKU parameters on demand, and a
 * refresh listener, and then starts a refresh on the container. Each pull sends the current page
 * query, the supplier config flag and productId to the inherited presenter. OnResult merges the
 * formatted results into the list the adapter shares. The getter overrides give the base class the
 * views, filter config, default sort and config flag, so the bound views must exist before
 * lazyLoad.
 */
package com.solriro.zennelia.module.product.detail.fragments;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.domain.model.part3.page.LayoutDetailResults;
import com.solriro.zennelia.domain.model.part3.page.sort.SortOption;
import com.solriro.zennelia.helper.ConfigRefreshHelper;
import com.solriro.zennelia.module.filter.FilterConfig;
import com.solriro.zennelia.module.filter.IFilter;
import com.solriro.zennelia.module.filter.ViewModel;
import com.solriro.zennelia.module.product.detail.sku.SkuDetailParam;
import com.solriro.zennelia.ui.widget.base.recyclerView.DividerItemDecoration;
import com.solriro.zennelia.ui.widget.base.refreshLayout.OnRefreshListenerAdapter;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshConfig;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshLayout;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshUtils;
import com.solriro.zennelia.ui.widget.logic.FilterSortView;
import com.solriro.zennelia.ui.widget.logic.gridCell.GridCellView;
import com.solriro.duokexiao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Silences the lint check on fragment classes that have a constructor with arguments.
 */
@SuppressLint("ValidFragment")
public class ProductDetailSupplierFragment extends BaseProductDetailFragment {

    @BindView(R.id.filterSortView)
    FilterSortView filterSortView;
    @BindView(com.solriro.zennelia.R.id.gridCellView)
    GridCellView gridCellView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshContainer)
    RefreshContainer refreshContainer;
    /**
     * Assigned in lazyLoad; null until the first lazy load.
     */
    private ColorDetailAdapter colorDetailAdapter;
    //列表数据
    private List<ColorDetailItemBean> colorBeanList;
    //商品id
    private long productId;
    @BindView(R.id.hint)
    TextView hint;

    /**
     * The id scopes the presenter request, the filter config data and each SKU detail parameter.
     */
    public ProductDetailSupplierFragment(long productId) {
        this.productId = productId;
    }

    @Override
    public int getLayoutId() {
        return com.solriro.zennelia.R.layout.fragment_product_detail_supplier;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds a vertical divider of 15dp, converted to pixels for the screen density.
        recyclerView.addItemDecoration(new DividerItemDecoration(LinearLayoutManager.VERTICAL, DensityUtil.dip2px(mContext, 15), 0));


        // The adapter and RefreshUtils must work on this same list instance, which OnResult
        // changes in place.
        colorBeanList = new ArrayList<>();
        // Each call builds a fresh SkuDetailParam with the supplier SKU config and the title
        // "供应详情" (supply details). It captures the filter config and the page query as they are at
        // that moment.
        colorDetailAdapter = new ColorDetailAdapter(mContext, colorBeanList, getConfigFlag()) {
            @Override
            public SkuDetailParam getSkuDetailParam() {
                return new SkuDetailParam(productId, null, ConfigRefreshHelper.Config_Sku_Detail_Product_Supplier, "供应详情"
                        , getFilterConfig(), getLayoutPageQuery());
            }
        };
        recyclerView.setAdapter(colorDetailAdapter);

        //设置刷新样式
        refreshContainer.setRefreshStyle(RefreshContainer.STYLE_PULL_DOWN);
        //设置下拉刷新事件
        refreshContainer.setOnRefreshListener(new OnRefreshListenerAdapter() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Each pull requests data with the current page query and this tab's config flag.
                mPresenter.request(getStateContainer(), getLayoutPageQuery(), getConfigFlag(), productId);
            }
        });
        // Starts the refresh on the container directly, once the adapter and the listener are both
        // set.
        refreshContainer.startRefresh();
    }

    @Override
    public void OnResult(LayoutDetailResults layoutDetailResults) {
        super.OnResult(layoutDetailResults);
        // Runs after the base class has handled the results. The formatted rows are merged into
        // colorBeanList under the default refresh config, and the adapter is updated.
        RefreshUtils.refreshRecyclerView(RefreshConfig.getDefaultConfig(), getRefreshContainer(), colorBeanList, formatData(layoutDetailResults), colorDetailAdapter);
    }

    @Override
    public FilterConfig getFilterConfig() {
        // A new config on every call, keyed by the supplier flag and using the supplier filter and
        // view-model ids. The product id is attached as data.
        FilterConfig filterConfig = new FilterConfig(ConfigRefreshHelper.Config_Product_Detail_Supplier,
                true, true, IFilter.PRODUCT_DETAIL_SUPPLIER_FILTER, new ViewModel(1).setFilterId(IFilter.PRODUCT_DETAIL_SUPPLIER_VIEW_MODEL));
        filterConfig.setData(productId);
        return filterConfig;
    }

    @Override
    public GridCellView getSummaryGridCellView() {
        return gridCellView;
    }

    @Override
    public FilterSortView getFilterSortView() {
        return filterSortView;
    }

    @Override
    public RefreshContainer getRefreshContainer() {
        return refreshContainer;
    }

    @Override
    public TextView getHintView() {
        return hint;
    }

    @Override
    public SortOption getDefaultSortOption() {
        // Default sort is labelled "供应商降序" (supplier, descending) and uses the field
        // "purchase_quantity". It uses the two-argument constructor, unlike the stock tab.
        return new SortOption("供应商降序", "purchase_quantity");
    }

    @Override
    public int getConfigFlag() {
        // The adapter, the presenter request and the filter config key all share this flag.
        return ConfigRefreshHelper.Config_Product_Detail_Supplier;
    }
}
