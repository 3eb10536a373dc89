/*
 * Builds the cart line-item tree for a product being transferred, starting from the product and
 * all its SKUs loaded by id through the product service. Attribute objects come from the SKU
 * attribute service by id, and unit packings come from the product's packing ids; each SKU item
 * takes the first packing. As in the order transformer, the shape follows the dimension count.
 * With no dimension or one, SKUs sit directly under the product. With two or more, SKUs go under
 * one middle item per first attribute, unless flat is set; in flat mode they sit directly under
 * the product with both attributes. rebuild hands back the given item unchanged.
 */
package com.solriro.zennelia.application.session.shoppingcart.transfer;

import android.support.annotation.Nullable;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.shoppingcart.base.itembuilder.BaseShoppingCartItemBuilder;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.BaseLineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartState;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.domain.model.part1.product.sku.Sku;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TransferShoppingCartItemBuilder extends BaseShoppingCartItemBuilder<TransferProductLineItem> {
    @Nullable
    @Override
    public TransferProductLineItem build(IShoppingCartState iShoppingCartState, long productId, boolean flat) {
        // The state must be a TransferShoppingCartState, or this cast throws ClassCastException.
        TransferShoppingCartState state = (TransferShoppingCartState) iShoppingCartState;
        // 获取数据查询结果,包含商品和其下所有sku
        Tuple2<Product, List<Sku>> tuple2 = AppServiceManager.getProductService().productWithSkuById(productId);
        // Returns null when the lookup finds nothing, and also when either the product or its SKU
        // list is null.
        if(null == tuple2){
            return null;
        } else {
            Product product = tuple2._1;
            List<Sku> skuList = tuple2._2;
            if(null == product || null == skuList ){
                return null;
            } else {
                // 多包装单位
                List<Long> unitPackingId = product.getUnitPackingIds();
                final List<UnitPacking> unitPackings = new ArrayList<>();
                // Looks up one packing per id; the list keeps the id order and holds whatever the
                // service returns for each id.
                for(Long id: unitPackingId){
                    UnitPacking unitPacking = AppServiceManager.getUnitPackingService().unitPackingOfId(id);
                    unitPackings.add(unitPacking);
                }

                TransferProductLineItem productLineItem = new TransferProductLineItem(productId, product.getItemRef());
                TransferSkuLineItem skuLineItem = null;
                // 2个规格的ID,一个为颜色,一个为尺码
                List<Long> dimension = product.getDimension();
                if(dimension.isEmpty()){
                    // 没有规格
                    for(Sku sku : skuList){
                        // todo 使用默认级别
                        UnitPacking unitPacking = unitPackings.get(0);
                        // With no dimension, each SKU gets the single NOT_COLOR placeholder
                        // attribute.
                        skuLineItem = new TransferSkuLineItem(productId,sku.getId(),unitPacking,Arrays.asList(SkuAttribute.NOT_COLOR));
                        // Keeps only the first image; a null or empty image list gives an empty
                        // string.
                        skuLineItem.setImageUrl(sku.getImages() == null || sku.getImages().isEmpty() ? "" : sku.getImages().get(0));
                        addChildToParent(productLineItem, skuLineItem);
                    }
                } else if(dimension.size() == 1){
                    // 只有1个规格
                    for(Sku sku : skuList){
                        // todo 使用默认级别
                        UnitPacking unitPacking = unitPackings.get(0);
                        // With one dimension, the attribute comes from the SKU's first attribute
                        // id, whatever kind it is.
                        skuLineItem = new TransferSkuLineItem(productId,sku.getId(),unitPacking,Arrays.asList(AppServiceManager.
                                getSkuAttributeService().skuAttributeOfId(sku.getFirstAttributeId())));
                        skuLineItem.setImageUrl(sku.getImages() == null || sku.getImages().isEmpty() ? "" : sku.getImages().get(0));
                        addChildToParent(productLineItem, skuLineItem);
                    }
                } else {
                    // 多个规格
                    if(!flat){
                        // 根据颜色ID，放到中间item
                        Map<Long, List<Sku>> colorSkuMap = new LinkedHashMap<>();
                        // Collects the first and second attribute ids of every SKU, each id once,
                        // for the batch load below.
                        Set<Long> attributeIds = new HashSet<>();

                        for(Sku sku : skuList){
                            // 这是个ID,这个ID在颜色集合里，也在大小集合里
                            Long colorId = sku.getFirstAttributeId();
                            // 保存所有ID
                            attributeIds.add(colorId);
                            attributeIds.add(sku.getSecondAttributeId());
                            // SKUs that share a first attribute id go into one list; LinkedHashMap
                            // keeps the groups in the order each id first appears.
                            List<Sku> skus = colorSkuMap.get(colorId);
                            if(null == skus){
                                skus = new ArrayList<>();
                                colorSkuMap.put(colorId, skus);
                            }
                            skus.add(sku);
                        }

                        // 批量加载出sku属性
                        AppServiceManager.getSkuAttributeService().batchLoadSkuAttributeToCache(attributeIds);

                        // 构建界面
                        // 获取单个颜色对应的所有sku,合成一个中间项
                        Set<Map.Entry<Long, List<Sku>>> entrySet = colorSkuMap.entrySet();
                        for(Map.Entry<Long, List<Sku>> entry : entrySet){
                            Long keyColorId =entry.getKey();
                            // One lookup per group; the returned attribute object is shared by the
                            // middle item and by every SKU item under it.
                            SkuAttribute colorAttribute = AppServiceManager.getSkuAttributeService()
                                    .skuAttributeOfId(keyColorId);
                            List<Sku> entryValue = entry.getValue();

                            // 中间item
                            TransferMiddleLineItem middleLineItem = new TransferMiddleLineItem(productId, Arrays.asList(colorAttribute));
                            // 单个颜色的所有尺码
                            for(Sku sku : entryValue){
                                // todo 使用默认级别
                                UnitPacking unitPacking = unitPackings.get(0);
                                // The size attribute is looked up for each SKU from its second
                                // attribute id.
                                SkuAttribute sizeAttribute = AppServiceManager.getSkuAttributeService()
                                        .skuAttributeOfId(sku.getSecondAttributeId());

                                skuLineItem = new TransferSkuLineItem(productId,sku.getId(),unitPacking,Arrays.asList(colorAttribute,sizeAttribute));
                                skuLineItem.setImageUrl(sku.getImages() == null || sku.getImages().isEmpty() ? "" : sku.getImages().get(0));
                                addChildToParent(middleLineItem, skuLineItem);
                            }
                            // The middle item is attached to the product only after all of its SKU
                            // children are added.
                            addChildToParent(productLineItem, middleLineItem);
                        }
                    } else {
                        // 列表模式,颜色和尺码都放到上层item
                        for(Sku sku : skuList){
                            // todo 使用默认级别
                            UnitPacking unitPacking = unitPackings.get(0);
                            // In flat mode, both attributes are looked up for each SKU, and no
                            // batch load runs first in this branch.
                            skuLineItem = new TransferSkuLineItem(productId,sku.getId(),unitPacking, Arrays.asList(
                                    AppServiceManager.getSkuAttributeService().skuAttributeOfId(sku.getFirstAttributeId()),
                                    AppServiceManager.getSkuAttributeService().skuAttributeOfId(sku.getSecondAttributeId())
                            ));
                            skuLineItem.setImageUrl(sku.getImages() == null || sku.getImages().isEmpty() ? "" : sku.getImages().get(0));
                            addChildToParent(productLineItem, skuLineItem);

                        }
                    }
                }
                return productLineItem;
            }
        }
    }

    @Override
    public TransferProductLineItem rebuild(IShoppingCartState iShoppingCartState, long productId, TransferProductLineItem transferProductLineItem) {
        // Returns the item passed in as it is, with no reload from the services and no use of the
        // state.
        return transferProductLineItem;
    }

    /**
     * 根据父项目获取SKU项目
     */
    private List<TransferSkuLineItem> getSkuItemByParentItem(List<TransferSkuLineItem> skuLineItems,
                                               List<? extends BaseLineItem> parentLineItems) {
        // Walks the tree depth first and appends SKU items to the given list in child order,
        // recursing into middle items; other item types are skipped. The list passed in is the
        // list returned.
        for (BaseLineItem parentLineItem : parentLineItems) {
            if (parentLineItem instanceof TransferSkuLineItem) {
                skuLineItems.add((TransferSkuLineItem) parentLineItem);
            } else if (parentLineItem instanceof TransferMiddleLineItem) {
                // Recursion adds a middle item's SKU children at the point where the middle item
                // stands, so the order matches the tree.
                getSkuItemByParentItem(skuLineItems, ((TransferMiddleLineItem)
                        parentLineItem).getChildren());
            }
        }
        return skuLineItems;
    }
}
