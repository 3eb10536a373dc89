/*
 * Gathers the user and company pricing settings that govern discounting. Each setting is read
 * lazily from AppServiceManager on first access and then cached for the life of the instance. The
 * top-level functions turn stored numeric codes and string keys into SalePriceType,
 * PurchasePriceType and HistoryPriceApplyDimension values, and fall back to a standard or Sku
 * default for anything unmatched.
 */
package com.solriro.zennelia.domain.model.part1.product

import com.solriro.zennelia.AppServiceManager

/**
 * 打折具备的条件
 */
class PriceDiscountCondition {
    // 退货是否启用
    val returnEnable by lazy { AppServiceManager.userInfoService.configInfo.isAllowReturnProduct == true }

    // 价格等级是否启用
    val priceLevelEnable by lazy { AppServiceManager.companyConfigInfo.isEnabledPriceLevel }

    // 历史售价是否启用
    val historyPriceEnable by lazy { AppServiceManager.companyConfigInfo.isEnableHistoryPrice }

    // 售价类型
    val salePriceType by lazy { AppServiceManager.companyConfigInfo.salePriceType }

    // 进价类型
    val purchasePriceType by lazy { AppServiceManager.companyConfigInfo.purchasePriceType }

    // 打折方式
    val priceStrategyType by lazy { AppServiceManager.companyConfigInfo.productPriceStrategyType }

    // 历史售价应用维度
    val saleHistoryPriceApplyDimension by lazy {
        AppServiceManager.companyConfigInfo.saleHistoryPriceApplyDimension
    }

    // 历史进价应用维度
    val purchaseHistoryPriceApplyDimension by lazy {
        AppServiceManager.companyConfigInfo.purchaseHistoryPriceApplyDimension
    }

}

// 售价 -> 0标准售价 2价格等级 3历史销售价
fun getSalePriceTypeByCode(code: Int): SalePriceType{
    // Unmatched codes, including 0, 1 and negatives, fall through to StandardSale.
    return when (code) {
        2 -> SalePriceType.Level
        3 -> SalePriceType.SaleHistory
        else -> SalePriceType.StandardSale
    }
}

// 进价 -> 0标准进价  2历史进价
fun getPurchasePriceTypeByCode(code: Int): PurchasePriceType {
    // Only 2 selects the history price; for example, code 3 gives StandardPurchase.
    return when (code) {
        2 -> PurchasePriceType.PurchaseHistory
        else -> PurchasePriceType.StandardPurchase
    }
}

// 历史售价应用维度 -> Item  color  Sku
fun getHistoryPriceApplyDimensionByKey(key: String): HistoryPriceApplyDimension{
    // Matching is exact and case-sensitive, so "Item" or any unknown key yields Sku.
    return when (key) {
        "item" -> HistoryPriceApplyDimension.Product
        "skuattributetype_1" -> HistoryPriceApplyDimension.Color
        else -> HistoryPriceApplyDimension.Sku
    }
}
