/*
 * Sends the scanned pay-code request through PayManager's API on the io scheduler and reports the
 * outcome to the attached CameraView on the main thread. The subscription joins the presenter's
 * disposables, so detaching the view ends it, and each callback returns early once the view is
 * gone.
 */
package com.solriro.zennelia.pay.moudle.presenter;

import com.solriro.zennelia.pay.PayManager;
import com.solriro.zennelia.pay.base.BasePresenter;
import com.solriro.zennelia.pay.domain.request.AggregatePayRequest;
import com.solriro.zennelia.pay.domain.response.AggregatePay;
import com.solriro.zennelia.pay.domain.response.PayBaseResponse;
import com.solriro.zennelia.pay.moudle.ui.CameraView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Charges a scanned pay code. Success is only what the server reports as paid.
 */
public class CameraPresenter extends BasePresenter<CameraView> {

    public void onScanPay(AggregatePayRequest request) {
        if (getView() != null) getView().showProgress();
        // getPayApi reads the cash config, so PayManager.pay must have set one before this runs;
        // the body is that config's defaults overlaid by the request's fields.
        addDisposable(PayManager.getInstance().getPayApi()
                .scanPay(PayManager.getInstance().requestBody(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PayBaseResponse<AggregatePay>>() {
                    @Override
                    public void accept(PayBaseResponse<AggregatePay> response) {
                        CameraView view = getView();
                        if (view == null) return;
                        view.hideProgress();
                        // A successful envelope whose result is missing or not paid goes to
                        // onFailed with the envelope's code, 0, and a fixed message; only a paid
                        // status reaches onSuccess.
                        if (response.isSuccess() && response.getResult() != null && response.getResult().isPaid()) {
                            view.onSuccess(response);
                        } else if (response.isSuccess()) {
                            view.onFailed(response.getCode(), "支付未完成");
                        } else {
                            view.onFailed(response.getCode(), response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        CameraView view = getView();
                        if (view == null) return;
                        view.hideProgress();
                        // A failed request has no envelope, so it is reported as
                        // CODE_REQUEST_FAILED (-1) with the exception's message.
                        view.onFailed(PayBaseResponse.CODE_REQUEST_FAILED, throwable.getMessage());
                    }
                }));
    }
}
