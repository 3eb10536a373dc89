/*
 * Runs an incremental data sync into the local Realm database. Some configuration groups come from
 * their own endpoints and are written through transaction objects. Everything else is requested in
 * one call, which returns a download URL for a JSON file of rows changed since the stored sync
 * time. That file is streamed key by key, and each array is cut into batches of at most 2000 rows.
 * Each batch is converted to Realm objects and upserted or deleted in its own transaction. The
 * realm field is shared state: parseSyncJson sets it to the live transaction Realm before
 * realmOperation or updateItemSku use it.
 */
package com.solriro.zennelia.domainImpl.service.sync

import android.annotation.SuppressLint
import android.content.Context
import com.alibaba.fastjson.JSONReader
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.RealmShare
import com.solriro.zennelia.common.utils.JsonUtils
import com.solriro.zennelia.common.utils.L
import com.solriro.zennelia.domain.service.sync.SyncIncludeType
import com.solriro.zennelia.domain.service.sync.SynchronizeType
import com.solriro.zennelia.domainImpl.db.BarcodeRealmObject
import com.solriro.zennelia.domainImpl.db.ClientVipRealmObject
import com.solriro.zennelia.domainImpl.db.ClothingSizeRealmObject
import com.solriro.zennelia.domainImpl.db.ColorRealmObject
import com.solriro.zennelia.domainImpl.db.CustomerDetailRealmObject
import com.solriro.zennelia.domainImpl.db.CustomerGroupRealmObject
import com.solriro.zennelia.domainImpl.db.CustomerRealmObject
import com.solriro.zennelia.domainImpl.db.ExpenditureItemRealmObject
import com.solriro.zennelia.domainImpl.db.ItemSku
import com.solriro.zennelia.domainImpl.db.OrderFeeTypeRealmObject
import com.solriro.zennelia.domainImpl.db.OrderSkuTagRealmObject
import com.solriro.zennelia.domainImpl.db.OrderTagRealmObject
import com.solriro.zennelia.domainImpl.db.PaymentMethodRealmObject
import com.solriro.zennelia.domainImpl.db.PriceLevelRealmObject
import com.solriro.zennelia.domainImpl.db.ProductGroupRealmObject
import com.solriro.zennelia.domainImpl.db.ProductPriceRealmObject
import com.solriro.zennelia.domainImpl.db.ProductRealmObject
import com.solriro.zennelia.domainImpl.db.QuantityRangeGroupRealmObject
import com.solriro.zennelia.domainImpl.db.QuantityRangeRealmObject
import com.solriro.zennelia.domainImpl.db.RealmCastHelper
import com.solriro.zennelia.domainImpl.db.RealmDBManager
import com.solriro.zennelia.domainImpl.db.RoleRealmObject
import com.solriro.zennelia.domainImpl.db.ShopRealmObject
import com.solriro.zennelia.domainImpl.db.SkuAttributeGroupRealmObject
import com.solriro.zennelia.domainImpl.db.SkuAttributeRealmObject
import com.solriro.zennelia.domainImpl.db.SkuAttributeTypeRealmObject
import com.solriro.zennelia.domainImpl.db.SkuRealmObject
import com.solriro.zennelia.domainImpl.db.SkuStockRealmObject
import com.solriro.zennelia.domainImpl.db.SpecificationRealmObject
import com.solriro.zennelia.domainImpl.db.StaffRealmObject
import com.solriro.zennelia.domainImpl.db.SupplierDetailRealmObject
import com.solriro.zennelia.domainImpl.db.SupplierRealmObject
import com.solriro.zennelia.domainImpl.db.UnitPackingRealmObject
import com.solriro.zennelia.domainImpl.db.WarehouseRealmObject
import com.solriro.zennelia.domainImpl.http.ParamsBuilder
import com.solriro.zennelia.domainImpl.http.RetrofitManager
import com.solriro.zennelia.domainImpl.service.RequestParamsHelper
import com.solriro.zennelia.domainImpl.service.user.UserConfigInfoHelper
import io.reactivex.ObservableEmitter
import io.realm.Realm
import io.realm.RealmObject
import java.io.InputStreamReader
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.UUID

/**
 * 数据同步支持：只通过获取增量更新
 */
@SuppressLint("CheckResult")
class IncrementalUpdateSynchronizeChunk(context: Context?) : DataSynchronizeServiceImpl.AbstractDataSynchronizeChunk(context) {

    /**
     * Realm of the transaction currently open in parseSyncJson; realmOperation and updateItemSku
     * read it, so they only work while that transaction runs. Reading it before the first
     * parseSyncJson call throws, and after a batch it still refers to the last, closed Realm.
     */
    lateinit var realm: Realm

