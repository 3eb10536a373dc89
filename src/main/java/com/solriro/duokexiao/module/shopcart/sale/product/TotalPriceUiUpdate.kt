/*
 * Applies a shopcart count snapshot to the product fragment on the UI thread. The parsed total
 * quantity is stored on the presenter and the change-product flag is updated. The summary bar then
 * gets text built from a second, fresh count message, plus a finish button.
 */
package com.solriro.duokexiao.module.shopcart.sale.product

import android.text.TextUtils
import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.common.kotlinExtend.then
import java.math.BigDecimal

internal class TotalPriceUiUpdate(val consumer: TotalPriceConsumer, val countMessage: HashMap<String, String?>) : Runnable {
    override fun run() {
        // parsedQuantity is null only when the key is missing; a present key always yields a
        // BigDecimal.
        val parsedQuantity = countMessage["shopcartTotalQuantity"]?.let {
            var decimal = BigDecimal.ZERO
            if (!TextUtils.isEmpty(it)) {
                try {
                    // The value is parsed through Double, so "2.50" becomes 2.5. An empty value or
                    // a NumberFormatException leaves zero.
                    decimal = BigDecimal.valueOf(it.toDouble())
                } catch (e: NumberFormatException) {
                    // an unparsable quantity counts as zero
                }
            }
            decimal
        }
        val totalQuantity = then(parsedQuantity, BigDecimal.ZERO)
        consumer.fragment.mPresenter.totalQuantity = totalQuantity
        // Only the first update after the flag is set reports no product change. Every later
        // update sets isChangeProduct to true.
        if (consumer.fragment.isFirstNotChangeProduct) {
            consumer.fragment.mPresenter.isChangeProduct = false
            consumer.fragment.isFirstNotChangeProduct = false
        } else {
            consumer.fragment.mPresenter.isChangeProduct = true
        }
        // The summary reads the sale clothing shopcart service directly, not countMessage.
        val countMessageResult = AppServiceManager.saleClothingShopcartService.getShopcartCountMessage(null)
        // A shopcartTotalCount of "0" picks the fixed zero prefix, so a money value of "0.00"
        // gives "共0款  0件 商品总额：0.00". A missing count compares null with 0 and takes the other
        // branch.
        val text: String = if (countMessageResult["shopcartTotalCount"]?.toInt() == 0) "共0款  0件 商品总额：" + countMessageResult["shopcartTotalMoney"] else "共" + countMessageResult["shopcartTotalValue"] + " 商品总额：" + countMessageResult["shopcartTotalMoney"]
        consumer.fragment.summary.setTvSummary(text)
        consumer.fragment.summary.setConfirmButtonText("完成", ProductBackPreviewListener)
    }
}
