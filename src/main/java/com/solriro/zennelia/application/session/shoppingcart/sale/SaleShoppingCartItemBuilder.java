/*
 * Builds the sale shopping cart's line-item tree for one product from product, SKU, price list and
 * packing unit data. build picks the tree shape from the product's dimension count. With zero or
 * one dimension, SKU items go directly under the root. With two or more, there is either one
 * middle node per first attribute or a flat list. Each SKU item gets its first image and an origin
 * price from SaleTradingAttributeCalculator. rebuild builds a fresh grouped tree and hands it,
 * together with the caller's existing item, to LineItemUtils for a refresh chosen by the existing
 * item's depth.
 */
package com.solriro.zennelia.application.session.shoppingcart.sale;

import android.support.annotation.Nullable;
import android.util.Log;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.shoppingcart.base.itembuilder.BaseShoppingCartItemBuilder;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.BaseLineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.LineItemUtils;
import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartState;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.domain.model.part1.product.sku.Sku;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;
import com.solriro.zennelia.domain.model.part3.order.OrderType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * -------------------------------------------------------------
 * 销售单：购物车Item构造器
 * -------------------------------------------------------------
 */
public class SaleShoppingCartItemBuilder extends BaseShoppingCartItemBuilder<SaleProductLineItem> {

    /**
     * Returns null when the lookup yields no tuple, no product or no SKU list. shoppingCartData
     * must be a SaleShoppingCartState, because it is cast to that type whenever a price is
     * computed.
     */
    @Nullable
    @Override
    public SaleProductLineItem build(IShoppingCartState shoppingCartData, long productId, boolean flat) {
        // The timestamps logged at the start, middle and end, and around rebuild's refresh, show
        // how long each stage takes.
        Log.e("SaleBuilder build", "开始构建时间" + System.currentTimeMillis());

        // This value is shared by all SKUs in the one-dimension branch, so only the first SKU's
        // price is calculated there.
        BigDecimal originalPrice = null;
        final Tuple2<Product, List<Sku>> tuple = AppServiceManager.getProductService().productWithSkuById(productId);
        if (tuple == null) return null;
        final Product product = tuple._1;
        final List<Sku> skus = tuple._2;
        if (product == null || skus == null) return null;
        final SaleTradingAttributeCalculator attributeCalculator = new SaleTradingAttributeCalculator();
        // 获取该产品所有的计价单位.
        attributeCalculator.setProductPriceList(AppServiceManager.getProductPriceService().productPricesOfProductId(productId));
        // 找到需要需要的包装单位
        UnitPacking unitPacking = null;
        // Takes the first packing id that resolves to a unit. If none resolve, or the list is
        // empty, unitPacking stays null and every SKU item gets a null packing.
        for (Long unitPackingId : product.getUnitPackingIds()) {
            unitPacking = AppServiceManager.getUnitPackingService().unitPackingOfId(unitPackingId);
            if (unitPacking != null) break;
        }
        SaleProductLineItem anchor = new SaleProductLineItem(productId, product.getItemRef());
        final List<Long> dimensionAttributeIds = product.getDimension();
        final int size = dimensionAttributeIds.size();
        Log.e("SaleBuilder build", "中间构建时间" + System.currentTimeMillis());
        if (size == 0) {
            // 将所有的Skus全部放到 Anchor里面
            for (Sku sku : skus) {
                // Here every SKU's price is calculated separately, unlike in the one-dimension and
                // grouped branches.
                SaleSkuLineItem item = new SaleSkuLineItem(productId, sku.getId(), unitPacking, Arrays.asList(SkuAttribute.NOT_COLOR));
                item.setImageUrl(sku.getImages() == null || sku.getImages().isEmpty() ? "" : sku.getImages().get(0));
                BigDecimal originPrice = attributeCalculator.getOriginalPrice(((SaleShoppingCartState) shoppingCartData), product, item);
                item.setOriginPrice(originPrice);
                addChildToParent(anchor, item);
            }
        } else if (size == 1) {
            // 将所有的Skus全部放到Anchor里面
            for (Sku sku : skus) {
                SkuAttribute firstAttr = AppServiceManager.getSkuAttributeService().skuAttributeOfId(sku.getFirstAttributeId());
                SaleSkuLineItem item = new SaleSkuLineItem(productId, sku.getId(), unitPacking, Arrays.asList(firstAttr));
                item.setImageUrl(sku.getImages() == null || sku.getImages().isEmpty() ? "" : sku.getImages().get(0));
                // For example, with three SKUs Red, Blue and Green, the price is computed once for
                // Red, and that same value is set on all three.
                if (originalPrice == null) {
                    originalPrice = attributeCalculator.getOriginalPrice(((SaleShoppingCartState) shoppingCartData), product, item);
                }
                item.setOriginPrice(originalPrice);
                addChildToParent(anchor, item);
            }
        } else {
            if (!flat) {
                // Group order follows first appearance. For example, SKUs Red/S, Blue/M, Red/M
                // give group Red [S, M] and then group Blue [M].
                final Map<Long, List<Sku>> firstAttrMap = new LinkedHashMap<>();
                // Collects every first and second attribute id, so that one batch call can fill
                // the attribute cache before the per-id lookups below.
                final Set<Long> firstAndSecondAttr = new HashSet<>();
                for (Sku sku : skus) {
                    Long firstAttrId = sku.getFirstAttributeId();
                    firstAndSecondAttr.add(firstAttrId);
                    firstAndSecondAttr.add(sku.getSecondAttributeId());
                    List<Sku> listSkus = firstAttrMap.get(firstAttrId);
                    if (listSkus == null) {
                        listSkus = new ArrayList<>();
                        firstAttrMap.put(firstAttrId, listSkus);
                    }
                    listSkus.add(sku);
                }
                //一次性加载所有属性，加入到缓存中.
                AppServiceManager.getSkuAttributeService().batchLoadSkuAttributeToCache(firstAndSecondAttr);
                Log.e("SaleBuilder build", "获取属性集合时间" + System.currentTimeMillis());
                for (Map.Entry<Long, List<Sku>> entry : firstAttrMap.entrySet()) {
                    Long firstAttrId = entry.getKey();
                    SkuAttribute firstAttr = AppServiceManager.getSkuAttributeService().skuAttributeOfId(firstAttrId);
                    List<Sku> skuList = entry.getValue();
                    SaleMiddleLineItem saleMiddleLineItem = new SaleMiddleLineItem(productId, Arrays.asList(firstAttr));
                    // Reset for each group, so the price is computed once per first attribute,
                    // from that group's first SKU, and reused for the rest of the group.
                    BigDecimal middleOriginalPrice = null;// 一级属性对应的价格.
                    for (Sku sku : skuList) {
                        SkuAttribute secondAttr = AppServiceManager.getSkuAttributeService().skuAttributeOfId(sku.getSecondAttributeId());
                        SaleSkuLineItem item = new SaleSkuLineItem(productId, sku.getId(), unitPacking, Arrays.asList(firstAttr, secondAttr));
                        item.setImageUrl(sku.getImages() == null || sku.getImages().isEmpty() ? "" : sku.getImages().get(0));
                        if (middleOriginalPrice == null) {
                            middleOriginalPrice = attributeCalculator.getOriginalPrice(((SaleShoppingCartState) shoppingCartData), product, item);
                        }
                        item.setOriginPrice(middleOriginalPrice);
                        addChildToParent(saleMiddleLineItem, item);
                    }
                    addChildToParent(anchor, saleMiddleLineItem);
                }
            } else {
                // 将所有的Skus全部放到Anchor里面
                for (Sku sku : skus) {
                    // Flat mode skips the batch cache load, looks up both attributes for each SKU,
                    // and computes each SKU's price on its own.
                    SaleSkuLineItem item = new SaleSkuLineItem(productId, sku.getId(), unitPacking, Arrays.asList(
                            AppServiceManager.getSkuAttributeService().skuAttributeOfId(sku.getFirstAttributeId()),
                            AppServiceManager.getSkuAttributeService().skuAttributeOfId(sku.getSecondAttributeId())
                    ));
                    item.setImageUrl(sku.getImages() == null || sku.getImages().isEmpty() ? "" : sku.getImages().get(0));
                    item.setOriginPrice(attributeCalculator.getOriginalPrice(((SaleShoppingCartState) shoppingCartData), product, item));
                    addChildToParent(anchor, item);
                }
            }
        }
        Log.e("SaleBuilder build", "结束构建时间" + System.currentTimeMillis());
        return anchor;
    }

