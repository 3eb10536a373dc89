/*
 * Turns a company type into the factory that generates its order items; each call returns a new
 * factory.
 */
package com.solriro.zennelia.application.root

import com.solriro.zennelia.application.session.shoppingcart.choose.generate.ClothingOrderItemGenerateFactory
import com.solriro.zennelia.application.session.shoppingcart.choose.generate.IOrderItemGenerateFactory
import com.solriro.zennelia.domain.model.part1.company.CompanyType

/**
 * 公司类型工厂
 */
internal open class CompanyTypeFactory : ICompanyTypeFactory {
    /**
     * 根据公司类型创建 OrderItem 生成工厂
     */
    override fun createOrderItemGenerateFactory(companyType: CompanyType): IOrderItemGenerateFactory {
        // Only Clothing is handled, with a ClothingOrderItemGenerateFactory; any other CompanyType
        // throws IllegalArgumentException, so callers must pass a supported type.
        return when (companyType) {
            (CompanyType.Clothing) -> ClothingOrderItemGenerateFactory()
            else -> throw IllegalArgumentException("公司类型有误")
        }
    }
}