    /**
     * Full sync: account info first, then every SyncIncludeType with updateSyncTime true, so the
     * stored start time moves to this response's end_time. An exception from any step propagates
     * out before the emitter is touched.
     */
    override fun executeImpl(emitter: ObservableEmitter<Int>?) {
        // get current user account info
        requestUserSelfInfo()
        syncRequest(SyncIncludeType.values().toSet(), true)
        // Emitted once after all blocking work is done; there are no intermediate progress values.
        emitter?.onNext(maxProgress)
        emitter?.onComplete()
    }

    /**
     * Partial sync: maps each requested SynchronizeType onto the SyncIncludeType keys it needs and
     * runs one syncRequest for their union, without advancing the stored sync time.
     */
    override fun executeImpl(emitter: ObservableEmitter<Int>?, syncTypes: Set<SynchronizeType>?) {
        // A null or empty set finishes at once with progress 0 instead of maxProgress.
        if (syncTypes.isNullOrEmpty()) {
            emitter?.onNext(0)
            emitter?.onComplete()
            return
        }

        // A set, so keys added by several SynchronizeTypes are requested once; Color and Size both
        // add the same three sku attribute keys.
        val includeTypes: MutableSet<SyncIncludeType> = HashSet()

        // one SynchronizeType may map to several SyncIncludeTypes

        for (syncType in syncTypes!!) {
            when (syncType) {
                // AllConfig runs the whole full sync, including its own onNext and onComplete, and
                // the loop then continues with the other requested types.
                SynchronizeType.AllConfig -> {
                    executeImpl(emitter)
                    // dont processing anymore
                    continue
                }
                SynchronizeType.Unit -> includeTypes.add(SyncIncludeType.Unit)
                SynchronizeType.Specification -> includeTypes.add(SyncIncludeType.Specification)
                SynchronizeType.Color -> {
                    includeTypes.add(SyncIncludeType.SkuAttribute)
                    includeTypes.add(SyncIncludeType.SkuAttributeGroup)
                    includeTypes.add(SyncIncludeType.SkuAttributeType)
                }
                SynchronizeType.Size -> {
                    includeTypes.add(SyncIncludeType.SkuAttribute)
                    includeTypes.add(SyncIncludeType.SkuAttributeGroup)
                    includeTypes.add(SyncIncludeType.SkuAttributeType)
                }
                // Account info is fetched right here, before syncRequest, so the stored user id,
                // role and admin flag are refreshed before the permissions request runs.
                SynchronizeType.Permission -> {
                    requestUserSelfInfo()
                    includeTypes.add(SyncIncludeType.Permission)
                }
                // Product mark config, product property, price strategy, price config and the
                // other-bill variants all collapse to SystemConfig, which syncRequest turns into
                // the config-settings and item-extensions requests.
                SynchronizeType.ProductMarkConfig -> {
                    includeTypes.add(SyncIncludeType.SystemConfig)
                }
                SynchronizeType.ProductMark -> {
                    includeTypes.add(SyncIncludeType.ProductMark)
                }
                SynchronizeType.ProductProperty -> {
                    includeTypes.add(SyncIncludeType.SystemConfig)
                }
                SynchronizeType.ProductGroup -> {
                    includeTypes.add(SyncIncludeType.ProductGroup)
                }
                SynchronizeType.PriceLevel -> {
                    includeTypes.add(SyncIncludeType.PriceLevel)
                }
                SynchronizeType.PriceStrategy -> {
                    includeTypes.add(SyncIncludeType.SystemConfig)
                }
                SynchronizeType.PriceConfig -> {
                    includeTypes.add(SyncIncludeType.SystemConfig)
                }
                SynchronizeType.Barcode -> {
                    includeTypes.add(SyncIncludeType.Barcode)
                }
                SynchronizeType.ClientGroup -> {
                    includeTypes.add(SyncIncludeType.CustomerGroup)
                }
                SynchronizeType.ClientLevel -> {
                    includeTypes.add(SyncIncludeType.ClientVip)
                }
                SynchronizeType.Staff -> {
                    includeTypes.add(SyncIncludeType.Staff)
                }
                SynchronizeType.Shop -> {
                    includeTypes.add(SyncIncludeType.Shop)
                }
                SynchronizeType.Warehouse -> {
                    includeTypes.add(SyncIncludeType.Warehouse)
                }
                // A sale order bill pulls in three keys at once: fee types, order tags and system
                // config.
                SynchronizeType.SaleOrderBill -> {
                    includeTypes.add(SyncIncludeType.OrderFee)
                    includeTypes.add(SyncIncludeType.OrderTag)
                    includeTypes.add(SyncIncludeType.SystemConfig)
                }
                SynchronizeType.OrderFee -> {
                    includeTypes.add(SyncIncludeType.OrderFee)
                }
                SynchronizeType.OrderTag -> {
                    includeTypes.add(SyncIncludeType.OrderTag)
                }
                SynchronizeType.SaleOrderBillOfOther -> {
                    includeTypes.add(SyncIncludeType.SystemConfig)
                }
                SynchronizeType.DeliveryOrderBill -> {
                    includeTypes.add(SyncIncludeType.SystemConfig)
                }
                SynchronizeType.DeliveryOrderBillOfOther -> {
                    includeTypes.add(SyncIncludeType.SystemConfig)
                }
                SynchronizeType.PaymentWay -> {
                    includeTypes.add(SyncIncludeType.PaymentWay)
                }
                SynchronizeType.Expenditure -> {
                    includeTypes.add(SyncIncludeType.Expenditure)
                }
                else -> {
                }
            }
        }
        // Types without a branch add nothing; if no requested type maps to a key, includeTypes is
        // empty and syncRequest returns without any request. The false flag keeps the stored start
        // time, so a later full sync still asks for changes since the last full sync.
        syncRequest(includeTypes, false)
        emitter?.onNext(maxProgress)
        emitter?.onComplete()
    }

