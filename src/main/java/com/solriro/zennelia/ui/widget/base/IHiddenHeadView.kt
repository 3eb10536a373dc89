/*
 * A header a list can collapse by reading and setting its height.
 */
package com.solriro.zennelia.ui.widget.base

interface IHiddenHeadView {
    fun updateHeaderHeight(height: Float, maxHeight: Int)

    val headerVisibleHeight: Int
}
