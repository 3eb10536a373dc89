/*
 * Dismisses the held dialog when run, so a dismissal can be posted as a Runnable.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.sale.clothing

import android.support.v7.app.AppCompatDialog

internal class HintDismissRunnable(var dialog: AppCompatDialog)
    : Runnable {
    override fun run() {
        dialog.dismiss()
    }
}
