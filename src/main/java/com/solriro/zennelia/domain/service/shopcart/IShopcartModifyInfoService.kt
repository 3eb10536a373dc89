/*
 * Stores and reads modification records as string maps keyed by ModifyTargetType and ModifyLevel,
 * and removes a cart's records on cart deletion; each call accepts an optional RealmShare.
 */
package com.solriro.zennelia.domain.service.shopcart

import com.solriro.zennelia.RealmShare

interface IShopcartModifyInfoService {
    fun addOrUpdateModifyRecord(map:HashMap<String,String>,type:ModifyTargetType,level:ModifyLevel,realmShare: RealmShare? = null)

    /**
     * 根据不同的type，从记录中获取对应的标记信息
     * @param map:已有的信息
     * @type  需要获取对应信息的impl的type
     * @return 包含各种信息的Map
     */
    fun getModifyInfoMap(map:HashMap<String,String>,type:ModifyTargetType,realmShare: RealmShare? = null): HashMap<String, String>
    /**
     * 删除购物车时，如果其下有自定义价格、自定义折扣等属性，需要调用本接口删除这一部分
     */
    fun deleteModifyRecordByCardId(cardId: String, realmShare: RealmShare? = null)
}
