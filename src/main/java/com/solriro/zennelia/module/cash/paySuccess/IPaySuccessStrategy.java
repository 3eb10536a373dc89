/*
 * Contract for a pay-success screen: whether sharing is allowed, the two button titles, the order
 * detail rows, the action grid items, and wiring up the buttons.
 */
package com.solriro.zennelia.module.cash.paySuccess;

import com.solriro.zennelia.module.cash.PaySuccessGridViewItem;
import com.solriro.zennelia.ui.widget.logic.order.OrderBasicConfig;

import java.util.List;

public interface IPaySuccessStrategy {
    //分享是否支持
    boolean isShareEnable();
    //下一单文字描述
    String getNextTitle();
    //左侧按钮文字描述
    String getLeftTitle();

    List<OrderBasicConfig> loadBasicInfo();

    List<PaySuccessGridViewItem> getSupportAction();
    void handleButtonAction();
}
