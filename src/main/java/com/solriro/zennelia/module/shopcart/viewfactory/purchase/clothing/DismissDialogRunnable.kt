/*
 * Wraps dismissing the given dialog in a Runnable so it can be posted.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.purchase.clothing

import android.support.v7.app.AppCompatDialog

internal class DismissDialogRunnable(private val dialog: AppCompatDialog) : Runnable {
    override fun run() = dialog.dismiss()
}
