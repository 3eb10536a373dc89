/*
 * Shows one transfer order and lets the user ship it, receive it, edit it, print it or delete it.
 * onActivityCreate hands the presenter a TransferOrderDetailSession and starts a pull-down
 * refresh, whose listener calls mPresenter.load. Loaded data reaches onResult, which stores the
 * order and calls update. update redraws every section from the single transferOrder field, and
 * each section handles a null order. Delivery, receive and edit events restart the refresh, so the
 * screen always reloads rather than patching itself. onDestroy releases the session.
 */
package com.solriro.zennelia.module.order.detail.transfer;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.session.SessionContainer;
import com.solriro.zennelia.application.session.order.transfer.TransferOrderDetailSession;
import com.solriro.zennelia.application.session.order.transfer.TransferOrderItemBuilder;
import com.solriro.zennelia.application.session.shoppingcart.transfer.ShowTransferLineItem;
import com.solriro.zennelia.common.utils.SpanUtils;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.model.part3.order.transfer.OrderReceiveStatus;
import com.solriro.zennelia.domain.model.part3.order.transfer.TransferOrder;
import com.solriro.zennelia.domain.model.part3.order.transfer.TransferOrderProduct;
import com.solriro.zennelia.helper.PopUpMenuHelper;
import com.solriro.zennelia.module.order.detail.BaseOrderDetailActivity;
import com.solriro.zennelia.module.order.edit.BaseOrderEditSummaryActivity;
import com.solriro.zennelia.module.printer.PrintTemplatesHelper;
import com.solriro.zennelia.module.shopcart.viewfactory.transfer.TransferOrderPreviewAdapter;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.ExpandableCardView;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.refreshLayout.OnRefreshListenerAdapter;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshLayout;
import com.solriro.zennelia.ui.widget.base.taggroup.TagGroup;
import com.solriro.zennelia.ui.widget.logic.order.OperationRecordView;
import com.solriro.zennelia.ui.widget.logic.order.OrderBasicConfig;
import com.solriro.zennelia.ui.widget.logic.order.OrderBasicView;
import com.solriro.zennelia.ui.widget.logic.order.OrderSummeryCardView;
import com.solriro.zennelia.utils.BigDecimalUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class TransferOrderDetailActivity extends BaseOrderDetailActivity<TransferOrderDetailPresenter> implements TransferOrderDetailView {


    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.detail_all_delivery)
    StateButton detailAllDelivery;
    @BindView(R.id.detail_summary)
    OrderSummeryCardView detailSummary;
    @BindView(R.id.detail_product_list_card)
    ExpandableCardView detailProductListCard;
    @BindView(R.id.detail_product_list)
    RecyclerView detailProductList;
    @BindView(R.id.look_more_product)
    RelativeLayout lookMoreProduct;
    @BindView(R.id.detail_basic_info)
    OrderBasicView detailBasicInfo;
    @BindView(R.id.detail_extra_tag)
    TagGroup detailExtraTag;
    @BindView(R.id.detail_extra_remark)
    TextView detailExtraRemark;
    @BindView(R.id.detail_operation_record)
    OperationRecordView recordView;
    @BindView(R.id.detail_basic_cardview)
    ExpandableCardView detailBasicCardview;
    @BindView(R.id.extrainfo)
    ExpandableCardView exandableExtrainfo;
    @BindView(com.solriro.duokexiao.R.id.refreshContainer)
    RefreshContainer refreshContainer;

    /**
     * Null until the first onResult; every drawing method and menu action checks it before use.
     */
    private TransferOrder transferOrder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail_transfer;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // -1 means no order to show: a toast appears and the activity finishes before the session,
        // list or refresh are set up.
        if (orderId == -1) {
            ToastUtils.showLong(this, "不存在的订单");
            finish();
            return;
        }
        // Registers for bus events; onReceiveEvent then handles them.
        receiveEvent();
        // The presenter needs its session before the refresh below can trigger load, and onDestroy
        // releases this same session.
        mPresenter.setSession(SessionContainer.getInstance().getSession(TransferOrderDetailSession.class));

        detailProductList.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off so the product list scrolls with its enclosing layout
        // rather than on its own.
        detailProductList.setNestedScrollingEnabled(false);
        refreshContainer.setRefreshStyle(RefreshContainer.STYLE_PULL_DOWN);
        refreshContainer.setOnRefreshListener(new OnRefreshListenerAdapter() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.load(orderId, refreshContainer);
            }
        });
        // Starting the refresh fires the listener above, so this is the first call to
        // mPresenter.load.
        refreshContainer.startRefresh();
        // transferOrder is still null here, so this draws placeholders: an empty title, a hidden
        // menu icon, "0"/"0" totals and a hidden action button.
        update();
    }

    @Override
    protected void onReceiveEvent(int eventCode, BaseEvent event) {
        // After an order is edited elsewhere, the screen reloads through the same refresh path as
        // a pull-down.
        if (eventCode == Event.EVENT_ORDER_EDIT_REFRESH) {
            refreshContainer.startRefresh();
        }
    }

    @Override
    public void onResult(TransferOrder transferOrder) {
        this.transferOrder = transferOrder;
        update();
    }

    /**
     * Each setter reads only transferOrder, so the call order affects nothing but the order in
     * which views change.
     */
    private void update() {
        setToolbar();
        setSummery();
        setProduct();
        setBasicInfo();
        setExtraInfo();
        setOperateRecord();
        setButton();
    }

    /**
     * One button serves both shipping and receiving. Its label and visibility depend on status
     * plus permission. Example: delivery permission with delivery still pending shows the shipping
     * label; no delivery permission, shipped, and receive permission shows the receiving label;
     * anything else hides it.
     */
    private void setButton() {
        if (transferOrder != null) {
            boolean hasDelivery = OrderReceiveStatus.hasDelivery(transferOrder.getReceiveStatus());
            boolean hasDeliveryed = OrderReceiveStatus.hasDeliveryed(transferOrder.getReceiveStatus());
            boolean hasReceive = OrderReceiveStatus.hasReceive(transferOrder.getReceiveStatus());
            boolean hasDeliveryPermission = transferOrder.isHasDeliveryPermission();
            boolean hasReceivePermission = transferOrder.isHasReceivePermission();
            if (hasDeliveryPermission && hasDelivery) {
                detailAllDelivery.setVisibility(View.VISIBLE);
                detailAllDelivery.setText("发货");
            } else if (hasReceivePermission && hasDeliveryed) {
                detailAllDelivery.setVisibility(View.VISIBLE);
                detailAllDelivery.setText("入货");
            } else {
                detailAllDelivery.setVisibility(View.GONE);
            }
            // The click branches check status only, not permission, and rely on the button being
            // hidden when no action is allowed. The booleans are captured from this update call,
            // while transferOrder is read again when the dialog is confirmed.
            RxUtils.clicks(detailAllDelivery).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (hasDelivery) {
                        new AlertDialog.Builder(mContext).setMessage("确认发货 ？").setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Shipping is addressed by the order's id.
                                mPresenter.delivery(transferOrder.getId());
                            }
                        }).show();
                    } else if (!hasReceive) {
                        new AlertDialog.Builder(mContext).setMessage("确认入货 ？").setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Receiving is addressed by the order number, not the id.
                                mPresenter.receive(transferOrder.getOrderNumber());
                            }
                        }).show();
                    }
                }
            });
        } else {
            detailAllDelivery.setVisibility(View.GONE);
        }
    }

    private void setToolbar() {
        // The title carries the order number, for example "#123", or is empty before the order
        // loads.
        toolbar.setTitle(transferOrder == null ? "" : String.format("调货单 #%s", transferOrder.getOrderNumber()));
        toolbar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopMenu();
            }
        });
        // The menu icon keeps its space while invisible, so the toolbar layout does not shift once
        // the order arrives.
        toolbar.getRightImageView().setVisibility(transferOrder == null ? View.INVISIBLE : View.VISIBLE);
    }

    private void showPopMenu() {
        // Guards every menu action, including deleteOrder, which reads transferOrder without its
        // own null check.
        if (transferOrder == null) {
            ToastUtils.showShort(App.getContext(), "订单信息错误，请尝试下拉刷新！");
            return;
        }
        PopupMenu rightPopMenu = PopUpMenuHelper.getRightPopMenu(toolbar, R.menu.menu_order_transfer_detail_action);
        rightPopMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.order_edit: {
                        if (transferOrder != null) {
                            // Only the order type goes into the intent; no order id is passed.
                            startActivity(new Intent(mContext, BaseOrderEditSummaryActivity.class).putExtra("ORDER_TYPE", OrderType.Transfer));
                        } else {
                            ToastUtils.showShort(App.getContext(), "信息错误");
                        }
                        break;
                    }
                    case R.id.order_delete: {
                        deleteOrder();
                        break;
                    }
                    case R.id.order_print:{
                        // The helper opens a printer and template chooser; the chosen printer
                        // serial and template id are passed to printOrder for a transfer order.
                        PrintTemplatesHelper.INSTANCE.showPrinterDialog(TransferOrderDetailActivity.this,PrintTemplatesHelper.TypeTransferOrder,(printSn, templateId) ->{
                            printOrder(OrderType.Transfer, printSn, templateId);
                        });
                        break;
                    }
                }
                return false;
            }
        });
        rightPopMenu.show();
    }


    /**
     * Only reached from the menu after the null check in showPopMenu.
     */
    private void deleteOrder() {
        String msg = "";
        boolean hasDelivery = OrderReceiveStatus.hasDelivery(transferOrder.getReceiveStatus());
        // When delivery is no longer pending (the order has shipped), the dialog warns that the
        // linked delivery document is voided too; otherwise it shows just the title.
        if (!hasDelivery) {
            msg = "关联的发货单也将一同作废";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext).setTitle("确认删除此调货单？");
        if (!TextUtils.isEmpty(msg)) {
            builder.setMessage(msg);
        }
        builder.setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes by the activity's orderId, not by transferOrder's id.
                        mPresenter.deleteOrder(orderId);
                    }
                }).show();
    }


    @Override
    public void onDeliverySuccess() {
        // Reloads the order so the status, the button and the basic info show the new state.
        refreshContainer.startRefresh();
    }

    @Override
    public void onReceiveSuccess() {
        refreshContainer.startRefresh();
    }

    private void setSummery() {
        // The two summary cells get equal width: the product count and the total quantity.
        detailSummary.setSummaryWeight(1, 1);
        if (transferOrder == null) {
            detailSummary.setSummary("0", "0");
        } else {
            // The quantity is formatted at the company's total-quantity precision; the count is
            // printed as an integer.
            detailSummary.setSummary(String.valueOf(transferOrder.getTotalCount()), BigDecimalUtil.bigDecimalToString(transferOrder.getTotalQuantity(), PrecisionAndStrategy.PRECISION_TOTAL_QUANTITY));
        }
    }

    /**
     * Each order product can expand into several display rows through builder.build, so the row
     * count passed to dealLookMoreProduct may exceed the product count. With a null order, the
     * list is left untouched.
     */
    private void setProduct() {
        List<ShowTransferLineItem> showLineItems = new ArrayList<>();
        if (transferOrder != null) {
            TransferOrderItemBuilder builder = new TransferOrderItemBuilder();
            for (TransferOrderProduct transferOrderProduct : transferOrder.getOrderProducts()) {
                showLineItems.addAll(builder.build(transferOrderProduct));
            }

            TransferOrderPreviewAdapter adapter = new TransferOrderPreviewAdapter(mContext, showLineItems, null, getDisposables());
            adapter.setIsDetail(true);

            dealLookMoreProduct(OrderType.Transfer, lookMoreProduct, showLineItems.size());

            detailProductList.setAdapter(adapter);
            // Called after the adapter is set, so the expandable card measures the new rows.
            detailProductListCard.recalculate();
        }
    }



    private void setBasicInfo() {

        //基本信息
        ArrayList<OrderBasicConfig> configArrayList = new ArrayList<>();
        if (transferOrder == null) {
            configArrayList.add(new OrderBasicConfig("单据编号", ""));
            configArrayList.add(new OrderBasicConfig("出货仓库", ""));
            configArrayList.add(new OrderBasicConfig("入货仓库", ""));
            configArrayList.add(new OrderBasicConfig("发货状态", ""));
            configArrayList.add(new OrderBasicConfig("入货状态", ""));
        } else {
            // The number is shown as "#" followed by the order number.
            configArrayList.add(new OrderBasicConfig("单据编号", String.format("#%s", transferOrder.getOrderNumber())));
            configArrayList.add(new OrderBasicConfig("出货仓库", transferOrder.getOutWarehouse().getName()));
            configArrayList.add(new OrderBasicConfig("入库仓库", transferOrder.getInWarehouse().getName()));
            // hasDelivery is true while shipping is still pending, so it shows the red "not
            // shipped" text; false shows "shipped". This matches the shipping button's condition
            // in setButton.
            configArrayList.add(new OrderBasicConfig("发货状态", !OrderReceiveStatus.hasDelivery(transferOrder.getReceiveStatus()) ? "已发货" : SpanUtils.setForeground("未发货","未发货",Color.RED)));
            configArrayList.add(new OrderBasicConfig("入货状态", OrderReceiveStatus.hasReceive(transferOrder.getReceiveStatus()) ? "已入货" : SpanUtils.setForeground("未入货","未入货",Color.RED)));

            // The basic info view and its card are only refreshed once an order has loaded.
            detailBasicInfo.setOrderBasicConfig(configArrayList);
            detailBasicCardview.recalculate();
        }
    }


    private void setExtraInfo() {
        // The remark card shows only for a loaded order with a non-empty remark and is hidden in
        // every other case.
        if (transferOrder != null && !TextUtils.isEmpty(transferOrder.getRemark())) {
            exandableExtrainfo.setVisibility(View.VISIBLE);
            detailExtraRemark.setText(transferOrder == null ? "" : transferOrder.getRemark());
        } else {
            exandableExtrainfo.setVisibility(View.GONE);
        }
    }



    private void setOperateRecord() {
        if (transferOrder != null) {
            // Operation records go through the base class's initOperateRecord before display;
            // without an order, the view keeps whatever it showed before.
            recordView.setOperationRecordList(initOperateRecord(transferOrder.getOperationList()));
        }
    }

    @Override
    public void hideRefresh() {
        // Stops the pull-down spinner started by startRefresh.
        refreshContainer.finishRefreshing();
    }

    @Override
    public void hideRelativeView() {

        // Hides both action entry points: the ship/receive button and the toolbar menu icon.
        detailAllDelivery.setVisibility(View.GONE);
        toolbar.setRightImageVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Releases the session set up in onActivityCreate before the base class tears down.
        mPresenter.session.release();
        super.onDestroy();
    }
}
