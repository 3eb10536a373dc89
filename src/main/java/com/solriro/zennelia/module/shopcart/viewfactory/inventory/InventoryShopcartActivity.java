/*
 * Runs the inventory cart screen on top of the shared clothing cart activity. It sets up the
 * message bar and action bar for inventory orders, and decides when placing an order is allowed.
 * After each total-price refresh it recomputes, through RxUtils.applySchedulers, how many SKUs
 * have a counted stock that differs from their original stock. That count is written back to the
 * cart state and shown as "count / total" in the message bar. The pending count job is kept in
 * disposable and is cancelled before each new run and in onDestroy.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.inventory;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.SessionContainer;
import com.solriro.zennelia.application.session.shoppingcart.inventory.InventoryItem;
import com.solriro.zennelia.application.session.shoppingcart.inventory.InventoryProductLineItem;
import com.solriro.zennelia.application.session.shoppingcart.inventory.InventorySession;
import com.solriro.zennelia.application.session.shoppingcart.inventory.InventoryShoppingCartShowItemBuilder;
import com.solriro.zennelia.application.session.shoppingcart.inventory.InventoryShoppingCartState;
import com.solriro.zennelia.application.session.shoppingcart.inventory.InventorySkuLineItem;
import com.solriro.zennelia.application.session.shoppingcart.inventory.ShowInventoryLineItem;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.module.main.MainActivity;
import com.solriro.zennelia.module.order.inventory.ConfirmInventoryActivity;
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils;
import com.solriro.zennelia.module.shopcart.clothing.old.OldClothingBaseShopcartActivity;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.InventoryShopcartPresenter;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.utils.BigDecimalUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class InventoryShopcartActivity extends OldClothingBaseShopcartActivity<InventoryShopcartPresenter,InventoryShoppingCartState> implements InventoryShopcartActivityListener{

    /**
     * The running count subscription; only one is kept, and the earlier one is disposed before a
     * new one starts.
     */
    Disposable disposable;
    /**
     * Rebuilt from the state's line items on every count; it is locked while it is filled and
     * read, so overlapping runs do not interleave.
     */
    List<ShowInventoryLineItem> lineItemList;
    InventorySession inventorySession;
    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        lineItemList = new ArrayList<>();
        inventorySession = SessionContainer.getInstance().getSession(InventorySession.class);
    }

    @Override
    protected void initMessageBar() {
        mMessageBar.setOrderType(ShopcartUtils.getOrderTypeName(OrderType.Inventory));
        mMessageBar.setCustomerVisibility(View.GONE);
        // The message starts from the count already stored in state, for example "3 / 20", and is
        // replaced when calculateChangeNumber finishes.
        mMessageBar.setMessage(state.getCurrentCheckSkuCount()+" / "+state.getTotalSkuCount());
        mMessageBar.setOrderTypeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the order type returns to MainActivity and closes this screen with a
                // slide-out animation.
                startActivity(new Intent(mContext, MainActivity.class));
                finish();
                overridePendingTransition(0,R.anim.bottom_slide_out);
            }
        });
    }

    @Override
    protected void initActionBar() {
        dealSearchTypeChange();
        mActionBar.setShopcartTitle("盘点清单");
        mActionBar.setConfirmTitle("下单");
        mActionBar.getActionShopcart().setImageResource(R.mipmap.shopcart_ic_inventory);
        mActionBar.setOnCashClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cash action opens ConfirmInventoryActivity without finishing this screen.
                startActivity(new Intent(mContext, ConfirmInventoryActivity.class));
            }
        });
    }

    @Override
    protected boolean checkPlaceOrderState() {
        // Ordering needs a state, at least one changed SKU, and either a non-empty cart or the
        // clear-not-inventoried flag. For example, an empty cart with the flag set and a count of
        // 2 may order, while a full cart with a count of 0 may not. The count is the last one
        // written by calculateChangeNumber, which finishes asynchronously.
        if (state == null)
            return false;
        return (state.isClearNotInventoryProduct() || !state.isEmpty()) && state.getCurrentCheckSkuCount() > 0;
    }

    @Override
    public void updateTotalPrice() {
        // The base refresh runs first; the change count is recomputed only when a state exists.
        super.updateTotalPrice();
        if (state != null){
            calculateChangeNumber();
        }
    }

    public void calculateChangeNumber() {
        // Disposing the previous run drops its result, so only the latest count reaches the
        // message bar.
        if (disposable != null){
            disposable.dispose();
        }
        disposable = Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Integer> e) throws Exception {
                // state is read when the job runs, not when it is created.
                List<InventoryProductLineItem> lineItems = state.getLineItems();
                InventoryShoppingCartShowItemBuilder builder = new InventoryShoppingCartShowItemBuilder();
                // lineItemList is cleared and refilled on every run, and the builder expands each
                // product line into display rows.
                synchronized (lineItemList) {
                lineItemList.clear();
                for (InventoryProductLineItem item:lineItems){
                    List<ShowInventoryLineItem> itemList = builder.build(state, item);
                    lineItemList.addAll(itemList);
                }

                // count SKUs whose stock differs from the original stock
                int count = 0;
                // Null rows, rows without an item list, and SKUs without a counted stock are
                // skipped.
                for (ShowInventoryLineItem item:lineItemList){
                    if (item == null || item.getInventoryItemList() == null){
                        continue;
                    }
                    List<InventoryItem> skuLineItemList = item.getInventoryItemList();
                    for (InventoryItem skuLineItem:skuLineItemList){
                        InventorySkuLineItem shopcartSkuLineItem = skuLineItem.getSkuLineItem();
                        if (shopcartSkuLineItem == null || shopcartSkuLineItem.getStock() == null){
                            continue;
                        }
                        // A SKU adds one whenever stock minus original stock is non-zero. For
                        // example, original 10 and stock 8 give -2 and add 1, while 10 and 10 add
                        // nothing. getOriginalStock must be non-null for subtract to succeed.
                        BigDecimal changeNumber = shopcartSkuLineItem.getStock().subtract(shopcartSkuLineItem.getOriginalStock());
                        if (!BigDecimalUtil.equalZero(changeNumber)){
                            count++;
                        }
                    }
                }

                // Emits exactly one count, then completes.
                e.onNext(count);
                e.onComplete();
                }
            }
        }).compose(RxUtils.<Integer>applySchedulers())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(@NonNull Integer integer) throws Exception {
                        // The result goes into the state, which checkPlaceOrderState reads, and
                        // into the message bar as "count / total".
                        state.setCurrentCheckSkuCount(integer);
                        mMessageBar.setMessage(integer +" / "+ state.getTotalSkuCount());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Errors are only printed; the stored count and the message bar keep their
                        // previous values.
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void clear() {
        // After clearing, the total and the change count are refreshed and the action bar search
        // is reset.
        super.clear();
        updateTotalPrice();
        resetActionBarSearch();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a count that is still running so it cannot update the message bar after the
        // activity is destroyed.
        if (disposable != null){
            disposable.dispose();
        }
    }
}
