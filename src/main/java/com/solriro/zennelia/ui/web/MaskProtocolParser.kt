/*
 * Handles mask web page protocol URLs for MaskWebViewActivity. Only segment 1 equal to "system" is
 * acted on; segment 2 then names the action, and segment 3 or 4 carries its payload, often a JSON
 * object read with Gson. Any other value is ignored.
 */
package com.solriro.zennelia.ui.web

import com.google.gson.JsonParser
import com.solriro.zennelia.module.client.detail.MaskWebViewActivity

class MaskProtocolParser(maskHost: String, private val maskWebViewActivity: MaskWebViewActivity) : BaseWebParser(maskHost) {
    override fun doAction() {
        val parser = getIndexProtocol(1)
        when (parser) {
            "system" -> {
                when (getIndexProtocol(2)) {
                    "userData" -> {
                        // Empty payloads are skipped, so the activity is only updated with real
                        // data.
                        if (getIndexProtocol(3).isNotEmpty())
                            maskWebViewActivity.updateUserData(getIndexProtocol(3))
                    }
                    "generalData" -> {
                        if (getIndexProtocol(3).isNotEmpty())
                            maskWebViewActivity.updateMaskData(getIndexProtocol(3))
                    }
                    "registerCB" -> {
                        if (getIndexProtocol(4).isNotEmpty()) {
                            // Segment 4 must be a JSON object with string fields ns and fn; e.g.
                            // {"ns":"a","fn":"b"} becomes "a"::"b" with the quotes kept. A payload
                            // containing :: is cut short by the split.
                            val nsJson = JsonParser().parse(getIndexProtocol(4))
                            val ns = nsJson.asJsonObject.get("ns").asString
                            val fnJson = JsonParser().parse(getIndexProtocol(4))
                            val fn = fnJson.asJsonObject.get("fn").asString
                            maskWebViewActivity.setRegisterCBInfo(true, "\"" + ns + "\"::\"" + fn + "\"")
                        }
                    }
                    "scanCode" -> {
                        // Segment 3 only gates the scan; its value is not passed on.
                        if (getIndexProtocol(3).isNotEmpty()) {
                            maskWebViewActivity.scan()
                        }
                    }
                    "webViewStyle" -> {
                        if (getIndexProtocol(4).isNotEmpty()) {

                        }
                    }
                    "close" -> {
                        maskWebViewActivity.finish()
                    }
                    "statusBarStyle" -> {
                        // Segment 4 must be a JSON object whose string field style is handed to
                        // the activity.
                        val styleJson = JsonParser().parse(getIndexProtocol(4))
                        val style = styleJson.asJsonObject.get("style").asString
                        maskWebViewActivity.changeStatusBarColor(style)
                    }
                    "saveImage" -> {
                        maskWebViewActivity.saveImage(getIndexProtocol(4))
                    }
                    "share" -> {
                        maskWebViewActivity.share(getIndexProtocol(4))
                    }
                }
            }
        }
    }

}
