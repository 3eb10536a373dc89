/*
 * Cart state for one stock transfer, adding a source (out) and destination (in) warehouse id to
 * the base state's line items. isEmptyState asks whether the cart has an identity and both
 * warehouses; isEmpty asks whether any SKU has a quantity above zero. getTotalNumber sums item
 * quantities, and cloneFrom copies the warehouses and timestamps after the base fields.
 */
package com.solriro.zennelia.application.session.shoppingcart.transfer;

import com.solriro.zennelia.application.session.shoppingcart.base.state.BaseShoppingCartState;
import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartState;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.utils.BigDecimalUtil;

import java.math.BigDecimal;
import java.util.List;

public class TransferShoppingCartState
        extends BaseShoppingCartState<TransferProductLineItem> {

    private Long inWarehouseId;

    private Long outWarehouseId;

    /**
     * The source warehouse comes before the destination in the parameters, and makeState in the
     * session passes them in that order.
     */
    public TransferShoppingCartState(String uniqueId,
                                     long staffId,
                                     Long outWarehouseId,
                                     Long inWarehouseId) {
        super(uniqueId, staffId);
        this.outWarehouseId = outWarehouseId;
        this.inWarehouseId = inWarehouseId;
    }

    /**
     * 出库仓库
     */
    public Long getOutWarehouseId() {
        return outWarehouseId;
    }

    public void setOutWarehouseId(Long outWarehouseId) {
        this.outWarehouseId = outWarehouseId;
    }

    /**
     * 入库仓库
     */
    public Long getInWarehouseId() {
        return inWarehouseId;
    }

    public void setInWarehouseId(Long inWarehouseId) {
        this.inWarehouseId = inWarehouseId;
    }

    /**
     * Looks only at the id and the warehouses, not the items; the session's existState depends on
     * it.
     */
    public boolean isEmptyState() {
        return uniqueId() == null || inWarehouseId == null || outWarehouseId == null;
    }

    @Override
    public boolean isEmpty() {
        if (lineItems == null || lineItems.size() == 0) {
            return true;
        }

        for (TransferProductLineItem item : lineItems) {
            if (item == null) {
                continue;
            }
            // Depth 2 has SKU items directly under the product; any other depth is walked through
            // middle items.
            switch (item.depth()) {
                case 2: {
                    for (TransferSkuLineItem skuItem : (List<TransferSkuLineItem>) item.getChildren()) {

                        if (BigDecimalUtil.moreThan(skuItem.quantity(), BigDecimal.ZERO)) {
                            return false;
                        }
                    }
                }
                break;
                default: {
                    for (TransferMiddleLineItem middleItem : (List<TransferMiddleLineItem>) item.getChildren()) {
                        for (TransferSkuLineItem skuItem : middleItem.getChildren()) {
                            if (BigDecimalUtil.moreThan(skuItem.quantity(), BigDecimal.ZERO)) {
                                return false;
                            }
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * Adds absQuantity of each product line item, skipping null entries, and rounds only the final
     * sum with the total-quantity precision rule; an empty or null list gives zero.
     */
    public BigDecimal getTotalNumber() {
        if (lineItems == null || lineItems.size() == 0) {
            return BigDecimal.ZERO;
        }

        BigDecimal count = BigDecimal.ZERO;
        for (TransferProductLineItem item : lineItems) {
            if (item == null) {
                continue;
            }

            count = count.add(item.absQuantity());
        }

        return BigDecimalUtil.updateByPrecisionAndStrategy(count, PrecisionAndStrategy.PRECISION_TOTAL_QUANTITY);
    }


    @Override
    public <S extends IShoppingCartState> void cloneFrom(S s) {
        super.cloneFrom(s);
        TransferShoppingCartState state = (TransferShoppingCartState) s;
        this.setInWarehouseId(state.getInWarehouseId());
        this.setOutWarehouseId(state.getOutWarehouseId());
        this.setCtime(state.getCtime());
        this.setUtime(state.getUtime());
    }

    /**
     * Empties the line items but keeps the id and the warehouses, so isEmptyState does not change.
     */
    public void clearProduct(){
        this.lineItems.clear();
    }
}
