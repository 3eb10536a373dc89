/*
 * Lists the red packets for the packages being paid, using a pull-to-refresh container driven by
 * RedPacketListPresenter. Each refresh asks the presenter for the account-token list or the mall
 * list, depending on the type extra, and passes along the comma-joined ids. The presenter reports
 * back through onResult and stopLoad. The first load starts by itself at the end of
 * onActivityCreate.
 */
package com.solriro.zennelia.module.account.packagelist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.sale.RedPacketItem;
import com.solriro.zennelia.module.account.packagelist.adapter.RedPacketAdapter;
import com.solriro.zennelia.module.account.packagelist.detail.RedPacketListPresenter;
import com.solriro.zennelia.module.base.BaseRefreshView;
import com.solriro.zennelia.module.base.MvpBaseActivity;
import com.solriro.zennelia.module.base.StateContainer;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.refreshLayout.OnRefreshListenerAdapter;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshLayout;

import java.util.List;

/**
 * Red packets usable on the packages being paid. Extras: "ids", the package ids joined by commas,
 * and "type", OnlinePayActivity.PACKAGE_TYPE for an account-token purchase (otherwise the mall
 * list is asked for). Tapping "use" on a packet posts it as event 13035 and closes this screen.
 */
public class RedPacketActivity extends MvpBaseActivity<RedPacketListPresenter> implements BaseRefreshView<List<RedPacketItem>> {

    private ToolbarCompat toolbar;
    private RefreshContainer refreshContainer;
    private RecyclerView recyclerView;
    private StateContainer stateContainer;
    /**
     * Passed to the presenter unchanged, and null when the extra is missing.
     */
    private String ids;
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_red_packet;
    }

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        toolbar = findViewById(R.id.toolbar);
        refreshContainer = findViewById(R.id.refreshContainer);
        recyclerView = findViewById(R.id.recyclerView);
        ids = getIntent().getStringExtra("ids");
        // A missing type falls back to PACKAGE_TYPE, so the account-token list is requested by
        // default.
        type = getIntent().getIntExtra("type", OnlinePayActivity.PACKAGE_TYPE);

        toolbar.setTitle(getString(R.string.pay_order_red_packet));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Created before the listener is set, because the listener hands it to the presenter on
        // every refresh.
        stateContainer = new StateContainer(refreshContainer);
        refreshContainer.setOnRefreshListener(new OnRefreshListenerAdapter() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                if (type == OnlinePayActivity.PACKAGE_TYPE) {
                    mPresenter.getRedPacketList(stateContainer, ids);
                } else {
                    mPresenter.mallGoRedPacketList(stateContainer, ids);
                }
            }
        });
        // startRefresh fires onRefresh, so this is the first request, and it must come after the
        // listener is set.
        refreshContainer.startRefresh();
    }

    @Override
    public void onResult(List<RedPacketItem> result) {
        // Each result installs a new adapter, replacing the whole list rather than appending to
        // it.
        recyclerView.setAdapter(new RedPacketAdapter(mContext, result));
    }

    @Override
    public void stopLoad() {
        // Stops both the refresh and the load-more indicators, whichever one was running.
        refreshContainer.finishRefreshing();
        refreshContainer.finishLoadMore();
    }
}
