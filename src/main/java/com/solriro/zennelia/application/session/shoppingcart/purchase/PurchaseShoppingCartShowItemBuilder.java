/*
 * Turns one purchase-cart product line into display rows for the cart preview. build walks the
 * product's children, either SKU items directly (depth 2) or middle items holding SKU items, and
 * skips SKUs with zero quantity. It merges the rest into one ShowPurchaseLineItem per distinct
 * unit packing, discount and price, summing quantities and recording row attributes and the SKUs
 * themselves. Each row's total is then taken from PurchaseTradingAttributeCalculator over the SKUs
 * that row gathered. itemRef is overwritten at the start of every build and read when rows are
 * created, so one instance carries state between those steps.
 */
package com.solriro.zennelia.application.session.shoppingcart.purchase;

import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.BaseLineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.ProductLineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.previewbuilder.IShoppingCartShowItemBuilder;
import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartState;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;
import com.solriro.zennelia.utils.BigDecimalUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 用于购物车预览的行项目构造器
 */
public class PurchaseShoppingCartShowItemBuilder implements IShoppingCartShowItemBuilder<ShowPurchaseLineItem> {

    /**
     * Supplies the price, discount and subtotal that rows are grouped and totalled by, so grouping
     * and totals use the same rules as the rest of the purchase cart.
     */
    private PurchaseTradingAttributeCalculator tradingAttributeCalculator;
    /**
     * Set from the product line at the start of build and copied into every row created during
     * that call.
     */
    private String itemRef;

    public PurchaseShoppingCartShowItemBuilder() {
        tradingAttributeCalculator = new PurchaseTradingAttributeCalculator();
    }

    @Override
    public List<ShowPurchaseLineItem> build(IShoppingCartState shoppingCartState, BaseLineItem lineItem) {
        // Both casts throw ClassCastException unless given a purchase cart state and a
        // ProductLineItem.
        PurchaseShoppingCartState purchaseState = (PurchaseShoppingCartState) shoppingCartState;
        itemRef = ((ProductLineItem) lineItem).getItemRef();
        // Column attributes shared by every row; stays empty unless the product has three levels.
        List<SkuAttribute> middleRowAttributes = new LinkedList<>();
        int depth = lineItem.depth();
        // Collects each distinct SKU-level attribute across all middle items in first-seen order,
        // using SkuAttribute.equals; e.g. middles A{red, blue} and B{blue, green} give [red, blue,
        // green].
        if (depth == 3) {
            for (PurchaseMiddleLineItem middleLineItem : (List<PurchaseMiddleLineItem>) ((PurchaseProductLineItem) lineItem).getChildren()) {
                for (PurchaseSkuLineItem skuLineItem : middleLineItem.getChildren()) {
                    SkuAttribute skuAttribute = skuLineItem.getCurrentAttribute();
                    if (!middleRowAttributes.contains(skuAttribute)) {
                        middleRowAttributes.add(skuAttribute);
                    }
                }
            }
        }
        List<ShowPurchaseLineItem> items = new ArrayList<>();
        // 先得到数据
        if (depth == 2) {
            // With two levels the product's children are the SKU items themselves, so the SKU's
            // own attribute becomes the row attribute.
            for (PurchaseSkuLineItem skuLineItem : (List<PurchaseSkuLineItem>) ((PurchaseProductLineItem) lineItem).getChildren()) {
                // Zero-quantity SKUs create no row and add nothing to any row.
                if (BigDecimalUtil.equalZero(skuLineItem.quantity())) {
                    continue;
                }
                SkuAttribute skuAttribute = skuLineItem.getCurrentAttribute();
                // Finds an existing row with the same packing, discount and price, or creates one
                // with quantity zero that the next line raises. Example: two SKUs at price 10,
                // discount 1, same packing, quantities 2 and 3 give one row of 5.
                ShowPurchaseLineItem showLineItem = getOrCreateSkuLineItem(purchaseState, items, skuLineItem, skuAttribute, middleRowAttributes, 2);
                showLineItem.setQuantity(showLineItem.getQuantity().add(skuLineItem.quantity()));
                if (!showLineItem.getRowAttributes().contains(skuAttribute)) {
                    showLineItem.getRowAttributes().add(skuAttribute);
                }
                // No middle level, so the second attribute key is null.
                showLineItem.addSkuLineItem(skuAttribute, null, skuLineItem);
            }
        } else {
            // Every depth other than 2 is treated as three levels, with middle items between
            // product and SKU.
            for (PurchaseMiddleLineItem middleLineItem : (List<PurchaseMiddleLineItem>) ((PurchaseProductLineItem) lineItem).getChildren()) {
                for (PurchaseSkuLineItem skuLineItem : middleLineItem.getChildren()) {
                    if (BigDecimalUtil.equalZero(skuLineItem.quantity())) {
                        continue;
                    }
                    // Here the row attribute is the middle item's attribute, while the SKU's own
                    // attribute goes into the SKU map on the last line of the loop.
                    SkuAttribute skuAttribute = middleLineItem.getCurrentAttribute();
                    ShowPurchaseLineItem showLineItem = getOrCreateSkuLineItem(purchaseState, items, skuLineItem, skuAttribute, middleRowAttributes, 3);
                    showLineItem.setQuantity(showLineItem.getQuantity().add(skuLineItem.quantity()));
                    if (!showLineItem.getRowAttributes().contains(skuAttribute)) {
                        showLineItem.getRowAttributes().add(skuAttribute);
                    }
                    showLineItem.addSkuLineItem(middleLineItem.getCurrentAttribute(), skuLineItem.getCurrentAttribute(), skuLineItem);
                }
            }
        }
        // 计算每个展示行的总价
        for (ShowPurchaseLineItem showPurchaseLineItem : items) {
            // Totals only need the SKUs stored in the row, so they are computed after all rows are
            // complete.
            showPurchaseLineItem.totalPrice = getTotalPrice(purchaseState, showPurchaseLineItem);
        }
        return items;
    }

