/*
 * Hosts the company and shop information form: it reads launch extras into the shared
 * CompanySession, shows the form through a CompanySectionAdapter in a RecyclerView, and hands form
 * logic to a BaseCompanyHandler chosen by CompanySession.currentPageType. Picker screens send
 * their results back as RxBus events; each result is written into CompanySession.hashItems, then
 * the current handler validates and refreshes the adapter. Presenter callbacks from CompanyView
 * move on to the next screen and finish this one. CompanySession is static state shared across
 * these steps, and onDestroy clears its hashItems.
 */
package com.solriro.zennelia.module.account.company

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.LinearLayout

import butterknife.BindView

import com.solriro.zennelia.R
import com.solriro.zennelia.application.session.user.CompanySession
import com.solriro.zennelia.common.tuple.Tuple2
import com.solriro.zennelia.common.tuple.Tuple3
import com.solriro.zennelia.common.utils.DensityUtil
import com.solriro.zennelia.domain.bean.City
import com.solriro.zennelia.domain.bean.Province
import com.solriro.zennelia.helper.AlertDialogHelper
import com.solriro.zennelia.module.account.packagelist.ApplySuccessActivity
import com.solriro.zennelia.module.account.packagelist.PlanChooseActivity
import com.solriro.zennelia.module.base.MvpBaseActivity
import com.solriro.zennelia.rxBus.BaseEvent
import com.solriro.zennelia.rxBus.Event
import com.solriro.zennelia.rxBus.RxBus
import com.solriro.zennelia.ui.widget.base.StateButton
import com.solriro.zennelia.ui.widget.base.ToolbarCompat
import com.solriro.zennelia.ui.widget.base.recyclerView.DividerItemDecoration

/**
 * 企业与店铺信息
 */
class CompanyActivity : MvpBaseActivity<CompanyPresenter>(), CompanyView {
        override fun getLayoutId(): Int = R.layout.activity_apply_account
    
    //        region =====================properties=====================
    @BindView(R.id.toolbar)
    lateinit var toolbar: ToolbarCompat
    
