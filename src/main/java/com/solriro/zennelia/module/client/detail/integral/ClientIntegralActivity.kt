/*
 * Shows a customer's integral history as a summary value above a list of entries. The customer id
 * arrives as a long extra, and without it the screen shows a toast and closes before any view
 * setup. A refresh asks ClientIntegralPresent for data, and the result comes back through
 * onSuccess to refill integralDataList, which ClientIntegralAdapter renders. The toolbar's right
 * button opens AdjustIntegralActivity with the current summary and id. An
 * EVENT_INTEGRAL_UPDATE_LIST bus event starts the refresh again.
 */
package com.solriro.zennelia.module.client.detail.integral

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView

import com.solriro.zennelia.domain.model.part1.client.IntegralData
import com.solriro.zennelia.domain.model.part1.client.IntegralResponse
import com.solriro.zennelia.module.base.MvpBaseActivity
import com.solriro.zennelia.rxBus.BaseEvent
import com.solriro.zennelia.rxBus.Event
import com.solriro.zennelia.ui.widget.base.ToolbarCompat
import com.solriro.zennelia.ui.widget.base.recyclerView.DividerItemDecoration
import com.solriro.zennelia.ui.widget.base.refreshLayout.OnRefreshListenerAdapter
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshConfig
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshLayout
import com.solriro.duokexiao.R

class ClientIntegralActivity : MvpBaseActivity<ClientIntegralPresent>(), ClientIntegralView {

    companion object {
        /**
         * Intent extra key under which callers pass the customer id as a long.
         */
        const val CUSTOMER_ID = "CUSTOMER_ID"

        /**
         * Marks a missing id, and equals the -1 default read in initParams.
         */
        const val INVALID_ID = -1L
    }

    var refreshConfig: RefreshConfig? = null

    @BindView(com.solriro.zennelia.R.id.toolbar)
    lateinit var toolbar: ToolbarCompat

    @BindView(com.solriro.zennelia.R.id.tv_summary_value)
    lateinit var tvSummaryValue: TextView

    @BindView(R.id.refreshContainer)
    lateinit var refreshContainer: RefreshContainer

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    var id: Long = INVALID_ID
    /**
     * The adapter holds this same list instance, so onSuccess changes it in place instead of
     * replacing it.
     */
    private val integralDataList = mutableListOf<IntegralData>()

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        super.onActivityCreate(savedInstanceState)
        receiveEvent()
        initParams()
        // initParams has already called finish() for a missing id, and returning here skips view
        // and refresh setup, although receiveEvent has already run.
        if (id == INVALID_ID) return
        initView()
        initRefresh()
    }

    private fun initParams() {
        id = intent.getLongExtra(CUSTOMER_ID, -1)
        if (id == INVALID_ID) {
            Toast.makeText(this, getString(com.solriro.zennelia.R.string.invalid_client), Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun initView() {

        toolbar.setOnRightClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(mContext, AdjustIntegralActivity::class.java)
                // The summary is passed as the TextView's CharSequence, so it is whatever
                // onSuccess last displayed, or the layout's initial text before any load.
                intent.putExtra("SUMMARY_VALUE", tvSummaryValue.text)
                intent.putExtra("PARAMS_CUSTOMER_ID", id)
                startActivity(intent)

            }
        })

        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.addItemDecoration(DividerItemDecoration(LinearLayoutManager.VERTICAL, 1,
                ContextCompat.getColor(mContext, com.solriro.zennelia.R.color.colorCellLine)))
        recyclerView.adapter = ClientIntegralAdapter(mContext, integralDataList)
    }

    private fun initRefresh() {
        refreshConfig = refreshContainer.refreshConfig
        refreshContainer.setRefreshStyle(RefreshContainer.STYLE_COMMON)
        refreshContainer.startRefresh()
        refreshContainer.setOnRefreshListener(object : OnRefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Each refresh resets the pager index, so the presenter requests the first page,
                // and onLoadMore does nothing, so no further pages are requested.
                refreshConfig?.resetPagerIndex()
                mPresenter.getIntegralDetail(id, refreshContainer)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {}
        })
    }

    override fun onSuccess(integralResponse: IntegralResponse) {
        tvSummaryValue.text = integralResponse.summaryValue
        // Clearing and then adding keeps the list instance the adapter holds, and a full redraw
        // follows.
        integralDataList.clear()
        integralDataList.addAll(integralResponse.integralDataList)
        recyclerView.adapter!!.notifyDataSetChanged()
        // After a successful load both gestures are turned off, and later reloads come from the
        // update-list event below calling startRefresh.
        refreshContainer.setEnableRefresh(false)
        refreshContainer.setEnableLoadMore(false)
    }

    override fun onReceiveEvent(eventCode: Int, baseEvent: BaseEvent<*>) {
        super.onReceiveEvent(eventCode, baseEvent)
        when (eventCode) {
            // posted by IntegralActionManager.integralUpdateList()
            Event.EVENT_INTEGRAL_UPDATE_LIST -> refreshContainer.startRefresh()
        }
    }

    override fun getLayoutId(): Int {
        return com.solriro.zennelia.R.layout.activity_client_integral_detail
    }
}
