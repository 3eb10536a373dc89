/*
 * Loads, creates, changes and lists purchase orders through the purchase-order endpoints of
 * RetrofitManager, turning Gson JSON into domain models. The detail call reads one order and hands
 * its "purchaseorderskus" block to getPurchaseOrderProducts. That method groups SKU rows into
 * products and turns packing prices into unit prices. The paged list calls build parameters with
 * RequestParamsHelper and post them to the analysis endpoint. On the first page they store the
 * filter layout under "purchaseorder_list", the same key that analysisFilterGroups and
 * analysisViewGroups read. Most calls block with blockingFirst, while update, delete and
 * enterWareHouseUpdate return Observables that run when subscribed.
 */
package com.solriro.zennelia.domainImpl.service.order.purchase

import android.text.TextUtils

import com.google.gson.JsonObject
import com.solriro.zennelia.common.utils.DateUtils
import com.solriro.zennelia.common.utils.JsonUtils
import com.solriro.zennelia.common.utils.Preconditions
import com.solriro.zennelia.domain.BusinessException
import com.solriro.zennelia.domain.bean.SortFilter
import com.solriro.zennelia.domain.model.part1.client.Supplier
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.domain.model.part1.company.Shop
import com.solriro.zennelia.domain.model.part1.product.UnitPacking
import com.solriro.zennelia.domain.model.part1.staff.Staff
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse
import com.solriro.zennelia.domain.model.part2.base.DeliveryWay
import com.solriro.zennelia.domain.model.part2.base.EnterWareHouse
import com.solriro.zennelia.domain.model.part2.base.EnterWareHouseStatus
import com.solriro.zennelia.domain.model.part2.base.PayStatus
import com.solriro.zennelia.domain.model.part2.base.PayType
import com.solriro.zennelia.domain.model.part2.base.SearchKey
import com.solriro.zennelia.domain.model.part3.order.OrderDeliveryStatus
import com.solriro.zennelia.domain.model.part3.order.purchase.PurchaseOrder
import com.solriro.zennelia.domain.model.part3.order.purchase.PurchaseOrderBriefInfo
import com.solriro.zennelia.domain.model.part3.order.purchase.PurchaseOrderProduct
import com.solriro.zennelia.domain.model.part3.order.purchase.PurchaseOrderSku
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults
import com.solriro.zennelia.domain.model.part3.page.LineAnalysisData
import com.solriro.zennelia.domain.model.part3.page.PageQuery
import com.solriro.zennelia.domain.model.part3.page.PageResults
import com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup
import com.solriro.zennelia.domain.model.part3.page.style.ViewLayout
import com.solriro.zennelia.domain.request.BaseOrderDeleteRequest
import com.solriro.zennelia.domain.request.PurchaseOrderCreateRequest
import com.solriro.zennelia.domain.request.PurchaseOrderUpdateRequest
import com.solriro.zennelia.domain.response.BaseResponse
import com.solriro.zennelia.domain.response.PurchaseOrderCreateResponse
import com.solriro.zennelia.domain.response.StatementPurchaseResponse
import com.solriro.zennelia.domain.service.order.purchase.PurchaseOrderService
import com.solriro.zennelia.domainImpl.http.RetrofitManager
import com.solriro.zennelia.domainImpl.http.gsonConverter.CustomConverterFactory
import com.solriro.zennelia.domainImpl.service.RequestParamsBuilder
import com.solriro.zennelia.domainImpl.service.RequestParamsHelper
import com.solriro.zennelia.domainImpl.service.ResponseJsonParseHelper
import com.solriro.zennelia.domainImpl.service.ViewLayoutHelper
import com.solriro.zennelia.domainImpl.service.layout.View_FilterManager
import com.solriro.zennelia.utils.BigDecimalUtil

import io.reactivex.Observable

import java.math.BigDecimal

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Holds no instance state, so each call builds its own request and result, and calls don't depend
 * on each other except through the layout saved under "purchaseorder_list".
 */
