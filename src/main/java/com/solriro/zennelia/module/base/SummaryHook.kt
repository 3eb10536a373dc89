/*
 * Sizes and fills the summary header grids of a BaseRefreshFragment around a summary update.
 * preSummaryUpdate sets the header's visibility before data arrives, and afterSummaryUpdate sizes
 * the grids from results.layout.headerTemplate, then loads cells built from results.headerTemplate
 * and results.headerData. Request type 10001 follows its own path: the header starts hidden, the
 * grid takes its height from the template, and afterwards the header gets a background, is shown,
 * and tvHint is hidden. The fixed-header grid is sized or filled only when hasFixHeader() is true.
 */
package com.solriro.zennelia.module.base

import android.graphics.Color
import android.view.View
import com.solriro.zennelia.common.utils.DensityUtil
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults
import com.solriro.zennelia.helper.GridCellHelper

class SummaryHook(val fragment: BaseRefreshFragment<*, *>) : ISummaryHook {
    override fun preSummaryUpdate() {
        // Request type 10001 stays hidden here; afterSummaryUpdate shows it once the grid is
        // filled.
        if (fragment.requestType != 10001) {
            fragment.summaryHeader.visibility = View.VISIBLE
        } else {
            fragment.summaryHeader.visibility = View.GONE
        }
    }

    override fun afterSummaryUpdate(results: LayoutPageResults) {
        if (fragment.requestType == 10001) {
            // Width is the screen width minus 74 dp when the template has an image, or minus 20 dp
            // when it has none.
            fragment.summaryGridView.setWidthHeight(DensityUtil.getScreenW(fragment.mContext) - DensityUtil.dip2px(fragment.mContext,
                    if (results.layout.headerTemplate.hasImage()) 74 else 20),
                    DensityUtil.dip2px(fragment.mContext, results.layout.headerTemplate.height))
        } else {
            val defaultHeight = if (fragment.configFlag == 30) 104 else 54
            // Example: with configFlag 30 the default is 104 dp, so with a fixed header the main
            // grid gets 20 dp and the fixed-header grid gets 104 - 20 = 84 dp.
            val textHeight = if (fragment.hasFixHeader()) 20 else defaultHeight
            fragment.summaryGridView.setWidthHeight(DensityUtil.getScreenW(fragment.mContext) - DensityUtil.dip2px(fragment.mContext,
                    if (results.layout.headerTemplate.hasImage()) 94 else 20),
                    DensityUtil.dip2px(fragment.mContext, textHeight))
            if (fragment.hasFixHeader()) {
                fragment.summaryGridViewHeader.setWidthHeight(DensityUtil.getScreenW(fragment.mContext) - DensityUtil.dip2px(fragment.mContext,
                        if (results.layout.headerTemplate.hasImage()) 94 else 20),
                        DensityUtil.dip2px(fragment.mContext, defaultHeight - 20))
            }
        }

        fragment.summaryGridView.setGridCells(fragment.hasFixHeader(), GridCellHelper.getGridCellByTemplate(results.headerTemplate, results.headerData, GridCellHelper.Grid_Cell_Type));
        if (fragment.hasFixHeader()) {
            fragment.summaryGridViewHeader.setGridCells(fragment.hasFixHeader(), GridCellHelper.getGridCellByTemplate(results.headerTemplate, results.headerData, GridCellHelper.Grid_Cell_Type), false);
        }

        if (fragment.requestType == 10001) {
            // This alpha-prefixed colour is white that is mostly opaque, and this branch undoes
            // the GONE set in preSummaryUpdate.
            fragment.summaryHeader.setBackgroundColor(Color.parseColor("#E6FFFFFF"))
            fragment.summaryHeader.visibility = View.VISIBLE
            fragment.tvHint.visibility = View.GONE
        }
    }
}
