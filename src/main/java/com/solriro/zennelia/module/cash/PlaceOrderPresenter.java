/*
 * Drives payment and order editing for the checkout screen. pay routes an OrderType to a private
 * method. Each of those methods fetches the shared CashSession from SessionContainer, subscribes
 * an OnProgressRequestCallback to one session request composed with RxUtils.applySchedulers, and
 * registers the callback's disposable with the base presenter. On success, the purchase, sale and
 * expenditure paths write the order summary and the credit flag back into the session before
 * calling onPlaceOrderSuccess. payEdit resubmits an edited sale or purchase order, then reloads it
 * by id and opens the edit summary screen. updateClient reloads a customer or a supplier for the
 * view.
 */
package com.solriro.zennelia.module.cash;

import android.content.Context;
import android.content.Intent;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.session.SessionContainer;
import com.solriro.zennelia.application.session.order.purchase.PurchaseOrderDetailSession;
import com.solriro.zennelia.application.session.order.saleorder.SaleOrderDetailSession;
import com.solriro.zennelia.application.session.shoppingcart.base.action.IShoppingCartAction;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashSession;
import com.solriro.zennelia.application.session.shoppingcart.expenditure.ExpenditureShoppingCartSession;
import com.solriro.zennelia.application.session.shoppingcart.statement.ReChargePay;
import com.solriro.zennelia.application.session.shoppingcart.statement.StatementsBatchPay;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part1.client.Client;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.model.part3.order.purchase.PurchaseOrder;
import com.solriro.zennelia.domain.model.part3.order.sale.SaleOrder;
import com.solriro.zennelia.domain.model.part3.order.shiporder.ShipOrderInfo;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.ExpenditureOrderCreateResponse;
import com.solriro.zennelia.domain.response.PurchaseOrderCreateResponse;
import com.solriro.zennelia.domain.response.SaleOrderCreateResponse;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.module.order.edit.BaseOrderEditSummaryActivity;
import com.solriro.zennelia.module.shopcart.clothing.ClothingPresenterHolder;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.upload.UploadManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Set;

/**
 * Results reach the screen only through PlaceOrderView. Every request is tied to the presenter's
 * lifetime through addDisposable.
 */
public class PlaceOrderPresenter extends BaseDomainPresenter<PlaceOrderView> {
  /**
   * credit is read only for Purchase, Sale and Expenditure, and extra only for Statement. An
   * OrderType without a case here does nothing and shows no progress.
   */
  public void pay(boolean credit, OrderType orderType, Object extra) {
    switch (orderType) {
      case Purchase: {
        payPurchase(credit);
        break;
      }
      case Sale: {
        paySale(credit);
        break;
      }
      case Statement: {
        payStatement(extra);
        break;
      }
      case Shipping: {
        payShipping();
        break;
      }
      case Expenditure: {
        payExpenditure(credit);
        break;
      }
    }
  }

  /**
   * Only Purchase and Sale are handled. extra must be either a Set or a Tuple2 whose first element
   * is a List and second a Set, because the edit methods cast it to those types.
   */
  public void payEdit(Context context, boolean isCashSale, OrderType orderType, Object extra) {
    switch (orderType) {
      case Purchase: {
        editPurchase(context, isCashSale, extra);
        break;
      }
      case Sale: {
        editSale(context, isCashSale, extra);
        break;
      }
    }
  }

  public void print() {

  }

  /**
   * Any clientType other than Client.Client_Type_Customer goes to the supplier lookup.
   */
  public void updateClient(final int clientType, final long clientId) {
    final OnProgressRequestCallback callback = new OnProgressRequestCallback(getView()) {
      @Override public void onResponse(BaseResponse clientBaseResponse) {
        getView().onUpdateClientSuccess((Client) clientBaseResponse.getResult());
      }
    };
    // The service calls block with blockingFirst, so they sit inside subscribe and run on whatever
    // thread the composed schedulers subscribe on.
    Observable.create(new ObservableOnSubscribe<BaseResponse>() {
      @Override public void subscribe(@NonNull ObservableEmitter<BaseResponse> e)
          throws Exception {
        if (clientType == Client.Client_Type_Customer) {
          Tuple2 customer =
              AppServiceManager.getCustomerService().customerDetailOfId(clientId)
                  .blockingFirst().getResult();
          // Only the tuple's first element is handed on as the Client. A null lookup yields a null
          // result with code -1, and a found client yields code 0.
          e.onNext(BaseResponse
              .create(customer == null ? null : customer._1, customer == null ? -1 : 0, ""));
        } else {
          Tuple2 supplier =
              AppServiceManager.getSupplierService().supplierDetailOfId(clientId)
                  .blockingFirst().getResult();
          e.onNext(BaseResponse
              .create(supplier == null ? null : supplier._1, supplier == null ? -1 : 0, ""));
        }
        e.onComplete();
      }
    }).compose(RxUtils.applySchedulers()).subscribe(callback);
    // Registering the disposable lets the base presenter cancel the request if it is torn down
    // before the response arrives.
    addDisposable(callback.getDisposable());
  }

