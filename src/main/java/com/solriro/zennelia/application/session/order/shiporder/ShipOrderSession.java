/*
 * Singleton session that keeps the state of turning a sale order into ship orders and wraps
 * ship-order, sale-order and SKU lookups in RxJava Observables. Screens share the one instance
 * from getInstance, so the modify request, send-goods status, action code and current
 * ShipOrderInfo stay in place between them until overwritten. getShipOrderStatusCode maps a status
 * snapshot onto the step constants 0–5 by checking fields in a fixed order.
 * getCreateShipOrderParameter loads a sale order and flattens its products and SKUs into
 * per-product groups carrying the doc number and address id that createShipOrder also takes.
 */
package com.solriro.zennelia.application.session.order.shiporder;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.BaseSession;
import com.solriro.zennelia.domain.bean.NetShipOrderDetailInfo;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.domain.model.part1.product.sku.Sku;
import com.solriro.zennelia.domain.model.part3.order.sale.SaleOrder;
import com.solriro.zennelia.domain.model.part3.order.sale.SaleOrderProduct;
import com.solriro.zennelia.domain.model.part3.order.sale.SaleOrderSku;
import com.solriro.zennelia.domain.model.part3.order.shiporder.CreateShipOrderParameterAssemble;
import com.solriro.zennelia.domain.model.part3.order.shiporder.LogisticsCompany;
import com.solriro.zennelia.domain.model.part3.order.shiporder.ShipOrderInfo;
import com.solriro.zennelia.domain.model.part3.order.shiporder.ShipOrderStatusInfo;
import com.solriro.zennelia.domain.model.part3.order.shiporder.ShippingOrderProduct;
import com.solriro.zennelia.domain.request.CommonPayRequest;
import com.solriro.zennelia.domain.request.CreateDeliveryRequest;
import com.solriro.zennelia.domain.request.ModifyDeliveryRequest;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.service.order.sale.SaleOrderService;
import com.solriro.zennelia.domain.service.order.ship.ShipOrderService;
import com.solriro.zennelia.domain.service.product.SkuAttributeService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 销售订单生成 出库单记录，存储销售操作期间的状态
 */

public final class ShipOrderSession extends BaseSession {

    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed session rather than a partly written reference.
     */
    private static volatile ShipOrderSession instance;

    /**
     * Built lazily by getRequest and reused by every later caller of the shared instance; nothing
     * shown here clears it.
     */
    private ModifyDeliveryRequest request;
    /**
     * Holds SEND_GOODS or UN_SEND_GOODS and starts as UN_SEND_GOODS; getShipOrderStatusCode
     * neither reads nor writes it.
     */
    private int currentSendGoodsStatus = UN_SEND_GOODS;
    /**
     * Plain int that stays 0 until setShipOrderAction is called.
     */
    private int shipOrderActionCode;
    private ShipOrderInfo shipOrderInfo;

    private final ShipOrderService shipOrderService = AppServiceManager.getShipOrderService();
    private final SaleOrderService saleOrderService = AppServiceManager.getSaleOrderService();
    private final SkuAttributeService skuAttributeService = AppServiceManager.getSkuAttributeService();

    public int getCurrentSendGoodsStatus() {
        return currentSendGoodsStatus;
    }

    public void setCurrentSendGoodsStatus(final int currentSendGoodsStatus) {
        this.currentSendGoodsStatus = currentSendGoodsStatus;
    }

    /**
     * 选择 物流 ------------------------------------------ 承担 邮费 ------------------------------------------ 补款 完成
     */

    public static final int CHOICE_LOGISTICS_COMPANY = 0;
    public static final int SHIPPING = 1;
    public static final int CHOICE_CARRIAGE_BEAR = 2;
    public static final int INPUT_CARRIAGE_MONEY = 3;
    public static final int CHARGE = 4;
    public static final int SHIP_ORDER_COMPLETE = 5;
    /**
     * These two values are never returned by getShipOrderStatusCode, which only yields 0–5; they
     * describe the separate send-goods state.
     */
    public static final int SEND_GOODS = 6;
    public static final int UN_SEND_GOODS = 7;


