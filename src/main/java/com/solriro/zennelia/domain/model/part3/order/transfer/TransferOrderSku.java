package com.solriro.zennelia.domain.model.part3.order.transfer;

import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.domain.model.part3.order.OrderSku;
import java.math.BigDecimal;

/**
 * A SKU line of a transfer: the quantity moved in its unit packing, and a remark.
 */
public class TransferOrderSku extends OrderSku {

    private BigDecimal quantity;
    private UnitPacking unitPacking;
    private String remark;

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public UnitPacking getUnitPacking() {
        return unitPacking;
    }

    public void setUnitPacking(UnitPacking unitPacking) {
        this.unitPacking = unitPacking;
    }

    public String getRemark() {
        return remark;
    }
}
