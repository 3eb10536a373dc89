/*
 * Shows one sale order: a pull-to-refresh asks the presenter to load it by orderId, the result is
 * kept in saleOrder, and every section (toolbar, summary, products, basic info, tags and remark,
 * shipments, shipped quantity, operation record, bottom buttons) is redrawn from it. The same
 * sequence of section methods runs once at creation with no order, drawing placeholders, and again
 * in onResult, so those methods check saleOrder for null and can run repeatedly. Pick-up,
 * shipping, editing, printing, deleting, sharing and copying to the cart are offered through
 * bottom buttons and a permission-filtered toolbar menu. These actions are handed to the presenter
 * or to other screens by order id.
 */
package com.solriro.zennelia.module.order.detail.sale;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.aop.annotation.aspect.SwitchPluginAnnotation;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.session.SessionContainer;
import com.solriro.zennelia.application.session.order.saleorder.SaleOrderDetailSession;
import com.solriro.zennelia.application.session.order.saleorder.SaleOrderItemBuilder;
import com.solriro.zennelia.application.session.shoppingcart.sale.ShowSaleLineItem;
import com.solriro.zennelia.common.utils.DateUtils;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.common.utils.SpanUtils;
import com.solriro.zennelia.common.utils.StringUtils;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part1.staff.permissions.MultiSelectPermissions;
import com.solriro.zennelia.domain.model.part1.staff.permissions.PermissionsPath;
import com.solriro.zennelia.domain.model.part1.staff.permissions.SingleSelectPermissions;
import com.solriro.zennelia.domain.model.part1.staff.permissions.enums.GrandType;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;
import com.solriro.zennelia.domain.model.part2.base.DeliveryWay;
import com.solriro.zennelia.domain.model.part2.base.PayStatus;
import com.solriro.zennelia.domain.model.part2.base.PayType;
import com.solriro.zennelia.domain.model.part2.base.PaymentState;
import com.solriro.zennelia.domain.model.part2.base.StatePayment;
import com.solriro.zennelia.domain.model.part3.order.BaseOrderDeleteType;
import com.solriro.zennelia.domain.model.part3.order.OrderBriefInfo;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.model.part3.order.sale.SaleOrder;
import com.solriro.zennelia.domain.model.part3.order.sale.SaleOrderProduct;
import com.solriro.zennelia.helper.PopUpMenuHelper;
import com.solriro.zennelia.module.order.detail.BaseOrderDetailActivity;
import com.solriro.zennelia.module.order.detail.statement.StatementsOrderDetailActivity;
import com.solriro.zennelia.module.order.edit.BaseOrderEditSummaryActivity;
import com.solriro.zennelia.module.order.shipping.CreateShippingOrderActivity;
import com.solriro.zennelia.module.order.shipping.ShippingOrderActivity;
import com.solriro.zennelia.module.printer.PrintTemplatesHelper;
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.ui.widget.base.CommonSwitchView;
import com.solriro.zennelia.ui.widget.base.ExpandableCardView;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;
import com.solriro.zennelia.ui.widget.base.taggroup.TagGroup;
import com.solriro.zennelia.ui.widget.logic.order.OperationRecordView;
import com.solriro.zennelia.ui.widget.logic.order.OrderBasicConfig;
import com.solriro.zennelia.ui.widget.logic.order.OrderBasicView;
import com.solriro.zennelia.ui.widget.logic.order.OrderSummeryCardView;
import com.solriro.zennelia.utils.BigDecimalUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SaleOrderDetailActivity extends BaseOrderDetailActivity<SaleOrderDetailPresenter> implements SaleOrderDetailView {

    @BindView(R.id.detail_summary)
    OrderSummeryCardView detailSummary;
    @BindView(R.id.btn_switch)
    CommonSwitchView btnSwitch;
    @BindView(R.id.detail_product_list)
    RecyclerView detailProductList;
    @BindView(R.id.look_more_product)
    RelativeLayout lookMoreProduct;
    @BindView(R.id.detail_product_list_card)
    ExpandableCardView detailProductListCard;
    @BindView(R.id.detail_basic_info)
    OrderBasicView detailBasicInfo;
    @BindView(R.id.detail_basic_cardview)
    ExpandableCardView detailBasicCardview;
    @BindView(R.id.detail_extra_remark)
    TextView detailExtraRemark;
    @BindView(R.id.detail_extra_tag)
    TagGroup detailExtraTag;
    @BindView(R.id.expanded_view_tag)
    ExpandableCardView expandedViewTag;
    @BindView(R.id.detail_operation_record)
    OperationRecordView recordView;
    @BindView(R.id.detail_already_carry)
    StateButton detailAlreadyCarry;
    @BindView(R.id.detail_partial_delivery)
    StateButton detailPartialDelivery;
    @BindView(R.id.detail_all_delivery)
    StateButton detailAllDelivery;
    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.detail_bottom_layout)
    LinearLayout detailBottomLayout;
    @BindView(R.id.tv_shipments_numbers)
    TextView tvShipmentsNumbers;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(com.solriro.duokexiao.R.id.refreshContainer)
    RefreshContainer refreshContainer;
    @BindView(R.id.delivery_expand_view)
    ExpandableCardView expandedViewDelivery;
    @BindView(R.id.layout_ship_order_list)
    LinearLayout layoutShipOrderList;
    /**
     * Null until the first successful load. The bottom buttons and the toolbar menu only become
     * usable once it is set.
     */
    private SaleOrder saleOrder;

    /**
     * Holds the views of one inflated shipment row. ButterKnife fills the annotated fields from
     * the row view in the constructor.
     */
    static class ShipOrderViewHolder {
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.iv_right_icon)
        ImageView rightIcon;

        ShipOrderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * An orderId of -1 means no order was passed, so the screen shows a toast and closes before
     * touching any view. Otherwise it sets up the list and session and registers the refresh
     * listener, whose callback calls load. It then starts the first refresh and draws every
     * section once while saleOrder is still null, which shows placeholders until onResult arrives.
     */
    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        if (orderId == -1) {
            ToastUtils.showLong(this, "不存在的订单");
            finish();
            return;
        }

        receiveEvent();
        detailProductList.setLayoutManager(new LinearLayoutManager(mContext));
        detailProductList.setNestedScrollingEnabled(false);
        mPresenter.setSession(SessionContainer.getInstance().getSession(SaleOrderDetailSession.class));
        refreshContainer.setRefreshStyle(RefreshContainer.STYLE_PULL_DOWN);
        refreshContainer.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                mPresenter.load(orderId,refreshContainer);
            }
        });
        refreshContainer.startRefresh();
        setToolbar();
        setSummery();
        setProduct();
        setBasicInfo();
        setExtraInfo();
        setShippingInfo();
        setShippingNumber();
        setOperateRecord();
        setBottomButton();
    }

    /**
     * Both the sale-order refresh event and the order-edit refresh event restart the pull-down
     * refresh, which reloads the order by orderId.
     */
    @Override
    protected void onReceiveEvent(int eventCode, BaseEvent event) {
        super.onReceiveEvent(eventCode, event);
        if (eventCode == Event.EVENT_SALE_ORDER_REFRESH) {
            refreshContainer.startRefresh();
        } else if (eventCode == Event.EVENT_ORDER_EDIT_REFRESH) {
            refreshContainer.startRefresh();
        }
    }

    @Override
    public void onFailed() {
        finish();
    }

    /**
     * Stores the loaded order and reruns the same drawing sequence as onActivityCreate, so every
     * section reflects the new data.
     */
    @Override
    public void onResult(SaleOrder result) {
        saleOrder = result;
        setToolbar();
        setSummery();
        setProduct();
        setBasicInfo();
        setExtraInfo();
        setShippingInfo();
        setShippingNumber();
        setOperateRecord();
        setBottomButton();
    }

    /**
     * After a pick-up succeeds, the presenter reloads the order through the refresh container.
     */
    @Override
    public void onPickUpSuccess() {
        mPresenter.reload(refreshContainer);
    }

    /**
     * Hides all three buttons and attaches their listeners, then shows only the buttons that fit
     * the delivery way and status. With no order, all stay hidden. Example: a Logistics order with
     * delivery status Part shows partial and full delivery, PickUpLater with None or Part shows
     * only the picked-up button, and any other way or status shows none.
     */
    private void setBottomButton() {
        detailAlreadyCarry.setVisibility(View.GONE);
        detailPartialDelivery.setVisibility(View.GONE);
        detailAllDelivery.setVisibility(View.GONE);
        // Pick-up needs confirmation. Only the positive button sends orderPickUp for this orderId,
        // and cancel just dismisses the dialog.
        detailAlreadyCarry.setOnClickListener((View v) -> {
            new AlertDialog.Builder(mContext).setMessage("确认已自提？").setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mPresenter.orderPickUp(orderId);
                }
            }).show();

        });
        detailPartialDelivery.setOnClickListener((View v) -> {
            createShippingOrder();
        });
        detailAllDelivery.setOnClickListener((View v) -> {
            allSendDialog();
        });
        if (saleOrder == null) {
            return;
        }
        switch (saleOrder.getDeliveryWay()) {
            case PickUpLater:
                switch (saleOrder.getDeliveryStatus()) {
                    case None:
                    case Part:
                        detailAlreadyCarry.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                break;
            case Logistics:
                switch (saleOrder.getDeliveryStatus()) {
                    case None:
                    case Part:
                        detailPartialDelivery.setVisibility(View.VISIBLE);
                        detailAllDelivery.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Full shipment runs only after the user confirms. Cancel just closes the dialog.
     */
    private void allSendDialog() {
        new AlertDialog.Builder(this).setMessage("确定全部发货？")
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> allSend())
                .show();
    }

    /**
     * An order without a receive address sends -1 as the address id, so the presenter always gets
     * the order number plus either a real address id or -1.
     */
    private void allSend() {
        ClientAddress receiveAddress = saleOrder.getReceiveAddress();
        long addressId = (receiveAddress == null) ? -1 : receiveAddress.getId();
        mPresenter.allSend(saleOrder.getOrderNumber(), addressId);
    }

    /**
     * Opens the partial shipping screen, passing this order's id under the ORDER_ID extra.
     */
    private void createShippingOrder() {
        Intent intent = new Intent(mContext, CreateShippingOrderActivity.class);
        intent.putExtra("ORDER_ID", saleOrder.getId());
        startActivity(intent);
    }

    /**
     * With no order the title is empty and the menu icon is INVISIBLE, which keeps its space but
     * hides it. Once the order is loaded, the title shows the order number after a '#'.
     */
    private void setToolbar() {
        toolbar.setTitle(saleOrder == null ? "" : String.format("销售单 #%s", saleOrder.getOrderNumber()));
        toolbar.setOnRightClickListener(v -> showPopMenu());
        toolbar.getRightImageView().setVisibility(saleOrder == null ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Builds the action menu from the menu resource and removes each item the staff lacks
     * permission for. Edit, print and delete are checked against their own permission paths.
     * Copy-to-cart stays only if the billing permission exists and is GRAND. If every item was
     * removed, no menu is shown.
     */
    private void showPopMenu() {
        if (saleOrder == null) {
            ToastUtils.showShort(App.getContext(), "订单信息错误，请尝试下拉刷新！");
            return;
        }
        PopupMenu popupMenu = PopUpMenuHelper.getRightPopMenu(toolbar, R.menu.menu_order_sale_detail_action);
        if (!AppServiceManager.getPermissionsService().isEnabledPermissions(PermissionsPath.MANAGE_SALESDOC_ACTION_UPDATE)) {
            popupMenu.getMenu().removeItem(R.id.order_edit);
        }
        if (!AppServiceManager.getPermissionsService().isEnabledPermissions(PermissionsPath.MANAGE_SALESDOC_ACTION_PRINT)) {
            popupMenu.getMenu().removeItem(R.id.order_print);
        }
        if (!AppServiceManager.getPermissionsService().isEnabledPermissions(PermissionsPath.MANAGE_SALESDOC_ACTION_DISABLE)) {
            popupMenu.getMenu().removeItem(R.id.order_delete);
        }
        SingleSelectPermissions copyPermissions = (SingleSelectPermissions) AppServiceManager.getPermissionsService()
                .findPermissions(PermissionsPath.BILL_SALESDOC_BILL);
        // A missing permission entry is treated the same as one not set to GRAND.
        if (copyPermissions == null || copyPermissions.getSelection() != GrandType.GRAND) {
            popupMenu.getMenu().removeItem(R.id.copy_to_shop_cart);
        }
        if (popupMenu.getMenu().size() == 0) {
            return;
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    // Editing first copies the order into a cart keyed by its order number through
                    // insertOrder. It then opens the edit summary with that cart id, the Sale
                    // order type and the order id.
                    case R.id.order_edit:
                        if (saleOrder != null) {
                            // 编辑销售单
                            String cardId = saleOrder.getOrderNumber();
                            mPresenter.insertOrder(saleOrder, cardId);
                            Intent intent = new Intent(mContext, BaseOrderEditSummaryActivity.class);
                            intent.putExtra("CART_ID", cardId);
                            intent.putExtra("ORDER_TYPE", OrderType.Sale);
                            intent.putExtra("ORDER_ID", saleOrder.getId());
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort(App.getContext(), "信息错误");
                        }
                        break;
                    case R.id.order_print:
                        // The printer dialog returns the chosen printer serial and template id,
                        // which are passed to printOrder for a sale order.
                        PrintTemplatesHelper.INSTANCE.showPrinterDialog(SaleOrderDetailActivity.this, PrintTemplatesHelper.TypeSaleOrder, (printSn, templateId) -> {
                            printOrder(OrderType.Sale, printSn, templateId);
                        });
                        break;
                    case R.id.order_delete:
                        deleteOrder();
                        break;
                    case R.id.copy_to_shop_cart:
                        copyToShopCart(OrderType.Sale);
                        break;
                    case R.id.order_share:
                        mPresenter.shareOrder(mContext, saleOrder.getShareResponse());
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        popupMenu.show();
    }

    /**
     * Copying is allowed only if the order's warehouse id is among the staff's permitted
     * warehouses. When no warehouse permission entry exists, every warehouse from the warehouse
     * service counts as permitted. An empty list gives false.
     */
    @Override
    protected boolean checkCopyPermission() {
        MultiSelectPermissions warehousePermission = (MultiSelectPermissions) AppServiceManager.getPermissionsService()
                .findPermissions(PermissionsPath.BILL_SALESDOC_BILLWAREHOUSE);
        List<Warehouse> permissionWarehouses = warehousePermission != null ? warehousePermission.getSelection() :
                AppServiceManager.getWarehouseService().allWarehouses();
        boolean hasPermission = false;
        for (Warehouse warehouse : permissionWarehouses) {
            if (warehouse.getId() == saleOrder.getWarehouse().getId()) {
                hasPermission = true;
                break;
            }
        }
        return hasPermission;
    }

    @Override
    protected boolean checkShopCartExist() {
        return mPresenter.checkShopCartExist();
    }

    @Override
    protected void pendingOrderAction() {
        mPresenter.pendingOrderAction();
    }

    @Override
    protected void clearShopCartAction() {
        mPresenter.clearShopCartAction();
    }

    /**
     * Passes the loaded order with its order number as the cart key. onlyCopyProducts is forwarded
     * unchanged.
     */
    @Override
    protected void copyToShopCart(boolean onlyCopyProducts) {
        mPresenter.copyToShopCart(saleOrder, saleOrder.getOrderNumber(), onlyCopyProducts);
    }

    /**
     * Picks the delete dialog from three flags: delivered, has a cash bill, and settled. A settled
     * order without a cash bill gets only an OK button and is not deleted. An order with neither a
     * cash bill nor settlement, or whose customer is the default one, is deleted with the type for
     * code 1 after a single confirm. All other orders confirm first, then ask how linked cash
     * flows are handled.
     */
    private void deleteOrder() {
        //验证是否可删除
        boolean isDelivery = saleOrder.isDelivery();
        boolean hasCashBill = saleOrder.cashEnable();
        boolean hasPay = saleOrder.isSettled();
        String errorMsg = "";
        // The message names the linked records removed with the order. A cash bill on a delivered
        // order warns about both shipping orders and cash flows. An unsettled delivered order
        // without a cash bill warns about shipping orders only. In every other case no message is
        // set.
        if (hasCashBill && !isDelivery) {
            errorMsg = "关联的流水也将一同删除";
        } else if (hasCashBill && isDelivery) {
            errorMsg = "关联的发货单与流水也将一同删除";
        } else if (!hasPay && isDelivery) {
            errorMsg = "关联的发货单也将一同删除";
        }
        //构造警告提示框
        AlertDialog.Builder deleteBuilder = new AlertDialog.Builder(mContext)
                .setTitle(!hasCashBill && hasPay ? "销售单已结算，无法删除" : "确认删除此销售单？");
        //添加具体错误信息
        if (!TextUtils.isEmpty(errorMsg)) {
            deleteBuilder.setMessage(errorMsg);
        }
        if (!hasCashBill && hasPay) {
            deleteBuilder.setPositiveButton("好", null).show();
        } else if (!hasCashBill && !hasPay || (saleOrder.getCustomer() != null && saleOrder.getCustomer().isDefault())) {
            deleteBuilder.setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mPresenter.deleteOrder(orderId, BaseOrderDeleteType.valueOf(1).getCode());
                        }
                    }).show();
        } else {
            deleteBuilder.setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.confirm, (dialog, which) -> {
                        new AlertDialog.Builder(mContext)
                                .setTitle("关联的流水将如何处理")
                                .setItems(R.array.base_order_detele_list_item, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The tapped list position is mapped through
                                        // BaseOrderDeleteType.valueOf, so the order of entries in
                                        // the string array decides which delete type each choice
                                        // sends.
                                        mPresenter.deleteOrder(orderId, BaseOrderDeleteType.valueOf(which).getCode());
                                    }
                                })
                                .setNegativeButton(R.string.cancel, null)
                                .show();
                    }).show();
        }
    }

    /**
     * Fills the three summary cells, weighted 2:2:3, with the item count, the total item quantity
     * and the adjusted total price at due-fee precision. With no order, each cell shows 0.
     */
    private void setSummery() {
        detailSummary.setSummaryWeight(2, 2, 3);
        if (saleOrder == null) {
            detailSummary.setSummary("0", "0", "0");
        } else {
            detailSummary.setSummary(String.valueOf(saleOrder.getItemNumber()), saleOrder.getItemTotalNumber(),
                    BigDecimalUtil.bigDecimalToString(saleOrder.getTotalPriceAfterAdjust(), PrecisionAndStrategy.PRECISION_DUE_FEE));
        }
    }

    /**
     * Expands each order product into display lines with SaleOrderItemBuilder, where one product
     * may yield several lines. It then sets a fresh adapter and lets dealLookMoreProduct handle
     * the look-more control from the line count. With no order, it hides the switch button and
     * returns before touching the adapter.
     */
    private void setProduct() {
        btnSwitch.setVisibility(View.GONE);
        List<ShowSaleLineItem> showSaleLineItems = new ArrayList<>();
        if (saleOrder == null) {
            return;
        } else {
            SaleOrderItemBuilder saleOrderItemBuilder = new SaleOrderItemBuilder();
            for (SaleOrderProduct product : saleOrder.getSaleOrderProducts()) {
                showSaleLineItems.addAll(saleOrderItemBuilder.build(product));
            }
        }
        SaleOrderDetailPreviewAdapter adapter = new SaleOrderDetailPreviewAdapter(mContext, showSaleLineItems, getDisposables());
        detailProductList.setAdapter(adapter);
        //处理显示更多按钮
        dealLookMoreProduct(OrderType.Sale, lookMoreProduct, showSaleLineItems.size());
        detailProductList.setPadding(DensityUtil.dip2px(mContext, 15),
                DensityUtil.dip2px(mContext, 15),
                DensityUtil.dip2px(mContext, 15), 0);
        detailProductListCard.recalculate();
    }

    /**
     * Builds the label/value rows of the basic info card in display order. When a customer exists,
     * the name row appears if the name is non-empty, and the level row always appears, blank when
     * there is no vip id. Receiver and address rows appear only for Logistics delivery. Adjustment
     * and payment rows appear only when their text is non-empty. The delivery way row is always
     * last.
     */
    private void setBasicInfo() {
        if (saleOrder == null) {
            defaultBasicInfo();
        } else {
            ArrayList<OrderBasicConfig> basicInfos = new ArrayList<>();
            basicInfos.add(new OrderBasicConfig("单据编号", String.format("#%s", saleOrder.getOrderNumber())));
            basicInfos.add(new OrderBasicConfig("创建店铺", saleOrder.getShop().getName()));
            basicInfos.add(new OrderBasicConfig("业绩归属", saleOrder.getStaff().getName()));
            basicInfos.add(new OrderBasicConfig("订单原价", saleOrder.getSkuFee().toString()));
            if (saleOrder.getCustomer() != null) {
                if (!TextUtils.isEmpty(saleOrder.getCustomer().getName())) {
                    basicInfos.add(new OrderBasicConfig("交易客户", saleOrder.getCustomer().getName()));
                }
                String customerLevel = saleOrder.getCustomer().getVipId() != null ? AppServiceManager.getClientVipService()
                        .clientVipOfId(saleOrder.getCustomer().getVipId()).getName() : "";
                basicInfos.add(new OrderBasicConfig("客户等级", customerLevel));
            }
            if (saleOrder.getDeliveryWay() == DeliveryWay.Logistics) {
                ClientAddress receiveAddress = saleOrder.getReceiveAddress();
                // Name and phone are appended directly with no separator. The row's last flag
                // carries the customer-detail permission.
                StringBuilder nameAndTel = new StringBuilder();
                if (receiveAddress != null) {
                    if (!TextUtils.isEmpty(receiveAddress.getName())) {
                        nameAndTel.append(receiveAddress.getName());
                    }
                    if (!TextUtils.isEmpty(receiveAddress.getPhone())) {
                        nameAndTel.append(receiveAddress.getPhone());
                    }
                }
                basicInfos.add(new OrderBasicConfig("收件人", nameAndTel.toString(), false, AppServiceManager.getPermissionsService().isEnabledPermissions(PermissionsPath.MANAGE_RELATION_CUSTOMER_DETAIL)));
                StringBuilder address = new StringBuilder();
                if (receiveAddress != null) {
                    if (!TextUtils.isEmpty(receiveAddress.getProvinceName())) {
                        address.append(receiveAddress.getProvinceName());
                    }
                    if (!TextUtils.isEmpty(receiveAddress.getCityName())) {
                        address.append(receiveAddress.getCityName());
                    }
                    if (!TextUtils.isEmpty(receiveAddress.getAddress())) {
                        address.append(receiveAddress.getAddress());
                    }
                }
                basicInfos.add(new OrderBasicConfig("收货地址", address.toString(), false, AppServiceManager.getPermissionsService().isEnabledPermissions(PermissionsPath.MANAGE_RELATION_CUSTOMER_DETAIL)));
            }
            CharSequence payTypeFee = payTypeFee();
            if (!TextUtils.isEmpty(payTypeFee)) {
                basicInfos.add(new OrderBasicConfig("调价方式", payTypeFee));
            }
            addIntegralItem(basicInfos);
            if (!TextUtils.isEmpty(payments())) {
                basicInfos.add(new OrderBasicConfig("支付方式", payments()));
            }
            basicInfos.add(new OrderBasicConfig("发货方式", deliveryWay()));
            detailBasicInfo.setOrderBasicConfig(basicInfos);
            detailBasicCardview.recalculate();
        }
    }

    @SwitchPluginAnnotation(pluginKey = "customer_integral")
    private void addIntegralItem(ArrayList<OrderBasicConfig> basicInfos) {
        // The default customer, or an order without a customer, gets no points row.
        if (saleOrder.getCustomer() != null && !saleOrder.getCustomer().isDefault()) {
            basicInfos.add(new OrderBasicConfig("获得积分", String.valueOf(saleOrder.getIntegral())));
        }
    }

    /**
     * Placeholder rows shown before any order is loaded: every label is present and every value is
     * empty. Unlike the loaded path, it does not recalculate the card.
     */
    private void defaultBasicInfo() {
        ArrayList<OrderBasicConfig> basicInfos = new ArrayList<>();
        basicInfos.add(new OrderBasicConfig("单据编号", ""));
        basicInfos.add(new OrderBasicConfig("创建店铺", ""));
        basicInfos.add(new OrderBasicConfig("业绩归属", ""));
        basicInfos.add(new OrderBasicConfig("订单原价", ""));
        basicInfos.add(new OrderBasicConfig("交易客户", ""));
        basicInfos.add(new OrderBasicConfig("客户等级", ""));
        basicInfos.add(new OrderBasicConfig("收件人", ""));
        basicInfos.add(new OrderBasicConfig("收货地址", ""));
        basicInfos.add(new OrderBasicConfig("调价方式", ""));
        basicInfos.add(new OrderBasicConfig("支付方式", ""));
        basicInfos.add(new OrderBasicConfig("发货方式", ""));
        detailBasicInfo.setOrderBasicConfig(basicInfos);
    }

    /**
     * Builds the delivery text as the way name followed by its status in full-width parentheses,
     * and colours pending statuses red. Example: Logistics with status Part gives the way name
     * plus '（部分发货）', with that bracketed part in #FF3B30. PickUpNow has no status, so only its
     * name shows. PickUpLater maps both None and Part to the awaiting-pick-up status.
     */
    private CharSequence deliveryWay() {
        String deliveryWayShow = "";
        String status = "";
        switch (saleOrder.getDeliveryWay()) {
            case PickUpLater:
                deliveryWayShow = "稍后自提";
                switch (saleOrder.getDeliveryStatus()) {
                    case None:
                    case Part:
                        status = "待自提";
                        break;
                    case All:
                        status = "已自提";
                        break;
                    default:
                        break;
                }
                break;
            case Logistics:
                deliveryWayShow = "物流运输";
                switch (saleOrder.getDeliveryStatus()) {
                    case None:
                        status = "未发货";
                        break;
                    case Part:
                        status = "部分发货";
                        break;
                    case All:
                        status = "已发货";
                        break;
                    default:
                        break;
                }
                break;
            case PickUpNow:
                deliveryWayShow = "现场自提";
                break;
            case PackageLater:
                deliveryWayShow = "稍后拼包";
                switch (saleOrder.getDeliveryStatus()) {
                    case None:
                        status = "未发货";
                        break;
                    case Part:
                        status = "部分发货";
                        break;
                    case All:
                        status = "已发货";
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        // An empty status adds no parentheses, so nothing in the text matches the red keywords.
        String statusShow = status.equals("") ? "" : String.format("（%s）", status);
        List<String> keyword = Arrays.asList("（待自提）", "（未发货）", "（部分发货）");
        return SpanUtils.setForeground(String.format("%s%s", deliveryWayShow, statusShow),
                keyword,
                Color.parseColor("#FF3B30"));
    }

    /**
     * For a credit order whose pay status is not None, each state payment becomes its own line
     * showing the settle status and a clickable '#number' that opens that statement's detail by
     * id. A credit order with status None shows a fixed unsettled text with the status part in
     * red. Any other pay type lists 'way name: amount' per payment state at payment precision, one
     * per line. No payment states give an empty result, and setBasicInfo then omits the row.
     */
    private CharSequence payments() {
        if (saleOrder.getPayType() == PayType.Credit) {
            String payStatus = "";
            if (saleOrder.getPayStatus() != PayStatus.None) {
                switch (saleOrder.getPayStatus()) {
                    case None:
                        payStatus = "未结算";
                        break;
                    case Part:
                        payStatus = "部分结算";
                        break;
                    case All:
                        payStatus = "已结算";
                        break;
                    default:
                        break;
                }
                String originText = "";
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                for (StatePayment payment : saleOrder.getStatePayments()) {
                    originText = "赊账（" + payStatus + "）" + "#" + payment.getNumber() + "\n";
                    spannableStringBuilder.append(SpanUtils.setClickable(originText, "#" + payment.getNumber(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, StatementsOrderDetailActivity.class);
                            intent.putExtra("ORDER_ID", payment.getId());
                            mContext.startActivity(intent);
                        }
                    }));
                }
                // Cuts only the trailing newline of the last line. With no state payments, the
                // builder stays empty.
                if (spannableStringBuilder.length() > 0) {
                    spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
                }
                return spannableStringBuilder;
            } else {
                return SpanUtils.setForeground("赊账（未结算）", "（未结算）", Color.parseColor("#FF3B30"));
            }
        } else {
            StringBuilder paymentsInfo = new StringBuilder();
            for (PaymentState paymentState : saleOrder.getPaymentStates()) {
                paymentsInfo.append(paymentState.getPaymentWay().getName() + ": " + BigDecimalUtil.bigDecimalToString(paymentState.getPayAmount(), PrecisionAndStrategy.PRECISION_PAYMENT_PRICE));
                paymentsInfo.append("\n");
            }
            if (paymentsInfo.length() != 0) {
                paymentsInfo.deleteCharAt(paymentsInfo.length() - 1);
            }
            return paymentsInfo;
        }
    }

    /**
     * The adjustment text comes from the cart utilities applied to the order's fee states.
     */
    private CharSequence payTypeFee() {
        return ShopcartUtils.getOrderFeeTitle(saleOrder.getFeeStates());
    }

    /**
     * The tag and remark card is hidden when there is no order, or when the tags are null or empty
     * and the remark is empty. Otherwise the base class fills it.
     */
    public void setExtraInfo() {
        boolean show = !(saleOrder == null ||
                ((saleOrder.getOrderTags() == null || saleOrder.getOrderTags().isEmpty()) && StringUtils.isEmpty(saleOrder.getRemark())));
        if (show) {
            setBaseExtraInfo(saleOrder.getOrderTags(), saleOrder.getRemark(), expandedViewTag, llRemark, detailExtraRemark, llTag, detailExtraTag);
        } else {
            expandedViewTag.setVisibility(View.GONE);
        }
    }

    /**
     * Removes old rows first, so repeated calls do not stack duplicates. For Logistics orders the
     * card is shown and each delivery order becomes a row with its number, its time reformatted
     * from 'yyyy-MM-dd HH:mm:ss' to 'yyyy/MM/dd HH:mm', and its status text. Tapping a row opens
     * that shipping order. With no order, the card's visibility is left as it was.
     */
    private void setShippingInfo() {
        layoutShipOrderList.removeAllViews();
        if (saleOrder != null) {
            if (saleOrder.getDeliveryWay() == DeliveryWay.Logistics) {
                expandedViewDelivery.setVisibility(View.VISIBLE);
                LayoutInflater layoutInflater = LayoutInflater.from(mContext);
                for (OrderBriefInfo briefInfo : saleOrder.getDeliveryOrders()) {
                    View view = layoutInflater.inflate(R.layout.view_item_ship_order, layoutShipOrderList, false);
                    ShipOrderViewHolder holder = new ShipOrderViewHolder(view);
                    holder.tvOrderNumber.setText(briefInfo.getOrderNumber());
                    holder.tvOrderTime.setText(DateUtils.reformatStringDate(briefInfo.getCreatedTime(),
                            "yyyy-MM-dd HH:mm:ss",
                            "yyyy/MM/dd HH:mm"));
                    holder.tvStatus.setText(getDeliveryStatus(briefInfo));
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, ShippingOrderActivity.class);
                            intent.putExtra("ORDER_ID", briefInfo.getId());
                            startActivity(intent);
                        }
                    });
                    // Only rows whose isAtuo is true are added. The others are built but not
                    // attached.
                    if (briefInfo.isAtuo()) {
                        layoutShipOrderList.addView(view);
                    }
                }
                layoutShipOrderList.requestLayout();
            } else {
                expandedViewDelivery.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps each of the seven shipping statuses to its label. Any status outside these throws
     * IllegalArgumentException.
     */
    private String getDeliveryStatus(OrderBriefInfo briefInfo) {
        switch (briefInfo.getStatusAll()) {
            case WaitChooseLogisticsCompany:
                return "等待选择物流公司";
            case WaitDeliveryGoods:
                return "等待发货";
            case WaitChooseCarriageWho:
                return "等待选择运费承担方";
            case WaitInputCarriage:
                return "等待输入运费金额";
            case WaitPayCarriage:
                return "等待付运费";
            case WaitChargeCarriage:
                return "等待收运费";
            case Complete:
                return "已完成";
        }
        throw new IllegalArgumentException();
    }

    /**
     * Shows delivered over total quantity as '( delivered / total )' at total-quantity precision.
     * With no order, the text is left unchanged.
     */
    private void setShippingNumber() {
        if (saleOrder != null) {
            tvShipmentsNumbers.setText("( " + BigDecimalUtil.bigDecimalToString(saleOrder.getAlreadyDeliveryQuantity(), PrecisionAndStrategy.PRECISION_TOTAL_QUANTITY) + " / "
                    + BigDecimalUtil.bigDecimalToString(saleOrder.getTotalDeliveryQuantity(), PrecisionAndStrategy.PRECISION_TOTAL_QUANTITY) + " )");
        }
    }

    /**
     * Converts the order's document actions through the base class into the operation record list.
     * Nothing changes when no order is loaded.
     */
    private void setOperateRecord() {
        if (saleOrder != null) {
            recordView.setOperationRecordList(initOperateRecord(saleOrder.getSaleOrderDocactions()));
        }
    }

    /**
     * Ends the refresh animation started by startRefresh.
     */
    @Override
    public void stopLoad() {
        refreshContainer.finishRefreshing();
    }

    /**
     * Hides all three action buttons and the toolbar menu icon with GONE, which frees their space,
     * unlike the INVISIBLE used in setToolbar.
     */
    @Override
    public void hindBtn() {
        detailAlreadyCarry.setVisibility(View.GONE);
        detailAllDelivery.setVisibility(View.GONE);
        detailPartialDelivery.setVisibility(View.GONE);
        toolbar.getRightImageView().setVisibility(View.GONE);
    }

    /**
     * Opens the shipping order screen for the given shipment id.
     */
    @Override
    public void jumpDeliveryFlowPath(long shipOrderId) {
        Intent intent = new Intent(this, ShippingOrderActivity.class);
        intent.putExtra("ORDER_ID", shipOrderId);
        startActivity(intent);
    }

    /**
     * The presenter is released before the base class finishes destroying the activity.
     */
    @Override
    protected void onDestroy() {
        mPresenter.release();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail_sale;
    }
}
