/*
 * Pairs each modify level with an Int code, from -1 for unknown up to 4 for sku.
 */
package com.solriro.zennelia.domain.service.shopcart

enum class ModifyLevel (val level: Int){
    ModifyLevelUnKnown(-1),
    ModifyLevelProduct(0),
    ModifyLevelColor(1),
    ModifyLevelVat(2),
    ModifyLevelVolume(3),
    ModifyLevelSku(4)
}
