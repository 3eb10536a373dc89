package com.solriro.zennelia.module.shopcart.base

import com.solriro.zennelia.domain.model.part1.product.Product
import com.solriro.zennelia.domain.model.part3.order.OrderType
import io.reactivex.Observable

/**
 * 描述 搜索选择各种商品
 *
 */
interface IShopcartProduct {
    /**
     * 根据条件选择产品
     */
    fun selectProductAction(product: Product?)

    /**
     * Nullable, so callers must handle the case where nothing is selected.
     */
    val selectedProduct: Product?

    fun updateSelectProductAction()

    /**
     * Accepts null, like selectProductAction, so implementations must handle a missing product.
     */
    fun changeProductAction(product: Product?)

    /**
     * 根据关键字查询所有符合条件货品信息
     *
     * @param keyword   关键字
     * @param ids       货品ID集合
     * @param orderType 订单类型
     * @return 根据关键字查询符合条件集合
     */
    fun searchProductByKeyword(
        keyword: String,
        ids: List<Long>,
        orderType: OrderType
    ): Observable<List<Product>>
}
