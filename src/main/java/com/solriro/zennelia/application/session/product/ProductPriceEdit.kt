/*
 * Chooses a cell's price on the edit page by the same precedence as the create-page dealer: a
 * flagged map price first, scaled by packing number under UNIT, then the session's standard price,
 * then the stored price. Unlike the create page, a missing map entry is turned into a false flag
 * by the elvis default. The session's flag and standard price are also read without null-safe
 * calls, so they are treated as non-null.
 */
package com.solriro.zennelia.application.session.product

import com.solriro.zennelia.common.tuple.Tuple2
import com.solriro.zennelia.common.utils.Preconditions
import com.solriro.zennelia.domain.model.part1.product.ProductPriceStrategyType
import com.solriro.zennelia.domain.model.part1.product.UnitPacking

import java.math.BigDecimal
import java.util.HashMap

/**
 * 编辑页面，获取商品的实际价格
 *
 */
class ProductPriceEdit : IProductPrice {
    override fun getValue(
        rowValue: Any?,
        columnValue: Any?,
        priceMap: HashMap<Tuple2<Any?, Any?>, Tuple2<BigDecimal, Boolean>>,
        priceStrategy: ProductPriceStrategyType,
        session: AbstractProductInfoSession
    ): BigDecimal? {

        var value: BigDecimal? = null
        val price = if (rowValue != null && columnValue != null) priceMap[Tuple2.create(
            rowValue,
            columnValue
        )]?._1 else BigDecimal.ZERO
        // The elvis default means a pair absent from priceMap never reaches the flagged-price
        // branch.
        val priceUnit = if (rowValue != null && columnValue != null) priceMap[Tuple2.create(
            rowValue,
            columnValue
        )]?._2 ?: false else false
        val isPriceChange: Boolean = session.tuple3StandardPrice._2
        val standardPrice: BigDecimal = session.tuple3StandardPrice._1
        val changePrice: AbstractProductInfoSession.IChangePrice? = session.tuple3StandardPrice._3
        // For example, an entry (8, true) with a non-UNIT strategy returns 8, even when the
        // session's change flag is set.
        if (priceUnit) {
            if (priceStrategy == ProductPriceStrategyType.UNIT) {
                val unitPacking: UnitPacking = rowValue as? UnitPacking
                    ?: throw ClassCastException("数据类型转换异常")

                value = Preconditions.nullCheck(price, BigDecimal.ZERO)?.multiply(unitPacking.number)
            } else {
                value = Preconditions.nullCheck(price, BigDecimal.ZERO)
            }
        } else if (isPriceChange) {
            // The standard price wins only when no flagged map price exists, and it is reported
            // through the callback with a false flag.
            value = Preconditions.nullCheck(standardPrice, BigDecimal.ZERO) as BigDecimal
            changePrice?.onChangePrice(rowValue, columnValue, Tuple2.create(value, false))
        } else {
            value = Preconditions.nullCheck(price, BigDecimal.ZERO)
        }
        return value
    }
}
