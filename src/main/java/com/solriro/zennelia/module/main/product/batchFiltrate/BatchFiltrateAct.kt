/*
 * Shows a paged, selectable list for one of several list kinds chosen by the integer type extra,
 * and runs batch operations on the selected rows. Setup waits for a sticky
 * EVENT_FILTER_VIEW_BATCH_CHANGED event, which supplies filterConfig and sort and then calls
 * initView; initView builds the adapter, the filter group views and the paging config, then starts
 * a refresh. Each refresh or load-more goes through doRequest, which builds a LayoutPageQuery, and
 * presenterRequest, which picks the presenter call for the type; the presenter answers through
 * onResult, which merges the page and advances the pager index. Selection lives in the adapter and
 * setIsAll mirrors it into the labels, while allSelect marks the all-content mode that adds is_all
 * to requests. Batch buttons open confirm dialogs or other screens that build a parameter map from
 * ids, is_all and an action flag for the presenter, whose success callback reloads, returns result
 * 1002 and finishes.
 */
package com.solriro.zennelia.module.main.product.batchFiltrate

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.solriro.zennelia.R
import com.solriro.zennelia.application.App
import com.solriro.zennelia.application.session.SessionContainer
import com.solriro.zennelia.application.session.customer.BatchSession
import com.solriro.zennelia.application.session.product.BatchOperationSession
import com.solriro.zennelia.bean.DataBean
import com.solriro.zennelia.common.tuple.Tuple2
import com.solriro.zennelia.common.utils.DensityUtil
import com.solriro.zennelia.common.utils.ToastUtils
import com.solriro.zennelia.domain.model.part1.product.StockWarningBean
import com.solriro.zennelia.domain.model.part2.base.OrderTag
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults
import com.solriro.zennelia.domain.model.part3.page.filter.BaseFilterItem
import com.solriro.zennelia.domain.model.part3.page.sort.SortDirection
import com.solriro.zennelia.helper.ConfigRefreshHelper
import com.solriro.zennelia.helper.GridCellHelper
import com.solriro.zennelia.module.base.MvpBaseActivity
import com.solriro.zennelia.module.base.StateContainer
import com.solriro.zennelia.module.filter.BatchFilterManager
import com.solriro.zennelia.module.filter.CommonFilterParameter
import com.solriro.zennelia.module.filter.FilterConfig
import com.solriro.zennelia.module.filter.FilterManager
import com.solriro.zennelia.module.filter.IFilter
import com.solriro.zennelia.module.main.product.ProductGridCell
import com.solriro.zennelia.module.main.search.BaseSearchActivity
import com.solriro.zennelia.module.main.selected.BaseSelectedAct
import com.solriro.zennelia.module.product.detail.intentoryWarning.InventoryWarningActivity
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils
import com.solriro.zennelia.module.shopcart.other.tag.TagChoiceActivity
import com.solriro.zennelia.rxBus.BaseEvent
import com.solriro.zennelia.rxBus.Event
import com.solriro.zennelia.rxBus.RxBus
import com.solriro.zennelia.ui.widget.base.ToolbarCompat
import com.solriro.zennelia.ui.widget.base.refreshLayout.OnRefreshListenerAdapter
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshConfig
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshLayout
import com.solriro.zennelia.ui.widget.logic.filter.BatchFilterGroupView
import com.solriro.zennelia.ui.widget.logic.filter.FilterGroup
import com.solriro.zennelia.ui.widget.logic.gridCell.ClipBackgroundDrawable
import com.solriro.zennelia.ui.widget.logic.gridCell.GridCellView

import kotlinx.android.synthetic.main.activity_batch_filtrate.*


