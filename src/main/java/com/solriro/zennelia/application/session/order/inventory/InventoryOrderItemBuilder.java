/*
 * Turns the products of an inventory order into display rows: one ShowInventoryLineItem per
 * product, holding an InventoryItem for each sku and a remark line for each sku that has a remark.
 * A product whose only sku has no second attribute gets the one-attribute layout; every other
 * product lists both attributes.
 */
package com.solriro.zennelia.application.session.order.inventory;

import android.text.TextUtils;

import com.solriro.zennelia.application.session.shoppingcart.inventory.InventoryItem;
import com.solriro.zennelia.application.session.shoppingcart.inventory.InventorySkuLineItem;
import com.solriro.zennelia.application.session.shoppingcart.inventory.ShowInventoryLineItem;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;
import com.solriro.zennelia.domain.model.part3.order.inventory.InventoryOrderProduct;
import com.solriro.zennelia.domain.model.part3.order.inventory.InventoryOrderSku;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InventoryOrderItemBuilder {
    /**
     * 查看更多构造显示的条目
     */

    public List<ShowInventoryLineItem> build(List<InventoryOrderProduct> products) {
        // An empty product list yields an empty result; rows keep the order of the products.
        List<ShowInventoryLineItem> showInventoryLineItems = new ArrayList<>();
        showInventoryLineItems.clear();
        for(InventoryOrderProduct product : products){
            ShowInventoryLineItem item = new ShowInventoryLineItem(product.getId(), product.getItemRef());
            // Exactly one sku with no second attribute gives the line item a one-element attribute
            // list and builds the item with false. Two or more skus, or one sku with a second
            // attribute, take the else branch with both attributes and true.
            if(product.getSkus().size() == 1 && product.getSkus().get(0).getSecondSkuAttribute() == null){
                for(InventoryOrderSku sku : product.getSkus()){
                    InventorySkuLineItem skuLineItem = new InventorySkuLineItem(sku.getProductId(),
                            sku.getSkuId(), sku.getBeforeStock(), sku.getAfterStock(),
                            Arrays.<SkuAttribute>asList(sku.getFirstSkuAttribute()));
                    // Only the first image URL is kept, and only when the list exists and that
                    // entry is non-empty; otherwise no image is set.
                    if(sku.getImageUrl() != null && !sku.getImageUrl().isEmpty() && !TextUtils.isEmpty(sku.getImageUrl().get(0))){
                        skuLineItem.setImageUrl(sku.getImageUrl() == null || sku.getImageUrl().isEmpty() ? null : sku.getImageUrl().get(0));
                    }

                    skuLineItem.setRemark(sku.getRemark());
                    InventoryItem inventoryItem = new InventoryItem(skuLineItem, sku.getFirstSkuAttribute().getName(), false);
                    item.addInventoryItem(inventoryItem);
                    // A remark line joins the attribute name and the remark; with a first
                    // attribute named Red and the remark dent, the result is "Red · 备注: dent".
                    if(!TextUtils.isEmpty(inventoryItem.getSkuLineItem().getRemark())){
                        StringBuilder builder = new StringBuilder();

                        builder.append(skuLineItem.getFirstAttribute() == null ? "" :skuLineItem.getFirstAttribute().getName() + " · ");
                        builder.append("");
                        builder.append("备注: ").append(skuLineItem.getRemark());
                        item.addRemark(builder.toString());
                    }
                }
            }else {
                for(InventoryOrderSku sku : product.getSkus()){
                    InventorySkuLineItem skuLineItem = new InventorySkuLineItem(sku.getProductId(),
                            sku.getSkuId(), sku.getBeforeStock(), sku.getAfterStock(),
                            Arrays.asList(sku.getFirstSkuAttribute(),sku.getSecondSkuAttribute()));
                    if(sku.getImageUrl() != null && !sku.getImageUrl().isEmpty() && !TextUtils.isEmpty(sku.getImageUrl().get(0))){
                        skuLineItem.setImageUrl(sku.getImageUrl() == null || sku.getImageUrl().isEmpty() ? null : sku.getImageUrl().get(0));
                    }
                    skuLineItem.setRemark(sku.getRemark());
                    // In this branch the first attribute may be null, and the item then gets a
                    // null name.
                    InventoryItem inventoryItem = new InventoryItem(skuLineItem, sku.getFirstSkuAttribute() == null ? null : sku.getFirstSkuAttribute().getName(), true);
                    item.addInventoryItem(inventoryItem);
                    if(!TextUtils.isEmpty(inventoryItem.getSkuLineItem().getRemark())){
                        StringBuilder builder = new StringBuilder();
                        // Null attributes drop out of the prefix: names Red and XL with the remark
                        // dent give "Red · XL · 备注: dent", and with no second attribute the result
                        // is "Red · 备注: dent".
                        builder.append(skuLineItem.getFirstAttribute() == null ? "" :skuLineItem.getFirstAttribute().getName() + " · ");
                        builder.append(sku.getSecondSkuAttribute() == null ? "" :sku.getSecondSkuAttribute().getName() + " · ");
                        builder.append("备注: ").append(skuLineItem.getRemark());
                        item.addRemark(builder.toString());
                    }
                }
            }

            showInventoryLineItems.add(item);
        }
        return showInventoryLineItems;
    }
}
