/*
 * Hooks for a statement screen: title, order list loading, button action.
 */
package com.solriro.zennelia.module.order.checkout;

import java.math.BigDecimal;

public interface IStatementOperation {
    String toolBarName();//标题名称

    void orderList();  //获取对账单订单列表

    void buttonOperation(BigDecimal balance);//按钮操作

}
