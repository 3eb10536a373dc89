/*
 * Wraps an AppCompatDialog in a Runnable whose run dismisses that dialog.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.inventory

import android.support.v7.app.AppCompatDialog

internal class DismissDialogRunnable(
  private val dialog: AppCompatDialog
) : Runnable {
  override fun run() {
    dialog.dismiss()
  }
}
