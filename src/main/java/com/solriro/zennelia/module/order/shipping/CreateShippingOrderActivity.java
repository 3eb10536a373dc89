/*
 * Reads the sale order id from the intent, loads its shipping parameters through ShipOrderSession
 * and shows them in a table whose rows write each typed quantity into their ShippingOrderProduct.
 * The same assembles list backs both the table and createShipOrder. The toolbar's ship button
 * therefore reads what was typed straight from those objects, checks each quantity against what
 * remains and sends one create request. On success this screen closes and the new delivery order
 * opens in ShippingOrderActivity.
 */
package com.solriro.zennelia.module.order.shipping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.order.shiporder.ShipOrderSession;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part3.order.shiporder.CreateShipOrderParameterAssemble;
import com.solriro.zennelia.domain.model.part3.order.shiporder.ShipOrderInfo;
import com.solriro.zennelia.domain.model.part3.order.shiporder.ShippingOrderProduct;
import com.solriro.zennelia.domain.request.CreateDeliveryRequest;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;
import com.solriro.zennelia.ui.widget.base.tableview.GMIndexPath;
import com.solriro.zennelia.ui.widget.base.tableview.GMTableView;
import com.solriro.zennelia.ui.widget.base.tableview.GMTableViewCell;
import com.solriro.zennelia.module.order.edit.datasource.BaseGMTableViewDataSource;
import com.solriro.zennelia.utils.BigDecimalUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Partial shipping of a sale order (extra ORDER_ID = the sale order): every SKU line of the order
 * with what was shipped so far, and a field for how much to ship now. Shipping creates a delivery
 * order with the lines given a quantity and opens it.
 */
