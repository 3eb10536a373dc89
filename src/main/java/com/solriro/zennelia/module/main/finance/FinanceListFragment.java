/*
 * Shows one paged list for a single FinanceType. The type maps to configFlag 30/31/32 and filter
 * order type 40/41/42, and these values drive the presenter request, the FinanceAdapter and the
 * FilterConfig. The base refresh fragment calls request, the presenter answers through onResult,
 * and the first page also triggers a filter check. The batch button posts the current filter and
 * sort as a sticky RxBus event and then opens BatchFiltrateAct for a result. A reply of 1002 to
 * request 1001 refreshes the list.
 */
package com.solriro.zennelia.module.main.finance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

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
import com.solriro.zennelia.module.main.product.batchFiltrate.BatchFiltrateAct;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;

import java.util.List;

/**
 * 财务 list fragment(流水 销售结算 进货结算)
 */
@SuppressLint("ValidFragment")
@SuppressWarnings("unchecked")
public class FinanceListFragment extends BaseRefreshFragment<FinanceListPresenter, FinanceGridCell> implements FinanceListView {

    /**
     * Set once in the constructor; every flag and order-type mapping below reads it.
     */
    private FinanceType financeType;

    public FinanceListFragment(FinanceType financeType) {
        this.financeType = financeType;
    }


    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The filter icon opens the filter panel through MainActionManager.
        filterSortView.setRightImageClickListener(view -> MainActionManager.showOrHideFilter(true));
        //批量操作
        filterSortView.setIvBatchVisible(false);
        filterSortView.setRightIvBatchClickListener(v -> startBatchFiltrateAct());
    }

    private void onBatchIconClick(int id) {
        startBatchFiltrateAct();
    }

    private void startBatchFiltrateAct() {
        // A null state container means no data has loaded yet, so nothing is posted and no
        // activity starts.
        if (getStateContainer() == null) {//说明此时没有加载数据
            return;
        }
        Intent intent = new Intent(getActivity(), BatchFiltrateAct.class);
        // Finance_Expend matches none of these branches, so the intent carries no type extra.
        if (financeType == FinanceType.Finance_Flow) {
            intent.putExtra("type", 1007);
        } else if (financeType == FinanceType.Finance_Sale) {
            intent.putExtra("type", 1008);
        } else if (financeType == FinanceType.Finance_Purchase) {
            intent.putExtra("type", 1009);
        }
        intent.putExtra("ConfigFlag", getConfigFlag());
        DataBean bean = new DataBean();
        bean.setmDataOne(getFilterConfig());
        bean.setmDataTwo(getSort());
        // The event is posted as sticky before the activity starts, so BatchFiltrateAct can still
        // read the filter and sort when it subscribes later.
        RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_FILTER_VIEW_BATCH_CHANGED, bean));
        // This request code is the one onActivityResult checks.
        startActivityForResult(intent, 1001);
    }

    @Override
    public void request(LayoutPageQuery mRequest, StateContainer stateContainer, SearchKey key) {
        // clientId is passed as null; the presenter only uses it for flags 54 and 64, which
        // getConfigFlag never returns.
        mPresenter.request(stateContainer, mRequest, getConfigFlag(), null, key);
    }

    @Override
    public void onResult(LayoutPageResults results) {
        super.onResult(results);
        // The filter check runs only for the first page, not for later pages of the same load.
        if (results.isFirst()) {
            ConfigRefreshHelper.checkFilter(this);
        }
    }

    @Override
    public RecyclerView.Adapter getAdapter(List<FinanceGridCell> list) {
        return new FinanceAdapter(mContext, list, getConfigFlag());
    }

    @Override
    public List<FinanceGridCell> getGridCellList(LayoutPageResults results) {
        return GridCellHelper.getGridCellList(results,4);
    }

    @Override
    public int getConfigFlag() {
        // Flow maps to 30, sale to 31 and purchase to 32; these match the presenter's switch cases
        // and the FinanceFragment permission checks.
        if (financeType == FinanceType.Finance_Flow) {
            return 30;
        } else if (financeType == FinanceType.Finance_Sale) {
            return 31;
        } else if (financeType == FinanceType.Finance_Purchase) {
            return 32;
        }
        // Finance_Expend gets 0, which has no case in the presenter's switch, so no service query
        // runs for it.
        return 0;
    }

    public int getFilterByOrderType() {
        if (financeType == FinanceType.Finance_Flow) {
            return 40;
        } else if (financeType == FinanceType.Finance_Sale) {
            return 41;
        } else if (financeType == FinanceType.Finance_Purchase) {
            return 42;
        }
        // Finance_Expend gets -1.
        return -1;
    }

    @Override
    public FilterConfig getFilterConfig() {
        // A new FilterConfig is built on every call from the current flag and order type; for
        // example, Finance_Sale yields flag 31 and order type 41.
        return new FilterConfig(getConfigFlag(), true, true, getFilterByOrderType(), new ViewModel(0, getConfigFlag()
        ));
    }

    @Override
    public SearchConfig getSearchConfig() {
        return SearchConfig.getDefaultSearchConfig();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list refreshes only when both the request code and the result code match; any other
        // reply is ignored.
        if (requestCode == 1001 && resultCode == 1002) {
            refreshContainer.startRefresh();
        }
    }

    @Override
    public boolean isSupportSearch() {
        return true;
    }
}