    /**
     * Keys with dedicated endpoints are served first, in a fixed order (permission, layout, system
     * config, shop, plugin), and removed. Whatever remains goes to the incremental endpoint as one
     * include list. When updateSyncTime is true, end_time is saved only after the whole file has
     * been parsed. A failure mid-file keeps the old start time, so the next run asks for the same
     * range again.
     */
    private fun syncRequest(includeTypes: Set<SyncIncludeType>, updateSyncTime: Boolean) {
        // Copy, so the removals below leave the caller's set unchanged; LinkedHashSet keeps the
        // iteration order used to build the include string.
        val types = LinkedHashSet(includeTypes)
        // permission
        if (types.contains(SyncIncludeType.Permission)) {
            requestPermissions()
            types.remove(SyncIncludeType.Permission)
        }
        // layout
        if (types.contains(SyncIncludeType.Layout)) {
            requestListLayouts()
            types.remove(SyncIncludeType.Layout)
        }
        // configuration
        if (types.contains(SyncIncludeType.SystemConfig)) {
            // One SystemConfig key triggers two requests: config settings first, then item
            // extensions.
            requestConfigSettings()
            requestItemExtensions()
            types.remove(SyncIncludeType.SystemConfig)
        }
        // shop
        if (types.contains(SyncIncludeType.Shop)) {
            requestShops()
            types.remove(SyncIncludeType.Shop)
        }
        // plugin
        if (types.contains(SyncIncludeType.Plugin)) {
            requestPlugins()
            types.remove(SyncIncludeType.Plugin)
        }

        // if no types requested, return
        if (types.isEmpty()) {
            // Nothing is left for the incremental endpoint, for example when only Permission or
            // Shop was requested; the sync time is then not updated either.
            return
        }

        /////////////////////////////////////////request parameters//////////////////////////////////////////////////
        val basicParams = RequestParamsHelper.getBasicMap<Any>()
        // The server returns changes since this stored time; only a full sync replaces it, with
        // end_time from this response.
        basicParams["start_time"] = AppServiceManager.getCompanyConfigInfo().getCurrentCompanySyncTime()
        val typesBuilder = StringBuilder()
        // Joins the keys with commas and no trailing one: for three keys a, b and c, indices 0 and
        // 1 append a comma and index 2 (size - 1) does not, giving "a,b,c".
        var index = 0
        for (type in types){
            typesBuilder.append(type.key)
            if(index != types.size - 1){
                typesBuilder.append(",")
            }
            index += 1
        }
        // Sent together with the basic parameters from RequestParamsHelper as one JSON request
        // body.
        basicParams["include"] = typesBuilder.toString()
        var jsonStr: String? = JsonUtils.toJson(basicParams)
        val requestBody = RequestParamsHelper.getRequestBody(jsonStr)
        // retry(3) resubscribes up to three times after an error, and blockingFirst waits on this
        // thread for the first response. The result carries a download url and end_time rather
        // than the data itself; a missing url makes get return null and asString throw.
        val baseResponse = RetrofitManager.dataSynchronize().incrementalSync(requestBody).retry(3).blockingFirst()
        val result = baseResponse.result
        val url = result.get("url").asString
        // Kept as the raw JsonElement and only written after parsing succeeds.
        val endTime = result.get("end_time")
        // A second blocking call downloads the file; a response without a body makes the !! throw
        // before anything is parsed.
        val jsonData = RetrofitManager.dataSynchronize().downloadFileWithDynamicUrlSync(url).execute().body()!!
        val inputStream = jsonData.byteStream()
        val inputStreamReader = InputStreamReader(inputStream, "UTF-8")
        // fastjson's streaming reader walks the file token by token, so only the current batch of
        // rows is held as Gson objects, not the whole document.
        val reader = JSONReader(inputStreamReader)
        try {
        // start read json
        reader.startObject()
        var syncArrayKey: String
        var subArray: JsonArray?
        // [1] key for start_time, value is String, only skip it
        // every batch stores at most 2000 items before being parsed
        while (reader.hasNext()) {
            // array key
            val key = reader.readString()
            // The top-level start_time entry is a plain string, not an array; its value is read
            // and dropped so the reader stands at the next key.
            if (key == "start_time") {
                reader.readString()
                continue
            }
            // A one-character key would leave an empty name once its last character is dropped
            // below.
            if (key.length < 2) {
                continue
            }
            // Drops the last character of the key to get the SyncIncludeType key matched in
            // parseSyncJson, e.g. "xs" becomes "x".
            syncArrayKey = key.substring(0, key.length - 1)

            subArray = null
            // [2] current value is Array, do read '['
            reader.startArray()
            // [3] declare json object
            var jsonObject: String

            // Each row is read as a fastjson object, printed back to JSON text and parsed again by
            // Gson, because parseSyncJson takes a Gson JsonArray.
            while (reader.hasNext()) {
                // every object
                jsonObject = reader.readObject().toString()
                // store the JsonObject to JsonArray
                if (subArray == null) {
                    subArray = JsonArray()
                }
                val subArraySize = subArray!!.size()
                // The batch is flushed before the current row is added, so no batch exceeds 2000
                // rows. With 4500 rows, flushes happen when rows 2001 and 4001 arrive, each with
                // 2000 rows, and the last 500 are flushed after the array ends. Each flush is its
                // own Realm transaction, so earlier batches stay committed if a later one fails.
                if (subArraySize >= 2000) {
                    L.e(">>>>>>>>>", "key is $key and update 2000 items")
                    //fast parse
                    parseSyncJson(syncArrayKey, subArray)
                    // dont use clear, cause in parseSyncJson will use JsonArray directly
                    subArray = JsonArray()
                }
                // After a flush the current row goes into the fresh array, so no row is lost or
                // parsed twice.
                subArray.add(JsonUtils.getGson().fromJson(jsonObject, JsonObject::class.java))
            }
            // [3] do reader ']', means we store all object in current array
            if (subArray != null && subArray.size() > 0) {
                // Flushes the remainder; an empty array never creates subArray, so no transaction
                // is opened for it.
                L.e(">>>>>>>>>", "key is $key and update left ${subArray.size()} items")
                //fast parse
                parseSyncJson(syncArrayKey, subArray)
            }

            // Consumes ']' so the outer loop reads the next key.
            reader.endArray()
        }
        // [4] do reader '}'
        reader.endObject()

        } finally {
            // The reader is closed whether parsing completes or throws; an exception still
            // propagates, so the sync time below is not saved.
            reader.close()
        }
        // Saves the JSON text of end_time as the next start_time; this is only reached after the
        // whole file has been parsed without error.
        if (updateSyncTime) {
            AppServiceManager.getCompanyConfigInfo().saveCurrentCompanySyncTime(endTime.toString())
        }
    }
    /**
     * Loads the logged-in account and stores its id, admin flag, role id and the whole data object
     * in the UserConfigInfoHelper instance for this context. Every field must be present in data:
     * a missing one makes get return null and the as-conversion throw.
     */
    private fun requestUserSelfInfo() {
        val result = RetrofitManager.dataSynchronize().companyAccountInfo().retry(3).blockingFirst().result
        UserConfigInfoHelper.getInstance(mContext).userLoginId = result.get("data").asJsonObject.get("id").asLong
        UserConfigInfoHelper.getInstance(mContext).userIsAdmin = result.get("data").asJsonObject.get("is_admin").asBoolean
        UserConfigInfoHelper.getInstance(mContext).userRoleId = result.get("data").asJsonObject.get("role_id").asLong
        UserConfigInfoHelper.getInstance(mContext).userIsAdmin = result.get("data").asJsonObject.get("is_admin").asBoolean
        UserConfigInfoHelper.getInstance(mContext).userLoginInfo = result.getAsJsonObject("data")
    }

