/*
 * Connects a Flutter screen hosted in FlutterContainerActivity to native Android features over one
 * method channel. The constructor registers a single handler that routes incoming method names to
 * navigation, logout, user info, sharing, image saving, date picking and server switching. About
 * 100 ms later it tells Flutter which route to show. Native-to-Flutter messages use the same
 * channel: date choices go out as "reload" and setState sends an empty "setState". Server
 * switching reads a JSON file and pushes the chosen URLs into RetrofitManager, while sharing and
 * saving both decode bytes to a Bitmap and write it to external storage first.
 */
package com.solriro.zennelia.module.main.more

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.util.Log
import android.widget.Toast
import com.google.gson.JsonObject
import com.solriro.zennelia.R
import com.solriro.zennelia.application.App
import com.solriro.zennelia.common.gsonConverter.GsonFactory
import com.solriro.zennelia.common.kotlinExtend.then
import com.solriro.zennelia.common.utils.DateUtils
import com.solriro.zennelia.common.utils.FileUtils
import com.solriro.zennelia.common.utils.L
import com.solriro.zennelia.common.utils.ToastUtils
import com.solriro.zennelia.domain.DomainEventPublisher
import com.solriro.zennelia.domainImpl.http.ZenneliaInterceptor
import com.solriro.zennelia.domainImpl.http.Http401DomainEvent
import com.solriro.zennelia.domainImpl.http.RetrofitManager
import com.solriro.zennelia.helper.ClearManager
import com.solriro.zennelia.helper.CrashReportUtil
import com.solriro.zennelia.module.main.MainActivity
import com.solriro.zennelia.ui.widget.logic.datepicker.DatePickerDialog
import com.solriro.zennelia.ui.widget.logic.datepicker.DateProperty
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * 描述：Flutter方法调用处理
 */
class FlutterMethodCallHandler(private val flutterActivity: FlutterContainerActivity) {
    /**
     * Assigned once in init; every outgoing call (pushReplace, reload, setState) goes through this
     * channel, so it must exist before any of them runs.
     */
    private lateinit var methodChannel: MethodChannel
    /**
     * Holds the application context from App.getContext(); the !! makes construction throw a
     * NullPointerException if that returns null.
     */
    val mContext: Context = App.getContext()!!

