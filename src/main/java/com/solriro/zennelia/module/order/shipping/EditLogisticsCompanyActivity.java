/*
 * Lets the user pick a logistics company and edit the tracking number of the ship order held in
 * ShipOrderSession. The company list is requested on create. When it arrives, it fills a
 * three-column grid, with the order's current company preselected and the stored number prefilled.
 * Checking a company writes its id into the order's modify config at once, but the number is
 * written only when the right toolbar button sends the modify request. If no company was checked
 * and the number matches the stored one, that button just closes the screen. Otherwise a
 * successful request closes the screen and opens ShippingOrderActivity.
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
import com.solriro.zennelia.domain.bean.NetShipOrderDetailInfo;
import com.solriro.zennelia.domain.model.part3.order.shiporder.LogisticsCompany;
import com.solriro.zennelia.domain.model.part3.order.shiporder.ShipOrderInfo;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

import java.util.List;

public class EditLogisticsCompanyActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(com.solriro.duokexiao.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_input_logistics_number)
    EditText etInputLogisticsNumber;
    private ShipOrderSession session;
    private ShipOrderInfo shipOrderInfo;
    /**
     * Becomes true on the first company check and is never reset in this class; isIgnore reads it.
     */
    private boolean isLogisticsModify;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        session = ShipOrderSession.getInstance();
        shipOrderInfo = session.getShipOrderInfo();
        // The list request runs asynchronously, so the grid is built later in its response, while
        // initView wires the toolbar right away.
        loadLogisticsCompany();
        initView();
    }

    private void initView() {
        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isIgnore()) {
                    finish();
                } else {
                    upload();
                }
            }
        });
    }

    /**
     * Returns true, meaning nothing needs to be sent, only when no company was checked and
     * isLogisticsNumberModify reports that the field matches the stored number.
     */
    public boolean isIgnore() {
        if (!isLogisticsModify && isLogisticsNumberModify()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only when the stored number is non-empty and equals the untrimmed field text
     * exactly. For example, stored "SF100" with field "SF100" gives true, but field "SF100 " gives
     * false. An empty stored number gives false for any input: the both-empty case is caught
     * first, and non-empty text cannot equal an empty or null stored value.
     */
    public boolean isLogisticsNumberModify() {
        String origin = shipOrderInfo.getModifyConfig().getTransportway_number();
        String inputString = etInputLogisticsNumber.getText().toString();
        if (TextUtils.isEmpty(origin) && TextUtils.isEmpty(inputString)) {
            return false;
        }
        if (!TextUtils.isEmpty(origin)) {
            return origin.equals(inputString);
        } else {
            return TextUtils.isEmpty(inputString) || inputString.equals(origin);
        }
    }

    private void initRecyclerView(List<LogisticsCompany> logisticsCompanies) {
        LogisticsCompanyAdapter adapter = new LogisticsCompanyAdapter(this, logisticsCompanies);
        adapter.setMustCheck(true);
        recyclerView.setAdapter(adapter);
        // Shows three companies per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Prefill happens here, after the list arrives, so the number field stays unfilled until
        // the company request succeeds.
        if (shipOrderInfo != null) {
            LogisticsCompany logisticsCompany = shipOrderInfo.getShipOrderStatusInfo().getLogisticsCompany();
            String origin = shipOrderInfo.getModifyConfig().getTransportway_number();
            if (!TextUtils.isEmpty(origin)) {
                etInputLogisticsNumber.setText(origin);
                etInputLogisticsNumber.setSelection(origin.length());
            }
            if (logisticsCompany != null) {
                // The preselection runs before the checked listener is attached, so this call
                // cannot reach that listener and does not set isLogisticsModify.
                adapter.checkedLogisticsCompany(logisticsCompany);
            }
        }
        adapter.setLogisticsCheckedListener(new LogisticsCompanyAdapter.LogisticsCheckedListener() {
            @Override
            public void check(boolean isCheck, LogisticsCompany logisticsCompany) {
                // Only checks are handled; an uncheck leaves the previously written id and the
                // flag as they were. The numeric id is stored as a string.
                if (isCheck) {
                    shipOrderInfo.getModifyConfig().setTransportway_id(String.valueOf(logisticsCompany.getId()));
                    isLogisticsModify = true;
                }
            }
        });
    }

    private void upload() {
        OnProgressRequestCallback<BaseResponse<NetShipOrderDetailInfo>> onProgressRequestCallback = new OnProgressRequestCallback<BaseResponse<NetShipOrderDetailInfo>>(EditLogisticsCompanyActivity.this) {
            @Override
            public void onResponse(BaseResponse response) {
                // Finishing before starting ShippingOrderActivity keeps this editor off the back
                // stack.
                finish();
                Intent intent = new Intent(mContext, ShippingOrderActivity.class);
                intent.putExtra("ORDER_ID", shipOrderInfo.getId());
                startActivity(intent);
            }
        };
        // The trimmed field text replaces the stored number just before sending, so surrounding
        // spaces are not uploaded, even though isIgnore compares the untrimmed text.
        shipOrderInfo.getModifyConfig().setTransportway_number(etInputLogisticsNumber.getText().toString().trim());
        session.modify(shipOrderInfo.getId(), shipOrderInfo.getModifyConfig())
                .compose(RxUtils.applySchedulers())
                .subscribe(onProgressRequestCallback);
        getDisposables().add(onProgressRequestCallback.getDisposable());
    }

    private void loadLogisticsCompany() {
        OnProgressRequestCallback<BaseResponse<List<LogisticsCompany>>> onProgressRequestCallback = new OnProgressRequestCallback<BaseResponse<List<LogisticsCompany>>>(EditLogisticsCompanyActivity.this) {
            @Override
            public void onResponse(BaseResponse<List<LogisticsCompany>> response) {
                // The server's list goes straight to the grid; prefill and preselection follow
                // inside initRecyclerView.
                initRecyclerView(response.getResult());
            }
        };
        session.logisticsCompany()
                .compose(RxUtils.applySchedulers())
                .subscribe(onProgressRequestCallback);
        getDisposables().add(onProgressRequestCallback.getDisposable());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_carriage_company;
    }
}
