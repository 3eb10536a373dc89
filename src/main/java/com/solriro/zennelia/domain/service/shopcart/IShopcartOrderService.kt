/*
 * Cart lifecycle for type T: create, delete whole or by product, update fields.
 */
package com.solriro.zennelia.domain.service.shopcart

import com.solriro.zennelia.RealmShare

interface IShopcartOrderService<T> {
    /**
     * 创建并实例化一个购物车
     * @return 返回创建的对象，方便添加数据
     */
    fun createShopcart():T

    /**
     * RealmShare comes first with a default, so omitting it requires a named cardId.
     */
    fun deleteShopcartByCardId(realmShare: RealmShare? = null,cardId: String)

    fun deleteShopcartSkuByProductId(realmShare: RealmShare? = null,productIds:List<Long>,cardId: String)
    fun updateShopcart(map: HashMap<String,String>,cardId: String?)

}
