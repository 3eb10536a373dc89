/*
 * Posts list-change events on the app's RxBus, so that a list screen can refresh or remove the row
 * that a BasePositionAndID identifies. Null input posts nothing.
 */
package com.solriro.zennelia.module.base

import com.solriro.zennelia.rxBus.BaseEvent
import com.solriro.zennelia.rxBus.Event
import com.solriro.zennelia.rxBus.RxBus

import kotlin.jvm.JvmStatic

object BaseReturnRefreshUtils {
    /**
     * 返回需要刷新列表
     */
    @JvmStatic
    fun returnRefresh(basePositionAndID: BasePositionAndID?) {
        // A null argument sends no event at all.
        basePositionAndID?.let {
            RxBus.getInstance().post(BaseEvent(Event.EVENT_LIST_UPDATE_DATASOURCE, it))
        }
    }

    /**
     * 返回需要删除的对象
     */
    @JvmStatic
    fun returnDelete(basePositionAndID: BasePositionAndID?) {
        basePositionAndID?.let {
            // The same flow as returnRefresh, but with the delete event code.
            RxBus.getInstance().post(BaseEvent(Event.EVENT_LIST_DELETE_DATASOURCE, it))
        }
    }
}
