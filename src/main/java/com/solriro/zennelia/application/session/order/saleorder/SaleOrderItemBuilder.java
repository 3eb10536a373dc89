/*
 * Turns one sale order product into display line items, one for each distinct combination of
 * origin price, deal discount and unit packing among its SKUs. build reads the company's price
 * strategy, then collects the distinct second attributes to choose type 2 (first attribute only,
 * when every second attribute is null) or type 3 (both attributes). Each SKU adds its quantity to
 * its group, adds its first attribute to the group's rows once, and adds a SKU line item. Totals
 * are computed last, using the strategy that build read.
 */
package com.solriro.zennelia.application.session.order.saleorder;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.shoppingcart.sale.SaleSkuLineItem;
import com.solriro.zennelia.application.session.shoppingcart.sale.ShowSaleLineItem;
import com.solriro.zennelia.domain.model.part1.product.ProductPriceStrategyType;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;
import com.solriro.zennelia.domain.model.part3.order.sale.SaleOrderProduct;
import com.solriro.zennelia.domain.model.part3.order.sale.SaleOrderSku;
import com.solriro.zennelia.utils.BigDecimalUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 销售查看更多详情商品页面Item数据转换
 */

public class SaleOrderItemBuilder {

    //商品价格策略
    private ProductPriceStrategyType priceStrategyType = null;

    public SaleOrderItemBuilder() {
    }

    public List<ShowSaleLineItem> build(SaleOrderProduct saleOrderProduct) {
        //获取商品价格策略
        priceStrategyType = AppServiceManager.getUserInfoService().getCompanyConfigInfo().getProductPriceStrategyType();
        List<SaleOrderSku> skuList = saleOrderProduct.getSkus();
        //所有二级颜色 规格信息
        List<SkuAttribute> allSkuSecondAttributeList = new ArrayList<>();
        for (SaleOrderSku saleOrderSku : skuList) {
            SkuAttribute secondAttribute = saleOrderSku.getSecondSkuAttribute();
            if (!allSkuSecondAttributeList.contains(secondAttribute)) {
                allSkuSecondAttributeList.add(secondAttribute);
            }
        }
        List<ShowSaleLineItem> itemList = new ArrayList<>();
        //全部二级规格颜色为null, 按照颜色分item
        if (allSkuSecondAttributeList.size() == 1 && allSkuSecondAttributeList.get(0) == null) {
            for (SaleOrderSku productSku : saleOrderProduct.getSkus()) {
                SkuAttribute firstSku = productSku.getFirstSkuAttribute();
                // SKUs share an item only when price, discount and packing match; the first
                // attribute just adds a row.
                ShowSaleLineItem item = getOrCreateSkuLineItem(saleOrderProduct.getItemRef(), itemList,
                        productSku, firstSku, allSkuSecondAttributeList, 2);
                item.setQuantity(item.getQuantity().add(productSku.getQuantity()));
                if (!item.getRowAttributes().contains(firstSku)) {
                    item.getRowAttributes().add(firstSku);
                }
                SaleSkuLineItem skuLineItem = new SaleSkuLineItem(productSku.getProductId(),
                        productSku.getSkuId(), productSku.getUnitPacking(), Arrays.asList(firstSku));

                skuLineItem.setPrice(productSku.getOriginPrice());
                skuLineItem.setDiscount(productSku.getDealDiscount());
                skuLineItem.setQuantity(productSku.getQuantity());

                // The first image is used, or null when the list is null or empty.
                skuLineItem.setImageUrl(null == productSku.getImageUrl() || productSku.getImageUrl().isEmpty() ? null :
                        productSku.getImageUrl().get(0));
                skuLineItem.setRemark(productSku.getRemark());
                // Null second attribute, because no SKU in this branch has one.
                item.addSkuLineItem(firstSku, null, skuLineItem);
            }
        } else {
            for (SaleOrderSku productSku : saleOrderProduct.getSkus()) {
                SkuAttribute firstSku = productSku.getFirstSkuAttribute();
                ShowSaleLineItem item = getOrCreateSkuLineItem(saleOrderProduct.getItemRef(), itemList,
                        productSku, firstSku, allSkuSecondAttributeList, 3);
                // Type 3 items add quantities through BigDecimalUtil.safeAdd, while type 2 items
                // use BigDecimal.add directly.
                item.setQuantity(BigDecimalUtil.safeAdd(item.getQuantity(), productSku.getQuantity()));
                if (!item.getRowAttributes().contains(firstSku)) {
                    item.getRowAttributes().add(firstSku);
                }
                SaleSkuLineItem skuLineItem = new SaleSkuLineItem(productSku.getProductId(),
                        productSku.getSkuId(), productSku.getUnitPacking(), Arrays.asList(firstSku));

                skuLineItem.setPrice(productSku.getOriginPrice());
                skuLineItem.setDiscount(productSku.getDealDiscount());
                skuLineItem.setQuantity(productSku.getQuantity());

                skuLineItem.setImageUrl(null == productSku.getImageUrl() || productSku.getImageUrl().isEmpty() ? null :
                        productSku.getImageUrl().get(0));
                skuLineItem.setRemark(productSku.getRemark());
                // The SKU's second attribute can be null here when only some SKUs have one.
                item.addSkuLineItem(firstSku, productSku.getSecondSkuAttribute(), skuLineItem);
            }
        }
        //获得正确的总价
        for (ShowSaleLineItem lineItem : itemList) {
            // Runs after grouping, because each total sums the quantities of all SKU line items in
            // the item.
            lineItem.setTotalPrice(getTotalPrice(lineItem));
        }
        return itemList;
    }

