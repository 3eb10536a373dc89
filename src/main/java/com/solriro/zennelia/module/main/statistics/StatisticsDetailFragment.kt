/*
 * Shows sale or stock statistics in an embedded web page and pushes date and filter parameters
 * into that page. onActivityCreated reads the TYPE argument, which it requires, then embeds a
 * WebFragment and creates the protocol parser. It then calls init, which seeds paramsMap with the
 * default date range and the current filter values. Date picks and filter changes rewrite entries
 * in paramsMap, an insertion-ordered map that every path shares. updateParam serializes the whole
 * map to JSON and passes it to the page through a javascript call, and this also happens each time
 * the page finishes loading.
 */
package com.solriro.zennelia.module.main.statistics

import android.os.Bundle
import android.view.View
import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.R
import com.solriro.zennelia.common.gsonConverter.GsonFactory
import com.solriro.zennelia.common.utils.DateUtils
import com.solriro.zennelia.common.utils.JsonUtils
import com.solriro.zennelia.common.utils.NumberConvertUtils
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery
import com.solriro.zennelia.domain.model.part3.page.filter.BaseFilterItem
import com.solriro.zennelia.domain.model.part3.page.sort.SortOption
import com.solriro.zennelia.domain.service.user.UserPropertyStore
import com.solriro.zennelia.domainImpl.http.RetrofitManager
import com.solriro.zennelia.helper.ConfigRefreshHelper
import com.solriro.zennelia.module.base.BaseFilterFragment
import com.solriro.zennelia.module.base.BasePresenter
import com.solriro.zennelia.module.filter.CommonFilterParameter
import com.solriro.zennelia.module.filter.FilterConfig
import com.solriro.zennelia.module.filter.FilterManager
import com.solriro.zennelia.ui.web.IWebViewListener
import com.solriro.zennelia.ui.web.StatisticsDetailProtocolParser
import com.solriro.zennelia.ui.web.WebConfigBuilder
import com.solriro.zennelia.ui.web.WebFragment
import com.solriro.zennelia.ui.web.WebViewListenerAdapter
import com.solriro.zennelia.ui.widget.logic.FilterSortView
import com.solriro.zennelia.ui.widget.logic.datepicker.DatePickerDialog
import com.solriro.zennelia.ui.widget.logic.datepicker.DateProperty
import com.tencent.smtt.sdk.WebView

class StatisticsDetailFragment<StatisticsPresenter : BasePresenter> : BaseFilterFragment<StatisticsPresenter>() {
    private var mType // 类型
            : String? = null
    private lateinit var statisticsDetailProtocolParser: StatisticsDetailProtocolParser
    private var webFragment: WebFragment? = null
    private val paramsMap: MutableMap<String, Any> = LinkedHashMap()
    lateinit var builder: FilterSortView<*>.Builder<SortOption>
    /**
     * Each read maps the type to a filter setup, and any type other than SALE or STOCK yields
     * null. With null, init skips the stored date lookup and obtainViewFilter leaves the
     * parameters untouched.
     */
    override val filterConfig: FilterConfig?
        get() {
            if (mType != null) {
                when (mType) {
                    "SALE" -> return FilterConfig(82, true, false, 92, null)
                    "STOCK" -> return FilterConfig(83, true, false, 93, null)
                }
            }
            return null
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (arguments != null) {
            mType = arguments?.getString("TYPE")
        }
        // Every later step branches on the type, so a missing TYPE argument stops here instead of
        // producing a page with no pageType.
        if (mType == null) {
            throw IllegalArgumentException("必须配置指定类型")
        }
        webFragment = WebFragment.newInstance(initWebConfig())
        if (webFragment != null && isAdded) {
            childFragmentManager.beginTransaction().replace(R.id.frame_layout, webFragment!!).commit()
        }
        // The web listener's overrideUrlLoading reads this lateinit field, so it must be set
        // before the page navigates.
        statisticsDetailProtocolParser = StatisticsDetailProtocolParser(mContext, "native-asyn", webFragment, this)
        init()
    }

