/*
 * Callback for a selection prompt: confirm receives the chosen item as an Int, cancel receives
 * nothing.
 */
package com.solriro.zennelia.ui.widget.logic

interface OnSelectItemHintClickListener {
    fun onConfirmClicked(selectItem: Int)
    fun onCancelClicked()
}
