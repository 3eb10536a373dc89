/*
 * Shows the sale-analysis product list on top of the shared refresh fragment base, and hands each
 * page request to SaleProductListPresenter together with the overdue flag. setOverdue must run
 * before loading, because for overdue lists it turns off lazy loading and the filter view. Pages
 * come back through onResult, which checks the filter on the first page and then hides the
 * filter/sort bar. The batch-filter screen opens with the current filter and sort posted as a
 * sticky bus event. When that screen returns result code 1002 for request 1001, the list
 * refreshes.
 */
package com.solriro.zennelia.module.main.product.sale;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solriro.zennelia.bean.DataBean;
import com.solriro.zennelia.domain.model.part2.base.SearchKey;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.helper.ConfigRefreshHelper;
import com.solriro.zennelia.helper.GridCellHelper;
import com.solriro.zennelia.module.base.BaseRefreshFragment;
import com.solriro.zennelia.module.base.SearchConfig;
import com.solriro.zennelia.module.base.StateContainer;
import com.solriro.zennelia.module.filter.FilterConfig;
import com.solriro.zennelia.module.filter.ViewModel;
import com.solriro.zennelia.module.main.MainActionManager;
import com.solriro.zennelia.module.main.product.ProductAdapter;
import com.solriro.zennelia.module.main.product.ProductGridCell;
import com.solriro.zennelia.module.main.product.batchFiltrate.BatchFiltrateAct;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;

import java.util.List;

/**
 * 销售分析(商品管理--销售)
 */
public class SaleProductListFragment extends BaseRefreshFragment<SaleProductListPresenter, ProductGridCell>
        implements SaleProductListView {

    /**
     * Set only by setOverdue and passed to the presenter on every request.
     */
    private boolean isOverdue;

    public static SaleProductListFragment newInstance() {
        return new SaleProductListFragment();
    }

    /**
     * Call before the fragment loads. For example, setOverdue(true) gives setUseLazyLoad(false)
     * and isFilterViewVisibility false.
     */
    public void setOverdue(boolean overdue) {
        isOverdue = overdue;
        //过期商品 去掉动态筛选
        setUseLazyLoad(!isOverdue);
        isFilterViewVisibility = !isOverdue;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Runs after the base lazyLoad. The filter icon opens the filter panel through
        // MainActionManager. The batch icon is hidden, but its click still goes to
        // startBatchFiltrateAct.
        filterSortView.setRightImageClickListener(view -> MainActionManager.showOrHideFilter(true));

        filterSortView.setIvBatchVisible(false);
        filterSortView.setRightIvBatchClickListener(view -> startBatchFiltrateAct());
    }

    //动态筛选批量筛选点击事
    private void onBatchFiltrateClick(int index) {
        startBatchFiltrateAct();
    }

    /**
     * 跳转批量筛选页面
     */
    private void startBatchFiltrateAct() {
        // Without a state container, no event is posted and no screen starts.
        if (getStateContainer() == null) return;
        Intent intent = new Intent(getActivity(), BatchFiltrateAct.class);
        intent.putExtra("type", 1001);
        intent.putExtra("ConfigFlag", getConfigFlag());
        //将当前的fitrate和sort传递过去。
        DataBean dataBean = new DataBean<>();
        dataBean.setmDataOne(getFilterConfig());
        dataBean.setmDataTwo(getSort());
        // Posted sticky so the batch screen can read it after it starts. The DataBean holds the
        // filter config in slot one and the sort in slot two.
        RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_FILTER_VIEW_BATCH_CHANGED, dataBean));
        // onActivityResult checks for this same request code 1001.
        startActivityForResult(intent, 1001);
    }

    @Override
    public void request(LayoutPageQuery query, StateContainer container, SearchKey searchKey) {
        // searchKey is null for plain page loads and set for searches, and the presenter picks the
        // service call by that.
        mPresenter.getSaleProducts(container, query, searchKey, isOverdue);
    }

    @Override
    public void onResult(LayoutPageResults results) {
        super.onResult(results);
        // The filter check runs only on the first page, so later pages don't repeat it. The
        // filter/sort bar is then hidden for every page.
        if (results.isFirst()) {
            ConfigRefreshHelper.checkFilter(this);
        }
        //销售分析不需要筛选
        filterSortView.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.Adapter getAdapter(List<ProductGridCell> list) {
        return new ProductAdapter(mContext, list, getConfigFlag());
    }

    @Override
    public List<ProductGridCell> getGridCellList(LayoutPageResults results) {
        return GridCellHelper.getGridCellList(results, 5);
    }

    @Override
    public FilterConfig getFilterConfig() {
        // Builds a new config on each call, tagged with this fragment's flag 3.
        return new FilterConfig(getConfigFlag(), true, true, 20,
                new ViewModel(1).setFilterId(200));
    }

    @Override
    public SearchConfig getSearchConfig() {
        return SearchConfig.getDefaultSearchConfig();
    }

    @Override
    public int getConfigFlag() {
        // The adapter, the filter config and the batch intent all use this same flag.
        return 3;
    }

    @Override
    public boolean isSupportSearch() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //刷新列表
        if (requestCode == 1001 && resultCode == 1002) {
            // Only the pair 1001/1002 starts a refresh. Any other result is handled by super
            // alone.
            refreshContainer.startRefresh();
        }
    }
}
