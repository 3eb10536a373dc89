/*
 * Shows the order types held by AllShoppingCartShowSession as a two-column grid whose first card
 * spans the full width. The list is rebuilt from the session on resume, on becoming visible, on
 * permission change and after a next-order event. That event also opens the cart of the matching
 * type. The adapter calls back into update and getDisposables.
 */
package com.solriro.zennelia.module.shopcart.other;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.SessionContainer;
import com.solriro.zennelia.application.session.shoppingcart.choose.AllShoppingCartShowSession;
import com.solriro.zennelia.application.session.shoppingcart.choose.ChooseOrderItem;
import com.solriro.zennelia.bean.ChooseOrderShowItem;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.module.main.BaseNavChildFragment;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.recyclerView.ListSpacingDecoration;
import com.solriro.duokexiao.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 开单类型选择页，显示多种类型的开单。
 */

public class ChooseOrderTypeFragment extends BaseNavChildFragment {

    public static ChooseOrderTypeFragment newInstance() {
        return new ChooseOrderTypeFragment();
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    AllShoppingCartShowSession session;
    ChooseOrderAdapter mAdapter;
    /**
     * The same list object is handed to the adapter; update clears and refills it in place rather
     * than assigning a new one.
     */
    List<ChooseOrderShowItem> list;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Events are subscribed before mAdapter is created; onReceiveEvent guards against a null
        // adapter.
        receiveEvent();
        session = SessionContainer.getInstance().getSession(AllShoppingCartShowSession.class);
        list = new ArrayList<>(10);
        mAdapter = new ChooseOrderAdapter(this, list);
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        // Position 0 takes both columns and the rest take one each: with five cards, row one holds
        // card 0, row two cards 1 and 2, row three cards 3 and 4.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 2 : 1;
            }
        });
        recyclerView.setLayoutManager(manager);
        // 15dp is converted to pixels for the spacing between cards.
        recyclerView.addItemDecoration(new ListSpacingDecoration(DensityUtil.dip2px(mContext, 15)));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        update();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        update();
    }

    @Override
    protected void onReceiveEvent(int tag, BaseEvent event) {
        // Looks up the card for the sent order type in the current list and opens its cart; if
        // none matches, nothing opens, but the list is still refreshed.
        if (tag == Event.EVENT_SHOPCART_ACTION_NEXT_ORDER) {
            OrderType orderType = (OrderType) event.getData();
            if (mAdapter != null) {
                ChooseOrderShowItem item = null;
                for (ChooseOrderShowItem tempItem : list) {
                    if (tempItem.getOrderType() == orderType) {
                        item = tempItem;
                        break;
                    }
                }
                if (item != null) {
                    mAdapter.toShopcart(item);
                }
            }
            update();
        } else if (tag == Event.EVENT_SHOPCART_ACTION_CHOOSE_SUPPLIER_FAILED) {
            // 清理无效购物车
            AppServiceManager.getPurchaseClothingShopcartService().deleteInvalidShopcart();
        }
    }

    @Override
    public void onPermissionChanged() {
        super.onPermissionChanged();
        update();
    }

    public void update() {
        // Items are built when the stream is subscribed, and the result replaces the shared list's
        // contents before the adapter is told to redraw.
        Disposable disposable = Observable.create((ObservableEmitter<List<ChooseOrderShowItem>> emitter) -> {
            emitter.onNext(generateItems());
            emitter.onComplete();
        }).throttleFirst(200, TimeUnit.MILLISECONDS)
                .compose(RxUtils.applySchedulers())
                .subscribe(list -> {
                    this.list.clear();
                    this.list.addAll(list);
                    mAdapter.notifyDataSetChanged();
                });

        // Kept with the fragment's other disposables so a pending refresh can be disposed with
        // them.
        getDisposables().add(disposable);
    }

    /**
     * Copies each session order item into a display item in the same order; an empty session list
     * yields an empty grid.
     */
    private List<ChooseOrderShowItem> generateItems() {
        List<ChooseOrderShowItem> list = new ArrayList<>();
        List<ChooseOrderItem> orderTypes = session.getOrderTypes();
        for (int i = 0; i < orderTypes.size(); i++) {
            ChooseOrderItem item = orderTypes.get(i);
            list.add(new ChooseOrderShowItem(item.getOrderName(), item.getOrderType(), item.getCartMessage(), item.getPendingMessage(), item.getTime(), item.getIcon()));
        }
        return list;
    }

    @Override
    public int getLayoutId() {
        // The layout comes from com.solriro.zennelia.R, while the recyclerView id comes from
        // com.solriro.duokexiao.R.
        return com.solriro.zennelia.R.layout.fragment_choose_ordertype;
    }
}
