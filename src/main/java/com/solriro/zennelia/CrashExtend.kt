/*
 * Extensions on Exception that report a throwable to Bugly; the String overload wraps the message
 * in a new Exception first.
 */
package com.solriro.zennelia

import com.tencent.bugly.crashreport.BuglyLog
import com.tencent.bugly.crashreport.CrashReport

//异常拓展，这里统一对异常进行 bugly 上传
fun Exception.recErrorMsg(e : Throwable) {
    CrashReport.postCatchedException(e)
    BuglyLog.i("recErrorMsg",e.message)
}

fun Exception.recErrorMsg(msg : String){
    recErrorMsg(Exception(msg))
}
