/*
 * Supplier list screen on the shared paged-refresh fragment. The base class calls request, and the
 * presenter loads supplier pages that return through onResult. They are converted with cell type 3
 * and shown by a SupplierAdapter. Config flag 2 ties together the adapter, the filter config and
 * the batch screen. Unlike the customer list, the right filter image is hidden and the filter
 * panel is configured as off when the fragment loads.
 */
package com.solriro.zennelia.module.main.client.supplier;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.solriro.zennelia.bean.DataBean;
import com.solriro.zennelia.domain.model.part2.base.SearchKey;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.helper.GridCellHelper;
import com.solriro.zennelia.module.base.BaseRefreshFragment;
import com.solriro.zennelia.module.base.SearchConfig;
import com.solriro.zennelia.module.base.StateContainer;
import com.solriro.zennelia.module.filter.FilterConfig;
import com.solriro.zennelia.module.filter.ViewModel;
import com.solriro.zennelia.module.main.MainActionManager;
import com.solriro.zennelia.module.main.product.batchFiltrate.BatchFiltrateAct;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;

import java.util.List;

public class SupplierListFragment extends BaseRefreshFragment<SupplierListPresenter, SupplierGridCell> implements SupplierListView {

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The right filter image is hidden here, while the customer list wires it to open the
        // filter panel.
        filterSortView.setRightImageVisible(false);
        // The filter panel is configured with false and this list's filter config as soon as the
        // fragment lazily loads.
        MainActionManager.configFilter(false, getFilterConfig());
        // The batch icon starts hidden, but its listener is still attached.
        filterSortView.setIvBatchVisible(false);
        filterSortView.setRightIvBatchClickListener(view -> {
            startBatchFiltrateAct();
        });
    }

    private void onBatchFiltrateClick(int id) {
        startBatchFiltrateAct();
    }

    private void startBatchFiltrateAct() {
        // No state container means no launch, so the batch screen never opens without one.
        if (getStateContainer() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), BatchFiltrateAct.class);
        // Type 1004 goes to the batch screen, where the customer list sends 1003.
        intent.putExtra("type", 1004);
        intent.putExtra("ConfigFlag", getConfigFlag());
        DataBean dataBean = new DataBean();
        dataBean.setmDataOne(getFilterConfig());
        dataBean.setmDataTwo(getSort());
        // Filter config and sort are handed over by a sticky event before the batch activity
        // starts.
        RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_FILTER_VIEW_BATCH_CHANGED, dataBean));
        startActivityForResult(intent, 1001);
    }


    @Override
    public void request(LayoutPageQuery query, StateContainer stateContainer, SearchKey key) {
        mPresenter.getSuppliers(stateContainer, query, key);
    }

    @Override
    public RecyclerView.Adapter getAdapter(List<SupplierGridCell> gridCells) {
        return new SupplierAdapter(mContext, getConfigFlag(), gridCells);
    }

    @Override
    public List<SupplierGridCell> getGridCellList(LayoutPageResults results) {
        // Cell type 3 selects the supplier cell conversion in GridCellHelper.
        return GridCellHelper.getGridCellList(results, 3);
    }

    @Override
    public FilterConfig getFilterConfig() {
        // A new FilterConfig is built each call from flag 2, two true flags, 31, and a ViewModel
        // holding 0 and the flag.
        return new FilterConfig(getConfigFlag(), true, true, 31, new ViewModel(0, getConfigFlag()));
    }

    @Override
    public SearchConfig getSearchConfig() {
        return SearchConfig.getDefaultSearchConfig();
    }

    //处理回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 with result 1002 reloads the list; other results only reach the base class.
        if (requestCode == 1001 && resultCode == 1002) {
            refreshContainer.startRefresh();
        }
    }

    @Override
    public int getConfigFlag() {
        // Flag 2 is passed into the adapter, the batch Intent and the filter config.
        return 2;
    }

    @Override
    public boolean isSupportSearch() {
        return true;
    }
}
