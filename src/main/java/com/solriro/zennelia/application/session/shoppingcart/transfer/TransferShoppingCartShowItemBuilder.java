/*
 * Turns one product line item into display rows, keeping only SKU items whose quantity is above
 * zero. Depth 2 means the SKU items sit right under the product; any other depth is read as
 * product, then middle items, then SKU items. SKU items are grouped into one row per unit packing,
 * and each row gathers its row attributes and cells. At depth 3 a first pass gathers the distinct
 * SKU attributes, and every row shares that list.
 */
package com.solriro.zennelia.application.session.shoppingcart.transfer;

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

public class TransferShoppingCartShowItemBuilder
        implements IShoppingCartShowItemBuilder<ShowTransferLineItem> {

    /**
     * Set at the start of each build and read in getOrCreateSkuLineItem, so one instance must not
     * run two builds at once.
     */
    private String itemRef;

    @Override
    public List<ShowTransferLineItem> build(IShoppingCartState state, BaseLineItem lineItem) {

        itemRef = ((ProductLineItem) lineItem).getItemRef();
        // Filled only for depth 3, in order of first appearance, with duplicates found by
        // contains; at depth 2 every row gets this list empty.
        List<SkuAttribute> allSkuAttributes = new LinkedList<>();
        switch (lineItem.depth()) {
            case 3: {
                TransferProductLineItem item = (TransferProductLineItem) lineItem;

                for (TransferMiddleLineItem middleItem : (List<TransferMiddleLineItem>) item.getChildren()) {
                    for (TransferSkuLineItem skuItem : middleItem.getChildren()) {
                        SkuAttribute skuAttribute = skuItem.getCurrentAttribute();
                        if (!allSkuAttributes.contains(skuAttribute)) {
                            allSkuAttributes.add(skuAttribute);
                        }
                    }
                }
            }
            break;
        }

        List<ShowTransferLineItem> showItems = new ArrayList<ShowTransferLineItem>();

        switch (lineItem.depth()) {
            case 2: {
                TransferProductLineItem item = (TransferProductLineItem) lineItem;

                for (TransferSkuLineItem skuItem : (List<TransferSkuLineItem>) item.getChildren()) {

                    // Skips quantities of zero or below, for example an item decreased from 1 to
                    // 0.
                    if (!BigDecimalUtil.moreThan(skuItem.quantity(), BigDecimal.ZERO)) {
                        continue;
                    }

                    SkuAttribute skuAttribute = skuItem.getCurrentAttribute();

                    // At depth 2 the SKU item's own attribute is the row attribute, and the cell
                    // has no second attribute.
                    ShowTransferLineItem showItem = getOrCreateSkuLineItem(
                            (TransferShoppingCartState) state,
                            showItems,
                            skuItem,
                            skuAttribute,
                            allSkuAttributes,
                            2);

                    if (!showItem.getRowAttributes().contains(skuAttribute)) {
                        showItem.getRowAttributes().add(skuAttribute);
                    }

                    showItem.addSkuLineItem(skuAttribute, null, skuItem);
                }
            }
            break;
            // Two middle items A and B, each with SKUs x and y in one unit packing, give one row
            // with row attributes [A, B] and cells (A,x), (A,y), (B,x), (B,y).
            default: {
                TransferProductLineItem item = (TransferProductLineItem) lineItem;

                for (TransferMiddleLineItem middleItem : (List<TransferMiddleLineItem>) item.getChildren()) {
                    for (TransferSkuLineItem skuItem : middleItem.getChildren()) {

                        if (!BigDecimalUtil.moreThan(skuItem.quantity(), BigDecimal.ZERO)) {
                            continue;
                        }

                        SkuAttribute skuAttribute = middleItem.getCurrentAttribute();

                        ShowTransferLineItem showItem = getOrCreateSkuLineItem(
                                (TransferShoppingCartState) state,
                                showItems,
                                skuItem,
                                skuAttribute,
                                allSkuAttributes,
                                3);

                        if (!showItem.getRowAttributes().contains(skuAttribute)) {
                            showItem.getRowAttributes().add(skuAttribute);
                        }

                        showItem.addSkuLineItem(middleItem.getCurrentAttribute(),
                                skuItem.getCurrentAttribute(),
                                skuItem);
                    }
                }
            }
            break;
        }

        return showItems;
    }

    private ShowTransferLineItem getOrCreateSkuLineItem(
            TransferShoppingCartState state,
            List<ShowTransferLineItem> list,
            TransferSkuLineItem skuLineItem,
            SkuAttribute attribute,
            List<SkuAttribute> allSkuAttributes,
            int depth) {

        // Scans the rows in order and reuses the first one that matches. A new row starts with the
        // given attribute as its only row attribute, so the caller's contains check does not add
        // it twice.
        ShowTransferLineItem showItem = null;
        for (ShowTransferLineItem item : list) {

            if (otherAttributeEquals(state, item, skuLineItem)) {
                showItem = item;
                break;
            }
        }

        if (showItem == null) {
            List<SkuAttribute> rowAttributes = new ArrayList<>();
            rowAttributes.add(attribute);
            showItem = new ShowTransferLineItem(skuLineItem.getProductId(),
                    itemRef,
                    skuLineItem.getUnitPacking(),
                    depth,
                    rowAttributes,
                    allSkuAttributes);

            list.add(showItem);
        }

        return showItem;
    }

    /**
     * Rows match when the unit packings are equal; no attribute is compared, so all SKUs in one
     * packing share a row.
     */
    public boolean otherAttributeEquals(
            TransferShoppingCartState state,
            ShowTransferLineItem left,
            TransferSkuLineItem right) {

        if (!left.unitPacking.equals(right.getUnitPacking())) {
            return false;
        }

        return true;
    }
}
