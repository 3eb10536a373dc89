/*
 * Lets the user set a product's stock warning: a switch plus a total limit and a per-item limit,
 * both in the product's packaging unit. Setup runs in order: event registration, reading the
 * intent extras, then view wiring. The `map` field picks the save path. When a batch-selection
 * sticky event has filled it, the values are merged into that map and sent as one batch call.
 * Otherwise a single request is sent for `productId`. On success, each path sets result code 2 and
 * finishes.
 */
package com.solriro.zennelia.module.product.detail.intentoryWarning;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.common.DigitalKeyBoardViewHelper;
import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part1.product.StockWarningBean;
import com.solriro.zennelia.domain.request.product.StockWarningRequest;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.base.OnSimpleRequestCallback;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 商品“库存预警”设置
 */
public class InventoryWarningActivity extends BaseActivity {
    @BindView(R.id.switch_warning)
    SwitchCompat warningSwitch;
    @BindView(R.id.rl_total)
    RelativeLayout totalInventoryLayout;
    @BindView(R.id.edit_total_limit)
    EditText totalLimitEditText;
    @BindView(R.id.tv_total_limit_unit)
    TextView totalLimitUnitTextView;
    @BindView(R.id.rl_single)
    RelativeLayout singleInventoryLayout;
    @BindView(R.id.edit_single_limit)
    EditText singleLimitEditText;
    @BindView(R.id.tv_single_limit_unit)
    TextView singleLimitUnitTextView;
    @BindView(R.id.fl_keyboard)
    FrameLayout keyBoardFrameLayout;
    @BindView(R.id.toolbar)
    ToolbarCompat mToolbar;
    private long productId;
    private StockWarningBean stockWarningBean;
    /**
     * Null means single-product mode. When it is non-null, it is the batch selection from the
     * sticky event, and saveAll writes the form values into it.
     */
    HashMap<String, Object> map;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before getIntentData because both of getIntentData's finish checks
        // are skipped once `map` has been set.
        receiveEvent();
        getIntentData();
        initView();
    }

    private void getIntentData() {
        // A default of -1 marks a missing id. It only ends the screen in single-product mode,
        // because batch mode saves through `map` instead of `productId`.
        productId = getIntent().getLongExtra("PRODUCT_ID", -1);
        if (productId == -1 && map == null) {
            showMessage("缺少商品 _ID");
            finish();
        }
        stockWarningBean = (StockWarningBean) getIntent().getSerializableExtra("STOCK_PARAMETER");
        // With no STOCK_PARAMETER extra, a default bean is used. In single-product mode, that
        // bean's null unit then ends the screen through the next check.
        if (stockWarningBean == null) {
            stockWarningBean = new StockWarningBean();
        }
        if (stockWarningBean.getUnit() == null && map == null) {
            ToastUtils.showShort(this, "数据错误：无默认包装单位");
            finish();
        }
    }

    private void initView() {
        mToolbar.setOnRightClickListener(v -> check());
        // The listener is attached before setChecked so that a state change caused by loading the
        // saved value also updates the rows. Turning the switch off hides both limit rows and
        // clears the keyboard frame.
        warningSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            totalInventoryLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            singleInventoryLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            if (!isChecked) {
                keyBoardFrameLayout.removeAllViews();
            }
        });
        warningSwitch.setChecked(stockWarningBean.isStockWarning());
        // A null quantity is shown as "0", so the fields start non-empty.
        totalLimitEditText.setText(stockWarningBean.getItem_stock_quantity() == null ? "0" : stockWarningBean.getItem_stock_quantity());
        singleLimitEditText.setText(stockWarningBean.getSku_stock_quantity() == null ? "0" : stockWarningBean.getSku_stock_quantity());
        totalLimitUnitTextView.setText(stockWarningBean.getUnit());
        singleLimitUnitTextView.setText(stockWarningBean.getUnit());
        // The digital keyboard helper serves both limit fields, in the frame that is cleared when
        // the switch is turned off.
        DigitalKeyBoardViewHelper.getInstance().loadKeyBoardView(keyBoardFrameLayout, false, totalLimitEditText, singleLimitEditText);
        mToolbar.setOnLeftClickListener(v -> finish());
    }

    private void check() {
        // Empty fields are rejected only when the warning is on. When it is off, the save methods
        // turn an empty field into 0.
        if (warningSwitch.isChecked()) {
            if (TextUtils.isEmpty(totalLimitEditText.getText().toString())) {
                ToastUtils.showShort(this, "请填写总库存限制！");
                return;
            }
            if (TextUtils.isEmpty(singleLimitEditText.getText().toString())) {
                ToastUtils.showShort(this, "请填写单款库存限制！");
                return;
            }
        }
        if (map == null) {
            save();
        } else {
            saveAll();
        }
    }

    @Override
    protected void onReceiveStickyEvent(int eventCode, @NotNull BaseEvent<?> event) {
        super.onReceiveStickyEvent(eventCode, event);
        if (eventCode == Event.EVENT_FILTER_VIEW_BATCH_SELECT_LISTDATA) {
            // The event data is cast unchecked. From here on, the map is this activity's and
            // saveAll changes it in place.
            map = ((HashMap<String, Object>) event.getData());
        }
    }

    private void save() {
        OnSimpleRequestCallback<BaseResponse<Object>> callback = new OnSimpleRequestCallback<BaseResponse<Object>>() {
            @Override
            public void onResponse(@NotNull BaseResponse<Object> data) {
                setResult(2);
                finish();
            }
        };
        // The status is 1 when on and 0 when off, and an empty limit becomes 0. For example,
        // switch on with "10" and "2.5" gives (1, 10.0, 2.5).
        StockWarningRequest request = new StockWarningRequest(warningSwitch.isChecked() ? 1 : 0, TextUtils.isEmpty(totalLimitEditText.getText().toString()) ? 0 : Double.parseDouble(totalLimitEditText.getText().toString()),
                !TextUtils.isEmpty(singleLimitEditText.getText().toString()) ? Double.parseDouble(singleLimitEditText.getText().toString()) : 0);
        AppServiceManager.getProductService().saveStockStrategy(productId, request).compose(RxUtils.applySchedulers()).subscribe(callback);
        // The subscription is kept in the activity's disposable set, tied to its lifecycle.
        getDisposables().add(callback.getDisposable());
    }

    private void saveAll() {
        StockWarningRequest request = new StockWarningRequest(warningSwitch.isChecked() ? 1 : 0, TextUtils.isEmpty(totalLimitEditText.getText().toString()) ? 0 : Double.parseDouble(totalLimitEditText.getText().toString()),
                !TextUtils.isEmpty(singleLimitEditText.getText().toString()) ? Double.parseDouble(singleLimitEditText.getText().toString()) : 0);
        // The request is built only to reuse the same status and limit conversion. Its values are
        // copied into the shared map under the keys the batch call sends.
        map.put("status", request.getStatus());
        map.put("item_stock_quantity", request.getItem_stock_quantity());
        map.put("sku_stock_quantity", request.getSku_stock_quantity());
        OnSimpleRequestCallback<BaseResponse<Object>> callback = new OnSimpleRequestCallback<BaseResponse<Object>>() {
            @Override
            public void onResponse(@NotNull BaseResponse<Object> data) {
                setResult(2);
                finish();
            }
        };
        AppServiceManager.getProductService().saveAllStockStrategy(map).compose(RxUtils.applySchedulers()).subscribe(callback);
        getDisposables().add(callback.getDisposable());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inventory_warning;
    }
}
