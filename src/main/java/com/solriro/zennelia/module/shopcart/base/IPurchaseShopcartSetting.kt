package com.solriro.zennelia.module.shopcart.base

import com.solriro.zennelia.domain.model.part1.client.Supplier
import com.solriro.zennelia.domain.model.part2.base.PurchaseType

/**
 * 描述 采购购物车设置
 */
interface IPurchaseShopcartSetting : IBaseShopcartSetting {

    /**
     * 调整采购类型
     * @param purchaseType 采购类型
     */
    fun changePurchaseTypeAction(purchaseType: PurchaseType)

    /**
     * 调整采购供应商
     * @param supplier 采购供应商
     */
    fun changeSupplierAction(supplier: Supplier?)

}
