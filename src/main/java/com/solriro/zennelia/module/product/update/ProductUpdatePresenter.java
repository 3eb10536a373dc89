/*
 * Validates and submits a product edit held in a ProductEditSession, and loads that session's data
 * through an Rx pipeline. setSession must be called before updateProduct or loadData, since both
 * read session without a null check. updateProduct turns the session's check code into a message,
 * or on code 0 submits and queues image uploads after the response. loadData signals the view only
 * when loading completes.
 */
package com.solriro.zennelia.module.product.update;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.product.ProductEditSession;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.module.product.base.BaseProductPresenter;
import com.solriro.zennelia.module.product.create.ProductCreateView;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.upload.UploadManager;

import io.reactivex.Observable;

public class ProductUpdatePresenter extends BaseProductPresenter<ProductCreateView> {

    private ProductEditSession session;

    public void setSession(ProductEditSession session) {
        this.session = session;
    }

    public void updateProduct() {

        // Codes 1 to 4, 6 and 7 show a message and stop; 0 submits; any other value, such as 5,
        // does nothing.
        int errorCode = session.beforeSubmitCheck();

        switch (errorCode) {
            case 4: //未选择分类
                getView().showMessage("未选择分类，请至少选择一个分类！");
                break;
            case 1://货号为空
                getView().showMessage("货号不能为空，请输入货号！");
                break;
            case 2: //货号已被使用
                getView().showMessage("货号已被使用，请重新输入货号！");
                break;
            case 3: //未设置过价格
                getView().showMessage("未设置过价格，请设置价格！");
                break;
            case 6: {
                //修改商品时，不能缺失原有商品必填"1级属性",请至少选择一个
                getView().showMessage("修改商品时需保持商品结构，请至少选择一个" + AppServiceManager.getSkuAttributeTypeService().getFirstLevel() + "！");
            }
            break;
            case 7: {
                //修改商品时，不能缺失原有商品必填"2级属性",请至少选择一个
                getView().showMessage("修改商品时需保持商品结构，请至少选择一个" + AppServiceManager.getSkuAttributeTypeService().getSecondLevel() + "！");
            }
            break;

            case 0: //检查通过
                // Uploads use the name and path pairs the session collected and run only after the
                // response; the view then gets the returned product.
                OnProgressRequestCallback<BaseResponse<Product>> callback = new OnProgressRequestCallback<BaseResponse<Product>>(
                        getView(), false) {

                    @Override
                    public void onResponse(BaseResponse<Product> response) {

                        //上传图片
                        UploadManager uploadManager = UploadManager.getInstance();
                        for (Tuple2<String, String> file : session.getFileNameList()) {
                            uploadManager.addUploadTaskByPath("image/*", file._2, file._1);
                        }
                        uploadManager.startService();

                        getView().showMessage("修改成功");
                        getView().onSubmitSuccess(response.getResult());
                    }
                };
                // The subscription is registered with the presenter so it can be disposed with it.
                session.submit()
                        .compose(RxUtils.applySchedulers())
                        .subscribe(callback);
                addDisposable(callback.getDisposable());
                break;
            default:
                break;
        }
    }


    public void loadData() {
        // The observable emits no items, only completion, so onResponse stays empty and the
        // success signal lives in onComplete.
        OnProgressRequestCallback callback = new OnProgressRequestCallback(getView(), false) {
            @Override
            public void onResponse(BaseResponse response) {

            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().onLoadDataSuccess();
            }
        };

        // session.loadData runs inside the subscription, so its thread is set by
        // RxUtils.applySchedulers; an exception it throws reaches onError instead of onComplete,
        // and the view is not told of success.
        Observable.create(emitter -> {
            session.loadData();
            emitter.onComplete();
        }).compose(RxUtils.applySchedulers())
                .subscribe(callback);
        addDisposable(callback.getDisposable());
    }

}
