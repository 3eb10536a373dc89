/*
 * Shows a list of pending carts under a header that summarises the current cart, taking both from
 * the presenter in ClothingPresenterHolder. onActivityCreate fills pendingList before the adapter
 * exists, then builds the header and adds it as a non-selectable list header. It then calls
 * initCurrentOrderInfoByType, which hides the header when the presenter has no state and wires the
 * hold-cart button. pendingList is shared with NewPendingOrderAdapter, and resetPendingOrderList
 * refills that same list in place so the adapter sees the changes after notifyDataSetChanged.
 * Holding the current cart sets a flag, and onDestroy then posts EVENT_PENDING_ORDER on RxBus.
 */
package com.solriro.zennelia.module.shopcart.other.pending;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.domain.model.part3.order.pending.PendingOrder;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.shopcart.base.INewShopcartPresenter;
import com.solriro.zennelia.module.shopcart.clothing.ClothingPresenterHolder;
import com.solriro.zennelia.module.shopcart.clothing.presenter.IClothingShopcartPresenter;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

import java.util.ArrayList;
import java.util.List;

public class NewPendingOrderActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.pending_list)
    ListView listView;

    RelativeLayout currentOrder;
    TextView customerName;
    TextView orderDetail;
    TextView orderPending;
    TextView orderTitle;

    NewPendingOrderAdapter mAdapter;
    List<PendingOrder> pendingList;
    INewShopcartPresenter mPresenter;

    private boolean fromShopcart;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pending_order;
    }

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);

        // Passed to the adapter; when true, restoring a pending cart only finishes this screen and
        // does not also open the cart screen for the order type.
        fromShopcart = getIntent().getBooleanExtra("SHOPCART_PENDING_FROM_SHOPCART", false);

        mPresenter = ClothingPresenterHolder.INSTANCE.getPresenter();

        pendingList = new ArrayList<>();

        // Runs before mAdapter is assigned, so the null check inside skips notifyDataSetChanged;
        // the adapter later receives this already-filled list.
        resetPendingOrderList();

        mAdapter = new NewPendingOrderAdapter(fromShopcart, mPresenter, pendingList, mContext, this);

        View headView = View.inflate(mContext, R.layout.layout_pending_order_header, null);
        currentOrder = headView.findViewById(R.id.current_order_layout);
        orderTitle = headView.findViewById(R.id.current_order_title);
        customerName = headView.findViewById(R.id.current_order_name);
        orderDetail = headView.findViewById(R.id.current_order_detail);
        orderPending = headView.findViewById(R.id.current_order_pending);

        listView.setHeaderDividersEnabled(false);
        // Passing false for isSelectable keeps taps on the header from acting as list-item clicks;
        // the header also takes list position 0 ahead of the adapter rows.
        listView.addHeaderView(headView, null, false);

        listView.setAdapter(mAdapter);

        initCurrentOrderInfoByType();
    }

    /**
     * 当前挂单初始化
     */
    private void initCurrentOrderInfoByType() {
        // Without a current state there is nothing to summarise or hold, so the header block and
        // its title are hidden.
        if(!mPresenter.existState()) {
            currentOrder.setVisibility(View.GONE);
            orderTitle.setVisibility(View.GONE);
        } else {
            PendingOrder(mPresenter.getCurrentPending());
        }
        //照常实现挂单功能
        RxUtils.clicks(orderPending).subscribe(click -> new AlertDialog.Builder(mContext)
                .setMessage("确认将当前购物车挂单？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    // Remembered for onDestroy, which posts EVENT_PENDING_ORDER only when this
                    // flag is set.
                    hasOrderPending = true;
                    // The shop-cart id comes only from IClothingShopcartPresenter; for any other
                    // presenter no hold action is sent, yet the header is still hidden and the
                    // list reloaded.
                    if(mPresenter instanceof IClothingShopcartPresenter) {
                        mPresenter.pendingOrderAction(((IClothingShopcartPresenter) mPresenter).getShopcartId());
                    }
                    currentOrder.setVisibility(View.GONE);
                    orderTitle.setVisibility(View.GONE);
                    // Reloads from the presenter so the newly held cart shows up in the list
                    // below.
                    resetPendingOrderList();
                }).show());
    }


    private void PendingOrder(PendingOrder pendingOrder) {
        customerName.setText(pendingOrder.getTitle());
        orderDetail.setText(pendingOrder.getContent());
    }

    /**
     * 初始化和更新挂单列表
     */
    public void resetPendingOrderList() {
        // Does nothing while mPresenter is null; the list is cleared and refilled in place because
        // the adapter holds this same list object.
        if (mPresenter != null) {
            pendingList.clear();
            pendingList.addAll(mPresenter.getPendingList());
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private boolean hasOrderPending;

    @Override
    protected void onDestroy() {
        // The event is posted only when the hold action ran during this visit.
        if (hasOrderPending) {
            RxBus.getInstance().post(new BaseEvent<Integer>(Event.EVENT_PENDING_ORDER));
        }
        super.onDestroy();
    }
}
