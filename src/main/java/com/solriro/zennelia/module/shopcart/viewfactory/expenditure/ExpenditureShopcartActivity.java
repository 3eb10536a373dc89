/*
 * Runs the screen where an expenditure order is put together and submitted. On creation it takes
 * the expenditure presenter and its cart state, registers itself as the presenter's listener, and
 * wires clicks on the staff, date, remark, add-item and pay views. It then draws the state once.
 * User input goes to the presenter as change actions. The presenter calls back updateTotalPrice,
 * updatePlaceOrderState, updateExpenditureMessage and notifyDataSetChanged, and each of these
 * redraws part of the screen from mState. Paying either submits right away when the total is zero,
 * or hands a copy of the state to the price-adjustment screen through a sticky bus event.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.expenditure;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.SessionContainer;
import com.solriro.zennelia.application.session.shoppingcart.base.action.IShoppingCartAction;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashConfig;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashSession;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashUIConfig;
import com.solriro.zennelia.application.session.shoppingcart.expenditure.ExpenditureShoppingCartSession;
import com.solriro.zennelia.application.session.shoppingcart.expenditure.ExpenditureShoppingCartState;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.utils.DateUtils;
import com.solriro.zennelia.common.utils.SystemUtils;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part1.company.Shop;
import com.solriro.zennelia.domain.model.part1.staff.Staff;
import com.solriro.zennelia.domain.model.part2.expenditure.ExpenditureItem;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.response.ExpenditureOrderCreateResponse;
import com.solriro.zennelia.helper.AttributeSelectorUtils;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.module.cash.PaySuccessActivity;
import com.solriro.zennelia.module.cash.PriceAdjustmentActivity;
import com.solriro.zennelia.module.main.MainActivity;
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils;
import com.solriro.zennelia.module.shopcart.clothing.old.OldClothingPresenterHolder;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.ExpenditureShopcartPresenter;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.StringConverter;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.recyclerView.DividerItemDecoration;
import com.solriro.zennelia.ui.widget.logic.AttributeSelectorDialog;
import com.solriro.zennelia.ui.widget.logic.shopcart.ShopcartMessageBar;
import com.solriro.zennelia.ui.widget.logic.viewDrag.SwipeBackLayout;
import com.solriro.zennelia.upload.UploadManager;
import com.solriro.zennelia.utils.BigDecimalUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 支出单创建页面
 */
public class ExpenditureShopcartActivity extends BaseActivity implements ExpenditureView, ExpenditureShopcartActivityListener {

    @BindView(R.id.toolbar)
    ShopcartMessageBar mMessageBar;

    @BindView(com.solriro.duokexiao.R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.expenditure_staff_layout)
    RelativeLayout expenditureLayout;

    @BindView(R.id.expenditure_record_staff)
    TextView tvRecordStaff;

    @BindView(R.id.expenditure_staff)
    TextView tvExpenditureStaff;

    @BindView(R.id.expenditure_date)
    TextView tvExpenditureTime;

    @BindView(R.id.record_staff_layout)
    RelativeLayout recordLayout;

    @BindView(R.id.et_remark)
    EditText tvExpenditureRemark;

    @BindView(R.id.btn_pay)
    StateButton btnPay;

    @BindView(R.id.create_expenditure_item)
    TextView tvCreateExpendItem;

    @BindView(R.id.cardView)
    CardView cardView;

    /**
     * Built on the first adapter update and reused after that. It keeps the list it was built
     * with, and later updates only notify it.
     */
    private ExpenditureItemAdapter mAdapter;

    /**
     * Cart state that every update method reads. It comes from the presenter and is cast to the
     * expenditure state type.
     */
    private ExpenditureShoppingCartState mState;

    private ExpenditureShopcartPresenter mPresenter;

    /**
     * The list most recently read from the state by updateExpenditureAdapter.
     */
    private List<ExpenditureItem> expenditureItemList;

