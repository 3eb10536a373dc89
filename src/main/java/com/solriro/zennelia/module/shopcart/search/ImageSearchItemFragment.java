/*
 * Shows one product group's products in a grid inside a refresh container and hands taps to an
 * adapter chosen by the cart presenter's type. onViewCreated wires the list and asks the presenter
 * for the group's products. For sales it also installs paged loading through doRequest, which asks
 * for results with the current filter map, customer and warehouse. Results arrive in the two
 * onResult methods, which fill the single productList the adapter shares. Filter-change events and
 * each non-empty paged result pass through refreshByFilterConfig, which may restart the refresh
 * and then sets the grid's column count and the sale adapter's display mode.
 */
package com.solriro.zennelia.module.shopcart.search;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.session.SessionContainer;
import com.solriro.zennelia.application.session.shoppingcart.base.ShoppingCartSearchSession;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part1.product.ProductGroup;
import com.solriro.zennelia.domain.model.part2.image.ImageSearchTotal;
import com.solriro.zennelia.domain.model.part3.page.filter.BaseFilterItem;
import com.solriro.zennelia.module.base.MRecyclerBaseAdapter;
import com.solriro.zennelia.module.base.MvpBaseFragment;
import com.solriro.zennelia.module.filter.CommonFilterParameter;
import com.solriro.zennelia.module.filter.FilterConfig;
import com.solriro.zennelia.module.filter.FilterManager;
import com.solriro.zennelia.module.filter.IFilter;
import com.solriro.zennelia.module.shopcart.base.IShopcartPresenter;
import com.solriro.zennelia.module.shopcart.clothing.presenter.PurchaseShopcartPresenter;
import com.solriro.zennelia.module.shopcart.clothing.presenter.SaleShopcartPresenter;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.ui.widget.base.recyclerView.SpacingDecoration;
import com.solriro.zennelia.ui.widget.base.refreshLayout.OnRefreshListenerAdapter;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshConfig;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshLayout;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshUtils;
import com.solriro.duokexiao.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class ImageSearchItemFragment extends MvpBaseFragment<ImageSearchItemPresenter> implements ImageSearchItemView {
    /**
     * Passed unchanged to the first group search.
     */
    List<Long> supportProductGroupIds;
    @BindView(R.id.refreshContainer)
    RefreshContainer refreshContainer;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    MRecyclerBaseAdapter mAdapter;
    ProductGroup productGroup;
    IShopcartPresenter shopcartPresenter;
    /**
     * The filter parameters last stored by getUpdateScreenData and sent with each paged request.
     * It stays null until enabled filter parameters are first found.
     */
    private Map<String, List<BaseFilterItem>> map;
    private RefreshConfig refreshConfig;
    private List<Product> productList;
    private FilterConfig filterConfig;
    private Long warehouseId;
    private int adapterType = 0;//0 默认，1 单个非价格值，2 仅价格
    /**
     * View settings gathered from the filter config. putAll merges into this map, so keys are
     * never removed.
     */
    private Map<String, List<BaseFilterItem>> mapViewFilter = new HashMap<>();
    /**
     * The statistics type last applied. The grid layout is replaced only when a new type differs
     * from this value.
     */
    String preStatisticsType = "";

    ShoppingCartSearchSession session;

    @SuppressLint("ValidFragment")
    public ImageSearchItemFragment(ProductGroup productGroup, IShopcartPresenter shopcartPresenter, List<Long> supportProductGroupIds, FilterConfig filterConfig) {
        this.productGroup = productGroup;
        this.shopcartPresenter = shopcartPresenter;
        this.supportProductGroupIds = supportProductGroupIds;
        this.filterConfig = filterConfig;
    }

    @Override
    public int getLayoutId() {
        return com.solriro.zennelia.R.layout.fragment_image_search_item;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        receiveEvent();

        session = SessionContainer.getInstance().getSession(ShoppingCartSearchSession.class);
        productList = new ArrayList<>();

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The adapter keeps this same productList instance. The onResult methods change it in
        // place, so it must not be reassigned.
        // A sale lists the stand-in's picture search (doRequest) in the adapter updateView sets up.
        mAdapter = shopcartPresenter instanceof SaleShopcartPresenter
                ? new ImageSearchItemSaleProAdapter(mContext, productList, shopcartPresenter, getDisposables(), adapterType)
                : new ImageSearchItemAdapter(mContext, productList, shopcartPresenter, getDisposables());
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new SpacingDecoration(1, 1, ContextCompat.getColor(mContext, com.solriro.zennelia.R.color.colorCellLine)));
        // setSession must come before searchByProductGroup, which calls the session directly.
        mPresenter.setSession(session);
        //查找商品
        mPresenter.searchByProductGroup(productGroup, supportProductGroupIds);

        // Only the sale branch below attaches a refresh listener, so only sales load pages through
        // doRequest.
        refreshContainer.setRefreshStyle(RefreshContainer.STYLE_FORBID);
        if (shopcartPresenter instanceof PurchaseShopcartPresenter) {
            // warehouseId comes from the purchase or sale settings and stays null for any other
            // presenter.
            warehouseId = ((PurchaseShopcartPresenter) shopcartPresenter).getShopcartSetting().getWarehouseId();
        } else if (shopcartPresenter instanceof SaleShopcartPresenter) {
            warehouseId = ((SaleShopcartPresenter) shopcartPresenter).getShopcartSetting().getWarehouseId();
            // lazyLoad's refresh requests the first page, a load-more the next one.
            refreshConfig = refreshContainer.getRefreshConfig();
            refreshContainer.setOnRefreshListener(new OnRefreshListenerAdapter() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    refreshConfig.resetPagerIndex();
                    doRequest();
                }

                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    doRequest();
                }
            });
        }
    }

    @Override
    protected void lazyLoad() {
        refreshContainer.startRefresh();
    }

    private void doRequest() {
        // Stops once the index has passed the total page count. For example, index 4 with 3 total
        // pages shows the end-of-list toast and ends both animations without sending a request.
        if (refreshConfig.getPagerIndex() > refreshConfig.getTotalPage()) {
            ToastUtils.showShort(App.getContext(), "-我也是有底线的-");
            stopLoad();
            return;
        }
        // doRequest is reached only from the sale refresh listener, which is why the presenter is
        // a SaleShopcartPresenter here. The customer is read from its settings on every request.
        SaleShopcartPresenter presenter = (SaleShopcartPresenter) shopcartPresenter;
        Long customerId = presenter.getShopcartSetting().getCustomerId();

        // map is the parameter set last stored by getUpdateScreenData. It is null if no filter
        // parameters have been found yet.
        mPresenter.searchProByProductGroup(productGroup,map,customerId,refreshConfig.getPagerIndex(),warehouseId);
    }

    public void stopLoad() {
        // Ends both the pull animation and the load-more animation, whichever one is running.
        refreshContainer.finishRefreshing();
        refreshContainer.finishLoadMore();
    }


    public void sortByCondition(int type) {
    }

    @Override
    public void onResult(List<Product> products) {
        // A non-empty result replaces the list contents in place. An empty one leaves the old
        // items and only sets the container status to 1002.
        if (!products.isEmpty()) {
            productList.clear();
            productList.addAll(products);
            mAdapter.notifyDataSetChanged();
        } else {
            refreshContainer.setStatus(1002);
        }
    }

    @Override
    public void onResult(ImageSearchTotal imageSearchTotal) {
        // On page 1 the old items are cleared first, so the first page never mixes with earlier
        // results.
        if (1 == refreshConfig.getPagerIndex()) {
            productList.clear();
            mAdapter.notifyDataSetChanged();
        }
        if (imageSearchTotal.getProductItemList().isEmpty()) {
            refreshContainer.setStatus(1002);
        } else {
            // The list shows again over an empty local result of this page.
            refreshContainer.setStatus(1000);
            refreshByFilterConfig();
            // doRequest later checks the pager index against this total page count.
            refreshConfig.resetTotalPage(imageSearchTotal.getMeta().getPagination().getTotal_pages());//重设页码
            RefreshUtils.loadMoreRecyclerView(refreshConfig, refreshContainer, productList, imageSearchTotal.getProductItemList(), mAdapter);
        }
        // Both animations stop whether or not the page was empty.
        stopLoad();
    }


    @Override
    protected void onReceiveEvent(int code, BaseEvent event) {
        // A new filter config replaces the stored one and is applied at once. Other event codes
        // are ignored.
        if (code == Event.EVENT_FILTER_VIEW_MODEL_CHANGED) {
            filterConfig = (FilterConfig) event.getData();
            refreshByFilterConfig();

        }
    }

    private void refreshByFilterConfig() {
        // Starts a refresh only when the filter parameters changed, and always reapplies the view
        // settings afterwards.
        boolean updateScreen = false;

        if(filterConfig != null){
            updateScreen = getUpdateScreenData(filterConfig);
            //视图配置
            getUpdateData(mapViewFilter, filterConfig, 1);

        }
        if (updateScreen){
            refreshContainer.startRefresh();
        }

        updateView(mapViewFilter);
    }

    /**
     * Returns true only when filtering is enabled, a filter exists and its parameters differ from
     * map. For example, the same parameters as on the last call return false, so no refresh
     * starts.
     */
    private boolean getUpdateScreenData(FilterConfig config) {
        //筛选数据配置
        if (config.isFilterEnable()) {
            IFilter filter = FilterManager.getInstance().getFilter(config.getFilterType(), config.getData());
            if (filter != null) {
                Map<String, List<BaseFilterItem>> paramMap = (Map<String, List<BaseFilterItem>>) ((CommonFilterParameter) filter.getFilterParameter()).getParamMap(filter.getFilterGroups());
                // map is cleared before putAll, so it holds exactly paramMap, and the next equals
                // check compares against these parameters.
                if (!paramMap.equals(map)) {
                    if (map == null) {
                        map = new HashMap<>();
                    }
                    map.clear();
                    map.putAll(paramMap);
                    return true;
                }
            }
        }
        return false;

    }

    /**
     * Merges the view-model filter's parameters into mapCache. updateView then reads
     * statistics_type and values from that map.
     */
    private void getUpdateData(Map<String, List<BaseFilterItem>> mapCache, FilterConfig config, int type) {
        //筛选视图配置
        if (config.isViewModelEnable()) {
            if (config.getViewModel() != null) {
                int id = config.getViewModel().getDefaultLayoutId();
            }
            IFilter filter = FilterManager.getInstance().getFilter(config.getViewModel().getFilterId(), config.getData(), false);
            if (filter != null) {
                Map<String, List<BaseFilterItem>> paramMap = (Map<String, List<BaseFilterItem>>) ((CommonFilterParameter) filter.getFilterParameter()).getParamMap(filter.getFilterGroups());
                mapCache.putAll(paramMap);
            }
        }
    }


    private void updateView(Map<String, List<BaseFilterItem>> mapViewFilter) {
        // The first statistics_type item names the column count. Each of the three recognised
        // names sets a grid of 2, 3 or 4 columns, and any other name keeps the current layout.
        String statisticsType = mapViewFilter.get("statistics_type").get(0).getName();
        if (!statisticsType.equals(preStatisticsType)) {//列数类型变更
            if ("二".equals(statisticsType)) {
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));

            } else if ("三".equals(statisticsType)) {
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

            } else if ("四".equals(statisticsType)) {
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));

            }
        }
        preStatisticsType = statisticsType;
        List<BaseFilterItem> values = mapViewFilter.get("values");

        // A single values item picks mode 2 if its value is price, otherwise mode 1. Zero or
        // several items pick mode 0. For example, one item with value price gives 2, and two items
        // give 0.
        if (values.size() == 1) {
            if (values.get(0).getValue().equals("price")) {
                adapterType = 2;
            } else {
                adapterType = 1;
            }
        } else {
            adapterType = 0;
        }
        // Only the sale adapter takes the statistics type and mode. Its constructor received the
        // mode as it was then, so later changes reach it only through these setters.
        if (mAdapter instanceof ImageSearchItemSaleProAdapter) {
            ((ImageSearchItemSaleProAdapter) mAdapter).setStatisticsType(statisticsType);
            ((ImageSearchItemSaleProAdapter) mAdapter).setAdapterType(adapterType);
        }
    }

}
