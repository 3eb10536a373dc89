/*
 * Refreshes a BaseRefreshFragment when a list event from the bus concerns its data. Delete and
 * update events carry a BasePositionAndID. Its type must equal the fragment's configFlag, and its
 * id must match the id of the cell at the given position. An update also scrolls to that position.
 * Filter refresh events carry an Int. The values 3 and 4 refresh any fragment that has a
 * refreshConfig, and any other value refreshes only the fragment whose configFlag equals it. Other
 * event codes are ignored.
 */
package com.solriro.zennelia.module.base

import com.solriro.zennelia.rxBus.BaseEvent
import com.solriro.zennelia.rxBus.Event
import com.solriro.zennelia.ui.widget.logic.gridCell.GridCell

class UpdateEventHook : IEventHook {
    override fun <T : GridCell<*>?> eventHook(fragment: BaseRefreshFragment<*, T>, baseEvent: BaseEvent<*>) {
        when (baseEvent.eventCode) {
            Event.EVENT_LIST_DELETE_DATASOURCE -> {
                val (type, id, position) = baseEvent.data as BasePositionAndID
                if (fragment.configFlag != type) {
                    return
                }
                var bean: GridCell<*>? = null
                // If the position is out of range, bean stays null. A list that has shrunk since
                // the event was sent then skips the refresh instead of crashing.
                try {
                    bean = fragment.mList[position]
                } catch (e: java.lang.IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
                // A cell with id -1 never triggers a refresh, even when the event's id is also -1.
                if (bean != null && bean.getId() != -1L) {
                    if (id == bean.getId()) {
                        fragment.refreshContainer.startRefresh()
                    }
                }
            }
            Event.EVENT_LIST_UPDATE_DATASOURCE -> {
                val (type, id, position) = baseEvent.data as BasePositionAndID
                if (fragment.configFlag != type) {
                    return
                }
                var bean: GridCell<*>? = null
                try {
                    bean = fragment.mList[position]
                } catch (e: java.lang.IndexOutOfBoundsException) {
                    e.printStackTrace();
                }
                if (bean != null && bean.getId() != -1L) {
                    if (id == bean.getId()) {
                        fragment.refreshContainer.startRefresh()
                        fragment.recyclerView.smoothScrollToPosition(position)
                    }
                }
            }
            Event.EVENT_LIST_FILTER_REFRESH -> {
                when (val dataType = baseEvent.data as Int) {
                    // Example: data 3 refreshes every fragment that has a refreshConfig, whatever
                    // its configFlag, while data 5 refreshes only fragments whose configFlag is 5.
                    4, 3 -> {
                        if (fragment.refreshConfig != null) {
                            fragment.refreshContainer.startRefresh()
                        }
                    }
                    else -> {
                        if (fragment.configFlag == dataType) {
                            fragment.refreshContainer.startRefresh()
                        }
                    }
                }
            }
        }
    }
}
