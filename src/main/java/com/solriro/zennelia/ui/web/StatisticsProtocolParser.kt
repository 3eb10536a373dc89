/*
 * Handles protocol messages from the statistics web page. doAction first acknowledges the call
 * through nativeCallback with the id in segment 3 and an empty string as the result. It then
 * dispatches on segment 1 and segment 2 to open a native screen. The acknowledgement is sent
 * before dispatch, so the page gets it even when the action name matches no branch.
 */
package com.solriro.zennelia.ui.web

import android.content.Context
import android.content.Intent

import com.google.gson.JsonPrimitive

import com.solriro.zennelia.module.main.more.FlutterContainerActivity
import com.solriro.zennelia.module.main.more.staff.performance.StaffPerformanceListActivity
import com.solriro.zennelia.module.main.product.overdue.SaleOverdueProductListActivity
import com.solriro.zennelia.module.main.statistics.StatisticsDetailActivity

/**
 * @ClassName: StatisticsProtocolParser.kt
 */
class StatisticsProtocolParser(
    val mContext: Context,
    statisticsHost: String,
    private val webFragment: WebFragment?
) :
    BaseWebParser(statisticsHost) {
    override fun doAction() {
        // An empty segment 3 skips the acknowledgement, but the navigation below still runs.
        if (getIndexProtocol(3).isNotEmpty())
            // JsonPrimitive quotes and escapes the id so it forms a valid JS string literal.
            webFragment?.loadUrl("javascript:nativeCallback(${JsonPrimitive(getIndexProtocol(3))},'')")
        when (getIndexProtocol(1)) {
            "navigation" -> {
                when (getIndexProtocol(2)) {
                    "saleStatisticDetail" -> {
                        // Both statistic-detail actions open the same activity, and the TYPE extra
                        // ("SALE" or "STOCK") tells it which data to show.
                        val intent = Intent(mContext, StatisticsDetailActivity::class.java)
                        intent.putExtra("TYPE", "SALE")
                        mContext.startActivity(intent)
                    }
                    "stockStatisticDetail" -> {
                        val intent = Intent(mContext, StatisticsDetailActivity::class.java)
                        intent.putExtra("TYPE", "STOCK")
                        mContext.startActivity(intent)
                    }
                    "next7Days" -> {
                        mContext.startActivity(
                            Intent(
                                mContext,
                                SaleOverdueProductListActivity::class.java
                            )
                        )
                    }
                    "rankingEmployee" -> {
                        mContext.startActivity(
                            Intent(
                                mContext,
                                StaffPerformanceListActivity::class.java
                            )
                        )
                    }
                    "newCustomerList" ->{
                        //跳转使用flutter访问
                        FlutterContainerActivity.JumpFlutterContainerActivity(mContext,9);
                    }
                }
            }
        }
    }

}
