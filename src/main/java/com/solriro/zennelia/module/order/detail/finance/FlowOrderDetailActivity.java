/*
 * Shows one finance flow record. It asks the presenter for the record by orderId, then fills the
 * toolbar title, a type-and-amount summary, a basic-info card and an operation record list once
 * onLoaded delivers the data. Related order numbers become clickable lines that open the matching
 * order detail screen. The toolbar's right button opens a menu whose delete action, after a
 * confirm dialog, asks the presenter to void the record. flowDetails stays null until onLoaded
 * runs, and the helpers that read that field check for null.
 */
package com.solriro.zennelia.module.order.detail.finance;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.SpanUtils;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.bean.FinanceFlowDetails;
import com.solriro.zennelia.domain.bean.OrderTypeNumber;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.helper.PopUpMenuHelper;
import com.solriro.zennelia.module.order.detail.BaseOrderDetailActivity;
import com.solriro.zennelia.module.order.detail.inventory.InventoryOrderDetailActivity;
import com.solriro.zennelia.module.order.detail.purchase.PurchaseOrderDetailActivity;
import com.solriro.zennelia.module.order.detail.sale.SaleOrderDetailActivity;
import com.solriro.zennelia.module.order.detail.statement.StatementsOrderDetailActivity;
import com.solriro.zennelia.module.order.detail.transfer.TransferOrderDetailActivity;
import com.solriro.zennelia.module.order.shipping.ShippingOrderActivity;
import com.solriro.zennelia.ui.widget.base.ExpandableCardView;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.logic.order.OperationRecordView;
import com.solriro.zennelia.ui.widget.logic.order.OrderBasicConfig;
import com.solriro.zennelia.ui.widget.logic.order.OrderBasicView;
import com.solriro.zennelia.utils.BigDecimalUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FlowOrderDetailActivity extends BaseOrderDetailActivity<FlowOrderDetailPresenter> implements FlowOrderDetailView {

    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.order_cash_name)
    TextView orderCashName;
    @BindView(R.id.tv_total_price)
    TextView orderTotalPrice;

    @BindView(R.id.detail_basic_info)
    OrderBasicView orderBasic;
    @BindView(R.id.detail_operation_record)
    OperationRecordView operationRecord;

    @BindView(R.id.card_view_basic_info)
    ExpandableCardView cardViewBasicInfo;

    /**
     * Set only in onLoaded. setToolbar and setOperateRecord read this field rather than a
     * parameter.
     */
    private FinanceFlowDetails flowDetails;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // Runs before the load, so the title shows the plain label and the menu button works at
        // once. onLoaded calls it again to add the number.
        setToolbar();
        // An orderId of -1 means there is no usable id. A toast is shown, no request is sent, and
        // the screen stays unfilled.
        if (orderId == -1) {
            ToastUtils.showShort(this, "流水信息错误");
            return;
        }
        mPresenter.flowOrderDetailOfId(orderId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail_flow;
    }

    private void setOperateRecord() {
        // Returns without touching the view when no record has loaded. The record's docations are
        // converted by initOperateRecord.
        if (flowDetails == null) {
            return;
        }
        operationRecord.setOperationRecordList(initOperateRecord(flowDetails.getDocations()));
    }


    /**
     * Builds the rows for the basic-info card. The customer, cashier and related-order rows are
     * added only when they have content, so the row count can vary from three to six.
     */
    private void setBasicInfo(FinanceFlowDetails detail) {
        SpannableStringBuilder sBuilder = new SpannableStringBuilder();
        if (detail.getOrderTypeNumbers() != null) {
            for (OrderTypeNumber number : detail.getOrderTypeNumbers()) {
                // The full text ends with a newline, but only the type label, "#" and number are
                // clickable, so the line break is not part of the link. The lambda captures its
                // own number, so each line opens its own order.
                CharSequence item = SpanUtils.setClickable(getOrderTypeMsg(number) + "#" + number.getOrderNumber() + "\n", getOrderTypeMsg(number) + "#" + number.getOrderNumber(), view -> {
                    // Each line opens its own order.
                    intentOtherOrderDetailActivity(number);
                });
                sBuilder.append(item);
            }
            // Removes the trailing newline left by the last entry. For example, "A#1\nB#2\n"
            // becomes "A#1\nB#2". The length check stops delete from running on an empty builder,
            // where the start index would be -1.
            if (sBuilder.length() > 0) {
                sBuilder.delete(sBuilder.length() - 1, sBuilder.length());
            }
        }
        List<OrderBasicConfig> basicConfigs = new ArrayList<>();
        basicConfigs.add(new OrderBasicConfig("流水编号", "#" + detail.getNumber()));
        basicConfigs.add(new OrderBasicConfig("入账店铺", detail.getShop()));
        if (!TextUtils.isEmpty(detail.getPayName())) {
            basicConfigs.add(new OrderBasicConfig("客户姓名", detail.getPayName()));
        }
        if (!TextUtils.isEmpty(detail.getSaleName())) {
            basicConfigs.add(new OrderBasicConfig("收银员工", detail.getSaleName()));
        }
        // Shows the payment method and amount as "method:amount", formatted with the payment price
        // precision.
        basicConfigs.add(new OrderBasicConfig("支付方式", String.format("%s:%s", detail.getPaymentMethod(), BigDecimalUtil.bigDecimalToString(detail.getValue(), PrecisionAndStrategy.PRECISION_PAYMENT_PRICE))));
        // Both a null order list and an empty one leave the builder empty, so the related-order
        // row is skipped.
        if (!TextUtils.isEmpty(sBuilder)) {
            basicConfigs.add(new OrderBasicConfig("关联单号", sBuilder));
        }
        orderBasic.setOrderBasicConfig(basicConfigs);
        // Called after the rows are set, so the card recalculates with its final content.
        cardViewBasicInfo.recalculate();
    }

    /**
     * Every case that opens a screen passes the order id under the "ORDER_ID" extra.
     */
    private void intentOtherOrderDetailActivity(OrderTypeNumber number) {
        Intent intent;
        switch (number.getOrderType()) {
            case salesorder:
                intent = new Intent(mContext, SaleOrderDetailActivity.class);
                intent.putExtra("ORDER_ID", number.getOrderId());
                break;
            case purchaseorder:
                intent = new Intent(mContext, PurchaseOrderDetailActivity.class);
                intent.putExtra("ORDER_ID", number.getOrderId());
                break;
            case transferdoc:
                intent = new Intent(mContext, TransferOrderDetailActivity.class);
                intent.putExtra("ORDER_ID", number.getOrderId());
                break;
            case deliverydoc:
                intent = new Intent(mContext, ShippingOrderActivity.class);
                intent.putExtra("ORDER_ID", number.getOrderId());
                break;
            case inventorydoc:
                intent = new Intent(mContext, InventoryOrderDetailActivity.class);
                intent.putExtra("ORDER_ID", number.getOrderId());
                break;
            case statement:
                intent = new Intent(mContext, StatementsOrderDetailActivity.class);
                intent.putExtra("ORDER_ID", number.getOrderId());
                break;
            // receivedoc has a label but no detail screen, so clicking it does nothing. Any
            // unlisted type throws IllegalArgumentException.
            case receivedoc:
                return;
            default:
                throw new IllegalArgumentException();
        }
        startActivity(intent);
    }

    /**
     * Unlisted order types throw here as well. Because setBasicInfo calls this for every related
     * number, one unknown type stops the whole basic-info render.
     */
    private String getOrderTypeMsg(OrderTypeNumber number) {
        switch (number.getOrderType()) {
            case salesorder:
                return "销售单";
            case purchaseorder:
                return "进货单";
            case transferdoc:
                return "调货单";
            case deliverydoc:
                return "发货单";
            case inventorydoc:
                return "盘点单";
            case statement:
                return "结算单";
            case receivedoc:
                return "收货单";
            default:
                throw new IllegalArgumentException();
        }
    }


    /**
     * Types not listed keep the default label. For initBalance the label depends on the sign: a
     * value of 100 gives the initial-balance label, while 0 or -50 gives the initial-debt label.
     */
    private void setSummery(FinanceFlowDetails detail) {
        String cashName = "详情";
        switch (detail.getType()) {
            case CustomerCashier:
                cashName = "客户收银";
                break;
            case CustomerRefund:
                cashName = "客户退款";
                break;
            case SupplierCashier:
                cashName = "供应商收银";
                break;
            case SupplierRefund:
                cashName = "供应商退款";
                break;
            case DailyExpenses:
                cashName = "日常开支";
                break;
            case initBalance:
                cashName = detail.getValue().compareTo(BigDecimal.ZERO) > 0 ? "初始余额" : "初始欠款";
                break;
            case recharge:
                cashName = "充值";
                break;
        }
        orderCashName.setText(cashName);
        // Uses the same payment precision as the payment row in the basic info.
        orderTotalPrice.setText(BigDecimalUtil.bigDecimalToString(detail.getValue(), PrecisionAndStrategy.PRECISION_PAYMENT_PRICE));
    }


    private void setToolbar() {
        if (flowDetails != null) {
            // The title includes the number only after a record has loaded.
            toolbar.setTitle("流水 #" + flowDetails.getNumber());
        } else {
            toolbar.setTitle("流水");
        }
        // The listener is set again on every call. This is harmless, since it always opens the
        // same menu.
        toolbar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopMenu();
            }
        });
    }

    private void showPopMenu() {
        // The menu is anchored to the toolbar and built from the flow detail action menu.
        PopupMenu popupMenu = PopUpMenuHelper.getRightPopMenu(toolbar, R.menu.menu_order_flow_detail_action);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_delete) {
                    new AlertDialog.Builder(mContext)
                            .setMessage("确认作废此流水单记录？")
                            .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton(getString(R.string.complete), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Voids the record with the same orderId that loaded it. The
                                    // presenter reports the outcome back to the view.
                                    mPresenter.flowOrderDisableOfId(orderId);
                                }
                            })
                            .show();
                }
                // Returns false for every item, including delete.
                return false;
            }
        });
        popupMenu.show();
    }


    @Override
    public void onLoaded(FinanceFlowDetails result) {
        // Assigned first because setToolbar and setOperateRecord read the field, not the argument.
        flowDetails = result;
        setToolbar();
        setBasicInfo(flowDetails);
        setSummery(result);
        setOperateRecord();
    }


}
