/*
 * Drives an inventory-count cart on top of the clothing cart presenter, forwarding most calls to
 * InventoryClothingShopcartService. An InventoryScope is loaded from the service once at
 * construction. Every chooseScope* and remark setter changes fields on that object and then pushes
 * the whole object back to the service. A product-group tree is built from the product-group
 * service into parentGroupList, and the checked child ids from that tree become the scope's item
 * groups. inventory() reads the scope and cart SKUs back from the service, builds a create request
 * and submits it asynchronously.
 */
package com.solriro.zennelia.module.shopcart.clothing.presenter

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.application.session.shoppingcart.inventory.ChildProductGroupItem
import com.solriro.zennelia.application.session.shoppingcart.inventory.InventoryRangeType
import com.solriro.zennelia.application.session.shoppingcart.inventory.ParentProductGroupItem
import com.solriro.zennelia.domain.model.part1.product.ProductGroup
import com.solriro.zennelia.domain.model.part2.base.ShopcartSku
import com.solriro.zennelia.domain.model.part2.inventory.InventoryScope
import com.solriro.zennelia.domain.model.part3.order.OrderType
import com.solriro.zennelia.domain.model.part3.order.preview.ShopcartPreview
import com.solriro.zennelia.domain.request.InventoryOrderCreateRequest
import com.solriro.zennelia.domain.request.InventoryOrderCreateRequest.InventorydocskusBean
import com.solriro.zennelia.domain.response.BaseResponse
import com.solriro.zennelia.domain.response.InventoryOrderCreateResponse
import com.solriro.zennelia.domain.service.shopcart.IShopcartService
import com.solriro.zennelia.domain.service.shopcart.InventoryClothingShopcartService
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.rxBus.RxUtils

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe

import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashSet

class InventoryShopcartPresenter : BaseClothingShopcartPresenter() {

    /**
     * Mutated in place by the chooseScope* methods and re-sent whole each time, so one call also
     * resends any fields earlier calls changed.
     */
    private val inventoryScope: InventoryScope

    init {
        // Can run during construction because shopcartService is a getter that reads no instance
        // field.
        inventoryScope = getInventoryCartScopeInfo()
    }

    /**
     * Each access fetches the service again through shopcartService and casts it to the inventory
     * type.
     */
    val inventoryService: InventoryClothingShopcartService<*>
        get() = shopcartService as InventoryClothingShopcartService<*>

    override val shopcartService: IShopcartService<*>
        get() {
            return AppServiceManager.getInventoryClothingShopcartService()
        }

    override val orderType: OrderType
        get() {
            return OrderType.Inventory
        }

    fun chooseWareHouse(wareHouseId: Int) {
        inventoryService.chooseWareHouse(wareHouseId)
    }

    private fun chooseScope(inventoryScope: InventoryScope) {
        inventoryService.chooseScope(inventoryScope)
    }

    /**
     * Clears setAll so the "unspecified" and "all" modes stay exclusive; item groups are emptied
     * only when noScope is true, and false leaves them as they were.
     */
    fun chooseScopeTypeUnspecified(noScope: Boolean) {
        inventoryScope.setAll = false
        inventoryScope.noScope = noScope
        if (noScope) {
            inventoryScope.itemGroups = HashSet<Long>()
        }
        chooseScope(inventoryScope)
    }

    /**
     * Mirror of chooseScopeTypeUnspecified: clears noScope and, when selectAll is true, empties
     * the item groups.
     */
    fun chooseScopeTypeSelectAll(selectAll: Boolean) {
        inventoryScope.setAll = selectAll
        inventoryScope.noScope = false
        if (selectAll) {
            inventoryScope.itemGroups = HashSet<Long>()
        }
        chooseScope(inventoryScope)
    }

    fun chooseScopeReset(isReset: Boolean) {
        inventoryScope.reset = isReset
        chooseScope(inventoryScope)
    }

    fun chooseScopeUnionSet(isUnionSet: Boolean) {
        inventoryScope.unionSet = isUnionSet
        chooseScope(inventoryScope)
    }

    /**
     * Takes the checked ids from parentGroupList; if getParentProductGroupItems has not been
     * called yet, the set is empty and the scope's groups are wiped.
     */
    fun chooseScopeSaveItemGroups() {
        inventoryScope.setAll = false
        inventoryScope.noScope = false
        inventoryScope.itemGroups = getCheckedProductGroupIds()
        chooseScope(inventoryScope)
    }

    fun chooseScopeFinish(isFinish: Boolean) {
        // Stamps createdAt with the current epoch milliseconds each time, whether isFinish is true
        // or false.
        inventoryScope.createdAt = System.currentTimeMillis()
        inventoryScope.initFinish = isFinish
        chooseScope(inventoryScope)
    }

    fun setShopcartRemark(remark: String) {
        inventoryScope.remark = remark
        chooseScope(inventoryScope)
    }


    fun getInventoryCartScopeInfo(): InventoryScope {
        return inventoryService.getInventoryCartScopeInfo()
    }


