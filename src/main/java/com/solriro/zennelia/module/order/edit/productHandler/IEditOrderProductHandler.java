/*
 * Defines what an order-editing screen hands off to each order type: the toolbar style and title,
 * the table setup, the right toolbar action, the source products and editable line items, and
 * whether adding and searching are allowed.
 */
package com.solriro.zennelia.module.order.edit.productHandler;

import android.content.Context;

import com.solriro.zennelia.application.session.shoppingcart.base.edit.BaseEditProductLineItem;
import com.solriro.zennelia.domain.model.part3.order.OrderProduct;
import com.solriro.zennelia.ui.widget.base.tableview.GMTableView;

import java.util.List;

public interface IEditOrderProductHandler {
    int getToolbarStyle();

    String getToolbarTitle();

    void handleGMTableView(GMTableView gmTableView);

    void onToolbarRightClick(Context context);

    <T extends BaseEditProductLineItem> List<T> getSourceEditProductLineItemList();

    <T extends OrderProduct> List<T> getSourceProductList();

    boolean getAddProductEnable();

    boolean getSearchEnable();
}
