/*
 * Applies batch changes across the shopping cart. The map carries key-value changes, scoped by
 * target type and modify level.
 */
package com.solriro.zennelia.module.shopcart.base

import com.solriro.zennelia.domain.service.shopcart.ModifyLevel
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import java.util.HashMap

interface IShopcartBatchModify {
    fun changeModifyAction(
        map: HashMap<String, String>,
        type: ModifyTargetType,
        level: ModifyLevel
    )
}
