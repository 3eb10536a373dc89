/*
 * Implements SaleOrderService on top of the RetrofitManager.saleOrder() endpoints. Write calls
 * (create, update, delete, pickUp) serialize their argument to a JSON body and return the
 * endpoint's Observable without subscribing to it. Read calls block on the endpoint and parse the
 * Gson JsonObject result by hand into SaleOrder, SaleOrderProduct, SaleOrderBriefInfo and
 * LineAnalysisData models. The list-page functions share one path: build the parameters, post them
 * to the analysis endpoint, then on the first page store the returned filter layout in
 * View_FilterManager under SALESORDER_LIST. analysisFilterGroups and analysisViewGroups later read
 * from that same key.
 */
package com.solriro.zennelia.domainImpl.service.order.sale

import com.google.gson.JsonObject
import com.solriro.zennelia.common.utils.DateUtils
import com.solriro.zennelia.common.utils.JsonUtils
import com.solriro.zennelia.common.utils.Preconditions
import com.solriro.zennelia.domain.BusinessException
import com.solriro.zennelia.domain.DomainRegisterManager
import com.solriro.zennelia.domain.bean.SortFilter
import com.solriro.zennelia.domain.model.part1.client.ClientAddress
import com.solriro.zennelia.domain.model.part1.client.Customer
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.domain.model.part1.company.Shop
import com.solriro.zennelia.domain.model.part1.product.ProductPriceStrategyType
import com.solriro.zennelia.domain.model.part1.product.UnitPacking
import com.solriro.zennelia.domain.model.part1.staff.Staff
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse
import com.solriro.zennelia.domain.model.part2.base.DeliveryState
import com.solriro.zennelia.domain.model.part2.base.DeliveryWay
import com.solriro.zennelia.domain.model.part2.base.PayStatus
import com.solriro.zennelia.domain.model.part2.base.PayType
import com.solriro.zennelia.domain.model.part2.base.SearchKey
import com.solriro.zennelia.domain.model.part3.order.OrderBriefInfo
import com.solriro.zennelia.domain.model.part3.order.OrderDeliveryStatus
import com.solriro.zennelia.domain.model.part3.order.OrderType
import com.solriro.zennelia.domain.model.part3.order.sale.SaleOrder
import com.solriro.zennelia.domain.model.part3.order.sale.SaleOrderBriefInfo
import com.solriro.zennelia.domain.model.part3.order.sale.SaleOrderProduct
import com.solriro.zennelia.domain.model.part3.order.sale.SaleOrderSku
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults
import com.solriro.zennelia.domain.model.part3.page.LineAnalysisData
import com.solriro.zennelia.domain.model.part3.page.PageQuery
import com.solriro.zennelia.domain.model.part3.page.PageResults
import com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup
import com.solriro.zennelia.domain.model.part3.page.style.ViewLayout
import com.solriro.zennelia.domain.request.BaseOrderDeleteRequest
import com.solriro.zennelia.domain.request.SaleOrderCreateRequest
import com.solriro.zennelia.domain.request.SaleOrderUpdateRequest
import com.solriro.zennelia.domain.response.BaseResponse
import com.solriro.zennelia.domain.response.SaleOrderCreateResponse
import com.solriro.zennelia.domain.response.StatementSaleResponse
import com.solriro.zennelia.domain.service.order.sale.SaleOrderService
import com.solriro.zennelia.domainImpl.http.RetrofitManager
import com.solriro.zennelia.domainImpl.service.RequestParamsBuilder
import com.solriro.zennelia.domainImpl.service.RequestParamsHelper
import com.solriro.zennelia.domainImpl.service.ResponseJsonParseHelper
import com.solriro.zennelia.domainImpl.service.ViewLayoutHelper
import com.solriro.zennelia.domainImpl.service.layout.View_FilterManager
import com.solriro.zennelia.utils.BigDecimalUtil
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import java.math.BigDecimal
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Holds no per-instance state. Every call starts a new request, and the only data kept between
 * calls is what View_FilterManager stores.
 */
