package com.solriro.zennelia.domain.model.part3.order.tip

/**
 * 用于提醒的跟销售单无关的sku基本数据
 */
open class TipSimpleSku {
}