public class CreateShippingOrderActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.tableView)
    GMTableView tableView;

    private ShipOrderSession session;
    /**
     * Set when the load answers. It is null until then, and createShipOrder does nothing while it
     * is.
     */
    private List<CreateShipOrderParameterAssemble> assembles;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // -1 marks an intent without ORDER_ID.
        long saleOrderId = getIntent().getLongExtra("ORDER_ID", -1);
        if (saleOrderId == -1) {
            ToastUtils.showLong(mContext, "不存在的订单");
            finish();
            // Returning here skips the toolbar setup and the load for a screen that is already
            // finishing.
            return;
        }
        session = ShipOrderSession.getInstance();
        toolbar.setTitle("部分发货");
        toolbar.setRightText("发货");
        toolbar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createShipOrder();
            }
        });
        load(saleOrderId);
    }

    private void load(long saleOrderId) {
        OnProgressRequestCallback<BaseResponse<List<CreateShipOrderParameterAssemble>>> callback =
                new OnProgressRequestCallback<BaseResponse<List<CreateShipOrderParameterAssemble>>>(this) {
                    @Override
                    public void onResponse(BaseResponse<List<CreateShipOrderParameterAssemble>> response) {
                        assembles = response.getResult();
                        // The data source gets this same list, so quantities typed into rows land
                        // in the objects that createShipOrder reads.
                        tableView.setDataSource(new ShipLineDataSource(assembles, mContext));
                    }
                };
        session.getCreateShipOrderParameter(saleOrderId)
                .compose(RxUtils.applySchedulers())
                .subscribe(callback);
        getDisposables().add(callback.getDisposable());
    }

    /**
     * What is left to ship of a line: the ordered quantity less what was shipped before.
     */
    private static BigDecimal remaining(ShippingOrderProduct line) {
        // For example, 10 ordered and 4 shipped leave 6.
        return line.getRepertory().subtract(line.getShippedAmount());
    }

    private void createShipOrder() {
        if (assembles == null || assembles.isEmpty()) {
            return;
        }
        List<CreateDeliveryRequest.Deliverydocdetails> details = new ArrayList<>();
        for (CreateShipOrderParameterAssemble assemble : assembles) {
            if (assemble.getShipOrderParameters() == null) {
                continue;
            }
            for (ShippingOrderProduct line : assemble.getShipOrderParameters()) {
                // Lines left empty, at zero or negative are skipped rather than rejected.
                if (line.getShipAmount() == null || line.getShipAmount().compareTo(BigDecimal.ZERO) <= 0) {
                    continue;
                }
                // A single line over its remaining amount stops the whole order and nothing is
                // sent; entering 7 against a remaining 6 shows the toast.
                if (line.getShipAmount().compareTo(remaining(line)) > 0) {
                    ToastUtils.showShort(mContext, "发货数量不能超过未发数量");
                    return;
                }
                details.add(new CreateDeliveryRequest.Deliverydocdetails(line.getId(), line.getShipAmount()));
            }
        }
        // Reached when no line has a positive quantity.
        if (details.isEmpty()) {
            ToastUtils.showShort(mContext, "请输入发货数量");
            return;
        }
        // The doc number and address come from the first product only, and a missing address id is
        // sent as -1.
        CreateShipOrderParameterAssemble first = assembles.get(0);
        OnProgressRequestCallback<BaseResponse<ShipOrderInfo>> callback = new OnProgressRequestCallback<BaseResponse<ShipOrderInfo>>(this) {
            @Override
            public void onResponse(BaseResponse<ShipOrderInfo> response) {
                // Finishing first keeps this screen off the back stack once the delivery order is
                // open.
                finish();
                Intent intent = new Intent(mContext, ShippingOrderActivity.class);
                intent.putExtra("ORDER_ID", response.getResult().getId());
                startActivity(intent);
            }
        };
        session.createShipOrder(first.getDoc_number(), details, first.getAddressId() == null ? -1 : first.getAddressId())
                .compose(RxUtils.applySchedulers())
                .subscribe(callback);
        getDisposables().add(callback.getDisposable());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_shipping_order;
    }

    /**
     * One section per product (titled with its item ref), one row per SKU line with an input for
     * the quantity to ship, written straight into the line.
     */
    private static class ShipLineDataSource extends BaseGMTableViewDataSource<CreateShipOrderParameterAssemble> {
        private LayoutInflater inflater;

        ShipLineDataSource(List<CreateShipOrderParameterAssemble> list, Context context) {
            super(list);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int numberOfSectionsInTableView(GMTableView tableView) {
            return list == null ? 0 : list.size();
        }

        @Override
        public String titleForHeaderInSection(GMTableView tableView, int section) {
            return list.get(section).getItemRef();
        }

        @Override
        public int numberOfRowsInSection(GMTableView tableView, int section) {
            // A product with a null line list shows no rows.
            List<ShippingOrderProduct> lines = list.get(section).getShipOrderParameters();
            return lines == null ? 0 : lines.size();
        }

        @Override
        public GMTableViewCell cellForRowAtIndexPath(GMTableView tableView, int viewType) {
            return new GMTableViewCell(inflater.inflate(R.layout.item_create_shipping_order, tableView, false));
        }

        @Override
        public void renderForRowAtIndexPath(GMTableViewCell cell, GMIndexPath indexPath, int adapterPosition) {
            // Final so that the watcher below writes into this row's line.
            final ShippingOrderProduct line = list.get(indexPath.section).getShipOrderParameters().get(indexPath.row);
            FrescoImageView image = cell.findViewById(R.id.iv_image);
            // Images are decoded at 60 by 60 and show the first URL or the default picture. The
            // shipped text reads like "已发 4 / 10" for 4 shipped of 10.
            image.setResizeOptions(60, 60);
            image.loadView(line.getImageUrls() == null || line.getImageUrls().isEmpty() ? null : line.getImageUrls().get(0),
                    R.mipmap.zennelia_default);
            ((TextView) cell.findViewById(R.id.tv_color)).setText(line.getColorName());
            ((TextView) cell.findViewById(R.id.tv_size)).setText(line.getSize());
            ((TextView) cell.findViewById(R.id.tv_shipped)).setText("已发 " + BigDecimalUtil.bigDecimalToString(line.getShippedAmount(), PrecisionAndStrategy.PRECISION_TOTAL_QUANTITY)
                    + " / " + BigDecimalUtil.bigDecimalToString(line.getRepertory(), PrecisionAndStrategy.PRECISION_TOTAL_QUANTITY));

            EditText etQuantity = cell.findViewById(R.id.et_quantity);
            // A recycled row still carries the watcher of the line it showed before.
            TextWatcher old = (TextWatcher) etQuantity.getTag();
            // The old watcher must be removed before setText; otherwise setting this line's text
            // would fire it and write the amount into the previous line.
            if (old != null) {
                etQuantity.removeTextChangedListener(old);
            }
            // A missing or zero amount shows an empty field so that the hint is visible. No
            // watcher is attached at this point, so this text is not written back.
            etQuantity.setText(line.getShipAmount() == null || line.getShipAmount().compareTo(BigDecimal.ZERO) == 0 ? ""
                    : BigDecimalUtil.bigDecimalToString(line.getShipAmount(), PrecisionAndStrategy.PRECISION_TOTAL_QUANTITY));
            // The hint shows what is left to ship, for example 6.
            etQuantity.setHint(BigDecimalUtil.bigDecimalToString(remaining(line), PrecisionAndStrategy.PRECISION_TOTAL_QUANTITY));
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Emptying the field resets the amount to zero.
                    BigDecimal amount = BigDecimal.ZERO;
                    if (!TextUtils.isEmpty(s)) {
                        try {
                            amount = new BigDecimal(s.toString());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    line.setShipAmount(amount);
                }
            };
            etQuantity.addTextChangedListener(watcher);
            // The tag keeps this watcher so that the next bind of this view can remove it.
            etQuantity.setTag(watcher);
        }
    }
}
