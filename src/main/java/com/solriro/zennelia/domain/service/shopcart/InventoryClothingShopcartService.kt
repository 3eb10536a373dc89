/*
 * Declares the contract for an inventory-count cart, joining the base inventory cart, edit and
 * clothing cart contracts with inventory operations. Warehouse and scope are set through
 * chooseWareHouse and chooseScope, and the scope is read back through getInventoryCartScopeInfo.
 * Products are checked against range and stock before their skus are added to the cart.
 */
package com.solriro.zennelia.domain.service.shopcart

import com.solriro.zennelia.common.tuple.Tuple2
import com.solriro.zennelia.domain.model.part2.inventory.InventoryScope
import com.solriro.zennelia.domain.model.part3.order.preview.InventorySku
import com.solriro.zennelia.domain.model.part3.order.preview.ShopcartPreview
import com.solriro.zennelia.domainImpl.db.ColorRealmObject
import com.solriro.zennelia.domainImpl.db.SkuRealmObject
import io.realm.RealmList

/**
 * T is passed unchanged to BaseInventoryShopcartService, and the edit and clothing parents take no
 * type argument.
 */
interface InventoryClothingShopcartService<T>: BaseInventoryShopcartService<T>, IShopcartEditService,
    IShopcartClothingService {

    //获取所有sku的id的list
    fun getInventoryShopCartAllSkuIds(): List<Long>
    //获取盘点车里buildSku的list
    fun getInventoryShopCartSkuList(): List<InventorySku>
    /**检查该商品是否在本仓库还是全仓*/
    fun checkProductIsInInventoryRange(productId: Long): Boolean
    /***取得盘点购物里边所有的数量跟条款数量*/
    fun getInventoryShopCartSummary(): Tuple2<Int, Int>
    /**计算盘点购物车数据*/
    fun getPreviewInventoryDataList(
        cardId: String,
        isInventory: Boolean,
        isOnlyInventoryProfit: Boolean,
        isOnlyInventoryLose: Boolean,
        isOnlyInventoryNoProfitNoLose: Boolean): ShopcartPreview?

    /**确认选择的仓库*/
    fun chooseWareHouse(warehouseId: Int)

    /**选择查询范围*/
    fun chooseScope(inventoryScope: InventoryScope)

    /**取得盘点范围*/
    fun getInventoryCartScopeInfo(): InventoryScope



    /**校验商品是否有库*/
    fun checkProductIsHasStock(productId: Long): Boolean

    /**将指定商品的sku放入盘点购物车*/
    fun putExtraProductIntoInventoryCartSku(productId: Long)

    /**将范围内的sku放入盘点购物车*/
    fun putRangeSkuIntoInventoryCartSku(): Int

    fun hasChooseInventoryInfo(): Boolean

    fun getUnit(productId: Long): String

    fun isBlind(): Boolean

    /**取消本次盘点*/
    fun cancelInventory()

    /**
     * Like getPreviewInventoryDataList, this returns a nullable ShopcartPreview, so callers must
     * handle null.
     */
    fun getUnInventoryShopCartPreview(): ShopcartPreview?

    fun getProductDetail(productId: Int)

    /**
     * This returns a Realm-managed RealmList rather than a plain List, and takes an Int productId,
     * unlike the Long ids used by the inventory checks above.
     */
    fun getProductAllColor(productId: Int): RealmList<ColorRealmObject>
    fun getProductAllSku(productId: Int): RealmList<SkuRealmObject>
    fun getShopcartCountMessageTest(): String



}
