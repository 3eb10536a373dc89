/*
 * Adds a packing unit and a quantity to the inherited order line fields; the unit packing can be
 * read and replaced, but the quantity has only a getter, so nothing in this class assigns it.
 */
package com.solriro.zennelia.domain.model.part3.order.shiporder;

import java.math.BigDecimal;

import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.domain.model.part3.order.OrderSku;

/**
 * A SKU line of a delivery order, in its unit packing.
 */
public class ShipOrderSku extends OrderSku {

    private UnitPacking unitPacking;
    private BigDecimal quantity;

    public BigDecimal getQuantity() {
        return quantity;
    }

    public UnitPacking getUnitPacking() {
        return unitPacking;
    }

    public void setUnitPacking(UnitPacking unitPacking) {
        this.unitPacking = unitPacking;
    }
}
