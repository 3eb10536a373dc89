/*
 * Contract for building price, unit and sale calculators for a given order type. CalculatorFactory
 * implements it and throws for unsupported combinations.
 */
package com.solriro.zennelia.domainImpl.service.shopcart.calculator

import com.solriro.zennelia.domain.model.part3.order.OrderType

interface ICalculatorFactory {

    fun generatePriceCalculator(orderType: OrderType): IPriceCalculator

    fun generateUnitCalculator(orderType: OrderType): IUnitCalculator

    fun generateSaleCalculator(orderType: OrderType): ISaleCalculator

}
