/*
 * Reads the banner JSON cached by UserConfigInfoHelper and turns its "index", "more", "order" and
 * "cms" sections into BannerItem objects. showMainIndexDialog binds the "index" item into a view
 * supplied by the caller and shows it in one shared dialog that cannot be cancelled. Its two
 * buttons route through btnClick, which dismisses the dialog, opens a web page or downloads and
 * shares the image, then stores the chosen button type. getPreSaveType reads that stored type
 * back. The dialog field is the shared state: the exit icon and each known button type reset it to
 * null.
 */
package com.solriro.zennelia.module.main.more

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.JsonObject
import com.solriro.zennelia.R
import com.solriro.zennelia.application.App
import com.solriro.zennelia.common.utils.DensityUtil
import com.solriro.zennelia.common.utils.JsonUtils
import com.solriro.zennelia.domain.bean.BannerItem
import com.solriro.zennelia.domain.response.BaseResponse
import com.solriro.zennelia.domainImpl.http.RetrofitManager
import com.solriro.zennelia.domainImpl.service.user.UserConfigInfoHelper
import com.solriro.zennelia.helper.ShareUtils
import com.solriro.zennelia.module.base.OnSimpleRequestCallback
import com.solriro.zennelia.module.common.WebFragmentLoadActivity
import com.solriro.zennelia.rxBus.RxUtils
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import okhttp3.ResponseBody
import java.lang.ref.WeakReference

/**
 * desc : banner 辅助控制器
 */
object BannerHelper {

    /**
     * Button type strings that btnClick matches against the type in the banner data; the matched
     * one is saved as bannerBtnParam, and ERROR is only checked in getPreSaveType.
     */
    const val NO_PROMPT = "no_prompt"
    const val CLOSE_ONE = "close_one"
    const val GOTO = "goto"
    const val SHARE = "share"
    const val ERROR = "error"

    /**
     * One dialog shared across calls; showMainIndexDialog builds a new one only while this is
     * null.
     */
    @SuppressLint("RestrictedApi")
    var dialog: AlertDialog? = null

