/*
 * Mutable options for an item selection: the items, confirm and cancel listeners, a
 * SelectItemType, and flags that default to false.
 */
package com.solriro.zennelia.ui.widget.logic

class SelectItemConfig {
    var eyeEnable = false
    var list: MutableList<Any> = arrayListOf()
    var onSelectItemHintClickListeners: MutableList<OnSelectItemHintClickListener> = ArrayList()
    var type = SelectItemType.Price
    var remberSelect = false
    var showRember = false
}