    @SuppressLint("CheckResult")
    private fun requestShops() {
        // Shops come from their own endpoint rather than from the incremental file and are written
        // by ShopsTransaction in one transaction.
        val result = RetrofitManager.dataSynchronize().shops()
                .retry(3)
                .blockingFirst().result

        // use closes the Realm instance when the transaction ends, even if it throws;
        // executeTransaction cancels the transaction on an exception and rethrows it.
        RealmDBManager.getInstance().realmInstance.use { realm ->
            realm.executeTransaction(ShopsTransaction(result))
        }
    }

    @SuppressLint("CheckResult")
    private fun requestListLayouts() {
        // List layouts and filters are fetched with the same retry and blocking pattern and
        // written by ListLayoutsTransaction.
        val result = RetrofitManager.dataSynchronize().viewAndFilter()
                .retry(3)
                .blockingFirst().result

        RealmDBManager.getInstance().realmInstance.use { realm ->
            realm.executeTransaction(ListLayoutsTransaction(result))
        }
    }

    @SuppressLint("CheckResult")
    private fun requestConfigSettings() {
        // Config settings are written by ConfigSettingsTransaction; requestItemExtensions runs
        // right after for the same SystemConfig key.
        val result = RetrofitManager.dataSynchronize().configsettings()
                .retry(3)
                .blockingFirst().result

        RealmDBManager.getInstance().realmInstance.use { realm ->
            realm.executeTransaction(ConfigSettingsTransaction(result))
        }
    }

