/*
 * A paged list of staff performance rows, built on BaseRefreshFragment and hosted by
 * StaffPerformanceListActivity. It starts loading as soon as its view is created. Each page query
 * goes to the presenter with config flag 91, and results are turned into StaffGridCell rows shown
 * through StaffPerformanceAdapter.
 */
package com.solriro.zennelia.module.main.more.staff.performance;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solriro.zennelia.domain.model.part2.base.SearchKey;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.helper.GridCellHelper;
import com.solriro.zennelia.module.base.BaseRefreshFragment;
import com.solriro.zennelia.module.base.StateContainer;
import com.solriro.zennelia.module.filter.FilterConfig;

import java.util.List;

/**
 * @describe 员工统计
 */
@SuppressLint("ValidFragment")
public class StaffPerformanceFragment extends BaseRefreshFragment<StaffPerformancePresenter, StaffGridCell> {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers the base class's lazyLoad as soon as the view exists, then hides the sort
        // view's right image and text.
        super.lazyLoad();
        filterSortView.setRightImageVisible(false);
        filterSortView.setRightTextVisible(View.GONE);
    }

    @Override
    public void request(LayoutPageQuery layoutPageQuery, StateContainer stateContainer, SearchKey searchKey) {
        // The search key is not forwarded; only the state container, page query and config flag
        // reach the presenter.
        mPresenter.request(stateContainer, layoutPageQuery, getConfigFlag());
    }

    @Override
    public RecyclerView.Adapter getAdapter(List<StaffGridCell> staffGridCells) {
        return new StaffPerformanceAdapter(mContext, staffGridCells);
    }

    @Override
    public List<StaffGridCell> getGridCellList(LayoutPageResults results) {
        return GridCellHelper.getGridCellList(results, 7);
    }

    @Override
    public void onResult(LayoutPageResults layoutPageResults) {
        super.onResult(layoutPageResults);
    }

    @Override
    public int getConfigFlag() {
        // This same value goes with every request sent from request().
        return 91;
    }

    @Override
    public FilterConfig getFilterConfig() {
        // Returns null, so this list supplies no filter configuration.
        return null;
    }

    @Override
    protected boolean isSecondaryPageOfStatistics() {
        // Tells BaseRefreshFragment that this list is a secondary statistics page.
        return true;
    }
}
