/*
 * Turns one purchase order product into display line items, one for each distinct combination of
 * origin price, deal discount and unit packing among its SKUs. build first collects the distinct
 * second attributes. If every SKU has a null second attribute, the items get type 2 and are keyed
 * by first attribute only; otherwise they get type 3 and are keyed by both attributes. Each SKU
 * adds its quantity to its group, adds its first attribute to the group's rows once, and adds one
 * SKU line item to the group. After grouping, each item's total price is computed from its SKU
 * line items.
 */
package com.solriro.zennelia.application.session.order.purchase;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.shoppingcart.purchase.PurchaseSkuLineItem;
import com.solriro.zennelia.application.session.shoppingcart.purchase.ShowPurchaseLineItem;
import com.solriro.zennelia.domain.model.part1.product.ProductPriceStrategyType;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;
import com.solriro.zennelia.domain.model.part3.order.purchase.PurchaseOrderProduct;
import com.solriro.zennelia.domain.model.part3.order.purchase.PurchaseOrderSku;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 采购查看更多详情商品页面Item数据转换
 */

public class PurchaseOrderItemBuilder {
    //商品价格策略
    private ProductPriceStrategyType priceStrategyType = null;

    public PurchaseOrderItemBuilder() {
    }

    public List<ShowPurchaseLineItem> build(PurchaseOrderProduct purchaseOrderProduct) {
        //获取是 商品 采购 价 还是 多重 采购 价
        priceStrategyType = AppServiceManager.getUserInfoService().getCompanyConfigInfo().getProductPriceStrategyType();
        List<PurchaseOrderSku> purchaseSkuList = purchaseOrderProduct.getSkus();
        //所有二级颜色 规格信息
        List<SkuAttribute> allSkuSecondAttributeList = new ArrayList<>();
        for (PurchaseOrderSku purchaseOrderSku : purchaseSkuList) {
            SkuAttribute secondAttribute = purchaseOrderSku.getSecondSkuAttribute();
            if (!allSkuSecondAttributeList.contains(secondAttribute)) {
                allSkuSecondAttributeList.add(secondAttribute);
            }
        }
        List<ShowPurchaseLineItem> itemList = new ArrayList<>();
        //全部二级规格颜色为null, 按照颜色分item
        if (allSkuSecondAttributeList.size() == 1 && allSkuSecondAttributeList.get(0) == null) {
            for (PurchaseOrderSku productSku : purchaseOrderProduct.getSkus()) {
                SkuAttribute firstSku = productSku.getFirstSkuAttribute();
                // Grouping does not look at attributes, so SKUs with different first attributes
                // but the same price, discount and packing share one item.
                ShowPurchaseLineItem item = getOrCreateSkuLineItem(purchaseOrderProduct.getItemRef(), itemList,
                        productSku, firstSku, allSkuSecondAttributeList, 2);
                // The group quantity starts at zero in getOrCreateSkuLineItem and grows by each
                // SKU's quantity.
                item.setQuantity(item.getQuantity().add(productSku.getQuantity()));
                // A newly created item already holds this first attribute, so this check keeps the
                // rows free of duplicates.
                if (!item.getRowAttributes().contains(firstSku)) {
                    item.getRowAttributes().add(firstSku);
                }
                PurchaseSkuLineItem skuLineItem = new PurchaseSkuLineItem(productSku.getProductId(),
                        productSku.getSkuId(), productSku.getUnitPacking(), Arrays.asList(firstSku));

                skuLineItem.setPrice(productSku.getOriginPrice());
                skuLineItem.setDiscount(productSku.getDealDiscount());
                skuLineItem.setQuantity(productSku.getQuantity());

                // Only the first image is used; a null or empty list gives null.
                skuLineItem.setImageUrl(null == productSku.getImageUrl() || productSku.getImageUrl().isEmpty() ? null :
                        productSku.getImageUrl().get(0));
                skuLineItem.setRemark(productSku.getRemark());
                // The second attribute is passed as null because no SKU in this branch has one.
                item.addSkuLineItem(firstSku, null, skuLineItem);
            }
        } else {
            for (PurchaseOrderSku productSku : purchaseOrderProduct.getSkus()) {
                SkuAttribute firstSku = productSku.getFirstSkuAttribute();
                ShowPurchaseLineItem item = getOrCreateSkuLineItem(purchaseOrderProduct.getItemRef(), itemList,
                        productSku, firstSku, allSkuSecondAttributeList, 3);
                item.setQuantity(item.getQuantity().add(productSku.getQuantity()));
                if (!item.getRowAttributes().contains(firstSku)) {
                    item.getRowAttributes().add(firstSku);
                }
                PurchaseSkuLineItem skuLineItem = new PurchaseSkuLineItem(productSku.getProductId(),
                        productSku.getSkuId(), productSku.getUnitPacking(), Arrays.asList(firstSku));

                skuLineItem.setPrice(productSku.getOriginPrice());
                skuLineItem.setDiscount(productSku.getDealDiscount());
                skuLineItem.setQuantity(productSku.getQuantity());

                skuLineItem.setImageUrl(null == productSku.getImageUrl() || productSku.getImageUrl().isEmpty() ? null :
                        productSku.getImageUrl().get(0));
                skuLineItem.setRemark(productSku.getRemark());
                // Passes the SKU's own second attribute, which can still be null when only some
                // SKUs lack one.
                item.addSkuLineItem(firstSku, productSku.getSecondSkuAttribute(), skuLineItem);
            }
        }
        //获得正确的总价
        for (ShowPurchaseLineItem lineItem : itemList) {
            // Totals are set only after every SKU has been added, because they sum the quantities
            // of the item's SKU line items.
            lineItem.setTotalPrice(getTotalPrice(lineItem));
        }
        return itemList;
    }

