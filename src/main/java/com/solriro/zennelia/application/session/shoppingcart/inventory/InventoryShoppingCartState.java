/*
 * Holds the session state of an inventory-count cart on top of the base cart state: the count
 * range, whether products outside it should be cleared, the counted and total SKU counts, the
 * warehouse, and the product group ids being counted. Product line items and uniqueId() come from
 * the base class. isEmpty walks every product line down to its SKU lines and reports the cart
 * non-empty as soon as one SKU's counted stock differs from its original stock. clear resets the
 * base state, the clear flag and the group ids.
 */
package com.solriro.zennelia.application.session.shoppingcart.inventory;

import com.solriro.zennelia.application.session.shoppingcart.base.state.BaseShoppingCartState;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class InventoryShoppingCartState extends BaseShoppingCartState<InventoryProductLineItem> {
    /**
     * 盘点范围
     */
    private InventoryRangeType inventoryRangeType;
    /**
     * 是否清空不在盘点范围内的商品
     */
    private boolean clearNotInventoryProduct;

    /**
     * 已盘点SKU总数量
     */
    private int currentCheckSkuCount;
    /**
     * 盘点SKU总数量
     */
    private int totalSkuCount;

    /**
     * 当前商品是否可以修改
     */
    private boolean isCurrentProductCanModify;

    /**
     * 仓库ID
     */
    private long warehouseId;
    /**
     * 当前盘点的商品分组
     */
    private List<Long> checkedGroupIds = new ArrayList<>();

    /**
     * Editing is allowed by default. The range type stays null until it is set, so
     * isInventoryAllModel returns false until then.
     */
    public InventoryShoppingCartState(String uniqueId, long shopId, long warehouseId) {
        super(uniqueId, shopId);
        this.warehouseId = warehouseId;
        this.isCurrentProductCanModify = true;
    }

    /**
     * Appends to the existing ids rather than replacing them, so two calls accumulate and
     * duplicates are kept; clear() is what empties the list. A null argument throws from addAll.
     */
    public void setCheckedGroupIds(List<Long> groupIds) {
        checkedGroupIds.addAll(groupIds);
    }

    /**
     * Returns the live list, so changes made by a caller change this state.
     */
    public List<Long> getCheckedGroupIds() {
        return checkedGroupIds;
    }

    /**
     * Returns true as soon as any of the product's group ids is among the checked ones. Example:
     * checked [3, 7] and product groups [5, 7] gives true at 7. A null or empty argument gives
     * false.
     */
    public boolean isProductInCheckedGroup(List<Long> groupIds){
        if (groupIds == null || groupIds.size() == 0){
            return false;
        }
        for (Long id: groupIds){
            if (checkedGroupIds.contains(id)) {
                return true;
            }
        }

        return false;
    }

    /**
     * The state counts as a placeholder when it has no identity or carries the "EMPTY_IDENTITY"
     * marker.
     */
    public boolean isEmptyState() {
        return uniqueId() == null || "EMPTY_IDENTITY".equals(uniqueId());
    }

    public int getCurrentCheckSkuCount() {
        return currentCheckSkuCount;
    }

    public void setCurrentCheckSkuCount(int currentCheckSkuCount) {
        this.currentCheckSkuCount = currentCheckSkuCount;
    }

    public int getTotalSkuCount() {
        return totalSkuCount;
    }

    public void setTotalSkuCount(int totalSkuCount) {
        this.totalSkuCount = totalSkuCount;
    }

    public InventoryRangeType getInventoryRangeType() {
        return inventoryRangeType;
    }

    public void setInventoryRangeType(InventoryRangeType inventoryRangeType) {
        this.inventoryRangeType = inventoryRangeType;
    }

    /**
     * A null range type also gives false.
     */
    public boolean isInventoryAllModel() {
        return inventoryRangeType == InventoryRangeType.ALL;
    }

    public boolean isClearNotInventoryProduct() {
        return clearNotInventoryProduct;
    }

    public void setClearNotInventoryProduct(boolean clearNotInventoryProduct) {
        this.clearNotInventoryProduct = clearNotInventoryProduct;
    }

    public boolean isCurrentProductCanModify() {
        return isCurrentProductCanModify;
    }

    public void setCurrentProductCanModify(boolean currentProductCanModify) {
        isCurrentProductCanModify = currentProductCanModify;
    }

    public long getWarehouseId() {
        return warehouseId;
    }

    @Override
    public boolean isEmpty() {
        // A missing or empty line-item list counts as empty.
        if (lineItems == null || lineItems.size() == 0) {
            return true;
        } else {
            for (InventoryProductLineItem item : lineItems) {
                if (item == null) {
                    continue;
                }
                // Depth 2 means the product's children are SKU lines. Any other depth is read as
                // product, then middle lines, then SKU lines.
                int depth = item.depth();
                if (depth == 2) {
                    List<InventorySkuLineItem> skuLineItems = item.getChildren();
                    for (InventorySkuLineItem skuLineItem : skuLineItems) {
                        BigDecimal stock = skuLineItem.getStock();
                        // A SKU counts as changed when its stock is set and either the original
                        // stock is null or the two differ. compareTo ignores scale, so 5 and 5.00
                        // are equal. Example: original 10 and counted 8 makes the cart non-empty.
                        if (stock != null && (skuLineItem.getOriginalStock() == null || stock.compareTo(skuLineItem.getOriginalStock()) != 0)) {
                            return false;
                        }
                    }
                } else {
                    List<InventoryMiddleLineItem> middleLineItems = item.getChildren();
                    for (InventoryMiddleLineItem middleLineItem : middleLineItems) {
                        List<InventorySkuLineItem> skuLineItems = middleLineItem.getChildren();
                        for (InventorySkuLineItem skuLineItem : skuLineItems) {
                            BigDecimal stock = skuLineItem.getStock();
                            if (stock != null && (skuLineItem.getOriginalStock() == null || stock.compareTo(skuLineItem.getOriginalStock()) != 0)) {
                                return false;
                            }
                        }
                    }
                }
            }
            // Line items whose counts all match their originals still leave the cart reported as
            // empty.
            return true;
        }
    }

    @Override
    public void clear() {
        super.clear();
        clearNotInventoryProduct = false;
        // Null check before clearing; the group-id list itself is kept and reused.
        if (checkedGroupIds != null){
            checkedGroupIds.clear();
        }
    }

    @Override
    public void addProductLineItem(InventoryProductLineItem productLineItem) {
        super.addProductLineItem(productLineItem);
    }

    /**
     * Linear scan that returns the first line with this product id, or null if none matches.
     * Unlike isEmpty, it expects lineItems to be non-null.
     */
    public InventoryProductLineItem findProductItem(long productId) {
        for (InventoryProductLineItem lineItem : lineItems) {
            if (lineItem.getProductId() == productId) {
                return lineItem;
            }
        }
        return null;
    }

}