    /**
     * Gives labels to the staff picker: shop sections and staff buttons show their names, and any
     * other object gets an empty label.
     */
    StringConverter stringConverter = new StringConverter() {
        @Override
        public String toString(Object o) {
            if (o instanceof Shop) {
                return ((Shop) o).getName();
            } else if (o instanceof Staff) {
                return ((Staff) o).getName();
            }
            return "";
        }
    };

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);

        //active presenter
        OldClothingPresenterHolder.generateByOrderType(OrderType.Expenditure);
        // The holder is set up for the expenditure order type first. That is what makes
        // getPresenter return an ExpenditureShopcartPresenter, so the casts to that presenter and
        // to its state hold.
        mPresenter = (ExpenditureShopcartPresenter) OldClothingPresenterHolder.getPresenter();
        mState = (ExpenditureShoppingCartState) mPresenter.getState();

        // The listener is registered before any update so that presenter callbacks reach this
        // activity. onDestroy removes it again.
        mPresenter.setExpenditureActivityListener(this);
        // Subscribes this screen to bus events, which arrive in onReceiveEvent.
        receiveEvent();//registerActivityEvents

        initMessageBar();//添加支出类型，显示总金额

        // 初始化支出单数据
        initExpenditureMessage();

        initCreateOrder();

        initRecyclerView();

        initPayButton();

        // First draw, in this order: the total, whether the pay button is enabled, then the staff,
        // date and remark fields. The last step may also store a default expend time in the state.
        updateTotalPrice();

        updatePlaceOrderState();

        updateExpenditureMessage();

        swipeBackLayout();

    }

    protected void swipeBackLayout() {
        //设置背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        final SwipeBackLayout mSwipeBackLayout = new SwipeBackLayout(this);
        mSwipeBackLayout.attachToActivity(this);
        mSwipeBackLayout.setDirectionMode(4);
        mSwipeBackLayout.setSwipeFromEdge(true);//只有从边缘才能开启滑动触发
        mSwipeBackLayout.setSwipeBackListener(new SwipeBackLayout.OnSwipeBackListener() {
            @Override
            public void onViewPositionChanged(View mView, float swipeBackFraction, float SWIPE_BACK_FACTOR) {
                //背景透明解决方案
                if (!mSwipeBackLayout.isTranslucentComplete) {
                    // Until the window is fully translucent, each drag first asks for the
                    // conversion and redraws only once it succeeds. After that, each position
                    // change just redraws.
                    mSwipeBackLayout.convertToTranslucent(ExpenditureShopcartActivity.this, isTranslucent -> {
                        if (isTranslucent) {
                            mSwipeBackLayout.invalidate();
                        }
                    });
                } else {
                    mSwipeBackLayout.invalidate();
                }
            }

            @Override
            public void onViewSwipeFinished(View mView, boolean isEnd) {
                //finish在contentView scroll完毕后触发
                if (isEnd) {
                    //结束后，关闭Activity
                    ExpenditureShopcartActivity.this.finish();
                }
            }
        });
    }

    /**
     * Wires the header fields to presenter actions. A click on a staff row opens the picker with
     * the current selection already checked. A click on the date opens the date picker.
     */
    private void initExpenditureMessage() {

        RxUtils.clicks(expenditureLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showStaffPicker("支出人", mState.getExpendStaffId(), 0);
            }
        });


        RxUtils.clicks(recordLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showStaffPicker("记账人", mState.getRecordStaffId(), 1);
            }
        });

        RxUtils.clicks(tvExpenditureTime).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showDatePicker();
            }
        });

        // Remark edits are throttled to the last value in each 200 ms window, so typing sends at
        // most about five remark actions a second. The subscription is tied to the activity's
        // disposables.
        Disposable disposable = RxTextView.afterTextChangeEvents(tvExpenditureRemark)
                .throttleLast(200, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void accept(final TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                        mPresenter.changeRemarkAction(textViewAfterTextChangeEvent.editable().toString());
                    }
                });
        getDisposables().add(disposable);


        SystemUtils.hideKeyBoardWidthDelay(tvExpenditureRemark);

    }

    // type 0 picks the expend staff, any other value the record staff
    private void showStaffPicker(String title, Long staffId, int type) {
        AttributeSelectorDialog dialog = new AttributeSelectorDialog<>(mContext);
        // Builds one section per shop, in the order allShops returns them. Each section holds only
        // that shop's staff who have a name, and null shops are skipped.
        List<Shop> shops = AppServiceManager.getShopService().allShops();
        // The stored staff, if found, is passed as the checked entry so the dialog opens with it
        // selected. A null id or an unknown staff opens the dialog with nothing checked.
        Staff checkedStaff = staffId == null ? null : AppServiceManager.getStaffService().staffOfId(staffId);
        LinkedHashMap staffMap = new LinkedHashMap<>();
        for (Shop section : shops) {
            if (section != null)
                staffMap.put(section, AttributeSelectorUtils.attributesToWrappers(filterEmpty(AppServiceManager.getStaffService().staffsOfShopId(section.getId())), checkedStaff == null ? null : Arrays.asList(checkedStaff)));
        }
        // Allows a single selection with batch operations off, and lays out three buttons per row.
        dialog.setMaxSelectCount(1);
        dialog.setBatchOperationEnable(false);
        dialog.setButtons(staffMap)
                .setAttributeTitle(title)
                .setSectionNameConverter(stringConverter)
                .setUnitNameConverter(stringConverter)
                .setButtonRow(3)
                .setBtnCompletedListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<Staff> selectedStaffs = dialog.getButtons(-2);
                        Staff selectedStaff;
                        // With nothing selected, the presenter action receives null for that staff
                        // field.
                        if (selectedStaffs == null || selectedStaffs.isEmpty()) {
                            selectedStaff = null;
                        } else {
                            selectedStaff = selectedStaffs.get(0);
                        }
                        if (type == 0) {
                            mPresenter.changeExpendStaffAction(selectedStaff);
                        } else {
                            mPresenter.changeRecordStaffAction(selectedStaff);
                        }
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Returns a new list with only the entries that are non-null and have a non-empty name, in
     * their original order. For example, [A, null, unnamed, B] gives [A, B]. A null input list
     * throws when the loop starts.
     */
    private List<Staff> filterEmpty(List<Staff> staffs) {
        List<Staff> validStaffs = new ArrayList<>();
        for (Staff staff : staffs) {
            if (staff != null && !TextUtils.isEmpty(staff.getName())) {
                validStaffs.add(staff);
            }
        }
        return validStaffs;
    }


    private void showDatePicker() {
        // The dialog opens on today's date, and setMaxDate stops a future date from being picked.
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // This Date constructor takes the year minus 1900 and a zero-based month. The
                // picker also reports zero-based months, so only the year needs the offset. The
                // time of day is midnight, local time.
                mPresenter.changeExpendTimeAction(new Date(year - 1900, month, dayOfMonth));
            }
        }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    @Override
    protected void onReceiveEvent(int tag, BaseEvent event) {

        // Only the shopcart-finish event is handled, by closing this screen; all other tags are
        // ignored.
        switch (tag) {

            case Event.EVENT_SHOPCART_ACTION_FINISH:
                finish();
                break;
            default:
                break;
        }

    }

    private void initPayButton() {

        RxUtils.clicks(btnPay).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The total is worked out from the live state when the button is tapped.
                BigDecimal price = mPresenter.getExpenditureCalculator().getTotalPrice(mState);

                // The config holds a clone of the state, not the live state object, together with
                // that total. Printing is on, and balance and adjustment are off.
                CashConfig cashConfig = new CashConfig.Builder<>()
                        .setPrintEnable(true)
                        .setBalanceEnable(false)
                        .setState(((ExpenditureShoppingCartState) mPresenter.getState()).clone())
                        .setAdjustEnable(false)
                        .setOrderType(OrderType.Expenditure)
                        .setCashUIConfig(CashUIConfig.getDefaultCashOrder(false, OrderType.Expenditure))
                        .setTotalPrice(price)
                        .build();

                // compareTo treats 0.00 and 0 as equal, which equals would not. A zero total skips
                // price adjustment and submits at once without credit. Any other total, negative
                // ones included, is posted as a sticky cash event that PriceAdjustmentActivity can
                // pick up after it starts.
                if (price.compareTo(BigDecimal.ZERO) == 0) {
                    pay(cashConfig, false);
                } else {
                    RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_ACTION_CASH, cashConfig));
                    startActivity(new Intent(mContext, PriceAdjustmentActivity.class));
                }
            }
        });
    }

    private void pay(CashConfig config, boolean useCredit) {

        CashSession session = SessionContainer.getInstance().getSession(CashSession.class);
        // Clearing first means no data from an earlier payment stays in the session before the new
        // config is set.
        session.clear();

        session.setConfig(config);

        OnProgressRequestCallback<ExpenditureOrderCreateResponse> responseCallback = new OnProgressRequestCallback<ExpenditureOrderCreateResponse>(this) {
            @Override
            public void onResponse(ExpenditureOrderCreateResponse createResponse) {
                UploadManager uploadManager = UploadManager.getInstance();
                List<Tuple2<String, String>> imageLists = createResponse.getImageLists();
                if (imageLists != null && !imageLists.isEmpty()) {
                    for (Tuple2<String, String> e : imageLists)
                        uploadManager.addUploadTaskByPath("image/*", e._2, e._1);
                    uploadManager.startService();

                }
                session.setOrderSummary(createResponse.getOrderSummary());
                session.setPlaceOrderByCredit(useCredit);
                ExpenditureShoppingCartSession.getInstance().process(new IShoppingCartAction.ClearShopcartAction<>());
                ExpenditureShopcartActivity.this.finish();
                ExpenditureShopcartActivity.this.startActivity(new Intent(ExpenditureShopcartActivity.this.mContext, PaySuccessActivity.class));

            }
        };
        // The request runs with the app's scheduler transform. If the callback holds a disposable
        // after subscribing, that disposable is added to this activity's disposables.
        session.payExpenditureOrder(useCredit)
                .compose(RxUtils.applySchedulers())
                .subscribe(responseCallback);
        if (responseCallback.getDisposable() != null)
            getDisposables().add(responseCallback.getDisposable());
    }

    private void initCreateOrder() {

        // Tapping the add-item text opens ExpenditureItemActivity with no id extra. A row click in
        // the adapter, by contrast, passes ID.
        RxView.clicks(tvCreateExpendItem).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(mContext, ExpenditureItemActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows are stacked vertically with a divider line in the colorLine color between them.
        recyclerView.addItemDecoration(new DividerItemDecoration(1, 1, ContextCompat.getColor(mContext, R.color.colorLine)));

        updateExpenditureAdapter();
    }

    private void updateExpenditureAdapter() {
        // The list is read from the state again on every call. Only the first call creates and
        // attaches the adapter.
        expenditureItemList = mState.getChildExpenditureItemList();
        if (mAdapter == null) {
            mAdapter = new ExpenditureItemAdapter(mContext, expenditureItemList);
            recyclerView.setAdapter(mAdapter);
        }

        // A full refresh, so every visible row is bound again.
        mAdapter.notifyDataSetChanged();
    }


    protected void initMessageBar() {
        // The header shows the expenditure order-type name, hides the customer field and starts at
        // 0.00. updateTotalPrice overwrites that value later in onActivityCreate.
        mMessageBar.setOrderType(ShopcartUtils.getOrderTypeName(OrderType.Expenditure));
        mMessageBar.setCustomerVisibility(View.GONE);
        String amount = "0.00";
        mMessageBar.setMessage(amount);


        // Tapping the order type goes back to the main screen, closes this one and slides it out
        // downward.
        mMessageBar.setOrderTypeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, MainActivity.class));
                finish();
                overridePendingTransition(0, R.anim.bottom_slide_out);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same slide-out animation as leaving through the order-type click.
        overridePendingTransition(0, R.anim.bottom_slide_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener stops presenter callbacks from reaching this activity's views
        // after it is destroyed.
        mPresenter.setExpenditureActivityListener(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopcart_expenditure;
    }

    @Override
    public void updateTotalPrice() {

        BigDecimal amount = mPresenter.getExpenditureCalculator().getTotalPrice(mState);
        // The header total uses the total-price precision, while rows use the price precision.
        String total = BigDecimalUtil.bigDecimalToString(amount, PrecisionAndStrategy.PRECISION_TOTAL_PRICE);
        mMessageBar.setMessage(total);
    }

    @Override
    public void updatePlaceOrderState() {

        // Each flag is true when its value is set. Pay is enabled only when both staff ids, the
        // expend time and at least one item are present.
        boolean canChangeExpendStaff = mState.getExpendStaffId() != null;
        boolean canChangeRecordStaff = mState.getRecordStaffId() != null;
        boolean canChangeExpendTime = mState.getExpendTime() != null;
        boolean isExpendItemsNotBlank = mState.getChildExpenditureItemList() != null && !mState.getChildExpenditureItemList().isEmpty();
        btnPay.setEnabled(canChangeExpendStaff && canChangeRecordStaff && canChangeExpendTime && isExpendItemsNotBlank);
    }

    @Override
    public void updateExpenditureMessage() {
        // Each staff row shows the staff's name. It shows a prompt instead when no id is stored or
        // the id no longer matches any staff.
        Long expendStaffId = mState.getExpendStaffId();
        String expendStaffName = "选择支出人";
        if (expendStaffId != null) {
            Staff staff = AppServiceManager.getStaffService().staffOfId(expendStaffId);
            if (staff != null) {
                expendStaffName = staff.getName();
            }
        }
        tvExpenditureStaff.setText(expendStaffName);

        Long recordStaffId = mState.getRecordStaffId();
        String recordStaffName = "选择记账人";
        if (recordStaffId != null) {
            Staff staff = AppServiceManager.getStaffService().staffOfId(recordStaffId);
            if (staff != null) {
                recordStaffName = staff.getName();
            }
        }
        tvRecordStaff.setText(recordStaffName);

        Date expendDate = mState.getExpendTime();
        // A missing expend time is filled with the current moment and stored through the
        // presenter's two-argument action, so the date row always shows a time.
        if (expendDate == null) {
            expendDate = new Date();
            mPresenter.changeExpendTimeAction(expendDate, false);
        }
        tvExpenditureTime.setText(DateUtils.formatDateWithTime(expendDate));

        String remark = mState.getRemark();
        // Setting the text fires the remark watcher set up in initExpenditureMessage, which sends
        // the same remark back to the presenter.
        tvExpenditureRemark.setText(remark);
    }

    @Override
    public void notifyDataSetChanged() {
        // The presenter's list-change callback rereads the state's list and refreshes the adapter.
        updateExpenditureAdapter();
    }
}
