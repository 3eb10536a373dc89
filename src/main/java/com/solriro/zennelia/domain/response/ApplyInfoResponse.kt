/*
 * Reads the data member of this response's JsonObject result either as one ApplyInfo or as a list
 * of them. Each property read parses again, with a Gson made by CustomConverterFactory.
 */
package com.solriro.zennelia.domain.response

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.solriro.zennelia.domain.bean.ApplyInfo
import com.solriro.zennelia.domainImpl.http.gsonConverter.CustomConverterFactory

class ApplyInfoResponse : BaseResponse<JsonObject?>() {
    val applyInfo: ApplyInfo?
        get() = CustomConverterFactory.createGson().fromJson((result as JsonElement).asJsonObject["data"], ApplyInfo::class.java)

    val applyInfos: List<ApplyInfo>
        get() {
            val list = ArrayList<ApplyInfo>()
            // Each array element is converted on its own, so the list keeps the array's order.
            val jsonArray = (result as JsonObject).getAsJsonArray("data")
            for (jsonElement in jsonArray) {
                list.add(CustomConverterFactory.createGson().fromJson(jsonElement, ApplyInfo::class.java))
            }
            return list
        }
}
