/*
 * Holds the order id, shopping cart id, remark and tags for a cash settlement.
 */
package com.solriro.zennelia.application.session.shoppingcart.cash

import com.solriro.zennelia.domain.model.part2.base.OrderTag

data class CashSetting(var orderId : Long, var shopcartId : String, var remark:String?, var orderTags: List<OrderTag>?)