    init {
        // The Dart side must open a channel with exactly this name string, or none of the calls
        // below reach this handler.
        methodChannel = MethodChannel(flutterActivity.flutterView, "com.solriro.flutter/system")
        methodChannel.setMethodCallHandler { methodCall, result ->
            L.e(methodCall.method)
            // Only "userData", "backGesture" and "saveImageToGallery" (success or a thrown failure)
            // reply through result; the other known methods send no reply.
            when(methodCall.method) {
                "back" -> {
                    // Only in the one-click-shop flow (flutterCode 1 plus the shop URL type) does
                    // back start MainActivity before finishing; every other case just finishes
                    // this activity.
                    if (flutterActivity.flutterCode == 1 && FlutterContainerActivity.FLUTTER_TYPE_SHOP == flutterActivity.flutterUrlType) {
                        //一键开店，且url类型是开店流程
                        val intent = Intent()
                        intent.setClass(flutterActivity, MainActivity::class.java)
                        flutterActivity.startActivity(intent)
                        flutterActivity.finish()
                    } else {
                        flutterActivity.finish()
                    }
                }
                "close" -> {
                    flutterActivity.finish()
                    // Called right after finish so the exit uses the bottom slide-out animation
                    // instead of the default transition.
                    flutterActivity.overridePendingTransition(R.anim.anim_stay, R.anim.bottom_slide_out)
                }
                "invalidToken" -> {
                    ToastUtils.showShort(flutterActivity, "帐号已被登出，请重新登录")
                    //重新退出登录
                    DomainEventPublisher.instance().publish(Http401DomainEvent(ZenneliaInterceptor.token.then("")))
                }
                "userData" -> {
                    val deviceMessage = "\n手机品牌: ${Build.BRAND}" +
                            "\n手机型号: ${Build.MODEL}" +
                            "\nAPI版本: ${Build.VERSION.SDK_INT}" +
                            "\n系统版本: ${Build.VERSION.RELEASE}"
                    // Each BasicParams value goes into a nullable-valued map, so a null field
                    // reaches Flutter as a null entry instead of being dropped.
                    val basicParams = BasicParams()
                    val appInf = hashMapOf<String, Any?>()
                    appInf["appVersion"] = basicParams.appVersion //Apk版本
                    appInf["projectId"] = basicParams.projectId//客户端ID
                    appInf["deviceInfo"] = basicParams.deviceInfo //设备信息
                    appInf["userId"] = basicParams.userId //用户id
                    appInf["companyId"] = basicParams.companyId //企业编码
                    appInf["token"] = basicParams.token //token
                    appInf["entranceUser"] = basicParams.entranceUser//账号
                    appInf["isAdmin"] = basicParams.isAdmin // 是否是管理员账号
                    appInf["role"] = basicParams.role // 角色
                    result.success(appInf)
                }
                "backPushToMall" -> H5SettingActivity.JumpH5SettingActivity(mContext, 8, "mail_from_flutter")
                "backGesture" -> result.success(null)
                "shareData" -> shareData(methodCall, result)
                "getServerAddressDone" -> {
                    // The server URLs are reloaded from the JSON file first; the activity then
                    // closes only when flutterUrlType equals the raw value 1.
                    updateServerAddress()
                    if (flutterActivity.flutterUrlType == 1) {
                        flutterActivity.finish()
                    }
                }
                "showDatePicker" -> showDatePicker()
                "saveImageToGallery" -> saveImage(methodCall, result)
                "updateServerAddress" -> {
                    // The flag is set before the URL update, and ClearManager runs only after
                    // RetrofitManager already holds the new addresses.
                    flutterActivity.isClickAddress = true
                    updateServerAddress()
                    ClearManager.getInstance().changeApiAddress()
                    ToastUtils.showShort(mContext, "切换成功")
                }
                else -> result.notImplemented()
            }
        }
        // Posted on the decor view with a 100 ms delay, so it runs on the main thread after the
        // view is attached, not synchronously inside the constructor.
        flutterActivity.window.decorView.postDelayed({
            val objectMap = mutableMapOf<String, Any>()
            // If flutterUrlType matches none of these constants, objectMap stays empty and
            // pushReplace is still sent with no routeName.
            when(flutterActivity.flutterUrlType) {
                FlutterContainerActivity.FLUTTER_TYPE_MANAGEMENT_CENTER -> {
                    // '/management-center' 管家
                    objectMap["routeName"] =  "/management-center"
                }
                FlutterContainerActivity.FLUTTER_TYPE_SERVER_ADDRESS -> {
                    // '/server-address' 开发者选项
                    objectMap["routeName"] =  "/server-address"
                }
                FlutterContainerActivity.FLUTTER_TYPE_WEB_VIEW -> {
                    // '/webview' 消息中心，Web
                    objectMap["routeName"] =  "/webview"
                }
                FlutterContainerActivity.FLUTTER_TYPE_PAYMENT_SUMMARY -> {
                    // '/payment_summary 开单
                    objectMap["routeName"] =  "/payment_summary"
                }
                FlutterContainerActivity.FLUTTER_TYPE_NEW_CLIENT_LIST -> {
                    // '/newclient_list 新客到访
                    objectMap["routeName"] =  "/newclient_list"
                }
                FlutterContainerActivity.FLUTTER_TYPE_SHOP -> {
                    // '/shop' 一键开店
                    objectMap["routeName"] =  "/shop"
                }
            }
            // Sent without a result callback, so any reply or error from Flutter is ignored.
            methodChannel.invokeMethod("pushReplace", objectMap)
        },100)
    }

    /**
     * 日期选择回调到Flutter
     */
    private fun callBackDate(map: Map<String, Any>) {
        // Pushes the chosen range to Flutter under "reload"; it is reached only through the date
        // picker callback.
        methodChannel.invokeMethod("reload", map)
    }

    /**
     * 选择日期
     */
    private fun showDatePicker() {
        val datePickerDialog = DatePickerDialog(flutterActivity)
        datePickerDialog.setRecentType(2)
        // The dialog itself is passed along so updateDate can write the possibly corrected
        // property back into it.
        datePickerDialog.setCallBack { updateDate(datePickerDialog, it) }
        datePickerDialog.show()
    }

