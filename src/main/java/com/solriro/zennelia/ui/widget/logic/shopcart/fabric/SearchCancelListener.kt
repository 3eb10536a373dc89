/*
 * Callback ShopcartColorSearchView invokes when recoveryState runs with trigCancel true.
 */
package com.solriro.zennelia.ui.widget.logic.shopcart.fabric

interface SearchCancelListener {

    fun onCancel()
}