    fun putRangeSkuIntoInventoryCartSku(): Int {
        return inventoryService.putRangeSkuIntoInventoryCartSku()
    }

    fun getUnInventoryShopcartPreview(): ShopcartPreview? {
        return inventoryService.getUnInventoryShopCartPreview()
    }

    fun isShopCartEmpty(): Boolean {
        return inventoryService.isShopcartEmpty(shopcartId!!)
    }


    fun cancel() {
        inventoryService.cancelInventory()
    }


    /**
     * Reads the scope from the service instead of the cached field, so the request reflects
     * whatever the service last stored.
     */
    private fun createInventoryOrderCreateRequest(): InventoryOrderCreateRequest {
        val request = InventoryOrderCreateRequest()
        val inventoryCartScopeInfo = getInventoryCartScopeInfo()

        request.warehouse_id = inventoryCartScopeInfo.wareHouseId.toLong()
        // scope codes: groups give 0, then setAll overrides with 1 or noScope with 3. For example,
        // groups {5,7} with both flags false send itemgroup_ids [5,7] and scope 0. With no groups
        // and no flag set, scope keeps the request's default.
        if (inventoryCartScopeInfo.itemGroups.size != 0) {
            request.itemgroup_ids = inventoryCartScopeInfo.itemGroups.toList()
            request.isMergeFilter = inventoryCartScopeInfo.unionSet
            request.scope = 0
        }
        request.reset = if (inventoryCartScopeInfo.reset) 1 else 0
        request.remark = inventoryCartScopeInfo.remark
        if (inventoryCartScopeInfo.setAll) {
            request.scope = 1
        } else if (inventoryCartScopeInfo.noScope) {
            request.scope = 3
        }
        request.inventorydocskus = inventoryShopCartSkuRequestList

        return request
    }


    val inventoryShopCartSkuRequestList: List<InventorydocskusBean>
        get() {
            // Produces one request line per cart SKU, in the service's order, carrying sku id,
            // afterStock as a BigDecimal and unit id; an empty cart gives an empty list.
            val inventoryShopCartSkuList = inventoryService.getInventoryShopCartSkuList()
            val list = mutableListOf<InventorydocskusBean>()
            for (sku in inventoryShopCartSkuList) {
                list.add(InventorydocskusBean(sku.skuId.toLong(), BigDecimal.valueOf(sku.afterStock.toLong()), sku.unitId))
            }
            return list
        }

    fun inventory(): Observable<InventoryOrderCreateResponse> {
        // The request is built only when subscribed, and the create call runs inside the second
        // Observable. An exception from either is caught by Observable.create and delivered as
        // onError. Threads come from RxUtils.applySchedulers.
        return Observable.create(ObservableOnSubscribe<InventoryOrderCreateRequest> { e ->
            e.onNext(createInventoryOrderCreateRequest())
            e.onComplete()
        })
                .flatMap { request ->
                    Observable.create(ObservableOnSubscribe<InventoryOrderCreateResponse> { e ->
                        e.onNext(AppServiceManager.getInventoryOrderService().create(request))
                        e.onComplete()
                    })
                }
                .compose(RxUtils.applySchedulers())
    }

    fun checkProductIsInInventoryRange(productId: Long): Boolean {
        // In "all" or "unspecified" mode every product counts as in range, so true is returned
        // without asking the service; only group mode is checked per product.
        if (!getInventoryCartScopeInfo().noScope && !getInventoryCartScopeInfo().setAll) {
            return inventoryService.checkProductIsInInventoryRange(productId)
        }
        return true
    }


    fun checkProductIsHasStock(productId: Long): Boolean {
        return inventoryService.checkProductIsHasStock(productId)
    }

    fun getInventoryDataList(isInventory: Boolean,
                             isOnlyInventoryProfit: Boolean,
                             isOnlyInventoryLose: Boolean,
                             isOnlyInventoryNoProfitNoLose: Boolean): ShopcartPreview? {
        // shopcartId must be non-null; the four flags are passed straight to the service to filter
        // the preview.
        return inventoryService.getPreviewInventoryDataList(shopcartId!!,
                isInventory,
                isOnlyInventoryProfit,
                isOnlyInventoryLose,
                isOnlyInventoryNoProfitNoLose)
    }

    fun getInventoryShopCartAllSkuSize():Int{
       return inventoryService.getInventoryShopCartAllSkuIds().size
    }
    fun getInventoryShopCartAllSkuS():List<Long>{
        return inventoryService.getInventoryShopCartAllSkuIds()
    }
    fun putExtraProductIntoInventoryCartSku(productId: Long) {
        inventoryService.putExtraProductIntoInventoryCartSku(productId)
    }

    /**
     * Cached group tree whose items carry the user's check states; null means not built.
     */
    private var parentGroupList: ArrayList<ParentProductGroupItem>? = null
    private val parentProductGroup: List<ProductGroup>
        get() {
            return AppServiceManager.getProductGroupService().parentProductGroups()

        }

    private fun getChildProductGroup(parentGroupId: Long): List<ProductGroup>? {
        return AppServiceManager.getProductGroupService().productGroupsOfParentId(parentGroupId)
    }

