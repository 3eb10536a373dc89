/*
 * Declares top-level string constants used as key names. Most values match their constant names,
 * but the customer fields, the store stock sort and the return warning keys use different strings.
 */
package com.solriro.zennelia.domain.service.shopcart

/**
 * Each value in this block equals its constant name, so the literal text and the constant can be
 * used interchangeably.
 */
const val shopcartId = "shopcartId"
const val shopcartDocType = "shopcartDocType"
const val shopcartUserId = "shopcartUserId"
const val shopcartShopId = "shopcartShopId"
const val shopcartTagIds = "shopcartTagIds"
const val shopcartFlowStaffId = "shopcartFlowStaffId"
const val shopcartHasSellOnly = "shopcartHasSellOnly"
const val shopcartHasRefundOny = "shopcartHasRefundOny"
const val shopcartHasSellAndRefund = "shopcartHasSellAndRefund"
// MARK: header

const val shopcartCustomerId = "shopcartCustomerId"
/**
 * From here the customer keys use short plain or snake_case values rather than the
 * shopcart-prefixed form, so the constant name does not match the key text.
 */
const val shopcartCustomerDefault = "default"
const val shopcartCustomerName = "name"
const val shopcartCustomerAllowReturn = "allow_return"
const val shopcartCustomerVipId = "vip_id"
const val shopcartCustomerIntegral = "integral"
const val shopcartCustomerBalance = "balance"
// MARK: shopcart product

const val shopcartProductId = "shopcartProductId"
const val shopcartProductModifyPrice = "shopcartProductModifyPrice"
// MARK: shopcart color

const val shopcartColorId = "shopcartColorId"
const val shopcartColorCount = "shopcartColorCount"
const val shopcartColorQuantity = "shopcartColorQuantity"
// MARK: shopcart sort

const val shopcartSortQuantity = "shopcartSortQuantity"
const val shopcartSortNumber = "shopcartSortNumber"
/**
 * This value is storeQuantity, not the constant's own name, so any code that matches on the raw
 * string must use storeQuantity.
 */
const val shopcartSortStoreStock = "storeQuantity"
// MARK: shopcart Warehouse && Address

const val shopcartWarehouseId = "shopcartWarehouseId"

const val shopcartRefundStorageWay = "shopcartRefundStorageWay"
const val shopcartRefundWarehouseId = "shopcartRefundWarehouseId"

const val shopcartAddressId = "shopcartAddressId"
const val shopcartAddress = "shopcartAddress"
// MARK: shopcart delivery Way 取货方式
const val shopcartDeliveryWay = "shopcartDeliveryWay"
//MARK: shopcart modify realmData

const val shopcartModifyItemId = "shopcartModifyItemId"
const val shopcartModifyCartId = "shopcartModifyCartId"
// MARK: shopcart realm modify
const val shopcartModifyValue = "shopcartModifyValue"

const val shopcartModifyPricePriority = "shopcartModifyPricePriority"
const val shopcartModifyPriceModel = "shopcartModifyPriceModel"
const val shopcartModifyPriceModelId = "shopcartModifyPriceModelId"

const val shopcartModifyAttributeId = "shopcartModifyAttributeId"
const val shopcartModifyAttributeTypeId = "shopcartModifyAttributeTypeId"
// MARK : shopcart remark & recordPrice
const val shopcartRemark =  "shopcartRemark"

const val shopcartRecordPrice = "shopcartRecordPrice"
// Mark: returnWarningXXX
const val returnWarningType = "return_warning_type"
/**
 * Like returnWarningType above, this key and the next use snake_case values, unlike the camelCase
 * shopcart keys.
 */
const val returnWarningDay = "return_warning_day"
const val returnWarningStatus = "return_warning_status"
// Mark: shopcart total 购物车总金额, 总件数
const val shopcartTotalMoney = "shopcartTotalMoney"

const val shopcartTotalValue = "shopcartTotalValue"
const val shopcartTotalCount = "shopcartTotalCount"
const val shopcartTotalQuantity = "shopcartTotalQuantity"
// Mark: pending && unitPack
const val pendingDate = "pendingDate"

const val pendingCount = "pendingCount"

/**
 * This value and the next equal their constant names, as pendingDate and pendingCount do.
 */
const val unitPackId = "unitPackId"
const val shopcartClientLevel = "shopcartClientLevel"
