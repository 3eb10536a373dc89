/*
 * Builds and refreshes the line item tree for one product in a stock-count cart. build loads the
 * product and its SKUs, the unit packings and the in-stock quantities for the state's warehouse.
 * It then shapes the tree by the product's dimension count: SKU items sit directly under the
 * product for zero or one dimension, and a middle item per first attribute holds the SKU items for
 * two or more. rebuild builds a fresh tree and refreshes the existing one from it, so callers keep
 * the same object.
 */
package com.solriro.zennelia.application.session.shoppingcart.inventory;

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
import com.solriro.zennelia.domain.model.part1.warehouse.stock.SkuStock;
import com.solriro.zennelia.domain.model.part3.order.OrderType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InventoryShoppingCartItemBuilder extends BaseShoppingCartItemBuilder<InventoryProductLineItem> {

    /**
     * Returns null when the lookup yields no tuple, no product or no SKU list; the session treats
     * null as no item.
     */
    @Nullable
    @Override
    public InventoryProductLineItem build(IShoppingCartState state, long productId, boolean filterWarehouseSku) {

        // The cast requires an InventoryShoppingCartState; its warehouse id selects which stock
        // records are read.
        InventoryShoppingCartState inventoryShoppingCartState = (InventoryShoppingCartState) state;

        Tuple2<Product, List<Sku>> tuple2 = AppServiceManager.getProductService().productWithSkuById(productId);
        if (tuple2 == null) {
            return null;
        }
        Product product = tuple2._1;
        List<Sku> sourceSkuList = tuple2._2;
        if (product == null || sourceSkuList == null) {
            return null;
        }
        // Packings are resolved in the product's id order; every SKU loop reads index 0, so a
        // product with SKUs needs at least one packing id.
        List<Long> unitPackingIds = product.getUnitPackingIds();
        final List<UnitPacking> unitPackings = new ArrayList<>();
        for (Long unitPackingId : unitPackingIds) {
            UnitPacking unitPacking = AppServiceManager.getUnitPackingService().unitPackingOfId(unitPackingId);
            unitPackings.add(unitPacking);
        }
        InventoryProductLineItem productLineItem = new InventoryProductLineItem(productId, product.getItemRef());
        List<Long> dimension = product.getDimension();
        // With no dimensions each SKU becomes a direct child of the product, and its attribute is
        // looked up by the SKU's own id.
        if (dimension.isEmpty()) {
            List<Long> skuIds = new ArrayList<>();
            for (Sku sku : sourceSkuList) {
                skuIds.add(sku.getId());
            }
            // One batch stock query per build; a SKU with no record, or with a null in-stock
            // value, gets zero stock.
            final Map<Long, SkuStock> skuStock = AppServiceManager.getSkuStockService().getSkuStock(inventoryShoppingCartState.getWarehouseId(), skuIds);
            // 只有unitPackingIds 0
            for (Sku sku : sourceSkuList) {
                SkuStock stock = skuStock.get(sku.getId());
                UnitPacking unitPacking = unitPackings.get(0);
                InventorySkuLineItem skuLineItem = new InventorySkuLineItem(productId,sku.getId(),stock==null||stock.getInStock()==null? BigDecimal.ZERO:stock.getInStock(),
                        Arrays.asList(AppServiceManager.getSkuAttributeService().skuAttributeOfId(sku.getId())));
                // First image of the SKU, or an empty string when it has none.
                skuLineItem.setImageUrl(sku.getImages()==null||sku.getImages().isEmpty()?"":sku.getImages().get(0));
                addChildToParent(productLineItem,skuLineItem);
            }
        } else if (dimension.size() == 1) {
            List<Long> skuIds = new ArrayList<>();
            for (Sku sku : sourceSkuList) {
                skuIds.add(sku.getId());
            }
            final Map<Long, SkuStock> skuStock = AppServiceManager.getSkuStockService().getSkuStock(inventoryShoppingCartState.getWarehouseId(), skuIds);
            //颜色 or 尺码
            for (Sku sku : sourceSkuList) {
                SkuStock stock = skuStock.get(sku.getId());
                UnitPacking unitPacking = unitPackings.get(0);
                InventorySkuLineItem skuLineItem = new InventorySkuLineItem(productId,sku.getId(),stock==null||stock.getInStock()==null? BigDecimal.ZERO:stock.getInStock(),
                        Arrays.asList(AppServiceManager.getSkuAttributeService().skuAttributeOfId(sku.getFirstAttributeId())));
                skuLineItem.setImageUrl(sku.getImages()==null||sku.getImages().isEmpty()?"":sku.getImages().get(0));
                addChildToParent(productLineItem,skuLineItem);
            }
        } else {
            // 颜色 尺码
            Map<Long, List<Sku>> lv2Sku = new LinkedHashMap<>();
            Set<Long> attributeIds = new HashSet<>();
            List<Long> skuIds = new ArrayList<>();
            for (Sku sourceSku : sourceSkuList) {
                Long firstAttributeId = sourceSku.getFirstAttributeId();
                skuIds.add(sourceSku.getId());
                attributeIds.add(firstAttributeId);
                attributeIds.add(sourceSku.getSecondAttributeId());
                List<Sku> sKuList = lv2Sku.get(firstAttributeId);
                if (sKuList == null) {
                    sKuList = new ArrayList<>();
                    lv2Sku.put(firstAttributeId, sKuList);
                }
                sKuList.add(sourceSku);
            }
            // All first and second attribute ids are cached in one batch before the per-id
            // skuAttributeOfId lookups below.
            AppServiceManager.getSkuAttributeService().batchLoadSkuAttributeToCache(attributeIds);
            final Map<Long, SkuStock> skuStock = AppServiceManager.getSkuStockService().getSkuStock(inventoryShoppingCartState.getWarehouseId(), skuIds);
            for (Map.Entry<Long, List<Sku>> entry : lv2Sku.entrySet()) {
                Long middleAttributeId = entry.getKey();
                SkuAttribute middleSkuAttribute = AppServiceManager.getSkuAttributeService().skuAttributeOfId(middleAttributeId);
                List<Sku> skuList = entry.getValue();
                // One middle item per first attribute; each SKU child carries both the middle
                // attribute and its own second attribute.
                InventoryMiddleLineItem middleLineItem = new InventoryMiddleLineItem(productId,Arrays.asList(middleSkuAttribute));
                for (Sku sku : skuList) {
                    UnitPacking unitPacking = unitPackings.get(0);
                    SkuStock stock = skuStock.get(sku.getId());
                    SkuAttribute skuAttribute = AppServiceManager.getSkuAttributeService().skuAttributeOfId(sku.getSecondAttributeId());
                    // The same in-stock value, zero when absent, is passed for both stock
                    // arguments.
                    InventorySkuLineItem skuLineItem = new InventorySkuLineItem(productId,sku.getId(),stock==null||stock.getInStock()==null? BigDecimal.ZERO:stock.getInStock()
                            ,stock==null||stock.getInStock()==null? BigDecimal.ZERO:stock.getInStock(),
                            Arrays.asList(middleSkuAttribute, skuAttribute));
                    skuLineItem.setImageUrl(sku.getImages()==null||sku.getImages().isEmpty()?"":sku.getImages().get(0));
                    addChildToParent(middleLineItem,skuLineItem);
                }
                addChildToParent(productLineItem,middleLineItem);
            }
        }
        return productLineItem;
    }

    /**
     * Builds a fresh tree and, by the old item's depth (2 for SKUs directly under the product, 3
     * with a middle level), lets LineItemUtils refresh the old tree from it. The old item itself
     * is returned, so references held by the state and the session stay valid. Other depths skip
     * the refresh. Null means the product could no longer be built, which the session's listener
     * handles as a removal.
     */
    @Override
    public InventoryProductLineItem rebuild(IShoppingCartState state, long productId, InventoryProductLineItem oldItem) {
        InventoryProductLineItem newP = build(state, productId, false);
        if (newP == null) {
            return null;
        }
        // The timestamps logged around the refresh measure how long it takes.
        Log.e("InventoryBuilderReBuild","开始刷新时间" + System.currentTimeMillis());
        if (oldItem.depth() == 2) {
            LineItemUtils.refreshSkuLineItem(OrderType.Inventory, newP, oldItem);
        } else if (oldItem.depth() == 3) {
            LineItemUtils.refreshMiddleLineItem(OrderType.Inventory, newP, oldItem);
        }
        Log.e("InventoryBuilderReBuild","结束刷新时间" + System.currentTimeMillis());
        return oldItem;
    }

    /**
     * Collects SKU items depth first into result, descending into middle items and ignoring any
     * other type, and returns the same list it was given.
     */
    private List<InventorySkuLineItem> getSkuItemByParentItem(List<InventorySkuLineItem> result, List<? extends BaseLineItem> items) {
        for (BaseLineItem item : items) {
            if (item instanceof InventorySkuLineItem) {
                result.add((InventorySkuLineItem) item);
            } else if (item instanceof InventoryMiddleLineItem) {
                getSkuItemByParentItem(result, ((InventoryMiddleLineItem) item).getChildren());
            }
        }
        return result;
    }
}
