/*
 * Handles native calls sent from a page shown in a WebFragmentLoadActivity, using the segments
 * that BaseWebParser exposes through getIndexProtocol, with index 1 naming the action.
 * "closeWindows" finishes the activity. "alert" with "share" at index 2 parses a JSON share object
 * from index 4 and URL-decodes its text fields. It then downloads the thumbnail through the
 * RxUtils schedulers and passes the share, with its decoded bitmap, to ShareUtils.
 */
package com.solriro.zennelia.ui.web

import android.graphics.BitmapFactory
import android.text.TextUtils
import com.solriro.zennelia.common.gsonConverter.GsonFactory
import com.solriro.zennelia.domain.response.BaseResponse
import com.solriro.zennelia.domainImpl.http.RetrofitManager
import com.solriro.zennelia.helper.ShareUtils
import com.solriro.zennelia.module.base.OnSimpleRequestCallback
import com.solriro.zennelia.module.common.WebFragmentLoadActivity
import com.solriro.zennelia.rxBus.RxUtils
import com.tencent.smtt.sdk.WebView
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import java.net.URLDecoder
import okhttp3.ResponseBody

/*

alert('share')// 调用 Native 分享接口


 */

class WebViewCommonProtocol(commonHost: String, private val webView: WebView, private val webFragmentLoadActivity: WebFragmentLoadActivity) : BaseWebParser(commonHost) {
    override fun doAction() {
        // Any action other than the two below, including an empty one, falls through and does
        // nothing.
        when (getIndexProtocol(1)) {

            "closeWindows" -> {
                webFragmentLoadActivity.finish()
            }

            "alert" -> {   // 调用 Native 分享接口
                if (!TextUtils.isEmpty(getIndexProtocol(2))) {
                    when (getIndexProtocol(2)) {
                        "share" -> {
                            if (!TextUtils.isEmpty(getIndexProtocol(4))) {
                                // Index 4 must hold JSON for CommonShare; if the JSON is
                                // malformed, Gson throws here and the exception leaves doAction.
                                val share: CommonShare = GsonFactory.createGson().fromJson<CommonShare>(getIndexProtocol(4), CommonShare::class.java)
                                // A null or empty field becomes an empty string, so the share call
                                // never gets a null title, description or module; other values are
                                // URL-decoded as UTF-8, so "a+b%21" becomes "a b!".
                                if(share.title!=null &&!TextUtils.isEmpty(share.title)) share.title = URLDecoder.decode(share.title,"UTF-8") else share.title=""
                                if(share.description!=null &&!TextUtils.isEmpty(share.description)) share.description = URLDecoder.decode(share.description,"UTF-8") else share.description =""
                                if(share.module!=null &&!TextUtils.isEmpty(share.module)) share.module = URLDecoder.decode(share.module,"UTF-8")else share.module=""

                                Observable.create(ObservableOnSubscribe<BaseResponse<ResponseBody>> {
                                    // blockingFirst waits inside the emitter for the first
                                    // download result and wraps it with code 0 and an empty
                                    // message; if the download throws, the error reaches the
                                    // subscriber as onError instead of onNext.
                                    it.onNext(BaseResponse.create(RetrofitManager.common().downloadImgFromNet(share.thumbUrl).blockingFirst(), 0, ""))
                                    it.onComplete()
                                }).compose<BaseResponse<ResponseBody>>(RxUtils.applySchedulers<BaseResponse<ResponseBody>>()).subscribe(object : OnSimpleRequestCallback<BaseResponse<ResponseBody>>() {
                                    override fun onResponse(baseResponse: BaseResponse<ResponseBody>) {
                                        // use closes the response body once decoding ends;
                                        // decodeStream returns null for bytes that are not an
                                        // image, and that null is stored as the thumbnail.
                                        val thumbBitmap = baseResponse.result.use { BitmapFactory.decodeStream(it.byteStream()) }
                                        share.thumbBitmap = thumbBitmap
                                        ShareUtils.shareMoreBanner(webFragmentLoadActivity,share);
                                    }
                                })
                            }
                        }

                    }
                }
            }

        }
    }
}
