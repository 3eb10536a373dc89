/*
 * Drives the create-product screen against a ProductCreateSession set from the view. createProduct
 * can validate the session, then submits it, queues its image uploads once the server answers and
 * reports back to the view. A data sync runs at the same time. loadData runs the session's loading
 * on the schedulers from RxUtils and tells the view when it finishes.
 */
package com.solriro.zennelia.module.product.create;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.product.ProductCreateSession;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.module.product.base.BaseProductPresenter;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.upload.UploadManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

public class ProductCreatePresenter extends BaseProductPresenter<ProductCreateView> {

    /**
     * Must be set through setSession before createProduct or loadData runs, since both call it
     * directly.
     */
    private ProductCreateSession session;

    public void setSession(ProductCreateSession session) {
        this.session = session;
    }

    public void createProduct(boolean check) {
        // With check false, result is forced to 0 and beforeSubmitCheck is skipped; otherwise its
        // codes 1 to 5 each show a matching message and nothing is submitted.
        int result = check ? session.beforeSubmitCheck() : 0;
        switch (result) {
            case 0:
                OnProgressRequestCallback<BaseResponse<Product>> callback
                        = new OnProgressRequestCallback<BaseResponse<Product>>(getView(), false) {
                    @Override
                    public void onResponse(BaseResponse<Product> baseResponse) {
                        // Uploads are queued only after the server accepts the product, one task
                        // per entry in the session's file name list, and the upload service starts
                        // after all of them are added.
                        final UploadManager uploadManager = UploadManager.getInstance();
                        for (Tuple2<String, String> tuple2 : session.getFileNameList()) {
                            uploadManager.addUploadTaskByPath("image/*", tuple2._2, tuple2._1);
                        }
                        uploadManager.startService();
                        getView().showMessage("创建成功");
                        getView().onSubmitSuccess(baseResponse.getResult());
                    }
                };
                session.submit().compose(RxUtils.applySchedulers()).subscribe(callback);
                addDisposable(callback.getDisposable());
                // The data sync is started alongside the submit, and its items and errors are both
                // ignored.
                addDisposable(AppServiceManager.getDataSynchronizeService()
                        .sync()
                        .compose(RxUtils.applySchedulers())
                        .subscribe((i) -> {
                        }, (e) -> {
                        }));
                break;
            case 1:
                getView().showMessage("货号不能为空，请输入货号！");
                break;
            case 2:
                getView().showMessage("货号已被使用，请重新输入货号！");
                break;
            case 3:
                getView().showMessage("未设置过价格，请设置价格！");
                break;
            case 4:
                getView().showMessage("未选择分类，请至少选择一个分类！");
                break;
            case 5:
                getView().showMessage("请输入颜色数量！");
                break;
            // Any other check code ends silently without submitting.
            default:
                break;
        }
    }

    public void loadData() {
        OnProgressRequestCallback callback = new OnProgressRequestCallback(getView(), false) {
            @Override
            public void onComplete() {
                super.onComplete();
                getView().onLoadDataSuccess();
            }

            @Override
            public void onResponse(BaseResponse baseResponse) {
            }
        };

        // The Observable emits no items, so onResponse is never called; if session.loadData
        // throws, RxJava routes the exception to onError and onLoadDataSuccess is skipped.
        Observable.create(new ObservableOnSubscribe<BaseResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<BaseResponse> emitter) throws Exception {
                session.loadData();
                emitter.onComplete();
            }
        }).compose(RxUtils.<BaseResponse>applySchedulers()).subscribe(callback);
        addDisposable(callback.getDisposable());
    }
}
