/*
 * Combines the purchase, edit and clothing cart contracts and adds deleteInvalidShopcart.
 */
package com.solriro.zennelia.domain.service.shopcart

interface PurchaseClothingShopcartService<T>: BasePurchaseShopcartService<T>
    ,IShopcartEditService
    ,IShopcartClothingService {

    fun deleteInvalidShopcart()

}
