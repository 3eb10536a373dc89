/*
 * Zero-argument factory that returns a new, empty mutable list of preview ProductItem values on
 * every call, so callers never share one.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part3.order.preview.ProductItem

/**
 * 预览产品项 初始化器
 */
internal object PreviewProductItemsInitializer : Function0<MutableList<ProductItem>> {
    override fun invoke(): MutableList<ProductItem> {
        return mutableListOf()
    }
}
