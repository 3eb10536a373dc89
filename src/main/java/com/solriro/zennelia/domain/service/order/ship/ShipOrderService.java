package com.solriro.zennelia.domain.service.order.ship;

import com.solriro.zennelia.domain.bean.NetShipOrderDetailInfo;
import com.solriro.zennelia.domain.model.part3.order.shiporder.LogisticsCompany;
import com.solriro.zennelia.domain.model.part3.order.shiporder.ShipOrderInfo;
import com.solriro.zennelia.domain.request.CommonPayRequest;
import com.solriro.zennelia.domain.request.CreateDeliveryRequest;
import com.solriro.zennelia.domain.request.ModifyDeliveryRequest;
import com.solriro.zennelia.domain.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * 发货单Service
 */
public interface ShipOrderService {
    /**
     * 微店发货单创建
     *
     * @param request 发货单创建属性集合
     * @return 异常信息
     */
    BaseResponse<ShipOrderInfo> createShipOrder(CreateDeliveryRequest request);

    /**
     * 删除网店发货单
     *
     * @param id 发货单Id
     * @return 异常信息
     */
    Observable<BaseResponse> delete(long id);

    /**
     * 物流公司的列表
     *
     * @return 物流公司
     */
    BaseResponse<List<LogisticsCompany>> logisticsCompany();

    /**
     * 网店发货单修改
     *
     * @param id         发货单Id
     * @param orderEdits 发货单属性集合
     * @return 异常信息
     */
    BaseResponse<NetShipOrderDetailInfo> modifyShipOrder(long id, ModifyDeliveryRequest orderEdits);

    /**
     * 网店发货单支付
     *
     * @param id      发货单Id
     * @param request 支付参数
     * @return 异常信息
     */
    Observable<BaseResponse<NetShipOrderDetailInfo>> pay(long id, CommonPayRequest request);

    /**
     * 发货单打印、发货
     *
     * @param id 发货单Id
     * @return 异常信息
     */
    Observable<BaseResponse<NetShipOrderDetailInfo>> sendGoods(long id);

    /**
     * 物流跟踪
     *
     * @param id 发货单Id
     * @return 异常信息
     */
    BaseResponse<ShipOrderInfo> shipOrderInfo(long id);

    /**
     * 重新设置发货单收货地址
     *
     * @param orderId   发货单Id
     * @param addressId 收件人地址ID
     * @return 异常信息
     */
    Observable<BaseResponse> updateShippingOrderAddress(long orderId, long addressId);
}
