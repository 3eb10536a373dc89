/*
 * Turns one sale product line into display rows by grouping its non-zero SKU lines whose discount,
 * mark, unit packing and unit price all match. build walks either a two-level tree (product → SKU)
 * or a three-level tree (product → middle → SKU) and calls getOrCreateSkuLineItem to find or add
 * the matching row. It then adds each SKU's quantity and attribute to that row. Once every SKU is
 * placed, each row's total is computed from the SKUs it collected. The itemRef field is
 * overwritten at the start of every build call and read when rows are created, so the builder
 * keeps per-call state between build and its helpers.
 */
package com.solriro.zennelia.application.session.shoppingcart.sale;

import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.BaseLineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.ProductLineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.previewbuilder.IShoppingCartShowItemBuilder;
import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartState;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SaleShoppingCartShowItemBuilder implements IShoppingCartShowItemBuilder<ShowSaleLineItem> {
    private SaleTradingAttributeCalculator tradingAttributeCalculator;
    /**
     * Holds the current product line's item reference for the duration of one build call and is
     * copied into every row created during it.
     */
    private String itemRef;

    public SaleShoppingCartShowItemBuilder() {
        tradingAttributeCalculator = new SaleTradingAttributeCalculator();
    }

    @Override
    public List<ShowSaleLineItem> build(IShoppingCartState state, BaseLineItem productItem) {
        // The product line must be a ProductLineItem here and a SaleProductLineItem below, or the
        // casts throw ClassCastException.
        itemRef = ((ProductLineItem)productItem).getItemRef();
        // Depth 2 means SKU lines hang directly under the product; every other depth is handled as
        // the three-level case in the else branch.
        int depth = productItem.depth();
        List<SkuAttribute> allSkuAttribute = new LinkedList<>();
        // For three-level products, gathers the distinct SKU-level attributes across all middle
        // items in first-seen order, using contains to drop duplicates. Each new row gets this
        // list; for depth 2 it stays empty.
        if (depth == 3) {
            List<SaleMiddleLineItem> allMiddleItem = ((SaleProductLineItem) productItem).getChildren();
            for (SaleMiddleLineItem middleItem : allMiddleItem) {
                List<SaleSkuLineItem> allSkuItem = middleItem.getChildren();
                for (SaleSkuLineItem skuItem : allSkuItem) {
                    SkuAttribute attr = skuItem.getCurrentAttribute();
                    if (!allSkuAttribute.contains(attr)) {
                        allSkuAttribute.add(attr);
                    }
                }
            }
        }

        List<ShowSaleLineItem> showLineItemList = new ArrayList<>();
        //商品行 子行
        if (depth == 2) {
            List<SaleSkuLineItem> allSkuItem = ((SaleProductLineItem) productItem).getChildren();
            for (SaleSkuLineItem skuItem : allSkuItem) {
                // Zero-quantity SKUs are skipped, so a group made only of zeros produces no row.
                // compareTo is used, so 0.00 also counts as zero.
                if (skuItem.quantity().compareTo(BigDecimal.ZERO) == 0) {
                    continue;
                }
                SkuAttribute attr = skuItem.getCurrentAttribute();
                ShowSaleLineItem showLineItem = getOrCreateSkuLineItem((SaleShoppingCartState)state, showLineItemList, skuItem, attr, allSkuAttribute, 2);
                // Quantities accumulate per group, for example SKUs of 2 and 3 that share price,
                // discount, mark and packing give one row of 5.
                showLineItem.setQuantity(showLineItem.getQuantity().add(skuItem.quantity()));
                if (!showLineItem.getRowAttributes().contains(attr)) {
                    showLineItem.getRowAttributes().add(attr);
                }
                // With two levels there is no second attribute key, so null is passed.
                showLineItem.addSkuLineItem(attr, null, skuItem);
            }
        } else {
            //商品行 孙行
            List<SaleMiddleLineItem> allMiddleItem = ((SaleProductLineItem) productItem).getChildren();
            for (SaleMiddleLineItem middleItem : allMiddleItem) {
                List<SaleSkuLineItem> allSkuItem = middleItem.getChildren();
                for (SaleSkuLineItem skuItem : allSkuItem) {
                    if (skuItem.quantity().compareTo(BigDecimal.ZERO) == 0) {
                        continue;
                    }
                    // With three levels the row is labelled by the middle item's attribute, while
                    // the SKU's own attribute becomes the second key in addSkuLineItem.
                    SkuAttribute attr = middleItem.getCurrentAttribute();
                    ShowSaleLineItem showLineItem = getOrCreateSkuLineItem((SaleShoppingCartState)state, showLineItemList, skuItem, attr, allSkuAttribute, 3);
                    showLineItem.setQuantity(showLineItem.getQuantity().add(skuItem.quantity()));
                    if (!showLineItem.getRowAttributes().contains(attr)) {
                        showLineItem.getRowAttributes().add(attr);
                    }
                    showLineItem.addSkuLineItem(middleItem.getCurrentAttribute(), skuItem.getCurrentAttribute(), skuItem);
                }
            }
        }

        // Totals are computed only after every SKU has been added, so each total covers the whole
        // group.
        for(ShowSaleLineItem showLineItem : showLineItemList) {
            showLineItem.totalPrice = getTotalPrice((SaleShoppingCartState)state, showLineItem);
        }

        return showLineItemList;
    }

    private BigDecimal getTotalPrice(SaleShoppingCartState state, ShowSaleLineItem showLineItem) {
        // Prices the SKUs collected through addSkuLineItem as one batch, passing null for the same
        // argument that getPrice receives as null.
        return tradingAttributeCalculator.getSubPrice(state, null, showLineItem.skus.values());
    }

    /**
     * Returns the first existing row whose grouping fields match the SKU, searching linearly.
     * Otherwise it appends a new row with the SKU's price and discount, a zero quantity that the
     * caller then increases, and an attribute list holding only attr.
     */
    private ShowSaleLineItem getOrCreateSkuLineItem(SaleShoppingCartState state, List<ShowSaleLineItem> allShowItem,
                                                    SaleSkuLineItem skuItem, SkuAttribute attr,
                                                    List<SkuAttribute> allSkuAttribute, int depth) {
        ShowSaleLineItem showLineItem = null;

        for (ShowSaleLineItem existItem : allShowItem) {
            if (otherAttributeEquals(state, existItem, skuItem) == false) {
                continue;
            }
            showLineItem = existItem;
            break;
        }

        if (showLineItem == null) {
            List<SkuAttribute> firstSkuAttribute = new ArrayList<>();
            firstSkuAttribute.add(attr);
            showLineItem = new ShowSaleLineItem(skuItem.getProductId(), itemRef, skuItem.getUnitPacking(), tradingAttributeCalculator.getPrice(state, null, skuItem), BigDecimal.ZERO, tradingAttributeCalculator.getDiscount(state, skuItem),
                    skuItem.mark, depth, firstSkuAttribute, allSkuAttribute);
            allShowItem.add(showLineItem);
        }

        return showLineItem;
    }

    /**
     * Checks, in order, discount, mark, unit packing and price. The BigDecimal values are compared
     * with compareTo, so 1.0 and 1.00 match. Two null marks match, but one null mark does not. The
     * row's unitPacking is dereferenced and must be non-null.
     */
    public boolean otherAttributeEquals(SaleShoppingCartState state, ShowSaleLineItem showProductLineItem, SaleSkuLineItem skuLineItem) {
        if (showProductLineItem.discount.compareTo(tradingAttributeCalculator.getDiscount(state, skuLineItem)) != 0) {
            return false;
        }
        if (showProductLineItem.mark == null && skuLineItem.mark != null) {
            return false;
        }
        if (skuLineItem.mark == null && showProductLineItem.mark != null) {
            return false;
        }
        if (showProductLineItem.mark != null && !showProductLineItem.mark.equals(skuLineItem.mark)) {
            return false;
        }
        if (!showProductLineItem.unitPacking.equals(skuLineItem.getUnitPacking())) {
            return false;
        }
        if (showProductLineItem.price.compareTo(tradingAttributeCalculator.getPrice(state, null, skuLineItem)) != 0) {
            return false;
        }

        return true;
    }
}
