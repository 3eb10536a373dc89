/*
 * Serves as the base fragment for filtered screens: it binds a toolbar, a filter-sort view, a
 * frame container and a hint view from a fixed layout, and starts bus subscriptions once the
 * activity is created. When a filter-config-changed event carries a config whose id matches this
 * fragment's filterConfig, it calls onFilterChanged, which refreshes the hint and the filter-sort
 * selection, and onViewModelChanged, which subclasses may override. Date changes are only stored
 * in mDateProperty for subclasses to read.
 */
package com.solriro.zennelia.module.base

import android.os.Bundle
import android.widget.FrameLayout

import butterknife.BindView

import com.solriro.zennelia.domain.model.part3.page.sort.SortDirection
import com.solriro.zennelia.domain.model.part3.page.sort.SortOption
import com.solriro.zennelia.helper.ConfigRefreshHelper
import com.solriro.zennelia.module.filter.FilterConfig
import com.solriro.zennelia.module.filter.FilterManager
import com.solriro.zennelia.module.filter.ViewModel
import com.solriro.zennelia.rxBus.BaseEvent
import com.solriro.zennelia.rxBus.Event
import com.solriro.zennelia.ui.widget.base.HintTextView
import com.solriro.zennelia.ui.widget.base.ToolbarCompat
import com.solriro.zennelia.ui.widget.logic.FilterSortView
import com.solriro.zennelia.ui.widget.logic.datepicker.DateProperty
import com.solriro.duokexiao.R

abstract class BaseFilterFragment<P : BasePresenter> : MvpBaseFragment<P>(), BaseView, IFilterConfig, IFilterConfigChangeListener {

    /**
     * Toolbar and frame ids come from com.solriro.zennelia.R, while filterSortView and hint come from
     * com.solriro.duokexiao.R. The layout must contain all four.
     */
    @BindView(com.solriro.zennelia.R.id.toolbar)
    lateinit var mToolbar : ToolbarCompat

    @BindView(R.id.filterSortView)
    lateinit var mFilterSortView: FilterSortView<*>

    @BindView(com.solriro.zennelia.R.id.frame_layout)
    lateinit var mFrameContainer: FrameLayout

    @BindView(R.id.hint)
    lateinit var mHint : HintTextView

    /**
     * Null until onFilterTimeChanged first delivers a date selection.
     */
    protected var mDateProperty: DateProperty? = null

    override fun getLayoutId(): Int {
        return com.solriro.zennelia.R.layout.activity_base_filter_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Starts the bus subscription that feeds onReceiveEvent below.
        receiveEvent()
    }

    override fun onFilterTimeChanged(dateProperty: DateProperty) {
        mDateProperty = dateProperty
    }

    override fun onFilterChanged(filterType: Int) {
        showHint()
    }

    override fun onViewModelChanged(viewModel: ViewModel) {
    }

    /**
     * 根据Config刷新Hint和FilterSortView外观
     */
    protected fun showHint() {
        ConfigRefreshHelper.updateHintView(mHint, filterConfig)
        ConfigRefreshHelper.updateFilterSelected(mFilterSortView, filterConfig)
    }

    private fun getFilterStringBuilder(filterConfig: FilterConfig?): StringBuilder {
        // Returns an empty builder when the config is null, its filter is disabled or no filter
        // exists for its type and data; otherwise it appends the second element of the hint pair
        // built from the filter's groups.
        val sb = StringBuilder()
        if (filterConfig?.isFilterEnable == true) {
            val filter = FilterManager.getInstance().getFilter(filterConfig!!.filterType, filterConfig!!.data)
            filter?.let {
                val tpHint = ConfigRefreshHelper.getHintByFilter(filter.filterGroups)
                sb.append(tpHint._2)
            }
        }
        return sb
    }

    override fun onReceiveEvent(eventCode: Int, baseEvent: BaseEvent<*>) {
        when (eventCode) {
            // 筛选配置变更
            Event.EVENT_FILTER_VIEW_MODEL_CHANGED -> {
                val config: FilterConfig? = baseEvent.getData() as FilterConfig
                if (filterConfig == null || config==null) return
                // Only a config whose id matches this fragment's own is acted on. For example, a
                // config with id 5 that has filtering enabled triggers onFilterChanged here only
                // if this fragment's filterConfig also has id 5.
                if (filterConfig!!.id == config.id){
                    if (config.isFilterEnable) onFilterChanged(config.filterType)
                    if (config.isViewModelEnable) onViewModelChanged(config.viewModel)
                }
            }

        }
    }

    override fun onSortConditionChanged(sortOption: SortOption, direction: SortDirection) {
    }

}
