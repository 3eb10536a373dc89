/*
 * Turns a transfer order product's SKUs into display line items. build first collects the distinct
 * second attributes, then uses line type 2 when the only one is null (SKUs with a first attribute
 * alone) and type 3 otherwise. For each SKU it finds or creates a ShowTransferLineItem, adds the
 * SKU quantity to it, records the first attribute as a row and attaches a TransferSkuLineItem
 * leaf. Line items are matched by unit packing alone, through otherAttributeEquals, so SKUs of
 * different first attributes but the same packing share one line item.
 */
package com.solriro.zennelia.application.session.order.transfer;

import com.solriro.zennelia.application.session.shoppingcart.transfer.ShowTransferLineItem;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferSkuLineItem;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;
import com.solriro.zennelia.domain.model.part3.order.transfer.TransferOrderProduct;
import com.solriro.zennelia.domain.model.part3.order.transfer.TransferOrderSku;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TransferOrderItemBuilder {

    public List<ShowTransferLineItem> build(TransferOrderProduct product) {
        List<TransferOrderSku> orderSkuList = product.getSkus();
        // A list checked with contains rather than a set, so SKU order is kept and a null second
        // attribute is recorded once like any other value.
        List<SkuAttribute> availableSecondAttributes = new ArrayList<>();
        for (TransferOrderSku sku : orderSkuList) {
            if (!availableSecondAttributes.contains(sku.getSecondSkuAttribute())) {
                availableSecondAttributes.add(sku.getSecondSkuAttribute());
            }
        }

        List<ShowTransferLineItem> orderItemList = new ArrayList<>();

        // 只有一级属性的情况
        if (availableSecondAttributes.size() == 1 && availableSecondAttributes.get(0) == null) {
            for (TransferOrderSku sku : orderSkuList) {
                SkuAttribute first = sku.getFirstSkuAttribute();
                ShowTransferLineItem item = getOrCreateSkuLineItem(product.getItemRef(), orderItemList,
                        sku, first, availableSecondAttributes, 2);
                // Running total: two SKUs with the same packing and quantities 3 and 5 leave the
                // line item at 8.
                item.setQuantity(item.getQuantity().add(sku.getQuantity()));
                if (!item.getRowAttributes().contains(first)) {
                    item.getRowAttributes().add(first);
                }
                // Each SKU gets its own leaf holding only its first attribute, even when its line
                // item already existed.
                TransferSkuLineItem lastItem = new TransferSkuLineItem(sku.getProductId(), sku.getSkuId(), sku.getUnitPacking(), Arrays.asList(first));
                lastItem.setQuantity(sku.getQuantity());
                lastItem.setRemark(sku.getRemark());
                // Only the first image URL is used; a null or empty list leaves the leaf without
                // an image.
                lastItem.setImageUrl(sku.getImageUrl() != null && !sku.getImageUrl().isEmpty() ? sku.getImageUrl().get(0) : null);
                item.addSkuLineItem(first, null, lastItem);
            }
        } else {
            for (TransferOrderSku sku : orderSkuList) {
                SkuAttribute first = sku.getFirstSkuAttribute();
                SkuAttribute second = sku.getSecondSkuAttribute();
                ShowTransferLineItem item = getOrCreateSkuLineItem(product.getItemRef(), orderItemList,
                        sku, first, availableSecondAttributes, 3);
                item.setQuantity(item.getQuantity().add(sku.getQuantity()));
                if (!item.getRowAttributes().contains(first)) {
                    item.getRowAttributes().add(first);
                }
                TransferSkuLineItem lastItem = new TransferSkuLineItem(sku.getProductId(), sku.getSkuId(), sku.getUnitPacking(), Arrays.asList(first));
                lastItem.setQuantity(sku.getQuantity());
                lastItem.setRemark(sku.getRemark());
                lastItem.setImageUrl(sku.getImageUrl() != null && !sku.getImageUrl().isEmpty() ? sku.getImageUrl().get(0) : null);
                // Here the SKU's second attribute is passed along with the first, where the
                // single-level branch passes null.
                item.addSkuLineItem(first, second, lastItem);
            }
        }

        return orderItemList;
    }

    private ShowTransferLineItem getOrCreateSkuLineItem(String itemRef, List<ShowTransferLineItem> list,
                TransferOrderSku sku, SkuAttribute attribute, List<SkuAttribute> attributeList, int lineItemType) {
        ShowTransferLineItem item = null;
        // The first matching line item wins, so at most one line item exists per unit packing.
        for (ShowTransferLineItem orderItem : list) {
            if (otherAttributeEquals(orderItem, sku)) {
                item = orderItem;
                break;
            }
        }
        if (item == null) {
            // A new line item starts with the SKU's first attribute and the full list of distinct
            // second attributes that build collected.
            List<SkuAttribute> colorList = new ArrayList<>();
            colorList.add(attribute);
            item = new ShowTransferLineItem(sku.getProductId(), itemRef, sku.getUnitPacking(), lineItemType, colorList, attributeList);
            list.add(item);
        }
        return item;
    }

    public boolean otherAttributeEquals(ShowTransferLineItem item, TransferOrderSku sku) {
        // equals is called on the line item's packing, so that packing must not be null.
        if (!item.getUnitPacking().equals(sku.getUnitPacking())) {
            return false;
        }
        return true;
    }

}
