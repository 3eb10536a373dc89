/*
 * Edits a sale order's products using a reset edit copy from SaleOrderDetailSession, and always
 * hands the result to the price-adjustment flow. handleGMTableView builds editable line items from
 * the order's products once and binds them to a table with an add-product header. The right
 * toolbar button totals those items and posts a sticky cash configuration before launching
 * PriceAdjustmentActivity. The order's cashEnable flag decides whether a payment step follows,
 * setting both the adjustment toolbar style and the allowed edit types.
 */
package com.solriro.zennelia.module.order.edit.productHandler;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.SessionContainer;
import com.solriro.zennelia.application.session.order.saleorder.SaleOrderDetailSession;
import com.solriro.zennelia.application.session.shoppingcart.base.edit.BaseEditProductLineItem;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashConfig;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashUIConfig;
import com.solriro.zennelia.application.session.shoppingcart.cash.EditType;
import com.solriro.zennelia.application.session.shoppingcart.sale.EditSaleProductLineItem;
import com.solriro.zennelia.application.session.shoppingcart.sale.SaleOrderProductTransformer;
import com.solriro.zennelia.application.session.shoppingcart.sale.SaleShoppingCartState;
import com.solriro.zennelia.application.session.shoppingcart.sale.SaleTradingAttributeCalculator;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.domain.model.part1.client.Client;
import com.solriro.zennelia.domain.model.part3.order.OrderProduct;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.model.part3.order.sale.SaleOrder;
import com.solriro.zennelia.domain.model.part3.order.sale.SaleOrderProduct;
import com.solriro.zennelia.module.cash.PriceAdjustmentActivity;
import com.solriro.zennelia.module.order.edit.BaseOrderEditProductActivity;
import com.solriro.zennelia.module.order.edit.datasource.SaleEditProductDataSource;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.ui.widget.base.DrawableTextView;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.tableview.GMTableView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class SaleEditOrderProductHandler implements IEditOrderProductHandler {

    private SaleOrderDetailSession session;

    private SaleOrder saleOrder;

    /**
     * Null until handleGMTableView first builds it; afterwards it is reused by the data source,
     * the total calculation and getSourceEditProductLineItemList.
     */
    private List<EditSaleProductLineItem> lineItemList;

    private SaleEditProductDataSource adapter;

    public SaleEditOrderProductHandler() {
        session = SessionContainer.getInstance().getSession(SaleOrderDetailSession.class);
        // The reset comes before the read, so saleOrder is the edit copy produced by this reset.
        session.resetEditOrder();
        saleOrder = session.getEditSaleOrder();
    }

    @Override
    public int getToolbarStyle() {
        // Always next, since the right button always goes on to price adjustment.
        return ToolbarCompat.TOOLBAR_STYLE_CANCEL_NEXT;
    }

    @Override
    public String getToolbarTitle() {
        return "编辑商品清单";
    }

    @Override
    public void handleGMTableView(GMTableView gmTableView) {
        // Built only once. Later calls reuse the adapter and line items and only rebuild the
        // header.
        if(adapter==null){
            if(lineItemList==null){
                lineItemList= new ArrayList<>();
                SaleOrderProductTransformer transformer = new SaleOrderProductTransformer();
                for (SaleOrderProduct orderProduct : saleOrder.getSaleOrderProducts()) {
                    // Pairs the converted line item with the product's item ref.
                    EditSaleProductLineItem lineItem = new EditSaleProductLineItem(transformer.transformer2LineItem(orderProduct,true),orderProduct.getItemRef());
                    lineItemList.add(lineItem);
                }
            }
            adapter = new SaleEditProductDataSource(gmTableView, saleOrder, lineItemList, gmTableView.getContext());
        }

        View layout = View.inflate(gmTableView.getContext(), R.layout.layout_edit_order_add_header, null);
        DrawableTextView addButton = (DrawableTextView) layout.findViewById(R.id.add);
        Drawable drawable = ContextCompat.getDrawable(gmTableView.getContext(), R.mipmap.ic_primary_add);
        addButton.setDrawable(0,drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The click casts the table's context to BaseOrderEditProductActivity, so the table must
        // live in that activity.
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseOrderEditProductActivity) gmTableView.getContext()).startLocalProductSearch();
            }
        });
        // The header height is 64dp converted to pixels.
        gmTableView.setDataSourceWithHeader(adapter,layout, DensityUtil.dip2px(gmTableView.getContext(),64));
        gmTableView.removeDefaultItemDecoration();
        gmTableView.setDynamicHeaderEnabled(false);

    }

    @Override
    public void onToolbarRightClick(Context context) {
        // With cash enabled the adjustment screen shows next, leading to payment. Without it, the
        // adjustment screen finishes the flow.
        CashUIConfig cashUIConfig = CashUIConfig.getDefaultCashEditOrder()
                                                .setAdjustToolbarStyle(saleOrder.cashEnable()?ToolbarCompat.TOOLBAR_STYLE_CANCEL_NEXT:ToolbarCompat.TOOLBAR_STYLE_COMMON_FINISH)
                                                .setPayToolbarStyle(ToolbarCompat.TOOLBAR_STYLE_COMMON_FINISH)
                                                .build();
        // Sums each item's sub price; for example, 20.00 and 7.50 give 27.50. Iterating
        // lineItemList requires handleGMTableView to have run first, or this throws
        // NullPointerException.
        BigDecimal totalPrice = BigDecimal.ZERO;
        SaleTradingAttributeCalculator tradingAttributeCalculator = new SaleTradingAttributeCalculator();
        // Unlike the purchase state, this one also carries the customer and shop ids, under the
        // key sale_edit.
        SaleShoppingCartState state = new SaleShoppingCartState("sale_edit", saleOrder.getStaff().getId(), saleOrder.getCustomer().getId(),
                                                            saleOrder.getShop().getId(), saleOrder.getWarehouse().getId());
        for (EditSaleProductLineItem productLineItem : lineItemList) {
            BigDecimal subPrice = tradingAttributeCalculator.getSubPrice(state, null, productLineItem.getProductLineItem());
            totalPrice = totalPrice.add(subPrice);
        }

        // Posted as a sticky event before the activity starts. The customer is fixed as the
        // client, and PAYMENT joins PRODUCT and ADJUST in the edit types only when the order is
        // cash-enabled.
        RxBus.getInstance()
             .postSticky(new BaseEvent<>(Event.EVENT_ACTION_CASH,
                                         new CashConfig.Builder().setClientId(saleOrder.getCustomer().getId()).setClientType(Client.Client_Type_Customer)
                                                                 .setClientEnable(false).setInEdit(true).setEditOrderNumber(saleOrder.getOrderNumber())
                                                                 .setCashEnable(saleOrder.cashEnable()).setOrderType(OrderType.Sale)
                                                                 .setCashUIConfig(cashUIConfig).setData(Tuple2.create(lineItemList, saleOrder.cashEnable()?EnumSet.of(
                                                 EditType.PRODUCT, EditType.ADJUST, EditType.PAYMENT):EnumSet.of(EditType.PRODUCT, EditType.ADJUST)))
                                                                 .setTotalPrice(totalPrice).build()));
        PriceAdjustmentActivity.getInstance(context, true,true);
    }

    @Override
    public <T extends OrderProduct> List<T> getSourceProductList() {
        // Returns the order's original products through an unchecked cast, so T must match
        // SaleOrderProduct.
        return (List<T>) saleOrder.getSaleOrderProducts();
    }

    @Override
    public <T extends BaseEditProductLineItem> List<T> getSourceEditProductLineItemList() {
        // Null until handleGMTableView has run.
        return (List<T>) lineItemList;
    }

    @Override
    public boolean getAddProductEnable() {
        return true;
    }

    @Override
    public boolean getSearchEnable() {
        return true;
    }
}