    private fun init() {
        if (mType == "SALE") {
            mToolbar.setTitle("销售")
        } else if (mType == "STOCK") {
            mToolbar.setTitle("库存")
        }
        // When a config exists, the saved date range for its id replaces mDateProperty. The date
        // callback below writes to that same id.
        if (filterConfig != null) {
            val config = filterConfig
            mDateProperty = ConfigRefreshHelper.getDefaultViewDateProperty(config!!.id)
        }
        // The keys are the companion constants, so later date changes overwrite these two entries
        // instead of adding new ones.
        paramsMap[sday] = DateUtils.formatDateTime(DateUtils.DATE_FORMAT_DAY_ENGLISH, mDateProperty?.startDate)
        paramsMap[eday] = DateUtils.formatDateTime(DateUtils.DATE_FORMAT_DAY_ENGLISH, mDateProperty?.endDate)
        builder = mFilterSortView.newBuilder() as FilterSortView<*>.Builder<SortOption>
        builder.setProperty(mDateProperty)
                .setDateCallBack(object : DatePickerDialog.DateCallBack {
                    override fun callBack(property: DateProperty) {
                        val filterConfig = filterConfig
                        // Stores the picked range as JSON under the config id. With no config,
                        // filterConfig?.id.toString() gives the text "null" as the key.
                        AppServiceManager.getUserUserPropertyStore().put(UserPropertyStore.Key(filterConfig?.id.toString()), JsonUtils.toJson(property))
                        onFilterTimeChanged(property)
                    }
                }).build()
        mFilterSortView.setRightTextVisible(View.GONE)
        // The cast assumes that the hosting activity is a StatisticsDetailActivity.
        mFilterSortView.setRightImageClickListener { (activity as StatisticsDetailActivity).showFilter() }
        // This passes false because the page may not be loaded yet, and onPageFinished sends the
        // parameters once it is.
        obtainViewFilter(false)
        showHint()
    }

    override val isSupportFilter: Boolean
        get() = true

    public override fun onFilterTimeChanged(dateProperty: DateProperty) {
        super.onFilterTimeChanged(dateProperty)
        val sday = DateUtils.formatDateTime(DateUtils.DATE_FORMAT_DAY_ENGLISH, dateProperty.startDate)
        val eday = DateUtils.formatDateTime(DateUtils.DATE_FORMAT_DAY_ENGLISH, dateProperty.endDate)
        // Overwrites only the two date entries, and updateParam then resends the full map
        // including the filter values.
        paramsMap[StatisticsDetailFragment.Companion.sday] = sday
        paramsMap[StatisticsDetailFragment.Companion.eday] = eday
        updateParam()
    }

    override fun onFilterChanged(filterType: Int) {
        super.onFilterChanged(filterType)
        // This passes true so that the new filter selection reaches the page at once.
        obtainViewFilter(true)
    }

    private fun obtainViewFilter(isUpdate: Boolean) {
        var viewFilter: Map<String, *>? = null
        if (filterConfig != null) {
            val filterViewMap = HashMap<String, List<BaseFilterItem>>()
            // With filtering disabled, filterViewMap stays empty and is converted unchanged.
            if (filterConfig?.isFilterEnable!!) {
                val iFilter = FilterManager.getInstance().getFilter(filterConfig?.filterType!!, filterConfig?.data)
                if (iFilter != null) {
                    val commonFilterParameter = iFilter.filterParameter as CommonFilterParameter
                    val map = commonFilterParameter.getParamMap(iFilter.filterGroups)
                    filterViewMap.putAll(map)
                }
            }
            val layoutPageQuery = LayoutPageQuery(filterViewMap)
            viewFilter = layoutPageQuery.filterConvert
        }
        if (viewFilter != null) {
            // Old selections are removed first, so a filter that no longer has a value drops its
            // key instead of keeping a stale list.
            paramsMap.remove(itemgroup)
            paramsMap.remove(shopId)
            paramsMap.remove(userId)
            val itemgroupMap: MutableMap<String, Any> = LinkedHashMap()
            val userIdList: List<String> = ArrayList()
            val shopIdList: List<String> = ArrayList()
            for ((key, value) in viewFilter) {
                // A shop selection comes either as a single shop_id string or as a shop_id_in
                // list. Each match clears the list first, so the last key in iteration order wins:
                // shop_id followed by shop_id_in leaves only the list's values.
                if (key == "shop_id_in" || key == "shop_id") {
                    (shopIdList as java.util.ArrayList<String>).clear()
                    if (key == "shop_id") {
                        (shopIdList as java.util.ArrayList<String>).add(value as String)
                    }
                    if (key == "shop_id_in") {
                        (shopIdList as java.util.ArrayList<String>).addAll(value as List<String>)
                    }
                }
                // Users follow the same rule as shops: the last matching key replaces any earlier
                // values.
                if (key == "user_id_in" || key == "user_id") {
                    (userIdList as java.util.ArrayList<String>).clear()
                    if (key == "user_id") {
                        (userIdList as java.util.ArrayList<String>).add(value as String)
                    }
                    if (key == "user_id_in") {
                        (userIdList as java.util.ArrayList<String>).addAll(value as List<String>)
                    }
                }
                // Matching ignores case. A single string value becomes a one-element list, and a
                // list is copied in whole. Both are stored under whatever StringFindNumber returns
                // for the key.
                if (key.contains("itemgroup_id_", ignoreCase = true)) {
                    // each item group gets its own value list
                    val itemGroupValueList: MutableList<Any> = ArrayList()
                    if (value is String) {
                        itemGroupValueList.add(value)
                    } else if (value is List<*>) {
                        itemGroupValueList.addAll(value as Collection<Any>)
                    }
                    val itemgroupId = NumberConvertUtils.StringFindNumber(key)
                    // If StringFindNumber returns null for the key, the !! throws here.
                    itemgroupMap[itemgroupId!!] = itemGroupValueList
                }
            }
            // Empty collections are left out, so the page receives no key at all instead of an
            // empty list.
            if (itemgroupMap.isNotEmpty()) {
                paramsMap[itemgroup] = itemgroupMap
            }
            if (shopIdList.isNotEmpty()) {
                paramsMap[shopId] = shopIdList
            }
            if (userIdList.isNotEmpty()) {
                paramsMap[StatisticsDetailFragment.Companion.userId] = userIdList
            }
            // init passes false here, so only later filter changes send to the page at this point.
            if (isUpdate) {
                updateParam()
            }
        }
    }

