/*
 * Posts mini shopcart navigation events on the RxBus singleton. Each method sends one BaseEvent
 * with no payload, marking a move between the search, preview and product views.
 */
package com.solriro.zennelia.module.shopcart.mini

import com.solriro.zennelia.rxBus.BaseEvent
import com.solriro.zennelia.rxBus.Event
import com.solriro.zennelia.rxBus.RxBus

object MiniShopcartActionManager {

    fun searchBackPreview(){
        RxBus.getInstance().post(BaseEvent<Any>(Event.EVENT_MINI_SHOPCART_ACTION_SEARCH_BACK_PREVIEW))
    }

    fun previewToProduct(){
        RxBus.getInstance().post(BaseEvent<Any>(Event.EVENT_MINI_SHOPCART_ACTION_PREVIEW_TO_PRODUCT))
    }

    fun productBackPreview(){
        RxBus.getInstance().post(BaseEvent<Any>(Event.EVENT_MINI_SHOPCART_ACTION_PRODUCT_BACK_PREVIEW))
    }
}
