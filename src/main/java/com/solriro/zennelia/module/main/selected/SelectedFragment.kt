/*
 * Shows the products passed in for batch selection, with every row selected at the start and a
 * header grid built from the page's template and data. The cells and the LayoutPageResults arrive
 * through a sticky event that is handled when receiveEvent registers. The toolbar title tracks the
 * selected count through the adapter's click callback. When the fragment stops, it posts the
 * current selection back as a sticky event with a different code.
 */
package com.solriro.zennelia.module.main.selected

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.solriro.zennelia.R
import com.solriro.zennelia.bean.DataBean
import com.solriro.zennelia.common.utils.DensityUtil
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults
import com.solriro.zennelia.helper.GridCellHelper
import com.solriro.zennelia.module.base.BaseFragment
import com.solriro.zennelia.module.main.product.ProductGridCell
import com.solriro.zennelia.module.main.product.batchFiltrate.BatchFiltrateAdapter
import com.solriro.zennelia.rxBus.BaseEvent
import com.solriro.zennelia.rxBus.Event
import com.solriro.zennelia.rxBus.RxBus
import com.solriro.zennelia.ui.widget.base.fresco.listener.FrescoRecyclerScrollListener
import com.solriro.zennelia.ui.widget.base.recyclerView.DividerItemDecoration
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer
import com.solriro.zennelia.ui.widget.logic.gridCell.ClipBackgroundDrawable
import kotlinx.android.synthetic.main.fragment_base_refresh.*

class SelectedFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_base_refresh
    }
    val mList =  mutableListOf<ProductGridCell>()
    // Set only by the sticky event; if initView runs before that event arrives, reading it throws
    // UninitializedPropertyAccessException.
    lateinit var result: LayoutPageResults
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must come before initView, because initView reads mList and result, which the sticky
        // event fills in.
        receiveEvent()
        initView()
    }

    fun initView() {
        filterSortView.visibility = View.GONE
        val act = activity as BaseSelectedAct
        act.setTitle("已选("+mList.size+")")
        recyclerView.addOnScrollListener(FrescoRecyclerScrollListener())
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        val divider= DividerItemDecoration(1, 1,
                ContextCompat.getColor(mContext, R.color.colorCellLine))
        recyclerView.addItemDecoration(divider)

        recyclerView.adapter = BatchFiltrateAdapter(context, mList)
        (recyclerView.adapter as BatchFiltrateAdapter).allSelect()
        // Pull-to-refresh is turned off, because the list comes only from the event and never from
        // paging.
        refreshContainer.setRefreshStyle(RefreshContainer.STYLE_FORBID)

        // Width is the screen width minus 94dp; on a 1080px screen at density 3 that is 1080 − 282
        // = 798px. Height is 20dp.
        summaryGridCellView.setWidthHeight(DensityUtil.getScreenW(mContext) - DensityUtil.dip2px(mContext, 47f +47f),  DensityUtil.dip2px(mContext, 20))
        summaryGridCellView.setGridCells(true, GridCellHelper.getGridCellByTemplate(result.headerTemplate, result.headerData, GridCellHelper.Grid_Cell_Type))
        ViewCompat.setBackground(fl_GridView, ClipBackgroundDrawable(ContextCompat.getColor(mContext, R.color.white),
                0, 0, 0, 0, 0))

        (recyclerView.adapter as BatchFiltrateAdapter).setOnClickListener(object : BatchFiltrateAdapter.OnClickListener{
            // The list passed to the callback is the current selection, so the title shows how
            // many rows are still selected.
            override fun onItemClick(list: MutableList<ProductGridCell>, isAllSelect: Boolean) {
                act.setTitle("已选("+list.size+")")
            }
        })
    }
    // Posted as sticky before super.onStop, so a receiver that subscribes later still gets the
    // last selection. It is posted on every stop, including when the app goes to the background.
    override fun onStop() {
        val dataBeanBack: DataBean<Any, Any> = DataBean()
        dataBeanBack.setmDataOne((recyclerView.adapter as BatchFiltrateAdapter).selectList)
        RxBus.getInstance().postSticky(BaseEvent(Event.EVENT_FILTER_VIEW_BATCH_SELECT_LISTDATA_ACT, dataBeanBack))
        super.onStop()
    }

    override fun onReceiveStickyEvent(eventCode: Int, baseEvent: BaseEvent<*>) {
        super.onReceiveStickyEvent(eventCode, baseEvent)
        if (eventCode == Event.EVENT_FILTER_VIEW_BATCH_SELECT_LISTDATA)
            (baseEvent.data as DataBean<List<ProductGridCell>,LayoutPageResults>).let {
                val cells = it.getmDataOne()
                if (cells != null) {
                    // Cells are appended without clearing, so a second delivery of the event adds
                    // the same cells again; result is updated only when cells is non-null.
                    mList.addAll(cells)
                    result = it.getmDataTwo()
                }
            }

    }
}
