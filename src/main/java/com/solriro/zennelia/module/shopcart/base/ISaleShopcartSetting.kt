package com.solriro.zennelia.module.shopcart.base

import com.solriro.zennelia.domain.model.part1.client.ClientAddress
import com.solriro.zennelia.domain.model.part1.client.Customer
import com.solriro.zennelia.domain.model.part2.base.DeliveryWay

/**
 * 描述 销售购物车设置
 */
interface ISaleShopcartSetting : IBaseShopcartSetting {

    /**
     * 调整发货方式
     * @param deliveryWay 发货方式
     */
    fun changeShippingTypeAction(deliveryWay: DeliveryWay?)

    /**
     * 调整客户
     * @param customer 客户
     */
    fun changeCustomerAction(customer: Customer?)

    /**
     * 调整收货地址
     * @param shippingAddress 收货地址
     */
    fun changeShippingAddressAction(shippingAddress: ClientAddress?)

}
