/*
 * Base presenter for product screens, generic over the view it drives. buildNewColor sends a
 * colour name and a model id to the SKU attribute service's skuUpdate call and runs it on the
 * schedulers from RxUtils. It passes the result of the response to the given listener through a
 * progress callback tied to the current view. The callback's disposable is added to the presenter
 * so that the request can be cancelled with the presenter's other work.
 */
package com.solriro.zennelia.module.product.base;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.BaseView;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.module.product.SkuAttributeChangeListener;
import com.solriro.zennelia.rxBus.RxUtils;

public class BaseProductPresenter<T extends BaseView> extends BaseDomainPresenter<T> {
    public void buildNewColor(String colorName, int modelId, SkuAttributeChangeListener listener) {
        OnProgressRequestCallback<BaseResponse<SkuAttribute>> requestCallback = new OnProgressRequestCallback<BaseResponse<SkuAttribute>>(getView()) {
            @Override
            public void onResponse(BaseResponse<SkuAttribute> response) {
                // Only the result object is forwarded; any other field of the response is not
                // looked at here.
                listener.skuAttributeChange(response.getResult());
            }
        };
        AppServiceManager.getSkuAttributeService().skuUpdate(colorName, modelId).compose(RxUtils.applySchedulers()).subscribe(requestCallback);
        addDisposable(requestCallback.getDisposable());
    }
}
