/*
 * Declares the edit operations a clothing cart presenter exposes: each takes a new value of
 * unspecified type and a ModifyTargetType that selects what to change, and applies it to a list of
 * cart SKUs or, for batch edits, across several color ids.
 */
package com.solriro.zennelia.module.shopcart.clothing.presenter

import com.solriro.zennelia.domain.model.part2.base.ShopcartSku
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType

interface IClothingShopcartAction {

    fun updateItem(value: Any?,
                   targetType: ModifyTargetType,
                   shopcartSkuList: List<ShopcartSku>)

    fun batchUpdateItem(value: Any?,
                        targetType: ModifyTargetType,
                        colorIds: List<Int>,
                        currentColorId: Int,
                        currentColorSkuList: List<ShopcartSku>)

    fun updateItemColorLevelTag(value: Any?, targetType:ModifyTargetType,shopcartSkuList: List<ShopcartSku>)
}
