/*
 * Adds a total price and a cTime string to OrderBriefInfo, and getType reports OrderType.Purchase
 * so code holding the base type can tell which kind of order the entry belongs to.
 */
package com.solriro.zennelia.domain.model.part3.order.purchase;

import com.solriro.zennelia.domain.model.part3.order.OrderBriefInfo;
import com.solriro.zennelia.domain.model.part3.order.OrderType;

import java.math.BigDecimal;

public class PurchaseOrderBriefInfo extends OrderBriefInfo {
    private BigDecimal totalPrice;
    /**
     * Kept as a String, so no date parsing or formatting happens in this class.
     */
    private String cTime;

    @Override
    public OrderType getType() {
        return OrderType.Purchase;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getcTime() {
        return cTime;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }
}
