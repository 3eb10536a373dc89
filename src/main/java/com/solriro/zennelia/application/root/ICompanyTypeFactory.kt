package com.solriro.zennelia.application.root

import com.solriro.zennelia.application.session.shoppingcart.choose.generate.IOrderItemGenerateFactory
import com.solriro.zennelia.domain.model.part1.company.CompanyType

/**
 * 公司类型工厂
 */
internal interface ICompanyTypeFactory {
    /**
     * 根据公司类型创建 OrderItem 生成工厂
     */
    fun createOrderItemGenerateFactory(companyType: CompanyType): IOrderItemGenerateFactory
}