    @BindView(com.solriro.duokexiao.R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    
    @BindView(R.id.llRoot)
    lateinit var llRoot: LinearLayout
    
    @BindView(R.id.btnLeft)
    lateinit var btnLeft: StateButton
    
    @BindView(R.id.btnRight)
    lateinit var btnRight: StateButton
    
    @BindView(R.id.bottomLayout)
    lateinit var mBottomLayout: LinearLayout
    
    /**
     * Created in initView and given the current handler through setHandler each time initHandler
     * runs.
     */
    lateinit var adapter: CompanySectionAdapter
    /**
     * Replaced whenever the handler's ChangeHandlerListener fires, so the event branches always
     * use the latest instance.
     */
    lateinit var handler: BaseCompanyHandler
    
    // 申请时，手机号登录时的手机号
    lateinit var phone: String
    
    // 申请id，未传入时为 -1
    var applyId: Int = -1
    
    
    /**
     * Read from the launch intent and forwarded to ApplySuccessActivity in applyCompleted.
     */
    var isH5Mail = false
    //         endregion
    
    override fun onActivityCreate(savedInstanceState: Bundle?) {
        super.onActivityCreate(savedInstanceState)
        receiveEvent()
        initParams()
        initView()
        // initHandler must run after initView because it calls setHandler on the lateinit adapter;
        // in the other order, that access throws UninitializedPropertyAccessException.
        initHandler()
    }
    
    private fun initParams() {
        isH5Mail = intent.getBooleanExtra(IS_H5_MAIL, false)
        phone = intent.getStringExtra(PHONE_NUMBER)
        // An empty phone, which is the default from startActivity, leaves key 10009 unset.
        if (phone.isNotEmpty()) {
            //region 如果页面有手机数据的注入，那么初始化数据
            CompanySession.hashItems[10009] = phone
            //endregion
        }
        // Falls back to -1 when the extra is absent, matching the field's default.
        applyId = intent.getIntExtra(APPLY_ID, -1)
        CompanySession.initList()
    }
    
    private fun initView() {
        adapter = CompanySectionAdapter(mContext, mPresenter)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.addItemDecoration(DividerItemDecoration(1, 1, ContextCompat.getColor(mContext, R.color.colorCellLine)))
        recyclerView.adapter = adapter
        // The listener compares the root's new and old bottom edges. For example, 1800 → 1200
        // gives -600, so the bottom bar collapses to height 0; 1200 → 1800 gives +600 and restores
        // it to 49dp. Moves within ±1px change nothing.
        llRoot.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            when {
                bottom - oldBottom < -1 -> mBottomLayout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
                bottom - oldBottom > 1 -> mBottomLayout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext, 49f))
            }
        }
    }
    
    private fun initHandler() {
        // Type 100, 101 or 102 selects the handler class. The listener calls initHandler again,
        // building a fresh handler from whatever currentPageType is at that moment and attaching
        // it to the adapter.
        handler = CompanyHandlerHelper.getCompanyHandler(mActivity = this, mPresenter = mPresenter, handlerType = CompanySession.currentPageType, listener = object : ChangeHandlerListener {
            override fun changeHandler() {
                this@CompanyActivity.initHandler() //采用递归调用的方式
            }
        })
        adapter.setHandler(handler)
    }
    
    //        region ====================rxEvent=======================
    override fun onReceiveEvent(eventCode: Int, baseEvent: BaseEvent<*>) {
        // Every branch stores the returned value under its own hashItems key, then calls
        // isDetailLegal before updateAdapter, so the redraw follows the check.
        when (eventCode) {
            Event.EVENT_COMPANY_SALE_TYPE_BACK -> {
                CompanySession.hashItems[10004] = baseEvent.data as String
                handler.isDetailLegal()
                handler.updateAdapter()
            }
            
            Event.EVENT_COMPANY_BUSINESS_SCOPE_TYPE_BACK -> {
                // Unchecked cast: the event payload must be a List<String> for this key.
                CompanySession.hashItems[10005] = baseEvent.data as List<String>
                handler.isDetailLegal()
                handler.updateAdapter()
            }
            
            Event.EVENT_COMPANY_CITY_BACK -> {
                val provinceWrapper = baseEvent.data as Tuple2<Province, City>
                // A null side of the tuple keeps the previously chosen province or city.
                if (provinceWrapper._1 != null) CompanySession.province = provinceWrapper._1
                if (provinceWrapper._2 != null) CompanySession.city = provinceWrapper._2
                // Joins both names with a space; a missing one becomes empty, so a province with
                // no city yields the province name followed by a trailing space.
                CompanySession.hashItems[10006] = "${CompanySession.province?.getName() ?: ""} ${CompanySession.city?.getName() ?: ""}"
                
                handler.isDetailLegal()
                handler.updateAdapter()
            }
            
            Event.EVENT_TEXT_BACK -> {
                CompanySession.hashItems[100011] = baseEvent.data as String
                handler.isDetailLegal()
                handler.updateAdapter()
            }
        }
    }
    
    //        endregion
    
    
    //    region ================implement interface==============
    override fun loadedApplyInfo() = handler.updateAdapter()
    
    /**
     * Same outcome as goAccountCenter: the account center is told to refresh, then this screen
     * closes.
     */
    override fun updateCompleted() {
        RxBus.getInstance().post(BaseEvent<Unit>(Event.EVENT_ACCOUNT_CENTER_REFRESH))
        finish()
    }
    
    override fun choicePackageList(result: Long?) {
        val intent = Intent(this, PlanChooseActivity::class.java)
        // Passes the presenter's result under the APPLY_ID key for PlanChooseActivity.
        intent.putExtra(APPLY_ID, result)
        startActivity(intent)
        finish()
    }
    
    override fun applyCompleted() {
        val intent = Intent(this, ApplySuccessActivity::class.java)
        intent.putExtra(IS_H5_MAIL, isH5Mail)
        startActivity(intent)
        // Sticky, so a subscriber that registers after this post still receives the success event.
        RxBus.getInstance().postSticky(BaseEvent<Unit>(Event.EVENT_COMPANY_APPLY_SUCCESS))
        finish()
    }
    
    override fun goAccountCenter() {
        RxBus.getInstance().post(BaseEvent<Unit>(Event.EVENT_ACCOUNT_CENTER_REFRESH))
        finish()
    }
    
    override fun loadedProvinces(provinces: List<Province>?) {
        // Sticky post of the current province, city and loaded list, so CityChoiceActivity,
        // started right after, can pick it up once it subscribes; its choice returns as
        // EVENT_COMPANY_CITY_BACK.
        RxBus.getInstance().postSticky(BaseEvent(Event.EVENT_COMPANY_CITY,
                Tuple3.create(
                        CompanySession.province,
                        CompanySession.city,
                        provinces
                )))
        startActivity(Intent(mContext, CityChoiceActivity::class.java))
    }
    //    endregion
    
    /**
     * 创建公司时，若已填写内容则确认后再退出
     */
    override fun onBackPressed() {
        // Only page type 101, the type that maps to CreateCompanyHandler, asks for confirmation
        // before leaving.
        if (CompanySession.currentPageType == 101) {
            var isModified = false
            for (item in CompanySession.hashItems) {
                val data = item.value
                when (data) {
                    is String -> if (item.key != 10009 && data.isNotEmpty()) {
                        isModified = true
                        break
                    }
                    is List<*> -> if (data.isNotEmpty()) {
                        isModified = true
                        break
                    }
                    else -> {
                    }
                }
            }
            // Confirming calls finish directly; cancelling the dialog keeps the user on the form.
            if (isModified) AlertDialogHelper.showDefaultAlertDialog(mContext, "确认取消申请店铺？", "已填写的内容将不会保存", DialogInterface.OnClickListener { _, _ ->
                finish()
            }) else super.onBackPressed()
        } else super.onBackPressed()
    }
    
    override fun onDestroy() {
        // Clears the shared form data so the next launch does not start with these values.
        CompanySession.hashItems.clear()
        super.onDestroy()
    }
    
    companion object {
        /**
         * Defaults are an empty phone, applyId -1 and isH5Mail false, which initParams reads back.
         */
        fun startActivity(context: Context, phone: String = "", applyId: Int = -1, isH5Mail: Boolean = false) {
            val intent = Intent(context, CompanyActivity::class.java)
            intent.putExtra(PHONE_NUMBER, phone)
            intent.putExtra(APPLY_ID, applyId)
            intent.putExtra(IS_H5_MAIL, isH5Mail)
            context.startActivity(intent)
        }
        
        /**
         * Public, unlike the other keys, and also used as the extra key when starting
         * ApplySuccessActivity.
         */
        const val IS_H5_MAIL = "IS_H5_MAIL"
        private const val PHONE_NUMBER = "phone_number"
        private const val APPLY_ID = "apply_id"
    }
}
