package com.solriro.zennelia.module.shopcart.base

import com.solriro.zennelia.domain.model.part1.staff.Staff
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse
import com.solriro.zennelia.domain.model.part2.base.BaseShopcartSetting
import com.solriro.zennelia.domain.model.part2.base.OrderTag

/**
 * 描述 base购物车设置
 */
interface IBaseShopcartSetting : IShopcartClear {

    /**
     * Setting as read from the database. It is nullable, so callers must cope with its absence.
     * Clearing actions come from IShopcartClear.
     */
    val shopcartSettingFromDb: BaseShopcartSetting?

    /**
     * 调整本地仓库
     * @param warehouse 仓库
     */
    fun changeWarehouseAction(warehouse: Warehouse?)

    /**
     * 调整采购人员
     * @param seller 采购人员
     */
    fun changeSellerAction(seller: Staff?)

    /**
     * 调整单据备注
     * @param remark 单据备注
     */
    fun changeRemarkAction(remark: String)

    /**
     * 调整单据标签
     * @param tags 订单标签数组
     */
    fun changeTagAction(tags: List<OrderTag>?)
}
