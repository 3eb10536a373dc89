/*
 * Converts a PurchaseOrderProduct into a PurchaseProductLineItem tree, with the number of
 * dimensions choosing the layout. With no dimension, SKUs go directly under the product with the
 * NOT_COLOR attribute. With one, they go directly under it with their first attribute. With two or
 * more, they go either flat with both attributes or grouped into one middle line per
 * first-attribute id. getSkuLineItem copies quantity, price, discount, remark and the first image
 * URL onto each SKU line.
 */
package com.solriro.zennelia.application.session.shoppingcart.purchase;

import android.support.annotation.NonNull;

import com.solriro.zennelia.application.session.shoppingcart.base.transformer.BaseOrderProductTransformer;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;
import com.solriro.zennelia.domain.model.part3.order.purchase.PurchaseOrderProduct;
import com.solriro.zennelia.domain.model.part3.order.purchase.PurchaseOrderSku;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PurchaseOrderProductTransformer extends BaseOrderProductTransformer<PurchaseOrderProduct, PurchaseProductLineItem> {

    @NonNull
    @Override
    public PurchaseProductLineItem transformer2LineItem(@NonNull PurchaseOrderProduct orderProduct, boolean isFlatShow) {

        // The product line is keyed by the order product's id and item ref.
        PurchaseProductLineItem productLineItem = new PurchaseProductLineItem(orderProduct.getId(),
                orderProduct.getItemRef());

        List<Long> dimension = orderProduct.getDimension();
        List<PurchaseOrderSku> orderSkus = orderProduct.getSkus();

        // size() is called before anything else, so getDimension() must not return null.
        int dimensionUtil = dimension.size();
        // Without dimensions every SKU gets the same NOT_COLOR placeholder as its only attribute.
        if (dimension.isEmpty()) {
            for (PurchaseOrderSku orderSku : orderSkus) {
                PurchaseSkuLineItem item = getSkuLineItem(orderProduct.getId(),
                        orderSku.getSkuId(), orderSku.getUnitPacking(),
                        Arrays.asList(SkuAttribute.NOT_COLOR),
                        orderSku.getQuantity(), orderSku.getOriginPrice(),
                        orderSku.getDealDiscount(),
                        orderSku.getRemark(),
                        orderSku.getImageUrl());
                addChildToParent(productLineItem, item);
            }
        } else if (dimensionUtil == 1) {
            // One dimension: each SKU is identified by its first attribute alone.
            for (PurchaseOrderSku orderSku : orderSkus) {
                PurchaseSkuLineItem item = getSkuLineItem(orderProduct.getId(),
                        orderSku.getSkuId(), orderSku.getUnitPacking(),
                        Arrays.asList(orderSku.getFirstSkuAttribute()),
                        orderSku.getQuantity(), orderSku.getOriginPrice(),
                        orderSku.getDealDiscount(),
                        orderSku.getRemark(),
                        orderSku.getImageUrl());
                addChildToParent(productLineItem, item);
            }
        } else {
            // Two or more dimensions: only the first and second attributes are used.
            if (isFlatShow) {
                // Flat mode skips the middle level and puts every SKU under the product with both
                // attributes.
                for (PurchaseOrderSku orderSku : orderSkus) {
                    PurchaseSkuLineItem shopItemSku = getSkuLineItem(orderProduct.getId(),
                            orderSku.getSkuId(), orderSku.getUnitPacking(),
                            Arrays.asList(orderSku.getFirstSkuAttribute(), orderSku.getSecondSkuAttribute()),
                            orderSku.getQuantity(), orderSku.getOriginPrice(),
                            orderSku.getDealDiscount(),
                            orderSku.getRemark(),
                            orderSku.getImageUrl());
                    addChildToParent(productLineItem, shopItemSku);
                }
            } else {
                // group the skus by their first attribute
                Map<Long, List<PurchaseOrderSku>> middleItemsMap = new LinkedHashMap<>();
                for (PurchaseOrderSku orderSku : orderSkus) {
                    SkuAttribute attribute = orderSku.getFirstSkuAttribute();
                    // Grouping is by attribute id, so SKUs with the same id share a group; the
                    // first attribute must be non-null here.
                    Long attributeId = attribute.getId();

                    List<PurchaseOrderSku> skus = middleItemsMap.get(attributeId);
                    if (skus == null) {
                        skus = new ArrayList<>();
                        middleItemsMap.put(attributeId, skus);
                    }

                    skus.add(orderSku);
                }

                for (Map.Entry<Long, List<PurchaseOrderSku>> entry : middleItemsMap.entrySet()) {
                    // Each group is non-empty, so get(0) is safe, and its first SKU supplies the
                    // attribute object used for the whole group.
                    SkuAttribute attribute = entry.getValue().get(0).getFirstSkuAttribute();

                    List<PurchaseOrderSku> orderSkuList = entry.getValue();

                    PurchaseMiddleLineItem middleLineItem = new PurchaseMiddleLineItem(orderProduct.getId(),
                            Arrays.asList(attribute));

                    for (PurchaseOrderSku orderSku : orderSkuList) {
                        // Every SKU in the group uses the shared group attribute plus its own
                        // second attribute.
                        PurchaseSkuLineItem shopItemSku = getSkuLineItem(orderProduct.getId(),
                                orderSku.getSkuId(), orderSku.getUnitPacking(),
                                Arrays.asList(attribute, orderSku.getSecondSkuAttribute()),
                                orderSku.getQuantity(), orderSku.getOriginPrice(),
                                orderSku.getDealDiscount(),
                                orderSku.getRemark(),
                                orderSku.getImageUrl());
                        // The middle line is filled with its SKU lines first and then added to the
                        // product.
                        addChildToParent(middleLineItem, shopItemSku);
                    }

                    addChildToParent(productLineItem, middleLineItem);
                }
            }
        }


        return productLineItem;
    }


    /**
     * Builds one SKU line with the given attributes and copies the order's quantity, price,
     * discount and remark onto it.
     */
    private PurchaseSkuLineItem getSkuLineItem(Long productId, Long skuId, UnitPacking unitPacking,
                                               List<SkuAttribute> skuAttributes,
                                               BigDecimal quantity, BigDecimal price, BigDecimal discount, String remark,
                                               List<String> imageUrls) {
        PurchaseSkuLineItem item = new PurchaseSkuLineItem(productId, skuId,
                unitPacking, skuAttributes);
        item.setQuantity(quantity);
        item.setRemark(remark);
        item.setDiscount(discount);
        item.setPrice(price);
        // Only the first image is kept, and an empty string replaces a missing list. Example:
        // ["a.jpg", "b.jpg"] gives "a.jpg", and null gives "".
        item.setImageUrl(imageUrls == null || imageUrls.isEmpty() ? "" : imageUrls.get(0));

        return item;
    }
}
