/*
 * Turns cash-desk payment parameters into server requests for three cases: paying a statement, a
 * customer recharge, and a batch statement payment. Each method builds the same list of non-zero
 * payment entries, with the balance added under the fixed id 1L. Each method returns an Observable
 * for the caller to subscribe to. The first two wrap a blocking service call that runs on
 * subscription, and the third returns the service's own Observable.
 */
package com.solriro.zennelia.application.session.shoppingcart.cash.order

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.application.session.shoppingcart.cash.CashConfig
import com.solriro.zennelia.application.session.shoppingcart.cash.CashParams
import com.solriro.zennelia.application.session.shoppingcart.statement.StatementsBatchPay
import com.solriro.zennelia.domain.request.CommonPayRequest
import com.solriro.zennelia.domain.request.StatementRequest
import com.solriro.zennelia.domain.request.StatementsBatchPayRequest
import com.solriro.zennelia.domain.request.common.PaymentRequest
import com.solriro.zennelia.domain.response.BaseResponse

import io.reactivex.Observable

import java.math.BigDecimal

class StatementCashProxy : ICashProxy {

    fun payStatementOrder(config: CashConfig<*>, cashParams: CashParams): Observable<BaseResponse<*>> {
        val request = StatementRequest()
        val list = arrayListOf<PaymentRequest>()
        cashParams.payItemList?.let { paymentItems ->
            paymentItems.forEach {
                if (it.money.compareTo(BigDecimal.ZERO) != 0) {
                    list.add(PaymentRequest(it.id, it.money))
                }
            }
            //余额
            if (cashParams.balanceMoney.compareTo(BigDecimal.ZERO) != 0) {
                list.add(PaymentRequest(1L, cashParams.balanceMoney))
            }
        }
        // This is set outside the let, so a null payItemList sends an empty payment list instead
        // of leaving payments unset.
        request.payments = list
        // The statement service call runs synchronously when this Observable is subscribed, on the
        // subscriber's thread. A null orderId throws inside create and reaches subscribers as
        // onError.
        return Observable.create<BaseResponse<*>> {
            it.onNext(AppServiceManager.getStatementService().payments(config.orderId!!, request))
            it.onComplete()
        }
    }

    fun recharge(config: CashConfig<*>, cashParams: CashParams): Observable<BaseResponse<*>> {
        val request = CommonPayRequest()
        val list = arrayListOf<PaymentRequest>()
        cashParams.payItemList?.let { paymentItems ->
            paymentItems.forEach {
                if (it.money.compareTo(BigDecimal.ZERO) != 0) {
                    val paymentRequest = PaymentRequest(it.id, it.money)
                    // A gift amount is attached only when giveMoney is present and non-zero. For
                    // example, paying 100 with a giveMoney of 0 sends no give_value.
                    if(it.giveMoney!=null && BigDecimal.ZERO.compareTo(it.giveMoney!!)!=0) {
                        paymentRequest.give_value = it.giveMoney
                    }
                    list.add(paymentRequest)
                }
            }
            //余额
            if (cashParams.balanceMoney.compareTo(BigDecimal.ZERO) != 0) {
                list.add(PaymentRequest(1L, cashParams.balanceMoney))
            }
            request.payments = list
        }
        // The value returned by customerRecharge is not passed on. Once the call returns without
        // throwing, subscribers receive a fixed response built from constants.
        return Observable.create {
            AppServiceManager.getCustomerService().customerRecharge(config.clientId, request)
            it.onNext(BaseResponse.create(1,0,""));
            it.onComplete()
        }
    }

    fun batchPayStatementOrder(config: CashConfig<*>, cashParams: CashParams): Observable<BaseResponse<*>> {

        // config.data must be a StatementsBatchPay. Any other type throws ClassCastException
        // before a request is built.
        val batchPay = config.data as StatementsBatchPay
        val payOrderNum = batchPay.payOrderNum
        val request = StatementsBatchPayRequest()
        request.numbers = payOrderNum
        val list = arrayListOf<PaymentRequest>()
        cashParams.payItemList?.let { paymentItems ->
            paymentItems.forEach {
                if (it.money.compareTo(BigDecimal.ZERO) != 0) {
                    list.add(PaymentRequest(it.id, it.money))
                }
            }
            //余额
            if (cashParams.balanceMoney.compareTo(BigDecimal.ZERO) != 0) {
                list.add(PaymentRequest(1L, cashParams.balanceMoney))
            }
        }
        request.payments = list
        // Unlike the other two methods, this returns the service's Observable directly, so when
        // the call runs depends on that service.
        return AppServiceManager.getStatementService().batchPayments(request)
    }
}
