/*
 * Handles the response to a price sync request by reloading the product fragment, except when the
 * sync was for a pending order.
 */
package com.solriro.duokexiao.module.shopcart.sale.product

import com.solriro.zennelia.bean.PriceSyncParams
import com.solriro.zennelia.domain.response.BaseResponse
import com.solriro.zennelia.module.base.BaseView
import com.solriro.zennelia.module.base.OnProgressRequestCallback

class PriceSyncCallback(private val fragment: MiniSaleClothingProductFragment, private val params: PriceSyncParams, view: BaseView) : OnProgressRequestCallback<BaseResponse<*>>(view) {

    override fun onResponse(response: BaseResponse<*>) {
        // Only the syncForPendingOrder flag of the sync params decides whether to reload; the
        // response content is not checked.
        if (params.syncForPendingOrder.not()) {
            fragment.reload()
        }
    }
}