    private BigDecimal getTotalPrice(PurchaseShoppingCartState state, ShowPurchaseLineItem item) {
        // Passes a null product, so any SKU without its own price falls back to the product lookup
        // inside the calculator.
        return tradingAttributeCalculator.getSubPrice(state, null, item.skus.values());
    }

    /**
     * Linear search returning the first matching row; a new row starts with zero quantity, the
     * given attribute as its only row attribute, and the shared middleRowAttributes list.
     */
    private ShowPurchaseLineItem getOrCreateSkuLineItem(PurchaseShoppingCartState purchaseState, List<ShowPurchaseLineItem> items, PurchaseSkuLineItem skuLineItem, SkuAttribute skuAttribute, List<SkuAttribute> middleRowAttributes, int depth) {
        ShowPurchaseLineItem lineItem = null;
        for (ShowPurchaseLineItem i : items) {
            if (otherAttributeEquals(purchaseState, i, skuLineItem)) {
                lineItem = i;
                break;
            }
        }
        if (lineItem == null) {
            List<SkuAttribute> rowAttributes = new ArrayList<>();
            rowAttributes.add(skuAttribute);
            lineItem = new ShowPurchaseLineItem(skuLineItem.getProductId(),
                    itemRef,
                    skuLineItem.getUnitPacking(),
                    tradingAttributeCalculator.getPrice(purchaseState, null, skuLineItem),
                    BigDecimal.ZERO,
                    tradingAttributeCalculator.getDiscount(purchaseState, skuLineItem),
                    depth,
                    rowAttributes,
                    middleRowAttributes);
            items.add(lineItem);
        }
        return lineItem;
    }

    /**
     * Rows match on unit packing equality and numeric equality of discount and price. compareTo
     * ignores scale, so prices 10.0 and 10.00 land in the same row.
     */
    public boolean otherAttributeEquals(PurchaseShoppingCartState purchaseState, ShowPurchaseLineItem item, PurchaseSkuLineItem skuLineItem) {
        if (!item.unitPacking.equals(skuLineItem.getUnitPacking())) {
            return false;
        }
        if (item.discount.compareTo(tradingAttributeCalculator.getDiscount(purchaseState, skuLineItem)) != 0) {
            return false;
        }
        if (item.price.compareTo(tradingAttributeCalculator.getPrice(purchaseState, null, skuLineItem)) != 0) {
            return false;
        }
        return true;
    }
}
