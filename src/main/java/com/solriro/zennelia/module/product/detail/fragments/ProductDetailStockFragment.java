/*
 * Shows the stock breakdown of one product as a pull-to-refresh list of ColorDetailItemBean rows.
 * lazyLoad sets up the RecyclerView, an adapter that builds SKU detail parameters on demand, and a
 * refresh listener, and then starts a refresh. Each pull asks the inherited presenter for data
 * using the current page query, the stock config flag and productId. OnResult merges the formatted
 * results into the list the adapter holds. The getter overrides give the base class this screen's
 * views, filter config, default sort and config flag; the views must already be bound when
 * lazyLoad runs.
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

public class ProductDetailStockFragment extends BaseProductDetailFragment {

    @BindView(com.solriro.zennelia.R.id.gridCellView)
    GridCellView gridCellView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshContainer)
    RefreshContainer refreshContainer;
    /**
     * Created in lazyLoad, so it is null until the first lazy load.
     */
    private ColorDetailAdapter colorDetailAdapter;
    @BindView(R.id.filterSortView)
    FilterSortView filterSortView;
    //列表数据
    private List<ColorDetailItemBean> colorBeanList;
    //商品id
    private long productId;
    @BindView(R.id.hint)
    TextView hint;

    /**
     * The id reaches three places: the presenter request, the filter config data and each
     * SkuDetailParam.
     */
    public ProductDetailStockFragment(long productId) {
        this.productId = productId;
    }

    @Override
    public int getLayoutId() {
        return com.solriro.zennelia.R.layout.fragment_product_detail_stock;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds a vertical divider of 15dp, converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new DividerItemDecoration(LinearLayoutManager.VERTICAL, DensityUtil.dip2px(mContext, 15), 0));

        // The adapter and RefreshUtils share this one list object, and OnResult changes it in
        // place. Assigning a new list elsewhere would leave the adapter showing the old one.
        colorBeanList = new ArrayList<>();
        // Each call builds a fresh SkuDetailParam with the stock SKU config and the title "库存详情"
        // (stock details). It reads getFilterConfig and getLayoutPageQuery at call time, so the
        // current query is captured.
        colorDetailAdapter = new ColorDetailAdapter(mContext, colorBeanList, getConfigFlag()) {
            @Override
            public SkuDetailParam getSkuDetailParam() {
                return new SkuDetailParam(productId, null, ConfigRefreshHelper.Config_Sku_Detail_Product_Stock, "库存详情"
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
                // Every pull uses the page query as it stands now, with the same config flag that
                // the adapter and filter use.
                mPresenter.request(getStateContainer(), getLayoutPageQuery(), getConfigFlag(), productId);
            }
        });
        // Runs last, after the adapter and the refresh listener are both in place.
        startRefresh();
    }

    @Override
    protected Path getPath() {
        // Tags this tab with the stock-details entry in the permissions paths.
        return PermissionsPath.ENTRANCE_ITEM_DETAILS_STOCK;
    }

    @Override
    public void OnResult(LayoutDetailResults layoutDetailResults) {
        super.OnResult(layoutDetailResults);
        // The base class handles the results first. Then RefreshUtils merges the rows from
        // formatData into colorBeanList under the default refresh config and updates the adapter
        // and refresh container.
        RefreshUtils.refreshRecyclerView(RefreshConfig.getDefaultConfig(), getRefreshContainer(), colorBeanList, formatData(layoutDetailResults), colorDetailAdapter);
    }

    @Override
    public FilterConfig getFilterConfig() {
        // Builds a new config on every call, with the stock filter id and view-model id. The
        // product id is attached as data so the filter is scoped to this product.
        FilterConfig filterConfig = new FilterConfig(ConfigRefreshHelper.Config_Product_Detail_Stock,
                true, true, IFilter.PRODUCT_DETAIL_STOCK_FILTER, new ViewModel(1).setFilterId(IFilter.PRODUCT_DETAIL_STOCK_VIEW_MODEL));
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
        // Default sort is labelled "默认排序" (default order) with the key "default"; unlike the
        // supplier tab, it passes a third argument, true.
        return new SortOption("默认排序", "default", true);
    }

    @Override
    public int getConfigFlag() {
        // A single flag names this tab's config; the adapter, the presenter request and the filter
        // config key all use it.
        return ConfigRefreshHelper.Config_Product_Detail_Stock;
    }
}
