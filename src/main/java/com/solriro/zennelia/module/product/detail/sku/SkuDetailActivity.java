/*
 * Shows a product's SKU detail list as a paged, pull-to-refresh list under a grid-cell summary. A
 * sticky EVENT_SKU_DETAIL event supplies the SkuDetailParam, which sets the toolbar title and the
 * filter hint. onActivityCreate builds the list and, if permission allows, starts the first
 * refresh. Each refresh or load-more goes through doRequest to the presenter. The presenter
 * answers in OnResult, which redraws the summary, groups the rows and either replaces or appends
 * them, using the page counters held in `refreshConfig`.
 */
package com.solriro.zennelia.module.product.detail.sku;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.common.utils.SpanUtils;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part1.staff.permissions.Path;
import com.solriro.zennelia.domain.model.part1.staff.permissions.PermissionsPath;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.helper.ConfigRefreshHelper;
import com.solriro.zennelia.helper.GridCellHelper;
import com.solriro.zennelia.module.base.MvpBaseActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.ui.widget.base.PinnedSectionListView;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.refreshLayout.OnRefreshListenerAdapter;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshConfig;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshLayout;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshUtils;
import com.solriro.zennelia.ui.widget.logic.gridCell.GridCellView;

import java.util.ArrayList;
import java.util.List;

