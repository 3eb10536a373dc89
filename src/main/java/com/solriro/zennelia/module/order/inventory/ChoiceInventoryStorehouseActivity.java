/*
 * Lets the user pick one warehouse to start an inventory count in, then moves on to choosing the
 * range. On creation it subscribes to events and takes the shared InventoryShopcartPresenter. It
 * also works out from the user's role whether cancelling a count is allowed, then requests the
 * enabled warehouse list, whose response builds the list adapter. Tapping a row keeps at most one
 * warehouse checked, passes its id to the presenter and enables the next-step button. Network and
 * click subscriptions are added to the activity's disposables.
 */
package com.solriro.zennelia.module.order.inventory;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part1.staff.User;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.EnableWarehouseResponse;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.module.shopcart.clothing.ClothingPresenterHolder;
import com.solriro.zennelia.module.shopcart.clothing.presenter.InventoryShopcartPresenter;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 盘点，选择盘点的仓库
 */
public class ChoiceInventoryStorehouseActivity extends BaseActivity {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.btn_choice_inventory_goods)
    StateButton btnChoiceInventoryGoods;

    /**
     * True only for the Admin or Leader user types. A role id that getUserType does not recognise
     * gives null, and so false.
     */
    private boolean hasRightCancelInventory;

    ChoiceInventoryStoreHouseAdapter adapter;
    /**
     * Position of the currently checked row, or -1 when none is checked. It is used to uncheck the
     * previous row so that only one selection remains.
     */
    private int lastCheckedPosition = -1;
    /**
     * Shared presenter from ClothingPresenterHolder. The chosen warehouse id is stored here.
     */
    InventoryShopcartPresenter presenter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_choice_inventory_storehouse;
    }


    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        receiveEvent();
        // The cast throws ClassCastException if the holder currently holds a presenter of another
        // type.
        presenter = (InventoryShopcartPresenter) ClothingPresenterHolder.INSTANCE.getPresenter();
        User.UserType userType = User.getUserType(String.valueOf(AppServiceManager.getUserInfoService().getUser().getRole_id()));
        hasRightCancelInventory = userType != null && (userType == User.UserType.Admin || userType == User.UserType.Leader);
        initView();
    }


    private void initView() {
        OnProgressRequestCallback<EnableWarehouseResponse> callback
                =new OnProgressRequestCallback<EnableWarehouseResponse>(this) {
            @Override
            public void onResponse(EnableWarehouseResponse response) {
                initListView(response.getWarehouseList());
            }
        };
        // The callback, tied to this activity for its progress display, passes the response's
        // warehouse list to initListView on success.
        AppServiceManager.getWarehouseService().getEnableWarehouseList(1, null)
                .compose(RxUtils.applySchedulers())
                .subscribe(callback);
        // The request's disposable is kept with the activity's other subscriptions so they are
        // released together.
        getDisposables().add(callback.getDisposable());

        //下一步
        getDisposables().add(RxView.clicks(btnChoiceInventoryGoods)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // throttleFirst(300 ms) lets through only the first click of any 300 ms
                        // burst, so a quick double tap opens the range screen once.
                        startActivity(new Intent(mContext, ChoiceInventoryRangeActivity.class));
                    }
                }));
    }

    private void initListView(List<Warehouse> warehouseList) {
        // An empty or missing list shows a toast and leaves the list view without an adapter, so
        // there is nothing to select.
        if (warehouseList == null || warehouseList.isEmpty()){
            ToastUtils.showShort(App.getContext(), "没有可盘点仓库");
            return;
        }
        List<WarehouseItem> list = new ArrayList<>();
        for (Warehouse warehouse : warehouseList){
            // Each row keeps its Warehouse so the click handler and the adapter can read
            // isInventory and the id.
            list.add(new WarehouseItem(warehouse.getName(), warehouse));
        }
        adapter = new ChoiceInventoryStoreHouseAdapter(list, this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                WarehouseItem item = (WarehouseItem) adapterView.getAdapter().getItem(i);
                Warehouse warehouse = item.getWarehouse();
                // a warehouse already being counted cannot be selected
                if (warehouse.isInventory()){
                    return;
                }
                // Toggle: tapping the checked row unchecks it, and tapping another row checks it
                // while the block below unchecks the previous one. Example with rows 0 and 2, row
                // 0 checked (last=0): tap 2, so 2 is checked, 0 is unchecked and last=2; tap 2
                // again, so 2 is unchecked and last=-1.
                item.setChecked(!item.isChecked());
                if (item.isChecked()){
                    if (lastCheckedPosition != -1){
                        ((WarehouseItem)adapterView.getAdapter().getItem(lastCheckedPosition)).setChecked(false);
                    }

                    btnChoiceInventoryGoods.setEnabled(true);
                    btnChoiceInventoryGoods.setText(R.string.choice_inventory_range);
                    lastCheckedPosition = i;
                    // The id is narrowed to int. The presenter is told only when a row becomes
                    // checked, not when it is unchecked.
                    presenter.chooseWareHouse((int) item.getWarehouse().getId());
                }else {
                    btnChoiceInventoryGoods.setEnabled(false);
                    btnChoiceInventoryGoods.setText(R.string.choice_inventory_store_house);
                    lastCheckedPosition = -1;
                }
                // Checked flags live in the items, so the list is redrawn to refresh the tick
                // images.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Ends inventory mode for the given warehouse on the server; a null warehouse returns without
     * a request. On success it shows a toast, clears the warehouse's inventory flag and redraws
     * the list, so the row loses its suffix and becomes selectable.
     */
    public void cancelInventory(final Warehouse warehouse){
        if (warehouse == null){
            return;
        }
        OnProgressRequestCallback callback = new OnProgressRequestCallback(this) {
            @Override
            public void onResponse(BaseResponse response) {
                ToastUtils.showShort(App.getContext(), "已取消盘点");
                warehouse.cancelInventory();
                adapter.notifyDataSetChanged();
            }
        };
        AppServiceManager.getInventoryOrderService().endInventoryMode(warehouse.getId())
                .compose(RxUtils.applySchedulers())
                .subscribe(callback);
        getDisposables().add(callback.getDisposable());
    }

    @Override
    protected void onReceiveEvent(int code, BaseEvent event) {
        // Only EVENT_INVENTORY_FINISH_PRE_ACTIVITY is handled: the screen closes without a
        // transition animation. Other codes are ignored.
        switch (code) {
            case Event.EVENT_INVENTORY_FINISH_PRE_ACTIVITY:
                finish();
                overridePendingTransition(0, 0);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Leaving through the back key plays the bottom slide-out animation, unlike the
        // event-driven finish.
        overridePendingTransition(0, R.anim.bottom_slide_out);
    }
}
