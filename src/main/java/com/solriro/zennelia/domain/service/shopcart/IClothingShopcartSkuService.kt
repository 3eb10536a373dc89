/*
 * Declares sku-level operations on a clothing cart, keyed by a cart id string: reading sku ids by
 * product or by cart, writing an untyped value whose meaning is set by ModifyTargetType against a
 * given sku list, and deleting skus. The update variants differ in scope: one sku list, several
 * colour ids at once with the current colour's list, a colour-level tag, or an auto-tag path
 * taking a mutable list. Methods with an optional RealmShare let a caller pass shared realm
 * context; omitting it leaves it null.
 */
package com.solriro.zennelia.domain.service.shopcart

import com.solriro.zennelia.RealmShare
import com.solriro.zennelia.domain.model.part2.base.ShopcartSku
import com.solriro.zennelia.domain.model.part3.order.tip.SaleOrderTipSimpleSku

interface IClothingShopcartSkuService {
    fun getSkuIdsByProductId(productId:Long?):List<Long>?

    fun getShopcartSkuIds(cardId: String?): List<Long>?
    /**
     * ShopcartSkuList表 添加或修改 item
     * @param productId:productId
     * @param value:新值，可能是数量或是星标（见value类型）
     * @param targetType:修改类型
     */
    fun updateItem(cardId: String,
                   productId:Long?,
                   value:Any?,
                   targetType:ModifyTargetType,
                   shopcartSkuList:List<ShopcartSku>,
                   realmShare: RealmShare? = null)
    fun batchUpdateItem(cardId: String,
                        productId:Long?,
                        value:Any?,
                        targetType:ModifyTargetType,
                        colorIds:List<Int>,
                        currentColorId:Int,
                        currentColorSkuList:List<ShopcartSku>)
    fun updateItemColorLevelTag(cardId: String,
                                productId:Long?,
                                value:Any?,
                                targetType:ModifyTargetType,
                                shopcartSkuList:List<ShopcartSku>,
                                realmShare: RealmShare? = null)
    fun updateItemByAutoTag(shopcartId:String,
                            productId:Long?,
                            value: Any?,
                            targetType: ModifyTargetType,
                            shopcartSkuList:MutableList<ShopcartSku>)

    fun deleteShopcartSku(cardSkuIds:List<Long>?,cardId: String)

    fun deleteAllShopcartSkuByCardId(cardId: String,realmShare: RealmShare? = null)

    /**
     * Has an empty default body, so an implementer that does not override it ignores quantity
     * edits.
     */
    fun editShopcartSkuQuantity(cardId: String?, skuMap: Map<Long, SaleOrderTipSimpleSku> ){}
}
