/*
 * Chooses the price of one row/column cell on the create page. The stored entry for the (row,
 * column) pair in priceMap wins when its flag is true, and under the UNIT strategy it is
 * multiplied by the row's packing number. Otherwise, when the session's change flag is set, the
 * session's standard price is used and reported through the session's change-price callback. If
 * neither applies, the stored price is returned.
 */
package com.solriro.zennelia.application.session.product

import com.solriro.zennelia.common.tuple.Tuple2
import com.solriro.zennelia.common.utils.Preconditions
import com.solriro.zennelia.domain.model.part1.product.ProductPriceStrategyType
import com.solriro.zennelia.domain.model.part1.product.UnitPacking

import java.math.BigDecimal
import java.util.HashMap

/**
 * 创建页面，获取商品的实际价格
 *
 */
class ProductPriceCreate : IProductPrice {
    override fun getValue(
        rowValue: Any?,
        columnValue: Any?,
        priceMap: HashMap<Tuple2<Any?, Any?>, Tuple2<BigDecimal, Boolean>>,
        priceStrategy: ProductPriceStrategyType,
        session: AbstractProductInfoSession
    ): BigDecimal? {
        var value: BigDecimal? = null
        // When either value is null, the price is zero and the flag is false; when the map has no
        // entry for the pair, both are null.
        val price = if (rowValue != null && columnValue != null) priceMap[Tuple2.create(
            rowValue,
            columnValue
        )]?._1 else BigDecimal.ZERO
        val priceUnit = if (rowValue != null && columnValue != null) priceMap[Tuple2.create(
            rowValue,
            columnValue
        )]?._2 else false
        // The session tuple is read null-safely, so a missing tuple or a null flag skips the
        // standard-price branch.
        val isPriceChange: Boolean? = session.tuple3StandardPrice?._2
        val standardPrice: BigDecimal? = session.tuple3StandardPrice?._1
        val changePrice: AbstractProductInfoSession.IChangePrice? = session.tuple3StandardPrice?._3
        if (priceUnit != null && priceUnit) {
            if (priceStrategy == ProductPriceStrategyType.UNIT) {
                // Under UNIT the row value must be a UnitPacking, or a ClassCastException is
                // thrown. For example, a price of 10 and a packing number of 12 give 120.
                val unitPacking: UnitPacking = rowValue as? UnitPacking ?: throw ClassCastException("数据类型转换异常")
                value = Preconditions.nullCheck(price, BigDecimal.ZERO)
                    ?.multiply(unitPacking.number)
            } else {
                value = Preconditions.nullCheck(price, BigDecimal.ZERO)
            }
        } else if (isPriceChange != null && isPriceChange) {
            value = Preconditions.nullCheck(standardPrice, BigDecimal.ZERO) as BigDecimal
            // The callback receives the standard price for this cell paired with a false flag.
            changePrice?.onChangePrice(rowValue, columnValue, Tuple2.create(value, false))
        } else {
            value = Preconditions.nullCheck(price, BigDecimal.ZERO)
        }
        return value
    }
}