    @Override
    public SaleProductLineItem rebuild(IShoppingCartState shoppingCartState, long productId, SaleProductLineItem sourceLineItem) {
        // Always rebuilds in grouped form (flat false), whatever form the source item had.
        final SaleProductLineItem result = build(shoppingCartState, productId, false);
        // A product that can no longer be loaded yields null instead of the old item.
        if (result == null) {
            return null;
        }
        Log.e("SaleBuilder ReBuild", "开始刷新时间" + System.currentTimeMillis());
        // Chooses the refresh by the source item's depth: 2 uses the SKU-level refresh, 3 uses the
        // middle-level one, and any other depth refreshes nothing.
        if (sourceLineItem.depth() == 2) {
            LineItemUtils.refreshSkuLineItem(OrderType.Sale, result, sourceLineItem);
        } else if (sourceLineItem.depth() == 3) {
            LineItemUtils.refreshMiddleLineItem(OrderType.Sale, result, sourceLineItem);
        }
        Log.e("SaleBuilder ReBuild", "结束刷新时间" + System.currentTimeMillis());
        // Returns the caller's sourceLineItem, not result; the new tree is only used as input to
        // the refresh call.
        return sourceLineItem;
    }

    /**
     * Walks the items depth-first, appending SKU items to the given list and descending into each
     * middle node's children; other item types are skipped. Returns the same list it was given.
     */
    private List<SaleSkuLineItem> getSkuItemByParentItem(List<SaleSkuLineItem> saleSkuLineItems, List<? extends BaseLineItem> saleLineItems) {
        for (BaseLineItem saleLineItem : saleLineItems) {
            if (saleLineItem instanceof SaleSkuLineItem) {
                saleSkuLineItems.add((SaleSkuLineItem) saleLineItem);
            } else if (saleLineItem instanceof SaleMiddleLineItem) {
                getSkuItemByParentItem(saleSkuLineItems, ((SaleMiddleLineItem) saleLineItem).getChildren());
            }
        }
        return saleSkuLineItems;
    }


}
