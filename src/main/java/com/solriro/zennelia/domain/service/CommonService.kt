/*
 * Shared app services: read-only provinces, mask token and default API host, plus calls that fetch
 * banners, upload an image, save print templates and obtain a mask token. The network calls return
 * RxJava Observables, while saving the API host and saving filters return nothing to the caller.
 */
package com.solriro.zennelia.domain.service

import com.google.gson.JsonObject
import com.solriro.zennelia.domain.bean.Province
import com.solriro.zennelia.domain.response.BaseResponse
import com.solriro.zennelia.domain.response.UploadImageResponse
import io.reactivex.Observable
import java.io.File

interface CommonService {
    val provinces: List<Province>

    val maskToken: String

    val defaultApiHost: String


    fun getBanners(): Observable<BaseResponse<JsonObject>>

    fun uploadImage(file: File, fileUploadName: String): Observable<UploadImageResponse>

    fun savePrintTemplates(): Observable<BaseResponse<JsonObject>>

    fun saveDefaultApiHost(apiHost: String)

    fun saveFilters(key: String,filterJson:String)

    fun obtainMaskToken(): Observable<BaseResponse<String?>>

}
