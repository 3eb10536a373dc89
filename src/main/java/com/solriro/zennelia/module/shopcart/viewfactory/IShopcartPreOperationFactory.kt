/*
 * Produces the pre-operation a shopcart factory runs on entry.
 */
package com.solriro.zennelia.module.shopcart.viewfactory

/**
 * 创建入场预处理操作
 */
interface IShopcartPreOperationFactory {

    fun create(): IShopcartPreOperation
}