    private fun requestItemExtensions() {

        // Asks for extension definitions of the items table only.
        val params = ParamsBuilder()
                .put("table", "items")
                .build()

        val result = RetrofitManager.dataSynchronize().extensions(params)
                .retry(3)
                .blockingFirst().result

        RealmDBManager.getInstance().realmInstance.use { realm ->
            realm.executeTransaction(ItemExtensionsTransaction(result))
        }
    }
    @SuppressLint("CheckResult")
    private fun requestPermissions() {
        // Permissions come from their own endpoint; the incremental file's permission key is
        // ignored in parseSyncJson.
        val result = RetrofitManager.dataSynchronize().permissions()
                .retry(3)
                .blockingFirst().result
        RealmDBManager.getInstance().realmInstance.use { realm ->
            realm.executeTransaction(PermissionsTransaction(result))
        }
    }

    @SuppressLint("CheckResult")
    private fun requestPlugins() {

        // There is no retry here, so a single network error propagates out of blockingFirst and
        // aborts the sync.
        val result = RetrofitManager.dataSynchronize().plugins()
                .blockingFirst().result

        RealmDBManager.getInstance().realmInstance.use { realm ->
            realm.executeTransaction(PluginsTransaction(result))
        }
    }

    /**
     * Adds a sku to the ItemSku grouping for its product and colour, creating the grouping with a
     * random UUID id when none exists yet. The write goes through the realm field, so this must
     * run inside the transaction opened by parseSyncJson.
     */
    private fun updateItemSku(localRealm: Realm, colorId: Int, skuRealmObject: SkuRealmObject) {
        var itemSku: ItemSku? =
                localRealm.where(ItemSku::class.java).equalTo("itemId", skuRealmObject.productId.toInt())
                        .equalTo("colorId", colorId)
                        .findFirst()
        // Grouping is by productId converted to Int together with colorId; the sku is appended
        // whether the grouping is new or was found.
        if (itemSku == null) {
            //新建
            val uuid = UUID.randomUUID().toString()
            itemSku = ItemSku()
            itemSku.Id = uuid
            itemSku.colorId = colorId
            itemSku.itemId = skuRealmObject.productId.toInt()
            itemSku.skus.add(skuRealmObject)
        } else {
            itemSku.skus.add(skuRealmObject)
        }
        realm.insertOrUpdate(itemSku)
    }

    /**
     * RealmObject 操作
     */
    private inline fun <reified E : RealmObject> realmOperation(targetList: MutableList<E>, deleteConditionBlock: (data: E) -> Long, uniqueIndexBlock: (index: E) -> Long) {
        // Applies one batch to its table: rows whose deleteConditionBlock result is non-zero are
        // deleted by id, and all others are inserted or updated. Callers pass { it.deleted_at }
        // for soft deletes, or { 0L } so nothing is ever deleted. Example: ids 1, 2, 3 with
        // deleted_at 0, 5, 0 delete row 2 and upsert rows 1 and 3. reified E lets the query pick
        // the table from the list's type, and it uses the realm field set by parseSyncJson.
        if (targetList.isNullOrEmpty()) {
            return
        }
        // 需要删除的数据
        val removeList = targetList.filter {
            deleteConditionBlock(it) != 0L
        }
        if (removeList.isNotEmpty()) {
            // Deleted rows are taken out of targetList, which the caller owns, so afterwards the
            // caller's list holds only the upserted rows.
            targetList.removeAll(removeList)
            // 根据需要删除的id，先查询在删除表中已存在的对象,目前只支持Long类型的属性
            val idArrays: Array<Long> = removeList.map(uniqueIndexBlock).distinctBy { it }.toTypedArray()
            realm.where(E::class.java).`in`("id", idArrays).findAll().deleteAllFromRealm()
        }
        // 更新或插入数据库
        if (targetList.isNotEmpty()) {
            // insertOrUpdate replaces rows that share a primary key and inserts the rest.
            realm.insertOrUpdate(targetList)
        }
    }

