/*
 * Shows one purchase order as a read-only detail screen and offers edit, print, delete and
 * copy-to-cart actions on it. Creation builds every section once with no order loaded, then starts
 * a pull-down refresh that asks the presenter to load the order. The presenter answers through
 * onResult, which stores the order in the shared purchaseOrder field and rebuilds the toolbar,
 * summary, products, basic info, extras and operation record from it. Actions such as entering the
 * warehouse or an edit-refresh event restart the refresh, so every change on screen goes back
 * through that same load and onResult path.
 */
package com.solriro.zennelia.module.order.detail.purchase;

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
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.session.SessionContainer;
import com.solriro.zennelia.application.session.order.purchase.PurchaseOrderDetailSession;
import com.solriro.zennelia.application.session.order.purchase.PurchaseOrderItemBuilder;
import com.solriro.zennelia.application.session.shoppingcart.purchase.ShowPurchaseLineItem;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.common.utils.SpanUtils;
import com.solriro.zennelia.common.utils.StringUtils;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.DomainEventPublisher;
import com.solriro.zennelia.domain.model.event.PermissionChangedEvent;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part1.staff.permissions.MultiSelectPermissions;
import com.solriro.zennelia.domain.model.part1.staff.permissions.PermissionsPath;
import com.solriro.zennelia.domain.model.part1.staff.permissions.SingleSelectPermissions;
import com.solriro.zennelia.domain.model.part1.staff.permissions.enums.GrandType;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;
import com.solriro.zennelia.domain.model.part2.base.PayStatus;
import com.solriro.zennelia.domain.model.part2.base.PayType;
import com.solriro.zennelia.domain.model.part2.base.PaymentState;
import com.solriro.zennelia.domain.model.part2.base.StatePayment;
import com.solriro.zennelia.domain.model.part3.order.BaseOrderDeleteType;
import com.solriro.zennelia.domain.model.part3.order.OrderDeliveryStatus;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.model.part3.order.purchase.PurchaseOrder;
import com.solriro.zennelia.domain.model.part3.order.purchase.PurchaseOrderProduct;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.service.sync.SynchronizeType;
import com.solriro.zennelia.helper.PopUpMenuHelper;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.module.order.detail.BaseOrderDetailActivity;
import com.solriro.zennelia.module.order.detail.statement.StatementsOrderDetailActivity;
import com.solriro.zennelia.module.order.edit.BaseOrderEditSummaryActivity;
import com.solriro.zennelia.module.printer.PrintTemplatesHelper;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxUtils;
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

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PurchaseOrderDetailActivity extends BaseOrderDetailActivity<PurchaseOrderDetailPresenter> implements PurchaseSaleOrderDetailView {

    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.detail_summary)
    OrderSummeryCardView detailSummary;
    @BindView(R.id.detail_bottom_layout)
    LinearLayout detailBottomLayout;
    @BindView(R.id.card_product)
    ExpandableCardView productCardView;

    @BindView(R.id.detail_product_list)
    RecyclerView detailProductList;
    @BindView(R.id.look_more_product)
    RelativeLayout lookMoreProduct;

    @BindView(R.id.btn_switch)
    CommonSwitchView btnSwitch;
    @BindView(R.id.enterwarehouse)
    StateButton enterWareHouse;

    @BindView(R.id.detail_basic_info)
    OrderBasicView detailBasicInfo;

    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;

    @BindView(R.id.detail_extra_remark)
    TextView detailExtraRemark;

    @BindView(R.id.detail_extra_tag)
    TagGroup detailExtraTag;

    @BindView(R.id.expanded_view_tag)
    ExpandableCardView expandedViewTag;

    @BindView(R.id.detail_operation_record)
    OperationRecordView recordView;

    @BindView(com.solriro.duokexiao.R.id.refreshContainer)
    RefreshContainer refreshContainer;

    /**
     * Stays null until the presenter's first onResult; every set method checks it and shows
     * placeholders or hides views while it is null.
     */
    private PurchaseOrder purchaseOrder;

    /**
     * Exits at once when the inherited orderId is -1, which marks an order that does not exist, so
     * no listeners, session or load are set up for it.
     */
    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        if (orderId == -1L) {
            ToastUtils.showLong(this, "不存在的订单");
            finish();
            return;
        }
        receiveEvent();
        detailProductList.setLayoutManager(new LinearLayoutManager(mContext));
        detailProductList.setNestedScrollingEnabled(false);


        // The presenter gets its session here, before startRefresh below fires the first load, and
        // onDestroy releases the same session.
        mPresenter.setSession(SessionContainer.getInstance().getSession(PurchaseOrderDetailSession.class));
        refreshContainer.setRefreshStyle(RefreshContainer.STYLE_PULL_DOWN);

        // Each pull-down reloads the order by id; the container is passed to the presenter, and
        // stopLoad ends the refresh animation.
        refreshContainer.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mPresenter.load(orderId, refreshContainer);
            }
        });
        refreshContainer.startRefresh();

        // These calls run while purchaseOrder is still null, so the screen first shows an empty
        // title, zero totals and default basic info until onResult replaces them.
        setToolbar();
        setSummery();
        setProduct();
        setBasicInfo();
        setExtraInfo();
        setOperateRecord();
    }

    /**
     * Called after each successful load; it repeats the same six steps as creation so that every
     * section reflects the newly loaded order.
     */
    @Override
    public void onResult(PurchaseOrder order) {
        this.purchaseOrder = order;
        setToolbar();
        setSummery();
        setProduct();
        setBasicInfo();
        setExtraInfo();
        setOperateRecord();
    }

    @Override
    protected void onReceiveEvent(int eventCode, BaseEvent data) {
        // 19700: order refresh event
        if (eventCode == Event.EVENT_ORDER_EDIT_REFRESH){
            // Restarting the refresh reloads the order, so edits made on other screens appear here
            // without reopening this one.
            refreshContainer.startRefresh();
        }
    }

    private void setToolbar() {
        // With an order loaded, the title reads as a purchase order label followed by the order
        // number, for example order number 1024 gives a title ending in #1024.
        toolbar.setTitle(purchaseOrder == null ? "" : String.format("进货单 #%s", purchaseOrder.getOrderNumber()));
        toolbar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopMenu();
            }
        });
        // The menu icon stays invisible, keeping its space, until an order exists, because every
        // menu action needs purchaseOrder.
        toolbar.getRightImageView().setVisibility(purchaseOrder == null ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Builds the overflow menu each time it opens, so permission changes apply on the next tap
     * without reloading the screen.
     */
    private void showPopMenu() {
        if (purchaseOrder == null) {
            ToastUtils.showShort(App.getContext(), "订单信息错误，请尝试下拉刷新!");
            return;
        }
        PopupMenu popupMenu = PopUpMenuHelper.getRightPopMenu(toolbar, R.menu.menu_order_purchase_detail_action);
        popupMenu.getMenu().removeItem(R.id.order_share);
        // The copy-to-cart entry stays only when the purchase-document permission is present and
        // its single selection is GRAND; a missing permission removes it.
        SingleSelectPermissions permissions = (SingleSelectPermissions) AppServiceManager.getPermissionsService().findPermissions(PermissionsPath.BILL_PURCHASEDOC_BILL);
        if (permissions == null || permissions.getSelection() != GrandType.GRAND) {
            popupMenu.getMenu().removeItem(R.id.copy_to_shop_cart);
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.order_edit:
                        // The edit path first copies the order into a cart keyed by its order
                        // number, then opens the edit summary with that same key, the order type
                        // and the order id, so the editor finds the copied cart.
                        if (purchaseOrder != null) {
                            //复制订单
                            String cartId = purchaseOrder.getOrderNumber();
                            mPresenter.insertOrder(purchaseOrder, cartId);
                            Intent intent = new Intent(mContext, BaseOrderEditSummaryActivity.class);
                            intent.putExtra("CART_ID", cartId);
                            intent.putExtra("ORDER_TYPE", OrderType.Purchase);
                            intent.putExtra("ORDER_ID", purchaseOrder.getId());
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort(App.getContext(), "信息错误");
                        }

                        break;
                    case R.id.order_print:
                       PrintTemplatesHelper.INSTANCE.showPrinterDialog(PurchaseOrderDetailActivity.this, PrintTemplatesHelper.TypePurchaseOrder, (printSn, templateId) ->
                                    printOrder(OrderType.Purchase, printSn, templateId));
                        break;
                    case R.id.order_delete:
                        deleteOrder();
                        break;
                    case R.id.copy_to_shop_cart:
                        copyToShopCart(OrderType.Purchase);
                        break;
                    case R.id.order_share:
                        mPresenter.shareOrder(mContext, purchaseOrder.getShareResponse());
                        break;
                }
                // Returning false reports the click as not consumed; the chosen action has already
                // run.
                return false;
            }
        });
        popupMenu.show();
    }

    /**
     * Copying is allowed only when the order's warehouse is among the warehouses the staff member
     * may use for purchase documents; with no such permission the list falls back to every
     * warehouse, so any existing warehouse matches.
     */
    @Override
    protected boolean checkCopyPermission() {
        MultiSelectPermissions multiSelectPermissions = (MultiSelectPermissions) AppServiceManager.getPermissionsService()
                .findPermissions(PermissionsPath.BILL_PURCHASEDOC_BILLWAREHOUSE);
        List<Warehouse> permissionWarehouses = multiSelectPermissions != null ? multiSelectPermissions.getSelection()
                : AppServiceManager.getWarehouseService().allWarehouses();
        for (Warehouse warehouse : permissionWarehouses) {
            // Matches by id only; an empty warehouse list returns false and blocks the copy.
            if (warehouse.getId() == purchaseOrder.getWarehouse().getId()) {
                return true;
            }
        }
        return false;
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

    @Override
    protected void copyToShopCart(boolean onlyCopyProducts) {
        // The order number is also used as the cart key here, the same key the edit action uses.
        mPresenter.copyToShopCart(purchaseOrder, purchaseOrder.getOrderNumber(), onlyCopyProducts);
    }



    /**
     * The three summary cells get width weights 2, 2 and 3, giving the total amount the widest
     * cell.
     */
    private void setSummery() {
        detailSummary.setSummaryWeight(2.0F, 2.0F, 3.0F);
        if (purchaseOrder == null) {
            detailSummary.setSummary("0", "0", "0");
        } else {
            // Shows the product count, the total item quantity and the adjusted total price,
            // formatted with the due-fee precision.
            detailSummary.setSummary(String.valueOf(purchaseOrder.getItemNumber()), purchaseOrder.getItemTotalNumber(), BigDecimalUtil.bigDecimalToString(purchaseOrder.getTotalPriceAfterAdjust(), PrecisionAndStrategy.PRECISION_DUE_FEE));
        }
    }

    /**
     * Chooses the delete dialog from two flags: whether the order has linked cash-flow records and
     * whether it is settled.
     */
    private void deleteOrder() {
        boolean isFlowExist = purchaseOrder.cashEnable();//是否存在流水
        boolean hasBought = purchaseOrder.isSettled();//是否已结算
        String deleteFlowDetail = isFlowExist ? "关联的流水也将一同删除" : "";

        // The title offers deletion unless the order is settled and has no cash flow; only that
        // case gets the cannot-delete title.
        AlertDialog.Builder deleteBuilder = new AlertDialog.Builder(mContext)
                .setTitle(isFlowExist || !hasBought ? "确认删除此进货单？" : "进货单已结算，无法删除");

        //只有存在流水才有Message
        if (!TextUtils.isEmpty(deleteFlowDetail)) {
            deleteBuilder.setMessage(deleteFlowDetail);
        }

        //进货单已结算同时没有流水，弹出无法删除的Dialog
        if (isFlowExist || !hasBought) {
            // A settled order with cash flow still reaches this branch, so having cash flow makes
            // deletion possible whatever the settlement state.
            deleteBuilder.setNegativeButton(R.string.cancel, null);
            //未结算且没有流水，直接删除
            if (!isFlowExist && !hasBought) {
                deleteBuilder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no cash flow and no settlement there is nothing linked to handle,
                        // so the delete uses the fixed type 1 instead of asking.
                        mPresenter.deleteOrder(orderId, BaseOrderDeleteType.valueOf(1).getCode());
                    }
                }).show();
            } else {
                //存在流水，让用户选择如何处理流水

                deleteBuilder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A second dialog lists the ways to handle the linked cash flow; the
                        // tapped row index becomes the delete type, so the order of entries in the
                        // array resource must match BaseOrderDeleteType.valueOf.
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                                .setTitle("关联的流水将如何处理")
                                .setItems(R.array.base_order_detele_list_item, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // For example, tapping the first row passes index 0 to
                                        // BaseOrderDeleteType.valueOf, and that type's code is
                                        // sent to the presenter.
                                        mPresenter.deleteOrder(orderId, BaseOrderDeleteType.valueOf(which).getCode());
                                    }
                                }).setNegativeButton(R.string.cancel, null);
                        builder.show();
                    }
                }).show();
            }
        } else {
            // The settled, flow-free case only gets a dismiss button and never calls the
            // presenter.
            deleteBuilder.setPositiveButton("好", null).show();
        }
    }

    /**
     * Previews at most five order products; each product may expand into several line items
     * through the builder, so the list can hold more than five rows.
     */
    private void setProduct() {
        btnSwitch.setVisibility(View.GONE);
        List<ShowPurchaseLineItem> showProductItems = new ArrayList<>();

        int index = 0;
        if (purchaseOrder != null) {

            PurchaseOrderItemBuilder purchaseOrderItemBuilder = new PurchaseOrderItemBuilder();
            for (PurchaseOrderProduct purchaseOrderProduct : purchaseOrder.getPurchaseOrderProducts()) {
                showProductItems.addAll(purchaseOrderItemBuilder.build(purchaseOrderProduct));

                index = index + 1;

                // The counter goes up once per product and not per line item, so seven products
                // show the line items of the first five.
                if (index == 5) {
                    break;
                }

            }
            PurchaseOrderDetailPreviewAdapter purchaseOrderDetailAdapter = new PurchaseOrderDetailPreviewAdapter(mContext, showProductItems, getDisposables());
            detailProductList.setAdapter(purchaseOrderDetailAdapter);
            // The look-more entry is decided from the line-item count, not the product count.
            dealLookMoreProduct(OrderType.Purchase, lookMoreProduct, showProductItems.size());
            // Adds 15dp padding on the left, top and right and none at the bottom, converted to
            // pixels for the current screen density.
            detailProductList.setPadding(DensityUtil.dip2px(mContext, 15), DensityUtil.dip2px(mContext, 15), DensityUtil.dip2px(mContext, 15), 0);
            // The expandable card measures its content again after the list changes, so its
            // expanded height fits the new rows.
            productCardView.recalculate();
        }
    }

    private void setBasicInfo() {
        if (purchaseOrder == null) {
            defaultBasicInfo();
        } else {
            refreshBasicInfo();
        }
    }

    /**
     * Shows the same row labels as a loaded order, with empty values and a zero total, so the
     * layout does not jump when data arrives.
     */
    private void defaultBasicInfo() {
        List<OrderBasicConfig> basicConfigs = new ArrayList<>();
        basicConfigs.add(new OrderBasicConfig("单据编号", ""));
        basicConfigs.add(new OrderBasicConfig("入库仓库", ""));
        basicConfigs.add(new OrderBasicConfig("供应商", ""));
        basicConfigs.add(new OrderBasicConfig("总金额", BigDecimalUtil.bigDecimalToString(BigDecimal.ZERO, PrecisionAndStrategy.PRECISION_TOTAL_PRICE)));
        basicConfigs.add(new OrderBasicConfig("支付方式", ""));
        basicConfigs.add(new OrderBasicConfig("入库方式", ""));
        detailBasicInfo.setOrderBasicConfig(basicConfigs);
    }

    /**
     * Reads the warehouse and the supplier without null checks, so a loaded order must carry both.
     */
    private void refreshBasicInfo() {
        List<OrderBasicConfig> basicConfigs = new ArrayList<>();
        basicConfigs.add(new OrderBasicConfig("单据编号", String.format("#%s", purchaseOrder.getOrderNumber())));
        basicConfigs.add(new OrderBasicConfig("入库仓库", purchaseOrder.getWarehouse().getName()));
        basicConfigs.add(new OrderBasicConfig("供应商", purchaseOrder.getSupplier().getName()));
        //显示应付金额
        basicConfigs.add(new OrderBasicConfig("总金额", BigDecimalUtil.bigDecimalToString(purchaseOrder.getTotalPriceAfterAdjust(), PrecisionAndStrategy.PRECISION_TOTAL_PRICE)));
        // The payment row is left out when the payment text is empty, for example a non-credit
        // order with no payment states; the text is built again for the row itself.
        if (!TextUtils.isEmpty(getPayments())) {
            basicConfigs.add(new OrderBasicConfig("支付方式", getPayments()));
        }
        basicConfigs.add(new OrderBasicConfig("入库方式", getWareHouseMsg()));
        // The enter-warehouse button appears only while the delivery status is None; any other
        // status hides it.
        if (purchaseOrder.getDeliveryStatus() == OrderDeliveryStatus.None) {
            enterWareHouse.setVisibility(View.VISIBLE);
        } else {
            enterWareHouse.setVisibility(View.GONE);
        }
        detailBasicInfo.setOrderBasicConfig(basicConfigs);
    }

    @OnClick(R.id.enterwarehouse)
    public void enterWareHouse() {
        // The presenter reports back through enterWareHouseResult, which reloads the order so the
        // button and warehouse text update.
        mPresenter.enterWareHouseUpdate(orderId);
    }

    /**
     * Builds the payment text: credit orders list their statement payments, while other pay types
     * list each payment way with its amount.
     */
    private CharSequence getPayments() {
        if (purchaseOrder.getPayType() == PayType.Credit) {
            // A credit order with status None has no statements yet, so the else branch shows a
            // fixed not-settled label with its tail in red.
            if (purchaseOrder.getPayStatus() != PayStatus.None) {
                String payStatus = "";
                // Part and All map to partly-settled and settled labels; any other status leaves
                // the label empty inside the brackets.
                switch (purchaseOrder.getPayStatus()) {
                    case Part:
                        payStatus = "部分结算";
                        break;
                    case All:
                        payStatus = "已结算";
                        break;
                }

                SpannableStringBuilder sb = new SpannableStringBuilder();
                for (StatePayment statePayment : purchaseOrder.getStatePayments()) {
                    // Each statement becomes one line; only the #number part is clickable and
                    // opens that statement's detail screen by its id.
                    sb.append(SpanUtils.setClickable("贷账(" + payStatus + ") #" + statePayment.getNumber() + "\n", "#" + statePayment.getNumber(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, StatementsOrderDetailActivity.class);
                            intent.putExtra("ORDER_ID", statePayment.getId());
                            mContext.startActivity(intent);
                        }
                    }));
                }
                // Removes the final newline, so two statements give two lines with no empty line
                // after them.
                if (sb.length() > 0)
                    sb.delete(sb.length() - 1, sb.length());
                return sb;

            } else {
                return SpanUtils.setForeground("贷账（未结算）", "（未结算）", Color.parseColor("#FF3B30"));
            }
        } else {
            // For example, two payment states produce two "name: amount" lines joined by one
            // newline, amounts formatted with payment precision; the trailing newline is removed
            // below.
            StringBuilder sb = new StringBuilder();
            for (PaymentState paymentState : purchaseOrder.getPaymentStates()) {
                sb.append(paymentState.getPaymentWay().getName() + ": " + BigDecimalUtil.bigDecimalToString(paymentState.getPayAmount(), PrecisionAndStrategy.PRECISION_PAYMENT_PRICE));
                sb.append("\n");
            }
            if (sb.length() != 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            return sb;
        }
    }

    /**
     * Describes the warehouse entry mode; only the later-entry mode looks at the entry status, and
     * a pending entry is highlighted in red.
     */
    private CharSequence getWareHouseMsg() {
        switch (purchaseOrder.getEnterWareHouse()) {
            case EnterWareHouseLaterWait:
                switch (purchaseOrder.getEnterWareHouseStatus()) {
                    case NotEnterHouse:
                        return SpanUtils.setForeground("稍后入库(待入库)", "待入库", Color.parseColor("#FF3B30"));
                    case AlreadyEnterHouse:
                        return "稍后入库(已入库)";
                }
                // A later-entry order whose status is neither case falls through here and gets an
                // empty string.
                break;
            case EnterWareHouseNOW:
                return "立即入库";

        }
        return "";
    }


    @Override
    public void enterWareHouseResult(BaseResponse baseResponse) {
        refreshContainer.startRefresh();
    }

    private void setExtraInfo() {
        // Shows the tags-and-remark card only when an order is loaded and it has at least one tag
        // or a non-empty remark; a null tag list counts as empty.
        boolean isShow = purchaseOrder == null ? false : ((purchaseOrder.getOrderTags() == null || purchaseOrder.getOrderTags().isEmpty()) && StringUtils.isEmpty(purchaseOrder.getRemark())) ? false : true;
        if (!isShow)
            expandedViewTag.setVisibility(View.GONE);
        else
            setBaseExtraInfo(purchaseOrder.getOrderTags(), purchaseOrder.getRemark(), expandedViewTag, llRemark, detailExtraRemark, llTag, detailExtraTag);
    }

    private void setOperateRecord() {
        // With no order loaded the record view is left unchanged.
        if (purchaseOrder != null)
            recordView.setOperationRecordList(initOperateRecord(purchaseOrder.getDocactions()));
    }

    @Override
    public void stopLoad() {
        refreshContainer.finishRefreshing();
    }

    /**
     * Hides both the enter-warehouse button and the menu icon, so neither action can be used after
     * the presenter calls this.
     */
    @Override
    public void hindBtn() {
        enterWareHouse.setVisibility(View.GONE);
        toolbar.getRightImageView().setVisibility(View.INVISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail_purchase;
    }

    @Override
    protected void onDestroy() {
        // Releases the session given to the presenter at creation before the base class tears down
        // the rest of the screen.
        mPresenter.session.release();
        super.onDestroy();
    }

    @Override
    public void onDeleteSuccess(long orderId) {
        super.onDeleteSuccess(orderId);
    }

    /**
     * Syncs product data off the main thread through the shared schedulers, wrapping the sync
     * result in a response with code 0.
     */
    private void sync() {

        Set<SynchronizeType> entityTypes = new HashSet<>();
        entityTypes.add(SynchronizeType.Product);
        OnProgressRequestCallback callback = new OnProgressRequestCallback(this){
            @Override
            public void onResponse(BaseResponse response) {
                // The result is cast to Integer, so the sync service must return an Integer; only
                // a result equal to 100 publishes the permission-changed event.
                if (((Integer) response.getResult()) == 100){
                    DomainEventPublisher.instance().publish(new PermissionChangedEvent());
                }
            }
        };
        Observable.create(new ObservableOnSubscribe<BaseResponse>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse> emitter) throws Exception {
                emitter.onNext(BaseResponse.create(AppServiceManager.getDataSynchronizeService().sync(entityTypes),0,""));
                emitter.onComplete();
            }
        }).compose(RxUtils.applySchedulers()).subscribe(callback);
    }

}