class PurchaseOrderServiceImpl
    : PurchaseOrderService {

    // The values match JSON keys that the parsers below read as inline literals.
    companion object {
        val CREATED_AT = "created_at"
        val DUE_FEE = "due_fee"
        val QUANTITY = "quantity"
    }

    // Blocks the calling thread until the first emission. retry(3) resubscribes up to three more
    // times on error, and blockingFirst then rethrows the last error. Fields read with get() (id,
    // number, remark, settle_way, due_fee, quantity, quantity_group, delivery_way,
    // delivery_status, pay_status, purchaseorderskus) are required, and a missing one fails on the
    // as... call. Fields read through Preconditions.getJsonElement are optional and stay null.
    override fun purchaseOrderOfId(id: Long): PurchaseOrder {
        // Paging values sent with the detail request. The SKU list inside the response is not
        // paged further here.
        val params = HashMap<String, Int>()
        params.put("page", 1)
        params.put("per_page", 0)
        val response = RetrofitManager.purchaseOrder()
                .purchaseOrderOfId(id, params)
                .retry(3)
                .blockingFirst()

        // The cast throws ClassCastException if the result is not a JSON object. A missing "data"
        // object raises BusinessException with code -1 instead.
        val jsonObjectResult = response.result as JsonObject
        //data
        val dataElement = Preconditions.getJsonObject(jsonObjectResult, "data")
                ?: throw BusinessException(-1, "订单信息错误！")
        val purchaseOrder = PurchaseOrder()
        purchaseOrder.id = dataElement.get("id").asLong
        purchaseOrder.orderNumber = dataElement.get("number").asString
        // Each nested object is optional: when getDataJsonObject returns null, the ?.let leaves
        // shop, warehouse, staff or supplier as null.
        purchaseOrder.shop = Preconditions.getDataJsonObject(dataElement, "shop")?.let { shopJson ->
            JsonUtils.fromJson(shopJson, Shop::class.java)
        }

        purchaseOrder.warehouse = Preconditions.getDataJsonObject(dataElement, "warehouse")?.let { warehouseJson ->
            JsonUtils.fromJson(warehouseJson, Warehouse::class.java)
        }

        purchaseOrder.staff = Preconditions.getDataJsonObject(dataElement, "user")?.let { userJson ->
            JsonUtils.fromJson(userJson, Staff::class.java)
        }

        purchaseOrder.supplier = Preconditions.getDataJsonObject(dataElement, "supplier")?.let { clientJson ->
            JsonUtils.fromJson(clientJson, Supplier::class.java)
        }

        purchaseOrder.remark = dataElement.get("remark").asString

        purchaseOrder.payType = PayType.valueOf(dataElement.get("settle_way").asInt)

        purchaseOrder.totalPrice = dataElement.get("due_fee").asBigDecimal

        purchaseOrder.totalNumber = dataElement.get("quantity").asBigDecimal

        purchaseOrder.dueFeeRoundDiff = Preconditions.getJsonElement(dataElement, "due_fee_round_diff")?.asBigDecimal
        purchaseOrder.payFee = Preconditions.getJsonElement(dataElement, "pay_fee")?.asBigDecimal

        purchaseOrder.expenditureFee = Preconditions.getJsonElement(dataElement, "expenditureFee")?.asBigDecimal

        // Joins every quantity group into lines of formatted quantity followed by unit name. For
        // example, groups (3, "box") and (5, "pc") give "3box\n5pc", with each number formatted by
        // PRECISION_TOTAL_QUANTITY. An empty array gives "".
        val itemTotalNumberStr: String
        val quantityArray = dataElement.get("quantity_group").asJsonArray
        val quantityStr = StringBuilder()
        var quantityJsonObj: JsonObject
        for (quantity in quantityArray) {
            quantityJsonObj = quantity.asJsonObject
            quantityStr.append(
                    BigDecimalUtil.bigDecimalToString(
                            quantityJsonObj.get("quantity").asBigDecimal,
                            PrecisionAndStrategy.PRECISION_TOTAL_QUANTITY
                    )
            ).append(quantityJsonObj.get("unit_name").asString).append(
                    "\n"
            )
        }

        // The trim drops the newline left after the last group, along with any other leading or
        // trailing whitespace or control characters.
        itemTotalNumberStr = quantityStr.toString().trim { it <= ' ' }
        purchaseOrder.itemTotalNumber = itemTotalNumberStr

        // enterWareHouse and deliveryWay below are both built from the same "delivery_way" value.
        // enterWareHouseStatus and deliveryStatus share "delivery_status".
        purchaseOrder.enterWareHouse = EnterWareHouse.valueOf(dataElement.get("delivery_way").asInt)

        purchaseOrder.enterWareHouseStatus = EnterWareHouseStatus.valueOf(
                dataElement.get("delivery_status").asInt
        )
        //docactions
        purchaseOrder.docactions = ResponseJsonParseHelper.getOperationRecordList(dataElement)

        purchaseOrder.paymentStates = ResponseJsonParseHelper.getPaymentStates(dataElement)
        //payments
        purchaseOrder.statePayments = ResponseJsonParseHelper.getStatePayment(dataElement)

        //付款状态
        purchaseOrder.payStatus = PayStatus.valueOf(dataElement.get("pay_status").asInt)

        //物流方式
        purchaseOrder.deliveryWay = DeliveryWay.valueOf(dataElement.get("delivery_way").asInt)

        //物流状态
        purchaseOrder.deliveryStatus = OrderDeliveryStatus.valueOf(dataElement.get("delivery_status").asInt)

        purchaseOrder.feeStates = ResponseJsonParseHelper.getOrderFeeTypeList(dataElement)

        // Only the "data" array inside this object is read, by getPurchaseOrderProducts.
        val purchaseOrderSkusObj = dataElement.get("purchaseorderskus").asJsonObject
        if (purchaseOrderSkusObj != null) {
            purchaseOrder.purchaseOrderProducts = getPurchaseOrderProducts(purchaseOrderSkusObj)
        }

        purchaseOrder.orderTags = ResponseJsonParseHelper.parseOrderTag(dataElement)

        purchaseOrder.shareResponse = ResponseJsonParseHelper.parseShareResponse(dataElement)

        return purchaseOrder
    }

    // Groups SKU rows by the id of their "item" object and keeps products in first-seen order. For
    // example, rows A(item 7), B(item 9) and C(item 7) give [product 7 with A and C, product 9
    // with B]. Rows without an "item" are dropped. A row whose "unit" is missing or unparsable, or
    // whose "sku" object is missing, adds no SKU. Its product is still created if it was the first
    // row for that item.
    private fun getPurchaseOrderProducts(purchaseJsonObject: JsonObject): List<PurchaseOrderProduct> {
        val purchaseOrderProducts = ArrayList<PurchaseOrderProduct>()
        val purchaseOrderProductMap = HashMap<Long, PurchaseOrderProduct>()
        val dataJsonArray = Preconditions.getJsonArray(purchaseJsonObject, "data")
        if (dataJsonArray != null) {
            var product: PurchaseOrderProduct?
            dataJsonArray
                    .map {
                        val jsonObj = it.asJsonObject
                        // Pairs the raw row with its item so the row can be parsed as a SKU and
                        // the item as a product.
                        Pair(jsonObj, Preconditions.getDataJsonObject(jsonObj, "item"))
                    }
                    .filter {
                        it.second != null
                    }
                    .forEach {
                        val productId = it.second!!.get("id").asLong
                        // A repeated item id reuses the product already in the map, so its SKUs
                        // collect under one entry and the list holds no duplicate products.
                        if (purchaseOrderProductMap[productId] != null) {
                            product = purchaseOrderProductMap[productId]
                        } else {
                            // The skus list is reset to empty here, so only rows that pass the
                            // checks below end up in it.
                            product = JsonUtils.fromJson(it.second, PurchaseOrderProduct::class.java)
                            purchaseOrderProductMap[productId] = product!!
                            product!!.skus = ArrayList()
                            purchaseOrderProducts.add(product!!)
                        }

                        val purchaseOrderSku = JsonUtils.fromJson(
                                it.first, PurchaseOrderSku::class.java
                        )

                        val unitJsonObj = Preconditions.getDataJsonObject(it.first, "unit")
                        if (unitJsonObj != null) {
                            val unitPacking = JsonUtils.fromJson(unitJsonObj, UnitPacking::class.java)
                            if (unitPacking != null) {
                                purchaseOrderSku.unitPacking = unitPacking
                                // The server price is taken per packing, and dividing by
                                // unitPacking.number gives a per-base-unit price. originPrice and
                                // dealDiscount must be read before they are overwritten below,
                                // because both later values are derived from the server values.
                                val originPrice = purchaseOrderSku.originPrice
                                //单价
                                val unitPrice = BigDecimalUtil.safeDivide(originPrice, unitPacking.number)
                                //优惠金额
                                val dealDiscount = purchaseOrderSku.dealDiscount
                                // Worked example: originPrice 120 with unitPacking.number 12 gives
                                // unitPrice 10; dealDiscount 0.2 gives 10 - 10 * 0.2 = 8 as
                                // dealPrice, and the stored discount becomes 0.8.
                                val discountValue = unitPrice.subtract(
                                        unitPrice.multiply(dealDiscount)
                                )
                                // The discounted unit price is rounded by the discount-price
                                // precision strategy before it is stored as dealPrice.
                                val price = BigDecimalUtil.updateByPrecisionAndStrategy(discountValue, PrecisionAndStrategy.PRECISION_DISCOUNT_PRICE)
                                purchaseOrderSku.originPrice = unitPrice
                                purchaseOrderSku.dealPrice = price
                                // After this, dealDiscount holds the fraction paid, not the
                                // fraction taken off.
                                purchaseOrderSku.dealDiscount = BigDecimal.ONE.subtract(dealDiscount)

                                val skuObj = Preconditions.getDataJsonObject(it.first, "sku")
                                if (skuObj != null) {
                                    ResponseJsonParseHelper.parseSkuAttribute(skuObj, purchaseOrderSku)
                                    ResponseJsonParseHelper.parseSkuImage(skuObj, purchaseOrderSku)
                                    // The SKU is attached only after its attributes and image are
                                    // filled from the "sku" object.
                                    product!!.skus?.add(purchaseOrderSku)
                                }
                            }
                        }
                    }
        }
        return purchaseOrderProducts
    }

    // Serializes the request with JsonUtils and blocks for the first response, with no retry. The
    // response is returned unchanged.
    override fun create(request: PurchaseOrderCreateRequest): PurchaseOrderCreateResponse {
        val requestBody = RequestBody.create(
                MediaType.parse("application/json"),
                JsonUtils.toJson(request)
        )
        val response = RetrofitManager
                .purchaseOrder()
                .create(requestBody)
                .blockingFirst()

        return response
    }

    // Brief entries are parsed with the Gson from CustomConverterFactory, not JsonUtils. A missing
    // "data" array gives an empty list.
    override fun allPurchaseOrderBriefs(): List<PurchaseOrderBriefInfo> {
        val gson = CustomConverterFactory.createGson()
        val response = RetrofitManager.purchaseOrder()
                .allPurchaseOrderBriefs()
                .retry(3)
                .blockingFirst()
        val jsonObjectResult = response.result as JsonObject

        val list = ArrayList<PurchaseOrderBriefInfo>()
        val jsonArray = Preconditions.getJsonArray(jsonObjectResult, "data")
        if (jsonArray != null) {
            for (jsonElement in jsonArray) {
                val brief = gson.fromJson(jsonElement, PurchaseOrderBriefInfo::class.java)
                list.add(brief)
            }
        }
        return list
    }

    // Builds a statement query: customerId is sent as supplier_id, and "include" asks for fees,
    // SKUs, payments and actions in one response. With a null sortFilter, only these three keys
    // are sent.
    override fun getPurchaseOrder(customerId: Long, payStatus: Int, sortFilter: SortFilter?): StatementPurchaseResponse {
        val params = HashMap<String, Any?>()
        params.put("include", "orderfees|purchaseorderskus|paymentables|docactions")
        params.put("supplier_id", customerId)
        params.put("pay_status", payStatus)

        sortFilter?.apply {
            // The literal "NotDateFilter" turns off date parameters. An empty dateFilter is sent
            // as "custom" with sday/eday. Any other value is sent as the date type, with the same
            // start and end times.
            if (dateFilter != "NotDateFilter") {
                if (!TextUtils.isEmpty(dateFilter))
                    params["date_type"] = dateFilter
                else
                    params["date_type"] = "custom"
                params["sday"] = startTime
                params["eday"] = endTime
            }

            // Sends exactly one sort entry, mapping sortCode to sortType.
            val sorts = HashMap<String, String>()
            sorts.put(sortCode, sortType)
            params["sorts"] = sorts

            // putAll lets keys from the converted filter map overwrite any earlier parameter with
            // the same name, including supplier_id or pay_status.
            this.filterMap?.let {
                val paramFr = PageQuery.filterConvert(it)
                params.putAll(paramFr)
            }
        }

        val requestBody = RequestBody.create(
                MediaType.parse("application/json"),
                JsonUtils.toJson(params)
        )

        val response = RetrofitManager.purchaseOrder()
                .getPurchaseOrderBriefList(requestBody)
                .blockingFirst()

        // Copies id, creation time, due fee and number from each typed row into a brief. The brief
        // list is attached to the response, which is returned as a whole.
        val result = response.result
        val purchaseOrderBriefInfos = ArrayList<PurchaseOrderBriefInfo>(result.data.size)
        var info: PurchaseOrderBriefInfo
        for (data in result.data) {
            info = PurchaseOrderBriefInfo()
            info.id = data.id
            info.setcTime(data.created_at)
            info.totalPrice = BigDecimal(data.due_fee)
            info.orderNumber = data.number
            purchaseOrderBriefInfos.add(info)
        }
        response.purchaseOrderBriefInfoList = purchaseOrderBriefInfos
        return response
    }

    // Both overloads delegate to one implementation. The one-argument form passes a null
    // SearchKey, so no search key is set on the builder.
    override fun analysisPageOfQuery(query: LayoutPageQuery, key: SearchKey): LayoutPageResults {
        return analysisPageOfQueryAndSearch(query, key)
    }

    override fun analysisPageOfQuery(query: LayoutPageQuery): LayoutPageResults {
        return analysisPageOfQueryAndSearch(query, null)
    }

    // Delegates like analysisPageOfQuery, but builds the batch layout.
    override fun batchPageOfQuery(query: LayoutPageQuery): LayoutPageResults {
        return batchPageOfQueryAndSearch(query, null)
    }

    override fun batchPageOfQuery(query: LayoutPageQuery, key: SearchKey?): LayoutPageResults {
        return batchPageOfQueryAndSearch(query, key)
    }

    // Posts the query parameters to the analysis endpoint and blocks for the result. Filter
    // options are read and the layout is saved only on the first page. Later pages reuse what the
    // query already holds.
    private fun analysisPageOfQueryAndSearch(query: LayoutPageQuery, key: SearchKey?): LayoutPageResults {
        val params = RequestParamsHelper.getRequestParams(
                query,
                RequestParamsBuilder.Builder(query).setSearchKey(key)
        )
        val requestBody = RequestBody.create(
                MediaType.parse("application/json"),
                JsonUtils.toJson(params)
        )
        val response = RetrofitManager.purchaseOrder()
                .analysis(requestBody)
                .blockingFirst()

        val jsonObjectResult = response.result as JsonObject
        if (query.isFirstPage(query.page)) {
            val filterList = ResponseJsonParseHelper.getProductFilterList(jsonObjectResult)
            //视图过滤排序
            query.setViewOptions(filterList)
            // Stores the raw response under "purchaseorder_list", the key analysisFilterGroups and
            // analysisViewGroups read.
            View_FilterManager.saveViewModelFilterLayout("purchaseorder_list", jsonObjectResult)
        }
        val results = LayoutPageResults().apply {
            this.query = query
            layout = createViewLayout(key, query)
            page = query.page
            totalPage = ResponseJsonParseHelper.getTotalPager(jsonObjectResult)
            headerData = ResponseJsonParseHelper.getHeaderDataMap(jsonObjectResult)
            data= getLineAnalysisDatas(jsonObjectResult)
        }
        return results
    }

    // Same request, endpoint and parsing as analysisPageOfQueryAndSearch. Only the layout differs,
    // coming from createBatchViewLayout.
    private fun batchPageOfQueryAndSearch(query: LayoutPageQuery, key: SearchKey?): LayoutPageResults {
        val params = RequestParamsHelper.getRequestParams(
                query,
                RequestParamsBuilder.Builder(query).setSearchKey(key)
        )
        val requestBody = RequestBody.create(
                MediaType.parse("application/json"),
                JsonUtils.toJson(params)
        )
        val response = RetrofitManager.purchaseOrder()
                .analysis(requestBody)
                .blockingFirst()
        val jsonObjectResult = response.result as JsonObject
        if (query.isFirstPage(query.page)) {
            val filterList = ResponseJsonParseHelper.getProductFilterList(jsonObjectResult)
            //视图过滤排序
            query.setViewOptions(filterList)
            View_FilterManager.saveViewModelFilterLayout("purchaseorder_list", jsonObjectResult)
        }
        val results = LayoutPageResults().apply {
            this.query = query
            layout = createBatchViewLayout(key, query)
            page = query.page
            totalPage = ResponseJsonParseHelper.getTotalPager(jsonObjectResult)
            headerData = ResponseJsonParseHelper.getHeaderDataMap(jsonObjectResult)
            data= getLineAnalysisDatas(jsonObjectResult)
        }
        return results
    }

    // Builds one LineAnalysisData per row of "data". It adds a formatted "date" from created_at,
    // then copies every primitive field as a string under its own key, so created_at is also kept
    // raw. JSON nulls are not primitives and are skipped, as are nested objects and arrays other
    // than supplier.
    private fun getLineAnalysisDatas(jsonObjectResult: JsonObject): List<LineAnalysisData> {
        val lineAnalysisDatas = ArrayList<LineAnalysisData>()
        val dataJsonArray = jsonObjectResult.getAsJsonArray("data")
        var lineAnalysisBuilder: LineAnalysisData.Builder
        for (jsonElement in dataJsonArray) {
            val jsonObject = jsonElement.asJsonObject
            lineAnalysisBuilder = LineAnalysisData.Builder()
            lineAnalysisBuilder.setId(jsonObject.get("id").asLong)
            lineAnalysisBuilder.addLineData("date",
                    DateUtils.customerFormatDate(DateUtils.dateStringToDate(jsonObject.get("created_at").asString))
            )
            val warehouse = Preconditions.getDataJsonObject(jsonObject, "warehouse")
            val warehouseName = warehouse!!.get("name").asString
            val quantityUnit: String
            // A missing quantity_unit leaves total_quantity as, for example, "12///" instead of
            // "12///box".
            if (jsonObject.has("quantity_unit")) {
                quantityUnit = jsonObject.get("quantity_unit").asString
            } else {
                quantityUnit = ""
            }
            val paymentStatus = PayStatus.getPayStatusString(jsonObject.get("pay_status").asInt)
            for ((key, value) in jsonObject.entrySet()) {
                val isPrimitive = value!!.isJsonPrimitive
                if (isPrimitive) {
                    if ("number" == key) {
                        // The order number is shown with a "#" prefix and the pay-status text. For
                        // example, number "P001" gives "#P001 " followed by the status text from
                        // PayStatus.
                        lineAnalysisBuilder.addLineData(key, "#" + value.asString + " " + paymentStatus)
                    } else if ("total_quantity" == key) {
                        lineAnalysisBuilder.addLineData(key, value.asString + "///" + quantityUnit)
                    } else {
                        lineAnalysisBuilder.addLineData(key, value.asString)
                    }
                } else {
                    if ("supplier" == key && value.isJsonObject) {
                        // Flattens the supplier object into a single supplier_name line taken from
                        // its inner data.name. This throws if that inner object or its name is
                        // missing.
                        lineAnalysisBuilder.addLineData("supplier_name", value.asJsonObject.getAsJsonObject("data").get("name").asString)
                    }
                }
            }
            lineAnalysisDatas.add(lineAnalysisBuilder.build())
        }
        return lineAnalysisDatas
    }

    private fun createViewLayout(key: SearchKey?, query: LayoutPageQuery): ViewLayout {
        return ViewLayoutHelper.createPurchaseOrderLayout(key, query)
    }

    private fun createBatchViewLayout(key: SearchKey?, query: LayoutPageQuery): ViewLayout {
        return ViewLayoutHelper.createBatchPurchaseOrderLayout(key, query)
    }

    // Reads the layout stored under "purchaseorder_list", which only a first-page analysis or
    // batch query saves in this class.
    override fun analysisFilterGroups(): List<FilterGroup> {
        return View_FilterManager.getFilterGroups("purchaseorder_list")
    }

    override fun analysisViewGroups(): List<FilterGroup> {
        return View_FilterManager.getOrderLayoutDetailViewFilter("purchaseorder_list")
    }

    // Nothing is sent until the Observable is subscribed. retry(3) then resubscribes up to three
    // more times on error. A null orderId throws NullPointerException at once, before any
    // Observable is made.
    override fun update(orderId: Long?, request: PurchaseOrderUpdateRequest): Observable<BaseResponse<*>> {
        val requestBody = RequestBody.create(
                MediaType.parse("application/json"),
                JsonUtils.toJson(request)
        )
        return RetrofitManager
                .purchaseOrder()
                .update(orderId!!, requestBody)
                .retry(3)
    }

    // Same shape as update but without retry, so one failed attempt reaches the subscriber.
    override fun delete(orderId: Long?, type: BaseOrderDeleteRequest): Observable<BaseResponse<*>> {
        val requestBody = RequestBody.create(
                MediaType.parse("application/json"),
                JsonUtils.toJson(type)
        )
        return RetrofitManager
                .purchaseOrder()
                .delete(orderId!!, requestBody)
    }

    // Sends no body; only the order id is passed. A null id throws right away.
    override fun enterWareHouseUpdate(orderId: Long?): Observable<BaseResponse<*>> {
        return RetrofitManager
                .purchaseOrder()
                .enterWareHouseUpdate(orderId!!)
    }

    override fun lookMoreProduct(id: Long?, query: PageQuery): Observable<BaseResponse<PageResults<List<PurchaseOrderProduct>>>> {
        // The blocking request runs inside create, so it executes only on subscription and on the
        // subscriber's thread. In RxJava 2, anything thrown in this block reaches the subscriber
        // as onError.
        return Observable.create<BaseResponse<PageResults<List<PurchaseOrderProduct>>>> {
            val params = HashMap<String, Int>()
            params.put("page", query.page)
            params.put("per_page", query.size)

            val response = RetrofitManager
                    .purchaseOrder()
                    .lookMoreProduct(id!!, params)
                    .blockingFirst()
            // Checked separately from loadMoreProduct, so page numbers are kept even when the
            // response has no "data" object. In that case result.data stays as loadMoreProduct
            // left it.
            val data = Preconditions.getJsonObject(response.result, "data")

            val result = ResponseJsonParseHelper.loadMoreProduct(query, response.result)
            if (data != null) {
                result.data = getPurchaseOrderProducts(data)
            }

            // loadMoreProduct gives a raw page; its data now holds the purchase products.
            @Suppress("UNCHECKED_CAST")
            it.onNext(BaseResponse.create(result as PageResults<List<PurchaseOrderProduct>>, response.code, response.message))
            // Emits a single response and completes. Every further subscription repeats the
            // request.
            it.onComplete()
        }
    }
}
