/*
 * Loads, creates and updates client addresses for the shipping order address screen. Each method
 * builds an OnProgressRequestCallback tied to the view, subscribes it to an AddressService request
 * through RxUtils.applySchedulers, and registers its disposable with the presenter. Results go
 * back through ShippingOrderAddressView: addressObtain for a load, and onFinish after a save or a
 * failed load.
 */
package com.solriro.zennelia.module.order.shipping;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.domain.bean.Address;
import com.solriro.zennelia.domain.response.AddressResponse;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.rxBus.RxUtils;

public class ShippingOrderAddressPresenter extends BaseDomainPresenter<ShippingOrderAddressView> {
    void addressById(long addressId) {
        OnProgressRequestCallback<AddressResponse> callback = new OnProgressRequestCallback<AddressResponse>(getView()) {
            @Override
            public void onResponse(AddressResponse response) {
                getView().addressObtain(response.getAddress());
            }

            @Override
            public void onException(String errorMsg) {
                super.onException(errorMsg);
                getView().onFinish();
            }
        };
        AppServiceManager.getAddressService().addressById(addressId).compose(RxUtils.<AddressResponse>applySchedulers()).subscribe(callback);
        // The disposable is taken after subscribe so the presenter can dispose the request later.
        addDisposable(callback.getDisposable());
    }

    void createAddress(Address address) {
        OnProgressRequestCallback callback = new OnProgressRequestCallback(getView()) {
            @Override
            public void onResponse(BaseResponse response) {
                // On a successful save the progress is hidden before the view is closed; failures
                // get only the base callback's handling.
                getView().hideProgress();
                getView().onFinish();
            }
        };
        AppServiceManager.getAddressService().createAddress(address).compose(RxUtils.<BaseResponse>applySchedulers()).subscribe(callback);
        addDisposable(callback.getDisposable());
    }


    void upDateAddress(long addressId, Address address) {
        OnProgressRequestCallback callback = new OnProgressRequestCallback(getView()) {
            @Override
            public void onResponse(BaseResponse response) {
                getView().hideProgress();
                getView().onFinish();
            }
        };
        AppServiceManager.getAddressService().updateAddress(addressId, address)
                .compose(RxUtils.<BaseResponse>applySchedulers()).subscribe(callback);
        addDisposable(callback.getDisposable());
    }
}