class SaleOrderServiceImpl : SaleOrderService {
    /**
     * The body is built eagerly from the whole request object, but the HTTP call belongs to the
     * returned Observable, which the caller must subscribe to. No retry is added here.
     */
    override fun create(request: SaleOrderCreateRequest): Observable<SaleOrderCreateResponse> {
        val body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request))
        return RetrofitManager.saleOrder().create(body)
    }

    /**
     * Runs the fetch and parse inside Observable.create, so nothing happens until subscription,
     * and the work runs on the subscribing thread. RxJava 2 sends any exception thrown in the
     * lambda, including parse failures on missing keys, to onError. The page=1 and per_page=5 map
     * is sent with every detail request.
     */
    override fun saleOrderOfId(id: Long): Observable<BaseResponse<SaleOrder>> {
        return Observable.create(
                ObservableOnSubscribe<BaseResponse<SaleOrder>> { e ->
                    val map = HashMap<String, Int>()
                    map.put("page", 1)
                    map.put("per_page", 5)
                    // retry(3) re-subscribes on error, so there are up to four attempts. If the
                    // last one fails, blockingFirst throws inside the lambda and the subscriber
                    // gets that error.
                    val response = RetrofitManager.saleOrder().saleOrderOfId(id, map).retry(3).blockingFirst()
                    val result = response.result

                    /*取Data*/
                    val jsonObject = Preconditions.getJsonObject(result, "data") ?: throw BusinessException(-1, "订单信息错误！")
                    val order = SaleOrder()
                    // Keys read with jsonObject.get(...) are required: a missing key gives null
                    // and the accessor call fails. Keys read through Preconditions.getJsonElement
                    // are optional, and their fields are left null when absent.
                    order.id = jsonObject.get("id").asLong
                    order.setOrderNumber(jsonObject.get("number").asString)
                    order.skuFee = Preconditions.getJsonElement(jsonObject, "sku_fee")?.asBigDecimal
                    order.skuDealFee = Preconditions.getJsonElement(jsonObject, "sku_deal_fee")?.asBigDecimal
                    order.dueFeeRoundDiff = Preconditions.getJsonElement(jsonObject, "due_fee_round_diff")?.asBigDecimal
                    order.payFee = Preconditions.getJsonElement(jsonObject, "pay_fee")?.asBigDecimal
                    order.expenditureFee = Preconditions.getJsonElement(jsonObject, "expenditureFee")?.asBigDecimal
                    order.deliveryRemark = Preconditions.getJsonElement(jsonObject, "deliveryRemark")?.asString

                    // The refund warehouse carries only its id. The receive way is set only inside
                    // this branch, and it maps the int through DeliveryWay.valueOf, or stays null
                    // when "receive_way" is absent.
                    Preconditions.getJsonElement(jsonObject, "receive_warehouse_id")?.let {
                        val warehouse = Warehouse()
                        warehouse.id = it.asLong
                        order.refundWarehouse = warehouse
                        order.refundDeliveryWay = Preconditions.getJsonElement(jsonObject, "receive_way")?.asInt?.let { DeliveryWay.valueOf(it) }
                    }

                    // Each nested object is mapped with JsonUtils only when the helper returns
                    // one. Otherwise the order field keeps its default.
                    Preconditions.getDataJsonObject(jsonObject, "shop")?.let {
                        order.shop = JsonUtils.fromJson(it, Shop::class.java)
                    }

                    Preconditions.getDataJsonObject(jsonObject, "warehouse")?.let {
                        order.warehouse = JsonUtils.fromJson(it, Warehouse::class.java)
                    }
                    Preconditions.getDataJsonObject(jsonObject, "seller")?.let {
                        order.setStaff(JsonUtils.fromJson<Staff>(it, Staff::class.java))
                    }

                    Preconditions.getDataJsonObject(jsonObject, "customer")?.let {
                        order.customer = JsonUtils.fromJson(it, Customer::class.java)
                    }
                    Preconditions.getDataJsonObject(jsonObject, "address")?.let {
                        order.receiveAddress = JsonUtils.fromJson(it, ClientAddress::class.java)
                    }
                    // Only the first payment's seller is used, as the flow staff. A missing or
                    // empty "payments" array leaves the flow staff unset.
                    var dataJsonArray = Preconditions.getDataJsonArray(jsonObject, "payments")
                    if (dataJsonArray != null && dataJsonArray.size() > 0) {
                        dataJsonArray.get(0).let {
                            val jsonObject = it.asJsonObject
                            Preconditions.getDataJsonObject(jsonObject, "seller")?.let {
                                order.setFlowStaff(JsonUtils.fromJson(it, Staff::class.java))
                            }
                        }
                    }
                    // "settle_way" is required and must be an int that PayType.valueOf accepts.
                    order.payType = PayType.valueOf(jsonObject.get("settle_way").asInt)

                    Preconditions.getJsonElement(jsonObject, "integral")?.run {
                        order.integral = this.asLong
                    }

                    order.totalNumber = Preconditions.getJsonElement(jsonObject, "quantity")?.asBigDecimal
                    order.totalPrice = Preconditions.getJsonElement(jsonObject, "due_fee")?.asBigDecimal


                    // Builds one line per unit group. Each line is the quantity formatted at
                    // PRECISION_TOTAL_QUANTITY, followed directly by unit_name. For example,
                    // groups {2,"box"} and {3,"pc"} give "2box\n3pc", and trim() drops the final
                    // newline. "quantity_group" is required.
                    val array = jsonObject.get("quantity_group").asJsonArray
                    val sb = StringBuilder()
                    for (element in array) {
                        val asJsonObject = element.asJsonObject
                        sb.append(BigDecimalUtil.bigDecimalToString(asJsonObject.get("quantity").asBigDecimal, PrecisionAndStrategy.PRECISION_TOTAL_QUANTITY))
                        sb.append(asJsonObject.get("unit_name").asString)
                        sb.append("\n")
                    }

                    order.itemTotalNumber = sb.toString().trim()
                    // The payment, record, fee and tag lists are all parsed from the same
                    // top-level object by ResponseJsonParseHelper.
                    order.statePayments = ResponseJsonParseHelper.getStatePayment(jsonObject)
                    order.remark = Preconditions.getJsonElement(jsonObject, "remark")?.asString
                    order.saleOrderDocactions = ResponseJsonParseHelper.getOperationRecordList(jsonObject)
                    order.paymentStates = ResponseJsonParseHelper.getPaymentStates(jsonObject)
                    order.payStatus = PayStatus.valueOf(jsonObject.get("pay_status").asInt)
                    order.feeStates = ResponseJsonParseHelper.getOrderFeeTypeList(jsonObject)
                    //解析发货单
                    var orderBriefInfoList = ArrayList<OrderBriefInfo>()
                    var briefInfoOfList = Preconditions.getDataJsonArray(jsonObject, "deliverydocs")
                    if (briefInfoOfList != null) {
                        for (jsonElement in briefInfoOfList) {
                            val jsonObject = jsonElement.asJsonObject
                            val orderBriefInfo = OrderBriefInfo()
                            orderBriefInfo.id = jsonObject.get("id").asLong
                            orderBriefInfo.orderNumber = jsonObject.get("number").asString
                            orderBriefInfo.transportFeeStatus = jsonObject.get("transport_fee_status").asString
                            orderBriefInfo.transportFeePayWay = jsonObject.get("transport_fee_pay_way").asString
                            orderBriefInfo.transportFeePayer = jsonObject.get("transport_fee_payer").asString
                            // Fee and transport-way id fall back to the string "0" when
                            // checkJsonElement rejects the element. transportwayId must be filled
                            // before statusAll runs on the next lines, because statusAll parses
                            // it.
                            orderBriefInfo.transportFee = if (!Preconditions.checkJsonElement(jsonObject.get("transport_fee"))) "0" else jsonObject.get("transport_fee").asString
                            orderBriefInfo.transportwayId = if (!Preconditions.checkJsonElement(jsonObject.get("transportway_id"))) "0" else jsonObject.get("transportway_id").asString
                            orderBriefInfo.status = jsonObject.get("status").asString
                            orderBriefInfo.quantityOne = jsonObject.get("quantity_one").asBigDecimal
                            orderBriefInfo.createdTime = jsonObject.get("created_at").asString
                            orderBriefInfo.orderType = OrderType.Shipping
                            // The int from statusAll (1, 2 or 7) is turned into a DeliveryState
                            // through valueOf.
                            orderBriefInfo.statusAll = DeliveryState.valueOf(statusAll(orderBriefInfo))
                            // isAtuo is true for any "auto" value other than the string "1".
                            orderBriefInfo.isAtuo = jsonObject.get("auto").asString != "1"
                            orderBriefInfoList.add(orderBriefInfo)
                        }
                    }
                    order.deliveryOrders = orderBriefInfoList
                    // Products are filled only when "salesorderskus" is present. Its inner "data"
                    // array is grouped by getSaleOrderProducts.
                    val skusObject = Preconditions.getJsonElement(jsonObject, "salesorderskus")?.asJsonObject
                    if (null != skusObject) {
                        order.saleOrderProducts = getSaleOrderProducts(skusObject)
                    }


                    order.orderTags = ResponseJsonParseHelper.parseOrderTag(jsonObject)
                    order.totalDeliveryQuantity = jsonObject.get("delivery_quantity").asBigDecimal
                    // The delivered total is summed on the client from the delivery documents
                    // parsed above, so it is ZERO when there are none. The order total comes from
                    // the server's "delivery_quantity".
                    order.alreadyDeliveryQuantity = transformAlreadyDeliveryQuantity(orderBriefInfoList)
                    order.deliveryWay = DeliveryWay.valueOf(jsonObject.get("delivery_way").asInt)
                    order.deliveryStatus = OrderDeliveryStatus.valueOf(jsonObject.get("delivery_status").asInt)
                    order.shareResponse = ResponseJsonParseHelper.parseShareResponse(jsonObject)
                    // Emits exactly one response carrying the server's code and message, then
                    // completes.
                    e.onNext(BaseResponse.create(order, response.code, response.message))
                    e.onComplete()
                })
    }

    /**
     * Groups SKU rows under their products by item id. Products keep the order in which each item
     * id first appears. A row without "item" is skipped. A row without "unit" or without "sku"
     * still creates its product, if that product is new, but adds no SKU, so a product can end up
     * with an empty skus list.
     */
    private fun getSaleOrderProducts(dataArrayObject: JsonObject): List<SaleOrderProduct>
    {
        val list = ArrayList<SaleOrderProduct>()
        // Maps item id to the product already built, so later rows for the same item are appended
        // to the same skus list.
        val parent = HashMap<Long?, SaleOrderProduct>()
        // The price strategy is read from the company config on every call and applies to every
        // row.
        val userInfoService = DomainRegisterManager.getApi().userInfoService
        val companyConfigInfo = userInfoService.companyConfigInfo
        val productPriceStrategyType = companyConfigInfo.productPriceStrategyType
        val array = Preconditions.getJsonArray(dataArrayObject, "data");
        array?.let {
            for (jsonElement in array) {
                val jsonObject = jsonElement.asJsonObject
                var itemJsonObject = Preconditions.getDataJsonObject(jsonObject, "item");
                itemJsonObject?.let {
                    val itemId = it.get("id").asLong
                    var product = parent[itemId]
                    if (product == null) {
                        // The product is deserialized from the item object, and then its skus is
                        // replaced with a fresh list that only this loop fills.
                        product = JsonUtils.fromJson(itemJsonObject, SaleOrderProduct::class.java)
                        parent[itemId] = product
                        product.skus = ArrayList<SaleOrderSku>()
                        list.add(product)
                    }

                    // The whole row is deserialized as the SKU. Quantity and the price fields are
                    // then rewritten below, only when a unit is present.
                    val sku=JsonUtils.fromJson(jsonObject,SaleOrderSku::class.java)

                    itemJsonObject=Preconditions.getDataJsonObject(jsonObject, "unit");
                    val packing=itemJsonObject?.let { unitJsonObject -> JsonUtils.fromJson(unitJsonObject,UnitPacking::class.java) }
                    if (packing != null) {
                        sku.unitPacking=packing
                        // Quantity is re-parsed from the raw string at PRECISION_QUANTITY,
                        // replacing the deserialized value.
                        sku.quantity = BigDecimalUtil.stringToBigDecimal(jsonObject.get("quantity").asString,
                                BigDecimal.ZERO, PrecisionAndStrategy.PRECISION_QUANTITY)


                        var originPrice = sku.originPrice
                        val dealPrice = sku.dealPrice
                        // For example, an origin price of 12 with packing number 6 becomes 2 per
                        // main unit. Under the UNIT strategy the price is kept as sent.
                        if (productPriceStrategyType != ProductPriceStrategyType.UNIT) {
                            //多单位商品售价转化为主计量单位
                            originPrice = BigDecimalUtil.safeDivide(originPrice, packing.number)
                        }
                        // orgDiscount is read before dealDiscount is overwritten below. The deal
                        // price is originPrice*(1-discount), rounded at PRECISION_DISCOUNT_PRICE,
                        // and the stored discount becomes 1-discount. For example, price 2 with
                        // discount 0.1 gives deal price 1.8 and dealDiscount 0.9.
                        val orgDiscount = sku.dealDiscount
                        val discountAmount = BigDecimalUtil.updateByPrecisionAndStrategy(originPrice.subtract(originPrice.multiply(orgDiscount)), PrecisionAndStrategy.PRECISION_DISCOUNT_PRICE)
                        sku.originPrice = (originPrice)
                        sku.dealPrice = (discountAmount)
                        sku.dealDiscount = (BigDecimal.ONE.subtract(orgDiscount))


                        // itemJsonObject is reused a third time, now for "sku". Attributes and
                        // images are parsed, and the SKU is attached only when this object exists.
                        itemJsonObject=Preconditions.getDataJsonObject(jsonObject, "sku");
                        itemJsonObject?.let {
                            ResponseJsonParseHelper.parseSkuAttribute(it, sku)
                            ResponseJsonParseHelper.parseSkuImage(it, sku)
                            product?.skus?.add(sku)
                        }
                    }
                }

            }
        }
        return list
    }

    /**
     * Adds each brief's quantityOne starting from ZERO, so an empty list yields ZERO.
     */
    private fun transformAlreadyDeliveryQuantity(briefInfo: List<OrderBriefInfo>): BigDecimal {
        var alreadyDeliveryQuantity: BigDecimal = BigDecimal.ZERO
        for (orderBriefInfo in briefInfo) {
            alreadyDeliveryQuantity = alreadyDeliveryQuantity.add(orderBriefInfo.quantityOne)
        }
        return alreadyDeliveryQuantity
    }

    /**
     * A transport-way id of "0", including the defaulted "0", gives 1. Otherwise a status of "1"
     * gives 2, and any other status gives 7. toInt throws on non-numeric strings.
     */
    private fun statusAll(briefInfo: OrderBriefInfo): Int {
        if (briefInfo.transportwayId.toInt() == 0) {
            return 1
        } else {
            if (briefInfo.status.toInt() == 1) {
                return 2
            } else {
                return 7
            }
        }
    }

    /**
     * Compares the fee as a string, so only exactly "0" gives 4, and "0.00" goes on to the status
     * checks. Fee status 1 or 2 gives 5 when the payer is 1 and 6 otherwise. Any other status
     * gives 7.
     */
    private fun TransportFeeStatus(briefInfo: OrderBriefInfo): Int {
        if (briefInfo.transportFee == "0") {
            return 4
        } else {
            if (briefInfo.transportFeeStatus.toInt() == 1 || briefInfo.transportFeeStatus.toInt() == 2) {
                if (briefInfo.transportFeePayer.toInt() == 1) {
                    return 5
                } else {
                    return 6
                }
            } else {
                return 7
            }
        }
    }


    /**
     * Runs synchronously on the calling thread with no retry. The parsed briefs are stored on the
     * server response object, which is then returned. due_fee goes through BigDecimal(String),
     * which throws on a non-numeric value.
     */
    override fun saleOrderForNeedCash(customerId: Long, sortFilter: SortFilter): StatementSaleResponse {
        // The boolean passed to getQueryParams is fixed to true for this endpoint.
        var query = RequestParamsHelper.getQueryParams(sortFilter, true)
        val body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(query))
        val response = RetrofitManager.saleOrder().saleOrderForNeedCash(customerId, body).blockingFirst()
        val result = response.result
        val array = Preconditions.getJsonArray(result, "data")
        var list = ArrayList<SaleOrderBriefInfo>()
        array?.let {
            for (element in it) {
                val jsonObject = element.asJsonObject
                val saleOrderBriefInfo = SaleOrderBriefInfo()
                saleOrderBriefInfo.id = jsonObject.get("id").asLong
                saleOrderBriefInfo.setcTime(jsonObject.get("created_at").asString)
                saleOrderBriefInfo.totalPrice = BigDecimal(jsonObject.get("due_fee").asString)
                saleOrderBriefInfo.orderNumber = jsonObject.get("number").asString
                list.add(saleOrderBriefInfo)
            }
        }
        response.saleOrderBriefInfos = list
        return response
    }

    /**
     * Blocks with up to four attempts. The response is already typed, so fields are copied without
     * JSON lookups. due_fee must be a numeric string.
     */
    override fun allSaleOrderBriefs(): List<SaleOrderBriefInfo> {
        val response = RetrofitManager.saleOrder().allSaleOrderBriefs().retry(3).blockingFirst()
        val dataBean = response.result.data
        val list = ArrayList<SaleOrderBriefInfo>(dataBean.size)
        dataBean.forEach {
            val sale = SaleOrderBriefInfo()
            sale.id=it.id
            sale.setcTime(it.created_at)
            sale.totalPrice=(BigDecimal(it.due_fee))
            sale.orderNumber=(it.number)
            list.add(sale)
        }
        return list
    }

    /**
     * Returns the endpoint Observable for the given id unchanged.
     */
    override fun pickUp(id: Long): Observable<BaseResponse<*>> {
        return RetrofitManager.saleOrder().picked(id);
    }

    /**
     * Shared by both analysisPageOfQuery overloads. Each passes only one of sellerId or key; the
     * other is null. The search key goes into the builder, and the seller id is added by
     * getOrderListRequestParams.
     */
    private fun analysisPageOfQueryAndSearch(query: LayoutPageQuery, sellerId: String?, key: SearchKey?): LayoutPageResults {
        val params = RequestParamsHelper.getRequestParams(query, RequestParamsBuilder.Builder(query).setSearchKey(key))
        val requestParams = RequestParamsHelper.getOrderListRequestParams(params, sellerId)
        val body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(requestParams))
        // Blocks the caller, with up to four attempts.
        val baseResponse = RetrofitManager.saleOrder().analysis(body).retry(3).blockingFirst()
        val result = baseResponse.result
        /*视图管理器*/
        if (query.isFirstPage(query.page)) {
            query.setViewOptions(ResponseJsonParseHelper.getProductFilterList(result))
            View_FilterManager.saveViewModelFilterLayout(View_FilterManager.SALESORDER_LIST, result)
        }
        val layoutPageResults = LayoutPageResults()
        layoutPageResults.query=query
        layoutPageResults.page=query.page
        layoutPageResults.layout=createViewLayout(key, query)
        layoutPageResults.totalPage=ResponseJsonParseHelper.getTotalPager(result)
        layoutPageResults.headerData=ResponseJsonParseHelper.getHeaderDataMap(result)
        // A null result fails here with a NullPointerException, after the first-page bookkeeping
        // above has already run.
        layoutPageResults.data=getLineAnalysisDatas(result!!)
        return layoutPageResults
    }

    /**
     * Identical to analysisPageOfQueryAndSearch, including the same analysis endpoint and the same
     * SALESORDER_LIST key. The only difference is that the layout comes from
     * createBatchSaleOrderLayout.
     */
    private fun batchPageOfQueryAndSearch(query: LayoutPageQuery, sellerId: String?, key: SearchKey?): LayoutPageResults {
        val params = RequestParamsHelper.getRequestParams(query, RequestParamsBuilder.Builder(query).setSearchKey(key))
        val requestParams = RequestParamsHelper.getOrderListRequestParams(params, sellerId)
        val body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(requestParams))
        val baseResponse = RetrofitManager.saleOrder().analysis(body).retry(3).blockingFirst()
        val result = baseResponse.result
        /*视图管理器*/
        if (query.isFirstPage(query.page)) {
            query.setViewOptions(ResponseJsonParseHelper.getProductFilterList(result))
            View_FilterManager.saveViewModelFilterLayout(View_FilterManager.SALESORDER_LIST, result)
        }
        val layoutPageResults = LayoutPageResults()
        layoutPageResults.query=query
        layoutPageResults.page=query.page
        layoutPageResults.layout=createBatchViewLayout(key, query)
        layoutPageResults.totalPage=ResponseJsonParseHelper.getTotalPager(result)
        layoutPageResults.headerData=ResponseJsonParseHelper.getHeaderDataMap(result)
        layoutPageResults.data=getLineAnalysisDatas(result!!)
        return layoutPageResults
    }

    /**
     * Turns each row into line data. Every primitive field is copied as a string under its own
     * key, with the exceptions below. JSON null is not a primitive, so null fields fall into the
     * else branch and are dropped.
     */
    private fun getLineAnalysisDatas(resultObjectResult: JsonObject): List<LineAnalysisData> {

        val lineAnalysisDatas = ArrayList<LineAnalysisData>()
        val array = Preconditions.getJsonArray(resultObjectResult, "data")
        array?.let {
            for (element in it) {
                val jsonObject = element.asJsonObject
                val lineAnalysisData = LineAnalysisData.Builder()
                lineAnalysisData.setId(jsonObject.get("id").asLong)
                // The row's "created_at" is reformatted into a display date and stored under
                // "date". "created_at" and "pay_status" are required in every row.
                val date = DateUtils.customerFormatDate(DateUtils.dateStringToDate(jsonObject.get("created_at").asString))

                lineAnalysisData.addLineData("date", date)

                // sum stays empty when the row has no "quantity_unit", so total_quantity then ends
                // with "///".
                var sum = ""
                if (jsonObject.has("quantity_unit")) {
                    sum = jsonObject.get("quantity_unit").asString
                }
                val payStatusString = PayStatus.getPayStatusString(jsonObject.get("pay_status").asInt)

                for ((key, value) in jsonObject.entrySet()) {
                    if (value.isJsonPrimitive) {
                        if ("number" == key) {
                            // For example, number "S12" becomes "#S12 " followed by the text
                            // PayStatus gives for the row's pay_status.
                            lineAnalysisData.addLineData(key, "#" + value.asString + " " + payStatusString)
                        } else if ("total_quantity" == key) {
                            // For example, total_quantity "5" with quantity_unit "box" becomes
                            // "5///box".
                            lineAnalysisData.addLineData(key, value.asString + "///" + sum)
                        } else {
                            lineAnalysisData.addLineData(key, value.asString)
                        }
                    } else {
                        // For customer and shop objects, only data.name is kept, under
                        // "customer_name" and "shop". Any other object or array field is dropped.
                        if ("customer" == key && value.isJsonObject) {
                            lineAnalysisData.addLineData("customer_name", value.asJsonObject.getAsJsonObject("data").get("name").asString)
                        } else if ("shop" == key && value.isJsonObject) {
                            lineAnalysisData.addLineData("shop", value.asJsonObject.getAsJsonObject("data").get("name").asString)
                        }
                    }
                }


                lineAnalysisDatas.add(lineAnalysisData.build())

            }
        }
        return lineAnalysisDatas
    }

    /**
     * Search-key variant with no seller filter.
     */
    override fun analysisPageOfQuery(query: LayoutPageQuery, key: SearchKey): LayoutPageResults {
        return analysisPageOfQueryAndSearch(query, null, key)
    }

    /**
     * Seller variant with no search key.
     */
    override fun analysisPageOfQuery(query: LayoutPageQuery, sellerId: String?): LayoutPageResults {
        return analysisPageOfQueryAndSearch(query, sellerId, null)
    }

    /**
     * A null query throws at the !! before any request is made.
     */
    override fun batchPageOfQuery(query: LayoutPageQuery?, sellerId: String?): LayoutPageResults {
        return batchPageOfQueryAndSearch(query!!, sellerId, null)
    }

    /**
     * Search-key variant of the batch list. A null query also throws at the !!.
     */
    override fun batchPageOfQuery(query: LayoutPageQuery?, key: SearchKey?): LayoutPageResults {
        return batchPageOfQueryAndSearch(query!!, null, key)
    }

    /**
     * 获取订单列表展示视图
     * @param key SearchKey?
     * @param query LayoutPageQuery
     * @return ViewLayout
     */
    private fun createViewLayout(key: SearchKey?, query: LayoutPageQuery): ViewLayout {
        // Delegates to ViewLayoutHelper, which receives the same key and query used for the
        // request.
        return ViewLayoutHelper.createSaleOrderLayout(key, query)
    }

    private fun createBatchViewLayout(key: SearchKey?, query: LayoutPageQuery): ViewLayout {
        return ViewLayoutHelper.createBatchSaleOrderLayout(key, query)
    }

    /*解析筛选器*/
    override fun analysisFilterGroups(): List<FilterGroup> {
        // Reads the filter groups that first-page list queries saved under this same key.
        return View_FilterManager.getFilterGroups(View_FilterManager.SALESORDER_LIST);
    }

    /**
     * 解析列表结构视图筛选
     */
    override fun analysisViewGroups(): List<FilterGroup> {
        return View_FilterManager.getOrderLayoutDetailViewFilter(View_FilterManager.SALESORDER_LIST);
    }

    /**
     * The request object is serialized as the body. The call runs when the returned Observable is
     * subscribed.
     */
    override fun update(id: Long, request: SaleOrderUpdateRequest): Observable<BaseResponse<*>> {
        val body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request))
        return RetrofitManager.saleOrder().update(id, body)
    }

    override fun delete(orderId: Long, type: BaseOrderDeleteRequest): Observable<BaseResponse<*>> {
        // The delete request object is the body. The order id is passed to the endpoint
        // separately.
        val body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(type))
        return RetrofitManager.saleOrder().delete(orderId, body)
    }

    /**
     * Deferred like saleOrderOfId, but the blocking call has no retry. page and per_page come
     * straight from the PageQuery.
     */
    override fun lookMoreProduct(id: Long, query: PageQuery): Observable<BaseResponse<PageResults<List<SaleOrderProduct>>>> {
        return Observable.create { e ->
            val map = HashMap<String,Int>()
            map.put("page",query.page)
            map.put("per_page",query.size)
            val response = RetrofitManager.saleOrder().lookMoreProduct(id,map).blockingFirst()
            val jsonObject = Preconditions.getJsonObject(response.result, "data")
            // loadMoreProduct builds the page info from the raw result. When result.data exists,
            // its own "data" array is regrouped by getSaleOrderProducts, using the same price
            // rewriting as the detail view.
            val results = ResponseJsonParseHelper.loadMoreProduct(query, response.result)
            jsonObject?.let {
               results.data= getSaleOrderProducts(it)
            }
            // loadMoreProduct gives a raw page; its data now holds the sale products.
            @Suppress("UNCHECKED_CAST")
            e.onNext(BaseResponse.create(results as PageResults<List<SaleOrderProduct>>,response.code,response.message));
            e.onComplete()
        }
    }

    /**
     * String constants matching response keys that the parsing code in this class reads as
     * literals.
     */
    companion object {
        val QUANTITY = "quantity"
        val DUE_FEE = "due_fee"
        val CREATED_AT = "created_at"
    }
}
