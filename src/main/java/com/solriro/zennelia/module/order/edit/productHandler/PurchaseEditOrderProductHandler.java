/*
 * Edits a purchase order's products using a reset edit copy from PurchaseOrderDetailSession.
 * handleGMTableView converts the order's products into editable line items once, binds them to a
 * table with an add-product header, and reuses that list and data source afterwards. The right
 * toolbar button then takes one of two paths. For cash-enabled orders it totals the line items and
 * passes them to the price-adjustment and payment flow through a sticky RxBus event. Otherwise it
 * saves the product edit through CashSession, reloads the order from the purchase order service,
 * and stores it back in the session before closing the activity.
 */
package com.solriro.zennelia.module.order.edit.productHandler;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.session.SessionContainer;
import com.solriro.zennelia.application.session.order.purchase.PurchaseOrderDetailSession;
import com.solriro.zennelia.application.session.shoppingcart.base.edit.BaseEditProductLineItem;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashConfig;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashSession;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashUIConfig;
import com.solriro.zennelia.application.session.shoppingcart.cash.EditType;
import com.solriro.zennelia.application.session.shoppingcart.purchase.EditPurchaseProductLineItem;
import com.solriro.zennelia.application.session.shoppingcart.purchase.PurchaseOrderProductTransformer;
import com.solriro.zennelia.application.session.shoppingcart.purchase.PurchaseShoppingCartState;
import com.solriro.zennelia.application.session.shoppingcart.purchase.PurchaseTradingAttributeCalculator;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part1.client.Client;
import com.solriro.zennelia.domain.model.part3.order.OrderProduct;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.model.part3.order.purchase.PurchaseOrder;
import com.solriro.zennelia.domain.model.part3.order.purchase.PurchaseOrderProduct;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.module.cash.PriceAdjustmentActivity;
import com.solriro.zennelia.module.order.edit.BaseOrderEditProductActivity;
import com.solriro.zennelia.module.order.edit.datasource.PurchaseEditProductDataSource;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.DrawableTextView;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.tableview.GMTableView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class PurchaseEditOrderProductHandler implements IEditOrderProductHandler {
    private PurchaseOrderDetailSession session;
    private PurchaseOrder purchaseOrder;
    /**
     * Editable copies of the order's products. This is null until handleGMTableView first runs,
     * and it is then shared by the data source, both submit paths and
     * getSourceEditProductLineItemList.
     */
    private List<EditPurchaseProductLineItem> lineItemList;
    private PurchaseEditProductDataSource adapter;

    public PurchaseEditOrderProductHandler() {
        session = SessionContainer.getInstance().getSession(PurchaseOrderDetailSession.class);
        // The reset happens before the edit order is read, so purchaseOrder is the copy produced
        // by this reset.
        session.resetEditOrder();
        purchaseOrder = session.getEditPurchaseOrder();
    }

    @Override
    public int getToolbarStyle() {
        // Cash-enabled orders go on to the adjustment and payment screens, so the right button
        // reads as next. Otherwise the edit is saved in place and the button reads as finish.
        return purchaseOrder.cashEnable()?ToolbarCompat.TOOLBAR_STYLE_CANCEL_NEXT:ToolbarCompat.TOOLBAR_STYLE_CANCEL_FINISH;
    }

    @Override
    public String getToolbarTitle() {
        return "编辑商品清单";
    }

    @Override
    public void handleGMTableView(GMTableView gmTableView) {
        // The adapter and line items are built only on the first call. Later calls reuse them, so
        // items added or changed since then are kept and only the header is rebuilt.
        if(adapter==null){
            if(lineItemList==null){
                lineItemList= new ArrayList<>();
                PurchaseOrderProductTransformer transformer = new PurchaseOrderProductTransformer();
                for (PurchaseOrderProduct purchaseOrderProduct : purchaseOrder.getPurchaseOrderProducts()) {
                    // Each line item keeps the product's item ref alongside the line item
                    // converted from that product.
                    EditPurchaseProductLineItem lineItem = new EditPurchaseProductLineItem(transformer.transformer2LineItem(purchaseOrderProduct,true),purchaseOrderProduct.getItemRef());
                    lineItemList.add(lineItem);
                }
            }
            adapter = new PurchaseEditProductDataSource(gmTableView,  purchaseOrder, lineItemList, gmTableView.getContext());
        }

        // The header is inflated anew on each call and given a fixed height of 64dp, converted to
        // pixels for the table.
        View layout = View.inflate(gmTableView.getContext(), R.layout.layout_edit_order_add_header, null);
        DrawableTextView addButton = (DrawableTextView) layout.findViewById(R.id.add);
        Drawable drawable = ContextCompat.getDrawable(gmTableView.getContext(), R.mipmap.ic_primary_add);
        addButton.setDrawable(0,drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The click handler casts the table view's context to BaseOrderEditProductActivity, so any
        // other context throws ClassCastException on click.
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseOrderEditProductActivity) gmTableView.getContext()).startLocalProductSearch();
            }
        });
        gmTableView.setDataSourceWithHeader(adapter,layout, DensityUtil.dip2px(gmTableView.getContext(),64));
        gmTableView.removeDefaultItemDecoration();
        gmTableView.setDynamicHeaderEnabled(false);

    }

    @Override
    public void onToolbarRightClick(Context context) {
                if(purchaseOrder.cashEnable()){
                    /*
                    *支付
                    * */
                    CashUIConfig cashUIConfig = CashUIConfig.getDefaultCashEditOrder().setPayToolbarStyle(ToolbarCompat.TOOLBAR_STYLE_COMMON_FINISH).build();
                    // The total starts at zero and adds each line item's sub price; for example,
                    // sub prices 12.50 and 3.00 give 15.50. The loop needs lineItemList, so
                    // handleGMTableView must have run first.
                    BigDecimal totalPrice = BigDecimal.ZERO;
                    PurchaseTradingAttributeCalculator tradingAttributeCalculator = new PurchaseTradingAttributeCalculator();

                    // The calculator state carries only the order's staff and warehouse ids, under
                    // the key edit_purchase.
                    PurchaseShoppingCartState state = new PurchaseShoppingCartState("edit_purchase", purchaseOrder.getStaff().getId(), purchaseOrder.getWarehouse().getId());
                for (EditPurchaseProductLineItem lineItem : lineItemList) {
                        BigDecimal subPrice = tradingAttributeCalculator.getSubPrice(state, null,lineItem.getProductLineItem());
                        totalPrice=totalPrice.add(subPrice);
                    }
                // The cash configuration is posted as a sticky event before
                // PriceAdjustmentActivity is launched. It fixes the supplier as the client, turns
                // off client and adjust changes, and passes the line items with PRODUCT, ADJUST
                // and PAYMENT as the edit types.
                RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_ACTION_CASH,new CashConfig.Builder()
                        .setClientId(purchaseOrder.getSupplier().getId())
                        .setClientType(Client.Client_Type_Supplier)
                        .setClientEnable(false)
                        .setInEdit(true)
                        .setCashEnable(true)
                        .setAdjustEnable(false)
                        .setEditOrderNumber(purchaseOrder.getOrderNumber())
                        .setOrderType(OrderType.Purchase)
                        .setCashUIConfig(cashUIConfig)
                        .setData(Tuple2.create(lineItemList, EnumSet.of(EditType.PRODUCT,EditType.ADJUST,EditType.PAYMENT)))
                        .setTotalPrice(totalPrice)
                        .build()));
                PriceAdjustmentActivity.getInstance(context,true,false);
                }else{
                    // This path casts context to BaseOrderEditProductActivity, so the caller must
                    // pass that activity.
                    final BaseOrderEditProductActivity activity = (BaseOrderEditProductActivity) context;
                    OnProgressRequestCallback callback=new OnProgressRequestCallback(activity) {
                        @Override
                        public void onResponse(BaseResponse response) {
                            // On success the reloaded order replaces the session's purchase order
                            // before the toast and finish.
                            session.setPurchaseOrder((PurchaseOrder) response.getResult());
                            ToastUtils.showShort(App.getContext(),"商品更新成功！");
                            activity.finish();
                        }
                    };
                    CashSession cashSession = SessionContainer.getInstance().getSession(CashSession.class);
                    // Saves only the PRODUCT edit, passing false for the boolean argument along
                    // with the current line items.
                    cashSession.editPurchaseOrder(purchaseOrder,false,lineItemList, EnumSet.of(EditType.PRODUCT))
                            .flatMap(new Function<BaseResponse, ObservableSource<BaseResponse>>() {
                                @Override
                                public ObservableSource<BaseResponse> apply(@io.reactivex.annotations.NonNull BaseResponse baseResponse) throws Exception {
                                    // The edit response is discarded. The order is fetched again
                                    // by id and wrapped in a response with code 0, or with code -1
                                    // and an error message when the lookup returns null.
                                    return Observable.create(new ObservableOnSubscribe<BaseResponse>() {
                                        @Override
                                        public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<BaseResponse> e) throws Exception {
                                            PurchaseOrder reloadedOrder = AppServiceManager.getPurchaseOrderService().purchaseOrderOfId(purchaseOrder.getId());
                                            e.onNext(BaseResponse.create(reloadedOrder,reloadedOrder==null?-1:0,"信息错误"));
                                            e.onComplete();
                                        }
                                    });
                                }
                            }).compose(RxUtils.applySchedulers()).subscribe(callback);
                    // The subscription's disposable is registered with the activity so the
                    // activity can dispose of it.
                    activity.getDisposables().add(callback.getDisposable());

                }



    }

    @Override
    public <T extends OrderProduct> List<T> getSourceProductList() {
        // Returns the order's original products, not the edited line items. The cast is unchecked,
        // so T must match PurchaseOrderProduct.
        return (List<T>) purchaseOrder.getPurchaseOrderProducts();
    }

    @Override
    public <T extends BaseEditProductLineItem> List<T> getSourceEditProductLineItemList() {
        // Null until handleGMTableView has built the list.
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