    fun getParentProductGroupItems(): ArrayList<ParentProductGroupItem> {
        // Because this clears the cache first, the null check always passes and the tree is
        // rebuilt on every call. Earlier check states are lost, and a list returned earlier is
        // emptied in place.
        clearParentGroup()
        if (parentGroupList == null) {
            parentGroupList = ArrayList()
            for (parentProductGroup in parentProductGroup) {
                val parentProductGroupItem = ParentProductGroupItem()
                parentProductGroupItem.id = parentProductGroup.id
                parentProductGroupItem.name = parentProductGroup.name

                val childProductGroup = getChildProductGroup(parentProductGroup.id)
                val childGroupItems = mutableListOf<ChildProductGroupItem>()
                if (childProductGroup != null) {
                    for (childGroup in childProductGroup) {
                        val childProductGroupItem = ChildProductGroupItem()
                        childProductGroupItem.name = childGroup.name
                        childProductGroupItem.id = childGroup.id
                        // Requires every child group to have a non-null parentId; a null one
                        // throws.
                        childProductGroupItem.setParentId(childGroup.parentId!!)
                        childGroupItems.add(childProductGroupItem)
                    }
                }
                parentProductGroupItem.childGroups = childGroupItems
                parentGroupList!!.add(parentProductGroupItem)
            }
        }

        return parentGroupList as ArrayList<ParentProductGroupItem>
    }


    private fun clearParentGroup() {
        if (parentGroupList != null) {
            parentGroupList!!.clear()
            parentGroupList = null
        }
    }

    public fun getCheckedProductGroupIds(): Set<Long> {
        val groupIds = HashSet<Long>()

        // Returns an empty set when the tree has not been built.
        parentGroupList?:return groupIds
        for (parentProductGroupItem in parentGroupList!!) {
            // Safe to dereference for items built by getParentProductGroupItems, which always
            // assigns childGroups.
            for (childProductGroupItem in parentProductGroupItem.childGroups!!) {
                if (childProductGroupItem.isChecked) {
                    groupIds.add(childProductGroupItem.id)
                }
            }
        }
        return groupIds
    }

    /**
     * Returns a filtered copy of the tree and requires parentGroupList to be built. A checked
     * parent is kept as-is with all its children. An unchecked parent with checked children
     * becomes a new item holding only those children, and parents with neither are dropped. For
     * example, parent A checked gives A; parent B unchecked with b1 checked and b2 unchecked gives
     * a copy of B with [b1].
     */
    fun getCheckedParentProductGroupItems(): List<ParentProductGroupItem> {

        val checkParentGroup = mutableListOf<ParentProductGroupItem>()
        for (parentProductGroupItem in parentGroupList!!) {
            //父分组选中
            if (parentProductGroupItem.isChecked) {
                checkParentGroup.add(parentProductGroupItem)
                continue
            }

            var checkParentProductGroupItem:ParentProductGroupItem?=null
            val childGroupItems = mutableListOf<ChildProductGroupItem>()
            for (childProductGroupItem in parentProductGroupItem.childGroups!!) {
                if (childProductGroupItem.isChecked) {
                    if (checkParentProductGroupItem == null) {
                        checkParentProductGroupItem = ParentProductGroupItem()
                        checkParentProductGroupItem.name =parentProductGroupItem.name
                        checkParentProductGroupItem.id =parentProductGroupItem.id
                    }
                    childGroupItems.add(childProductGroupItem)
                }
            }
            if (checkParentProductGroupItem != null && childGroupItems.size > 0) {
                checkParentProductGroupItem.childGroups=childGroupItems
                checkParentGroup.add(checkParentProductGroupItem)
            }
        }
        return checkParentGroup
    }

    fun startInventoryMode(): Observable<BaseResponse<*>> {
        // Uses the warehouse id stored in the service's current scope.
        return AppServiceManager.getInventoryOrderService().startInventoryMode(getInventoryCartScopeInfo().wareHouseId.toLong())
    }

    val inventoryRangeType: InventoryRangeType
        get() {
            // Group selection wins here, then setAll, then noScope; with nothing set the result is
            // ALL. The request builder orders these differently, letting setAll or noScope
            // override groups.
            if (getInventoryCartScopeInfo().itemGroups.size > 0) {
                return InventoryRangeType.GROUP
            }
            if (getInventoryCartScopeInfo().setAll) {
                return InventoryRangeType.ALL
            }
            return if (getInventoryCartScopeInfo().noScope) {
                InventoryRangeType.UNSPECIFIED
            } else InventoryRangeType.ALL

        }

    val isBlind: Boolean
        get() {
            return inventoryService.isBlind()
        }

    /**
     * Does nothing for the inventory cart.
     */
    override fun readyToRefresh() {

    }

    /**
     * Does nothing for the inventory cart; color-level tag edits are ignored.
     */
    override fun updateItemColorLevelTag(value: Any?, targetType: ModifyTargetType, shopcartSkuList: List<ShopcartSku>) {
    }

}
