/*
 * Keeps the company account application form as process-wide state and moves it to and from the
 * server. Field values live in hashItems, keyed by the field constants. initList turns them into
 * the ordered companyItems rows a page shows, and updateList fills them from a loaded ApplyInfo
 * before rebuilding. getApplyRequest turns the rows back into an ApplyRequest. Every network
 * method wraps a blocking service call in an Observable, so nothing is sent until it is
 * subscribed.
 */
package com.solriro.zennelia.application.session.user

import android.support.annotation.IntDef
import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.application.session.BaseSession
import com.solriro.zennelia.application.session.user.bean.SaleType
import com.solriro.zennelia.application.session.user.bean.ScopeOfBusiness
import com.solriro.zennelia.common.kotlinExtend.then
import com.solriro.zennelia.domain.bean.ApplyInfo
import com.solriro.zennelia.domain.bean.City
import com.solriro.zennelia.domain.bean.CompanyInfo
import com.solriro.zennelia.domain.bean.Province
import com.solriro.zennelia.domain.request.ApplyRequest
import com.solriro.zennelia.domain.response.ApplyInfoResponse
import com.solriro.zennelia.domain.response.BaseResponse
import com.solriro.zennelia.domain.service.CommonService
import com.solriro.zennelia.domain.service.user.CompanyAccountService
import io.reactivex.Observable
import io.reactivex.annotations.NonNull
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

object CompanySession : BaseSession() {
    const val APPLY_TIP = 10001
    const val INDUSTRY_TYPE = 10002
    const val COMPANY_NAME = 10003
    const val SALE_TYPE = 10004
    const val BUSINESS_SCOPE = 10005
    const val CITY = 10006
    const val ADDRESS = 10007
    const val CONTACT = 10008
    const val CONTACT_PHONE = 10009
    const val INVITER = 100010
    const val REMAKE = 100011
    /**
     * Page types are 100, 101 and 102, well apart from the field keys, which start at 10001.
     */
    const val APPLY_RECORD = 100*1
    const val CREATE_COMPANY = 101*1
    const val APPLY_INFO = 102*1


    /**
     * Apply types: only TRY_OUT (1) marks an application as free in updateList.
     */
    const val FIRST_ENJOIN = 0x3
    const val WANT_BUY = 0x2
    const val TRY_OUT = 0x1
    const val FLAG_SHIP = 0x4


    /**
     * 101 is CREATE_COMPANY, so no tip row is added until a caller switches to APPLY_RECORD.
     */
    var currentPageType: Int = 101
    var isFreeApply = false
    @ApplyType
    var applyType: Int? = null
    var companyId = -1
    var province: Province? = null
    var city: City? = null

    private val saleTypes: MutableList<SaleType> = ArrayList()
    private val business: MutableList<ScopeOfBusiness> = ArrayList()

    //公司账号相关的net services, session控制逻辑
    private val mCompanyAccountService: CompanyAccountService = AppServiceManager.getCompanyAccountService()
    private val mCommonService: CommonService = AppServiceManager.getCommonService()

    /**
     * Rebuilt by initList from hashItems, or replaced outright by setItems; getApplyRequest reads
     * whichever list is held here at that moment.
     */
    var companyItems: MutableList<CommonItem> = mutableListOf()

    /**
     * 生命周期在application中的公司账号相关数据
     */
    val hashItems: MutableMap<Int, Any> = mutableMapOf()

    /**
     * Each access builds a new Observable, and the service call runs on the subscribing thread.
     * RxJava's create routes a thrown exception to onError.
     */
    val applyInfo: Observable<ApplyInfoResponse>
        get() = Observable.create {
            it.onNext(mCompanyAccountService.applyInfo)
            it.onComplete()
        }

    val provinces: Observable<List<Province>>
        get() = Observable.create {
            it.onNext(mCommonService.provinces)
            it.onComplete()
        }

    /**
     * 初始化
     */
    init {
        // Properties and init blocks run in source order, so companyItems, hashItems and
        // currentPageType are already set here; moving this block above them would make initList
        // hit uninitialised fields.
        initList()
    }

