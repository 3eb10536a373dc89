/*
 * Shows the signed-in user's account details as a vertical list of titled rows and handles binding
 * or unbinding WeChat. Each presenter response arrives in loaded, which stores the account info
 * and calls initData to rebuild the rows. The city row may wait for an asynchronous province
 * lookup, so addRemainBeanAndNotify appends the address row and sets the adapter in both the
 * lookup and non-lookup paths. Calling bindWeChat sets a flag that makes onDestroy post a
 * WeChat-state event, and onDestroy always resets the interceptor token to the stored company
 * token.
 */
package com.solriro.zennelia.module.main.more

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import butterknife.BindView
import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.application.App
import com.solriro.zennelia.application.AppInitHelper
import com.solriro.zennelia.application.session.user.CompanySession
import com.solriro.zennelia.common.kotlinExtend.then
import com.solriro.zennelia.common.utils.ArrayUtil
import com.solriro.zennelia.domain.bean.AccountDetailInfo
import com.solriro.zennelia.domain.model.part1.staff.UserDetail
import com.solriro.zennelia.domain.response.BaseResponse
import com.solriro.zennelia.domainImpl.http.ZenneliaInterceptor
import com.solriro.zennelia.domainImpl.service.user.UserConfigInfoHelper
import com.solriro.zennelia.module.base.MvpBaseActivity
import com.solriro.zennelia.module.main.more.bean.BusinessCardBean
import com.solriro.zennelia.rxBus.BaseEvent
import com.solriro.zennelia.rxBus.Event
import com.solriro.zennelia.rxBus.RxBus
import com.solriro.zennelia.rxBus.RxUtils
import com.solriro.zennelia.ui.widget.base.ToolbarCompat
import com.solriro.duokexiao.R
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class BusinessCardActivity : MvpBaseActivity<BusinessCardPresenter>(), BusinessCardView {

    @BindView(com.solriro.zennelia.R.id.toolbar) lateinit var mToolbar: ToolbarCompat
    @BindView(R.id.recyclerView) lateinit var mRecyclerView: RecyclerView
    private var adapter: BusinessCardAdapter? = null
    /**
     * Taken from AppInitHelper in initView; if it is null or WeChat is not installed, bindWeChat
     * only shows a message.
     */
    private var iwxapi: IWXAPI? = null
    /**
     * Null until the first loaded call; it decides the WeChat row text and is handed to each new
     * adapter.
     */
    private var userInfo: AccountDetailInfo? = null
    /**
     * Set on any bindWeChat call, even one that returns early, so onDestroy knows to post the
     * bind-state event.
     */
    private var updateBindWechatState: Boolean = false
    // title
    private val texts = arrayOf("职位", "手机号", "微信", if (AppServiceManager.shopService.allShops().size > 1) "店铺名称" else "公司名称", "管理员", "业务", "城市", "地址")
    // hasTopGaps 中的项目一一对应 texts中的项目
    private val hasTopGaps = booleanArrayOf(true, false, false, true, false, false, false, false, false)
    /**
     * Cleared and refilled on every initData call, so rows follow the order of texts by index.
     */
    private var cardBeanList: MutableList<BusinessCardBean> = ArrayList()
    /**
     * Holds the pending city lookup so a later initData can cancel it before clearing the list and
     * avoid a late duplicate city row.
     */
    private var provinceDisposable: Disposable? = null

    /**
     * Read once when the activity is built, so refreshes do not pick up a changed shop name.
     */
    private var shopName = then(AppServiceManager.userInfoService.shop.name, "")

    override fun getLayoutId(): Int {
        return com.solriro.zennelia.R.layout.activity_business_card
    }

    override fun onFinished() {

    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        super.onActivityCreate(savedInstanceState)
        receiveEvent()
        initView()
    }

    private fun initView() {
        mToolbar.setTitle(resources.getString(com.solriro.zennelia.R.string.my_account))
        iwxapi = AppInitHelper.getIwxapi()
        mPresenter.getAccountDetailInfo()
        val manager = LinearLayoutManager(mContext)
        manager.orientation = LinearLayoutManager.VERTICAL
        mRecyclerView.layoutManager = manager
    }

    @SuppressLint("CheckResult")
    private fun initData() {
        val userDetail = AppServiceManager.userInfoService.userDetail
        val company = userDetail.company

        // create data
        provinceDisposable?.dispose()
        // Without clearing, each refresh would append a second set of rows.
        cardBeanList.clear()

        // title1：职位
        cardBeanList.add(BusinessCardBean(texts[0], userDetail.role, hasTopGaps[0]))
        // title2：手机号
        val staffPhone = userDetail.staffPhone
        // The staff phone is split into groups; see getStaffPhone.
        cardBeanList.add(BusinessCardBean(texts[1], getStaffPhone(staffPhone), hasTopGaps[1]))
        // title3: 微信
        if (userInfo?.isWechatBound == true) {
            cardBeanList.add(BusinessCardBean(texts[2], "已绑定", hasTopGaps[2]))
        } else {
            cardBeanList.add(BusinessCardBean(texts[2], "绑定后登陆更方便", hasTopGaps[2]))
        }
        // title4：门店 || 公司
        cardBeanList.add(BusinessCardBean(this.texts[3], "${company.name}-$shopName", hasTopGaps[3]))
        // title5：管理员
        val account = company.account
        val data = account.data
        val phone = data.phone
        // 11位手机号做*号隐藏中间四位
        var phoneReal = phone
        // Masks the middle four digits, e.g. 13812345678 becomes 138****5678; shorter or empty
        // values are shown unchanged.
        if (!TextUtils.isEmpty(phone) && phone.length >= 11) {
            phoneReal = phone.replace(Regex("(\\d{3})\\d{4}(\\d{4})"), "$1****$2")
        }

        cardBeanList.add(BusinessCardBean(this.texts[4], phoneReal, hasTopGaps[4]))
        // title6：业务
        cardBeanList.add(BusinessCardBean(this.texts[5], ArrayUtil.listToString(company.industry, "、"), hasTopGaps[5]))
        // title7: 城市

        if (!TextUtils.isEmpty(company.province_id) && !TextUtils.isEmpty(company.city_id)) {
            // The city row is added only after the province list arrives, and the address row is
            // added after it, keeping row order fixed.
            val disposable = CompanySession.provinces.compose(RxUtils.applySchedulers()).subscribe(Consumer { provinceList ->
                var cityName = ""
                // Ids are stored as strings but compared as Long against the province and city
                // ids.
                val companyProvinceId = company.province_id.toLong()
                val companyCityId = company.city_id.toLong()
                for (province in provinceList) {
                    if (province.id == companyProvinceId) {
                        for (city in province.cities.data) {
                            if (city.id == companyCityId) {
                                cityName = city.name
                                break
                            }
                        }
                        // Stops at the first matching province whether or not a city matched; if
                        // nothing matches, cityName stays empty and an empty row is still added.
                        break
                    }
                }
                cardBeanList.add(BusinessCardBean(this.texts[6], cityName, hasTopGaps[6]))
                addRemainBeanAndNotify(userDetail)
            }, Consumer<Throwable> {
                cardBeanList.add(BusinessCardBean(this.texts[6], "", hasTopGaps[6]))
                addRemainBeanAndNotify(userDetail)
            })
            // Also registered with the activity's disposables so it is disposed with the activity.
            getDisposables().add(disposable)
            provinceDisposable = disposable
        } else {
            cardBeanList.add(BusinessCardBean(this.texts[6], "", hasTopGaps[6]))
            addRemainBeanAndNotify(userDetail)
        }

    }

    /**
     * Must run only after the city row is in place; it completes the list and swaps in a fresh
     * adapter holding the current userInfo.
     */
    private fun addRemainBeanAndNotify(userDetail: UserDetail) {
        val company = userDetail.company
        // title8：地址
        cardBeanList.add(BusinessCardBean(this.texts[7], company.company_address, hasTopGaps[7]))
        adapter = BusinessCardAdapter(mContext, cardBeanList, userInfo)
        mRecyclerView.adapter = adapter
    }

    // 手机号按 3-4-剩余 分段显示
    private fun getStaffPhone(staffPhone: String): String {
        // Needs more than 7 characters because the second group ends at index 7, e.g. 13812345678
        // becomes "138 1234 5678".
        if (!TextUtils.isEmpty(staffPhone) && staffPhone.length > 7) {
            val buffer = StringBuffer()
            buffer.append(staffPhone.substring(0, 3)).append(" ")
            buffer.append(staffPhone.substring(3, 7)).append(" ")
            buffer.append(staffPhone.substring(7))
            return buffer.toString()
        }
        return staffPhone
    }

    override fun onReceiveEvent(eventCode: Int, baseEvent: BaseEvent<*>) {
        super.onReceiveEvent(eventCode, baseEvent)
        when (eventCode) {
            // Refetches the account details, which runs loaded and rebuilds the rows.
            Event.EVENT_ACCOUNT_CENTER_REFRESH -> mPresenter.getAccountDetailInfo()
        }
    }

    /**
     * 解绑微信对话框
     */
    private fun showWeChatUnBindDialog() {
        // Confirming asks the presenter to unbind; cancelling only dismisses the dialog.
        AlertDialog.Builder(mContext)
                .setMessage("解绑微信？")
                .setNegativeButton(getString(com.solriro.zennelia.R.string.cancel), { di: DialogInterface, _: Int ->
                    di.dismiss()
                })
                .setPositiveButton(getString(com.solriro.zennelia.R.string.confirm), { _: DialogInterface, _: Int ->
                    mPresenter.unBindWeChat()
                })
                .show()
    }

    fun bindWeChat() {
        updateBindWechatState = true
        if (userInfo == null) {
            showMessage("数据异常!")
            return
        }
        // An auth request is sent only when the flag is explicitly false; true or null opens the
        // unbind dialog.
        val wechatBound = userInfo?.isWechatBound
        if (iwxapi != null && iwxapi!!.isWXAppInstalled) {
            if (wechatBound == false) {
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "we_chat_bound"
                iwxapi?.sendReq(req)
            } else {
                showWeChatUnBindDialog()
            }
        } else {
            showMessage("该设备没有安装微信")
        }
    }

    override fun onRefresh() {
        mPresenter.getAccountDetailInfo()
    }

    /**
     * The bound flag is mirrored into UserConfigInfoHelper, with false passed to then as its
     * second argument, before the rows are rebuilt.
     */
    override fun loaded(response: BaseResponse<AccountDetailInfo>) {
        userInfo = response.result
        UserConfigInfoHelper.getInstance(mContext).userBindWechat = then(userInfo?.isWechatBound, false)
        initData()
    }


    /**
     * Uses the application context because this activity is being torn down.
     */
    override fun onDestroy() {
        super.onDestroy()
        val context = App.getContext()
        ZenneliaInterceptor.setToken(UserConfigInfoHelper.getInstance(context).companyToken)
        // Lets other screens react to a possible change in WeChat binding made here.
        if (updateBindWechatState) {
            RxBus.getInstance().post(BaseEvent<Any>(Event.EVENT_BIND_WECHAT_STATE))
        }
    }

}
