/*
 * Runs the settings page of a transfer cart: inbound and outbound warehouse, remark, pending
 * orders and clearing the cart. lazyLoad fills the views from state and wires the click handlers,
 * which open pickers or editors; their results come back through onReceiveEvent. The
 * inOrOutWarehouse flag is set before a picker opens and read when its result arrives, so it
 * decides which side the chosen warehouse applies to. The warehouse list is taken from the session
 * or fetched once from the warehouse service, then rebuilt on each pick. An outbound change asks
 * the user to confirm that the cart will be emptied.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.transfer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.SessionContainer;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferSession;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferShoppingCartState;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;
import com.solriro.zennelia.domain.response.EnableWarehouseResponse;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.module.common.SingleChooseActivity;
import com.solriro.zennelia.module.common.TextActivity;
import com.solriro.zennelia.module.common.TextConfig;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.TransferShopcartPresenter;
import com.solriro.zennelia.module.shopcart.clothing.old.setting.ShopcartSettingFragment;
import com.solriro.zennelia.module.shopcart.other.pending.PendingOrderActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.EventBean;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.StringConverter;
import com.solriro.zennelia.ui.widget.logic.CommonSettingView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

public class TransferShopcartSettingFragment extends ShopcartSettingFragment<TransferShopcartPresenter, TransferShoppingCartState>
        implements TransferShopcartSettingListener {
    @BindView(R.id.warehouseInView)
    CommonSettingView warehouseInView;
    @BindView(R.id.warehouseOutView)
    CommonSettingView warehouseOutView;
    @BindView(R.id.remarkView)
    CommonSettingView remarkView;
    @BindView(R.id.pendingView)
    CommonSettingView pendingView;
    @BindView(R.id.clear_shopcart_layout)
    RelativeLayout clearShopcartLayout;
    
    /**
     * Looked up in onViewCreated and used as the cache for the enabled warehouse list.
     */
    TransferSession transferSession;
    /**
     * True while the inbound picker is open and false for the outbound picker; the value written
     * by the last click handler decides where the result goes.
     */
    private boolean inOrOutWarehouse;
    /**
     * Stays null until first loaded, then is replaced on every chooseWarehouse call, so picker
     * positions always index the list most recently shown.
     */
    List<Warehouse> warehouseList = null;

    /**
     * Holds the last confirmed outbound id and changes only when a switch is confirmed, so
     * cancelling the dialog keeps the old value.
     */
    private Long lastOutWareHouseId;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        transferSession = SessionContainer.getInstance().getSession(TransferSession.class);
        // Taken from state before any user change, so the first outbound pick compares against the
        // cart's current warehouse.
        lastOutWareHouseId = mState.getOutWarehouseId();
        receiveEvent();
    }

    @Override
    public void lazyLoad() {
        // Views are filled from state before the handlers are attached, so the first display
        // matches the cart.
        resetSetting();
        RxUtils.clicks(warehouseInView).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // The flag must be set before chooseWarehouse, which reads it for the title, the
                // selection and the list key.
                inOrOutWarehouse = true;
                chooseWarehouse();
            }
        });
        RxUtils.clicks(warehouseOutView).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                inOrOutWarehouse = false;
                chooseWarehouse();
            }
        });
        RxUtils.clicks(remarkView).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // The editor opens with the current remark; onReceiveEvent handles EVENT_TEXT_BACK
                // by storing the returned text as the remark.
                Intent intent = TextActivity.getTextIntent(new TextConfig.Builder()
                        .context(mContext)
                        .content(remarkView.getContent())
                        .build());
                startActivity(intent);
            }
        });
        RxUtils.clicks(pendingView).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                startActivity(new Intent(mContext, PendingOrderActivity.class));
            }
        });
        
        RxUtils.clicks(clearShopcartLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                new AlertDialog.Builder(mContext).setTitle(R.string.dialog_title).setMessage("确认清空购物车吗？")
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The cart is cleared before the activity finishes, so the action
                                // is issued while the presenter is still available.
                                mPresenter.clearShopcartAction();
                                getActivity().finish();
                            }
                        }).show();
            }
        });
    }

    /**
     * Linear scan by id that returns -1 when the id is absent; for example, with ids [5, 8], id 8
     * gives 1 and id 9 gives -1.
     */
    private int indexOfWarehouseId(long warehouseId) {
        for (int i = 0; i < warehouseList.size(); i++) {
            if (warehouseList.get(i).getId() == warehouseId) {
                return i;
            }
        }
        return -1;
    }
    
    @Override
    protected void onReceiveEvent(int code, BaseEvent event) {
        if (code == Event.EVENT_TEXT_BACK) {
            // The view is updated first, and the presenter then receives the view's content, so
            // both hold the same text.
            remarkView.setContent((String) event.getData());
            mPresenter.changeRemarkAction(remarkView.getContent());
        } else if (code == Event.EVENT_SINGLE_CHOOSE_LIST_BACK) {
            // The position indexes the list shown by the last chooseWarehouse call; a position
            // past its end leaves the warehouse null and the name empty.
            int position = (int) event.getData();
            Warehouse selectedWarehouse = null;
            if (null != warehouseList && warehouseList.size() > position) {
                selectedWarehouse = warehouseList.get(position);
            }
            String content = selectedWarehouse == null ? "" : selectedWarehouse.getName();
            // An inbound choice takes effect at once, with no confirmation.
            if (inOrOutWarehouse) {
                warehouseInView.setContent(content);
                mPresenter.changeInWarehouseAction(selectedWarehouse);
            } else {
                // An outbound choice does something only when it differs from the last confirmed
                // id; the new warehouse is applied only after the user confirms that the cart will
                // be emptied.
                if (selectedWarehouse.getId() != lastOutWareHouseId) {
                    final Warehouse warehouse = selectedWarehouse;
                    final String warehouseName = content;
                    new AlertDialog.Builder(mContext).setMessage("出货仓库已切换，需要清空购物车！")
                        .setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Updated inside the confirm handler, so cancelling and then
                                // picking the same warehouse again prompts again.
                                lastOutWareHouseId = warehouse.getId();
                                warehouseOutView.setContent(warehouseName);
                                mPresenter.changeWarehouseAction(warehouse);
                            }
                        })
                        .show();
                }
            }

        } else if (code == Event.EVENT_PENDING_ORDER) {
            // A pending-order event closes this activity.
            getActivity().finish();
        }
    }

    private void chooseWarehouse() {
        // On first use the session cache is tried; if that is also empty, an asynchronous fetch is
        // started, and its callback calls this method again once the list is stored.
        if(warehouseList == null){
            warehouseList = transferSession.getEnableWarehouseList();
            if(warehouseList == null){
                getWarehouseList();
                return;
            }
        }

        // Whatever was cached, the shown list is rebuilt from the session keyed on the other
        // side's warehouse: the outbound id when choosing inbound, the inbound id when choosing
        // outbound.
        warehouseList = transferSession.getWarehouseExpectSpecialWarehouse(inOrOutWarehouse?mState.getOutWarehouseId():mState.getInWarehouseId());
        
        String title = inOrOutWarehouse ? "选择入货仓库" : "选择出货仓库";
        // Gives -1 when the current warehouse is not in the rebuilt list, for example when no
        // warehouse is set yet.
        int selectedPosition = inOrOutWarehouse
                ? indexOfWarehouseId(mState.getInWarehouseId())
                : indexOfWarehouseId(mState.getOutWarehouseId());
        EventBean eventBean = new EventBean(warehouseList, converter, selectedPosition, title);
        // The list, converter, selection and title are posted as a sticky event before the picker
        // starts, so the event is still there once the activity is running.
        RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_SINGLE_CHOOSE_LIST, eventBean));
        startActivity(new Intent(mContext, SingleChooseActivity.class));
    }

    public void getWarehouseList() {
        OnProgressRequestCallback<EnableWarehouseResponse> callback = new OnProgressRequestCallback<EnableWarehouseResponse>(this) {
            @Override
            public void onResponse(EnableWarehouseResponse response) {
                // The response is stored both here and in the session; the retry then finds a
                // non-null field and goes straight to building the picker.
                warehouseList=response.getWarehouseList();
                transferSession.setEnableWarehouseList(warehouseList);
                chooseWarehouse();
            }
        };
        AppServiceManager.getWarehouseService().getEnableWarehouseList(1,0).compose(RxUtils.applySchedulers()).subscribe(callback);
        // Adding the disposable to the fragment's disposables ties the request to the fragment's
        // own disposal.
        getDisposables().add(callback.getDisposable());
    }
    
    /**
     * Turns picker entries into display text: a warehouse shows its name and anything else shows
     * an empty string.
     */
    StringConverter converter = new StringConverter() {
        @Override
        public String toString(Object t) {
            if (t instanceof Warehouse) {
                return ((Warehouse) t).getName();
            } else {
                return "";
            }
        }
    };

    @Override
    public void resetSetting() {
        super.resetSetting();
        // Names are looked up by the ids stored in state; an id the service cannot resolve shows
        // as empty.
        Warehouse warehouseIn = AppServiceManager.getWarehouseService().warehouseOfId(mState.getInWarehouseId());
        warehouseInView.setContent(warehouseIn == null ? "" : warehouseIn.getName());
        Warehouse warehouseOut = AppServiceManager.getWarehouseService().warehouseOfId(mState.getOutWarehouseId());
        warehouseOutView.setContent(warehouseOut == null ? "" : warehouseOut.getName());
        remarkView.setContent(mState.getRemark());
    }

    @Override
    public void clear() {
        super.clear();
        warehouseInView.setContent("");
        warehouseOutView.setContent("");
        remarkView.setContent("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The converter is dropped when the fragment is destroyed.
        converter = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shopcart_setting_transfer;
    }
}