    /**
     * 日期选择刷新
     */
    private fun updateDate(datePickerDialog: DatePickerDialog, property: DateProperty) {
        // Example for tab 2: a dateOfChinese that splits on "-" into two equal parts, like "A-A",
        // switches the property to tab 4 and dateType 8 and formats a single day; "A-B" gives a
        // year-style range; any other split count returns dateOfChinese unchanged.
        val typeName =
                when(property.dialogTab) {
                    4 ->
                        // 日
                         DateUtils.formatDateWithDate(property.startDate)
                    3 ->
                        // 周期
                        DateUtils.formatDateWithMonth(property.startDate)
                    2 ->
                        // 月
                        if (property.dateOfChinese.split("-").size == 2) {
                            val segList = property.dateOfChinese.split("-")
                            if (segList[0] == segList[1]) {
                                // 月的日期一致，说明选的是某天
                                property.dialogTab = 4
                                property.dateType = 8
                                DateUtils.formatDateWithDate(property.startDate)
                            } else {
                                // 月的日期不一致，说明选人是月
                                DateUtils.formatDateWithYear(property.startDate, property.endDate)
                            }
                        } else {
                            property.dateOfChinese
                        }
                    else -> ""
                }
        // Must come after the when above, because that block may have changed dialogTab and
        // dateType on the same property object.
        datePickerDialog.setProperty(property)
        // Exact labels are checked first, then substrings in order "-", "日", "年"; so a name
        // containing both "-" and "日" maps to 6, and the empty string from the else branch maps to
        // 0.
        val type =
                when (typeName) {
                    "今日" -> 2
                    "昨日" -> 3
                    "本月" -> 5
                    else -> {
                        when {
                            typeName.contains("-") -> 6
                            typeName.contains("日") -> 9
                            typeName.contains("年") -> 7
                            else -> 0
                        }
                    }
                }

        // A LinkedHashMap keeps the entries in the order sDate, eDate, type, typeName; the start
        // and end dates use different DateUtils formats.
        val map = LinkedHashMap<String, Any>()
        map["sDate"] = DateUtils.formatDateTime(DateUtils.DATE_FORMAT_DATETIME, property.startDate)
        map["eDate"] = DateUtils.formatDateTime(DateUtils.DATE_FORMAT_DAY_ENGLISH, property.endDate)
        map["type"] = type
        map["typeName"] = typeName
        callBackDate(map)
    }

    /**
     * 点击切换服务器
     */
    private fun updateServerAddress() {
        // The path goes one level above filesDir into app_flutter, where the JSON holding a
        // "servers" object and the "current" and "default" keys is read from.
        val mServerStr = FileUtils.readFile("${mContext.filesDir}/../app_flutter/ServerAddress.json")
        val jsonObject  = GsonFactory.createGson().fromJson(mServerStr, JsonObject::class.java)
        // These defaults stay in effect when both lookups throw or when the chosen key matches no
        // server.
        var baseUrl = "https://api.app-server.example"
        var h5Url = "https://h5.app-server.example"
        try {
            // Any exception from a missing or mistyped field falls back to the "default" key. A
            // "current" value that simply matches no server throws nothing, so the fallback is
            // skipped and the defaults remain.
            setUrls("current", jsonObject) { url, h5 ->
                baseUrl = url
                h5Url = h5
            }
        } catch (e: Exception) {
            CrashReportUtil.recErrorMsg(e)
            // 读取当前地址失败时，取默认地址
            try {
                setUrls("default", jsonObject) { url, h5 ->
                    baseUrl = url
                    h5Url = h5
                }
            } catch (e: Exception) {
                CrashReportUtil.recErrorMsg(e)
            }
        }
        // Applied on every path, so RetrofitManager always receives some URL pair, even if it is
        // only the defaults.
        RetrofitManager.setDefBaseUrl(baseUrl)
        RetrofitManager.setH5Url(h5Url)
    }

    /**
     * 设置url
     */
    private fun setUrls(key: String, jsonObject : JsonObject, sucessCall: (baseUrl: String, h5Url: String) -> Unit) {
        // Expects servers.<name>.urls.native.url and servers.<name>.urls.H5.url. For example, key
        // "current" holding "test" picks servers["test"], calls back once with its two URLs, then
        // stops scanning.
        val servers = jsonObject["servers"].asJsonObject
        val current = jsonObject[key].asString
        val currentKeyList = servers.keySet()

        for (mKey in currentKeyList) {
            if (current == mKey) {
                val baseUrl = servers[mKey].asJsonObject["urls"].asJsonObject["native"].asJsonObject["url"].asString
                val h5Url = servers[mKey].asJsonObject["urls"].asJsonObject["H5"].asJsonObject["url"].asString
                sucessCall.invoke(baseUrl, h5Url)
                break
            }
        }
    }