    fun initList() {
        companyItems.clear()
        // Each looked-up value goes through then("") and is then cast to String, so these keys
        // must hold Strings or the cast throws.
        val company_name = hashItems[COMPANY_NAME].then("") as String
        companyItems.add(CommonItem(COMPANY_NAME, "店铺名称", company_name, true, true, false, true,true))

        // A List is joined with single spaces, and the trailing space is removed: ["A","B"] gives
        // "A B". Any other value, including a missing one, gives "".
        val industryType = if (hashItems[BUSINESS_SCOPE] is List<*>) {
            val sb = StringBuffer()
            (hashItems[BUSINESS_SCOPE] as List<*>).forEach {
                sb.append("$it ")
            }
            // drop the trailing separator
            if (sb.isNotEmpty()) sb.deleteCharAt(sb.length - 1)
            sb.toString()
        }else ""
        companyItems.add(CommonItem(BUSINESS_SCOPE, "业务范围", industryType, true, false, true, false,true))

        val company_province = hashItems[CITY].then("") as String
        companyItems.add(CommonItem(CITY, "城市", company_province, true, false, true, false,true))

        val company_address = hashItems[ADDRESS].then("") as String
        companyItems.add(CommonItem(ADDRESS, "地址", company_address, true, false, false, true,true))

        val contactName = hashItems[CONTACT].then("") as String
        companyItems.add(CommonItem(CONTACT, "联系人", contactName, true, true, false, true,true))

        val phone = hashItems[CONTACT_PHONE].then("") as String
        companyItems.add(CommonItem(CONTACT_PHONE, "联系方式", phone, true, false, false, false,true))

        val inviter = hashItems[INVITER].then("") as String
        companyItems.add(CommonItem(INVITER, "邀请人", inviter, true, true, false, true,false))

        val remark = hashItems[REMAKE].then("") as String
        companyItems.add(CommonItem(REMAKE, "备注", remark, true, false, true, false,false))

        // Only on the APPLY_RECORD page is a tip row put at index 0, which shifts every field row
        // down by one.
        when (currentPageType) {
            APPLY_RECORD -> companyItems.add(0, CommonItem(APPLY_TIP, "", "", true, false, false, false,false))
        }
    }


    /**
     * Overwrites the ids, type and every form value from the loaded application, then rebuilds the
     * rows so pages showing companyItems see the new data.
     */
    fun updateList(info: ApplyInfo) {
        companyId = info.id
        applyType = info.type
        isFreeApply = info.type == TRY_OUT
        city = City(info.city.data.id.toLong(),info.city.data.name,info.city.data.province_id)
        province = Province(info.province.data.id.toLong(),info.province.data.name,info.province.data.country_id)
        hashItems[COMPANY_NAME] = info.company_name
        hashItems[SALE_TYPE] = info.company_type
        hashItems[BUSINESS_SCOPE] = info.industry
        // The city row shows "province city", for example "P C"; getApplyRequest never parses this
        // text and sends the stored ids instead.
        hashItems[CITY] = "${info.province.data.name} ${info.city.data.name}"
        hashItems[ADDRESS] = info.address
        hashItems[CONTACT] = info.name
        hashItems[CONTACT_PHONE] = info.phone
        hashItems[INVITER] = info.inviter
        hashItems[REMAKE] = info.remark

        initList()
    }

    /**
     * 保存当前页面的items
     */
    fun setItems(items: MutableList<CommonItem>) {
        // Keeps the caller's list itself, so a later initList clears and refills that same list.
        companyItems = items
    }

    //========================================== 公司的属性bean  =============================
    //销售什么类型的衣服，批发零售零批，男装女童装等
    fun getSaleTypes(): MutableList<SaleType> {
        // Filled once, on first call; the same mutable list is returned each time, so a caller's
        // edits persist, and emptying it makes the next call refill it.
        if (saleTypes.size == 0) {
            saleTypes.add(SaleType(1, "批发"))
            saleTypes.add(SaleType(2, "零售"))
            saleTypes.add(SaleType(3, "零批"))
        }
        return saleTypes
    }