    /**
     * A nonzero discount is the fraction of the price that is paid. Example: price 50 and discount
     * 0.9 give a factor of 0.1 and a real price of 45; quantities 4 and 2 give 6. Under the UNIT
     * strategy the total is 45 × 6 × 1 = 270, and with packing number 12 it would be 3240. A
     * discount of 0 is treated as 1, so the real price stays 50.
     */
    private BigDecimal getTotalPrice(ShowSaleLineItem item) {
        BigDecimal totalQuantity = BigDecimal.ZERO;
        for (SaleSkuLineItem skuLineItem : item.getSkus().values()) {
            totalQuantity = totalQuantity.add(skuLineItem.quantity());
        }
        BigDecimal discount = item.getDiscount();
        discount = BigDecimal.ONE.subtract(discount.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ONE : discount);
        BigDecimal realPrice = item.getPrice().subtract(item.getPrice().multiply(discount));
        // Under the UNIT strategy the price already applies per unit, so packing is not multiplied
        // in; any other strategy multiplies by the packing number.
        BigDecimal packingNumber = priceStrategyType == ProductPriceStrategyType.UNIT ?
                BigDecimal.ONE : item.getUnitPacking().getNumber();
        return realPrice.multiply(totalQuantity).multiply(packingNumber);
    }

    //type 2 只有是一级规格 3 是一级和二级规格的组合
    private ShowSaleLineItem getOrCreateSkuLineItem(String itemRef, List<ShowSaleLineItem> orderProductList, SaleOrderSku productSku, SkuAttribute firstSku, List<SkuAttribute> allSkuSecondAttributeList, int type) {
        ShowSaleLineItem item = null;
        for (ShowSaleLineItem tmpItem : orderProductList) {
            if (otherAttributeEquals(tmpItem, productSku)) {
                item = tmpItem;
                break;
            }
        }
        if (item == null) {
            List<SkuAttribute> firstSkuAttributes = new ArrayList<>();
            firstSkuAttributes.add(firstSku);
            item = new ShowSaleLineItem(productSku.getProductId(), itemRef, productSku.getUnitPacking(),
                    productSku.getOriginPrice(), BigDecimal.ZERO, productSku.getDealDiscount(), null, type, firstSkuAttributes, allSkuSecondAttributeList);
            orderProductList.add(item);
        }
        return item;
    }


    /**
     * compareTo ignores scale, so 0.9 equals 0.90; packing uses equals, and attributes are not
     * compared.
     */
    public boolean otherAttributeEquals(ShowSaleLineItem item, SaleOrderSku sku) {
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
