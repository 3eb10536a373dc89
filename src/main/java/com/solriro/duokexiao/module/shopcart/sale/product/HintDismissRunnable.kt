/*
 * Runnable that dismisses the given dialog each time it runs, so a dismissal can be scheduled.
 */
package com.solriro.duokexiao.module.shopcart.sale.product

import android.support.v7.app.AppCompatDialog

internal class HintDismissRunnable(private val dialog: AppCompatDialog) : Runnable {
    override fun run() {
        dialog.dismiss()
    }

}
