/*
 * Edits an inventory order's product list using an edit copy held in the shared
 * InventoryOrderDetailSession. The constructor resets and fetches that copy, and handleGMTableView
 * shows its product list directly in the table. The right toolbar button submits the product
 * changes through the session, then shows a toast and closes the activity on success. Adding
 * products is disabled, while search stays on.
 */
package com.solriro.zennelia.module.order.edit.productHandler;

import android.content.Context;

import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.session.SessionContainer;
import com.solriro.zennelia.application.session.order.inventory.InventoryOrderDetailSession;
import com.solriro.zennelia.application.session.shoppingcart.base.edit.BaseEditProductLineItem;
import com.solriro.zennelia.application.session.shoppingcart.cash.EditType;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part3.order.OrderProduct;
import com.solriro.zennelia.domain.model.part3.order.inventory.InventoryOrder;
import com.solriro.zennelia.domain.model.part3.order.inventory.InventoryOrderProduct;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.module.order.edit.BaseOrderEditProductActivity;
import com.solriro.zennelia.module.order.edit.datasource.InventoryOrderProductDataSource;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.tableview.GMTableView;

import java.util.List;

public class InventoryOrderProductHandler implements IEditOrderProductHandler {
    private InventoryOrderDetailSession session;
    private List<InventoryOrderProduct> inventoryOrderProducts;
    private InventoryOrderProductDataSource adapter;
    private InventoryOrder inventoryOrder;
    /**
     * Activity that shows the progress of the submit request and is finished once the request
     * succeeds.
     */
    private BaseOrderEditProductActivity mActivity;

    public InventoryOrderProductHandler(BaseOrderEditProductActivity activity) {
        this.mActivity = activity;
        // The session is reset before the edit order is read, so both fields below refer to the
        // order as it stands after the reset.
        session = SessionContainer.getInstance().getSession(InventoryOrderDetailSession.class);
        session.resetEditInventoryOrder();
        inventoryOrder = session.getEditInventoryOrder();
        inventoryOrderProducts = inventoryOrder.getInventoryOrderProducts();
    }

    @Override
    public int getToolbarStyle() {
        return ToolbarCompat.TOOLBAR_STYLE_CANCEL_FINISH;
    }

    @Override
    public String getToolbarTitle() {
        return "编辑盘点清单";
    }

    @Override
    public void handleGMTableView(GMTableView gmTableView) {
        // The data source receives the same list object that getSourceProductList returns.
        adapter = new InventoryOrderProductDataSource(inventoryOrderProducts, gmTableView.getContext(), gmTableView);
        gmTableView.setDataSource(adapter);
        gmTableView.setDynamicHeaderEnabled(true);
    }

    @Override
    public void onToolbarRightClick(Context context) {
        OnProgressRequestCallback callback = new OnProgressRequestCallback(mActivity) {

            @Override
            public void onResponse(BaseResponse response) {
                ToastUtils.showShort(App.getContext(),"盘点成功");

                mActivity.finish();
            }
        };
        // Submits the edit for the session's current order id with only the PRODUCT edit type. On
        // response the callback shows the toast and finishes mActivity.
        session.alterOrderOfId(session.getId(), EditType.PRODUCT).compose(RxUtils.applySchedulers()).subscribe(callback);
    }

    @Override
    public <T extends BaseEditProductLineItem> List<T> getSourceEditProductLineItemList() {
        // This handler builds no edit line items, so callers get null here.
        return null;
    }

    @Override
    public <T extends OrderProduct> List<T> getSourceProductList() {
        // Unchecked cast. The list holds InventoryOrderProduct, so T must be that type or a
        // supertype, or reads fail with ClassCastException.
        return (List<T>) inventoryOrderProducts;
    }

    @Override
    public boolean getAddProductEnable() {
        return false;
    }

    @Override
    public boolean getSearchEnable() {
        return true;
    }

}