    fun showMainIndexDialog(context: Context, view: View) {

        // The click listeners read the context through this weak reference, so it can be null by
        // the time a button is pressed, and then GOTO skips navigation.
        val ref = WeakReference(context)
        val userConfigInfoHelper = UserConfigInfoHelper.getInstance(App.getContext())
        val banners = userConfigInfoHelper.banners
        // Nothing is shown when no banner JSON is cached, or when the index item is missing or its
        // show flag is 0.
        if (TextUtils.isEmpty(banners)) return
        val jsonObject = JsonUtils.fromJson(banners, JsonObject::class.java)
        val index = jsonObject.get("index")
        val item = JsonUtils.fromJson(index.asJsonObject, BannerItem::class.java)
        if (item == null || item.show == 0) return

        val resourceImageView = view.findViewById<FrescoImageView>(R.id.imageView)
        val tv_left = view.findViewById<TextView>(R.id.tv_left)
        val tv_right = view.findViewById<TextView>(R.id.tv_right)
        val exit_icon = view.findViewById<ImageView>(R.id.iv_exit)

        //左右按钮
        tv_left.text = item.buttons?.get(0)?.name
        // Buttons are taken by position, with index 0 for the left and index 1 for the right; a
        // null buttons list leaves the text null and passes a null type, which btnClick ignores.
        tv_left.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val context = ref.get()
                val type = item.buttons?.get(0)?.type
                btnClick(context, type, item)
            }
        })
        tv_right.text = item.buttons?.get(1)?.name
        tv_right.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val context = ref.get()
                val type = item.buttons?.get(1)?.type
                btnClick(context, type, item)

            }
        })

        // Closing with the exit icon saves no button type, so bannerBtnParam keeps its earlier
        // value.
        exit_icon.setOnClickListener {
            dialog?.dismiss()
            dialog = null
        }

        // A null image URL is loaded as an empty string.
        resourceImageView.loadView(item.bannerImg ?: "")

        //弹框上添加 view
        if (dialog == null) {
            // The view is attached only when a new dialog is built; if one already exists, the
            // bindings above still update the view but no second dialog appears.
            val context = ref.get()
            context?.let {
                dialog = AlertDialog.Builder(context)
                        .setView(view)
                        .setCancelable(false)
                        .show()
            }

        }

        // The size of 420 by 295 dp is converted to pixels and set after show(), once the dialog
        // window exists.
        val height = DensityUtil.dip2px(ref.get(), 420f)
        val width = DensityUtil.dip2px(ref.get(), 295f)

        val window = dialog?.window
        val attributes = window?.attributes


        // A transparent window background replaces the default dialog frame behind the banner
        // image.
        window?.setBackgroundDrawable(ColorDrawable(App.getContext().resources.getColor(R.color.transparent)))
        window?.setWindowAnimations(R.style.dialog_anim)
        window?.setGravity(Gravity.CENTER)
        attributes?.width = width
        attributes?.height = height
        window?.attributes = attributes

    }

    /**
     * A null type does nothing, and an unknown type returns before the saving step, so only the
     * four known types are stored and clear the dialog reference.
     */
    private fun btnClick(context: Context?, type: String?, item: BannerItem) {
        type?.let {
            when (type) {
                NO_PROMPT -> {
                    dialog?.dismiss()
                }
                CLOSE_ONE -> {
                    dialog?.dismiss()
                }
                GOTO -> {
                    dialog?.dismiss()
                    if (item.url != null && context != null) {
                        WebFragmentLoadActivity.startWebFragmentActivity(context, item.title!!, item.url!!)
                    }

                }
                SHARE -> {
                    dialog?.dismiss()

                    // The downloaded image is decoded into a bitmap, kept on the item and handed
                    // to ShareUtils along with the captured context.
                    val callback = object : OnSimpleRequestCallback<BaseResponse<ResponseBody>>() {
                        override fun onResponse(response: BaseResponse<ResponseBody>) {
                            // use closes the ResponseBody once decoding finishes.
                            item.bannerImgBitmap = response.result.use { BitmapFactory.decodeStream(it.byteStream()) }
                            ShareUtils.shareBanner(context, item)


                        }
                    }
                    // The download is waited on with blockingFirst inside this Observable and
                    // wrapped in a BaseResponse with code 0 and an empty message, so the thread it
                    // runs on is whatever RxUtils.applySchedulers sets.
                    Observable.create(object : ObservableOnSubscribe<BaseResponse<ResponseBody>> {
                        override fun subscribe(it: ObservableEmitter<BaseResponse<ResponseBody>>) {
                            val blockingFirst = RetrofitManager.common().downloadImgFromNet(item.bannerImg).blockingFirst()
                            it.onNext(BaseResponse.create(blockingFirst, 0, ""))
                            it.onComplete()
                        }

                    })
                            .compose(RxUtils.applySchedulers())
                            .subscribe(callback)
                }
                else -> {
                    return
                }
            }
            // This runs for every known type, and for SHARE it runs before the download finishes.
            val context = App.getContext()
            UserConfigInfoHelper.getInstance(context).bannerBtnParam = type
            // Dropping the reference makes the next showMainIndexDialog build a fresh dialog.
            dialog = null
        }


    }

    /**
     * 以前是否保存过
     */
    fun getPreSaveType(): Boolean {

        // Only a stored NO_PROMPT gives false; any other value, including none, gives true. For
        // example, "close_one" gives true and "no_prompt" gives false.
        val param = UserConfigInfoHelper.getInstance(App.getContext()).bannerBtnParam
        when (param) {
            CLOSE_ONE, GOTO, ERROR, SHARE -> {
                return true
            }
            NO_PROMPT -> {
                return false
            }
            else -> {
                return true
            }
        }

    }

    /**
     * Parses the "more" array into a list in array order, or returns an empty list when nothing is
     * cached.
     */
    fun getMoreBanners(): List<BannerItem> {
        val list = ArrayList<BannerItem>()
        val userConfigInfoHelper = UserConfigInfoHelper.getInstance(App.getContext())
        val banners = userConfigInfoHelper.banners
        if (TextUtils.isEmpty(banners)) return list
        val jsonObject = JsonUtils.fromJson(banners, JsonObject::class.java)
        val more = jsonObject.get("more")
        more.asJsonArray.forEach {
            val item = JsonUtils.fromJson(it.asJsonObject, BannerItem::class.java)
            list.add(item)
        }
        return list
    }

    /**
     * Same as getMoreBanners but for the "order" array.
     */
    fun getOrderBanners():List<BannerItem>{
        val list = ArrayList<BannerItem>()
        val userConfigInfoHelper = UserConfigInfoHelper.getInstance(App.getContext())
        val banners = userConfigInfoHelper.banners
        if (TextUtils.isEmpty(banners)) return list
        val jsonObject = JsonUtils.fromJson(banners, JsonObject::class.java)
        val order = jsonObject.get("order")
        order.asJsonArray.forEach {
            val item = JsonUtils.fromJson(it.asJsonObject,BannerItem::class.java)
            list.add(item)
        }
        return list
    }

    /**
     * Returns the "cms" object as one item, or null when nothing is cached.
     */
    fun getMoreCMSBanners(): BannerItem? {
        val userConfigInfoHelper = UserConfigInfoHelper.getInstance(App.getContext())
        val banners = userConfigInfoHelper.banners
        var item: BannerItem? = null
        if (!TextUtils.isEmpty(banners)) {
            val jsonObject = JsonUtils.fromJson(banners, JsonObject::class.java)
            val cms = jsonObject.get("cms")
            item = JsonUtils.fromJson(cms.asJsonObject, BannerItem::class.java)
        }
        return item
    }
}
