/*
 * Loads the logistics companies through ShipOrderSession, then shows them in a three-column grid
 * with a tracking number field, both prefilled from the ship order taken from the session. Ticking
 * a company writes its id and the company into that ship order right away. The tracking number is
 * copied in only when the user presses next or saves. The grid and its adapter exist only after
 * the company list has arrived, so next treats a missing adapter the same as no choice.
 */
package com.solriro.zennelia.module.order.shipping;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.order.shiporder.ShipOrderSession;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.bean.NetShipOrderDetailInfo;
import com.solriro.zennelia.domain.model.part3.order.shiporder.LogisticsCompany;
import com.solriro.zennelia.domain.model.part3.order.shiporder.ShipOrderInfo;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

import java.util.List;

/**
 * First step of shipping a delivery order (选择物流公司 / 前往发货): pick the logistics company and
 * enter the tracking number into the ship order held by ShipOrderSession, then go on to who bears
 * the carriage. Opened with "left_image_dismiss" the back arrow is replaced by "稍后选择", which
 * saves what was chosen so far and returns to the shipping order.
 */
public class ChoiceLogisticsCompanyActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    /**
     * This id comes from com.solriro.duokexiao.R, unlike the other two views, and the binding
     * class looks it up from that same class.
     */
    @BindView(com.solriro.duokexiao.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_input_logistics_number)
    EditText etInputLogisticsNumber;
    private ShipOrderSession session;
    /**
     * The ship order taken from the session at create; ticks and the tracking number are written
     * into this object.
     */
    private ShipOrderInfo shipOrderInfo;
    private LogisticsCompanyAdapter adapter;
    /**
     * True when the screen is opened with left_image_dismiss. The back arrow then gives way to a
     * save-and-return button, and the system back key is ignored.
     */
    private boolean unRetreated;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        session = ShipOrderSession.getInstance();
        shipOrderInfo = session.getShipOrderInfo();
        initToolBar();
        // The grid is built only when this request answers; until then adapter stays null.
        loadLogisticsCompany();
    }

    private void initToolBar() {
        toolbar.setTitle("选择物流公司");
        unRetreated = getIntent().getBooleanExtra("left_image_dismiss", false);
        if (unRetreated) {
            toolbar.setLeftImageVisibility(View.GONE);
            toolbar.setLeftButtonVisibility(View.VISIBLE);
            toolbar.setLeftText(getString(R.string.latter_choice));
            toolbar.setOnLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saves whatever is chosen so far, whether or not a company is ticked, since
                    // upload checks nothing before sending.
                    upload();
                }
            });
        } else {
            toolbar.setOnLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        toolbar.setRightText(getString(R.string.next_step));
        toolbar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
    }

    private void initRecyclerView(List<LogisticsCompany> logisticsCompanies) {
        adapter = new LogisticsCompanyAdapter(this, logisticsCompanies);
        adapter.setMustCheck(true);
        // Set before the pre-check below, so a company chosen earlier is also written to the
        // request.
        adapter.setLogisticsCheckedListener(new LogisticsCompanyAdapter.LogisticsCheckedListener() {
            @Override
            public void check(boolean isCheck, LogisticsCompany logisticsCompany) {
                // Only a tick is handled; an untick leaves the earlier transportway id and company
                // in the ship order.
                if (isCheck) {
                    shipOrderInfo.getModifyConfig().setTransportway_id(String.valueOf(logisticsCompany.getId()));
                    shipOrderInfo.getShipOrderStatusInfo().setLogisticsCompany(logisticsCompany);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Three companies per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Restores a tracking number entered earlier and puts the cursor after its last character,
        // so "SF123" leaves the cursor at 5.
        String origin = shipOrderInfo.getModifyConfig().getTransportway_number();
        if (!TextUtils.isEmpty(origin)) {
            etInputLogisticsNumber.setText(origin);
            etInputLogisticsNumber.setSelection(origin.length());
        }
        // If no company was saved before, nothing is ticked, and next refuses until the user picks
        // one.
        LogisticsCompany logisticsCompany = shipOrderInfo.getShipOrderStatusInfo().getLogisticsCompany();
        if (logisticsCompany != null) {
            adapter.checkedLogisticsCompany(logisticsCompany);
        }
    }

    /**
     * A company is required; the tracking number may be left empty.
     */
    private void next() {
        // adapter is null while the company list is still loading or if it never arrived, and that
        // counts as no choice.
        if (adapter == null || adapter.checkedLogisticsCompany() == null) {
            ToastUtils.showShort(mContext, "请选择物流公司");
            return;
        }
        // The trimmed number is stored in the ship order only here and in upload; an empty field
        // stores an empty string.
        shipOrderInfo.getModifyConfig().setTransportway_number(etInputLogisticsNumber.getText().toString().trim());
        startActivity(new Intent(mContext, ChoiceCarriageBearActivity.class));
    }

    /**
     * Saves the choice without shipping, then shows the shipping order again.
     */
    private void upload() {
        // On success this screen closes and the shipping order is opened again by the ship order's
        // id.
        OnProgressRequestCallback<BaseResponse<NetShipOrderDetailInfo>> callback = new OnProgressRequestCallback<BaseResponse<NetShipOrderDetailInfo>>(this) {
            @Override
            public void onResponse(BaseResponse<NetShipOrderDetailInfo> response) {
                finish();
                Intent intent = new Intent(mContext, ShippingOrderActivity.class);
                intent.putExtra("ORDER_ID", shipOrderInfo.getId());
                startActivity(intent);
            }
        };
        // The number is taken from the field first, so the modify request carries it as shown even
        // though next was never pressed.
        shipOrderInfo.getModifyConfig().setTransportway_number(etInputLogisticsNumber.getText().toString().trim());
        session.modify(shipOrderInfo.getId(), shipOrderInfo.getModifyConfig())
                .compose(RxUtils.applySchedulers())
                .subscribe(callback);
        // Kept in the activity's disposables, like the load request.
        getDisposables().add(callback.getDisposable());
    }

    private void loadLogisticsCompany() {
        OnProgressRequestCallback<BaseResponse<List<LogisticsCompany>>> callback = new OnProgressRequestCallback<BaseResponse<List<LogisticsCompany>>>(this) {
            @Override
            public void onResponse(BaseResponse<List<LogisticsCompany>> response) {
                // The result list goes to the adapter as it is.
                initRecyclerView(response.getResult());
            }
        };
        session.logisticsCompany()
                .compose(RxUtils.applySchedulers())
                .subscribe(callback);
        getDisposables().add(callback.getDisposable());
    }

    @Override
    public void onBackPressed() {
        // In the save-and-return mode back does nothing, so the user leaves only through the
        // toolbar's save button or next.
        if (!unRetreated) {
            super.onBackPressed();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_carriage_company;
    }
}
