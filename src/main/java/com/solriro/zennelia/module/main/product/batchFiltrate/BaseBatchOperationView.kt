/*
 * Lets the batch presenter report a finished update back to its screen.
 */
package com.solriro.zennelia.module.main.product.batchFiltrate

import com.solriro.zennelia.module.base.BaseView

interface BaseBatchOperationView : BaseView{
    /**
     * 成功
     */
    fun success()
}
