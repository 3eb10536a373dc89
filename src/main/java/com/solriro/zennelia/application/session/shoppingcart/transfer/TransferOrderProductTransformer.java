/*
 * Converts a stored transfer order product and its SKUs into a product line-item tree for the
 * cart. The shape depends on the number of dimensions. With none or one, each SKU becomes a direct
 * child of the product item. With two or more, SKUs hang under middle items grouped by their first
 * attribute, unless flat is set; in flat mode they sit directly under the product and carry both
 * attributes. getSkuLineItem builds every SKU item and copies its quantity, remark and first image
 * URL.
 */
package com.solriro.zennelia.application.session.shoppingcart.transfer;

import android.support.annotation.NonNull;

import com.solriro.zennelia.application.session.shoppingcart.base.transformer.BaseOrderProductTransformer;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;
import com.solriro.zennelia.domain.model.part3.order.transfer.TransferOrderProduct;
import com.solriro.zennelia.domain.model.part3.order.transfer.TransferOrderSku;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TransferOrderProductTransformer extends BaseOrderProductTransformer<TransferOrderProduct, TransferProductLineItem> {

    @NonNull
    @Override
    public TransferProductLineItem transformer2LineItem(@NonNull TransferOrderProduct product, boolean flat) {
        TransferProductLineItem productLineItem = new TransferProductLineItem(product.getId(), product.getItemRef());
        List<?> dimension = product.getDimension();
        List<TransferOrderSku> skuList = product.getSkus();
        int dimensionSize = dimension.size();

        // Reassigned on every loop pass; it only holds the SKU item built most recently.
        TransferSkuLineItem skuLineItem = null;
        if(dimension.isEmpty()){
            // 无规格
            for(TransferOrderSku sku : skuList){
                // With no dimension, each SKU gets the single NOT_COLOR placeholder attribute.
                skuLineItem = getSkuLineItem(product.getId(), sku.getSkuId(), sku.getUnitPacking(),
                        Arrays.asList(SkuAttribute.NOT_COLOR), sku.getQuantity(), sku.getRemark(), sku.getImageUrl());
                addChildToParent(productLineItem, skuLineItem);
            }
        } else if(dimensionSize == 1){
            // 只有一个规格,可能是color,可能是size
            for(TransferOrderSku sku : skuList){
                // With one dimension, the SKU's first attribute is its only attribute, whether
                // that attribute is a color or a size.
                skuLineItem = getSkuLineItem(product.getId(), sku.getSkuId(), sku.getUnitPacking(),
                        Arrays.asList(sku.getFirstSkuAttribute()), sku.getQuantity(), sku.getRemark(), sku.getImageUrl());
                addChildToParent(productLineItem, skuLineItem);
            }
        } else {
            // 2个或2个以上规格
            if(!flat){
                // 颜色相同,集合到一起,放到中间item下
                Map<Long, List<TransferOrderSku>> middleItemMap = new LinkedHashMap<>();

                for(TransferOrderSku sku : skuList){
                    // 颜色id是依靠firstid传过来的
                    Long keyAttributeId = sku.getFirstSkuAttribute().getId();
                    // The key is the attribute id, so SKUs whose first attributes share an id land
                    // in one list even when they are distinct objects.
                    List<TransferOrderSku> list = middleItemMap.get(keyAttributeId);
                    if(list == null){
                        list = new ArrayList<>();
                        middleItemMap.put(keyAttributeId, list);
                    }
                    list.add(sku);
                }

                Set<Map.Entry<Long, List<TransferOrderSku>>> entries = middleItemMap.entrySet();
                for(Map.Entry<Long, List<TransferOrderSku>> entry : entries){
                    // Each list is created together with its first SKU, so get(0) exists; that
                    // SKU's first attribute stands for the whole group and is reused in every
                    // child's attribute list.
                    SkuAttribute skuAttribute = entry.getValue().get(0).getFirstSkuAttribute();
                    List<TransferOrderSku> skuList1 = entry.getValue();
                    TransferMiddleLineItem transferMiddleLineItem = new TransferMiddleLineItem(product.getId(), Arrays.asList(skuAttribute));
                    for(TransferOrderSku sku : skuList1){
                        skuLineItem = getSkuLineItem(product.getId(), sku.getSkuId(), sku.getUnitPacking(),
                                Arrays.asList(skuAttribute, sku.getSecondSkuAttribute()), sku.getQuantity(), sku.getRemark(), sku.getImageUrl());
                        addChildToParent(transferMiddleLineItem, skuLineItem);
                    }
                    // The middle item is attached to the product only after all of its SKU
                    // children are added.
                    addChildToParent(productLineItem, transferMiddleLineItem);
                }
            } else {
                // 颜色和尺码同时显示在同一级(列表模式)
                for(TransferOrderSku sku : skuList){
                    // In flat mode, each SKU's own first and second attributes go into its line
                    // item, and no grouping happens.
                    skuLineItem = getSkuLineItem(product.getId(), sku.getSkuId(), sku.getUnitPacking(),
                            Arrays.asList(sku.getFirstSkuAttribute(), sku.getSecondSkuAttribute()
                            ), sku.getQuantity(), sku.getRemark(), sku.getImageUrl());
                    addChildToParent(productLineItem, skuLineItem);
                }
            }
        }
        return productLineItem;
    }

    private TransferSkuLineItem getSkuLineItem(Long productId, Long skuId,UnitPacking unitPacking, List<SkuAttribute> attributes,
                                               BigDecimal quantity, String remark, List<String> imageUrl){
        TransferSkuLineItem ski = new TransferSkuLineItem(productId, skuId,unitPacking, attributes);
        ski.setQuantity(quantity);
        ski.setRemark(remark);
        // Only the first image is kept; a null or empty list gives an empty string, so the SKU
        // item never holds a null URL from this path.
        ski.setImageUrl(imageUrl==null|| imageUrl.isEmpty()? "" : imageUrl.get(0));
        return ski;
    }
}
