package com.solriro.zennelia.domain.service;

import com.solriro.zennelia.domain.model.part2.base.PaymentWay;

import java.util.List;

/**
 * 提供付款方式的相关服务操作接口
 * <p>
 * 该接口指定了针对付款方式的相关服务操作，如获取所有的付款方式，根据付款方式Id获取指定的付款方式。同时这些接口可能被
 * 业务操作接口调用。
 *
 */
public interface CashService {


    /**
     * 获取所有的付款方式
     *
     * @return 返回所有的付款方式列表
     */
    List<PaymentWay> getPaymentWays();

    /**
     * 根据付款方式Id，获取指定的付款方式
     *
     * @param paymentId 付款方式Id
     * @return 对应的付款方式对象
     */
    PaymentWay queryPaymentWay(long paymentId);
}
