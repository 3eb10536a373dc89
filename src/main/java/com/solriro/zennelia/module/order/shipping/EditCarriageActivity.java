/*
 * Lets the user edit the transport fee of a ship order and send it to the server. The order
 * arrives as a sticky bus event, and that event fills the money field. The right toolbar button
 * copies the field into the order's modify config and calls ShipOrderSession.modify. A successful
 * response closes this screen and opens ShippingOrderActivity for the same order id. The left
 * button only closes the screen.
 */
package com.solriro.zennelia.module.order.shipping;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.order.shiporder.ShipOrderSession;
import com.solriro.zennelia.domain.bean.NetShipOrderDetailInfo;
import com.solriro.zennelia.domain.model.part3.order.shiporder.ShipOrderInfo;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public class EditCarriageActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.et_input_money)
    EditText etInputMoney;
    /**
     * Obtained in onActivityCreate and used only for the modify request.
     */
    private ShipOrderSession session;
    /**
     * Set only by the EVENT_SHIP_ORDER_MONEY sticky event. The complete button and upload both
     * read it, so they depend on that event having arrived first.
     */
    private ShipOrderInfo shipOrderInfo;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        session = ShipOrderSession.getInstance();
        receiveEvent();
        initToolBar();
    }

    @Override
    protected void onReceiveStickyEvent(int event, BaseEvent baseEvent) {
        super.onReceiveStickyEvent(event, baseEvent);
        if (event == Event.EVENT_SHIP_ORDER_MONEY) {
                shipOrderInfo = (ShipOrderInfo) baseEvent.getData();
                // The fee string must be non-null, since its length is used to put the cursor
                // after the last character; for example, "15.00" puts the cursor at index 5.
                String transport_fee = shipOrderInfo.getModifyConfig().getTransport_fee();
                etInputMoney.setText(transport_fee);
                etInputMoney.setSelection(transport_fee.length());
        }

    }

    private void initToolBar() {
        toolbar.setTitle(getString(R.string.edit_carriage_money));
        toolbar.setRightButtonVisibility(View.VISIBLE);
        toolbar.setLeftButtonVisibility(View.VISIBLE);
        toolbar.setRightText(getString(R.string.complete));
        toolbar.setLeftText(getString(R.string.cancel));
        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String transport_fee = etInputMoney.getText().toString();
                // An empty field does nothing: no fee is written, no request is sent, and the
                // screen stays open.
                if (!TextUtils.isEmpty(transport_fee)) {
                    // The fee is written into the order's own modify config object, so that object
                    // carries the new value into the request and keeps it even if the request
                    // fails.
                    shipOrderInfo.getModifyConfig().setTransport_fee(transport_fee);
                    upload();
                }
            }
        });
    }

    private void upload() {
        OnProgressRequestCallback<BaseResponse<NetShipOrderDetailInfo>> onProgressRequestCallback = new OnProgressRequestCallback<BaseResponse<NetShipOrderDetailInfo>>(EditCarriageActivity.this) {
            @Override
            public void onResponse(BaseResponse response) {
                // Finishing first takes this editor off the back stack, so pressing back in the
                // new ShippingOrderActivity does not return here.
                finish();
                Intent intent = new Intent(mContext, ShippingOrderActivity.class);
                intent.putExtra("ORDER_ID", shipOrderInfo.getId());
                startActivity(intent);
            }
        };
        session.modify(shipOrderInfo.getId(), shipOrderInfo.getModifyConfig())
                .compose(RxUtils.applySchedulers())
                .subscribe(onProgressRequestCallback);
        // The pending request's disposable is registered with the activity's disposables.
        getDisposables().add(onProgressRequestCallback.getDisposable());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_carriage;
    }
}
