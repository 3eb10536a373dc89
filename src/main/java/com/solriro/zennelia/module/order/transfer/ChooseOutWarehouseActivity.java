/*
 * First step of a transfer: it clears the shared TransferSession, fetches the warehouses that can
 * be chosen, and lets the user check one as the source. The list is built only after the request
 * succeeds and its warehouses are stored in the session, where ChooseInWarehouseActivity later
 * reads the chosen out warehouse. The next button opens that activity without finishing this one;
 * this screen closes itself when it receives EVENT_TRANSFER_FINISH_PRE_ACTIVITY, which the
 * in-warehouse screen posts on confirm.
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
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;
import com.solriro.zennelia.domain.response.EnableWarehouseResponse;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.module.order.inventory.WarehouseItem;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxUtils;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChooseOutWarehouseActivity extends BaseChooseWarehouseActivity {


    TransferSession session;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // Event handling is set up first, so the finish event from the next screen reaches
        // onReceiveEvent.
        receiveEvent();
        session = SessionContainer.getInstance().getSession(TransferSession.class);
        // clear resets what an earlier transfer left, so updateButton below finds no out warehouse
        // and disables the button until the list loads and a row is checked.
        session.clear();
        toolbar.setTitle("选择出货仓库");
        getWarehouseList();

        initButton();
        updateButton();
    }

    private void initButton(){
        RxView.clicks(confirm).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // This screen is not finished here, so going back from the next step returns to it
                // with the source choice still stored in the session.
                startActivity(new Intent(mContext,ChooseInWarehouseActivity.class));
            }
        });
    }


    private void initListView() {
        // Reads the list that the response handler has just stored in the session, so this method
        // must run after setEnableWarehouseList.
        final List<Warehouse> data= session.getEnableWarehouseList();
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
                item.setChecked(!item.isChecked());
                // Same single-choice toggle as the in-warehouse screen: checking a row unchecks
                // the previously checked one and stores its warehouse as the out warehouse;
                // unchecking the current row resets lastCheckedPosition to -1 and clears it.
                if (item.isChecked()) {
                    if (lastCheckedPosition != -1) {
                        WarehouseItem lastItem = (WarehouseItem) parent.getAdapter().getItem(lastCheckedPosition);
                        lastItem.setChecked(false);
                    }
                    lastCheckedPosition = position;
                    session.setOutWarehouse(item.getWarehouse());
                }
                else{
                    lastCheckedPosition=-1;
                    session.setOutWarehouse(null);
                }
                // Redraws rows from their checked flags, then refreshes the button for the new
                // selection.
                mAdapter.notifyDataSetChanged();
                updateButton();
            }
        });
    }
    /**
     * The button reads "next" only while an out warehouse is set; otherwise it is disabled with a
     * prompt text.
     */
    public void updateButton(){
        if(session.getOutWarehouse()==null){
            confirm.setText("选择出货仓库");
            confirm.setEnabled(false);
        }
        else{
            confirm.setText("下一步");
            confirm.setEnabled(true);
        }
    }

    @Override
    protected void onReceiveEvent(int code, BaseEvent event) {
        // Passing 0, 0 turns off the transition animation for this close.
        if(code==Event.EVENT_TRANSFER_FINISH_PRE_ACTIVITY){
            finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onBackPressed() {
        // overridePendingTransition has to follow finish to apply the bottom slide-out to this
        // exit.
        super.onBackPressed();
        finish();
        overridePendingTransition(0, R.anim.bottom_slide_out);
    }


    public void getWarehouseList() {
        // Only a successful response stores the list and builds the rows; before that the list has
        // no adapter.
        OnProgressRequestCallback<EnableWarehouseResponse> callback = new OnProgressRequestCallback<EnableWarehouseResponse>(ChooseOutWarehouseActivity.this) {
            @Override
            public void onResponse(EnableWarehouseResponse baseResponse) {
                session.setEnableWarehouseList(baseResponse.getWarehouseList());
                initListView();
            }
        };
        AppServiceManager.getWarehouseService()
                .getEnableWarehouseList(1,0).compose(RxUtils.applySchedulers())
                .subscribe(callback);
        // The subscription is added to the activity's disposable set.
        getDisposables().add(callback.getDisposable());


    }



}
