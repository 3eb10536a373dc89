/*
 * Shows a statistics dashboard web page in a child WebFragment, with a date chooser above it whose
 * selection becomes query parameters of the page URL. On lazy load, init sets up the toolbar and
 * date picker, restores the last saved date range, then builds the web fragment and finally the
 * protocol parser that needs it. Every date change, whether from restore, paging arrows or the
 * picker dialog, passes through updateDate. updateDate stores the property in the dialog, persists
 * it as JSON and reloads the page with a URL rebuilt by obtainUrl from that dialog property.
 */
package com.solriro.zennelia.module.main.statistics

import android.annotation.SuppressLint
import android.support.v4.app.Fragment
import android.view.View

import butterknife.BindView

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.R
import com.solriro.zennelia.common.utils.DateUtils
import com.solriro.zennelia.common.utils.JsonUtils
import com.solriro.zennelia.domain.service.user.UserPropertyStore
import com.solriro.zennelia.domainImpl.http.RetrofitManager
import com.solriro.zennelia.module.main.BaseMainChildFragment
import com.solriro.zennelia.module.main.MainActionManager
import com.solriro.zennelia.ui.web.StatisticsProtocolParser
import com.solriro.zennelia.ui.web.WebConfigBuilder
import com.solriro.zennelia.ui.web.WebFragment
import com.solriro.zennelia.ui.web.WebViewListenerAdapter
import com.solriro.zennelia.ui.widget.base.ToolbarCompat
import com.solriro.zennelia.ui.widget.logic.datepicker.DateChooseView
import com.solriro.zennelia.ui.widget.logic.datepicker.DatePickerDialog
import com.solriro.zennelia.ui.widget.logic.datepicker.DateProperty
import com.solriro.zennelia.ui.widget.logic.datepicker.IDateUpdate
import com.tencent.smtt.sdk.WebView

import java.util.Date

import org.joda.time.DateTime

class StatisticsFragment : BaseMainChildFragment {

    /**
     * Holds only this fragment once init runs; being lateinit, calling getFragments before init
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var fragments: MutableList<Fragment>

    @BindView(R.id.ll_obtain_date)
    lateinit var llObtainDate: DateChooseView
    @BindView(R.id.toolbar)
    lateinit var toolbar: ToolbarCompat
    private lateinit var datePickerDialog: DatePickerDialog

    /**
     * Stays null until initWebConfig, so the updateDate call made during initDate skips the
     * refresh through the safe call.
     */
    private var webFragment: WebFragment? = null
    private lateinit var statisticsProtocolParser: StatisticsProtocolParser

    override fun getFragments(): List<Fragment> {
        return fragments
    }

    constructor()

    @SuppressLint("ValidFragment")
    constructor(isLazy: Boolean) : this() {
        isUseLazyLoad = isLazy
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_main_statistics
    }

    override fun onPermissionChanged() {
        super.onPermissionChanged()
    }

    /**
     * All lateinit fields other than the bound views are assigned only in init, which runs here
     * after the base class's lazyLoad.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        init()
    }

    /**
     * Reused across calls and cleared at the start of each obtainUrl; HashMap iteration order is
     * unspecified, so the parameter order in the URL may vary.
     */
    private val paramsHashMap = HashMap<String, String>()

    fun init() {
        toolbar.setToolbarStyle(ToolbarCompat.TOOLBAR_STYLE_COMMON)
        toolbar.setOnLeftClickListener {
            MainActionManager.removeFragment(this)
        }
        fragments = ArrayList()
        fragments.add(this)
        datePickerDialog = DatePickerDialog(mContext)
        datePickerDialog.setRecentType(2)
        initDate()
        initWebConfig()
        // Created after initWebConfig so that it receives the already built web fragment rather
        // than null.
        statisticsProtocolParser = StatisticsProtocolParser(mContext, "native-asyn", webFragment)

    }


