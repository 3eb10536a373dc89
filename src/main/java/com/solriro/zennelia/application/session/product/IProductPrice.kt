package com.solriro.zennelia.application.session.product

import com.solriro.zennelia.common.tuple.Tuple2
import com.solriro.zennelia.domain.model.part1.product.ProductPriceStrategyType

import java.math.BigDecimal
import java.util.HashMap

/**
 * 确定具体的商品价格
 *
 */
interface IProductPrice {
    /**
     * 获取具体的价格
     * @param rowValue 商品行的数据
     * @param columnValue 商品列的数据
     * @param priceMap
     *      key:Tuple2<Object, Object> 模型商品类型:(rowValue, columnValue)
     *      values:Tuple2<BigDecimal, Boolean>
     *          Decimal:价格
     *          Boolean:价格是否变动
     * @param priceStrategy 价格策略，UNIT 时按包装数量计算
     * @return 确定商品的价格
     */
    fun getValue(
        rowValue: Any?,
        columnValue: Any?,
        priceMap: HashMap<Tuple2<Any?, Any?>, Tuple2<BigDecimal, Boolean>>,
        priceStrategy: ProductPriceStrategyType,
        session: AbstractProductInfoSession
    ): BigDecimal?
}
