package com.solriro.zennelia.module.shopcart.mini

import com.solriro.zennelia.rxBus.BaseEvent
import com.solriro.zennelia.rxBus.RxBus

/**
 * Each call posts a bare event identified only by its numeric code, so RxBus listeners must match
 * these exact codes.
 */
object MiniShopcartActionManager {

    fun searchBackPreview(){
        RxBus.getInstance().post(BaseEvent<Any>(50001))
    }

    fun previewToProduct(){
        RxBus.getInstance().post(BaseEvent<Any>(50002))
    }

    fun productBackPreview(){
        RxBus.getInstance().post(BaseEvent<Any>(50003))
    }
}