    /**
     * 分享文件
     */
    private fun shareData(methodCall: MethodCall, result: MethodChannel.Result) {
        // Without the permission this only requests it and returns; the share does not run, so the
        // user must trigger it again once the permission is granted.
        if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(flutterActivity, arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), FlutterContainerActivity.WRITE_EXTERNAL_STORAGE_CODE)
        } else {
            if (methodCall.arguments != null) {
                // Here the bytes come from the "image" entry of a map argument, whereas saveImage
                // expects the whole argument to be the byte array.
                val data: ByteArray = methodCall.argument<ByteArray>("image") ?: return
                val bitmap = getBitmapFromByte(data) ?: return
                Log.e("FlutterActivity:", "111")
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.type = "image/*"
                // Every share writes to the same file name "img", overwriting the previous one; a
                // failed save puts a null stream extra.
                shareIntent.putExtra(Intent.EXTRA_STREAM, saveBitmap(bitmap, "img"))
                val intent = Intent.createChooser(shareIntent, "")
                // Needed because mContext is the application context, and starting an activity
                // from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                mContext.startActivity(intent)


            }
        }
    }

    /**
     * 保存图片
     */
    private fun saveImage(methodCall: MethodCall, result: MethodChannel.Result) {
        try {
            if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(flutterActivity, arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), FlutterContainerActivity.WRITE_EXTERNAL_STORAGE_CODE)
            } else {
                if (methodCall.arguments != null) {
                    val data: ByteArray = methodCall.arguments as ByteArray? ?: return
                    val bitmap: Bitmap = getBitmapFromByte(data) ?: return

                    // Hashing the current millisecond time gives each saved image a new file name,
                    // unlike shareData's fixed name.
                    val fileName = FileUtils.md5("${System.currentTimeMillis()}")
                    val uri = saveBitmap(bitmap, fileName)
                    val resolver = flutterActivity.contentResolver
                    // If saveBitmap returned null, uri!! throws. The catch below turns that into
                    // the failure toast and an error reply.
                    MediaStore.Images.Media.insertImage(resolver, uri!!.encodedPath, uri.lastPathSegment, null)
                    // 最后通知图库更新
                    mContext.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
                    // This path and the catch below reply. The permission request and the early returns send
                    // nothing back.
                    result.success(null)
                } else {
                    Toast.makeText(mContext, "保存图片失败", Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(mContext, "保存图片失败", Toast.LENGTH_SHORT).show()
            result.error("SAVE_FAILED", e.message, null)
        }
    }

    private fun saveBitmap(bm: Bitmap, picName: String): Uri? {
        try {
            // Writes into a zenneliaImg folder at the root of external storage, which is why both
            // callers first check WRITE_EXTERNAL_STORAGE.
            val file = File("${Environment.getExternalStorageDirectory().absolutePath}/zenneliaImg/$picName.jpg")
            // Parent folders are created only when the file is missing; an existing file is simply
            // overwritten by the stream below.
            if (!file.exists()) {
                file.parentFile.mkdirs()
                file.createNewFile()
            }
            // The use block closes the stream even if compress or flush throws.
            FileOutputStream(file).use { fos ->
                bm.compress(Bitmap.CompressFormat.PNG, 90, fos)
                fos.flush()
            }
            return Uri.fromFile(file)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Reached only after a caught file error: shareData then shares a null stream, and
        // saveImage fails at its uri!!.
        return null
    }

    /**
     * Returns null for null input; decodeByteArray also returns null for bytes it cannot decode,
     * and both callers then return silently.
     */
    private fun getBitmapFromByte(bytes: ByteArray?): Bitmap? {
        return if (bytes != null) {
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } else {
            null
        }
    }

    /**
     * Sends an empty map under "setState" and ignores any reply from Flutter.
     */
    fun setState() {
        val map = HashMap<String, Any>()
        methodChannel.invokeMethod("setState", map)
    }
}