class BatchFiltrateAct :
    MvpBaseActivity<BatchFiltratePresenter>(), BatchFiltrateView {

    // Paging state shared with refreshContainer: built in initView with page size 10 and page 1,
    // advanced by onResult and compared against totalPage in doRequest.
    lateinit var refreshConfig: RefreshConfig
    // Backing list given to the adapter; onResult clears it on page 1 and appends every later
    // page, so a refresh replaces the rows and a load-more adds to them.
    var batchListData: MutableList<ProductGridCell>? = null
    lateinit var adapter: BatchFiltrateAdapter
    // List kind read from the "type" extra, default -1; values 1001 to 1009 select the presenter
    // call, the search label, the extras sent to other screens and the dialog wording, and other
    // values match none of those branches.
    var type = -1
    // Created anew in each initView and handed to the presenter alongside the shared BatchSession.
    lateinit var abstractProductInfoSession: BatchOperationSession
    // Last page from the presenter; lateinit, so startBaseSelectedAct needs onResult to have run
    // at least once.
    lateinit var result: LayoutPageResults
    // Server total from the last result, used by the all-content hints instead of the loaded row
    // count.
    var total: Int = 0
    // True while the all-content mode toggled by selectContent is on; getDataMap and most dialogs
    // then add is_all = 1 next to the ids.
    var allSelect: Boolean = false
    lateinit var stateContainer: StateContainer
    // Set only by the EVENT_FILTER_VIEW_BATCH_CHANGED sticky event; doRequest, the search button
    // and startBaseSelectedAct read it, so that event has to arrive before initView runs.
    lateinit var filterConfig: FilterConfig

    // Read from the "ConfigFlag" extra and passed to ConfigRefreshHelper to pick the default date
    // property for every query.
    var configFlag = -1

    // Sort field and direction from the same sticky event as filterConfig, passed unchanged into
    // each query built with a filterConfig.
    lateinit var sort: Tuple2<String, SortDirection>

    // Filter definition for the current type, taken from BatchFilterManager; each of its groups
    // becomes one BatchFilterGroupView row.
    lateinit var filter: IFilter<*>
    // Reassigned for every filter group in addFilterGroupView, so after initView it points to the
    // last group's view, the one whose title hint setIsAll and the selectContent handler update.
    lateinit var filterView: BatchFilterGroupView

    // Presenter callback after a batch operation succeeds: reloads, shows a toast, returns result
    // code 1002 to the caller and closes; onActivityResult here closes in the same way when
    // request 1001 comes back with 1002.
    override fun success() {
        refreshContainer.startRefresh()
        ToastUtils.showLong(this, "操作成功")
        setResult(1002)
        finish()
    }

    // Presenter callback with one page: shows the list container, stores the page and its total,
    // and merges the rows into batchListData.
    override fun onResult(result: LayoutPageResults) {
        container.visibility = View.VISIBLE
        this.result = result
        total = result.getTotal()

        //网络数据转GridCell
        val gridCellList = GridCellHelper.getGridCellList<ProductGridCell>(result, 5)
        // Page 1 means a fresh load, so old rows are dropped before appending; later pages only
        // append.
        if (1 == refreshConfig.pagerIndex) {
            batchListData?.clear()
        }
        gridCellList?.let {
            batchListData?.addAll(it)
        }
        // 此方法会算出默认总共有多少页
        refreshConfig.resetTotalPage(result.totalPage)

        // selectContent gets this label when all-content mode is switched on; while the label
        // stays, newly loaded rows are selected too, otherwise the full-page flag is recomputed
        // for the grown list.
        if ("清除所有内容" == selectContent.text.toString()) {
            // 全选
            adapter.allSelect()
        } else {
            val allSelect = adapter.isAll()
            setIsAll(allSelect, adapter)
            recyclerView.getAdapter()!!.notifyDataSetChanged()
        }

        all_select.setVisibility(View.VISIBLE)
        search_cancel.setVisibility(View.VISIBLE)

        // Advanced only after a page arrives, so the next load-more asks for the following page;
        // e.g. after page 1 of a result whose totalPage is 1 the index becomes 2, and doRequest
        // then stops at its 2 > 1 check.
        refreshConfig.incrementAndGetPagerIndex()

        // 处理完成后,通知刷新布局结束刷新 或者加载更多
        stopLoad()

        // The header is rebuilt from each page's headerTemplate and headerData, so it always shows
        // the latest response.
        addHead(result)
    }

    // Fills the summary row above the list, width being screen width minus 94dp and height 20dp;
    // e.g. on a 1080px-wide screen where 94dp converts to 282px the cell view gets 798px.
    fun addHead(result: LayoutPageResults) {
        val summaryGridCellView = findViewById<GridCellView<*>>(R.id.summaryGridCellView)
        summaryGridCellView.setWidthHeight(DensityUtil.getScreenW(mContext)-DensityUtil.dip2px(mContext,94f), DensityUtil.dip2px(mContext, 20))
        summaryGridCellView.setGridCells(true, GridCellHelper.getGridCellByTemplate(result.headerTemplate, result.headerData, GridCellHelper.Grid_Cell_Type))
        ViewCompat.setBackground(
            findViewById<FrameLayout>(R.id.fl_GridView),
            ClipBackgroundDrawable(ContextCompat.getColor(mContext, R.color.white), 0, 0, 0, 0, 0)
        )
    }

    // Ends both the pull-to-refresh and the load-more indicator, so one call covers whichever of
    // them is running.
    override fun stopLoad() {
        refreshContainer.finishRefreshing()
        refreshContainer.finishLoadMore()
    }

    // Calls receiveEvent here; the list itself is only set up by initView, which is reached from
    // the EVENT_FILTER_VIEW_BATCH_CHANGED branch of onReceiveStickyEvent.
    override fun onActivityCreate(savedInstanceState: Bundle?) {
        super.onActivityCreate(savedInstanceState)
        receiveEvent()
    }

    // Builds the screen for the current type. It runs after filterConfig and sort are stored,
    // because when the closing startRefresh fires onRefresh, doRequest reads both lateinit fields.
    private fun initView() {
        stateContainer = StateContainer()
        if (intent != null) {
            type = intent.getIntExtra("type", -1)
            configFlag = intent.getIntExtra("ConfigFlag", -1)
        }
        // The presenter gets the shared BatchSession from SessionContainer plus a
        // BatchOperationSession tied to this activity.
        mPresenter.setSession(SessionContainer.getInstance().getSession(BatchSession::class.java))
        abstractProductInfoSession = BatchOperationSession(this)
        mPresenter.setBatchOperationSession(abstractProductInfoSession)
        batchListData = ArrayList()

        adapter = BatchFiltrateAdapter(this, batchListData)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        // The !! throws here when the manager or the filter for this type is missing.
        filter = BatchFilterManager.get()?.getFilter(type)!!
        for (item in filter.filterGroups) {
            item.setGroupType(1)
            addFilterGroupView(item, true, adapter)
        }

        // Built after the filter views but before initListener, which hands this config to
        // refreshContainer.
        refreshConfig = RefreshConfig.Builder()
                .pagerSize(10)
                .pagerIndex(1)
                .build()
        initListener(adapter)

        // Runs last so the refresh listener and the adapter are in place before the first load.
        refreshContainer.startRefresh()
    }

    // Wires the refresh container, row selection and the header buttons; called once per initView.
    fun initListener(adapter: BatchFiltrateAdapter) {
        refreshContainer.setRefreshStyle(RefreshContainer.STYLE_COMMON)
        refreshContainer.setRefreshConfig(refreshConfig)
        refreshContainer.setOnRefreshListener(object : OnRefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The pager index is reset before requesting, so when it is back at 1 the page-1
                // branch of onResult replaces the rows instead of appending.
                refreshContainer.refreshConfig.resetPagerIndex()
                doRequest()
            }

            // Load-more reuses the index that the previous onResult advanced.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                doRequest()
            }
        })

        adapter.setOnClickListener(object : BatchFiltrateAdapter.OnClickListener {
            // Row taps report whether the whole loaded list is now selected; setIsAll turns that
            // into labels and hints.
            override fun onItemClick(list: MutableList<ProductGridCell>?, isAll: Boolean) {
                setIsAll(isAll, adapter)
            }
        })

        // Opens search with the current filterConfig and a TYPE_LIST extra chosen by type; a type
        // outside 1001 to 1009 sends no TYPE_LIST.
        searchInput.setOnClickListener {
            val intent = Intent(mContext, BaseSearchActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("FILTER_CONFIG", filterConfig)
            if (type == 1001) {// 商品
                bundle.putInt("TYPE_LIST", 1000001)
            } else if (type == 1002) {// 采购
                bundle.putInt("TYPE_LIST", 1000002)
            } else if (type == 1003) {// 客户
                bundle.putInt("TYPE_LIST", 1000003)
            } else if (type == 1004) {// 供应商
                bundle.putInt("TYPE_LIST", 1000004)
            } else if (type == 1005) {// 销售
                bundle.putInt("TYPE_LIST", 15)
            } else if (type == 1006) {// 采购
                bundle.putInt("TYPE_LIST", 16)
            } else if (type == 1007) {// 收支明细客户
                bundle.putInt("TYPE_LIST", 33)
            } else if (type == 1008) {// 收支明细供应商
                bundle.putInt("TYPE_LIST", 34)
            } else if (type == 1009) {// 收支明细其他
                bundle.putInt("TYPE_LIST", 35)
            }
            intent.putExtras(bundle)
            startActivity(intent)
        }

        // 全选 取消全选
        all_select.setOnClickListener {
            // Toggles between selecting and clearing every loaded row, then reads isAll again so
            // the labels match the adapter's new state.
            if (adapter.isAll()) {
                adapter.cancelAll()
            } else {
                adapter.allSelect()
            }
            setIsAll(adapter.isAll(), adapter)
        }

        // 清除所有内容
        selectContent.setOnClickListener {
            // Flips all-content mode. Turning it on makes the hints count the server total, e.g.
            // 250 items while only 10 are loaded, and sets the label that onResult and the filter
            // title check for; turning it off deselects every row, hides both hint views and
            // counts the adapter's selectProductGridCell instead.
            allSelect = !allSelect
            if (allSelect) {
                ConfigRefreshHelper.updateBatchHintView(selectHint, filterConfig, total, true)
                selectContent.text = "清除所有内容"
                filterView.setFilterTitleHint("对" + total + "个项目进行以下操作")
            } else {
                all_select.text = "全选"
                adapter.cancelAll()
                selectHint.visibility = View.GONE
                selectContent.visibility = View.GONE
                filterView.setFilterTitleHint("对" + adapter.selectProductGridCell.size + "个项目进行以下操作")
            }
        }

        // 取消
        search_cancel.setOnClickListener {
            finish()
        }
    }

    // Syncs the selection labels with the adapter: with isAll true the button offers to cancel and
    // both hint views show, updateBatchHintView writing into selectContent; otherwise they hide.
    // The page count comes from batchFiltrateBooleanArray and the filter title count from
    // selectList, two different adapter members.
    fun setIsAll(isAll: Boolean, adapter: BatchFiltrateAdapter) {
        if (isAll) {
            all_select.text = "取消全选"
            selectHint.visibility = View.VISIBLE
            selectContent.visibility = View.VISIBLE
            ConfigRefreshHelper.updateBatchHintView(selectContent, filterConfig, total, true)
        } else {
            all_select.text = "全选"
            selectHint.visibility = View.GONE
            selectContent.visibility = View.GONE
        }
        selectHint.text = "已选中当前页面的" + adapter.batchFiltrateBooleanArray.size() + "项"
        filterView.setFilterTitleHint("对" + adapter.selectList.size + "个项目进行以下操作")
    }

    // Builds the query for the current pager index and sends it, or ends loading when the index
    // has passed the last page.
    private fun doRequest() {
        val query : LayoutPageQuery
        val params = java.util.HashMap<String, List<BaseFilterItem>>()
        val key = java.util.HashMap<String, List<BaseFilterItem>>()
        if (filterConfig != null) {
            // 筛选参数 generate配置了requestKey后需要此步骤处理
            if (filterConfig.isFilterEnable) {
                // The configured filter's groups become the params map through
                // CommonFilterParameter; the cast throws if the filter carries another parameter
                // kind.
                val filter = FilterManager.getInstance().getFilter(filterConfig.getFilterType(), filterConfig.getData())
                if (filter != null) {
                    params.putAll((filter.filterParameter as CommonFilterParameter).getParamMap(filter.filterGroups))
                }
            }
            // Layout id used when no view model supplies one.
            var filterId = 1
            // ViewModel id参数处理
            if (filterConfig.isViewModelEnable) {
                if (filterConfig.viewModel != null) {
                    filterId = filterConfig.getViewModel().getDefaultLayoutId()
                }
                // key参数 viewModel配置了requestKey后需要此步骤处理
                val filter = FilterManager.getInstance().getFilter(filterConfig.getViewModel().getFilterId(), filterConfig.getData(), false)
                // The view model's filter groups become the key map, kept apart from params in the
                // query.
                if (filter != null) {
                    key.putAll((filter.filterParameter as CommonFilterParameter).getParamMap(filter.filterGroups))
                }
            }
            query = LayoutPageQuery(refreshConfig.pagerIndex, refreshConfig.pagerSize, filterId.toLong(), params, key, sort)
        } else {
            query = LayoutPageQuery(refreshConfig.pagerIndex, refreshConfig.pagerSize, 1L)
        }
        // 配置根据实际需求修改
        query.dateFilter = ConfigRefreshHelper.getDateFilter(ConfigRefreshHelper.getDefaultViewDateProperty(configFlag))

        // The guard runs after the query is built but before any request; e.g. pagerIndex 3 with
        // totalPage 2 shows the toast, ends the indicators and sends nothing.
        if (refreshContainer.refreshConfig.pagerIndex > refreshContainer.refreshConfig.totalPage) {
            ToastUtils.showShort(App.getContext(), "-我也是有底线的-")
            // 禁止当前请求
            stopLoad()
            return
        }

        presenterRequest(query)
    }

    // Picks the presenter call by type, each given a fresh StateContainer around refreshContainer,
    // and sets the search box label on every request; 1005 and 1006 share getOrderList and 1007 to
    // 1009 share financialFlowPageOfQuery, both receiving the type itself. Other values send no
    // request.
    fun presenterRequest(query: LayoutPageQuery) {
        if (type == 1001) {
            searchInput.text = "搜索货号"
            mPresenter.getBatchListData(StateContainer(refreshContainer), null, query, BatchSession.COMMODITY_BATCH_FILTRATE)
        } else if (type == 1002) {
            searchInput.text = "搜索货号"
            mPresenter.getPurchaseProducts(StateContainer(refreshContainer), query, null, "")
        } else if (type == 1003) {
            searchInput.text = "搜索货号"
            mPresenter.getCustomers(StateContainer(refreshContainer), query, null, "")
        } else if (type == 1004) {
            searchInput.text = "搜索货号"
            mPresenter.getSuppliers(StateContainer(refreshContainer), query, null, "")
        } else if (type == 1005) {// 销售
            searchInput.text = "搜索单号"
            mPresenter.getOrderList(StateContainer(refreshContainer), query, null, type, "")
        } else if (type == 1006) {// 采购
            searchInput.text = "搜索单号"
            mPresenter.getOrderList(StateContainer(refreshContainer), query, null, type, "")
        } else if (type == 1007) {// 客户
            searchInput.text = "搜索单号"
            mPresenter.financialFlowPageOfQuery(StateContainer(refreshContainer), query, null, type, "")
        } else if (type == 1008) {// 供应商
            searchInput.text = "搜索单号"
            mPresenter.financialFlowPageOfQuery(StateContainer(refreshContainer), query, null, type, "")
        } else if (type == 1009) {// 其他
            searchInput.text = "搜索单号"
            mPresenter.financialFlowPageOfQuery(StateContainer(refreshContainer), query, null, type, "")
        }
    }

    // Handles sticky events posted by other screens; the casts check only the raw DataBean or List
    // class, not their element types.
    override fun onReceiveStickyEvent(eventCode: Int, baseEvent: BaseEvent<*>) {
        super.onReceiveStickyEvent(eventCode, baseEvent)
        if (eventCode == Event.EVENT_FILTER_VIEW_BATCH_CHANGED) {// 传回来的数据
            val dataBean = baseEvent.getData() as DataBean<FilterConfig, Tuple2<String, SortDirection>>
            // Both values are stored before initView, whose first request reads them.
            this.filterConfig = dataBean.getmDataOne()
            this.sort = dataBean.getmDataTwo()

            // 当前筛选条件
            ConfigRefreshHelper.updateHintView(hint, filterConfig)
            // Each such event runs initView again, which makes a new adapter and adds another set
            // of filter views to container.
            initView()
        } else if (eventCode == Event.EVENT_SHOPCART_ACTION_TAG_INFO) {
            // Tag ids go into doctag_ids and the selected rows' ids into ids, with is_all added in
            // all-content mode, before salesordersBatch is called.
            val orderTags = baseEvent.getData() as List<OrderTag>
            val hashMap = HashMap<String, Any>()
            if (allSelect) {
                hashMap["is_all"] = 1
            }
            val ids = ArrayList<Long>()
            for (orderTag in orderTags) {
                ids.add(orderTag.id)
            }
            putIds(recyclerView.getAdapter() as BatchFiltrateAdapter, hashMap)
            hashMap["doctag_ids"] = ids
            mPresenter.salesordersBatch(hashMap)
        } else if (eventCode == Event.EVENT_FILTER_VIEW_BATCH_SELECT_LISTDATA_ACT) {
            // The list carried by this event goes to adapter.setChangeSelectList, after which the
            // labels are resynced.
            val dataBean = baseEvent.getData() as DataBean<List<ProductGridCell>, LayoutPageResults>
            if (dataBean != null) {
                dataBean.getmDataOne()?.let {
                    adapter.setChangeSelectList(it)
                    setIsAll(adapter.isAll(), adapter)
                }
            }
        } else if (eventCode == Event.EVENT_FILTER_VIEW_BATCH_SELECT_BATCH_FILTRATE_ACT) {
            // The list carried by this event goes to adapter.setSearchList, after which the labels
            // are resynced.
            val dataBean = baseEvent.getData() as DataBean<List<ProductGridCell>, LayoutPageResults>
            if (dataBean != null) {
                dataBean.getmDataOne()?.let {
                    adapter.setSearchList(it)
                    setIsAll(adapter.isAll(), adapter)
                }
            }
        }
    }

    // Builds one filter group row and appends it to container; filterView is overwritten on each
    // call, so initFilterClickListener runs after the assignment to attach to this row.
    private fun addFilterGroupView(filterGroup: FilterGroup?, isContainerChild: Boolean, adapter: BatchFiltrateAdapter) {
        filterView = BatchFilterGroupView(this, filterGroup?.arg, isContainerChild)
        filterView.filterTitle.setOnClickListener {
            // Trace: all-content label shown and all_select reading 取消全选 means the tap is ignored;
            // all_select reading 全选, or no all-content label, opens BaseSelectedAct.
            if ("清除所有内容" == selectContent.text.toString()) {
                if ("全选" != all_select.text.toString()) {
                    return@setOnClickListener
                } else {
                    startBaseSelectedAct(adapter)
                }
            } else {
                startBaseSelectedAct(adapter)
            }
        }
        filterView.setFilterTitle("查看已选")
        filterView.setFilterTitleHint("对" + adapter.selectList.size + "个项目进行以下操作")
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        filterView.layoutParams = layoutParams
        // setFilter receives the container as well as the group.
        filterView.setFilter(filterGroup, container)
        initFilterClickListener(adapter)
        container.addView(filterView)
    }

    // Posts the current selection and the last page result as a sticky
    // EVENT_FILTER_VIEW_BATCH_SELECT_LISTDATA event before launching BaseSelectedAct with a
    // config_flag chosen by type; types outside 1001 to 1009 send no config_flag.
    fun startBaseSelectedAct(adapter: BatchFiltrateAdapter) {
        val intent = Intent(mContext, BaseSelectedAct::class.java)
        val bundle = Bundle()
        val dataBean = DataBean<Any, Any>()
        dataBean.setmDataOne(adapter.selectList)
        dataBean.setmDataTwo(result)
        RxBus.getInstance().postSticky(BaseEvent<Any?>(Event.EVENT_FILTER_VIEW_BATCH_SELECT_LISTDATA, dataBean))
        //筛选的配置
        bundle.putParcelable("FILTER_CONFIG", filterConfig)
        if (type == 1001) {// 商品
            bundle.putInt("config_flag", 1000001)
        } else if (type == 1002) {// 采购
            bundle.putInt("config_flag", 1000002)
        } else if (type == 1003) {// 客户
            bundle.putInt("config_flag", 1000003)
        } else if (type == 1004) {// 供应商
            bundle.putInt("config_flag", 1000004)
        } else if (type == 1005) {// 销售
            bundle.putInt("config_flag", 10)
        } else if (type == 1006) {// 采购
            bundle.putInt("config_flag", 11)
        } else if (type == 1007) {// 收支明细客户
            bundle.putInt("config_flag", 33)
        } else if (type == 1008) {// 收支明细供应商
            bundle.putInt("config_flag", 34)
        } else if (type == 1009) {// 收支明细其他
            bundle.putInt("config_flag", 35)
        }


        intent.putExtras(bundle)
        startActivity(intent)
    }

    // Every batch button goes through here: an empty or null selection only shows a toast,
    // otherwise the button's text picks the action, and text matching no branch does nothing.
    fun initFilterClickListener(adapter: BatchFiltrateAdapter) {
        filterView.setOnBatchClickListener { textView ->
            if (adapter.selectList == null || adapter.selectList.size == 0) {
                ToastUtils.showLong(this@BatchFiltrateAct, "请选择内容")
                return@setOnBatchClickListener
            }
            if (textView.getText().toString() == "修改分组") {
                startBaseBatchOperationAct(adapter)
            }
            else if (textView.getText().toString() == "停售") {

                showHaltSalesDialog(adapter)
            }
            else if (textView.getText().toString() == "解除停售") {
                showUnBindHaltSalesDialog(adapter)
            }
            else if (textView.getText().toString() == "删除") {
                showDeleteDialog(adapter)
            }
            else if (textView.getText().toString() == "库存预警") {
                startInventoryWarningAct(adapter)
            }
            else if (textView.getText().toString() == "冻结") {
                showFreezeDialog(adapter)
            }
            else if (textView.getText().toString() == "解除冻结") {
                showUnBindFreezeDialog(adapter)
            }
            else if (textView.getText().toString() == "修改标签") {
                startTagChoiceAct(adapter)
            }
            else if (textView.getText().toString() == "作废") {
                showCancellationDialog(adapter)
            }
        }
    }

    // Confirms lifting the sale stop. The map is built when the button is tapped, so is_all and
    // ids reflect that moment; only 1001 and 1002 go through getDataMap, other types send a map
    // holding only not_sale = 0.
    fun showUnBindHaltSalesDialog(adapter: BatchFiltrateAdapter) {
        val spannableStringBuilder = SpannableString("解除停售" + adapter.selectList.size + "个商品？")
        // The span ends at length - 1, leaving the final question mark plain; e.g. "解除停售3个商品？" has
        // 9 characters, so characters 0 to 7 are bold.
        spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, spannableStringBuilder.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val resumeSales = SpannableString("解除停售")
        spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, spannableStringBuilder.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        AlertDialog.Builder(this)
            .setMessage(spannableStringBuilder)
            .setPositiveButton(resumeSales) { dialog, which ->
                var dataMap = HashMap<String, Any>()

                if (type == 1001) {// 商品
                    dataMap = getDataMap(adapter, "sales")

                } else if (type == 1002) {// 采购
                    dataMap = getDataMap(adapter, "purchase")

                }
                dataMap["not_sale"] = 0
                mPresenter.batchUp(dataMap)
            }
            .setNegativeButton(R.string.public_cancel, null)
            .create()
            .show()
    }

    // Same flow for stopping sales with not_sale = 1; for types other than 1001 and 1002 dataMap
    // stays null and confirming sends nothing.
    fun showHaltSalesDialog(adapter: BatchFiltrateAdapter) {
        val spannableStringBuilder = SpannableString("停售 " + adapter.selectList.size + " 个商品？")
        spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, spannableStringBuilder.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val haltSales = SpannableString("停售")
        spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, spannableStringBuilder.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        AlertDialog.Builder(this)
            .setMessage(spannableStringBuilder)
            .setPositiveButton(haltSales) { dialog, which ->
                var dataMap: HashMap<String, Any>? = null
                if (type == 1001) {// 商品
                    dataMap = getDataMap(adapter, "sales")
                } else if (type == 1002) {// 采购
                    dataMap = getDataMap(adapter, "purchase")
                }

                dataMap?.put("not_sale", 1)
                // putIds writes ids again from the current selection, the same list getDataMap
                // already stored.
                dataMap?.let {
                    putIds(adapter, it)
                }
                dataMap?.let {mPresenter.batchUp(it) }
            }
            .setNegativeButton(R.string.public_cancel, null)
            .create()
            .show()
    }

    // Opens BaseBatchOperationAct with request code 1001, then posts the selection and allSelect
    // as a sticky event; the same event code carries a list with a page result from
    // startBaseSelectedAct and a map from startInventoryWarningAct, so its payload shape depends
    // on the sender.
    fun startBaseBatchOperationAct(adapter: BatchFiltrateAdapter) {
        val intent = Intent(mContext, BaseBatchOperationAct::class.java)
        intent.putExtra("type", type)
        val dataBean = DataBean<Any, Any>()
        startActivityForResult(intent, 1001)
        dataBean.setmDataOne(adapter.selectList)
        dataBean.setmDataTwo(allSelect)
        RxBus.getInstance().postSticky(BaseEvent<Any?>(Event.EVENT_FILTER_VIEW_BATCH_SELECT_LISTDATA, dataBean))
    }

    // Delete confirmation whose steps and request depend on type.
    fun showDeleteDialog(adapter: BatchFiltrateAdapter) {
        var deleteText: SpannableString
        var spannableStringBuilder: SpannableString
        // For 1008 and 1009 a second dialog lists choices for linked entries; item 1 sends
        // deal_payments 1 and any other index sends 2, e.g. index 0 gives 2.
        if (type == 1008
            || type == 1009
        ) {
            spannableStringBuilder = SpannableString("将删除该结算单?")
            spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, spannableStringBuilder.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            deleteText = SpannableString("删除")
            spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, spannableStringBuilder.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            AlertDialog.Builder(this)
                .setMessage(spannableStringBuilder)
                .setPositiveButton(deleteText) { dialog, which ->
                    val builder = AlertDialog.Builder(mContext)
                    builder.setTitle("关联的流水将如何处理")
                        .setItems(R.array.base_order_detele_list_item) { dialog, which ->
                            val hashMap = HashMap<String, Any>()
                            putIds(adapter, hashMap)
                            if (which == 1) {
                                hashMap["deal_payments"] = which
                            } else {
                                hashMap["deal_payments"] = 2
                            }
                            if (allSelect) {
                                hashMap["is_all"] = 1
                            }
                            mPresenter.statementsBatch(hashMap)
                        }
                        .setNegativeButton(R.string.cancel, null)
                        .show()
                }
                .setNegativeButton(R.string.public_cancel, null)
                .create()
                .show()
        } else {
            // 1003 and 1004 only set the message text here; 1005 and 1006 get their own dialog
            // with a title and message and return early; 1001 and 1002 take the product wording.
            var str: String? = ""
            if (type == 1003) {// 客户
                str = "删除 " + adapter.selectList.size + " 个客户？"
            } else if (type == 1004) {// 供应商
                str = "删除 " + adapter.selectList.size + " 个供应商？"
            } else if (type != 1001 && type != 1002) {
                if (type == 1005 || type == 1006) {// 销售 采购
                    str = "删除 " + adapter.selectList.size + " 个单据？"
                    var content: String? = ""
                    if (type == 1005) {// 销售
                        content = "关联的流水会自动删除,但聚合支付的钱款不会自动退回"
                    } else if (type == 1006) {// 采购
                        content = "关联的流水也将一同删除"
                    }
                    val spannableStringDelete = SpannableString(str)
                    spannableStringDelete.setSpan(StyleSpan(Typeface.BOLD), 0, spannableStringDelete.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val delete = SpannableString("删除")
                    spannableStringDelete.setSpan(StyleSpan(Typeface.BOLD), 0, spannableStringDelete.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    AlertDialog.Builder(this)
                        .setTitle(spannableStringDelete)
                        .setMessage(content)
                        .setPositiveButton(delete) { dialog, which ->
                            val hashMap = HashMap<String, Any>()
                            // Uses the adapter attached to recyclerView rather than the parameter,
                            // and sends deal_payments as the string "1".
                            val adapter = recyclerView.getAdapter() as BatchFiltrateAdapter
                            putIds(adapter, hashMap)
                            if (allSelect) {
                                hashMap["is_all"] = 1
                            }
                            hashMap["deal_payments"] = "1"

                            if (type == 1005) {// 销售
                                mPresenter.deleteSalesordersBatch(hashMap)
                            } else if (type == 1006) {// 采购
                                mPresenter.deletePurchaseordersBatch(hashMap)
                            }

                        }
                        .setNegativeButton(R.string.public_cancel, null)
                        .create()
                        .show()
                    return
                }
            } else {// 商品 采购
                str = "删除 " + adapter.selectList.size + " 个商品？"
            }
            spannableStringBuilder = SpannableString(str)
            spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, spannableStringBuilder.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            deleteText = SpannableString("删除")
            spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, spannableStringBuilder.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            AlertDialog.Builder(this)
                .setMessage(spannableStringBuilder)
                .setPositiveButton(deleteText) { dialog, which ->
                    var dataMap = HashMap<String, Any>()

                    // Only 1001 and 1002 build through getDataMap and so carry list_type and
                    // is_all; 1003 and 1004 start from an empty map and send ids and is_del only.
                    if (type == 1001) {// 商品
                        dataMap = getDataMap(adapter, "sales")
                    } else if (type == 1002) {// 采购
                        dataMap = getDataMap(adapter, "purchase")
                    }
                    putIds(adapter, dataMap)

                    // is_del = 1 is added for every type sharing this dialog; 1003 goes to
                    // customersBatch, 1004 to suppliersBatch, 1001 and 1002 to batchUp.
                    dataMap["is_del"] = 1
                    if (type == 1003) {// 客户
                        mPresenter.customersBatch(dataMap)
                    } else if (type == 1001 || type == 1002) {// 商品 采购
                        mPresenter.batchUp(dataMap)
                    } else if (type == 1004) {// 供应商
                        mPresenter.suppliersBatch(dataMap)
                    }
                }
                .setNegativeButton(R.string.public_cancel, null)
                .create()
                .show()
        }
    }

    // Posts a sticky parameter map, null for types other than 1001 and 1002, and opens
    // InventoryWarningActivity with request code 1; onActivityResult closes this screen when it
    // returns 2.
    fun startInventoryWarningAct(adapter: BatchFiltrateAdapter) {
        var dataMap: HashMap<String, Any>? = null

        if (type == 1001) {// 商品
            dataMap = getDataMap(adapter, "sales")
        } else if (type == 1002) {// 采购
            dataMap = getDataMap(adapter, "purchase")
        }
        RxBus.getInstance().postSticky(BaseEvent<Any?>(Event.EVENT_FILTER_VIEW_BATCH_SELECT_LISTDATA, dataMap))
        intent = Intent(mContext, InventoryWarningActivity::class.java)
        intent.putExtra("STOCK_PARAMETER", StockWarningBean("", "", false, "件"))
        startActivityForResult(intent, 1)
    }


    // Unlike the sales dialogs, this map is built before the dialog shows; freeze = 1 goes to
    // customersBatch or suppliersBatch by type, and other types get no noun in the message and
    // send nothing on confirm.
    fun showFreezeDialog(adapter: BatchFiltrateAdapter) {
        val hashMap = HashMap<String, Any>()
        if (allSelect) {
            hashMap["is_all"] = 1
        }
        hashMap["freeze"] = 1
        putIds(adapter, hashMap)
        var str = ""
        if (type == 1003) {// 客户
            str = " 个客户？"
        } else if (type == 1004) {// 供应商
            str = " 个供应商？"
        }
        val spannableStringBuilder = SpannableString("冻结 " + adapter.selectList.size + str)
        spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, spannableStringBuilder.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val freeze = SpannableString("冻结")
        spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, spannableStringBuilder.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        AlertDialog.Builder(this)
            .setMessage(spannableStringBuilder)
            .setPositiveButton(freeze) { dialog, which ->
                if (type == 1003) {// 客户
                    mPresenter.customersBatch(hashMap)
                } else if (type == 1004) {// 供应商
                    mPresenter.suppliersBatch(hashMap)
                }
            }
            .setNegativeButton(R.string.public_cancel, null)
            .create()
            .show()
    }


    // Mirror of showFreezeDialog with freeze = 0, built before the dialog and sent only for 1003
    // and 1004.
    fun showUnBindFreezeDialog(adapter: BatchFiltrateAdapter) {
        val hashMap = HashMap<String, Any>()
        if (allSelect) {
            hashMap["is_all"] = 1
        }
        hashMap["freeze"] = 0
        putIds(adapter, hashMap)
        var str = ""
        if (type == 1003) {// 客户
            str = " 个客户？"
        } else if (type == 1004) {// 供应商
            str = " 个供应商？"
        }
        val spannableStringBuilder = SpannableString("解除冻结 " + adapter.selectList.size + str)
        spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, spannableStringBuilder.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val unfreeze = SpannableString("解除冻结")
        spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, spannableStringBuilder.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        AlertDialog.Builder(this)
            .setMessage(spannableStringBuilder)
            .setPositiveButton(unfreeze) { dialog, which ->
                if (type == 1003) {// 客户
                    mPresenter.customersBatch(hashMap)
                } else if (type == 1004) {// 供应商
                    mPresenter.suppliersBatch(hashMap)
                }
            }
            .setNegativeButton(R.string.public_cancel, null)
            .create()
            .show()
    }

    // Passes the selected rows' tag ids to TagChoiceActivity without awaiting a result; the
    // tag-info branch of onReceiveStickyEvent is where salesordersBatch is sent with tag ids.
    fun startTagChoiceAct(adapter: BatchFiltrateAdapter) {
        val intent = Intent(mContext, TagChoiceActivity::class.java)
        intent.putExtra("TEXT_TOOLBAR_STYLE", ToolbarCompat.TOOLBAR_STYLE_CANCEL_FINISH)
        intent.putExtra("tag", ShopcartUtils.getBatchFiltrateSelectedTagIds(adapter.selectList))
        startActivity(intent)
    }

    // Sends disable = 1 with ids and, in all-content mode, is_all through paymentsDisableBatch;
    // the map is built on confirm.
    fun showCancellationDialog(adapter: BatchFiltrateAdapter) {
        AlertDialog.Builder(this).setTitle("作废 " + adapter.selectList.size + " 个流水")
            .setMessage("聚合支付的欠款不会退回")
            .setPositiveButton(R.string.public_OK) { dialog, which ->
                val hashMap = HashMap<String, Any>()
                if (allSelect) {
                    hashMap["is_all"] = 1
                }
                hashMap["disable"] = 1
                putIds(adapter, hashMap)
                mPresenter.paymentsDisableBatch(hashMap)
            }
            .setNegativeButton(R.string.public_cancel, null)
            .create()
            .show()
    }

    // Common map for the 1001 and 1002 lists; e.g. allSelect true, selected productIds 5 and 8 and
    // listType "sales" give is_all = 1, list_type = "sales", ids = [5, 8].
    fun getDataMap(adapter: BatchFiltrateAdapter, listType: String): HashMap<String, Any> {
        var dataMap = HashMap<String, Any>()

        if (allSelect) {
            dataMap["is_all"] = 1
        }
        dataMap["list_type"] = listType
        putIds(adapter, dataMap)
        return dataMap
    }

    // Collects the productId of each selected cell in selectList order, keeping duplicates, and
    // replaces any earlier ids entry; an empty selection gives an empty list.
    fun putIds(adapter: BatchFiltrateAdapter, map: HashMap<String, Any>) {
        val ids = ArrayList<Long>()
        for (info in adapter.selectList) {
            ids.add(info.productId)
        }
        map["ids"] = ids
    }

    // && binds tighter than ||, so this reads (1001 with 1002) or (1 with 2); either child screen
    // returning its expected code ends this screen too.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == 1002 || requestCode == 1 && resultCode == 2) {
            finish()
        }
    }

    // Layout that backs the synthetic view references used throughout this activity.
    override fun getLayoutId(): Int {
        return R.layout.activity_batch_filtrate
    }
}
