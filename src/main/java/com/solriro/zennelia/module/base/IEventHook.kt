/*
 * Hook that handles a bus event for the refresh fragment it belongs to, typed by that fragment's
 * cell type.
 */
package com.solriro.zennelia.module.base

import com.solriro.zennelia.rxBus.BaseEvent
import com.solriro.zennelia.ui.widget.logic.gridCell.GridCell

interface IEventHook {
    fun <T : GridCell<*>?> eventHook(fragment: BaseRefreshFragment<*, T>, event: BaseEvent<*>)
}
