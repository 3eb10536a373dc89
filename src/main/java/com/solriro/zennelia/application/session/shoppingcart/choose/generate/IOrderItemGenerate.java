/*
 * Contract for producing one order-type choice: a permission check, the OrderType it covers, and
 * the ChooseOrderItem to display.
 */
package com.solriro.zennelia.application.session.shoppingcart.choose.generate;

import com.solriro.zennelia.application.session.shoppingcart.choose.ChooseOrderItem;
import com.solriro.zennelia.domain.model.part3.order.OrderType;

public interface IOrderItemGenerate {
    // 是否拥有对应权限
    boolean permissionEnable();

    // 获取订单类型
    OrderType getOrderType();

    //生成订单选择项
    ChooseOrderItem generateOrderItem();
}