  /**
   * After success, the expenditure cart is cleared through ExpenditureShoppingCartSession, not
   * through the clothing presenter used by the purchase and sale paths.
   */
  private void payExpenditure(boolean credit) {
    final CashSession session = SessionContainer.getInstance().getSession(CashSession.class);
    final OnProgressRequestCallback<ExpenditureOrderCreateResponse> payCallback =
        new OnProgressRequestCallback<ExpenditureOrderCreateResponse>(getView()) {
          @Override
          public void onResponse(ExpenditureOrderCreateResponse expenditureOrderCreateResponse) {
            UploadManager uploadManager = UploadManager.getInstance();
            List<Tuple2<String, String>> imagePaths =
                expenditureOrderCreateResponse.getImageLists();
            // Uploads are queued only when the response lists images. A null or empty list skips
            // the upload service entirely.
            if (imagePaths != null && !imagePaths.isEmpty()) {
              for (Tuple2<String, String> tuple : imagePaths) {
                // Each tuple's second element is passed as the path argument and its first element
                // as the last argument.
                uploadManager.addUploadTaskByPath("image/*", tuple._2, tuple._1);
              }
              // The service is started once, after every task is queued, not once per image.
              uploadManager.startService();
            }
            // The summary and the credit flag are stored on the shared session before the cart is
            // cleared and the view is notified.
            session.setOrderSummary(expenditureOrderCreateResponse.getOrderSummary());
            session.setPlaceOrderByCredit(credit);
            ExpenditureShoppingCartSession
                .getInstance()
                .process(new IShoppingCartAction.ClearShopcartAction<>());
            getView().onPlaceOrderSuccess();
          }

        };

    session
        .payExpenditureOrder(credit)
        .compose(RxUtils.applySchedulers())
        .subscribe(payCallback);
    addDisposable(payCallback.getDisposable());
  }

  private void payShipping() {
    final CashSession session = SessionContainer.getInstance().getSession(CashSession.class);
    // The session config must hold a ShipOrderInfo here, otherwise the cast throws before any
    // request is made. Its id is captured now for use in the success callback.
    final ShipOrderInfo shipOrderInfo = (ShipOrderInfo) session.getConfig().getData();

    final OnProgressRequestCallback payCallback =
        new OnProgressRequestCallback(getView()) {
          @Override public void onResponse(BaseResponse baseResponse) {
            ToastUtils.showShort(App.getContext(), "支付成功");
            // Progress is hidden explicitly before the view moves on with the shipping order id.
            getView().hideProgress();
            getView().onShippingOrderSuccess(shipOrderInfo.getId());
          }
        };

    session
        .payShippingOrder()
        .compose(RxUtils.applySchedulers())
        .subscribe(payCallback);
    addDisposable(payCallback.getDisposable());
  }

  /**
   * The runtime type of extra picks the statement flow: StatementsBatchPay means batch payment,
   * ReChargePay means recharge, and anything else, including null, pays a single statement.
   */
  private void payStatement(Object extra) {
    if (extra instanceof StatementsBatchPay) {
      statementsBatchPay();
    } else if (extra instanceof ReChargePay) {
      recharge();
    } else {
      statementPay();
    }
  }

  /**
   * Pays one statement through the session, then shows a toast, hides progress and closes the
   * screen. No result data is read from the response.
   */
  private void statementPay() {
    final CashSession session = SessionContainer.getInstance().getSession(CashSession.class);
    final OnProgressRequestCallback payCallback =
        new OnProgressRequestCallback(getView()) {
          @Override public void onResponse(BaseResponse baseResponse) {
            ToastUtils.showShort(App.getContext(), "支付成功");
            getView().hideProgress();
            getView().finish();
          }
        };

    session
        .payStatementOrder()
        .compose(RxUtils.applySchedulers())
        .subscribe(payCallback);
    addDisposable(payCallback.getDisposable());
  }

