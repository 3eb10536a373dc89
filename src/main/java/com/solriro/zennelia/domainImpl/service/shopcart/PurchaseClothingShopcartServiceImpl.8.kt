package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.common.kotlinExtend.then
import com.solriro.zennelia.common.tuple.MutableTuple2
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.domain.model.part3.order.preview.ColorClothingItem
import com.solriro.zennelia.domain.model.part3.order.preview.ProductItem
import com.solriro.zennelia.domain.model.part3.order.preview.ShopcartPreview
import com.solriro.zennelia.domain.model.part3.order.preview.SkuItem
import com.solriro.zennelia.domain.service.shopcart.PurchaseClothingShopcartService
import com.solriro.zennelia.domainImpl.db.ProductRealmObject
import com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart
import com.solriro.zennelia.domainImpl.db.RealmDBManager
import com.solriro.zennelia.domainImpl.db.UnitPackingRealmObject
import com.solriro.zennelia.domainImpl.service.GlobalHelper
import com.solriro.zennelia.utils.BigDecimalUtil.bigDecimalToString
import com.solriro.zennelia.utils.DiscountConvertUtils
import io.realm.Sort
import java.math.BigDecimal

class PurchaseClothingShopcartServiceImpl : BasePurchaseShopcartServiceImpl(),
    PurchaseClothingShopcartService<PurchaseOrderShoppingCart> {

    /**
     * Builds the shopcart preview: groups the cart's SKU rows by product and colour and
     * computes the totals shown for each product.
     */
    override fun getPreviewDataList(cardId: String): ShopcartPreview? {
        // The Realm closes when this block ends, so everything returned is built from strings and
        // plain lists read inside it. The result is null only when the cart has no rows; if every
        // product is skipped, an empty preview is returned instead.
        return RealmDBManager.getInstance().realmInstance.use { realm ->
            val resultList = getShopcartSkuQuery(realm, cardId).findAll()
            if (resultList == null || resultList.isEmpty()) return@use null
            // Keeps each item id once, in the order first seen in the cart rows, so products
            // appear in that order.
            val itemIds = arrayListOf<Long>()
            resultList.forEach {
                if (it.itemId != null && !itemIds.contains(it.itemId)) {
                    itemIds.add(it.itemId!!)
                }
            }
            val products by lazy { mutableListOf<ProductItem>() }
            val allUnitPacking by lazy {
                realm.where(UnitPackingRealmObject::class.java).findAll()
            }
            // Each precision is looked up at most once per call, and only if something is
            // formatted with it.
            val pricePrecision: PrecisionAndStrategy by lazy { pricePrecisionValue() }
            val quantityPrecision: PrecisionAndStrategy by lazy { quantityPrecisionValue() }
            val subTotalQuantityPrecision: PrecisionAndStrategy by lazy { subTotalQuantityPrecisionValue() }
            val subTotalPricePrecision: PrecisionAndStrategy by lazy { subTotalPricePrecisionValue() }
            for (itemId in itemIds) {
                // Cart rows whose product record is missing are left out of the preview entirely.
                val product = realm.where(ProductRealmObject::class.java).equalTo("id", itemId).findFirst()
                    ?: continue
                val productShopcartSkus =
                    resultList.where().equalTo("itemId", itemId).findAll() ?: continue
                if (productShopcartSkus.isEmpty()) continue
                // A linked map keeps units in the order first met, and keying by unit id lets
                // colours that share a unit add up to one count.
                val productUnitQuantityMap by lazy { linkedMapOf<Long, MutableTuple2<String, Double>>() }
                // 根据product.colors遍历查询，获取对应颜色，然后再根据size构建ColorClothingItem
                val colorItems by lazy { arrayListOf<ColorClothingItem>() }
                var productTotalPrice = BigDecimal.ZERO
                var productDiscount = ""
                var productPrice = ""
                var productOriginalPrice = ""
                // productDiscount, productPrice and productOriginalPrice are filled only for
                // products with no dimensions; otherwise they stay "".
                when (product.dimension.size) {
                    // 只有商品信息的时候
                    0 -> {
                        // Safe because empty row sets were skipped above. Only the first row is
                        // read; any other rows for this product are ignored.
                        val sku = productShopcartSkus.first()!!
                        productDiscount =
                            DiscountConvertUtils.getDiscountTitle(BigDecimal.valueOf(sku.sale.then(1.0)), "")
                        productPrice = bigDecimalToString(BigDecimal.valueOf(sku.dealPrice.then(0.0)), pricePrecision)
                        productTotalPrice = BigDecimal.valueOf(sku.totalPrice.then(0.0))
                        val unit = sku.unitId?.let { allUnitPacking.where().equalTo("id", it).findFirst() }
                        unit?.id?.let {
                            productUnitQuantityMap.put(it, MutableTuple2(unit?.name.then(""), sku.quantity.then(0.0)))
                        }
                        productOriginalPrice =
                            bigDecimalToString(BigDecimal.valueOf(sku.price.then(0.0)), pricePrecision)
                    }
                    else -> {
                        // 有颜色属性
                        product.colors.forEach { attribute ->
                            var sku =
                                productShopcartSkus.where().equalTo("skuAttributes.id", attribute.id)
                                    .equalTo("skuAttributes.attributeTypeId", 1L).findFirst()
                            // Colours with no row in this cart produce no colour item.
                            if (sku == null) return@forEach
                            val unit = sku.unitId?.let {
                                allUnitPacking.where().equalTo("id", it).findFirst()
                            }
                            val unitId = unit?.id
                            // A dimension count above 2 matches neither branch, so such a colour
                            // adds nothing to the totals or the items.
                            when {
                                product.dimension.size == 2 -> {
                                    // 二维
                                    val skus = productShopcartSkus.where().equalTo("skuAttributes.id", attribute.id)
                                        .equalTo("skuAttributes.attributeTypeId", 2L)
                                        .sort("sort", Sort.ASCENDING).findAll()
                                    // A colour row with no size rows is dropped, and neither its
                                    // price nor its quantity is counted.
                                    if (skus == null || skus.isEmpty()) return@forEach
                                    val skuItems = arrayListOf<SkuItem>()
                                    // Sums are kept as doubles and turned into BigDecimal through
                                    // their decimal string, so 0.1 + 0.2 arrives as
                                    // 0.30000000000000004 before precision rounding.
                                    var subTotalPrice = 0.0
                                    var colorQuantity = 0.0
                                    skus.forEach {
                                        val size = it.skuAttributes.firstOrNull { attr ->
                                            attr.attributeTypeId == 2L
                                        }?.name
                                        // Each size shows its own row's unit name, while the
                                        // summed quantity is filed under the colour row's unit.
                                        val unit1 = it.unitId?.let { unitId ->
                                            allUnitPacking.where().equalTo("id", unitId).findFirst()
                                        }?.name
                                        val quantity = bigDecimalToString(
                                            BigDecimal.valueOf(it.quantity.then(0.0)),
                                            quantityPrecision
                                        )
                                        val discount =
                                            DiscountConvertUtils.getDiscountTitle(BigDecimal.valueOf(it.sale.then(0.0)), "")
                                        val price =
                                            bigDecimalToString(BigDecimal.valueOf(it.dealPrice.then(0.0)), pricePrecision)
                                        // The quantities of all sizes are summed into the colour's
                                        // unit. For example, sizes with 3 and 2 pieces count as 5
                                        // in that unit.
                                        colorQuantity += it.quantity.then(0.0)
                                        subTotalPrice += it.totalPrice.then(0.0)
                                        skuItems.add(SkuItem(size, unit1, quantity, discount, price))
                                    }
                                    productTotalPrice = productTotalPrice.add(
                                        BigDecimal.valueOf(
                                            subTotalPrice.then(
                                                0.0
                                            )
                                        )
                                    )
                                    // Rows with no resolvable unit still count toward the price
                                    // total but are missing from the quantity subtitle.
                                    if (unitId != null) {
                                        if (productUnitQuantityMap.containsKey(unitId)) {
                                            val entry = productUnitQuantityMap.get(unitId)
                                            if (entry != null) {
                                                // The tuple is updated in place. For example, colour
                                                // A with 3 and colour B with 2 under the same unit
                                                // leave 5 in the entry, and the put below stores the
                                                // same object again.
                                                entry._2 = colorQuantity.then(0.0) + entry._2!!
                                            }
                                            productUnitQuantityMap.put(
                                                unitId,
                                                entry!!
                                            )
                                        } else {
                                            productUnitQuantityMap.put(
                                                unitId,
                                                MutableTuple2(unit?.name.then(""), colorQuantity.then(0.0))
                                            )
                                        }
                                    }
                                    val colorName = attribute.name
                                    val unit2Name = unit?.name
                                    // The colour-level discount and price come from the colour's
                                    // row, not from any size row.
                                    val productColorDiscount = DiscountConvertUtils.getDiscountTitle(BigDecimal.valueOf(sku.sale.then(0.0)), "")
                                    val productColorPrice =
                                        bigDecimalToString(BigDecimal.valueOf(sku.dealPrice.then(0.0)), pricePrecision)
                                    // This counts the size rows for the colour, not distinct size
                                    // names.
                                    val sizeCount = skus.size.toString()
                                    val totalQuantity = bigDecimalToString(
                                        BigDecimal.valueOf(colorQuantity.then(0.0)),
                                        quantityPrecision
                                    )
                                    val totalPrice =
                                        bigDecimalToString(BigDecimal.valueOf(subTotalPrice.then(0.0)), pricePrecision)
                                    // For example, 5 pieces under unit 件 read as "共5件", depending
                                    // on quantityPrecision.
                                    val subTitle =
                                        "共${bigDecimalToString(
                                            BigDecimal.valueOf(
                                                colorQuantity.then(
                                                    0.0
                                                )
                                            ), quantityPrecision
                                        )}${unit?.name.then("")}"
                                    colorItems.add(
                                        ColorClothingItem(
                                            colorName,
                                            unit2Name,
                                            productColorDiscount,
                                            productColorPrice,
                                            sizeCount,
                                            totalQuantity,
                                            totalPrice,
                                            subTitle,
                                            skuItems
                                        )
                                    )
                                }
                                // A one-dimensional colour uses the single colour row directly,
                                // with no size list.
                                product.dimension.size == 1 -> {
                                    // 一维
                                    productTotalPrice = productTotalPrice.add(
                                        BigDecimal.valueOf(
                                            sku.totalPrice.then(
                                                0.0
                                            )
                                        )
                                    )
                                    if (unitId != null) {
                                        if (productUnitQuantityMap.containsKey(unitId)) {
                                            val entry = productUnitQuantityMap.get(unitId)
                                            if (entry != null) {
                                                entry._2 = sku.quantity.then(0.0) + entry._2!!
                                            }
                                            productUnitQuantityMap.put(
                                                unitId,
                                                entry!!
                                            )
                                        } else {
                                            productUnitQuantityMap.put(
                                                unitId,
                                                MutableTuple2(unit?.name.then(""), sku.quantity.then(0.0))
                                            )
                                        }
                                    }

                                    val colorName = attribute.name
                                    val unit2Name = unit?.name
                                    val productColorDiscount = DiscountConvertUtils.getDiscountTitle(
                                        BigDecimal.valueOf(
                                            sku.sale.then(0.0)
                                        ), ""
                                    )
                                    val productColorPrice =
                                        bigDecimalToString(BigDecimal.valueOf(sku.dealPrice.then(0.0)), pricePrecision)
                                    // One-dimensional items always report a size count of "0".
                                    val sizeCount = BigDecimal.ZERO.toString()
                                    val totalQuantity =
                                        bigDecimalToString(BigDecimal.valueOf(sku.quantity.then(0.0)), quantityPrecision)
                                    val totalPrice =
                                        bigDecimalToString(BigDecimal.valueOf(sku.totalPrice.then(0.0)), pricePrecision)
                                    val subTitle = "共${bigDecimalToString(
                                        BigDecimal.valueOf(
                                            sku.quantity.then(
                                                0.0
                                            )
                                        ), quantityPrecision
                                    )}${unit?.name.then("")}"
                                    colorItems.add(
                                        ColorClothingItem(
                                            colorName,
                                            unit2Name,
                                            productColorDiscount,
                                            productColorPrice,
                                            sizeCount,
                                            totalQuantity,
                                            totalPrice,
                                            subTitle,
                                            emptyList<SkuItem>()
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                // 设置product数量
                val subTitleBuilder =
                    StringBuilder().append("共 ")
                // The text already ends in "共 ", so the first unit gets one more space, giving "共
                // 5件, 2箱" for two units. With no units counted, the text stays "共 ".
                productUnitQuantityMap.values.forEachIndexed { index, tuple ->
                    if (index != 0) subTitleBuilder.append(", ") else subTitleBuilder.append(" ")
                    subTitleBuilder.append("${bigDecimalToString(BigDecimal.valueOf(tuple._2), subTotalQuantityPrecision)}${tuple._1}")
                }
                val productItem = ProductItem(
                    product.id,
                    product.item_ref,
                    GlobalHelper.getFirstImage(product.itemImages),
                    bigDecimalToString(productTotalPrice, subTotalPricePrecision),
                    subTitleBuilder.toString(),
                    colorItems,
                    productDiscount,
                    productPrice,
                    productOriginalPrice
                )
                products.add(
                    productItem
                )
            }
            return@use ShopcartPreview(products)
        }
    }
}
