/*
 * Shows a product's purchase details in a RecyclerView with pull-down refresh. On lazy load it
 * creates colorBeanList, wraps it in a ColorDetailAdapter and registers a listener that sends
 * productId, the page query and the config flag to mPresenter. It then calls startRefresh.
 * OnResult formats each reply and lets RefreshUtils apply it to that list and adapter, so both
 * must exist first. The other overrides give the base class its views, filter config, default
 * sort, flag, PermissionsPath entry and layout.
 */
package com.solriro.zennelia.module.product.detail.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.domain.model.part1.staff.permissions.Path;
import com.solriro.zennelia.domain.model.part1.staff.permissions.PermissionsPath;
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

public class ProductDetailPurchaseFragment extends BaseProductDetailFragment {

    /**
     * Package-private so that ProductDetailPurchaseFragment_ViewBinding can assign these fields
     * directly.
     */
    @BindView(R.id.filterSortView)
    FilterSortView filterSortView;
    @BindView(com.solriro.zennelia.R.id.gridCellView)
    GridCellView gridCellView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshContainer)
    RefreshContainer refreshContainer;
    @BindView(R.id.hint)
    TextView hint;

    /**
     * The one list that the adapter and RefreshUtils both work on. It is created in lazyLoad, so
     * it is null before that.
     */
    private List<ColorDetailItemBean> colorBeanList;

    /**
     * Package-private and set in lazyLoad; OnResult passes it to RefreshUtils along with
     * colorBeanList.
     */
    ColorDetailAdapter colorDetailAdapter;

    /**
     * Fixed at construction and reused for every request, SKU detail parameter and filter config.
     */
    private long productId;

    public ProductDetailPurchaseFragment(long productId) {
        this.productId = productId;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new DividerItemDecoration(LinearLayoutManager.VERTICAL, DensityUtil.dip2px(mContext, 15f), 0));
        colorBeanList = new ArrayList<>();
        // getSkuDetailParam builds a new value on each call from productId, a null second
        // argument, the purchase SKU config constant, a fixed label, a newly built filter config
        // and the current page query.
        colorDetailAdapter = new ColorDetailAdapter(mContext, colorBeanList, getConfigFlag()) {
            @Override
            public SkuDetailParam getSkuDetailParam() {
                return new SkuDetailParam(
                        productId,
                        null,
                        ConfigRefreshHelper.Config_Sku_Detail_Product_Purchase,
                        "进货详情",
                        getFilterConfig(),
                        getLayoutPageQuery());
            }
        };
        recyclerView.setAdapter(colorDetailAdapter);
        refreshContainer.setRefreshStyle(RefreshContainer.STYLE_PULL_DOWN);
        refreshContainer.setOnRefreshListener(new OnRefreshListenerAdapter() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reads the page query and config flag again on each pull-down.
                mPresenter.request(getStateContainer(), getLayoutPageQuery(), getConfigFlag(), productId);
            }

        });
        // Placed after the adapter and listener are in place.
        startRefresh();
    }

    @Override
    protected Path getPath() {
        return PermissionsPath.ENTRANCE_ITEM_DETAILS_PURCHASE;
    }

    @Override
    public void OnResult(LayoutDetailResults results) {
        // The base class handles the results first. formatData's items then go to RefreshUtils
        // under the default config, together with colorBeanList and colorDetailAdapter, both
        // created by lazyLoad.
        super.OnResult(results);
        RefreshUtils.refreshRecyclerView(RefreshConfig.getDefaultConfig(),
                getRefreshContainer(),
                colorBeanList,
                formatData(results),
                colorDetailAdapter);
    }

    @Override
    public FilterConfig getFilterConfig() {
        FilterConfig config = new FilterConfig(ConfigRefreshHelper.Config_Product_Detail_Purchase, true, true, IFilter.PRODUCT_DETAIL_PURCHASE_FILTER,
                new ViewModel(1)
                        .setFilterId(IFilter.PRODUCT_DETAIL_PURCHASE_VIEW_MODEL));
        // productId travels inside each new config as its data.
        config.setData(productId);
        return config;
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
        return new SortOption("默认排序", "default", true);
    }

    @Override
    public int getConfigFlag() {
        // The same constant that the filter config, the adapter and the presenter request use.
        return ConfigRefreshHelper.Config_Product_Detail_Purchase;
    }

    @Override
    public int getLayoutId() {
        return com.solriro.zennelia.R.layout.fragment_product_detail_purchase;
    }
}