  /**
   * Like statementPay, but it also posts a client-info refresh event after closing.
   */
  private void recharge() {
    final CashSession session = SessionContainer.getInstance().getSession(CashSession.class);
    final OnProgressRequestCallback payCallback =
        new OnProgressRequestCallback(getView()) {
          @Override public void onResponse(BaseResponse baseResponse) {
            ToastUtils.showShort(App.getContext(), "支付成功");
            getView().hideProgress();
            getView().finish();
            // The event goes out on RxBus so any subscriber to EVENT_REFRESH_CLIENT__INFO can
            // reload client data.
            RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_REFRESH_CLIENT__INFO));
          }
        };

    session
        .recharge()
        .compose(RxUtils.applySchedulers())
        .subscribe(payCallback);
    addDisposable(payCallback.getDisposable());
  }

  /**
   * Batch statement payment shares the success handling of statementPay and differs only in the
   * session call.
   */
  private void statementsBatchPay() {
    final CashSession session = SessionContainer.getInstance().getSession(CashSession.class);
    final OnProgressRequestCallback payCallback =
        new OnProgressRequestCallback(getView()) {
          @Override public void onResponse(BaseResponse baseResponse) {
            ToastUtils.showShort(App.getContext(), "支付成功");
            getView().hideProgress();
            getView().finish();
          }
        };

    session
        .batchPayStatementOrder()
        .compose(RxUtils.applySchedulers())
        .subscribe(payCallback);
    addDisposable(payCallback.getDisposable());
  }


  /**
   * credit is passed to the session request and also stored with the summary once the order is
   * created.
   */
  private void payPurchase(boolean credit) {
    final CashSession session = SessionContainer.getInstance().getSession(CashSession.class);
    final OnProgressRequestCallback<PurchaseOrderCreateResponse> payCallback =
        new OnProgressRequestCallback<PurchaseOrderCreateResponse>(getView()) {
          @Override
          public void onResponse(PurchaseOrderCreateResponse purchaseOrderCreateResponse) {
            session.setOrderSummary(purchaseOrderCreateResponse.getOrderSummary());
            session.setPlaceOrderByCredit(credit);
            // The cart is cleared through the presenter held by ClothingPresenterHolder, so this
            // depends on that holder having a presenter at this point.
            ClothingPresenterHolder.INSTANCE.getPresenter().clearShopcartAction();
            getView().onPlaceOrderSuccess();
          }
        };

    session
        .payPurchaseOrder(credit)
        .compose(RxUtils.applySchedulers())
        .subscribe(payCallback);
    addDisposable(payCallback.getDisposable());
  }

  /**
   * Mirrors payPurchase for sale orders, with the same session writes, cart clearing and view
   * callback.
   */
  private void paySale(boolean credit) {
    final CashSession session = SessionContainer.getInstance().getSession(CashSession.class);
    final OnProgressRequestCallback<SaleOrderCreateResponse> payCallback =
        new OnProgressRequestCallback<SaleOrderCreateResponse>(getView()) {
          @Override
          public void onResponse(SaleOrderCreateResponse saleOrderCreateResponse) {
            session.setOrderSummary(saleOrderCreateResponse.getOrderSummary());
            session.setPlaceOrderByCredit(credit);
            ClothingPresenterHolder.INSTANCE.getPresenter().clearShopcartAction();
            getView().onPlaceOrderSuccess();
          }
        };

    session
        .paySaleOrder(credit)
        .compose(RxUtils.applySchedulers())
        .subscribe(payCallback);
    addDisposable(payCallback.getDisposable());
  }

  /**
   * Edits the order held by SaleOrderDetailSession.getEditSaleOrder and, on success, replaces the
   * session's sale order with a freshly fetched copy.
   */
  private void editSale(final Context context, boolean isCashSale, Object result) {
    final SaleOrderDetailSession saleOrderDetailSession =
        SessionContainer.getInstance().getSession(SaleOrderDetailSession.class);
    final SaleOrder saleOrder = saleOrderDetailSession.getEditSaleOrder();
    CashSession cashSession = SessionContainer.getInstance().getSession(CashSession.class);
    Tuple2 tuple;
    // A bare Set becomes a tuple with a null first element. For example, passing a Set s sends a
    // null List and s to editSaleOrder. Any other type is cast to Tuple2 and throws if it is not
    // one.
    if (result instanceof Set) {
      tuple = Tuple2.create(null, (Set) result);
    } else {
      tuple = (Tuple2) result;
    }

    OnProgressRequestCallback editCallback =
        new OnProgressRequestCallback(getView()) {
          @Override public void onResponse(BaseResponse saleOrderBaseResponse) {
            // The callback expects the reloaded SaleOrder as the result, which the flatMap below
            // provides on the success path.
            saleOrderDetailSession.setSaleOrder((SaleOrder) saleOrderBaseResponse.getResult());
            context.startActivity(new Intent(context, BaseOrderEditSummaryActivity.class));
            ToastUtils.showShort(App.getContext(), "订单修改成功！");
          }
        };

    // The edit request is chained with flatMap so the screen sees either the edit's failure or the
    // reloaded order, never the raw edit response on success.
    cashSession
        .editSaleOrder(saleOrder, isCashSale, (List) tuple._1, (Set) tuple._2)
        .flatMap(new Function<BaseResponse, ObservableSource<BaseResponse<SaleOrder>>>() {
          @Override public ObservableSource<BaseResponse<SaleOrder>> apply(
              @NonNull final BaseResponse baseResponse) throws Exception {
            // A null or failed response is re-emitted unchanged so the callback reports that
            // failure. Only success triggers saleOrderOfId.
            if (baseResponse == null || !baseResponse.isSuccess()) {
              return Observable.create(new ObservableOnSubscribe<BaseResponse<SaleOrder>>() {
                @Override
                public void subscribe(ObservableEmitter<BaseResponse<SaleOrder>> e)
                    throws Exception {
                  e.onNext(baseResponse);
                  e.onComplete();
                }
              });
            } else {
              // 重新刷新单据
              return AppServiceManager
                  .getSaleOrderService().saleOrderOfId(saleOrder.getId());
            }
          }
        })
        .compose(RxUtils.applySchedulers())
        .subscribe(editCallback);
    addDisposable(editCallback.getDisposable());
  }

  /**
   * Follows editSale for purchase orders, but the reload happens inside the flatMap by a blocking
   * purchaseOrderOfId call.
   */
  private void editPurchase(final Context context, boolean isCashSale, Object result) {
    final PurchaseOrderDetailSession purchaseOrderDetailSession =
        SessionContainer.getInstance().getSession(PurchaseOrderDetailSession.class);
    final PurchaseOrder purchaseOrder = purchaseOrderDetailSession.getEditPurchaseOrder();
    CashSession cashSession = SessionContainer.getInstance().getSession(CashSession.class);
    Tuple2 tuple;
    if (result instanceof Set) {
      // Same input handling as editSale: a Set becomes (null, set), and otherwise the value must
      // be a Tuple2.
      tuple = Tuple2.create(null, (Set) result);
    } else {
      tuple = (Tuple2) result;
    }

    OnProgressRequestCallback editCallback =
        new OnProgressRequestCallback(getView()) {
          @Override public void onResponse(BaseResponse baseResponse) {
            purchaseOrderDetailSession.setPurchaseOrder((PurchaseOrder) baseResponse.getResult());
            context.startActivity(new Intent(context, BaseOrderEditSummaryActivity.class));
            ToastUtils.showShort(App.getContext(), "订单修改成功！");
          }
        };

    cashSession
        .editPurchaseOrder(purchaseOrder, isCashSale, (List) tuple._1, (Set) tuple._2)
        .flatMap(new Function<BaseResponse, ObservableSource<BaseResponse>>() {
          @Override public ObservableSource<BaseResponse> apply(@NonNull final BaseResponse baseResponse)
              throws Exception {
            // The reload is wrapped in Observable.create, so the lookup runs on subscription,
            // under the schedulers applied afterwards.
            return Observable.create(new ObservableOnSubscribe<BaseResponse>() {
              @Override public void subscribe(@NonNull ObservableEmitter<BaseResponse> e)
                  throws Exception {
                if (baseResponse.isSuccess()) {
                  // 重新刷新单据
                  PurchaseOrder order =
                      AppServiceManager.getPurchaseOrderService().purchaseOrderOfId(purchaseOrder.getId());
                  // A null reload becomes code -1 with a null result, and a loaded order becomes
                  // code 0.
                  e.onNext(BaseResponse
                      .create(order, order == null ? -1 : 0, ""));
                } else {
                  // A failed edit response is forwarded unchanged so the callback's failure
                  // handling sees it.
                  e.onNext(baseResponse);
                }
                e.onComplete();
              }
            });
          }
        })
        .compose(RxUtils.applySchedulers())
        .subscribe(editCallback);
    addDisposable(editCallback.getDisposable());
  }
}