    /**
     * Reads the date from the picker dialog, not from a parameter, so callers must set the dialog
     * property first.
     */
    private fun obtainUrl(): String {
        paramsHashMap.clear()
        val dateProperty = datePickerDialog.getProperty()
        // A single day sends its start date as both sday and eday, while the tab 2 and 3 branches
        // send the real end date; any other tab adds no date keys.
        if (dateProperty.dialogTab == 4) {
            paramsHashMap["sday"] = DateUtils.formatDateTime(DateUtils.DATE_FORMAT_DAY_ENGLISH, dateProperty.startDate)
            paramsHashMap["eday"] = DateUtils.formatDateTime(DateUtils.DATE_FORMAT_DAY_ENGLISH, dateProperty.startDate)
            paramsHashMap["type"] = DateUtils.checkReturnDay(dateProperty.startDate)
        } else if (2 == dateProperty.dialogTab) {
            paramsHashMap["sday"] = DateUtils.formatDateTime(DateUtils.DATE_FORMAT_DAY_ENGLISH, dateProperty.startDate)
            paramsHashMap["eday"] = DateUtils.formatDateTime(DateUtils.DATE_FORMAT_DAY_ENGLISH, dateProperty.endDate)
            paramsHashMap["type"] = DateUtils.checkReturnDay(dateProperty.startDate)
        } else if (dateProperty.dialogTab == 3) {
            paramsHashMap["sday"] = DateUtils.formatDateTime(DateUtils.DATE_FORMAT_DAY_ENGLISH, dateProperty.startDate)
            paramsHashMap["eday"] = DateUtils.formatDateTime(DateUtils.DATE_FORMAT_DAY_ENGLISH, dateProperty.endDate)
            paramsHashMap["type"] = DateUtils.checkReturnMonth(dateProperty.startDate)
        }
        // These three keys are added on every call, so the map is never empty and the
        // trailing-character trim below always has something to cut.
        paramsHashMap["shopType"] = AppServiceManager.getUserInfoService().companyConfigInfo.companyType.id.toString()
        paramsHashMap["token"] = AppServiceManager.getUserInfoService().configInfo.companyToken
        paramsHashMap["projectNO"] = AppServiceManager.getVersionService().appH5Version
        // Each pair gets a trailing ampersand, which the substring then drops: {token=abc, type=1}
        // gives "token=abc&type=1&" and then "token=abc&type=1".
        val stringBuffer = StringBuffer()
        for ((key, value) in paramsHashMap) {
            stringBuffer.append(key + "=" + value + "&")
        }
        val url = stringBuffer.substring(0, stringBuffer.length - 1)
        return RetrofitManager.H5ProUrl + "dashboard.html?$url"

    }

    private fun initDate() {
        var dateProperty: DateProperty? = null
        // the last chosen date range is stored under user property key 81
        val cacheProperty = AppServiceManager.getUserUserPropertyStore().get(UserPropertyStore.Key(81.toString()), "")
        // An empty stored string means nothing was saved, so the default is a single day (tab 4,
        // date type 8) starting and ending now.
        if (cacheProperty.isNotEmpty()) {
            dateProperty = JsonUtils.fromJson(cacheProperty, DateProperty::class.java) as DateProperty
        } else {
            dateProperty = DateProperty(8, "今日", DateTime().toDate(), Date(System.currentTimeMillis()), 4)
        }
        updateDate(dateProperty)
        llObtainDate.dateUpdate = object : IDateUpdate {
            override fun pageUpListener() {
                checkDate(false, datePickerDialog)
            }

            override fun pageDownListener() {
                val dateProperty = datePickerDialog.getProperty()
                // Paging forward stops once DateUtils reports the current end date as beyond
                // today; paging back has no such limit.
                if (DateUtils.dateBeyondToday(dateProperty.endDate)) {
                    return
                }
                checkDate(true, datePickerDialog)
            }

            override fun chooseDateListener() {
                showDataPickDialog(datePickerDialog)
            }

        }

    }

    /**
     * Steps the dialog's current range by one day or one month in the direction given by
     * isDownPage; for any other tab the property reaches updateDate unchanged.
     */
    private fun checkDate(isDownPage: Boolean, datePickerDialog: DatePickerDialog) {
        var dateProperty = datePickerDialog.getProperty()
        var nextText: String? = null
        if (dateProperty.dialogTab == 4) {
            nextText = DateUtils.formatDateWithDate(DateUtils.checkDateDay(isDownPage, dateProperty.startDate))
            dateProperty.startDate = DateUtils.checkDateDay(isDownPage, dateProperty.startDate)
            dateProperty.endDate = DateUtils.checkDateDay(isDownPage, dateProperty.startDate)
            // The rebuilt property uses the shifted start date as both start and end, with the
            // newly formatted label.
            dateProperty = DateProperty(dateProperty.dateType, nextText, dateProperty.startDate, dateProperty.startDate, dateProperty.dialogTab)

        } else if (dateProperty.dialogTab == 3) {
            nextText = DateUtils.formatDateWithMonth(DateUtils.checkDateMonth(isDownPage, dateProperty.startDate))
            dateProperty.startDate = DateUtils.checkDateMonth(isDownPage, dateProperty.startDate)
            // A month step always spans from the shifted start to the last day of that month as
            // returned by getMaxDayOfMonth.
            dateProperty.endDate = DateUtils.getMaxDayOfMonth(dateProperty.startDate)
            dateProperty = DateProperty(dateProperty.dateType, nextText, dateProperty.startDate, dateProperty.endDate, dateProperty.dialogTab)
        }
        updateDate(dateProperty)
    }

