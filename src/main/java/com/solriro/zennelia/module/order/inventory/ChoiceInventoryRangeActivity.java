/*
 * First step of choosing an inventory scope: a single-choice list of three ranges (given groups,
 * all goods or unspecified), plus a reset switch and a confirm button. The list click handler
 * keeps at most one row checked and records its type and position, which the confirm action uses.
 * For groups, confirm stores a remark and opens ChoiceInventoryCommodityActivity. For all goods
 * and for unspecified, it sets the presenter's scope, puts the range SKUs into the cart and opens
 * EnsureInventoryInfoActivity with the resulting int. The presenter is shared through
 * ClothingPresenterHolder, and the screen closes itself on the finish-previous-activity event.
 */
package com.solriro.zennelia.module.order.inventory;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.inventory.InventoryRangeType;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.module.shopcart.clothing.ClothingPresenterHolder;
import com.solriro.zennelia.module.shopcart.clothing.presenter.InventoryShopcartPresenter;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class ChoiceInventoryRangeActivity extends BaseActivity {

    @BindView(R.id.switchCompat)
    SwitchCompat switchCompat;
    @BindView(R.id.listView)
    ListView listview;
    @BindView(R.id.btn_sure_inventory_range)
    StateButton btnSureInventoryRange;
    /**
     * Type of the row currently checked, or null when none is; the confirm handler branches on it.
     */
    private InventoryRangeType lastCheckedType;
    private InventoryShopcartPresenter presenter;
    /**
     * Index of the checked row, or -1 when none is; used to uncheck the previous row when another
     * is picked.
     */
    private int lastCheckedPosition = -1;

    @Override
    protected void onActivityCreate(Bundle state) {
        super.onActivityCreate(state);
        receiveEvent();
        presenter = (InventoryShopcartPresenter) ClothingPresenterHolder.INSTANCE.getPresenter();
        initView();
    }


    private void initView() {
        initListView();
        //reset开关监听
        getDisposables().add(RxCompoundButton.checkedChanges(switchCompat).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean aBoolean) throws Exception {
                // Every change of the switch is passed on. Because checkedChanges also emits the
                // current state on subscribe, the presenter gets the initial value once as well.
                presenter.chooseScopeReset(aBoolean);
            }
        }));
        //确定按钮
        getDisposables().add(RxView.clicks(btnSureInventoryRange).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Choosing groups only records a remark here; the group selection itself happens
                // on the next screen.
                if (lastCheckedType == InventoryRangeType.GROUP) { //指定分组
                    presenter.setShopcartRemark(getString(R.string.appoint_group_inventory));
                    startActivity(new Intent(mContext, ChoiceInventoryCommodityActivity.class));
                } else if (lastCheckedType == InventoryRangeType.ALL) { //所有商品
                    // The all-goods work runs inside an Observable, so it goes through
                    // RxUtils.applySchedulers and a progress callback. The int from
                    // putRangeSkuIntoInventoryCartSku travels as the result of a BaseResponse.
                    Observable.create((ObservableEmitter<BaseResponse<Integer>> emitter) -> {
                        presenter.chooseScopeTypeSelectAll(true);
                        int result = presenter.putRangeSkuIntoInventoryCartSku();
                        presenter.setShopcartRemark(getString(R.string.appoint_all_inventory));
                        emitter.onNext(BaseResponse.create(result, 0, ""));
                        emitter.onComplete();
                    }).compose(RxUtils.applySchedulers())
                            .subscribe(new OnProgressRequestCallback<BaseResponse<Integer>>(ChoiceInventoryRangeActivity.this, false) {
                                @Override
                                public void onResponse(@NotNull BaseResponse<Integer> response) {
                                    // Runs when the emitter delivers; the wrapped int is handed to
                                    // the confirmation screen.
                                    EnsureInventoryInfoActivity.getInstance(mContext, response.getResult());
                                }
                            });
                } else if (InventoryRangeType.UNSPECIFIED == lastCheckedType) { //未指定
                    // Unlike the all-goods branch, this one sets the remark before choosing the
                    // scope and does its work directly in the click handler.
                    presenter.setShopcartRemark(getString(R.string.unspecified));
                    presenter.chooseScopeTypeUnspecified(true);
                    EnsureInventoryInfoActivity.getInstance(mContext, presenter.putRangeSkuIntoInventoryCartSku());
                } else {  //选择盘点范围有误
                    // Reached when no row is checked, that is, when lastCheckedType is null.
                    ToastUtils.showShort(mContext, "选择盘点范围有误");
                }

            }
        }));
    }

    /**
     * 单选状态的列表
     */
    private void initListView() {
        // Each option pairs its label with its range type. The order of the adds below fixes the
        // rows at positions 0, 1 and 2.
        Tuple2<String, InventoryRangeType> groupTuple = Tuple2.create(getString(R.string.appoint_group_inventory), InventoryRangeType.GROUP);
        Tuple2<String, InventoryRangeType> allTuple = Tuple2.create(getString(R.string.appoint_all_inventory), InventoryRangeType.ALL);
        Tuple2<String, InventoryRangeType> unspecifiedTuple = Tuple2.create(getString(R.string.unspecified), InventoryRangeType.UNSPECIFIED);

        List<RangeItem> list = new ArrayList<>();
        list.add(new RangeItem(groupTuple._2, groupTuple._1, false));
        list.add(new RangeItem(allTuple._2, allTuple._1, false));
        list.add(new RangeItem(unspecifiedTuple._2, unspecifiedTuple._1, false));

        final ChoiceInventoryRangeAdapter adapter = new ChoiceInventoryRangeAdapter(list, this);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RangeItem item = (RangeItem) parent.getAdapter().getItem(position);
                // Tapping a checked row unchecks it, so the list holds either no selection or one.
                item.setChecked(!item.isChecked());
                if (item.isChecked()) {
                    // Picking a new row clears the old one, while tapping the checked row again
                    // takes the else branch. For example, with row 0 checked, tapping row 1 checks
                    // row 1, clears row 0 and stores position 1.
                    if (lastCheckedPosition != -1) {
                        RangeItem lastItem = (RangeItem) parent.getAdapter().getItem(lastCheckedPosition);
                        lastItem.setChecked(false);
                    }
                    btnSureInventoryRange.setEnabled(true);
                    // ALL and UNSPECIFIED go straight to confirmation, so their label confirms;
                    // GROUP leads to a further step.
                    btnSureInventoryRange.setText(item.getRange_type() == InventoryRangeType.GROUP ? R.string.next_step : R.string.sure_inventory_goods);
                    lastCheckedType = item.getRange_type();
                    lastCheckedPosition = position;
                } else {
                    // With nothing checked, the button is disabled and the stored type is reset,
                    // so confirm has no choice to act on.
                    btnSureInventoryRange.setEnabled(false);
                    btnSureInventoryRange.setText(R.string.choice_inventory_goods);
                    lastCheckedPosition = -1;
                    lastCheckedType = null;
                }
                // Redraws the whole list, since up to two rows may have changed.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onReceiveEvent(int tag, BaseEvent event) {
        if (tag == Event.EVENT_INVENTORY_FINISH_PRE_ACTIVITY) {
            finish();
            // Passing zero for both animations makes the close show no transition.
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choice_inventory_range;
    }
}
