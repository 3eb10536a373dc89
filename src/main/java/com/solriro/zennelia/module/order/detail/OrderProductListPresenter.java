/*
 * Loads one page of an order's products for the given order type and hands it to the refresh view.
 * The page index and size come from the StateContainer's refresh config, and the detail session
 * for the type comes from the SessionContainer singleton. Each session's lookMoreProduct stream is
 * reshaped by a flatMap that turns the raw product records into display line items with the
 * matching item builder. The rewritten response reaches the view through an OnStateRequestCallback
 * bound to the same StateContainer, and its disposable is registered through addDisposable.
 */
package com.solriro.zennelia.module.order.detail;

import com.solriro.zennelia.application.session.SessionContainer;
import com.solriro.zennelia.application.session.order.inventory.InventoryOrderDetailSession;
import com.solriro.zennelia.application.session.order.inventory.InventoryOrderItemBuilder;
import com.solriro.zennelia.application.session.order.purchase.PurchaseOrderDetailSession;
import com.solriro.zennelia.application.session.order.purchase.PurchaseOrderItemBuilder;
import com.solriro.zennelia.application.session.order.saleorder.SaleOrderDetailSession;
import com.solriro.zennelia.application.session.order.saleorder.SaleOrderItemBuilder;
import com.solriro.zennelia.application.session.order.transfer.TransferOrderDetailSession;
import com.solriro.zennelia.application.session.order.transfer.TransferOrderItemBuilder;
import com.solriro.zennelia.application.session.shoppingcart.purchase.ShowPurchaseLineItem;
import com.solriro.zennelia.application.session.shoppingcart.sale.ShowSaleLineItem;
import com.solriro.zennelia.application.session.shoppingcart.transfer.ShowTransferLineItem;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.model.part3.order.inventory.InventoryOrderProduct;
import com.solriro.zennelia.domain.model.part3.order.purchase.PurchaseOrderProduct;
import com.solriro.zennelia.domain.model.part3.order.sale.SaleOrderProduct;
import com.solriro.zennelia.domain.model.part3.order.transfer.TransferOrderProduct;
import com.solriro.zennelia.domain.model.part3.page.PageQuery;
import com.solriro.zennelia.domain.model.part3.page.PageResults;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.BaseRefreshView;
import com.solriro.zennelia.module.base.OnStateRequestCallback;
import com.solriro.zennelia.module.base.StateContainer;
import com.solriro.zennelia.rxBus.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class OrderProductListPresenter extends BaseDomainPresenter<BaseRefreshView> {

    /**
     * The type must not be null, because switching on a null enum throws NullPointerException. Any
     * type other than the four handled cases leaves the observable null, so no request is made and
     * the view gets no result.
     */
    public void getProductListByOrderType(StateContainer stateContainer, OrderType type, Long orderId) {
        // The pager values are read once here, so each call fetches whatever page the refresh
        // config points at when the call is made.
        int pageIndex = stateContainer.getContainer().getRefreshConfig().getPagerIndex();
        int pageSize = stateContainer.getContainer().getRefreshConfig().getPagerSize();
        // The view's onResult receives the whole response, including its code and message. Its
        // PageResults data holds display line items, not the raw product records.
        OnStateRequestCallback<BaseResponse<PageResults<List<?>>>> callback = new OnStateRequestCallback<BaseResponse<PageResults<List<?>>>>(stateContainer) {
            @Override
            public void onResponse(BaseResponse<PageResults<List<?>>> listBaseResponse) {
                getView().onResult(listBaseResponse);
            }
        };
        // Each branch of the switch assigns this exactly once, including the default branch, so
        // Java sees it as definitely assigned before the null check below.
        Observable<BaseResponse<PageResults<List<?>>>> observable;
        // These lists are declared without a value and assigned once in their own case, which
        // keeps them effectively final so the anonymous Function can capture them.
        List<ShowPurchaseLineItem> showPurchaseLineItems;
        List<ShowSaleLineItem> showSaleLineItemList;
        List<ShowTransferLineItem> showTransferLineItemList;
        switch (type) {
            case Sale:
                showSaleLineItemList = new ArrayList<>();
                // Sale orders use SaleOrderDetailSession with a PageQuery built from the pager
                // values read above.
                observable = SessionContainer.getInstance().getSession(SaleOrderDetailSession.class)
                        .lookMoreProduct(orderId, new PageQuery(pageIndex, pageSize))
                        .flatMap(new Function<BaseResponse<PageResults<List<SaleOrderProduct>>>, ObservableSource<BaseResponse<PageResults<List<?>>>>>() {
                            @Override
                            public ObservableSource<BaseResponse<PageResults<List<?>>>> apply(final BaseResponse<PageResults<List<SaleOrderProduct>>> orderDetailResponse) throws Exception {
                                // The raw PageResults type lets setData accept a list of another
                                // element type. The cast in the loop assumes the data holds
                                // SaleOrderProduct records.
                                final PageResults pageResults = orderDetailResponse.getResult();
                                SaleOrderItemBuilder saleOrderItemBuilder = new SaleOrderItemBuilder();
                                for (SaleOrderProduct saleOrderProduct : (List<SaleOrderProduct>) pageResults.getData()) {
                                    // build returns a collection, so one product can expand to
                                    // several rows. For example, two products that build 3 and 1
                                    // items give a list of 4.
                                    showSaleLineItemList.addAll(saleOrderItemBuilder.build(saleOrderProduct));
                                }
                                // The same PageResults object is changed in place, so everything
                                // it carries passes through unchanged and only its data list is
                                // swapped.
                                pageResults.setData(showSaleLineItemList);
                                // Emits exactly one rebuilt response and then completes, so the
                                // flatMap yields one item for each upstream response. The code and
                                // message are copied from the original so the callback still sees
                                // the server status.
                                return Observable.create(new ObservableOnSubscribe<BaseResponse<PageResults<List<?>>>>() {
                                    @Override
                                    public void subscribe(ObservableEmitter<BaseResponse<PageResults<List<?>>>> e) throws Exception {
                                        e.onNext(BaseResponse.create(pageResults, orderDetailResponse.getCode(), orderDetailResponse.getMessage()));
                                        e.onComplete();
                                    }
                                });
                            }
                        });
                break;
            case Purchase:
                showPurchaseLineItems = new ArrayList<>();
                // Purchase orders follow the same steps as sale orders, with
                // PurchaseOrderItemBuilder expanding each PurchaseOrderProduct.
                observable = SessionContainer.getInstance().getSession(PurchaseOrderDetailSession.class)
                        .lookMoreProduct(orderId, new PageQuery(pageIndex, pageSize))
                        .flatMap(new Function<BaseResponse<PageResults<List<PurchaseOrderProduct>>>, ObservableSource<BaseResponse<PageResults<List<?>>>>>() {
                            @Override
                            public ObservableSource<BaseResponse<PageResults<List<?>>>> apply(final BaseResponse<PageResults<List<PurchaseOrderProduct>>> orderDetailResponse) throws Exception {
                                // This is not declared final, but it is captured by the inner
                                // class below because it is assigned only once.
                                PageResults pageResults = orderDetailResponse.getResult();
                                PurchaseOrderItemBuilder purchaseOrderItemBuilder = new PurchaseOrderItemBuilder();
                                for (PurchaseOrderProduct purchaseOrderProduct : (List<PurchaseOrderProduct>) pageResults.getData()) {
                                    showPurchaseLineItems.addAll(purchaseOrderItemBuilder.build(purchaseOrderProduct));
                                }
                                pageResults.setData(showPurchaseLineItems);
                                return Observable.create(new ObservableOnSubscribe<BaseResponse<PageResults<List<?>>>>() {
                                    @Override
                                    public void subscribe(ObservableEmitter<BaseResponse<PageResults<List<?>>>> e) throws Exception {
                                        e.onNext(BaseResponse.create(pageResults, orderDetailResponse.getCode(), orderDetailResponse.getMessage()));
                                        e.onComplete();
                                    }
                                });
                            }
                        });
                break;
            case Transfer:
                showTransferLineItemList = new ArrayList<>();
                // Transfer orders follow the same per-product expansion, using
                // TransferOrderItemBuilder.
                observable = SessionContainer.getInstance().getSession(TransferOrderDetailSession.class)
                        .lookMoreProduct(orderId, new PageQuery(pageIndex, pageSize))
                        .flatMap(new Function<BaseResponse<PageResults<List<TransferOrderProduct>>>, ObservableSource<BaseResponse<PageResults<List<?>>>>>() {
                            @Override
                            public ObservableSource<BaseResponse<PageResults<List<?>>>> apply(final BaseResponse<PageResults<List<TransferOrderProduct>>> orderDetailResponse) throws Exception {
                                final PageResults pageResults = orderDetailResponse.getResult();
                                TransferOrderItemBuilder transferOrderItemBuilder = new TransferOrderItemBuilder();
                                for (TransferOrderProduct transferOrderProduct : (List<TransferOrderProduct>) pageResults.getData()) {
                                    showTransferLineItemList.addAll(transferOrderItemBuilder.build(transferOrderProduct));
                                }
                                pageResults.setData(showTransferLineItemList);
                                return Observable.create(new ObservableOnSubscribe<BaseResponse<PageResults<List<?>>>>() {
                                    @Override
                                    public void subscribe(ObservableEmitter<BaseResponse<PageResults<List<?>>>> e) throws Exception {
                                        e.onNext(BaseResponse.create(pageResults, orderDetailResponse.getCode(), orderDetailResponse.getMessage()));
                                        e.onComplete();
                                    }
                                });
                            }
                        });
                break;
            case Inventory:
                // Inventory orders need no list of their own, because InventoryOrderItemBuilder
                // converts the whole product list in one call.
                observable = SessionContainer.getInstance().getSession(InventoryOrderDetailSession.class)
                        .lookMoreProduct(orderId, new PageQuery(pageIndex, pageSize))
                        .flatMap(new Function<BaseResponse<PageResults<List<InventoryOrderProduct>>>, ObservableSource<BaseResponse<PageResults<List<?>>>>>() {
                            @Override
                            public ObservableSource<BaseResponse<PageResults<List<?>>>> apply(final BaseResponse<PageResults<List<InventoryOrderProduct>>> orderDetailResponse) throws Exception {
                                PageResults pageResults = orderDetailResponse.getResult();
                                // The builder's returned list replaces the data directly, so the
                                // row count depends on that builder rather than on one build per
                                // product.
                                pageResults.setData(new InventoryOrderItemBuilder().build((List<InventoryOrderProduct>) pageResults.getData()));
                                return Observable.create(new ObservableOnSubscribe<BaseResponse<PageResults<List<?>>>>() {
                                    @Override
                                    public void subscribe(ObservableEmitter<BaseResponse<PageResults<List<?>>>> e) throws Exception {
                                        e.onNext(BaseResponse.create(pageResults, orderDetailResponse.getCode(), orderDetailResponse.getMessage()));
                                        e.onComplete();
                                    }
                                });
                            }
                        });
                break;
            default:
                // The null here is what makes the guard below skip subscribing.
                observable = null;
                break;
        }
        if (observable != null) {
            // compose applies RxUtils.applySchedulers to the whole chain, including the flatMap
            // conversion, before the callback subscribes.
            observable.compose(RxUtils.applySchedulers()).subscribe(callback);
        }
        // Registers the callback's disposable with the presenter after the chain has been
        // subscribed.
        addDisposable(callback.getDisposable());
    }

}
