/*
 * Lets the user pick which product groups to count in an inventory, and whether to use a union
 * set, before going on to the confirmation screen. It takes the shared InventoryShopcartPresenter
 * from ClothingPresenterHolder and builds an expandable list from the presenter's parent groups.
 * The adapter switches the confirm button on or off as selections change. On confirm it saves the
 * chosen groups in the presenter, puts the range SKUs into the inventory cart and opens
 * EnsureInventoryInfoActivity with the int that call returns. On the finish-previous-activity
 * event it closes itself without animation.
 */
package com.solriro.zennelia.module.order.inventory;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.inventory.ParentProductGroupItem;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.shopcart.clothing.ClothingPresenterHolder;
import com.solriro.zennelia.module.shopcart.clothing.presenter.InventoryShopcartPresenter;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.expandable.ExpandableLayoutListView;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ChoiceInventoryCommodityActivity extends BaseActivity {

    @BindView(R.id.expandListView)
    ExpandableLayoutListView expandListView;
    @BindView(R.id.btn_sure_inventory_goods)
    StateButton btnSureInventoryGoods;
    @BindView(R.id.switchCompat)
    SwitchCompat switchCompat;

    private InventoryShopcartPresenter presenter;

    @Override
    protected void onActivityCreate(Bundle state) {
        super.onActivityCreate(state);
        receiveEvent();
        // The presenter must be fetched before initView, which reads its scope info and group
        // list. The cast assumes the holder currently holds an inventory presenter.
        presenter = (InventoryShopcartPresenter) ClothingPresenterHolder.INSTANCE.getPresenter();
        initView();
    }

    private void initView() {
        initListView();
        // The switch is set from the stored union-set value before subscribing. checkedChanges
        // also emits the current state on subscribe, so the presenter gets that value back once.
        switchCompat.setChecked(presenter.getInventoryCartScopeInfo().getUnionSet());
        getDisposables().add(RxCompoundButton.checkedChanges(switchCompat).subscribe(aBoolean -> {
            presenter.chooseScopeUnionSet(aBoolean);
        }));
        // throttleFirst drops further taps within 300 ms, so a double tap does not open the
        // confirmation screen twice.
        getDisposables().add(RxView.clicks(btnSureInventoryGoods).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> {
            presenter.chooseScopeSaveItemGroups();
            EnsureInventoryInfoActivity.getInstance(mContext, presenter.putRangeSkuIntoInventoryCartSku());
        }));
    }

    @Override
    protected void onReceiveEvent(int tag, BaseEvent event) {
        if (tag == Event.EVENT_INVENTORY_FINISH_PRE_ACTIVITY) {
            finish();
            // Passing zero for both animations makes the close show no transition.
            overridePendingTransition(0, 0);
        }
    }

    private void initListView() {
        ArrayList<ParentProductGroupItem> parentProductGroupItems = presenter.getParentProductGroupItems();
        ChoiceInventoryCommodityAdapter adapter = new ChoiceInventoryCommodityAdapter(parentProductGroupItems, this);
        expandListView.setAdapter(adapter);
        // The adapter reports whether any child in any group is checked. Only then is the button
        // enabled and given the confirm label; otherwise its label asks the user to choose a
        // group.
        adapter.setBottomBtnEnableListener(b -> {
            btnSureInventoryGoods.setEnabled(b);
            btnSureInventoryGoods.setText(b ? R.string.sure_inventory_goods : R.string.choice_inventory_group);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choice_inventory_commodity;
    }
}
