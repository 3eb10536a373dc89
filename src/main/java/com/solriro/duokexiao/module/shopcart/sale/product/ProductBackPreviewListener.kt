/*
 * Single shared confirm-click listener for the shopcart summary bar. A click calls
 * productBackPreview on MiniShopcartActionManager, and TotalPriceUiUpdate installs this listener
 * on the finish button.
 */
package com.solriro.duokexiao.module.shopcart.sale.product

import com.solriro.zennelia.module.shopcart.mini.MiniShopcartActionManager
import com.solriro.duokexiao.module.shopcart.sale.preview.widget.ShopCartSummaryLayout

internal object ProductBackPreviewListener : ShopCartSummaryLayout.OnConfirmClickListener {
    override fun onConfirmClick() {
        MiniShopcartActionManager.productBackPreview()
    }
}