    @Retention(RetentionPolicy.SOURCE)
    public @interface EditShipOrderStatus {
    }


    /**
     * Negative, so these action codes can never equal any of the step constants 0–7 above.
     */
    public static final int CONTINUE_CREATE_ORDER = -1;
    public static final int CREATE_NEW_ORDER = -2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ShipOrderAction {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SEND_STATUES {
    }


    private ShipOrderSession() {
        // 避免其他类创建
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating a session.
     */
    public static ShipOrderSession getInstance() {
        if (instance == null) {
            synchronized (ShipOrderSession.class) {
                if (instance == null) {
                    instance = new ShipOrderSession();
                }
            }
        }
        return instance;
    }

    public int getShipOrderAction() {
        return shipOrderActionCode;
    }


    public void setShipOrderAction(int shipOrderActionCode) {
        this.shipOrderActionCode = shipOrderActionCode;
    }

    /**
     * The checks run in order and the first match wins, so earlier fields take priority: logistics
     * status 3 with shipped status 0 still yields CHOICE_LOGISTICS_COMPANY. Pay status 10 with
     * carriage type 5 gives INPUT_CARRIAGE_MONEY, while pay status 10 with carriage type 6 falls
     * through every check to SHIP_ORDER_COMPLETE.
     */
    public int getShipOrderStatusCode(ShipOrderStatusInfo shipOrderStatusInfo) {

        if (shipOrderStatusInfo == null) {
            throw new IllegalArgumentException("shipOrderStatusInfo is null");
        }

        if (shipOrderStatusInfo.getLogisticsStatus() == 3) {
            return CHOICE_LOGISTICS_COMPANY;
        }

        if (shipOrderStatusInfo.getShippedStatus() == 0) {
            return SHIPPING;
        }


        if (shipOrderStatusInfo.getCarriageAssumeType() == 4) {
            return CHOICE_CARRIAGE_BEAR;
        }

        // Carriage type 4 was already handled above, so only types 7 and 5 reach this point.
        if (shipOrderStatusInfo.getPayStatus() == 10 && (shipOrderStatusInfo.getCarriageAssumeType() == 7 || shipOrderStatusInfo.getCarriageAssumeType() == 5)) {
            return INPUT_CARRIAGE_MONEY;
        }


        if (shipOrderStatusInfo.getPayStatus() == 8 || shipOrderStatusInfo.getPayStatus() == 11) {
            return CHARGE;
        }

        return SHIP_ORDER_COMPLETE;
    }

    public ModifyDeliveryRequest getRequest() {
        if (request == null) {
            request = new ModifyDeliveryRequest();
        }
        return request;
    }

    /**
     * The service call runs on each subscription, on the subscribing thread; an exception it
     * throws inside create is sent to onError.
     */
    public Observable<BaseResponse<ShipOrderInfo>> getShipOrderInfo(final long id) {
        return Observable.create(new ObservableOnSubscribe<BaseResponse<ShipOrderInfo>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<BaseResponse<ShipOrderInfo>> emitter) throws Exception {
                emitter.onNext(shipOrderService.shipOrderInfo(id));
                emitter.onComplete();
            }
        });
    }

    public Observable<BaseResponse<NetShipOrderDetailInfo>> upLoadSendGoods(final int shipOrderId) {
        return shipOrderService.sendGoods(shipOrderId);
    }

