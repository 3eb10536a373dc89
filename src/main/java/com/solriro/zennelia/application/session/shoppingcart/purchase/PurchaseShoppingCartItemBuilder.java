/*
 * Builds the purchase-cart line-item tree for one product: a product node whose children are
 * either SKU nodes or, for grouped multi-attribute products, middle nodes that each hold the SKU
 * nodes sharing a first attribute. The product and its SKUs are loaded in one lookup. Every SKU
 * node gets the same unit packing, an image, and its attribute list. The tree shape is chosen from
 * the number of product dimensions and the flattening flag. The rebuild step builds a fresh tree
 * and merges it into an existing cart item according to that item's depth.
 */
package com.solriro.zennelia.application.session.shoppingcart.purchase;

import android.support.annotation.Nullable;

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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PurchaseShoppingCartItemBuilder extends BaseShoppingCartItemBuilder<PurchaseProductLineItem> {

    /**
     * Returns null when the product lookup yields nothing or lacks either the product or its SKU
     * list; otherwise it always returns a product node, which has no children if the SKU list is
     * empty.
     */
    @Nullable
    @Override
    public PurchaseProductLineItem build(IShoppingCartState state, long productId, boolean pupMultiAttribute) {
        Tuple2<Product, List<Sku>> tuple2 = AppServiceManager.getProductService().productWithSkuById(productId);
        if (tuple2 == null)
            return null;

        Product product = tuple2._1;
        List<Sku> skus = tuple2._2;
        if (product == null || skus == null)
            return null;

        // Takes the first unit packing id that resolves to a record and shares it across all SKU
        // nodes; stays null if the id list is empty or no id resolves.
        UnitPacking unitPacking = null;
        for (Long unitPackingId : product.getUnitPackingIds()) {
            unitPacking = AppServiceManager.getUnitPackingService().unitPackingOfId(unitPackingId);
            if (unitPacking != null)
                break;
        }

        PurchaseProductLineItem productLineItem = new PurchaseProductLineItem(productId, product.getItemRef());

        List<Long> productDimensionList = product.getDimension();
        PurchaseTradingAttributeCalculator tradingAttributeCalculator  = new PurchaseTradingAttributeCalculator();
        // Shape selection: zero dimensions gives SKU nodes tagged with the placeholder attribute
        // NOT_COLOR; one dimension gives SKU nodes with their first attribute; two or more with
        // pupMultiAttribute gives SKU nodes directly under the product with both attributes;
        // otherwise SKUs are grouped under middle nodes.
        if (productDimensionList.isEmpty()) {
            /// 无属性数据
            PurchaseSkuLineItem skuLineItem;
            for (Sku sku : skus) {
                skuLineItem = new PurchaseSkuLineItem(productId, sku.getId(), unitPacking, Arrays.asList(SkuAttribute.NOT_COLOR));
                // The first image is used when the SKU has any; otherwise the image URL is the
                // empty string rather than null.
                skuLineItem.setImageUrl(sku.getImages() != null && !sku.getImages().isEmpty() ? sku.getImages().get(0) : "");
                BigDecimal originalPrice = tradingAttributeCalculator.getOriginalPrice((PurchaseShoppingCartState)state, product, skuLineItem);
                skuLineItem.setOriginPrice(originalPrice);
                addChildToParent(productLineItem, skuLineItem);
            }
        } else if (productDimensionList.size() == 1) {
            /// 1级属性
            PurchaseSkuLineItem skuLineItem;
            for (Sku sku : skus) {
                skuLineItem = new PurchaseSkuLineItem(
                        productId,
                        sku.getId(),
                        unitPacking,
                        Arrays.asList(AppServiceManager.getSkuAttributeService().skuAttributeOfId(sku.getFirstAttributeId()))
                );
                skuLineItem.setImageUrl(sku.getImages() != null && !sku.getImages().isEmpty() ? sku.getImages().get(0) : "");
                BigDecimal originalPrice = tradingAttributeCalculator.getOriginalPrice((PurchaseShoppingCartState)state, product, skuLineItem);
                skuLineItem.setOriginPrice(originalPrice);
                addChildToParent(productLineItem, skuLineItem);
            }
        } else if (pupMultiAttribute) {
            /// 平铺多级属性
            PurchaseSkuLineItem skuLineItem;
            for (Sku sku : skus) {
                // In the flat layout each SKU node carries both attributes, and no middle level is
                // created.
                skuLineItem = new PurchaseSkuLineItem(
                        productId,
                        sku.getId(),
                        unitPacking,
                        Arrays.asList(
                                AppServiceManager.getSkuAttributeService().skuAttributeOfId(sku.getFirstAttributeId()),
                                AppServiceManager.getSkuAttributeService().skuAttributeOfId(sku.getSecondAttributeId())
                        )
                );
                skuLineItem.setImageUrl(sku.getImages() != null && !sku.getImages().isEmpty() ? sku.getImages().get(0) : "");
                addChildToParent(productLineItem, skuLineItem);
            }
        } else {
            /// 分组多级属性
            Map<Long, List<Sku>> group = new LinkedHashMap<>();
            // The LinkedHashMap keeps groups in first-seen order of the first attribute. For
            // example, SKUs red/S, blue/S, red/M give a red group holding S and M, then a blue
            // group holding S. Both attribute ids of every SKU are gathered so they can be loaded
            // in one batch.
            Set<Long> attributeIdSet = new HashSet<>();
            for (Sku sku : skus) {
                Long firstAttributeId = sku.getFirstAttributeId();
                attributeIdSet.add(firstAttributeId);
                attributeIdSet.add(sku.getSecondAttributeId());
                List<Sku> list = group.get(firstAttributeId);
                if (list == null) {
                    list = new ArrayList<>();
                    group.put(firstAttributeId, list);
                }
                list.add(sku);
            }
            // Loads all collected attribute ids in one call, before the per-id lookups in the
            // loops below.
            AppServiceManager.getSkuAttributeService().batchLoadSkuAttributeToCache(attributeIdSet);

            Iterator<Map.Entry<Long, List<Sku>>> iter = group.entrySet().iterator();
            Map.Entry<Long, List<Sku>> entry;
            while (iter.hasNext()) {
                entry = iter.next();
                Long firstAttributeId = entry.getKey();
                SkuAttribute firstAttribute = AppServiceManager.getSkuAttributeService().skuAttributeOfId(firstAttributeId);
                List<Sku> skuList2 = entry.getValue();

                // The middle node carries only the shared first attribute, while each SKU node
                // under it carries both attributes.
                PurchaseMiddleLineItem middleLineItem = new PurchaseMiddleLineItem(productId, Arrays.asList(firstAttribute));
                PurchaseSkuLineItem skuLineItem;
                SkuAttribute secondAttribute;
                for (Sku sku : skuList2) {
                    secondAttribute = AppServiceManager.getSkuAttributeService().skuAttributeOfId(sku.getSecondAttributeId());
                    skuLineItem = new PurchaseSkuLineItem(
                            productId,
                            sku.getId(),
                            unitPacking,
                            Arrays.asList(firstAttribute, secondAttribute)
                    );
                    skuLineItem.setImageUrl(sku.getImages() != null && !sku.getImages().isEmpty() ? sku.getImages().get(0) : "");
                    BigDecimal originalPrice = tradingAttributeCalculator.getOriginalPrice((PurchaseShoppingCartState)state, product, skuLineItem);
                    skuLineItem.setOriginPrice(originalPrice);
                    addChildToParent(middleLineItem, skuLineItem);
                }

                addChildToParent(productLineItem, middleLineItem);
            }
        }

        return productLineItem;
    }

    /**
     * Always builds with pupMultiAttribute false, so products with two or more dimensions come
     * back grouped. Returns null if the product can no longer be loaded. Otherwise it merges the
     * fresh tree into existingLineItem and returns that same object, which must not be null. Depth
     * 2 is refreshed at the SKU level and depth 3 at the middle level; any other depth is returned
     * unchanged.
     */
    @Override
    public PurchaseProductLineItem rebuild(IShoppingCartState state, long productId, PurchaseProductLineItem existingLineItem) {
        PurchaseProductLineItem newLineItem = build(state, productId, false);
        if (newLineItem == null)
            return null;

        if (existingLineItem.depth() == 2) {
            /// 商品无分组属性
            LineItemUtils.refreshSkuLineItem(OrderType.Purchase, newLineItem, existingLineItem);

        } else if (existingLineItem.depth() == 3) {
            /// 商品有分组属性
            LineItemUtils.refreshMiddleLineItem(OrderType.Purchase, newLineItem, existingLineItem);
        }
        return existingLineItem;
    }

    /**
     * Flattens a node list depth-first: SKU nodes are appended in order, middle nodes are
     * descended into, and other node types are skipped. The list passed in is filled and returned.
     */
    private List<PurchaseSkuLineItem> getSkuItemByParentItem(List<PurchaseSkuLineItem> treeList, List<? extends BaseLineItem> parentList) {
        for (BaseLineItem item : parentList) {
            if (item instanceof PurchaseSkuLineItem) {
                treeList.add((PurchaseSkuLineItem) item);
            } else if (item instanceof PurchaseMiddleLineItem) {
                getSkuItemByParentItem(treeList, ((PurchaseMiddleLineItem) item).getChildren());
            }
        }

        return treeList;
    }
}
