/*
 * Chooses a calculator implementation from the company type in the current company config and from
 * the order type, and creates a new instance on each call. Only CompanyType.Clothing is handled. A
 * null or any other company type falls through to IllegalArgumentException("unknown company
 * type"). An unsupported order type under Clothing throws IllegalArgumentException with no
 * message.
 */
package com.solriro.zennelia.domainImpl.service.shopcart.calculator

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.domain.model.part1.company.CompanyType
import com.solriro.zennelia.domain.model.part3.order.OrderType

object CalculatorFactory : ICalculatorFactory {

    override fun generatePriceCalculator(orderType: OrderType): IPriceCalculator {
        // The config is read on every call, so a change of company type affects the next
        // calculator that is created.
        val companyConfigInfo = AppServiceManager.getCompanyConfigInfo()
        companyConfigInfo.companyType?.let {
            when (it) {
                CompanyType.Clothing -> {
                    // Price calculators exist only for Purchase and Sale orders.
                    return when (orderType) {
                        OrderType.Purchase -> PurchaseClothingPriceCalculator()
                        OrderType.Sale -> SaleClothingPriceCalculator()
                        else -> {
                            throw IllegalArgumentException()
                        }
                    }
                }
                else -> {
                }
            }
        }
        // Reached only when companyType is null or not Clothing, because the Clothing branch
        // always returns or throws.
        throw IllegalArgumentException("unknown company type")
    }

    override fun generateUnitCalculator(orderType: OrderType): IUnitCalculator {
        val companyConfigInfo = AppServiceManager.getCompanyConfigInfo()
        companyConfigInfo.companyType?.let {
            when (it) {
                CompanyType.Clothing -> {
                    // Units cover Sale, Purchase and Inventory orders, the widest set among the
                    // three factory methods.
                    return when (orderType) {
                        OrderType.Sale -> SaleClothingUnitCalculator()
                        OrderType.Purchase -> PurchaseClothingUnitCalculator()
                        OrderType.Inventory -> InventoryClothingUnitCalculator()
                        else -> throw IllegalArgumentException()
                    }
                }
                else -> {
                }
            }
        }
        throw IllegalArgumentException("unknown company type")
    }

    override fun generateSaleCalculator(orderType: OrderType): ISaleCalculator {
        val companyConfigInfo = AppServiceManager.getCompanyConfigInfo()
        companyConfigInfo.companyType?.let {
            when (it) {
                CompanyType.Clothing -> {
                    // Sale calculators exist only for Sale orders; any other order type throws
                    // here.
                    return when (orderType) {
                        OrderType.Sale -> SaleClothingSaleCalculator()
                        else -> throw IllegalArgumentException()
                    }
                }
                else -> {
                }
            }
        }
        throw IllegalArgumentException("unknown company type")
    }
}
