package com.solriro.zennelia.ui.web

import android.content.Intent
import android.text.TextUtils
import com.solriro.zennelia.service.appUpdate.AppVersionUpdateService
import com.tencent.smtt.sdk.WebView

/*

alert('newWindows?url='+ url)// 调用 Native 新窗口打开链接
alert('showLoading')// 调用 Native 显示等待条
alert('hideLoading')// 调用 Native 隐藏等待条
alert('showSuccess?msg='+msg+ '&finishActivity=0')// 调用 Native 显示成功弹窗 finishActivity:是否完成当前Activity 1：完成 0:不完成
alert('showFail?msg='+msg)// 调用 Native 显示失败提示
alert('update?url='+ url)// 调用 Native java更新页面
alert('closeWindows')// 调用 Native 关闭 webActivity

Integer	finishActivity	是否完成当前Activity  1：完成  0:不完成
String	msg	显示内容


 */

class WebViewProtocol(protocolHost: String, private val webView: WebView, private val webViewActivity: WebViewActivity) : BaseWebParser(protocolHost) {
    override fun doAction() {
        when (getIndexProtocol(1)) {

            "newWindows" -> {   // 调用 Native 新窗口打开链接
                if (!TextUtils.isEmpty(getIndexProtocol(2))){
                    webView.loadUrl(getIndexProtocol(2))
                }
            }

            "showLoading" -> {  // 显示等待条
                webViewActivity.showProgressDialog()
            }

            "hideLoading" -> { // 隐藏等待条
                webViewActivity.hideProgressDialog()
            }

            "showSuccess" -> { // 显示成功弹窗 finishActivity(完成当前Activity(是否结束当前窗口) 1：完成 0:不完成)
                webViewActivity.hideProgressDialog()
                webViewActivity.toast(getIndexProtocol(2))
                if (getIndexProtocol(3)!="0"){
                    webViewActivity.finish()
                }
            }

            "showFail" -> { // 显示失败弹窗
                webViewActivity.hideProgressDialog()
                webViewActivity.toast(getIndexProtocol(2))
            }

            "update" -> {  // 启动应用更新服务
                val intent = Intent(webViewActivity, AppVersionUpdateService::class.java)
                intent.putExtra("URL",getIndexProtocol(2))
                webViewActivity.startService(intent)
            }

            "closeWindows" -> { // 调用 Native 关闭 webActivity
                webViewActivity.finish()
            }

            // 销售单与采购单详情没有查询到数据时的错误界面
            "order_empty" -> { // 提示订单不存在
                webViewActivity.toast("订单不存在")
            }

            "goods_info","confirm_buy","get_order_info"->{ }  // 无需处理

            "showSave" -> { // 无需处理
            }

        }
    }
}
