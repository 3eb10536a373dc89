/*
 * Inventory settings screen with four rows: a switch to clear products that were not counted, a
 * remark row, a print preview button and a cancel-inventory row. lazyLoad copies the current
 * values from mState into the views. It then subscribes to each control through RxBinding and adds
 * every subscription to the inherited disposables. Finally it applies the UiConfigHelper
 * visibility flags. A remark edited in TextActivity comes back through onReceiveEvent and is
 * passed to the presenter. Cancelling asks the server to end inventory mode, then clears the cart
 * and closes the activity.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.inventory;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.session.shoppingcart.inventory.InventoryShoppingCartState;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domainImpl.service.UiConfigHelper;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.module.common.TextActivity;
import com.solriro.zennelia.module.common.TextConfig;
import com.solriro.zennelia.module.printer.BasePrinter;
import com.solriro.zennelia.module.printer.InventoryPrinter;
import com.solriro.zennelia.module.printer.PrinterManager;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.InventoryShopcartPresenter;
import com.solriro.zennelia.module.shopcart.clothing.old.setting.ShopcartSettingFragment;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 盘点设置页面。
 */

public class InventoryShopcartSettingFragment extends ShopcartSettingFragment<InventoryShopcartPresenter, InventoryShoppingCartState> implements InventoryShopcartSettingListener {

    @BindView(R.id.clear_zero_switch)
    SwitchCompat clearZeroSwitch;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.remark_layout)
    RelativeLayout remarkLayout;
    @BindView(R.id.cancel_inventory_layout)
    RelativeLayout cancelInventoryLayout;
    @BindView(R.id.ll_inventory)
    RelativeLayout llInventory;
    @BindView(R.id.tv_inventory_title)
    TextView tvTitle;
    @BindView(R.id.btn_preview)
    StateButton btnPreview;
    /**
     * Separate from the inherited mState. It is read from the presenter in lazyLoad and used only
     * for the preview's warehouse id, so the preview click needs lazyLoad to have run.
     */
    private InventoryShoppingCartState state;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shopcart_setting_inventory;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The remark result comes back through onReceiveEvent below.
        receiveEvent();
    }

    @Override
    public void lazyLoad() {

        state = (InventoryShoppingCartState) mPresenter.getState();

        // Set before the subscription below. RxBinding's checkedChanges emits the current value on
        // subscribe, so the presenter receives the initial switch state once.
        clearZeroSwitch.setChecked(mState.isClearNotInventoryProduct());
        remark.setText(mState.getRemark());

        // throttleFirst lets the first toggle through and drops any further toggles within the
        // next 300 ms.
        Disposable d = RxCompoundButton.checkedChanges(clearZeroSwitch)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean isChecked) throws Exception {
                        mPresenter.changeClearStockStateAction(isChecked);
                    }
                });
        // Held in the inherited disposables so the subscription can be ended together with the
        // fragment's others.
        getDisposables().add(d);

        d = RxView.clicks(remarkLayout)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // The current remark text is passed to TextActivity as its starting
                        // content.
                        Intent intent = TextActivity.getTextIntent(new TextConfig.Builder()
                                .context(mContext)
                                .content(remark.getText().toString())
                                .build());
                        startActivity(intent);

                    }
                });
        getDisposables().add(d);


        d = RxView.clicks(btnPreview)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
                        // Builds the printer with a null first argument and the warehouse id from
                        // state, set as the after-inventory print type.
                        InventoryPrinter printer = new InventoryPrinter(null, state.getWarehouseId());
                        printer.setPrintType(BasePrinter.PRINT_TYPE_INVENTORY_AFTER_INVENTORY);
                        AppCompatActivity activity = (AppCompatActivity) getActivity();
                        PrinterManager.getInstance().printerProductAfterInventory(activity, printer);
                    }
                });
        getDisposables().add(d);

        d = RxView.clicks(cancelInventoryLayout)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // Nothing happens until the user confirms. The negative button has no
                        // listener and only dismisses the dialog.
                        new AlertDialog.Builder(mContext)
                                .setTitle(R.string.dialog_title)
                                .setMessage("确认取消盘点吗？")
                                .setNegativeButton(R.string.cancel, null)
                                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        cancelInventory();
                                    }
                                })
                                .show();
                    }
                });
        getDisposables().add(d);

        // Runs after every subscription is in place. Hidden rows keep their subscriptions but
        // cannot be tapped.
        updatePermission();
    }

    /**
     * Each UiConfigHelper flag controls one row, using GONE rather than INVISIBLE so hidden rows
     * take no space. The stock-zero flag hides both the section title and its row.
     */
    private void updatePermission() {
        if (UiConfigHelper.getInventorySettingStockZeroEnable()) {
            tvTitle.setVisibility(View.VISIBLE);
            llInventory.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
            llInventory.setVisibility(View.GONE);
        }

        if (UiConfigHelper.getInventorySettingRemarkEnable()) {
            remarkLayout.setVisibility(View.VISIBLE);
        } else {
            remarkLayout.setVisibility(View.GONE);
        }

        if (UiConfigHelper.getInventorySettingCancelInventoryEnable()) {
            cancelInventoryLayout.setVisibility(View.VISIBLE);
        } else {
            cancelInventoryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 取消盘点。
     */
    public void cancelInventory() {
        // Runs only when the end-inventory request succeeds. It shows a toast, clears the cart
        // through the presenter, then finishes the activity with no enter animation and a bottom
        // slide-out exit.
        OnProgressRequestCallback callback = new OnProgressRequestCallback(this) {
            @Override
            public void onResponse(BaseResponse response) {
                ToastUtils.showShort(App.getContext(), "已取消盘点");
                mPresenter.clearShopcartAction();
                getActivity().finish();
                getActivity().overridePendingTransition(0, R.anim.bottom_slide_out);
            }
        };
        // The request is keyed by the warehouse id held in mState.
        AppServiceManager.getInventoryOrderService()
                .endInventoryMode(mState.getWarehouseId())
                .compose(RxUtils.<BaseResponse>applySchedulers())
                .subscribe(callback);
        // The callback's disposable is tracked so the request can be disposed together with the
        // fragment's other subscriptions.
        getDisposables().add(callback.getDisposable());
    }

    @Override
    protected void onReceiveEvent(int what, BaseEvent event) {
        // remark edited in TextActivity
        if (what == Event.EVENT_TEXT_BACK) {
            // The event data is cast to String. The presenter is then given the text read back
            // from the view.
            remark.setText((String) event.getData());
            mPresenter.changeRemarkAction(remark.getText().toString());
        }
    }

    @Override
    public void clear() {
        super.clear();
        // If the switch was on and its subscription is still live, this change emits false to
        // changeClearStockStateAction.
        clearZeroSwitch.setChecked(false);
        remark.setText("");
        // The host activity closes after the views are reset.
        getActivity().finish();
    }

}
