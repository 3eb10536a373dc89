/*
 * Runs the product-list editing screen for a transfer order. The constructor takes the transfer
 * order detail session from the SessionContainer, resets its edit copy and keeps that copy.
 * handleGMTableView turns the copy's products into line items once, wraps them in a data source
 * and adds a header whose add button stores the product ids already listed in the session before
 * starting the activity's local product search. On the toolbar's right action the line items go to
 * CashSession.editTransferOrder with the PRODUCT edit type, the detail session reloads the order
 * by id, and the activity closes once both succeed. The same line item list object is given to the
 * data source, sent on save and returned by getSourceEditProductLineItemList.
 */
package com.solriro.zennelia.module.order.edit.productHandler;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.session.SessionContainer;
import com.solriro.zennelia.application.session.order.transfer.TransferOrderDetailSession;
import com.solriro.zennelia.application.session.shoppingcart.base.edit.BaseEditProductLineItem;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashSession;
import com.solriro.zennelia.application.session.shoppingcart.cash.EditType;
import com.solriro.zennelia.application.session.shoppingcart.transfer.EditTransferProductLineItem;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferOrderProductTransformer;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part3.order.OrderProduct;
import com.solriro.zennelia.domain.model.part3.order.transfer.TransferOrder;
import com.solriro.zennelia.domain.model.part3.order.transfer.TransferOrderProduct;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.module.order.edit.BaseOrderEditProductActivity;
import com.solriro.zennelia.module.order.edit.datasource.TransferEditProductDataSource;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.DrawableTextView;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.tableview.GMTableView;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class TransferEditOrderProductHandler implements IEditOrderProductHandler {
    /**
     * Detail session from the container; its edit copy is reset in the constructor and the whole
     * order is reloaded into it after a successful save.
     */
    private TransferOrderDetailSession session;
    /**
     * Edit copy read after resetEditOrder; its products seed the line items and its id drives the
     * reload after saving.
     */
    private TransferOrder transferOrder;

    /**
     * Null until the first handleGMTableView call, then one entry per order product in source
     * order; getExistProductIds iterates it, so that call must come first.
     */
    private List<EditTransferProductLineItem> lineItemList;
    private TransferEditProductDataSource adapter;

    public TransferEditOrderProductHandler() {
        session = SessionContainer.getInstance().getSession(TransferOrderDetailSession.class);
        // getEditOrder is read only after the reset, so the field holds whatever order the reset
        // leaves in the session.
        session.resetEditOrder();
        transferOrder = session.getEditOrder();
    }

    @Override
    public void handleGMTableView(final GMTableView tableView) {
        // The adapter and line items are built once and reused on later calls, so those calls keep
        // the same list instead of rebuilding it from the order.
        if (adapter == null) {
            if (lineItemList == null) {
                lineItemList = new ArrayList<>();
                TransferOrderProductTransformer transformer = new TransferOrderProductTransformer();
                for (TransferOrderProduct line : transferOrder.getOrderProducts()) {
                    // Each line item pairs the transformed product line with the source product's
                    // item ref.
                    EditTransferProductLineItem lineItem = new EditTransferProductLineItem(transformer.transformer2LineItem(line, true), line.getItemRef());
                    lineItemList.add(lineItem);
                }
            }
            adapter = new TransferEditProductDataSource(tableView, transferOrder, lineItemList, tableView.getContext());
        }
        // The header is inflated again on every call, even when the adapter is reused.
        View headerView = View.inflate(tableView.getContext(), R.layout.layout_edit_order_add_header, null);
        DrawableTextView addButton = (DrawableTextView) headerView.findViewById(R.id.add);
        Drawable drawable = ContextCompat.getDrawable(tableView.getContext(), R.mipmap.ic_primary_add);
        addButton.setDrawable(0, drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids are computed from lineItemList at click time, so they match the list as it
                // stands when the search starts.
                session.setExistProductIds(getExistProductIds());
                ((BaseOrderEditProductActivity) tableView.getContext()).startLocalProductSearch();
            }
        });
        // The header height is 64 dp converted to pixels for the table's context.
        tableView.setDataSourceWithHeader(adapter, headerView, DensityUtil.dip2px(tableView.getContext(), 64));
        tableView.removeDefaultItemDecoration();
        tableView.setDynamicHeaderEnabled(false);
    }

    /**
     * Collects product ids in first-seen order and drops repeats, e.g. items with ids 5, 7, 5 give
     * [5, 7]; an empty list gives an empty result.
     */
    private List<Long> getExistProductIds() {
        List<Long> existProductIds = new ArrayList<>();
        for (EditTransferProductLineItem lineItem : lineItemList) {
            if (existProductIds.contains(lineItem.getProductLineItem().getProductId())) {
                continue;
            }
            existProductIds.add(lineItem.getProductLineItem().getProductId());
        }
        return existProductIds;
    }

    @Override
    public String getToolbarTitle() {
        return "编辑商品清单";
    }

    @Override
    public void onToolbarRightClick(Context context) {
        // The context must be a BaseActivity, or the cast throws ClassCastException.
        final BaseActivity activity = (BaseActivity) context;
        // This local CashSession hides the session field, which is why the reload below has to
        // name the field explicitly.
        CashSession session = SessionContainer.getInstance().getSession(CashSession.class);
        OnProgressRequestCallback callback = new OnProgressRequestCallback(activity) {
            @Override
            public void onResponse(BaseResponse response) {
                ToastUtils.showShort(App.getContext(), "商品清单更新成功！");
                activity.finish();
            }
        };
        // The edit request runs first and only its successful emission triggers the reload, so the
        // callback's response is the reload's; the toast and finish happen only after both steps.
        session.editTransferOrder(transferOrder, lineItemList, EnumSet.of(EditType.PRODUCT))
                .flatMap(new Function<BaseResponse, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(BaseResponse baseResponse) throws Exception {
                        return TransferEditOrderProductHandler.this.session.load(transferOrder.getId());
                    }
                })
                .compose(RxUtils.<BaseResponse>applySchedulers())
                .subscribe(callback);
    }

    @Override
    public int getToolbarStyle() {
        return ToolbarCompat.TOOLBAR_STYLE_CANCEL_FINISH;
    }

    @Override
    public boolean getSearchEnable() {
        return false;
    }

    @Override
    public boolean getAddProductEnable() {
        return true;
    }

    @Override
    public <T extends OrderProduct> List<T> getSourceProductList() {
        // Unchecked cast: callers must ask for TransferOrderProduct or a supertype, or a
        // ClassCastException appears where elements are used.
        return (List<T>) transferOrder.getOrderProducts();
    }

    @Override
    public <T extends BaseEditProductLineItem> List<T> getSourceEditProductLineItemList() {
        // Returns the live list, not a copy, and it is null before handleGMTableView has run.
        return (List<T>) lineItemList;
    }
}
