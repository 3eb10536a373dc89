/*
 * Shows and filters the products of an order being edited, with behaviour delegated to a handler
 * chosen from the ORDER_TYPE intent extra. The handler supplies the toolbar title, style,
 * right-click action and search visibility, and it sets up the table. As the user types, the
 * handler's source list is filtered by item reference and written into the table's data source;
 * clearing the text restores the full list. Focusing the search box slides the toolbar away by
 * animating its bottom margin, and cancel slides it back. A bus event carrying the results of a
 * separate search screen refills the handler's source list.
 */
package com.solriro.zennelia.module.order.edit;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.session.shoppingcart.base.edit.BaseEditProductLineItem;
import com.solriro.zennelia.common.utils.ObserverAdapter;
import com.solriro.zennelia.common.utils.SystemUtils;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part3.order.OrderProduct;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.order.edit.datasource.BaseGMTableViewDataSource;
import com.solriro.zennelia.module.order.edit.productHandler.IEditOrderProductHandler;
import com.solriro.zennelia.module.order.edit.productHandler.InventoryOrderProductHandler;
import com.solriro.zennelia.module.order.edit.productHandler.PurchaseEditOrderProductHandler;
import com.solriro.zennelia.module.order.edit.productHandler.SaleEditOrderProductHandler;
import com.solriro.zennelia.module.order.edit.productHandler.TransferEditOrderProductHandler;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.SearchView;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.tableview.GMTableView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BaseOrderEditProductActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.tableView)
    GMTableView tableView;

    /**
     * Read from the ORDER_TYPE extra; it picks the handler and decides which of the two filter
     * methods runs on each text change.
     */
    private OrderType orderType;
    /**
     * Owns the source lists that the filters read and that the returned bus event refills; toolbar
     * and table setup are delegated to it.
     */
    private IEditOrderProductHandler handler;
    /**
     * Toolbar height in pixels; the toolbar is hidden by animating its bottom margin down to the
     * negative of this value.
     */
    private int toolbarHeight;
    /**
     * Kept so that a new toggle can read the value of a running animation and cancel it before
     * starting its own.
     */
    private ValueAnimator valueAnimator;
    /**
     * Disposable of the most recent filter subscription; it is disposed on cancel and in onDestroy
     * so that a late result cannot rewrite the table.
     */
    private Disposable lastDisposable;
    /**
     * Text of the last filter whose result reached the table; a change to the same text is
     * skipped, and clearing the box resets it.
     */
    private String lastSearch = "";

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // Without the extra no handler can be chosen, so the screen shows an error toast and
        // finishes before any view setup.
        if (getIntent() != null && getIntent().hasExtra("ORDER_TYPE")) {
            orderType = (OrderType) getIntent().getSerializableExtra("ORDER_TYPE");
        } else {
            ToastUtils.showShort(App.getContext(), "信息错误");
            finish();
            return;
        }
        receiveEvent();
        handler = generateHandlerByOrderType();
        toolbarHeight = getResources().getDimensionPixelSize(R.dimen.toolbar_height);

        searchView.setBottomLineVisible(false);
        searchView.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only the first focus while cancel is hidden enters search mode, so refocusing
                // does not restart the toolbar animation.
                if (hasFocus && !searchView.isCancelVisible()) {
                    searchView.showCancel(true);
                    toolbar.setClickable(false);
                    showOrHideToolbar(true);
                }
            }
        });
        searchView.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text here also fires the text watcher, whose empty-text branch
                // restores the full list; any pending filter is then disposed.
                if (searchView.isCancelVisible()) {
                    SystemUtils.hideKeyBoardWidthDelay(searchView.getEditText());
                    searchView.getEditText().setText("");
                    searchView.getEditText().clearFocus();
                    searchView.hideCancel(true);
                    toolbar.setClickable(true);
                    showOrHideToolbar(false);
                    if (lastDisposable != null) {
                        lastDisposable.dispose();
                    }
                }
            }
        });
        // throttleLast emits the newest text at the end of each 150 ms window, so typing "AB12"
        // quickly may run only one filter, for "AB12".
        Disposable disposable = RxTextView.afterTextChangeEvents(searchView.getEditText())
                .throttleLast(150, TimeUnit.MILLISECONDS)
                //全局线程转换
                .compose(RxUtils.applySchedulers())
                .subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void accept(@NonNull TextViewAfterTextChangeEvent o) throws Exception {
                        // Inventory rows are OrderProduct objects; every other type uses
                        // BaseEditProductLineItem rows, so each type has its own filter method.
                        if (orderType == OrderType.Inventory) {
                            checkAndSearchForOrderProduct(o.editable().toString());
                        } else {
                            checkAndSearchForEditProductLineItem(o.editable().toString());
                        }
                    }
                });
        // The watcher's subscription goes into the activity's disposables rather than
        // lastDisposable, so cancel stops a pending filter but not the watcher.
        getDisposables().add(disposable);
        searchView.setVisibility(handler.getSearchEnable() ? View.VISIBLE : View.GONE);
        toolbar.setTitle(handler.getToolbarTitle());
        toolbar.setToolbarStyle(handler.getToolbarStyle());
        toolbar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.onToolbarRightClick(mContext);
            }
        });
        searchView.getEditText().setHint("输入货号");
        // The search methods cast the table's data source to BaseGMTableViewDataSource, so the
        // table the handler sets up must use that type.
        handler.handleGMTableView(tableView);
    }

    /**
     * Maps each of the four order types to its handler; any other type yields null.
     */
    private IEditOrderProductHandler generateHandlerByOrderType() {
        IEditOrderProductHandler orderHandler;
        switch (orderType) {
            case Sale:
                orderHandler = new SaleEditOrderProductHandler();
                break;
            case Inventory:
                orderHandler = new InventoryOrderProductHandler(this);
                break;
            case Purchase:
                orderHandler = new PurchaseEditOrderProductHandler();
                break;
            case Transfer:
                orderHandler = new TransferEditOrderProductHandler();
                break;
            default:
                orderHandler = null;
                break;
        }
        return orderHandler;
    }

    private <T extends OrderProduct> void checkAndSearchForOrderProduct(final String content) {
        // For empty text, the full source list is put back at once, but the table is redrawn only
        // after a 300 ms delay.
        if (TextUtils.isEmpty(content)) {//清空，还原之前状态
            lastSearch = "";
            tableView.setVisibility(View.VISIBLE);
            ((BaseGMTableViewDataSource<T>) tableView.getDataSource()).setDataList((List<T>) handler.getSourceProductList());
            tableView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tableView.notifyDataSetChanged();
                }
            }, 300);
            return;
        }
        // lastSearch is updated only when a result arrives, so text whose filter is still running
        // passes this check and is filtered again.
        if (lastSearch.equals(content)) {
            return;
        }
        ObserverAdapter<List<T>> objectObserver = new ObserverAdapter<List<T>>() {
            @Override
            public void onNext(@NonNull List<T> list) {
                lastSearch = content;
                ((BaseGMTableViewDataSource<T>) tableView.getDataSource()).setDataList(list);
                tableView.notifyDataSetChanged();
            }
        };
        // Stored before subscribing so that cancel or onDestroy can drop this filter if its result
        // has not yet arrived.
        lastDisposable = objectObserver.getDisposable();
        Observable.create(new ObservableOnSubscribe<List<T>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<T>> emitter) throws Exception {
                List<T> allProductList = (List<T>) handler.getSourceProductList();
                List<T> subList = new ArrayList<>();
                for (T op : allProductList) {
                    // This is a case-insensitive substring match: with refs "A100" and "b200", the
                    // text "B2" keeps only "b200", and no match gives an empty table.
                    if (op.getItemRef().toLowerCase().contains(content.toLowerCase())) {
                        subList.add(op);
                    }
                }
                emitter.onNext(subList);
                emitter.onComplete();
            }
        }).compose(RxUtils.applySchedulers())
                .subscribe(objectObserver);
    }

    /**
     * Same flow as checkAndSearchForOrderProduct, but it filters the handler's edit line item list
     * and is used for every type except Inventory.
     */
    private <T extends BaseEditProductLineItem> void checkAndSearchForEditProductLineItem(final String content) {
        if (TextUtils.isEmpty(content)) {//清空，还原之前状态
            lastSearch = "";
            tableView.setVisibility(View.VISIBLE);
            ((BaseGMTableViewDataSource<T>) tableView.getDataSource()).setDataList((List<T>) handler.getSourceEditProductLineItemList());
            tableView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tableView.notifyDataSetChanged();
                }
            }, 300);
            return;
        }
        if (lastSearch.equals(content)) {
            return;
        }
        ObserverAdapter<List<T>> objectObserver = new ObserverAdapter<List<T>>() {
            @Override
            public void onNext(@NonNull List<T> list) {
                lastSearch = content;
                ((BaseGMTableViewDataSource<T>) tableView.getDataSource()).setDataList(list);
                tableView.notifyDataSetChanged();
            }
        };
        lastDisposable = objectObserver.getDisposable();
        Observable.create(new ObservableOnSubscribe<List<T>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<T>> emitter) throws Exception {
                List<T> allProductList = (List<T>) handler.getSourceEditProductLineItemList();
                List<T> subList = new ArrayList<>();
                for (T op : allProductList) {
                    if (op.getItemRef().toLowerCase().contains(content.toLowerCase())) {
                        subList.add(op);
                    }
                }
                emitter.onNext(subList);
                emitter.onComplete();
            }
        }).compose(RxUtils.applySchedulers())
                .subscribe(objectObserver);
    }

    /**
     * Opens the search screen with the same order type and posts the current line item list as a
     * sticky bus event for that screen.
     */
    public void startLocalProductSearch() {
        Intent intent = new Intent(mContext, BaseOrderEditProductSearchActivity.class);
        intent.putExtra("ORDER_TYPE", orderType);
        startActivity(intent);
        RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_ORDER_EDIT_ADD_PRODUCT, handler.getSourceEditProductLineItemList()));
    }

    @Override
    protected void onReceiveEvent(int flag, BaseEvent event) {
        switch (flag) {
            // The returned list refills the handler's existing list in place rather than replacing
            // it, so the handler keeps the same list object.
            case Event.EVENT_ORDER_EDIT_ADD_PRODUCT_BACK:
                @SuppressWarnings("unchecked")
                List<BaseEditProductLineItem> source = handler.getSourceEditProductLineItemList();
                source.clear();
                source.addAll((List<BaseEditProductLineItem>) event.getData());
                tableView.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_edit_product;
    }

    private void showOrHideToolbar(final boolean isHide) {
        // A call made while an animation runs cancels it and continues from its current value.
        int from = isHide ? 0 : -toolbarHeight;
        if (valueAnimator != null && valueAnimator.isRunning()) {
            from = (int) valueAnimator.getAnimatedValue();
            valueAnimator.cancel();
        }
        // Hiding animates from 0 to -toolbarHeight over 300 ms; with a height of 56, a hide
        // interrupted at -20 becomes a show from -20 to 0.
        valueAnimator = ValueAnimator.ofInt(from, isHide ? -toolbarHeight : 0);
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) toolbar.getLayoutParams();
                layoutParams.bottomMargin = (int) animation.getAnimatedValue();
                toolbar.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a filter still in flight so that its result does not touch the views of the
        // destroyed screen.
        if (lastDisposable != null) {
            lastDisposable.dispose();
        }
    }
}