    /**
     * A nonzero discount works as the fraction of the price that is paid, and zero means no
     * discount. Example: price 100 and discount 0.8 give a factor of 1 - 0.8 = 0.2 and a real
     * price of 100 - 20 = 80; SKU quantities 2 and 1 with packing number 10 give 80 × 3 × 10 =
     * 2400. A discount of 0 is replaced by 1, so the factor is 0 and the real price stays 100.
     */
    private BigDecimal getTotalPrice(ShowPurchaseLineItem item) {
        BigDecimal totalQuantity = BigDecimal.ZERO;
        for (PurchaseSkuLineItem skuLineItem : item.getSkus().values()) {
            totalQuantity = totalQuantity.add(skuLineItem.quantity());
        }
        BigDecimal discount = item.getDiscount();
        discount = BigDecimal.ONE.subtract(discount.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ONE : discount);
        BigDecimal realPrice = item.getPrice().subtract(item.getPrice().multiply(discount));
        // Here the packing number is always applied, whatever the price strategy.
        BigDecimal packingNumber = item.getUnitPacking().getNumber();
        return realPrice.multiply(totalQuantity).multiply(packingNumber);
    }

    //type 2 只有是一级规格 3 是一级和二级规格的组合
    private ShowPurchaseLineItem getOrCreateSkuLineItem(String itemRef, List<ShowPurchaseLineItem> orderProductList, PurchaseOrderSku productSku, SkuAttribute firstSku, List<SkuAttribute> allSkuSecondAttributeList, int type) {
        ShowPurchaseLineItem item = null;
        for (ShowPurchaseLineItem tmpItem : orderProductList) {
            if (otherAttributeEquals(tmpItem, productSku)) {
                item = tmpItem;
                break;
            }
        }
        if (item == null) {
            List<SkuAttribute> firstSkuAttributes = new ArrayList<>();
            firstSkuAttributes.add(firstSku);
            item = new ShowPurchaseLineItem(productSku.getProductId(), itemRef, productSku.getUnitPacking(),
                    productSku.getOriginPrice(), BigDecimal.ZERO, productSku.getDealDiscount(), type, firstSkuAttributes, allSkuSecondAttributeList);
            orderProductList.add(item);
        }
        return item;
    }


    /**
     * Price and discount are compared with compareTo, so scale is ignored and 0.8 matches 0.80;
     * packing is compared with equals. Attributes are not compared.
     */
    public boolean otherAttributeEquals(ShowPurchaseLineItem item, PurchaseOrderSku sku) {
        if (item.getDiscount().compareTo(sku.getDealDiscount()) != 0) {
            return false;
        }
        if (item.getPrice().compareTo(sku.getOriginPrice()) != 0) {
            return false;
        }
        if (!item.getUnitPacking().equals(sku.getUnitPacking())) {
            return false;
        }
        return true;
    }
}
