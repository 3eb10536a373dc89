/*
 * Turns an expenditure cart into an order-create request and submits it to the expenditure order
 * service. The first Observable reads the cart from config.state and the payment lines from
 * params. It maps each child item to a request item and records a key and file path for each logo
 * in imageLists. The flatMap stage then calls the service, waits for its reply, and attaches
 * imageLists to the response so each key sent in the request can be matched to its file. Nothing
 * runs until the returned Observable is subscribed.
 */
package com.solriro.zennelia.application.session.shoppingcart.cash.order

import android.net.Uri
import android.text.TextUtils
import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.application.session.AppContext
import com.solriro.zennelia.application.session.shoppingcart.cash.CashConfig
import com.solriro.zennelia.application.session.shoppingcart.cash.CashParams
import com.solriro.zennelia.application.session.shoppingcart.expenditure.ExpenditureShoppingCartState
import com.solriro.zennelia.common.tuple.Tuple2
import com.solriro.zennelia.common.utils.DateUtils
import com.solriro.zennelia.common.utils.FileUtils
import com.solriro.zennelia.domain.request.ExpenditureOrderCreateRequest
import com.solriro.zennelia.domain.request.common.PaymentRequest
import com.solriro.zennelia.domain.response.ExpenditureOrderCreateResponse
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import java.math.BigDecimal
import java.util.Arrays

class ExpenditureCashProxy : ICashProxy {
    /**
     * Key and local-path pairs, one per item with a logo; this same list instance is handed to the
     * response.
     */
    private val imageLists = ArrayList<Tuple2<String, String>>()

    fun payExpenditureOrder(config: CashConfig<*>, params: CashParams): Observable<ExpenditureOrderCreateResponse> {

        return Observable.create(ObservableOnSubscribe<ExpenditureOrderCreateRequest> { e ->
            val request = ExpenditureOrderCreateRequest()
            // Any other state type throws here, and Observable.create passes the exception to
            // onError.
            val state: ExpenditureShoppingCartState = config.state as ExpenditureShoppingCartState
            request.staff_id = state.expendStaffId
            request.billing_id = state.recordStaffId
            request.expensed_time = DateUtils.formatDataTime(state.expendTime)
            request.remark = state.remark
            request.quantity = state.childExpenditureItemList.size
            val items = ArrayList<ExpenditureOrderCreateRequest.ExpenditureRequestItem>()
            state.childExpenditureItemList.forEach {
                // An item without a logo still sends a one-element image list holding this empty
                // key.
                var tmpImageKey = ""
                val logoPath = it.logo
                if (!TextUtils.isEmpty(logoPath)) {
                    var imagePath = FileUtils.getRealPathFromUri(AppContext.getContext(), Uri.parse(logoPath))
                    //获取文件路径失败
                    if (TextUtils.isEmpty(imagePath)) {
                        // Used only when the first path lookup returns an empty path.
                        imagePath = FileUtils.getMatisseCaptureFilePath(AppContext.getContext(), Uri.parse(logoPath))
                    }
                    // The current time is mixed into the hash, so the same file picked for two
                    // items normally gets two different keys.
                    tmpImageKey = FileUtils.md5(imagePath!! + System.currentTimeMillis())
                    imageLists.add(Tuple2.create(tmpImageKey,imagePath))
                }
                // A null item id throws here, and the error goes to onError.
                items.add(ExpenditureOrderCreateRequest.ExpenditureRequestItem(it.id!!, it.price, Arrays.asList(tmpImageKey)))
            }
            request.expendituredocdetails = items

            val payRequestList = ArrayList<PaymentRequest>()
            val supportedPaymentList = params.payItemList

            supportedPaymentList?.forEach {
                // compareTo ignores scale, so a line with money 0.00 is dropped just like one with
                // 0.
                if (it.money.compareTo(BigDecimal.ZERO) != 0) {
                    payRequestList.add(PaymentRequest(it.id, it.money, it.remark))
                }
            }
            request.payments = payRequestList
            e.onNext(request)
            e.onComplete()
        }).flatMap { request ->
            Observable.create(ObservableOnSubscribe<ExpenditureOrderCreateResponse> { e ->
                run {
                    // Blocks the subscribing thread until the service emits; a service error is
                    // rethrown and reaches onError.
                    val response = AppServiceManager.getExpenditureOrderService().create(request).blockingFirst()
                    response.imageLists = this.imageLists
                    e.onNext(response)
                    e.onComplete()
                }

            })
        }


    }
}