    // dialog tabs: 4 a single day, 3 a month, 2 a recent range
    private fun updateDate(dateProperty: DateProperty) {
        if (dateProperty.dialogTab == 4) {
            llObtainDate.tvChooseDate.text = DateUtils.formatDateWithDate(dateProperty.startDate)
            llObtainDate.ivPageDown.visibility = View.VISIBLE
            llObtainDate.ivPageUp.visibility = View.VISIBLE
        } else if (dateProperty.dialogTab == 3) {
            llObtainDate.tvChooseDate.text = DateUtils.formatDateWithMonth(dateProperty.startDate)
            llObtainDate.ivPageDown.visibility = View.VISIBLE
            llObtainDate.ivPageUp.visibility = View.VISIBLE
        } else if (dateProperty.dialogTab == 2) {
            val dateChinese = dateProperty.dateOfChinese
            // A label whose two halves match, like "x-x", is a one-day range and is converted to a
            // single day so paging works. A label like "x-y" shows the range with the arrows
            // hidden, since checkDate only steps tabs 4 and 3.
            val strings = dateChinese.split("-")
            if (strings.size == 2) {
                if (strings[0] == strings[1]) {
                    llObtainDate.tvChooseDate.text = DateUtils.formatDateWithDate(dateProperty.startDate)
                    llObtainDate.ivPageDown.visibility = View.VISIBLE
                    llObtainDate.ivPageUp.visibility = View.VISIBLE
                    dateProperty.setDialogTab(4)
                    dateProperty.setDateType(8)
                } else {
                    llObtainDate.tvChooseDate.text = DateUtils.formatDateWithYear(dateProperty.startDate, dateProperty.endDate)
                    llObtainDate.ivPageDown.visibility = View.INVISIBLE
                    llObtainDate.ivPageUp.visibility = View.INVISIBLE
                }
            } else {
                llObtainDate.tvChooseDate.text = dateProperty.dateOfChinese
            }

        }
        // Must come before obtainUrl below, which reads the property back from the dialog; the
        // same property is then saved so the next initDate restores it.
        datePickerDialog.setProperty(dateProperty)
        AppServiceManager.getUserUserPropertyStore().put(UserPropertyStore.Key(81.toString()), JsonUtils.toJson(dateProperty))
        webFragment?.onRefreshWebView(obtainUrl())
    }

    private fun showDataPickDialog(dialog: DatePickerDialog) {
        // The callback is set again on every show, and each chosen range takes the same path
        // through updateDate as paging does.
        dialog.setCallBack { updateDate(it) }
        dialog.show()
    }


    /**
     * Needs initDate to have run, since the first URL comes from the dialog property set there.
     */
    private fun initWebConfig() {
        val webFragmentBuilder = WebConfigBuilder.Builder()
                .url(obtainUrl())
                .cacheEnable(true)
                .refreshEnable(true)
                .progressEnable(false)
                .javaScriptEnable(true)
                .hardwareAccelerateEnable(true)
                .webListenerImpl(object : WebViewListenerAdapter() {

                    override fun overrideUrlLoading(webView: WebView, url: String) {
                        // The listener reads the parser only when a URL loads, by which time init
                        // has assigned it; the URL is loaded only when parseProtocol returns true.
                        if (statisticsProtocolParser.parseProtocol(url)) {
                            webFragment?.loadUrl(url)
                        }

                    }
                }).build()
        val transaction = childFragmentManager.beginTransaction()
        webFragment = WebFragment.newInstance(webFragmentBuilder)
        // Places the web page into R.id.container through the child fragment manager.
        webFragment?.let { transaction.replace(R.id.container, it).commit() }
    }

    /**
     * Closes this screen the same way as the toolbar's left button and returns true.
     */
    override fun onActivityBackPressed(): Boolean {
        MainActionManager.removeFragment(this)
        return true
    }

    companion object {
        private val PROJECT_NO = "projectNO"
        private val SHOPTYPE = "shopType"
        private val TYPE = "type"
        private val EDAY = "eday"
        private val SDAY = "sday"
        private val TOKEN = "token"
    }
}
