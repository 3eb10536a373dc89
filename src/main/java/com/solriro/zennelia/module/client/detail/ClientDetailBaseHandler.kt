/*
 * Declares what a client detail screen takes from a handler for one client type. It asks for a
 * summary, list rows for balance, client information, payments and sale and product history, and a
 * hint and two buttons whose nullable results let a handler supply none.
 */
package com.solriro.zennelia.module.client.detail

import com.solriro.zennelia.domain.model.part1.client.ClientAddress
import com.solriro.zennelia.module.base.BasePositionAndID

interface ClientDetailBaseHandler {
    fun getSummary(): ClientSummary
    //余额（财务信息）
    fun getBalance(): BaseLLItem
    //客户信息管理
    fun getClientInformation(addresses: List<ClientAddress>, positionAndID: BasePositionAndID): BaseLLItem
    //应收款（应付款）
    fun getPayHistory(): BaseLLItem
    //销售/进货
    fun getSaleHistory(): BaseLLItem
    //商品/采购
    fun getProductHistory(): BaseLLItem
    //应收款（应付款）使用状态的提示
    fun getHint(): String?
    //收款（付款）
    fun getBtnCash(): BaseBtnItem?
    //对账（付款）
    fun getBtnStatement(): BaseBtnItem?
}
