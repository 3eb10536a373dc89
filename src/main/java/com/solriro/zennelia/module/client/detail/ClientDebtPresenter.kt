/*
 * Loads a client's finance figures and passes them to the view as four BigDecimals.
 * getClientFinance calls the customer or supplier service depending on clientType. Both paths feed
 * one progress callback that reads the response's data object. The callback's disposable goes into
 * the caller's CompositeDisposable, so the caller controls the request's lifetime. The tuple order
 * is balance, unpaid orders, unpaid statements, debt. Only the second key differs between the two
 * client types: salesorder_unpaid for customers and purchase_unpaid for suppliers.
 */
package com.solriro.zennelia.module.client.detail

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.common.tuple.Tuple4
import com.solriro.zennelia.domain.model.part1.client.Client
import com.solriro.zennelia.domain.response.BaseResponse
import com.solriro.zennelia.module.base.BaseDomainPresenter
import com.solriro.zennelia.module.base.OnProgressRequestCallback
import com.solriro.zennelia.module.client.detail.saleHistory.ClientDebtView
import com.solriro.zennelia.rxBus.RxUtils

import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal

class ClientDebtPresenter<T : ClientDebtView> : BaseDomainPresenter<T>() {

    fun getClientFinance(clientType: Int, clientId: Long, container: T, compositeDisposable: CompositeDisposable) {
        val callback = object : OnProgressRequestCallback<BaseResponse<JsonObject>>(container) {
            override fun onResponse(response: BaseResponse<JsonObject>) {
                // Gson returns null for a missing key, and calling asBigDecimal on that null
                // throws. The data object must therefore carry all four fields for the chosen
                // client type.
                val dataJson = response.result.getAsJsonObject("data")
                val tuple: Tuple4<BigDecimal, BigDecimal, BigDecimal, BigDecimal> =
                        if (clientType == Client.Client_Type_Customer) {
                            Tuple4.create(dataJson.get("balance").asBigDecimal,
                                    dataJson.get("salesorder_unpaid").asBigDecimal,
                                    dataJson.get("statement_unpaid").asBigDecimal,
                                    dataJson.get("debt").asBigDecimal)
                        } else {
                            Tuple4.create(dataJson.get("balance").asBigDecimal,
                                    dataJson.get("purchase_unpaid").asBigDecimal,
                                    dataJson.get("statement_unpaid").asBigDecimal,
                                    dataJson.get("debt").asBigDecimal)
                        }
                // When view is null the figures are dropped without notice.
                view?.updateClientBalance(clientType, tuple)
            }
        }
        // -1 marks a customer, anything else a supplier
        if (clientType == Client.Client_Type_Customer) {
            AppServiceManager.getCustomerService()
                    .customerFinance(clientId)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(callback)
        } else {
            AppServiceManager.getSupplierService()
                    .supplierFinance(clientId)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(callback)
        }
        // Clearing or disposing the caller's composite cancels this pending request.
        compositeDisposable.add(callback.disposable)
    }
}