    /**
     * Rebuilds the sort view header with the current date range and the given total text, which
     * defaults to empty.
     */
    fun setTotalLine(totalNumber: String = "") {
        if (builder != null) {
            builder.setProperty(mDateProperty).setTotalLine(totalNumber).build()
        }
    }

    private fun updateParam() {
        // pageType is set on every send, so it is always present in the JSON even when only dates
        // have changed.
        if (mType == "SALE") {
            paramsMap[StatisticsDetailFragment.Companion.pageType] = "sale"
        } else if (mType == "STOCK") {
            paramsMap[StatisticsDetailFragment.Companion.pageType] = "stock"
        }
        val gson = GsonFactory.createGson()
        val strPageQuery = gson.toJson(paramsMap)
        // The JSON object is inlined as the second argument of nativeCall, and nothing is sent
        // while webFragment is null.
        webFragment?.loadUrl("javascript:nativeCall('nativeView::updateWithParam', $strPageQuery)")
    }

    private fun obtainUrl(): String {
        return RetrofitManager.H5ProUrl + "statistics-detail.html"
    }

    private fun initWebConfig(): WebConfigBuilder {
        return WebConfigBuilder.Builder()
                .url(obtainUrl())
                .cacheEnable(true)
                .refreshEnable(true)
                .progressEnable(false)
                .javaScriptEnable(true)
                .hardwareAccelerateEnable(true)
                .webListenerImpl(object : WebViewListenerAdapter(), IWebViewListener {
                    override fun overrideUrlLoading(webView: WebView, url: String) {
                        // The URL is loaded in the web view only when parseProtocol returns true.
                        if (statisticsDetailProtocolParser.parseProtocol(url)) {
                            webFragment?.loadUrl(url)
                        }
                    }

                    public override fun onPageFinished(webView: WebView, url: String) {
                        super.onPageFinished(webView, url)
                        // Resends the current parameters after every load, including refreshes, so
                        // the page starts with the selected dates and filters.
                        updateParam()
                    }
                })
                .build()
    }

    companion object {
        /**
         * These constants are the paramsMap keys, and so also the field names in the JSON sent to
         * the page.
         */
        const val sday = "sday"
        const val eday = "eday"
        const val itemgroup = "itemgroup"
        const val shopId = "shopId"
        const val userId = "userId"
        const val pageType = "pageType"
        /**
         * The type is stored under TYPE, the key that onActivityCreated reads, and a null type
         * makes onActivityCreated throw.
         */
        fun newInstance(type: String?): StatisticsDetailFragment<com.solriro.zennelia.module.main.statistics.StatisticsPresenter> {
            val bundle = Bundle()
            bundle.putString("TYPE", type)
            val fragment: StatisticsDetailFragment<com.solriro.zennelia.module.main.statistics.StatisticsPresenter> = StatisticsDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
