/*
 * Shows a modal alert telling the user they lack permission, with one OK button that dismisses it.
 */
package com.solriro.zennelia.ui.widget.base

import android.content.Context
import android.support.v7.app.AlertDialog

import com.solriro.zennelia.R

object NativeCommonDialogHelper {

    @JvmStatic
    fun noPermissionsDialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage("抱歉，您无此权限")
                .setPositiveButton(R.string.button_ok) { di, _ -> di?.dismiss() }.create()
                .show()
    }
}
