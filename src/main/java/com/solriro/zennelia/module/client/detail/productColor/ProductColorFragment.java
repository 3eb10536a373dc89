/*
 * Shows one product's color breakdown for a customer or supplier as a pull-to-refresh list, using
 * the filter and query passed in through ProductHistoryDetailParams. onViewCreated sets up the
 * list and adapter, then starts a refresh; the refresh listener asks the presenter for data, and
 * the results come back through OnResult. OnResult takes the product name for the host toolbar and
 * for later SKU drill-down, then passes the formatted rows into the list that the adapter shares.
 */
package com.solriro.zennelia.module.client.detail.productColor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.domain.model.part1.client.Client;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part3.page.LayoutDetailResults;
import com.solriro.zennelia.domain.model.part3.page.sort.SortOption;
import com.solriro.zennelia.helper.ConfigRefreshHelper;
import com.solriro.zennelia.module.filter.FilterConfig;
import com.solriro.zennelia.module.product.detail.fragments.BaseProductDetailFragment;
import com.solriro.zennelia.module.product.detail.fragments.ColorDetailAdapter;
import com.solriro.zennelia.module.product.detail.fragments.ColorDetailItemBean;
import com.solriro.zennelia.module.product.detail.sku.SkuDetailParam;
import com.solriro.zennelia.ui.widget.base.recyclerView.DividerItemDecoration;
import com.solriro.zennelia.ui.widget.base.refreshLayout.OnRefreshListenerAdapter;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshConfig;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshLayout;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshUtils;
import com.solriro.zennelia.ui.widget.logic.FilterSortView;
import com.solriro.zennelia.ui.widget.logic.gridCell.GridCellView;

import java.util.ArrayList;
import java.util.List;

public class ProductColorFragment extends BaseProductDetailFragment {

    @BindView(R.id.gridCellView)
    GridCellView gridCellView;
    @BindView(com.solriro.duokexiao.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.solriro.duokexiao.R.id.refreshContainer)
    RefreshContainer refreshContainer;
    @BindView(com.solriro.duokexiao.R.id.hint)
    TextView hint;
    /**
     * Created in onViewCreated around colorBeanList, so the adapter and the refresh helper work on
     * the same list object.
     */
    ColorDetailAdapter colorDetailAdapter;
    private List<ColorDetailItemBean> colorBeanList;
    private long productId;
    private int clientType;
    private Long clientId;

    private Product product;

    private ProductHistoryDetailParams params;
    private String productName;

    /**
     * All values come from params at construction; getProductId() returns a Long that is unboxed
     * into a long here, so it must not be null.
     */
    public ProductColorFragment(ProductHistoryDetailParams params) {
        this.productId = params.getProductId();
        this.clientId = params.getClientId();
        this.clientType = params.getClientType();
        this.params = params;
    }

    @Override
    public TextView getHintView() {
        return hint;
    }

    @Override
    public FilterConfig getFilterConfig() {
        return params.getFilterConfig();
    }

    /**
     * No default sort option and, below, no filter-sort view are offered; the base fragment
     * receives null for both.
     */
    @Override
    public SortOption getDefaultSortOption() {
        return null;
    }

    @Override
    public GridCellView getSummaryGridCellView() {
        return gridCellView;
    }

    @Override
    public RefreshContainer getRefreshContainer() {
        return refreshContainer;
    }

    @Override
    public FilterSortView getFilterSortView() {
        return null;
    }

    @Override
    public int getConfigFlag() {
       // Customers get the customer color-config flag, and every other client type gets the
       // supplier one; the same choice picks the SKU flag in the adapter.
       return clientType == Client.Client_Type_Customer ? ConfigRefreshHelper.Config_Customer_Detail_Product_Color : ConfigRefreshHelper.Config_Supplier_Detail_Product_Color;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_client_detail_product_color;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The vertical divider is 15 dp wide, converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new DividerItemDecoration(LinearLayoutManager.VERTICAL, DensityUtil.dip2px(mContext, 15), 0));
        colorBeanList = new ArrayList<>();
        colorDetailAdapter = new ColorDetailAdapter(mContext, colorBeanList,getConfigFlag()) {
            @Override
            public SkuDetailParam getSkuDetailParam() {
                // Built at click time, so it picks up the productName set by the latest OnResult;
                // before the first result arrives, the name is null.
                return new SkuDetailParam(productId, clientId,clientType == Client.Client_Type_Customer ? ConfigRefreshHelper.Config_Sku_Detail_Customer : ConfigRefreshHelper.Config_Sku_Detail_Supplier ,productName,getFilterConfig(),params.getQuery());
            }
        };
        recyclerView.setAdapter(colorDetailAdapter);
        // Only pull-down refresh is enabled; the list gets no load-more.
        refreshContainer.setRefreshStyle(RefreshContainer.STYLE_PULL_DOWN);
        refreshContainer.setOnRefreshListener(new OnRefreshListenerAdapter() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Each refresh reloads with the same query, config flag, product and client, so
                // the results depend only on params and the flag.
                mPresenter.request(getStateContainer(),params.getQuery(), getConfigFlag(),productId,clientId);
            }
        });
        // Triggers the listener above right away, so the first data request happens when the view
        // is created, not on a user pull.
        refreshContainer.startRefresh();
    }

    @Override
    public void OnResult(LayoutDetailResults results) {
        super.OnResult(results);
        // A missing "PRODUCT" property gives a null product, which becomes an empty name instead
        // of a null.
        product = (Product) results.getProperty("PRODUCT");
        productName =  product == null ? "" : product.getItemRef();
        // The title is set only when this fragment is hosted by ProductColorDetailActivity; any
        // other host keeps its own title.
        if (getActivity() instanceof ProductColorDetailActivity) {
            ((ProductColorDetailActivity)getActivity()).setToolbarTitle(productName);
        }
        // The formatted rows go into colorBeanList, the list the adapter was built with, and the
        // default refresh config controls how the container finishes the refresh.
        RefreshUtils.refreshRecyclerView(
                RefreshConfig.getDefaultConfig(),
                getRefreshContainer(),
                colorBeanList,
                formatData(results),
                colorDetailAdapter);
    }
}
