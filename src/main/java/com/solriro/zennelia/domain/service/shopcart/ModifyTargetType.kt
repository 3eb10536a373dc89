/*
 * Pairs each modify target with an Int code and an optional nickName that defaults to an empty
 * string.
 */
package com.solriro.zennelia.domain.service.shopcart

enum class ModifyTargetType(
    val target: Int,
    val nickName: String = ""
) {
    ModifyTypeUnKnown(-1), //未知,无法应用传进来的数据
    ModifyTypePrice(1, "price"),
    ModifyTypeSale(2, "sale"),

    ModifyTypeUnit(3, "unit"),
    /**
     * Remark and the three number targets below omit nickName, so theirs is empty.
     */
    ModifyTypeRemark(4),

    ModifyTypeTag(5, "attributeTag"),

    ModifyTypeSetNumber(6),

    ModifyTypeIncreaseNumber(7),

    ModifyTypeDecreaseNumber(8)
}
