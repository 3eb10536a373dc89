/*
 * Second step of a transfer: the user picks the receiving warehouse, and confirming starts the
 * transfer shopping cart. It reads and writes the shared TransferSession, whose out warehouse must
 * already be set by ChooseOutWarehouseActivity because initListView uses its id without a null
 * check. Confirm posts an event that closes the previous picker, seeds TransferShoppingCartSession
 * with the staff id and both warehouse ids, opens the cart activity for OrderType.Transfer and
 * then finishes this screen. The confirm button stays disabled until one warehouse is checked.
 */
package com.solriro.zennelia.module.order.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.session.SessionContainer;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferSession;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferShoppingCartSession;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part1.staff.Staff;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.module.order.inventory.WarehouseItem;
import com.solriro.zennelia.module.shopcart.viewfactory.ShopcartViewFactoryFactory;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChooseInWarehouseActivity extends BaseChooseWarehouseActivity {


    TransferSession session;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);

        session = SessionContainer.getInstance().getSession(TransferSession.class);
        // Clearing the in warehouse drops any choice left from an earlier visit, so the button
        // starts disabled and a stale destination cannot be confirmed.
        session.setInWarehouse(null);
        toolbar.setTitle("选择入库仓库");
        initListView();
        initButton();
        updateButton();



    }

    private void initButton(){
        // throttleFirst keeps only the first click in each 300 ms window, so a quick double tap
        // does not open the cart twice.
        RxView.clicks(confirm).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // tells ChooseOutWarehouseActivity to close itself
                RxBus.getInstance().post(new BaseEvent(Event.EVENT_TRANSFER_FINISH_PRE_ACTIVITY));

                TransferSession session = SessionContainer.getInstance().getSession(TransferSession.class);
                TransferShoppingCartSession instance = TransferShoppingCartSession.getInstance();
                Staff staff = AppServiceManager.getUserInfoService().getStaff();
                // makeState needs all three ids; if any source is missing a short toast is shown
                // and this screen stays open.
                if (staff==null|| session.getInWarehouse()==null||session.getOutWarehouse()==null){
                    ToastUtils.showShort(App.getContext(),"信息错误");
                    return;
                }
                instance.makeState(staff.getId(),
                        session.getOutWarehouse().getId(),
                        session.getInWarehouse().getId());
                // The cart activity class comes from a factory keyed by order type, and the same
                // type is passed as the ORDER_TYPE extra.
                Intent intent = new Intent(mContext, ShopcartViewFactoryFactory.create(OrderType.Transfer, mContext).getActivityClass());
                intent.putExtra("ORDER_TYPE", OrderType.Transfer);
                mContext.startActivity(intent);
                overridePendingTransition(R.anim.bottom_slide_in, R.anim.anim_stay);

                // With ChooseOutWarehouseActivity closing on the posted event and this screen
                // finishing, neither picker is left behind the cart.
                finish();
            }
        });
    }


    private void initListView() {
        // The list is fetched from the session given the out warehouse's id; getOutWarehouse must
        // not be null here or this line throws.
        final List<Warehouse> data= session.getWarehouseExpectSpecialWarehouse(session.getOutWarehouse().getId());
        // With no data the adapter is never set, so the list stays empty and the confirm button
        // stays disabled.
        if(data==null||data.isEmpty()){
            ToastUtils.showShort(App.getContext(),"没有可选仓库");
            return;
        }
        ArrayList<WarehouseItem> list = new ArrayList<>();;
        for (Warehouse warehouse : data) {
            list.add(new WarehouseItem(warehouse.getName(),warehouse));
        }
        mAdapter = new ChooseWarehouseAdapter(list, mContext);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WarehouseItem item = (WarehouseItem) parent.getAdapter().getItem(position);
                // Clicking toggles the row and keeps at most one checked. Example: row 2 checked
                // (lastCheckedPosition 2), click row 5: row 5 checks, row 2 unchecks,
                // lastCheckedPosition becomes 5 and row 5's warehouse is stored. Clicking row 5
                // again unchecks it, sets lastCheckedPosition to -1 and clears the in warehouse.
                item.setChecked(!item.isChecked());
                if (item.isChecked()) {
                    if (lastCheckedPosition != -1) {
                        WarehouseItem lastItem = (WarehouseItem) parent.getAdapter().getItem(lastCheckedPosition);
                        lastItem.setChecked(false);
                    }
                    lastCheckedPosition = position;
                    session.setInWarehouse(item.getWarehouse());
                }
                else{
                    lastCheckedPosition=-1;
                    session.setInWarehouse(null);
                }
                // Rows are redrawn from each item's checked flag, so both changed rows update in
                // one pass before the button is refreshed.
                mAdapter.notifyDataSetChanged();
                updateButton();
            }
        });
    }
    /**
     * Text and enabled state depend only on whether the session holds an in warehouse.
     */
    public void updateButton(){
        if(session.getInWarehouse()==null){
            confirm.setText("选择入货仓库");
            confirm.setEnabled(false);
        }
        else{
            confirm.setText("确认");
            confirm.setEnabled(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tranfer_choose_warehouse;
    }
}
