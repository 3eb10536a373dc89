/*
 * Sends the address screen's two requests and hands results back to AddressView. One request loads
 * a client's address list and passes it to addressLoaded. The other sets a shipping order's
 * address, then hides the progress indicator and calls onFinish. Both requests use
 * RxUtils.applySchedulers, and each subscription's disposable is registered with the base
 * presenter.
 */
package com.solriro.zennelia.module.order.shipping;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.domain.response.AddressListResponse;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.module.base.OnStateRequestCallback;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;

public class AddressPresenter extends BaseDomainPresenter<AddressView> {

    void bindAddress(long shippingId, long addressId) {
        // The progress callback is built with the view; the success path hides progress itself
        // before moving on.
        OnProgressRequestCallback callback = new OnProgressRequestCallback(getView()) {
            @Override public void onResponse(BaseResponse response) {
                getView().hideProgress();
                getView().onFinish();
            }
        };
        AppServiceManager.getShipOrderService().updateShippingOrderAddress(shippingId, addressId).compose(RxUtils.applySchedulers()).subscribe(callback);
        // Registering the disposable lets the base presenter dispose the request together with the
        // presenter.
        addDisposable(callback.getDisposable());
    }

    void addressList(RefreshContainer refreshContainer, long clientId, String clientType) {
        // This callback takes the refresh container rather than the view; on success only the
        // address list is passed on.
        OnStateRequestCallback<AddressListResponse> callback = new OnStateRequestCallback<AddressListResponse>(refreshContainer) {
            @Override public void onResponse(AddressListResponse response) {
                getView().addressLoaded(response.addressList());
            }
        };
        AppServiceManager.getAddressService().addressList(clientId, clientType).compose(RxUtils.applySchedulers()).subscribe(callback);
        addDisposable(callback.getDisposable());
    }

}
