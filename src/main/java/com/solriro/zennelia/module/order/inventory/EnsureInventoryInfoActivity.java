/*
 * Shows the scope an inventory count will cover, read from the shared inventory shopcart
 * presenter, and lets the user either print a sheet before counting or start counting. Set-up
 * happens once in onActivityCreate: the SKU count comes from the launching intent and the
 * presenter from ClothingPresenterHolder, then initView fills the labels and wires the toolbar and
 * the button. Pressing the button asks the server to start inventory mode. Only when that request
 * answers does the presenter mark the scope as chosen and the screen hand over to the inventory
 * shopcart, closing itself.
 */
package com.solriro.zennelia.module.order.inventory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.module.printer.BasePrinter;
import com.solriro.zennelia.module.printer.InventoryPrinter;
import com.solriro.zennelia.module.printer.PrintTemplatesHelper;
import com.solriro.zennelia.module.printer.PrinterManager;
import com.solriro.zennelia.module.shopcart.clothing.ClothingPresenterHolder;
import com.solriro.zennelia.module.shopcart.clothing.presenter.InventoryShopcartPresenter;
import com.solriro.zennelia.module.shopcart.viewfactory.ShopcartViewFactoryFactory;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.WithoutScrollListView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EnsureInventoryInfoActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    ToolbarCompat toolbarCompat;
    @BindView(R.id.tv_inventory_commodity)
    TextView tvInventoryCommodity;
    @BindView(R.id.tv_inventory_range)
    TextView tvInventoryRange;
    @BindView(R.id.tv_inventory_mode)
    TextView tvInventoryMode;
    @BindView(R.id.listView)
    WithoutScrollListView listView;
    @BindView(R.id.btn_choice_inventory_goods)
    StateButton btnChoiceInventoryGoods;

    @BindView(R.id.tv_filter)
    TextView filterTextView;

    /**
     * Intent extra key, written by getInstance and read back in onActivityCreate.
     */
    private static final String SKU_SIZE = "sku_size";
    private int skuSize;


    /**
     * Starts this screen with the SKU count to display in the summary.
     */
    public static void getInstance(Context context, int skuSize) {
        Intent intent = new Intent(context, EnsureInventoryInfoActivity.class);
        intent.putExtra(SKU_SIZE, skuSize);
        context.startActivity(intent);
    }

    private InventoryShopcartPresenter presenter;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // Falls back to 0 when the extra is missing, so the summary then reads "0 SKU".
        skuSize = getIntent().getIntExtra(SKU_SIZE, 0);
        // The cast assumes the holder currently has an inventory presenter; any other presenter
        // type throws ClassCastException here, before any view is filled.
        presenter = (InventoryShopcartPresenter) ClothingPresenterHolder.INSTANCE.getPresenter();
        // Must run after the presenter is set, since every label in initView is read from its
        // scope info.
        initView();
    }

    /**
     * Fills the mode label with one of two fixed texts chosen by getReset, the range label from
     * the scope remark, and the count as "<skuSize> SKU" (12 gives "12 SKU"). The filter label and
     * list are set up only when the scope has at least one item group; otherwise they keep their
     * layout defaults. Goods-button clicks are throttled to the first click in each 300 ms window,
     * so a quick double tap does not send two start requests.
     */
    private void initView() {

        // The right toolbar action prints a sheet of the current scope before counting starts.
        toolbarCompat.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the printer picker with the fixed value 21; the listener is called back
                // with printSn and templateId, either of which may be null.
                PrintTemplatesHelper.INSTANCE.showPrinterDialog(EnsureInventoryInfoActivity.this, 21, new PrintTemplatesHelper.PrintListener() {
                    @Override
                    public void printConfigComplete(@Nullable String printSn, @Nullable Integer templateId) {

                        // Builds the print job inside an Observable so it runs under the project's
                        // scheduler transformer and behind the progress callback, wrapped in a
                        // BaseResponse with code 0 to fit the type that callback takes.
                        Observable.<BaseResponse<InventoryPrinter>>create(e -> {

                            // The job takes its warehouse from the scope info and is marked as a
                            // before-inventory print of the scope plus the SKUs the presenter
                            // holds in the inventory cart.
                            InventoryPrinter inventoryPrinter =
                                    new InventoryPrinter(null, presenter.getInventoryCartScopeInfo().getWareHouseId());
                            inventoryPrinter.setPrintType(BasePrinter.PRINT_TYPE_INVENTORY_BEFORE_INVENTORY);
                            inventoryPrinter.setInventoryInfo(presenter.getInventoryCartScopeInfo(), presenter.getInventoryShopCartAllSkuS());
                            inventoryPrinter.setPrintSn(printSn);
                            inventoryPrinter.setTemplateId(templateId);
                            e.onNext(BaseResponse.create(inventoryPrinter, 0, ""));
                            e.onComplete();

                        }).compose(RxUtils.applySchedulers())
                                .subscribe(new OnProgressRequestCallback<BaseResponse<InventoryPrinter>>(EnsureInventoryInfoActivity.this) {
                                    @Override
                                    public void onResponse(@NotNull BaseResponse<InventoryPrinter> response) {
                                        // Printing itself is handed to PrinterManager with the job
                                        // built above.
                                        PrinterManager.getInstance().printerProductBeforeInventory(EnsureInventoryInfoActivity.this, response.getResult());
                                    }
                                });

                    }
                });
            }
        });

        //设置盘点模式
        tvInventoryMode.setText(presenter.getInventoryCartScopeInfo().getReset() ?
                "\u672a\u5f55\u5165\u5546\u54c1\u5e93\u5b58\u6e05\u96f6" : "\u4ec5\u4fee\u6539\u5f55\u5165\u5546\u54c1\u5e93\u5b58"
        );

        //设置盘点商品范围
        tvInventoryRange.setText(presenter.getInventoryCartScopeInfo().getRemark());

        //设置listview
        if (presenter.getInventoryCartScopeInfo().getItemGroups().size() > 0)
            initListView();

        //设置盘点商品数量
        tvInventoryCommodity.setText(String.format("%s SKU", skuSize));

        //转向选择货品
        getDisposables().add(
                RxView.clicks(btnChoiceInventoryGoods)
                        .throttleFirst(300, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            // Runs for each click that passes the throttle.
                            @Override
                            public void accept(@NonNull Object o) throws Exception {
                                // Raw callback type, so the response arrives untyped; its body is
                                // never read, only the fact that a response came back.
                                OnProgressRequestCallback callback = new OnProgressRequestCallback(EnsureInventoryInfoActivity.this) {
                                    @Override
                                    public void onResponse(BaseResponse response) {
                                        //请求完服务端
                                        presenter.chooseScopeFinish(true);
                                        // Navigation waits for the start-inventory-mode request to
                                        // answer, so the scope is marked finished before the cart
                                        // screen opens.
                                        goInventoryShoppingCart();
                                    }
                                };

                                presenter.startInventoryMode().compose(RxUtils.applySchedulers()).subscribe(callback);

                                // Collected after subscribe, because RxJava calls onSubscribe
                                // synchronously during subscribe, so the callback already holds
                                // its disposable at this point.
                                getDisposables().add(callback.getDisposable());
                            }
                        })
        );
    }

    /**
     * Leaves for the inventory shopcart: notifies listeners first, then starts the cart screen and
     * closes this one.
     */
    private void goInventoryShoppingCart() {
        // Posted before the cart screen starts, so any earlier screen subscribed to this event can
        // close.
        RxBus.getInstance().post(new BaseEvent(Event.EVENT_INVENTORY_FINISH_PRE_ACTIVITY));
        // The factory chooses the concrete cart activity class for OrderType.Inventory.
        Intent intent = new Intent(mContext,
                ShopcartViewFactoryFactory.create(OrderType.Inventory, mContext).getActivityClass());
        intent.putExtra("ORDER_TYPE", OrderType.Inventory);
        mContext.startActivity(intent);

        // overridePendingTransition is called right after finish so the slide-in animation
        // replaces the default transition; the cast requires mContext to be an Activity.
        finish();
        ((Activity) mContext).overridePendingTransition(R.anim.bottom_slide_in, R.anim.anim_stay);
    }

    /**
     * Called only when the scope has item groups; it makes the filter label visible and shows,
     * with one of two fixed texts, whether getUnionSet is on.
     */
    private void initListView() {
        filterTextView.setVisibility(View.VISIBLE);
        boolean unionSet = presenter.getInventoryCartScopeInfo().getUnionSet();
        filterTextView.setText(unionSet? "\u7b5b\u9009\u6761\u4ef6\u53e0\u52a0: \u5f00" : "\u7b5b\u9009\u6761\u4ef6\u53e0\u52a0: \u5173");
        // Lists the parent product groups that the presenter reports as checked.
        listView.setAdapter(new EnsureInventoryAdapter(presenter.getCheckedParentProductGroupItems(), mContext));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ensure_inventory;
    }
}
