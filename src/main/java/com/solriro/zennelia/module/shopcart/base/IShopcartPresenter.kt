package com.solriro.zennelia.module.shopcart.base

import com.solriro.zennelia.domain.model.part3.order.OrderType

/**
 * 描述 购物车接口
 */
interface IShopcartPresenter : IShopcartProduct {
    /**
     * 获取订单类型
     * @return 订单类型
     */
    val orderType: OrderType
}
