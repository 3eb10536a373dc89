/*
 * Holds one inventory order loaded by id, plus an editable copy, and wraps the order service's
 * calls in Observables. startup() stores the id and returns reload(), which fetches the order when
 * subscribed. getEditInventoryOrder() then clones the order lazily for edits, and alterOrderOfId()
 * turns that copy into an edit request through getEditInfo(). The action methods run on the io
 * scheduler and deliver on the Android main thread, and release() drops both orders.
 */
package com.solriro.zennelia.application.session.order.inventory;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.BaseSession;
import com.solriro.zennelia.application.session.shoppingcart.cash.EditType;
import com.solriro.zennelia.domain.model.part3.order.inventory.InventoryOrder;
import com.solriro.zennelia.domain.model.part3.order.inventory.InventoryOrderEditInfo;
import com.solriro.zennelia.domain.model.part3.order.inventory.InventoryOrderProduct;
import com.solriro.zennelia.domain.model.part3.order.inventory.InventoryOrderSku;
import com.solriro.zennelia.domain.model.part3.page.PageQuery;
import com.solriro.zennelia.domain.model.part3.page.PageResults;
import com.solriro.zennelia.domain.response.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class InventoryOrderDetailSession extends BaseSession{

    /**
     * volatile because reload() may assign the order on a background thread while screens read it
     * on another.
     */
    private volatile InventoryOrder inventoryOrder;
    private volatile InventoryOrder editInventoryOrder;
    private long id;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    private int position;

    /**
     * The id is saved before reload() is built, because the fetch reads the field at subscription
     * time.
     */
    public Observable<BaseResponse> startup(long id){
        this.id = id;
        return reload();
    }

    public long getId(){
        return id;
    }

    /**
     * Nothing runs until subscription, and each subscription fetches again and replaces
     * inventoryOrder. The response code is -1 when the service returns null and 0 otherwise, with
     * the order as data. No schedulers are applied, so the caller picks the thread.
     * editInventoryOrder is left as it was.
     */
    public Observable<BaseResponse> reload(){
        return Observable.create(new ObservableOnSubscribe<BaseResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<BaseResponse> e) throws Exception {
                inventoryOrder = AppServiceManager.getInventoryOrderService().inventoryOrderOfId(id);
                e.onNext(BaseResponse.create(inventoryOrder, inventoryOrder == null ? -1 : 0, ""));
                e.onComplete();
            }
        });
    }

    /**
     * Uses the id argument, not the stored one; the service runs on io and its result is emitted
     * once on the main thread.
     */
    public Observable<BaseResponse> obsoleteOfId(final long id, final boolean isClerk){
        return Observable.create(new ObservableOnSubscribe<BaseResponse>() {

            @Override
            public void subscribe(@NonNull ObservableEmitter<BaseResponse> e) throws Exception {
                e.onNext(AppServiceManager.getInventoryOrderService().obsoleteOfId(id, isClerk));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResponse> deleteOfId(final long id){
        return Observable.create(new ObservableOnSubscribe<BaseResponse>() {

            @Override
            public void subscribe(@NonNull ObservableEmitter<BaseResponse> e) throws Exception {
                e.onNext(AppServiceManager.getInventoryOrderService().deleteOfId(id));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 修改单据
     */
    public Observable<BaseResponse> alterOrderOfId(final long id, final EditType type ){
        // getEditInfo(type) runs inside subscribe on the io thread, so it reads editInventoryOrder
        // as it is at subscription time; getEditInventoryOrder() must have created the copy
        // beforehand.
        return Observable.create(new ObservableOnSubscribe<BaseResponse>() {

            @Override
            public void subscribe(@NonNull ObservableEmitter<BaseResponse> e) throws Exception {
                e.onNext(AppServiceManager.getInventoryOrderService().alterOrderOfId(id, getEditInfo(type)));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResponse> approvalId(final long id){
        return Observable.create(new ObservableOnSubscribe<BaseResponse>() {

            @Override
            public void subscribe(ObservableEmitter<BaseResponse> emitter) throws Exception {
                emitter.onNext(AppServiceManager.getInventoryOrderService().approvalOfId(id));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Returned straight from the service, with no schedulers added here.
     */
    public Observable<BaseResponse<PageResults<List<InventoryOrderProduct>>>> lookMoreProduct(final Long id, final PageQuery pageQuery) {
        return AppServiceManager.getInventoryOrderService().lookMoreProduct(id,pageQuery);
    }

    /**
     * PRODUCT yields one sku bean for each sku across all products, carrying the sku id, stock id,
     * remark and after-stock. REMARK sends the copy's remark, with null turned into "". Any other
     * type returns an empty edit info. Both branches read editInventoryOrder, which must be
     * non-null.
     */
    public InventoryOrderEditInfo getEditInfo(EditType type) {
        List<InventoryOrderEditInfo.InventorydocskusBean> inventorydocskus = new ArrayList<>();
        InventoryOrderEditInfo orderInfo = new InventoryOrderEditInfo();
        if(type == EditType.PRODUCT){
            for(InventoryOrderProduct product : editInventoryOrder.getInventoryOrderProducts()){
                for(InventoryOrderSku sku : product.getSkus()){
                    InventoryOrderEditInfo.InventorydocskusBean docskusBean = new InventoryOrderEditInfo.InventorydocskusBean();
                    docskusBean.setSku_id(sku.getSkuId());
                    docskusBean.setSkustock_id(sku.getSkuStockId());
                    docskusBean.setRemark(sku.getRemark());
                    docskusBean.setAfter_stock(sku.getAfterStock());
                    inventorydocskus.add(docskusBean);
                }
            }

            orderInfo.setInventorydocskus(inventorydocskus);
        }

        if( type == EditType.REMARK){
            orderInfo.setRemark( editInventoryOrder.getRemark() == null ? "" : editInventoryOrder.getRemark());
        }

        return orderInfo;
    }

    public InventoryOrder getOrderDetail() {
        return inventoryOrder;
    }

    /**
     * Returns null until an order is loaded. Otherwise it clones the order once with cloneFrom()
     * and keeps returning that copy until resetEditInventoryOrder() or release(), so edits never
     * touch the loaded order.
     */
    public InventoryOrder getEditInventoryOrder() {
        if(inventoryOrder == null){
            return null;
        }
        if(editInventoryOrder == null){
            editInventoryOrder = inventoryOrder.cloneFrom();
        }
        return editInventoryOrder;
    }

    public void resetEditInventoryOrder() {
        editInventoryOrder = null;
    }

    public void release(){
        inventoryOrder = null;
        editInventoryOrder = null;
    }
}