    /**
     *
     * @param syncArrayKey：同步字段标识
     * @param value:同步字段对应的json数据
     */
    private fun parseSyncJson(syncArrayKey: String, value: JsonArray?) {
        // insert to db
        RealmDBManager.getInstance().realmInstance.use { localRealm ->
            localRealm.executeTransaction { realm ->
                this.realm = realm
                // json array --> realmObject list
                when (syncArrayKey) {
                    // Each call opens its own Realm and transaction for one batch and stores the
                    // transaction Realm in the realm field before any branch runs, because
                    // realmOperation and the queries below use that field. The key picks the
                    // converter and table. A key with no branch, or with an empty one such as
                    // DocType, Layout or SystemConfig, is dropped.
                    SyncIncludeType.Shop.key -> {
                        val shopRealmObjects = RealmCastHelper.jsonToShopRealmObjects(value)
                        //值不为空
                        realmOperation(shopRealmObjects, { it.deleted_at }) {
                            it.id
                        }
                    }
                    SyncIncludeType.Warehouse.key -> {
                        val warehouseObjects = RealmCastHelper.jsonToWarehouseRealmObjects(value)
                        //更新仓库
                        realmOperation(warehouseObjects, { it.deleted_at }) {
                            it.id
                        }
                    }
                    SyncIncludeType.Role.key -> {
                        val roleObjects = RealmCastHelper.jsonToRoleRealmObjects(value)
                        // Roles pass { 0L }: every row is upserted and none is deleted by this
                        // path.
                        realmOperation(roleObjects, { 0L }) {
                            it.id
                        }
                    }
                    SyncIncludeType.Staff.key -> {
                        val staffObjects = RealmCastHelper.jsonToStaffRealmObjects(value)
                        realmOperation(staffObjects, { it.deleted_at }) {
                            it.id
                        }
                    }
                    // Customer and customer detail objects are both built from the same JSON rows
                    // and stored in two tables, each with its own deleted_at check.
                    SyncIncludeType.Customer.key -> {
                        val customerObjects = RealmCastHelper.jsonToCustomerRealmObjects(value)
                        realmOperation(customerObjects, { it.deleted_at }) {
                            it.id
                        }
                        // 客户详情
                        val customerDetailObjects = RealmCastHelper.jsonToCustomerDetailRealmObjects(value)
                        realmOperation(customerDetailObjects, { it.deleted_at }) {
                            it.id
                        }
                    }
                    SyncIncludeType.Supplier.key -> {
                        val supplierObjects = RealmCastHelper.jsonToSupplierRealmObjects(value)

                        realmOperation(supplierObjects, { it.deleted_at }) {
                            it.id
                        }
                        // 供应商详情
                        val supplierDetailObjects = RealmCastHelper.jsonToSupplierDetailRealmObjects(value)
                        // Supplier details pass { 0L }, so detail rows are only upserted here.
                        realmOperation(supplierDetailObjects, { 0L }) {
                            it.id
                        }
                    }
                    SyncIncludeType.Unit.key -> {
                        val unitObjects = RealmCastHelper.jsonToUnitPackingRealmObjects(value)
                        realmOperation(unitObjects, { it.deleted_at }) {
                            it.id
                        }
                    }
                    SyncIncludeType.DocType.key -> {
                        // TODO DOC type
                    }
                    SyncIncludeType.DeliveryWay.key -> {
                        // TODO Delivery Way
                    }
                    SyncIncludeType.Specification.key -> {
                        val specificationObjects = RealmCastHelper.jsonToSpecificationRealmObject(value)
                        realmOperation(specificationObjects, { it.deleted_at }) {
                            it.id
                        }
                    }
                    SyncIncludeType.SkuAttributeType.key -> {
                        val skuAttributeType = RealmCastHelper.jsonToSkuAttributeTypeRealmObjects(value)
                        realmOperation(skuAttributeType, { it.deleted_at }) {
                            it.id
                        }
                    }
                    SyncIncludeType.SkuAttributeGroup.key -> {
                        val skuAttributeGroup = RealmCastHelper.jsonToSkuAttributeGroupRealmObjects(value)
                        realmOperation(skuAttributeGroup, { it.deleted_at }) {
                            it.id
                        }
                    }
                    SyncIncludeType.SkuAttribute.key -> {
                        // Every sku attribute is stored in the generic attribute table. It is also
                        // mirrored into the colour table when attributeTypeId is 1, or the size
                        // table when it is 2; other types are stored only generically.
                        val skuAttributes = RealmCastHelper.jsonToSkuAttributeRealmObject(value)
                        // split sub skuAttributes
                        //颜色
                        val colors: MutableList<ColorRealmObject> = ArrayList()
                        //尺码
                        val sizes: MutableList<ClothingSizeRealmObject> = ArrayList()
                        // 存放删除的颜色id
                        val deleteColorIds: MutableList<Long> = ArrayList()
                        // 存放删除的尺码id
                        val deleteSizeIds: MutableList<Long> = ArrayList()

                        // This split must run before realmOperation below, which removes deleted
                        // rows from skuAttributes; after that their ids could no longer be
                        // collected for the colour and size tables.
                        for (skuAttributeRealmObject in skuAttributes) {
                            if (skuAttributeRealmObject.attributeTypeId == 1L) {
                                // 颜色
                                if (skuAttributeRealmObject.deleted_at != 0L) {
                                    deleteColorIds.add(skuAttributeRealmObject.id)
                                    continue
                                }
                                val colorRealmObject = ColorRealmObject()
                                // Mirrored rows copy id (narrowed to Int), name and sort; deleted
                                // ones are recorded by id only.
                                colorRealmObject.id = skuAttributeRealmObject.id.toInt()
                                colorRealmObject.name = skuAttributeRealmObject.name
                                colorRealmObject.sort = skuAttributeRealmObject.sort
                                colors.add(colorRealmObject)
                            } else if (skuAttributeRealmObject.attributeTypeId == 2L) {
                                // 尺码
                                if (skuAttributeRealmObject.deleted_at != 0L) {
                                    deleteSizeIds.add(skuAttributeRealmObject.id)
                                    continue
                                }
                                val clothingSizeObject = ClothingSizeRealmObject()
                                clothingSizeObject.id = skuAttributeRealmObject.id.toInt()
                                clothingSizeObject.name = skuAttributeRealmObject.name
                                clothingSizeObject.sort = skuAttributeRealmObject.sort
                                sizes.add(clothingSizeObject)
                            }
                        }

                        // 更新sku属性表
                        realmOperation(skuAttributes, { it.deleted_at }) {
                            it.id
                        }

                        // 删除颜色
                        realm
                                .where(ColorRealmObject::class.java)
                                .`in`("id", deleteColorIds.toTypedArray())
                                .findAll()
                                .deleteAllFromRealm()
                        // 删除尺码
                        realm
                                .where(ClothingSizeRealmObject::class.java)
                                .`in`("id", deleteSizeIds.toTypedArray())
                                .findAll()
                                .deleteAllFromRealm()

                        // 更新颜色、尺码表
                        realm.insertOrUpdate(colors)
                        // Colours and sizes are written directly, not through realmOperation,
                        // because their deletions were collected and applied separately above.
                        realm.insertOrUpdate(sizes)
                    }

                    SyncIncludeType.QuantityRange.key -> {
                        val quantityRangeObjects = RealmCastHelper.jsonToQuantityRangeRealmObjects(value)
                        //更新起批量
                        realmOperation(quantityRangeObjects, { it.deleted_at }) {
                            it.id
                        }
                    }
                    SyncIncludeType.QuantityRangeGroup.key -> {
                        val quantityRangeGroupObjects = RealmCastHelper.jsonToQuantityRangeGroupRealmObjects(value)
                        // Groups flagged deleted are removed together with their child quantity
                        // ranges; the remaining groups are upserted.
                        val needDeleteQuantityRangeGroups = quantityRangeGroupObjects.filter {
                            it.deleted_at != 0L
                        }

                        if (needDeleteQuantityRangeGroups.isNotEmpty()) {
                            // 先刪除當前起批量組裡面的起批量
                            quantityRangeGroupObjects.removeAll(needDeleteQuantityRangeGroups)
                            // Children are deleted through the managed copy of each group, found
                            // by id, and must go first: once a group is deleted, its list can no
                            // longer be reached.
                            for (quantityRangeGroupRealmObject in needDeleteQuantityRangeGroups) {
                                val managedGroup = realm.where(QuantityRangeGroupRealmObject::class.java)
                                        .equalTo("id", quantityRangeGroupRealmObject.id).findFirst()
                                if (managedGroup != null && !managedGroup.quantityranges.isNullOrEmpty()) {
                                    managedGroup.quantityranges.deleteAllFromRealm()
                                }
                            }
                            val idArray = needDeleteQuantityRangeGroups.map {
                                it.id
                            }.distinctBy { it }.toTypedArray()
                            // Then the groups themselves are removed, with duplicate ids dropped.
                            realm.where(QuantityRangeGroupRealmObject::class.java).`in`("id", idArray).findAll().deleteAllFromRealm()
                        }
                        // 更新
                        realm.insertOrUpdate(quantityRangeGroupObjects)
                    }

                    SyncIncludeType.PriceLevel.key -> {
                        val priceLevelObjects = RealmCastHelper.jsonToPriceLevelRealmObject(value)
                        realmOperation(priceLevelObjects, { it.deleted_at }) {
                            it.id
                        }
                    }
                    SyncIncludeType.Product.key -> {
                        // value is non-null on every call from syncRequest, so the !! does not
                        // throw there.
                        val productObjects = RealmCastHelper.jsonToProductRealmObjects(value!!)
                        realmOperation(productObjects, { it.deleted_at }) {
                            it.id
                        }
                    }
                    SyncIncludeType.ProductGroup.key -> {
                        val productGroups = RealmCastHelper.jsonToProductGroupRealmObjects(value)
                        realmOperation(productGroups, { it.deleted_at }) {
                            it.id
                        }
                    }
                    SyncIncludeType.CustomerGroup.key -> {
                        val customerGroups = RealmCastHelper.jsonToCustomerGroupRealmObject(value)
                        realmOperation(customerGroups, { it.deleted_at }) {
                            it.id
                        }
                    }
                    SyncIncludeType.ClientVip.key -> {
                        val vipObjects = RealmCastHelper.jsonToClientVipRealmObjects(value)
                        realmOperation(vipObjects, { it.deleted_at }) {
                            it.id
                        }
                    }
                    SyncIncludeType.PaymentWay.key -> {
                        val paymentMethodObjects = RealmCastHelper.jsonToPaymentMethodRealmObject(value)
                        realmOperation(paymentMethodObjects, { it.deleted_at }) {
                            it.id
                        }
                    }
                    SyncIncludeType.OrderTag.key -> {
                        val orderTagObjects = RealmCastHelper.jsonToOrderTagRealmObjects(value)
                        realmOperation(orderTagObjects, { it.deleted_at }) {
                            it.id
                        }
                    }
                    SyncIncludeType.ProductMark.key -> {
                        val productMarkObjects = RealmCastHelper.jsonToOrderSkuTagRealmObjects(value)
                        realmOperation(productMarkObjects, { it.deleted_at }) {
                            it.id
                        }
                    }
                    SyncIncludeType.Sku.key -> {
                        // The sku converter also receives the transaction Realm, wrapped in
                        // RealmShare.
                        val skuObjects = RealmCastHelper.jsonToSkuRealmObjects(value, RealmShare(realm))
                        realmOperation(skuObjects, { it.deleted_at }) {
                            it.id
                        }
                    }
                    SyncIncludeType.SkuStock.key -> {
                        val skuStockObjects = RealmCastHelper.jsonToSkuStockRealmObjects(value)
                        realmOperation(skuStockObjects, { it.deleted_at }) {
                            it.id
                        }
                    }
                    SyncIncludeType.Layout.key -> {
                        // ignore
                    }
                    SyncIncludeType.OrderFee.key -> {
                        val orderFeeTypes = RealmCastHelper.jsonToOrderFeeTypeRealmObjects(value)
                        realmOperation(orderFeeTypes, { it.deleted_at }) {
                            it.id
                        }
                    }
                    SyncIncludeType.ProductPrice.key -> {
                        val productPrices = RealmCastHelper.jsonToProductPriceRealmObjects(value)
                        realmOperation(productPrices, { it.deleted_at }) {
                            it.id
                        }
                    }
                    SyncIncludeType.SystemConfig.key -> {
                        // 配置信息类 上面请求过，这里忽略
                    }
                    SyncIncludeType.Permission.key -> {
                        // ignore，上面请求过了，这边忽略
                    }
                    SyncIncludeType.Plugin.key -> {
                        // ignore
                    }
                    SyncIncludeType.Expenditure.key -> {
                        // 支出
                        val expenditureItems = RealmCastHelper.jsonToExpenditureItemRealmObjects(value)
                        realmOperation(expenditureItems, { 0L }) {
                            // Expenditure ids are converted to Long to fit realmOperation's id
                            // type; with { 0L } every row is upserted.
                            it.id.toLong()
                        }
                    }
                    SyncIncludeType.Barcode.key -> {
                        L.e("zennelia-->","barcode ----> 更新")
                        val barcodeObjects = RealmCastHelper.jsonToBarCodeRealmObject(value)
                        realmOperation(barcodeObjects, { 0L }) {
                            // A barcode with a null id throws here inside the transaction, which
                            // rolls back this batch and aborts the rest of the sync.
                            it.id!!.toLong()
                        }
                    }
                }
            }
        }
    }
}
