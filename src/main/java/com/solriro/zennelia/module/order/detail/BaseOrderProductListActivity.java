/*
 * Paged product list for one order. It reads ORDER_ID and ORDER_TYPE, shows a toast and finishes
 * when either is missing, then picks an adapter for the order type and starts a refresh.
 * Pull-to-refresh resets the page index while load-more keeps it, and both call doRequest, which
 * asks the presenter for a page unless the index is past the total page count. onResult stores the
 * new total page count and replaces or appends the list through RefreshUtils, depending on whether
 * the page is the first. stopLoad ends both the refresh and load-more states.
 */
package com.solriro.zennelia.module.order.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.BaseLineItem;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.model.part3.page.PageResults;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseRefreshView;
import com.solriro.zennelia.module.base.MvpBaseActivity;
import com.solriro.zennelia.module.base.StateContainer;
import com.solriro.zennelia.module.order.detail.purchase.PurchaseOrderDetailPreviewAdapter;
import com.solriro.zennelia.module.order.detail.sale.SaleOrderDetailPreviewAdapter;
import com.solriro.zennelia.module.shopcart.viewfactory.inventory.InventoryOrderPreviewAdapter;
import com.solriro.zennelia.module.shopcart.viewfactory.transfer.TransferOrderPreviewAdapter;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.recyclerView.DividerItemDecoration;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshConfig;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshUtils;
import com.solriro.duokexiao.R;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情的商品列表，按订单类型分页展示
 */
public class BaseOrderProductListActivity<T extends BaseLineItem> extends MvpBaseActivity<OrderProductListPresenter>
        implements BaseRefreshView<BaseResponse<PageResults<T>>> {

    @BindView(com.solriro.zennelia.R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshContainer)
    RefreshContainer refreshContainer;

    private RecyclerView.Adapter mAdapter;
    /**
     * The same list object is handed to the adapter and to RefreshUtils in onResult.
     */
    private List<T> showLineItemList;

    /**
     * 订单id
     */
    private long orderId = -1;

    /**
     * 订单类型
     */
    private OrderType orderType;

    /**
     * 分页对象
     */
    private RefreshConfig refreshConfig;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);

        if (getIntent().hasExtra("ORDER_ID")) {
            // The -1 default matches the validity check below.
            orderId = getIntent().getLongExtra("ORDER_ID", -1);
        }

        if (getIntent().hasExtra("ORDER_TYPE")) {
            orderType = (OrderType) getIntent().getSerializableExtra("ORDER_TYPE");
        }

        // Both values are required; either one missing ends the screen.
        if (orderId == -1 || orderType == null) {
            ToastUtils.showLong(this, "不存在的订单");
            finish();
            // The return is needed: with a null orderType, the switch in
            // generateAdapterByOrderType would throw a NullPointerException.
            return;
        }

        showLineItemList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Divider spacing is 15dp, converted to pixels through DensityUtil.
        recyclerView.addItemDecoration(new DividerItemDecoration(1, DensityUtil.dip2px(mContext, 15.0F), 0));

        // Must run before setAdapter; until then mAdapter is null.
        generateAdapterByOrderType();
        recyclerView.setAdapter(mAdapter);

        // 分页
        refreshConfig = new RefreshConfig.Builder().pagerSize(10).build();
        refreshContainer.setRefreshStyle(RefreshContainer.STYLE_COMMON);
        // The config built with a page size of 10 is shared with the container and is read again
        // in doRequest and onResult.
        refreshContainer.setRefreshConfig(refreshConfig);
        refreshContainer.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The index is reset so a pull-to-refresh asks for the first page again.
                refreshConfig.resetPagerIndex();
                doRequest();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                doRequest();
            }
        });

        refreshContainer.startRefresh();
    }

    @Override
    public int getLayoutId() {
        return com.solriro.zennelia.R.layout.activity_order_detail_product_list;
    }

    public void doRequest() {
        // Guard example: with a total of 3 pages and a pager index of 4, the toast is shown,
        // loading stops and no request is sent.
        if (refreshConfig.getPagerIndex() > refreshConfig.getTotalPage()) {
            ToastUtils.showShort(mContext, "-我也是有底线的-");
            stopLoad();
            return;
        }
        // The presenter gets refreshContainer wrapped in a StateContainer, together with the order
        // type and id.
        mPresenter.getProductListByOrderType(new StateContainer(refreshContainer), orderType, orderId);
    }

    private void generateAdapterByOrderType() {
        // Raw List casts let each adapter take the shared list with its own item type.
        switch (orderType) {
            case Sale:
                mAdapter = new SaleOrderDetailPreviewAdapter(mContext, (List) showLineItemList, getDisposables());
                break;

            case Purchase:
                mAdapter = new PurchaseOrderDetailPreviewAdapter(mContext, (List) showLineItemList, getDisposables());
                break;

            case Inventory:
                mAdapter = new InventoryOrderPreviewAdapter(mContext, (List) showLineItemList, getDisposables());
                ((InventoryOrderPreviewAdapter) mAdapter).setIsDetail(true);
                break;

            case Transfer:
                mAdapter = new TransferOrderPreviewAdapter(mContext, (List) showLineItemList, null, getDisposables());
                ((TransferOrderPreviewAdapter) mAdapter).setIsDetail(true);
                break;

            default:
                // Order types other than these four cannot be shown and end in an exception.
                throw new IllegalArgumentException("unknown order type");
        }
    }

    /**
     * 分页请求结果回调
     *
     * @param response body
     */
    @Override
    public void onResult(BaseResponse<PageResults<T>> response) {
        PageResults<T> page = response.getResult();
        // The total page count is stored first, so the next doRequest compares against the newest
        // value.
        refreshConfig.resetTotalPage(page.getTotalPage());
        List<T> list = page.getData();

        // The first page replaces the list; any later page is appended to it.
        if (page.isFirst()) {
            // 刷新
            RefreshUtils.refreshRecyclerView(refreshConfig, refreshContainer, showLineItemList, list, mAdapter);
        } else {
            // 加载
            RefreshUtils.loadMoreRecyclerView(refreshConfig, refreshContainer, showLineItemList, list, mAdapter);
        }
    }

    @Override
    public void stopLoad() {
        // Both are called because either a refresh or a load-more may be running.
        refreshContainer.finishRefreshing();
        refreshContainer.finishLoadMore();
    }
}
