/*
 * Shows the paged sale history of one SKU for one customer. A caller starts it through getInstance
 * with a Data bundle, and onCreate reads that bundle back, wires the list, header and refresh
 * container, then starts a refresh. Each refresh or load-more calls request. On response, request
 * adds that page's items to the list, updates the running total and advances the page index held
 * in the shared RefreshConfig. The toolbar's right button toggles address display in the adapter,
 * but only after a permission check.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.sale.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.Entity;
import com.solriro.zennelia.domain.model.part1.staff.permissions.PermissionsPath;
import com.solriro.zennelia.domain.model.part2.sales.history.SaleHistoryItem;
import com.solriro.zennelia.domain.model.part2.sales.history.SaleHistoryTotal;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.base.OnStateRequestCallback;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshConfig;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SkuSaleHistoryActivity extends BaseActivity {
    /**
     * Extra key under which getInstance stores the Data bundle and getIntentData reads it back, so
     * both must use the same key.
     */
    private static final String DATA = "sku_sale_history_data";

    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;

    @BindView(com.solriro.duokexiao.R.id.refreshContainer)
    RefreshContainer refreshContainer;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_product_name)
    TextView productName;

    @BindView(R.id.tv_total)
    TextView totalTextView;

    private RefreshConfig refreshConfig;
    private SaleHistorySkuAdapter adapter;
    /**
     * Backing list shared with the adapter by reference; request clears and appends to it in place
     * and then notifies the adapter, so it must not be swapped for a new list.
     */
    private List<SaleHistoryItem> saleHistoryItemList = new ArrayList<>();
    private Data data;
    /**
     * Running total shown in totalTextView; reset to zero when page 1 arrives and otherwise
     * increased by each page's reported total.
     */
    private int count;
    /**
     * Address visibility flag, starting false and flipped by the toolbar's right button.
     */
    private boolean isShowAddress;

    /**
     * Starts the activity with data attached as an extra; despite its name it returns nothing.
     */
    public static void getInstance(Context context, Data data) {
        Intent intent = new Intent(context, SkuSaleHistoryActivity.class);
        intent.putExtra(DATA, data);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sale_history;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without valid extras getIntentData has already called finish, so setup stops here and
        // none of the views below are wired.
        if (!getIntentData()) return;
        toolbar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the customer-detail permission the toggle only shows a toast, leaving
                // the flag, adapter and icon unchanged.
                if (!AppServiceManager.getPermissionsService().isEnabledPermissions(PermissionsPath.MANAGE_RELATION_CUSTOMER_DETAIL)) {
                    ToastUtils.showShort(mContext, "无查看权限");
                    return;
                }
                isShowAddress = !isShowAddress;
                adapter.setShowAddress(isShowAddress);
                toolbar.setRightDrawable(getResources().getDrawable(isShowAddress ?
                        R.mipmap.icon_white_visible : R.mipmap.icon_white_invisible));
            }
        });

        productName.setText(data.getProductName());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SaleHistorySkuAdapter(this, saleHistoryItemList);
        View view = View.inflate(this, R.layout.layout_sale_history_header, null);
        // Header height is fixed at 30 dp, converted to pixels for the current screen density.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 30)));
        adapter.addHeader(view);
        recyclerView.setAdapter(adapter);

        // Pages hold 10 rows and counting starts at page 1; request compares the index with 1 to
        // decide when to clear the list.
        refreshConfig = new RefreshConfig.Builder().pagerSize(10).pagerIndex(1).build();
        refreshContainer.setRefreshStyle(RefreshContainer.STYLE_COMMON);
        refreshContainer.setRefreshConfig(refreshConfig);
        refreshContainer.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-to-refresh rewinds the page index before requesting, so the response clears
                // the old rows; load-more keeps the advanced index and appends.
                refreshConfig.resetPagerIndex();
                request();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                request();
            }
        });
        refreshContainer.startRefresh();
    }

    /**
     * Reads the Data extra; when the intent or extra is missing it shows a toast, finishes the
     * activity and returns false, so callers must stop on false.
     */
    private boolean getIntentData() {
        if (getIntent() != null) {
            data = (Data) getIntent().getSerializableExtra(DATA);
        }

        if (data == null) {
            ToastUtils.showShort(App.getContext(), "数据正在加载中，请稍后");
            finish();
            return false;
        }
        return true;
    }

    private void request() {
        // Stops once the index has passed the last known page, e.g. totalPage 3 and index 4; while
        // totalPage is still 0, before any response, the request always proceeds.
        if (refreshConfig.getPagerIndex() > refreshConfig.getTotalPage() && refreshConfig.getTotalPage() > 0) {
            ToastUtils.showShort(App.getContext(), "-我也是有底线的-");
            // Both spinners are closed because either a refresh or a load-more can reach this
            // branch.
            refreshContainer.finishRefreshing();
            refreshContainer.finishLoadMore();
            return;
        }

        AppServiceManager.getProductService().getProductSaleSkuHistory(refreshConfig.getPagerIndex(), data.getCustomerId(), data.getSkuId())
                .compose(RxUtils.applySchedulers())
                .subscribe(new OnStateRequestCallback<BaseResponse<SaleHistoryTotal>>(refreshContainer) {
                    @Override
                    public void onResponse(@NotNull BaseResponse<SaleHistoryTotal> response) {
                        // Index 1 means a fresh first page, so old rows and the running count are
                        // dropped before new ones are added.
                        if (1 == refreshConfig.getPagerIndex()) {
                            count = 0;
                            saleHistoryItemList.clear();
                        }
                        // Adds the page's total, sent as text, to the count: with totals "5" then
                        // "3" over two pages the label shows 8. Non-numeric text makes parseInt
                        // throw NumberFormatException.
                        count += Integer.parseInt(response.getResult().getTotal());
                        totalTextView.setText(String.valueOf(count));
                        saleHistoryItemList.addAll(response.getResult().getSaleHistoryItemList());
                        // Stamps the colour/size text from the launch data onto every item in the
                        // list, including rows from earlier pages.
                        for (SaleHistoryItem saleHistoryItem : saleHistoryItemList) {
                            saleHistoryItem.setColorSize(data.getColorSize());
                        }
                        adapter.notifyDataSetChanged();
                        // Stores the server's page count and only then advances the index; the
                        // guard at the top of request checks both on the next call.
                        refreshConfig.resetTotalPage(response.getResult().getMeta().getPagination().getTotal_pages());
                        refreshConfig.incrementAndGetPagerIndex();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


    /**
     * Launch parameters passed between activities as a serializable extra: the customer and SKU
     * ids sent with each request, the product name for the header text and the colour/size text
     * copied onto each item.
     */
    public static class Data extends Entity {
        private long customerId;
        private long skuId;
        private String productName;
        private String colorSize;

        public Data(long customerId, long skuId, String productName, String colorSize) {
            this.customerId = customerId;
            this.skuId = skuId;
            this.productName = productName;
            this.colorSize = colorSize;
        }

        public String getColorSize() {
            return colorSize;
        }

        public void setColorSize(String colorSize) {
            this.colorSize = colorSize;
        }

        public long getCustomerId() {
            return customerId;
        }

        public void setCustomerId(long customerId) {
            this.customerId = customerId;
        }

        public long getSkuId() {
            return skuId;
        }

        public void setSkuId(long skuId) {
            this.skuId = skuId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }
    }
}
