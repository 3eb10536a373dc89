/*
 * Sets up the Bugly crash-reporting SDK and its hot-patch module, and wraps Bugly's logging,
 * tagging and exception-reporting calls as static methods for Java callers. initBugly builds a
 * strategy whose crash callback attaches the current requestBody and responseBody, which callers
 * assign on the companion beforehand. It then flags a development device from the logged-in user's
 * company name and registers a user ID. installTinker and downloadPatch drive patch download and
 * merging, and the remaining helpers forward straight to Bugly.
 */
package com.solriro.zennelia.helper

import android.app.Application
import android.content.Context

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.common.utils.L
import com.solriro.zennelia.common.utils.SystemUtils
import com.tencent.bugly.Bugly
import com.tencent.bugly.BuglyStrategy
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.crashreport.BuglyLog
import com.tencent.bugly.crashreport.CrashReport

/**
 * Bugly 设置辅助类
 */
class CrashReportUtil {
    companion object {
        /**
         * 同步请求参数
         */
        @JvmField
        var requestBody: String? = null

        /**
         * 同步响应内容
         */
        @JvmField
        var responseBody: String? = null

        /**
         * Bugly SDK初始化
         * @param context 应用上下文
         */
        @JvmStatic
        fun initBugly(context: Context) {
            val packageName = context.packageName   // 包名
            // Only a process whose name equals the package name uploads reports; if the name can't
            // be read (null), this process uploads anyway.
            val processName = SystemUtils.getProcessName(context)  // 进程名

            //bugly策略
            val strategy = getStrategy(context)

            //设置该App的处理线程是否为上报进程
            strategy.setUploadProcess(processName == null || processName == packageName)
            strategy.setAppChannel("渠道名称")

            //获取用户信息
            val companyName = AppServiceManager.getUserInfoService().getUserDetail()?.company?.name?:"3.1.4";

            // 是否处于开发模式
            val isDevelopMode = getDevelopMode(companyName)
            // companyName is never null here, because a missing user detail, company or name falls
            // back to the literal above.
            L.i("company:$companyName isDevelopMode:$isDevelopMode")
            if (isDevelopMode) {
                Bugly.setIsDevelopmentDevice(context, true)
            }

            Bugly.init(context, "YOUR_BUGLY_APP_ID", false, strategy)
            // The ID has the form company:26:false, so a company named "Demo" yields
            // "Demo:26:false"; the last two parts are fixed literals.
            val customUserId  = "${companyName}:${26}:${false}"
            Bugly.setUserId(context,customUserId)
        }

        private fun getStrategy(context: Context) :BuglyStrategy {
            val strategy = CrashReport.UserStrategy(context)
            strategy.setCrashHandleCallback(object : CrashReport.CrashHandleCallback() {
                // Bugly calls this while handling a crash and attaches the returned bytes to the
                // report. With requestBody "a" and responseBody null, it returns the UTF-8 bytes
                // of "request:a response: ". Any exception returns null, so the report is sent
                // without extra data.
                override fun onCrashHandleStart2GetExtraDatas(crashType: Int, errorType: String?, errorMessage: String?, errorStack: String?): ByteArray? {
                    try {
                        val data = String.format("request:%s response: %s", requestBody ?: "", responseBody ?: "")
                        return data.toByteArray(charset("UTF-8"))
                    } catch (e: Exception) {
                        // 获取附加数据失败时不附带数据
                    }
                    return null
                }
            })
            return strategy
        }

        private fun getPhoneMsg(): MutableMap<String, String> {
            val map: MutableMap<String, String> = mutableMapOf<String, String>()
            map["requestBody"] = requestBody ?: ""
            map["responseBody"] = responseBody ?: ""
            return map
        }

        /**
         * Only an exact match on the single name below counts as development mode; every other
         * name, including the fallback, gives false.
         */
        private fun getDevelopMode(companyName:String): Boolean {
            when (companyName){
                "小哆客测试店"->return true
            }
            return false
        }

        // 初始化热更
        @JvmStatic
        fun installTinker(app: Application) {
            // Installs the patch module and enables automatic patch download and automatic
            // merging.
            Beta.installTinker()
            // 自动下载补丁
            Beta.canAutoDownloadPatch = true
            //自动合成补丁
            Beta.canAutoPatch = true
        }

        @JvmStatic
        fun testJavaCrash() {
        }

        /**
         * 打印E级别日志
         * @param any 调用对象
         * @param message 日志内容
         */
        @JvmStatic
        fun loge(any: Any, message: String) {
            // Tags the entry with the caller's simple class name, so a call from MainActivity logs
            // under "MainActivity".
            BuglyLog.e(any.javaClass.simpleName, message)
        }

        /**
         * 调节用户标记值
         * @param context 应用上下文
         * @param scene 标记ID
         */
        @JvmStatic
        fun setUserSceneTag(context: Context, scene: Int) {
            Bugly.setUserTag(context, scene)
        }

        /**
         * 设置额外信息
         * @param context 应用上下文
         * @param useKey 信息的键
         * @param userValue 信息的值
         */
        @JvmStatic
        fun putUserData(context: Context, useKey: String, userValue: String) {
            Bugly.putUserData(context, useKey, userValue)
        }

        /**
         * 捕获异常，并进行上报
         */
        @JvmStatic
        fun recErrorMsg(e: Throwable) {
            // Reports the throwable as a caught exception without crashing the app, then logs its
            // message at info level.
            CrashReport.postCatchedException(e)
            BuglyLog.i("recErrorMsg", e.message)
        }

        @JvmStatic
        fun recErrorMsg(msg: String) {
            // Wraps the text in a plain Exception so it takes the same reporting path; the stack
            // trace therefore starts here, not at the caller.
            recErrorMsg(Exception(msg))
        }


        @JvmStatic
        fun downloadPatch() {
            Beta.downloadPatch()
        }

    }
}