    fun getBussines(): MutableList<ScopeOfBusiness> {
        if (business.size == 0) {
            business.add(ScopeOfBusiness(1, "女装"))
            business.add(ScopeOfBusiness(2, "男装"))
            business.add(ScopeOfBusiness(3, "童装"))
            business.add(ScopeOfBusiness(4, "鞋子"))
            business.add(ScopeOfBusiness(5, "酒业"))
            business.add(ScopeOfBusiness(6, "箱包"))
            business.add(ScopeOfBusiness(7, "其他"))
        }
        return business
    }


    /**
     * Leaves companyItems, applyType and isFreeApply untouched; call initList afterwards to get
     * empty rows.
     */
    fun clearRelatedData() {
        companyId = -1
        province = null
        city = null
        hashItems.clear()
    }


    fun getApplyInfo(id: Int) = Observable.create<ApplyInfoResponse> {
        it.onNext(mCompanyAccountService.getApplyInfoOfApplyId(id))
        it.onComplete()
    }

    fun cancelApplyZenneliaAccount(id: Int) = Observable.create<BaseResponse<*>> {
        it.onNext(mCompanyAccountService.cancelApplyZenneliaAccount(id))
        it.onComplete()
    }

    fun updateZenneliaAccount(type: Int) = Observable.create<BaseResponse<Long>> {
        // companyId and the request are read only at subscription, so companyId is -1 unless
        // updateList ran after the last clearRelatedData.
        it.onNext(mCompanyAccountService.updateApplyZenneliaAccount(companyId,getApplyRequest(type)) )
        it.onComplete()
    }

    @NonNull
    private fun getApplyRequest(type: Int):ApplyRequest{
        val request = ApplyRequest()
        request.type = type
        // Rows whose type is not listed, such as the APPLY_TIP row, add nothing to the request.
        companyItems.forEach {
            val content = it.content
            when (it.type) {
                COMPANY_NAME -> request.company_name = content
                // initList never adds a SALE_TYPE row, so company_type is set only if a list given
                // to setItems has one.
                SALE_TYPE -> request.company_type = content
                BUSINESS_SCOPE ->{
                    // Reverses the join in initList: "A B" becomes ["A","B"], with trailing empty
                    // pieces dropped; "" yields an empty array.
                    request.industry  = content.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                }
                CITY -> {
                    // The row's text is ignored; the ids come from the city and province fields,
                    // each passed through then(0L) when absent, and the country id is always 1.
                    request.city_id = city?.id.then(0L)
                    request.province_id = province?.id.then(0L)
                    request.country_id = 1L
                }
                ADDRESS -> request.address = content
                CONTACT -> request.name = content
                CONTACT_PHONE -> request.phone = content
                INVITER -> request.inviter = content
                REMAKE -> request.remark = content
            }
        }
        return request
    }

    fun applyAccount(type:Int): Observable<BaseResponse<Long>> {
        // The request is built now, from the items as they stand at call time, unlike
        // updateZenneliaAccount, which reads companyItems only when subscribed.
        val applyRequest = getApplyRequest(type)
        return Observable.create<BaseResponse<Long>> {
            it.onNext(mCompanyAccountService.applyZenneliaAccount(applyRequest))
            it.onComplete()
        }
    }

    fun deleteCompany(id:Int) = Observable.create<BaseResponse<*>> {
        it.onNext(mCompanyAccountService.deleteCompany(id))
        it.onComplete()
    }

    fun loginCompany(id: Int,userId:Int,deviceSn:String) = Observable.create<BaseResponse<CompanyInfo>> {
        it.onNext(mCompanyAccountService.loginCompany(id,userId,deviceSn))
        it.onComplete()
    }

    /**
     * Passes 2, 3 and 4 through unchanged and maps any other value to 1: getType(4) is 4, and
     * getType(7) is 1.
     */
    fun getType(type: Int): Int {
        var index = 1
        when(type){
            2-> index = 2
            3-> index = 3
            4-> index = 4
        }
        return index
    }

    /**
     * Source-only: it lets lint check values given to applyType and has no effect at run time.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(value = [
        FIRST_ENJOIN,
        WANT_BUY,
        TRY_OUT,
        FLAG_SHIP
    ])
    annotation class ApplyType

    /**
     * Lists the three page constants; currentPageType does not carry this annotation, so lint does
     * not check its values.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(value = [CREATE_COMPANY, APPLY_INFO,APPLY_RECORD])
    annotation class PageType
}
