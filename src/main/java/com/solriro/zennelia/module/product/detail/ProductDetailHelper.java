/*
 * Static helpers that turn product data into display strings and tuples for the product detail
 * screen. The layout config comes from the company type. Group names are resolved through the
 * product group service, and SKU colors and sizes through the SKU attribute service, all reached
 * via AppServiceManager. getColorSizesMessage builds on getColorSizes, so both see the same
 * attribute lists; the other methods are independent and hold no shared state. Names are joined
 * with the "、" separator, and the single trailing separator is trimmed by removing the last
 * character.
 */
package com.solriro.zennelia.module.product.detail;

import android.text.TextUtils;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.tuple.Tuple3;
import com.solriro.zennelia.domain.model.part1.company.CompanyType;
import com.solriro.zennelia.domain.model.part1.product.ProductExtension;
import com.solriro.zennelia.domain.model.part1.product.ProductGroup;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.domain.model.part1.product.sku.Sku;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttributeType;
import com.solriro.zennelia.domain.model.part1.warehouse.stock.SkuStock;
import com.solriro.zennelia.utils.BigDecimalUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProductDetailHelper {


    /**
     * Builds the section visibility and ordering config for the current company type. Only
     * Clothing is handled: purchase price, both attributes and the price chunk are shown, the
     * attribute unit and barcode are hidden, and sections are assembled in the order basic,
     * description, price, barcode.
     */
    public static ProductDetailConfig getProductDetailConfig() {
        ProductDetailConfig config;
        CompanyType companyType = AppServiceManager.getCompanyConfigInfo().getCompanyType();

        switch (companyType) {
            case Clothing:
                config = new ProductDetailConfig.Builder()
                        .setPurchasePriceVisible(true)
                        .setAttrUnitVisible(false)
                        .setFirstAttrVisible(true)
                        .setSecondAttrVisible(true)
                        .setPriceChunkVisible(true)
                        .setBarcodeVisible(false)
                        .setCompanyType(CompanyType.Clothing)
                        .setAssembleOrder(Arrays.asList("BASIC_INFO",
                                "DESCRIPTION_INFO",
                                "PRICE_INFO",
                                "BARCODE_INFO"))
                        .create();
                break;
            // Any other company type throws, so callers must reach the detail screen only for
            // Clothing companies.
            default:
                throw new IllegalArgumentException("获取Company类型错误");
        }
        return config;
    }


    /**
     * Maps each group to its parent through the product group service and returns one (parent
     * name, child name) pair per distinct parent. Null entries and groups whose parent cannot be
     * resolved are dropped; null or empty input yields an empty list.
     */
    public static List<Tuple2<String, String>> getProductGroupNames(List<ProductGroup> groups) {
        List<Tuple2<String, String>> result = new ArrayList<>();
        if (groups == null || groups.size() == 0)
            return result;
        // Keyed by (parent id, parent name), so two parents that share a name stay separate; each
        // value accumulates child names, each followed by the separator.
        Map<Tuple2<?, String>, StringBuilder> sectionNameMap = new HashMap<>();
        for (ProductGroup group : groups) {
            if (group == null)
                continue;
            ProductGroup parent = AppServiceManager.getProductGroupService().productGroupOfId(group.getParentId());
            if (parent != null) {
                Tuple2<?, String> tuple2 = Tuple2.create(parent.getId(), parent.getName());
                if (!sectionNameMap.containsKey(tuple2)) {
                    sectionNameMap.put(tuple2, new StringBuilder(group.getName() + "、"));
                } else {
                    sectionNameMap.get(tuple2).append(group.getName() + "、");
                }
            }
        }

        for (Map.Entry<Tuple2<?, String>, StringBuilder> entry : sectionNameMap.entrySet()) {
            StringBuilder stringBuilder = entry.getValue();
            if (stringBuilder.length() > 0) {
                String childGroups = stringBuilder.toString();
                // Only the first child collected for a parent is kept: for children A and B under
                // P the builder holds "A、B、" and the pair is (P, A). Result order follows HashMap
                // iteration, not input order.
                String groupName = childGroups.split("、")[0];
                result.add(Tuple2.create(entry.getKey()._2, groupName));
            }
        }
        return result;
    }

    // 获取商品单位名称
    public static String getUnitNames(List<UnitPacking> unitPackingList) {
        if (unitPackingList == null || unitPackingList.size() == 0) return "";
        StringBuilder unitName = new StringBuilder();
        for (UnitPacking unitPacking : unitPackingList) {
            unitName.append(unitPacking.getName()).append(String.format("(x%s)", BigDecimalUtil.unitPackToStringByPrecision(unitPacking))).append("、");
        }
        // Removes the trailing separator left by the last entry, guarded so deleteCharAt never
        // runs on an empty builder.
        if (unitName.length() > 0) {
            unitName = unitName.deleteCharAt(unitName.length() - 1);
        }
        return unitName.toString();
    }

    // 获取商品基本单位
    public static String getUnitName(List<UnitPacking> unitPackingList) {
        // The first packing is taken as the base unit and returned with a leading slash, e.g.
        // "/Box", ready to follow a price.
        if (unitPackingList == null || unitPackingList.size() == 0) return "";
        return "/" + unitPackingList.get(0).getName();
    }

    //获取商品颜色、尺码描述信息
    public static Tuple2<String, String> getColorSizesMessage(List<Tuple2<Sku, List<SkuStock>>> skus) {
        String color = "";
        String size = "";
        if (skus == null || skus.size() == 0) {
            return Tuple2.create(color, size);
        }

        Tuple2<List<SkuAttribute>, List<SkuAttribute>> colorSize = getColorSizes(skus);
        List<SkuAttribute> skuAttributeColors = colorSize._1;
        List<SkuAttribute> skuAttributeSizes = colorSize._2;

        Set<Long> colorIds = new LinkedHashSet<>();
        Set<Long> sizeIds = new LinkedHashSet<>();
        for (Tuple2<Sku, List<SkuStock>> skuListTuple2 : skus) {
            if (skuListTuple2._1 != null) {
                colorIds.add(skuListTuple2._1.getFirstAttributeId());
                sizeIds.add(skuListTuple2._1.getSecondAttributeId());
            }
        }

        StringBuilder colorName = new StringBuilder();
        StringBuilder sizeName = new StringBuilder();

        for (SkuAttribute colorAttribute : skuAttributeColors) {
            colorName.append(colorAttribute.getName()).append("、");
        }
        for (SkuAttribute sizeAttribute : skuAttributeSizes) {
            sizeName.append(sizeAttribute.getName()).append("、");
        }

        // After the loops each non-empty builder ends in exactly one separator, so dropping the
        // last character trims it; an empty builder is left as is.
        if (colorName.length() > 0) {
            colorName = colorName.deleteCharAt(colorName.length() - 1);
        }
        if (sizeName.length() > 0) {
            sizeName = sizeName.deleteCharAt(sizeName.length() - 1);
        }

        color = colorName.toString();
        size = sizeName.toString();
        return Tuple2.create(color, size);
    }

    //获取商品颜色、尺码属性列表
    public static Tuple2<List<SkuAttribute>, List<SkuAttribute>> getColorSizes(List<Tuple2<Sku, List<SkuStock>>> skus) {
        if (skus == null || skus.size() == 0) {
            return Tuple2.create(Collections.<SkuAttribute>emptyList(), Collections.<SkuAttribute>emptyList());
        }
        // LinkedHashSet drops duplicate ids while keeping first-seen order.
        Set<Long> colorIds = new LinkedHashSet<>();
        Set<Long> sizeIds = new LinkedHashSet<>();

        for (Tuple2<Sku, List<SkuStock>> skuListTuple2 : skus) {
            if (skuListTuple2._1 != null) {
                colorIds.add(skuListTuple2._1.getFirstAttributeId());
                sizeIds.add(skuListTuple2._1.getSecondAttributeId());
            }
        }
        List<SkuAttribute> colors = new ArrayList<>();// 颜色列表
        List<SkuAttribute> sizes = new ArrayList<>();// 尺寸列表

        //集合排序
        List<SkuAttribute> colorList = new ArrayList<>(colorIds.size());
        Collections.sort(colorList, new Comparator<SkuAttribute>() {
            @Override//降序排序
            public int compare(SkuAttribute o1, SkuAttribute o2) {
                return o2.getSort() - o1.getSort();
            }
        });
        // 颜色
        for (Long colorId : colorIds) {
            colorList.add(AppServiceManager.getSkuAttributeService().skuAttributeOfId(colorId));
        }
        for (SkuAttribute color : colorList) {
            colors.add(color);
        }

        // 尺寸
        List<SkuAttribute> sizeList = new ArrayList<>(sizeIds.size());
        Collections.sort(sizeList, new Comparator<SkuAttribute>() {
            @Override//降序排序
            public int compare(SkuAttribute o1, SkuAttribute o2) {
                return o2.getSort() - o1.getSort();
            }
        });
        for (Long sizeId : sizeIds) {
            sizeList.add(AppServiceManager.getSkuAttributeService().skuAttributeOfId(sizeId));
        }
        for (SkuAttribute size : sizeList) {
            sizes.add(size);
        }
        return Tuple2.create(colors, sizes);
    }

    /**
     * 获取商品SKU信息
     */
    public static Tuple2<Integer, List<Tuple3<String/*color*/, String/*size*/, String /*barcode*/>>>
    getSkuInformation(List<Tuple2<Sku, List<SkuStock>>> skus, List<SkuAttributeType> skuAttributeTypes
            , boolean isHasBarCode) {

        // Produces one (color, size, barcode) row per non-null SKU, plus a footer view type
        // derived from the attribute types. Barcodes are filled only when isHasBarCode is true,
        // otherwise the cell is null.
        List<Tuple3<String/*color*/, String/*size*/, String /*barcode*/>> result = new ArrayList<>();
        Integer footerViewType = -1;
        boolean isHasColorAttr = false;//是否有颜色属性
        boolean isHasSizeAttr = false;//是否有尺码属性
        // Attribute type id 1 sets the color flag and id 2 the size flag; skuAttributeTypes must
        // not be null.
        for (SkuAttributeType skuAttributeType : skuAttributeTypes) {
            if (skuAttributeType.getId() == 1) {
                isHasColorAttr = true;
            }
            if (skuAttributeType.getId() == 2) {
                isHasSizeAttr = true;
            }
        }
        // Ids {1, 2} give 1, only id 1 gives 2, and anything else, including only id 2 or an empty
        // list, gives 0.
        if (isHasColorAttr && isHasSizeAttr) {
            footerViewType = 1;//2个属性
        } else if (isHasColorAttr && isHasSizeAttr == false) {
            footerViewType = 2;//一个属性
        } else {
            footerViewType = 0;//没有属性
        }

        // 两个属性时，颜色与上一行相同则不再重复显示
        SkuAttribute preSkuAttribute = null;
        for (Tuple2<Sku, List<SkuStock>> skuListTuple2 : skus) {
            Sku sku = skuListTuple2._1;
            if (sku != null) {
                SkuAttribute colorAttribute = AppServiceManager.getSkuAttributeService().skuAttributeOfId(sku.getFirstAttributeId());
                Tuple3<String, String, String> skuInfo;
                if (isHasColorAttr && isHasSizeAttr) {
                    SkuAttribute sizeAttribute = AppServiceManager.getSkuAttributeService().skuAttributeOfId(sku.getSecondAttributeId());
                    skuInfo = new Tuple3<>(preSkuAttribute != null && preSkuAttribute.getId() == colorAttribute.getId() ? "" : colorAttribute.getName(),
                            sizeAttribute.getName(), isHasBarCode ? sku.getBarcode() : null);
                    preSkuAttribute = colorAttribute;
                } else {
                    // Without both attributes the size cell is null and every row carries its own
                    // color name, since no blanking is done on this path.
                    skuInfo = new Tuple3<>(colorAttribute.getName(), null, isHasBarCode ? sku.getBarcode() : null);
                }
                result.add(skuInfo);
            }
        }

        return Tuple2.create(footerViewType, result);
    }


    //获取附加字段信息
    public static List<Tuple2<String, String>> getProductExtensions(List<ProductExtension> productExtensions) {
        // Keeps only extensions whose value is non-empty, as (name, value) pairs in input order.
        // The list itself must not be null, because it is iterated without a guard.
        List<Tuple2<String, String>> result = new ArrayList<>();
        for (ProductExtension extension : productExtensions) {
            if (!TextUtils.isEmpty(extension.getValue())) {
                result.add(Tuple2.create(extension.getName(), extension.getValue()));
            }
        }
        return result;
    }

}