    /**
     * Modifies the order and then sends the goods; the modify response is discarded and only the
     * send-goods response reaches subscribers, so the send step runs only if the modify call
     * emitted without error.
     */
    public Observable<BaseResponse<NetShipOrderDetailInfo>> modifyShipOrder(final long id, final ModifyDeliveryRequest request) {
        return Observable.create(new ObservableOnSubscribe<BaseResponse<NetShipOrderDetailInfo>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<BaseResponse<NetShipOrderDetailInfo>> emitter) throws Exception {
                emitter.onNext(shipOrderService.modifyShipOrder(id, request));
                emitter.onComplete();
            }
        }).flatMap(new Function<BaseResponse<NetShipOrderDetailInfo>, ObservableSource<BaseResponse<NetShipOrderDetailInfo>>>() {

            @Override
            public ObservableSource<BaseResponse<NetShipOrderDetailInfo>> apply(@NonNull BaseResponse<NetShipOrderDetailInfo> netSaleOrderDetailInfoBaseResponse) throws Exception {
                return shipOrderService.sendGoods(id);
            }
        });

    }

    /**
     * Same modify call as modifyShipOrder but without the follow-up send-goods step.
     */
    public Observable<BaseResponse<NetShipOrderDetailInfo>> modify(final long id, final ModifyDeliveryRequest request) {
        return Observable.create(new ObservableOnSubscribe<BaseResponse<NetShipOrderDetailInfo>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<BaseResponse<NetShipOrderDetailInfo>> emitter) throws Exception {
                emitter.onNext(shipOrderService.modifyShipOrder(id, request));
                emitter.onComplete();
            }
        });
    }

    public Observable<BaseResponse> deleteShipOrder(long id) {
        return shipOrderService.delete(id);
    }

    // 创建 出库单
    public Observable<BaseResponse<ShipOrderInfo>> createShipOrder(final String saleDocNumber, final List<CreateDeliveryRequest.Deliverydocdetails> deliverydocdetailsList, long addressId) {

        // The request is built once, when this method is called, and each subscription posts that
        // same object.
        final CreateDeliveryRequest createDeliveryRequest = new CreateDeliveryRequest();
        createDeliveryRequest.setDoc_number(saleDocNumber);
        createDeliveryRequest.setDeliverydocdetails(deliverydocdetailsList);

        // -1 means no address, matching the value createData stores when the sale order has no
        // receive address; the address field is then left unset.
        if (addressId != -1)
            createDeliveryRequest.setAddress_id(addressId);

        return Observable.create(new ObservableOnSubscribe<BaseResponse<ShipOrderInfo>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<BaseResponse<ShipOrderInfo>> emitter) throws Exception {
                emitter.onNext(shipOrderService.createShipOrder(createDeliveryRequest));
                emitter.onComplete();
            }
        });
    }

    public Observable<BaseResponse<List<LogisticsCompany>>> logisticsCompany() {
        return Observable.create(new ObservableOnSubscribe<BaseResponse<List<LogisticsCompany>>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<BaseResponse<List<LogisticsCompany>>> emitter) throws Exception {
                emitter.onNext(shipOrderService.logisticsCompany());
                emitter.onComplete();
            }
        });

    }

    public Observable<BaseResponse<NetShipOrderDetailInfo>> pay(long id, CommonPayRequest commonPayRequest) {
        return shipOrderService.pay(id, commonPayRequest);
    }

    /**
     * Fetches the sale order and, when its response arrives, builds the parameter list inside the
     * flatMap callback, so the per-SKU lookups in createData run on the thread that delivers that
     * response.
     */
    public Observable<BaseResponse<List<CreateShipOrderParameterAssemble>>> getCreateShipOrderParameter(long saleOrderId) {
        return saleOrderService.saleOrderOfId(saleOrderId).flatMap(new Function<BaseResponse<SaleOrder>, Observable<BaseResponse<List<CreateShipOrderParameterAssemble>>>>() {
            @Override
            public Observable<BaseResponse<List<CreateShipOrderParameterAssemble>>> apply(BaseResponse<SaleOrder> baseSaleOrderResponse) throws Exception {
                return createData(baseSaleOrderResponse);
            }
        });
    }

    private Observable<BaseResponse<List<CreateShipOrderParameterAssemble>>>
    createData(final BaseResponse<SaleOrder> baseSaleOrderResponse) {

        // Assumes the response carries a sale order with a product list and that every SKU has a
        // unit packing; none of these are null-checked.
        final SaleOrder saleOrderOfId = baseSaleOrderResponse.getResult();
        final List<SaleOrderProduct> saleOrderProductList = saleOrderOfId.getSaleOrderProducts();
        final String saleOrderNumber = saleOrderOfId.getOrderNumber();

        // Stays -1 when the sale order has no receive address, so every group built below carries
        // that value.
        Long addressId = -1L;

        if (saleOrderOfId.getReceiveAddress() != null) {
            addressId = saleOrderOfId.getReceiveAddress().getId();
        }

        final List<CreateShipOrderParameterAssemble> dataList = new ArrayList<>(saleOrderProductList.size());

        for (SaleOrderProduct saleOrderProduct : saleOrderProductList) {

            final CreateShipOrderParameterAssemble assemble = new CreateShipOrderParameterAssemble();
            assemble.setAddressId(addressId);
            assemble.setDoc_number(saleOrderNumber);
            assemble.setItemRef(saleOrderProduct.getItemRef());

            List<SaleOrderSku> saleOrderSkus = saleOrderProduct.getSkus();
            final List<ShippingOrderProduct> shipOrderParameters = new ArrayList<>(saleOrderSkus.size());
            for (SaleOrderSku saleOrderSku : saleOrderSkus) {
                final ShippingOrderProduct shipOrderParameter = new ShippingOrderProduct();
                UnitPacking unitPacking = saleOrderSku.getUnitPacking();
                shipOrderParameter.setUnit(unitPacking);
                // Stock in base units is the ordered quantity times the units per packing, for
                // example 3 packs of 12 gives 36.
                shipOrderParameter.setRepertory(saleOrderSku.getQuantity().multiply(unitPacking.getNumber()));
                shipOrderParameter.setShippedAmount(saleOrderSku.getDeliveryQuantity());
                long id = saleOrderSku.getSkuId();
                // The row id is the sale-order SKU line id, while the catalogue lookup below uses
                // the separate SKU id.
                shipOrderParameter.setId(saleOrderSku.getId());
                Sku sku = AppServiceManager.getSkuService().skuOfId(id);
                String size = "";
                // The colour comes from the SKU's first attribute, which is always looked up; the
                // size stays an empty string unless the second attribute id is something other
                // than -1.
                String color = "" + AppServiceManager.getSkuAttributeService().skuAttributeOfId(sku.getFirstAttributeId()).getName();
                if (sku.getSecondAttributeId() != -1) {
                    size = "" + AppServiceManager.getSkuAttributeService().skuAttributeOfId(sku.getSecondAttributeId()).getName();
                }
                shipOrderParameter.setImageUrls(saleOrderSku.getImageUrl());
                shipOrderParameter.setColorName(color);
                shipOrderParameter.setSize(size);
                shipOrderParameters.add(shipOrderParameter);
            }
            assemble.setShipOrderParameters(shipOrderParameters);
            dataList.add(assemble);
        }

        // The list is already complete here; subscribing only emits it, wrapped with the code and
        // message copied from the sale-order response.
        return Observable.create(new ObservableOnSubscribe<BaseResponse<List<CreateShipOrderParameterAssemble>>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse<List<CreateShipOrderParameterAssemble>>> emitter) throws Exception {
                emitter.onNext(BaseResponse.create(dataList, baseSaleOrderResponse.getCode(), baseSaleOrderResponse.getMessage()));
                emitter.onComplete();
            }
        });

    }

    public ShipOrderInfo getShipOrderInfo() {
        return shipOrderInfo;
    }

    public void setShipOrderInfo(ShipOrderInfo shipOrderInfo) {
        this.shipOrderInfo = shipOrderInfo;
    }

}
