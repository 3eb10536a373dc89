/*
 * Shows an alert dialog titled with a fixed label, holding the given message and one button that
 * only closes it.
 */
package com.solriro.zennelia.helper

import android.content.Context
import android.support.v7.app.AlertDialog

class CellExplainDialogHelper(){

    companion object {
        fun showMessageDialog(context:Context ,msg:String){
            AlertDialog.Builder(context).setTitle("字段解释").setMessage(msg).setPositiveButton("好的",null).show()
        }
    }
}
