/*
 * Turns a stored sale order product into a SaleProductLineItem tree for the shopping cart. The
 * tree's shape depends on how many dimension attributes the order product has. With zero or one
 * dimension, SKU items go directly under the root. With two or more, there is either one middle
 * node per first attribute (flat false) or SKU items straight under the root (flat true). Each SKU
 * item is built by getSaleSkuLineItem from the order SKU's data.
 */
package com.solriro.zennelia.application.session.shoppingcart.sale;

import android.support.annotation.NonNull;

import com.solriro.zennelia.application.session.shoppingcart.base.transformer.BaseOrderProductTransformer;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;
import com.solriro.zennelia.domain.model.part3.order.sale.SaleOrderProduct;
import com.solriro.zennelia.domain.model.part3.order.sale.SaleOrderSku;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * -----------------------------------------------------------------------------------------------------------------
 * 销售单转换器
 * -----------------------------------------------------------------------------------------------------------------
 */
public class SaleOrderProductTransformer extends BaseOrderProductTransformer<SaleOrderProduct, SaleProductLineItem> {


    @NonNull
    @Override
    public SaleProductLineItem transformer2LineItem(@NonNull SaleOrderProduct orderProduct, boolean flat) {
        SaleProductLineItem parent = new SaleProductLineItem(orderProduct.getId(), orderProduct.getItemRef());
        final List<Long> dimensionAttributeIds = orderProduct.getDimension();
        final List<SaleOrderSku> orderSkus = orderProduct.getSkus();
        // getDimension must not return null; only its size is used, to pick the tree shape.
        final int size = dimensionAttributeIds.size();
        if (size == 0) {
            for (SaleOrderSku orderSku : orderSkus) {
                // With no dimensions, every SKU gets SkuAttribute.NOT_COLOR as its single
                // attribute.
                addChildToParent(parent, getSaleSkuLineItem(orderProduct.getId(), orderSku.getSkuId(),
                        orderSku.getUnitPacking(), Arrays.asList(SkuAttribute.NOT_COLOR), orderSku.getQuantity(),
                        orderSku.getOriginPrice(), orderSku.getDealDiscount(), orderSku.getRemark(), orderSku.getImageUrl()));
            }
        } else if (size == 1) {
            for (SaleOrderSku orderSku : orderSkus) {
                addChildToParent(parent, getSaleSkuLineItem(orderProduct.getId(), orderSku.getSkuId(), orderSku.getUnitPacking(),
                        Arrays.asList(orderSku.getFirstSkuAttribute()),
                        orderSku.getQuantity(), orderSku.getOriginPrice(), orderSku.getDealDiscount(), orderSku.getRemark(), orderSku.getImageUrl()));
            }
        } else {
            // flat only matters when there are two or more dimensions; the zero- and one-dimension
            // branches ignore it.
            if (!flat) {
                // 按一级属性分组，每组挂到一个中间节点下
                final Map<Long, List<SaleOrderSku>> firstAttrMap = new LinkedHashMap<>();
                for (SaleOrderSku orderSku : orderSkus) {
                    SkuAttribute firstAttr = orderSku.getFirstSkuAttribute();
                    // getFirstSkuAttribute must be non-null here, because its id is read directly.
                    Long firstAttrId = firstAttr.getId();
                    List<SaleOrderSku> listOrderSkus = firstAttrMap.get(firstAttrId);
                    if (listOrderSkus == null) {
                        listOrderSkus = new ArrayList<>();
                        firstAttrMap.put(firstAttrId, listOrderSkus);

                    }
                    listOrderSkus.add(orderSku);
                }

                for (Map.Entry<Long, List<SaleOrderSku>> entry : firstAttrMap.entrySet()) {
                    // Every group holds at least one SKU, since a list is only created when a SKU
                    // is about to be added to it, so get(0) cannot fail.
                    SaleOrderSku firstOrderSkus = entry.getValue().get(0);
                    SkuAttribute firstAttr = firstOrderSkus.getFirstSkuAttribute();

                    List<SaleOrderSku> skus = entry.getValue();
                    SaleMiddleLineItem saleMiddleLineItem = new SaleMiddleLineItem(orderProduct.getId(), Arrays.asList(firstAttr));
                    for (SaleOrderSku orderSku : skus) {
                        SkuAttribute secondAttr = orderSku.getSecondSkuAttribute();
                        // Each child reuses the group's firstAttr, taken from the group's first
                        // SKU, instead of its own first attribute, so all children in a group
                        // share one instance.
                        SaleSkuLineItem saleSkuLineItem = getSaleSkuLineItem(orderProduct.getId(), orderSku.getSkuId(), orderSku.getUnitPacking(),
                                Arrays.asList(firstAttr, secondAttr), orderSku.getQuantity(), orderSku.getOriginPrice(), orderSku.getDealDiscount(), orderSku.getRemark(), orderSku.getImageUrl());
                        addChildToParent(saleMiddleLineItem, saleSkuLineItem);
                    }
                    addChildToParent(parent, saleMiddleLineItem);
                }
            } else {
                for (SaleOrderSku orderSku : orderSkus) {
                    addChildToParent(parent, getSaleSkuLineItem(orderProduct.getId(), orderSku.getSkuId(), orderSku.getUnitPacking(),
                            Arrays.asList(orderSku.getFirstSkuAttribute(), orderSku.getSecondSkuAttribute()),
                            orderSku.getQuantity(), orderSku.getOriginPrice(), orderSku.getDealDiscount(), orderSku.getRemark(), orderSku.getImageUrl()));
                }
            }

        }
        return parent;
    }

    /**
     * Copies quantity, remark and discount from the order SKU, and stores the origin price as the
     * item's price. The image becomes the first URL, or an empty string when the list is null or
     * empty.
     */
    private SaleSkuLineItem getSaleSkuLineItem(Long productId, Long skuId, UnitPacking orderUnitPacking, List<SkuAttribute> attrs,
                                               BigDecimal quantity, BigDecimal originPrice, BigDecimal dealDiscount, String remark, List<String> urls) {
        SaleSkuLineItem saleSkuLineItem = new SaleSkuLineItem(productId, skuId, orderUnitPacking, attrs);
        saleSkuLineItem.setQuantity(quantity);
        saleSkuLineItem.setRemark(remark);
        saleSkuLineItem.setDiscount(dealDiscount);
        saleSkuLineItem.setPrice(originPrice);
        saleSkuLineItem.setImageUrl(urls == null || urls.isEmpty() ? "" : urls.get(0));
        return saleSkuLineItem;
    }
}
