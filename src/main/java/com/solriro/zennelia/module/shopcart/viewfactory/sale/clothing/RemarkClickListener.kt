/*
 * Opens a remark dialog around an empty RemarkView. On confirm, the entered text is written as a
 * remark on the fragment's current skus and the list adapter is refreshed. Cancel closes the
 * dialog with no change.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.sale.clothing

import android.support.v7.app.AlertDialog
import android.view.View
import com.solriro.zennelia.R
import com.solriro.zennelia.common.utils.SystemUtils
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.ui.widget.logic.RemarkView

internal class RemarkClickListener(private val fragment: SaleShopcartProductFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        RemarkView(fragment.mContext).apply {
            setHint("请输入备注")
            setContent("")
        }.run sd@{
            // The sd label lets the builder chain refer to the RemarkView both as the dialog's
            // view and as the source of the confirmed content.
            AlertDialog.Builder(fragment.mContext)
                    .setTitle("修改备注")
                    .setView(this@sd)
                    .setPositiveButton(R.string.confirm) { _, _ ->
                        fragment.mPresenter.updateItem(
                                this@sd.content,
                                ModifyTargetType.ModifyTypeRemark,
                                fragment.currentShopcartSkus
                        )
                        fragment.mAdapter?.notifyDataSetChanged()
                    }.setNegativeButton(R.string.cancel, null)
                    .show()
            // The keyboard is requested for the remark's edit text after the dialog is shown, with
            // a delay.
            SystemUtils.showKeyBoardWidthDelay(editText)
        }
    }

}
