/*
 * Runs a QR code payment in two steps: aggregatePayCode fetches the code content once, then
 * aggregatePayResult polls the order's state until the server reports it paid. Both run on the io
 * scheduler and report to the QrCodeView on the main thread. Both subscriptions join the
 * presenter's disposables, so detachView stops them, and the poll is also kept in resultPolling so
 * a newer poll or a paid answer can end it alone.
 */
package com.solriro.zennelia.pay.moudle.presenter;

import com.solriro.zennelia.pay.PayManager;
import com.solriro.zennelia.pay.base.BasePresenter;
import com.solriro.zennelia.pay.domain.request.QrCodeContentRequest;
import com.solriro.zennelia.pay.domain.request.QrCodePayRequest;
import com.solriro.zennelia.pay.domain.response.AggregatePay;
import com.solriro.zennelia.pay.domain.response.AggregatePayCode;
import com.solriro.zennelia.pay.domain.response.PayBaseResponse;
import com.solriro.zennelia.pay.moudle.PayType;
import com.solriro.zennelia.pay.moudle.ui.QrCodeView;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Gets the pay QR code from the server, then asks every few seconds whether its order has been
 * paid, until it is or the screen goes.
 */
public class QrCodePresenter extends BasePresenter<QrCodeView> {

    /**
     * Delay before the first check and between checks, so the first query goes out 3 s after
     * polling starts.
     */
    private static final long RESULT_INTERVAL_SECONDS = 3;

    /**
     * Null until the first aggregatePayResult call, then the newest poll, which may already be
     * disposed.
     */
    private Disposable resultPolling;

    public void aggregatePayCode(QrCodeContentRequest request) {
        if (getView() != null) getView().showProgress();
        addDisposable(PayManager.getInstance().getPayApi()
                .aggregatePayCode(PayManager.getInstance().requestBody(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PayBaseResponse<AggregatePayCode>>() {
                    @Override
                    public void accept(PayBaseResponse<AggregatePayCode> response) {
                        QrCodeView view = getView();
                        if (view == null) return;
                        view.hideProgress();
                        // A successful envelope with no result is still reported as a failure.
                        if (response.isSuccess() && response.getResult() != null) {
                            view.onPayCodeSuccess(response);
                        } else {
                            view.onPayCodeFailed(response.getCode(), response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        QrCodeView view = getView();
                        if (view == null) return;
                        view.hideProgress();
                        view.onPayCodeFailed(PayBaseResponse.CODE_REQUEST_FAILED, throwable.getMessage());
                    }
                }));
    }

    /**
     * Replaces any earlier checking, so only the newest code's order is followed.
     */
    public void aggregatePayResult(QrCodePayRequest request, String fee, @PayType int payType) {
        request.setFee(fee);
        request.setPay_type(payType);
        // Built once, so every poll sends the same order id, fee and wallet.
        final Map<String, Object> body = PayManager.getInstance().requestBody(request);
        if (resultPolling != null) resultPolling.dispose();
        resultPolling = Observable.interval(RESULT_INTERVAL_SECONDS, RESULT_INTERVAL_SECONDS, TimeUnit.SECONDS, Schedulers.io())
                .concatMap(new Function<Long, ObservableSource<PayBaseResponse<AggregatePay>>>() {
                    @Override
                    public ObservableSource<PayBaseResponse<AggregatePay>> apply(Long tick) {
                        return PayManager.getInstance().getPayApi()
                                .aggregatePayResult(body)
                                .onErrorReturn(new Function<Throwable, PayBaseResponse<AggregatePay>>() {
                                    @Override
                                    public PayBaseResponse<AggregatePay> apply(Throwable throwable) {
                                        return PayBaseResponse.failed(PayBaseResponse.CODE_REQUEST_FAILED, throwable.getMessage());
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PayBaseResponse<AggregatePay>>() {
                    @Override
                    public void accept(PayBaseResponse<AggregatePay> response) {
                        QrCodeView view = getView();
                        if (view == null) return;
                        // Each failed check is reported and polling continues; an answer that
                        // succeeds but is not yet paid is ignored until the next tick.
                        if (!response.isSuccess()) {
                            view.onPayResultFailed(response.getCode(), response.getMessage());
                        } else if (response.getResult() != null && response.getResult().isPaid()) {
                            // Stops polling before the view is told, so this poll delivers at most
                            // one success.
                            resultPolling.dispose();
                            view.onPayResultSuccess(response);
                        }
                    }
                });
        // A replaced poll stays in the shared set, already disposed.
        addDisposable(resultPolling);
    }
}