public class SkuDetailActivity extends MvpBaseActivity<SkuDetailPresenter> implements SkuDetailView {
    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.sku_detail_path)
    TextView skuDetailPath;
    @BindView(R.id.sku_summary)
    GridCellView skuSummary;
    @BindView(R.id.listView)
    PinnedSectionListView listView;
    @BindView(com.solriro.duokexiao.R.id.refreshContainer)
    RefreshContainer refreshContainer;

    SkuDetailAdapter mAdapter;
    /**
     * The adapter's backing list. RefreshUtils fills it in place, so it must remain the same
     * instance.
     */
    List<SkuDetailItem> skuDetailList;
    private RefreshConfig refreshConfig;
    private SkuDetailParam skuDetailParam;


    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        //注册eventBus
        receiveEvent();
        skuDetailList = new ArrayList<>();
        // The adapter gets `skuDetailParam` as it is now. If no event has set it yet, that value
        // is null, and the early return below leaves the list empty.
        mAdapter = new SkuDetailAdapter(skuDetailList, mContext, skuDetailParam);
        listView.setAdapter(mAdapter);
        listView.setShadowVisible(false);
        refreshContainer.setRefreshStyle(RefreshContainer.STYLE_COMMON);
        refreshConfig = refreshContainer.getRefreshConfig();
        refreshContainer.setOnRefreshListener(new OnRefreshListenerAdapter() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshRecyclerView();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                doRequest();
            }
        });
        if (skuDetailParam == null) {
            return;
        }
        // With permission the first load starts at once. Without it, the container shows the
        // no-permission status and refreshing is turned off.
        if (hasPermissionClick(skuDetailParam.getConfigType())) {
            refreshContainer.startRefresh();
        } else {
            refreshContainer.setStatus(RefreshContainer.STATUS_NOT_PERMISSION);
            refreshContainer.setRefreshStyle(RefreshContainer.STYLE_FORBID);
        }
    }

    private boolean hasPermissionClick(int type) {
        // Only config types 40, 41, 42 and 44 are checked. Any other type, such as 43, is allowed.
        switch (type) {
            case 40:
                return checkPermission(PermissionsPath.ENTRANCE_SALESDOC_DETAILS);
            case 41:
                return checkPermission(PermissionsPath.ENTRANCE_PURCHASEDOC_DETAILS);
            case 42:
                return checkPermission(PermissionsPath.ENTRANCE_DOCUMENT_SALESDOC);
            case 44:
                return checkPermission(PermissionsPath.ENTRANCE_INVENTORYDOC_DETAILS);
            default:
                return true;
        }
    }

    private boolean checkPermission(Path path) {
        return AppServiceManager.getPermissionsService().isEnabledPermissions(path);
    }

    @Override
    protected void onReceiveStickyEvent(int eventCode, BaseEvent event) {
        if (eventCode == Event.EVENT_SKU_DETAIL) {
            skuDetailParam = (SkuDetailParam) event.getData();
            // Missing event data closes the screen and shows an error toast.
            if (skuDetailParam == null) {
                finish();
                ToastUtils.showLong(mContext, "error information!");
                return;
            }
            setToolbar(skuDetailParam.getSkuParentTitle(), skuDetailParam.getSkuTitle());
            //动态修改 筛选条件
            ConfigRefreshHelper.updateHintView(skuDetailPath, skuDetailParam.getFilterConfig());
        }
    }

    /**
     * The parameters take the parent title and the SKU title. An empty parent title gives a
     * one-line title. Otherwise the title becomes "parent\nsku" at 14, multi-line, and the second
     * line is passed to SpanUtils with a 12dp-based size.
     */
    private void setToolbar(String color, String size) {
        if (TextUtils.isEmpty(color)) {
            toolbar.setTitle(size);
        } else {
            toolbar.getTitleTextView().setSingleLine(false);
            toolbar.getTitleTextView().setTextSize(14);
            SpannableString spannableString = SpanUtils.setSize(color + "\n" + size, size, DensityUtil.dip2sp(mContext, 12));
            toolbar.setTitle(spannableString);
        }
    }

    /**
     * 更新 汇总布局
     */
    private void updateSummary(LayoutPageResults results) {
        // The width is the screen width minus 30dp and the height is 50dp. For example, a 1080px
        // screen at density 3 gives 990 by 150 px.
        skuSummary.setWidthHeight(DensityUtil.getScreenW(mContext) - DensityUtil.dip2px(mContext, 30), DensityUtil.dip2px(mContext, 50));
        skuSummary.setGridCells(GridCellHelper.getGridCellByTemplate(results.getHeaderTemplate(), results.getHeaderData(), GridCellHelper.Grid_Cell_Type));
    }

    /**
     * 刷新 首页
     */
    private void refreshRecyclerView() {
        // The page index is reset before the request so a refresh always asks for the first page.
        refreshConfig.resetPagerIndex();
        doRequest();
    }


    /**
     * 停止刷新
     */
    @Override
    public void stopLoad() {
        // Both finish calls are made because the caller does not know whether a refresh or a
        // load-more is running.
        refreshContainer.finishRefreshing();
        refreshContainer.finishLoadMore();
    }

    /**
     * 请求 netWork
     */
    private void doRequest() {
        if (skuDetailParam == null) {
            stopLoad();
            ToastUtils.showShort(App.getContext(), "信息错误！");
            return;
        }
        // The request stops once the index passes the last page. For example, with totalPage 3 and
        // index 4, a toast shows and no request is made.
        if (refreshConfig.getPagerIndex() > refreshConfig.getTotalPage()) {
            ToastUtils.showShort(App.getContext(), "-我也是有底线的-");
            stopLoad();
            return;
        }
        mPresenter.request(refreshContainer, skuDetailParam);
    }

    @Override
    public void OnResult(LayoutPageResults results) {
        updateSummary(results);
        // Rows are grouped by date. The boolean passed is true only for the product-stock config
        // type.
        List<SkuDetailItem> skuList = SkuUtils.groupByDate(GridCellHelper.getGridCellList(results, GridCellHelper.Grid_Cell_Type_Sku_Detail), skuDetailParam.getConfigType() == ConfigRefreshHelper.Config_Sku_Detail_Product_Stock);
        // The total page count is updated before refresh or load-more uses `refreshConfig`, so the
        // next end-of-data check in doRequest uses the new count.
        refreshConfig.resetTotalPage(results.getTotalPage());
        // The first page replaces the list contents, and later pages are appended.
        if (results.isFirst()) {
            RefreshUtils.refreshListView(refreshConfig, refreshContainer, skuDetailList, skuList, mAdapter);
        } else {
            RefreshUtils.loadMoreListView(refreshConfig, refreshContainer, skuDetailList, skuList, mAdapter);
        }
        // After every result, both pull-to-refresh and load-more stay enabled on the container.
        refreshContainer.setEnableRefresh(true);
        refreshContainer.setEnableLoadMore(true);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_sku_detail;
    }

}
