/*
 * Handles protocol messages from the statistics detail web page. doAction reads path segments
 * through getIndexProtocol and branches on segment 1, then on segment 2. For
 * "statisticDetail/metaData" it parses the JSON in segment 4 and passes a line-count label to the
 * detail fragment. For "system/userData" it answers the page through nativeCallback, using the
 * message id from segment 3 and the object built by obtainUserData.
 */
package com.solriro.zennelia.ui.web

import android.content.Context
import android.os.Build

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.common.utils.ToastUtils
import com.solriro.zennelia.module.main.statistics.StatisticsDetailFragment

/**
 * @ClassName: StatisticsDetailProtocolParser.kt
 */
class StatisticsDetailProtocolParser(
    val mContext: Context,
    statisticsHost: String,
    private val webFragment: WebFragment?,
    private val statisticsDetailFragment: StatisticsDetailFragment<*>
) :
    BaseWebParser(statisticsHost) {
    override fun doAction() {

        when (getIndexProtocol(1)) {

            "statisticDetail" -> {
                when (getIndexProtocol(2)) {
                    "metaData" -> {
                        // An empty segment 4 means there is no payload, and the message is dropped
                        // without feedback. Example: {"totalCount":12} becomes the label "12行".
                        if (getIndexProtocol(4).isNotEmpty()) {
                            val jsonElement = JsonParser().parse(getIndexProtocol(4))
                            val totalCount = jsonElement.asJsonObject.get("totalCount")
                            val totalLine = totalCount.asString + "行"
                            statisticsDetailFragment.setTotalLine(totalLine)
                        }
                    }
                }
            }

            "system" -> {
                when (getIndexProtocol(2)) {
                    "userData" -> {

                        if (getIndexProtocol(3).isNotEmpty()) {
                            // JsonPrimitive's toString gives a quoted, escaped JS string literal,
                            // and JsonObject's gives an object literal, so id abc produces
                            // nativeCallback("abc", {...}).
                            webFragment?.loadUrl("javascript:nativeCallback(${JsonPrimitive(getIndexProtocol(3))}, ${obtainUserData()})")
                        } else {
                            // Without a message id the page cannot match a reply, so the user sees
                            // a toast and no callback is sent.
                            ToastUtils.showShort(mContext, "消息ID为空")
                        }
                    }
                }
            }

        }

    }

    /**
     * Reads the shop id, company token and company type id from the user info service on each
     * call. deviceInfo puts a newline before every line, so the text starts with "\n".
     */
    private fun obtainUserData(): JsonObject {

        val id = AppServiceManager.getUserInfoService().getShop().id
        val companyToken = AppServiceManager.getUserInfoService().configInfo.companyToken
        val companyTypeId = AppServiceManager.getUserInfoService().companyConfigInfo.companyType.id
        val stringBuffer = StringBuffer().append("\n客 户 端: Android Pro")
            .append("\n软件版本: V_3.1.4")
            .append("\n手机品牌: " + Build.BRAND)
            .append("\n手机型号: " + Build.MODEL)
            .append("\nAPI版本: " + Build.VERSION.SDK_INT)
            .append("\n系统版本: " + Build.VERSION.RELEASE)
        val jsonObject = JsonObject()
        jsonObject.addProperty("shopId", id)
        jsonObject.addProperty("shop_Type", companyTypeId)
        jsonObject.addProperty("token", companyToken)
        jsonObject.addProperty("appVersion", "多客Pro-Android 3.0 V_3.1.4")
        jsonObject.addProperty("deviceInfo", stringBuffer.toString())
        return jsonObject
    }
}
