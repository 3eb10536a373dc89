/*
 * Implements the delivery-order service on top of the Retrofit delivery endpoints from
 * RetrofitManager.shipOrder(). The create, detail, modify and transport-company calls use
 * blockingFirst, so they hold the calling thread until the response arrives and rethrow request
 * errors there. The pay, delete, address-change and send-goods calls return the Observable
 * unsubscribed, so the caller decides when and where they run. Create and detail responses are
 * read twice, once into NetShipOrderDetailInfo and once as raw JSON. getShipOrderInfo merges both
 * into a ShipOrderInfo holding status codes, the address, products grouped by item, and operation
 * records.
 */
package com.solriro.zennelia.domainImpl.service.order.ship;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.common.utils.NumberConvertUtils;
import com.solriro.zennelia.common.utils.Preconditions;
import com.solriro.zennelia.domain.bean.LogisticsCompanyRes;
import com.solriro.zennelia.domain.bean.NetShipOrderDetailInfo;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.domain.model.part3.order.shiporder.LogisticsCompany;
import com.solriro.zennelia.domain.model.part3.order.shiporder.ShipOrderInfo;
import com.solriro.zennelia.domain.model.part3.order.shiporder.ShipOrderProduct;
import com.solriro.zennelia.domain.model.part3.order.shiporder.ShipOrderSku;
import com.solriro.zennelia.domain.model.part3.order.shiporder.ShipOrderStatusInfo;
import com.solriro.zennelia.domain.request.CommonPayRequest;
import com.solriro.zennelia.domain.request.CreateDeliveryRequest;
import com.solriro.zennelia.domain.request.ModifyDeliveryRequest;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.service.order.ship.ShipOrderService;
import com.solriro.zennelia.domainImpl.http.RetrofitManager;
import com.solriro.zennelia.domainImpl.service.ResponseJsonParseHelper;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShipOrderServiceImpl implements ShipOrderService {
    @Override
    public BaseResponse<ShipOrderInfo> createShipOrder(CreateDeliveryRequest request) {
        // JsonUtils serializes the request object, and it is sent as an application/json body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
        BaseResponse<JsonObject> baseResponse = RetrofitManager.shipOrder().createDelivery(requestBody).blockingFirst();
        // The raw result is kept because getShipOrderInfo also reads transportway_number, the
        // delivery details and the operation records straight from it.
        JsonObject result = baseResponse.getResult();
        NetShipOrderDetailInfo delivery = JsonUtils.fromJson(result, NetShipOrderDetailInfo.class);
        // When the typed parse yields null, the payload is null, but the server code and message
        // are still passed through.
        return BaseResponse.create(delivery != null ? getShipOrderInfo(delivery.getData(), result) : null,
                baseResponse.getCode(), baseResponse.getMessage());
    }

    @Override
    public BaseResponse<ShipOrderInfo> shipOrderInfo(long id) {
        Map<String, String> queries = new HashMap<>();
        // The include list asks the server to embed the owner, address, transport way, each
        // detail's SKU with its item, images and attributes, the unit and warehouse, and the doc
        // actions. getShipOrderInfo reads these embedded objects.
        queries.put("include", "owner,user,address,transportway,deliverydocdetails.sku.item,deliverydocdetails.sku.skuimages,deliverydocdetails.sku.skuattributes,deliverydocdetails.unit,deliverydocdetails.warehouse,docactionables.docaction");
        BaseResponse<JsonObject> baseResponse = RetrofitManager.shipOrder().deliveryDetail(id, queries).blockingFirst();
        NetShipOrderDetailInfo orderRes = JsonUtils.fromJson(baseResponse.getResult(), NetShipOrderDetailInfo.class);
        ShipOrderInfo shipOrderInfo = orderRes != null ? getShipOrderInfo(orderRes.getData(), baseResponse.getResult()) : null;
        return BaseResponse.create(shipOrderInfo, baseResponse.getCode(), baseResponse.getMessage());
    }

    /**
     * 抽离解析发货单的方法
     *
     * @return ShipOrderInfo
     */
    @NonNull
    private ShipOrderInfo getShipOrderInfo(NetShipOrderDetailInfo.Detail orderData, JsonObject res) {
        // orderData and res must describe the same delivery: typed fields come from orderData,
        // while transportway_number, the details and the operation records come from res.
        // orderData must be non-null because it is dereferenced at once.
        ShipOrderInfo shipOrderInfo = new ShipOrderInfo();
        shipOrderInfo.setId(orderData.getId());
        shipOrderInfo.setNumber(orderData.getNumber());
        JsonElement data = JsonUtils.clearFiledOfData(res);
        JsonObject asJsonObject = data.getAsJsonObject();
        // Owner fields are set only when the owner relation was embedded.
        if (orderData.getOwner() != null) {
            shipOrderInfo.setOwnerId(orderData.getOwner().getData().getId());
            shipOrderInfo.setOwnerName(orderData.getOwner().getData().getName());
        }
        // The current freight settings are copied into a ModifyDeliveryRequest held as the order's
        // modify config; modifyShipOrder sends the same request type.
        ModifyDeliveryRequest request = new ModifyDeliveryRequest();
        request.setTransport_fee(orderData.getTransport_fee());
        request.setTransport_fee_pay_way(orderData.getTransport_fee_pay_way());
        request.setTransport_fee_payer(orderData.getTransport_fee_payer());
        // A missing or null transportway_number is stored as null.
        JsonElement transportwayNumber = asJsonObject.get("transportway_number");
        request.setTransportway_number(transportwayNumber == null || transportwayNumber.isJsonNull() ? null : transportwayNumber.getAsString());
        // TextUtils.isEmpty is true for both null and an empty string, so either case leaves
        // transportway_id null.
        request.setTransportway_id(TextUtils.isEmpty(orderData.getTransportway_id()) ? null : orderData.getTransportway_id());
        shipOrderInfo.setModifyConfig(request);
        if (orderData.getAddress() != null) {
            NetShipOrderDetailInfo.Detail.AddressBean.DataBeanXXXXXXX dataBeanXX = orderData.getAddress().getData();
            ClientAddress address = new ClientAddress();
            address.setName(dataBeanXX.getName());
            // Province, city and street are joined with no separator. For example, "P", "C" and
            // "12 Road" give "PC12 Road". A null part is concatenated as the text null.
            address.setAddress(dataBeanXX.getProvince_name() + dataBeanXX.getCity_name() + dataBeanXX.getAddress());
            address.setPhone(dataBeanXX.getPhone());
            address.setCityId(NumberConvertUtils.stringToLong(dataBeanXX.getCity_id()));
            address.setProvinceId(NumberConvertUtils.stringToLong(dataBeanXX.getProvince_id()));
            address.set_default(dataBeanXX.getDefaultX());
            address.setCountryId(NumberConvertUtils.stringToLong(dataBeanXX.getCountry_id()));
            address.setId(dataBeanXX.getId());
            shipOrderInfo.setClientAddress(address);
        }
        ShipOrderStatusInfo shipOrderStatusInfo = new ShipOrderStatusInfo();
        // A missing transport way id gives logistics status 3. Otherwise the status is 2, and the
        // company is attached only when the transportway relation is embedded.
        if (TextUtils.isEmpty(orderData.getTransportway_id())) {
            shipOrderStatusInfo.setLogisticsStatus(3);
        } else {
            shipOrderStatusInfo.setLogisticsStatus(2);
            if (orderData.getTransportway() != null) {
                NetShipOrderDetailInfo.Detail.TransportwayBean.Transportway properties = orderData.getTransportway().getData();
                shipOrderStatusInfo.setLogisticsCompany(new LogisticsCompany(properties.getId(), properties.getImage(), properties.getName()));
            }
        }
        //已发货 1
        if (Integer.valueOf(orderData.getStatus()) == 1) {
            shipOrderStatusInfo.setShippedStatus(0);
        } else {
            shipOrderStatusInfo.setShippedStatus(1);
        }

        // transport_fee_payer must be non-null, and transport_fee_pay_way must also be non-null
        // when the payer is "1". For example, payer "1" with pay way "2" gives type 6, and payer
        // "2" gives type 7.
        if (orderData.getTransport_fee_payer().equals("0")) {
            //顾客承担
            shipOrderStatusInfo.setCarriageAssumeType(4);
        } else if (orderData.getTransport_fee_payer().equals("1")) {
            if (orderData.getTransport_fee_pay_way().equals("1")) {
                //拼单
                shipOrderStatusInfo.setCarriageAssumeType(5);
            } else {
                //单独
                shipOrderStatusInfo.setCarriageAssumeType(6);
            }
        } else {
            //免邮
            shipOrderStatusInfo.setCarriageAssumeType(7);
        }

        // A null fee gives pay status 10 and leaves the logistics money unset. Otherwise
        // transport_fee_status must be non-null: "1" gives 8, "2" gives 11 and anything else gives
        // 9, and the fee becomes the logistics money.
        if (orderData.getTransport_fee() == null) {
            shipOrderStatusInfo.setPayStatus(10);
        } else {
            if (orderData.getTransport_fee_status().equals("1")) {
                shipOrderStatusInfo.setPayStatus(8);
            } else if (orderData.getTransport_fee_status().equals("2")) {
                shipOrderStatusInfo.setPayStatus(11);
            } else {
                shipOrderStatusInfo.setPayStatus(9);
            }
            shipOrderStatusInfo.setLogisticsMoney(new BigDecimal(orderData.getTransport_fee()));
        }

        shipOrderInfo.setShipOrderStatusInfo(shipOrderStatusInfo);

        // Delivery details are read from res under data, then deliverydocdetails. If no data array
        // is found there, the product list stays empty.
        JsonObject targetOfData = Preconditions.getTargetJsonObject(res, "data", "deliverydocdetails");
        JsonArray data1 = Preconditions.getJsonArray(targetOfData, "data");
        List<ShipOrderProduct> results = new ArrayList<>();
        // SKUs are grouped by item id so each item appears once, in first-seen order. For example,
        // details for SKU a of item 7, SKU b of item 9 and SKU c of item 7 give item 7 with a and
        // c, then item 9 with b.
        Map<Long, ShipOrderProduct> itemIdMap = new HashMap<>();
        if (data1 != null) {
            for (JsonElement skuJson : data1) {
                JsonObject skuObj = skuJson.getAsJsonObject();
                JsonObject dataOfSkuJson = Preconditions.getDataJsonObject(skuObj, "sku");
                JsonObject itemJson = Preconditions.getDataJsonObject(dataOfSkuJson, "item");
                // A detail whose SKU has no embedded item is skipped entirely, so its SKU appears
                // nowhere in the result.
                if (itemJson == null) {
                    continue;
                }
                // The item object must carry an id, because it is the grouping key.
                long itemId = itemJson.get("id").getAsLong();
                ShipOrderProduct product = itemIdMap.get(itemId);
                if (product == null) {
                    product = JsonUtils.fromJson(itemJson, ShipOrderProduct.class);
                    itemIdMap.put(itemId, product);
                    product.setSkus(new ArrayList<>());
                    results.add(product);
                }
                ShipOrderSku orderSku = JsonUtils.fromJson(skuObj, ShipOrderSku.class);
                // Each SKU gets a new UnitPacking built from -1L, an empty string, BigDecimal.ONE
                // and false, not from the detail's unit relation.
                orderSku.setUnitPacking(new UnitPacking(-1L, "", BigDecimal.ONE, false));
                // Attributes and images come from the SKU's embedded data object, which the
                // include list requests.
                ResponseJsonParseHelper.parseSkuAttribute(dataOfSkuJson, orderSku);
                ResponseJsonParseHelper.parseSkuImage(dataOfSkuJson, orderSku);
                product.getSkus().add(orderSku);
            }
        }
        shipOrderInfo.setShipOrderProducts(results);

        // Operation records come from the top-level data object, where the doc actions are
        // embedded.
        shipOrderInfo.setOperatingRecords(ResponseJsonParseHelper.getOperationRecordList(res.getAsJsonObject("data")));
        return shipOrderInfo;
    }

    /**
     * Blocks until the response arrives and returns it as parsed, without mapping it into
     * ShipOrderInfo.
     */
    @Override
    public BaseResponse<NetShipOrderDetailInfo> modifyShipOrder(long id, ModifyDeliveryRequest request) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
        return RetrofitManager.shipOrder().modifyDeliveryDetail(id, requestBody).blockingFirst();
    }

    /**
     * The body is serialized when this method is called, but nothing is sent until the returned
     * Observable is subscribed.
     */
    @Override
    public Observable<BaseResponse<NetShipOrderDetailInfo>> pay(long id, CommonPayRequest request) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
        return RetrofitManager.shipOrder().pay(id, body);
    }

    @Override
    public Observable<BaseResponse> delete(long id) {
        // Returned unsubscribed, like pay, so the DELETE runs only on subscription.
        return RetrofitManager.shipOrder().deleteDeliver(id);
    }

    @Override
    public Observable<BaseResponse> updateShippingOrderAddress(long id, long address_id) {
        return RetrofitManager.shipOrder().updateShippingOrderAddress(id, address_id);
    }

    @Override
    public Observable<BaseResponse<NetShipOrderDetailInfo>> sendGoods(long id) {
        return RetrofitManager.shipOrder().sendGoods(id);
    }

    @Override
    public BaseResponse<List<LogisticsCompany>> logisticsCompany() {
        // Blocks, then expects a non-null result with a non-null data list. An empty list yields
        // an empty result.
        BaseResponse<LogisticsCompanyRes> baseResponse = RetrofitManager.shipOrder().logisticsCompany().blockingFirst();
        List<LogisticsCompanyRes.DataBean> logisticsCompanies = baseResponse.getResult().getData();
        // The list is presized to the source count, and each entry keeps its id, name and image in
        // the server's order.
        List<LogisticsCompany> results = new ArrayList<>(logisticsCompanies.size());
        for (LogisticsCompanyRes.DataBean logistics : logisticsCompanies) {
            LogisticsCompany logisticsCompany = new LogisticsCompany();
            logisticsCompany.setId(logistics.getId());
            logisticsCompany.setName(logistics.getName());
            logisticsCompany.setImage(logistics.getImage());
            results.add(logisticsCompany);
        }
        return BaseResponse.create(results, baseResponse.getCode(), baseResponse.getMessage());
    }


}
