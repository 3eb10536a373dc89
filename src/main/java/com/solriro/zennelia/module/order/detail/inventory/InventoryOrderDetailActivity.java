/*
 * Shows one inventory-count order. The activity starts a pull-down refresh that asks the presenter
 * to load the order by orderId. The presenter's onResult callback then stores the order and
 * redraws every section through initView. initView has already run once with a null order before
 * the first result arrives, so each section first shows placeholders or stays empty. The toolbar
 * menu and the approval button call presenter methods whose outcomes come back through
 * onDeleteOfIdMessage, onObsoleteOfIdMessage and approvalMessage, where a message of "0" means
 * success. isUpdate records that the order changed, so onDestroy can ask the returning screen to
 * refresh.
 */
package com.solriro.zennelia.module.order.detail.inventory;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.SessionContainer;
import com.solriro.zennelia.application.session.order.inventory.InventoryOrderDetailSession;
import com.solriro.zennelia.application.session.order.inventory.InventoryOrderItemBuilder;
import com.solriro.zennelia.application.session.shoppingcart.inventory.ShowInventoryLineItem;
import com.solriro.zennelia.common.utils.NumberFormatUtils;
import com.solriro.zennelia.common.utils.StringUtils;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part2.base.InventoryOrderResetType;
import com.solriro.zennelia.domain.model.part2.base.InventoryOrderScopeType;
import com.solriro.zennelia.domain.model.part2.base.InventoryOrderStatusType;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.model.part3.order.inventory.InventoryOrder;
import com.solriro.zennelia.helper.PopUpMenuHelper;
import com.solriro.zennelia.module.base.BaseReturnRefreshUtils;
import com.solriro.zennelia.module.order.detail.BaseOrderDetailActivity;
import com.solriro.zennelia.module.order.edit.BaseOrderEditSummaryActivity;
import com.solriro.zennelia.module.printer.PrintTemplatesHelper;
import com.solriro.zennelia.module.shopcart.viewfactory.inventory.InventoryOrderPreviewAdapter;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.ui.widget.base.ExpandableCardView;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;
import com.solriro.zennelia.ui.widget.base.taggroup.TagGroup;
import com.solriro.zennelia.ui.widget.logic.order.OperationRecordView;
import com.solriro.zennelia.ui.widget.logic.order.OrderBasicConfig;
import com.solriro.zennelia.ui.widget.logic.order.OrderBasicView;
import com.solriro.zennelia.ui.widget.logic.order.OrderInventorySummeryCardView;
import com.solriro.zennelia.utils.BigDecimalUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class InventoryOrderDetailActivity extends BaseOrderDetailActivity<InventoryOrderDetailPresenter> implements InventoryOrderDetailView {
    /**
     * Created again on each initProduct call that has a loaded order, so it always holds the line
     * items of the latest result.
     */
    InventoryOrderPreviewAdapter adapter;
    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.summery_card_view)
    OrderInventorySummeryCardView summeryCardView;
    @BindView(R.id.card_product)
    ExpandableCardView productCardView;
    @BindView(R.id.detail_product_list)
    RecyclerView recyclerView;
    @BindView(R.id.look_more_product)
    RelativeLayout lookMoreProduct;
    @BindView(R.id.operation_record_view)
    OperationRecordView operationRecordView;
    @BindView(com.solriro.duokexiao.R.id.refreshContainer)
    RefreshContainer refreshContainer;
    @BindView(com.solriro.duokexiao.R.id.hint)
    TextView tvHint;
    @BindView(R.id.btnApproval)
    StateButton btnApproval;
    @BindView(R.id.detail_bottom_layout)
    LinearLayout detailBottomLayout;
    @BindView(R.id.detail_basic_info)
    OrderBasicView detailBasicInfo;
    @BindView(R.id.detail_basic_cardview)
    ExpandableCardView detailBasicCardview;
    @BindView(R.id.detail_extra_tag)
    TagGroup detailExtraTag;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;
    @BindView(R.id.detail_extra_remark)
    TextView detailExtraRemark;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.expanded_view_tag)
    ExpandableCardView expandedViewTag;

    /**
     * Set when the order is deleted, voided or edited elsewhere; onDestroy reads it to decide
     * whether to trigger a refresh of the screen being returned to.
     */
    private boolean isUpdate;
    /**
     * True only when a loaded order exists and the current user has the inventory approval setting
     * for that order's warehouse; it also decides whether the void item stays in the toolbar menu.
     */
    private boolean isApproval;
    /**
     * Null until the presenter's first onResult; every section builder checks it before reading
     * order fields.
     */
    InventoryOrder inventoryOrder;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        receiveEvent();
        // An orderId of -1 counts as a missing order: a toast is shown and the activity closes
        // before the presenter session or any view is set up.
        if (orderId == -1) {
            ToastUtils.showLong(this, "不存在的订单");
            finish();
            return;
        }
        // The session is taken from the shared SessionContainer by class and released again in
        // onDestroy.
        mPresenter.setSession(SessionContainer.getInstance().getSession(InventoryOrderDetailSession.class));
        refreshContainer.setRefreshStyle(RefreshContainer.STYLE_PULL_DOWN);
        refreshContainer.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                if (mPresenter != null) {
                    // Each pull-down reloads the order from the presenter; the container is passed
                    // along, and stopLoad ends the spinner when loading is done.
                    mPresenter.load(orderId, refreshContainer);
                }
            }
        });
        // Starts the first load from code. initView below runs straight away while inventoryOrder
        // is still null, so placeholders show until onResult redraws.
        refreshContainer.startRefresh();
        initView();
    }

    /**
     * Runs once at creation and again after each load result; each helper handles a null order on
     * its own, and the order of calls does not matter between sections.
     */
    private void initView() {
        initToolBar();
        summaryView();
        initProduct();
        setBasicInfo();
        setExtraInfo();
        operationRecord();
        hasApproval();
    }

    private void initToolBar() {
        // With no order loaded yet, the title is empty and the menu icon is invisible, so the menu
        // cannot be opened before data exists.
        toolbar.setTitle(inventoryOrder == null ? "" : String.format("盘点单 #%s", inventoryOrder.getOrderNumber()));
        toolbar.setRightDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.toolbar_three_dot, null));
        toolbar.setRightImageVisibility(inventoryOrder == null ? View.INVISIBLE : View.VISIBLE);
        toolbar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu();
            }
        });
    }

    private void summaryView() {
        // The four titles line up with the four setSummary arguments: losses quantity, losses
        // amount, profit quantity, profit amount.
        summeryCardView.setSummaryTitle("盘亏数量", "盘亏价值", "盘盈数量", "盘盈价值");
        if(inventoryOrder != null) {
            // Quantities are formatted with the total-quantity precision, while the two amounts go
            // through NumberFormatUtils.
            summeryCardView.setSummary(
                    BigDecimalUtil.bigDecimalToString(inventoryOrder.getLossesQuantity(), PrecisionAndStrategy.PRECISION_TOTAL_QUANTITY),
                    NumberFormatUtils.format(inventoryOrder.getLossesAmount()),
                    BigDecimalUtil.bigDecimalToString(inventoryOrder.getProfitQuantity(), PrecisionAndStrategy.PRECISION_TOTAL_QUANTITY),
                    NumberFormatUtils.format(inventoryOrder.getProfitAmount()));
        } else {
            // Placeholder values shown until the first load completes.
            summeryCardView.setSummary("0", "0", "0", "0");
        }

    }

    private void initProduct() {
        if (inventoryOrder != null) {
            // Display rows are built from the order's products; the row count goes to
            // dealLookMoreProduct, and a null list counts as 0.
            List<ShowInventoryLineItem> items = new InventoryOrderItemBuilder().build(inventoryOrder.getInventoryOrderProducts());
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // Turned off so the list does not run its own nested scrolling inside the product
            // card.
            recyclerView.setNestedScrollingEnabled(false);
            adapter = new InventoryOrderPreviewAdapter(mContext, items, getDisposables());
            adapter.setIsDetail(true);
            dealLookMoreProduct(OrderType.Inventory, lookMoreProduct, items != null ? items.size() : 0);
            recyclerView.setAdapter(adapter);
            // Called after the adapter is attached so the expandable card is measured with the new
            // rows.
            productCardView.recalculate();
        }
    }

    private void setBasicInfo() {
        // The same four labels are always added, in the same order; before loading, their values
        // are empty strings.
        ArrayList<OrderBasicConfig> configs = new ArrayList<>();
        if (inventoryOrder == null) {
            configs.add(new OrderBasicConfig("盘点仓库", ""));
            configs.add(new OrderBasicConfig("盘点商品", ""));
            configs.add(new OrderBasicConfig("盘点范围", ""));
            configs.add(new OrderBasicConfig("盘点模式", ""));
        } else {
            configs.add(new OrderBasicConfig("盘点仓库", inventoryOrder.getWarehouseName()));
            // The SKU count is shown with a suffix, for example 12 becomes "12 SKU".
            configs.add(new OrderBasicConfig("盘点商品", inventoryOrder.getIncludeSkus() + " SKU"));
            configs.add(new OrderBasicConfig("盘点范围", getScope(inventoryOrder.getScope())));
            configs.add(new OrderBasicConfig("盘点模式", getReset(inventoryOrder.getReset())));
        }
        detailBasicInfo.setOrderBasicConfig(configs);
        detailBasicCardview.recalculate();
    }


    /**
     * Maps the reset mode to its display label; a value that matches no case falls through to an
     * empty string.
     */
    private String getReset(InventoryOrderResetType type) {
        switch (type) {
            case NotReset:
                return "未盘点商品库存不清零";
            case Reset:
                return "未盘点商品库存清零";
        }
        return "";
    }


    /**
     * Maps the scope to its display label for the three known values; any other value yields an
     * empty string.
     */
    private String getScope(InventoryOrderScopeType type) {
        switch (type) {
            case AppointGroup:
                return "指定分组盘点";
            case All:
                return "全部盘点";
            case None:
                return "不指定盘点范围";
        }
        return "";
    }

    public void setExtraInfo() {
        // Extra info exists when the order has at least one tag or a non-empty remark; for
        // example, no tags plus a remark still shows the card.
        boolean hasExtraInfo = inventoryOrder != null && (!(inventoryOrder.getOrderTags() == null
                || inventoryOrder.getOrderTags().isEmpty()) || !StringUtils.isEmpty(inventoryOrder.getRemark()));
        if (hasExtraInfo) {
            setBaseExtraInfo(inventoryOrder.getOrderTags(), inventoryOrder.getRemark(), expandedViewTag,
                    llRemark, detailExtraRemark, llTag, detailExtraTag);
        } else {
            // The whole tag and remark card is hidden when there is no order or nothing to show.
            expandedViewTag.setVisibility(View.GONE);
        }
    }

    private void operationRecord() {
        if (inventoryOrder != null) {
            // The order's document actions are turned into display records by initOperateRecord
            // and handed to the record view.
            operationRecordView.setOperationRecordList(initOperateRecord(inventoryOrder.getDocactions()));
        }
    }

    private void hasApproval() {
        // The permission check uses the company inventory configuration for this order's warehouse
        // and the logged-in user's id; the null check keeps it false before loading.
        isApproval = inventoryOrder != null && AppServiceManager.getUserInfoService().getCompanyConfigInfo()
                .getInventoryConfigSetting(inventoryOrder.getWarehouse_id(), AppServiceManager.getUserInfoService().getUser().getId());
        if (isApproval) {
            // The hint and the button only appear while the order is awaiting approval. After
            // approval, the reload triggered by approvalMessage reaches this branch and hides
            // them.
            if (inventoryOrder.getStatus() == InventoryOrderStatusType.Approval) {
                tvHint.setVisibility(View.VISIBLE);
                btnApproval.setVisibility(View.VISIBLE);
                btnApproval.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(mContext).setMessage("确认审批？")
                                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The result arrives in approvalMessage, which reloads the order
                                // on success.
                                mPresenter.approval(orderId);
                            }
                        }).show();
                    }
                });
            } else {
                tvHint.setVisibility(View.GONE);
                btnApproval.setVisibility(View.GONE);
            }
        }
    }

    private void showMenu() {
        // The menu is built from its resource every time the toolbar icon is tapped, so the
        // removal below applies to each new instance.
        PopupMenu popupMenu = PopUpMenuHelper.getRightPopMenu(toolbar, R.menu.menu_order_inventory_detail_action);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.order_edit:
                        // Only the order type is passed; when editing finishes, the change comes
                        // back as EVENT_ORDER_EDIT_REFRESH in onReceiveEvent.
                        Intent intent = new Intent(mContext, BaseOrderEditSummaryActivity.class);
                        intent.putExtra("ORDER_TYPE", OrderType.Inventory);
                        startActivity(intent);
                        break;
                    case R.id.order_print:
                        PrintTemplatesHelper.INSTANCE.showPrinterDialog(InventoryOrderDetailActivity.this, PrintTemplatesHelper.TypeInventoryOrder,
                                (printSn, templateId) -> printOrder(OrderType.Inventory, printSn, templateId));
                        break;
                    case R.id.order_delete:
                        new AlertDialog.Builder(mContext).setMessage("确认删除此盘点单？\n变动库存将恢复")
                                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton(getString(R.string.complete), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The result arrives in onDeleteOfIdMessage.
                                mPresenter.deleteOfId(orderId);
                            }
                        }).show();
                        break;
                    case R.id.order_obsolete:
                        new AlertDialog.Builder(mContext).setMessage("确认作废此盘点单？")
                                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton(getString(R.string.complete), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The outcome arrives in onObsoleteOfIdMessage.
                                mPresenter.obsoleteOfId(orderId, true);
                            }
                        }).show();
                        break;
                }
                return false;
            }
        });
        // The void option is offered only to users who may approve this warehouse's inventory
        // orders.
        if (!isApproval) {
            popupMenu.getMenu().removeItem(R.id.order_obsolete);
        }
        popupMenu.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inventory_detail;
    }

    @Override
    public void onResult(InventoryOrder inventoryOrder) {
        // Stores the loaded order first, because every section built by initView reads this field.
        this.inventoryOrder = inventoryOrder;
        initView();
    }

    @Override
    public void onDeleteOfIdMessage(String message) {
        // "0" signals success: the activity closes and marks the order changed. Any other text is
        // shown to the user as a toast.
        if (message.equals("0")) {
            isUpdate = true;
            finish();
        } else {
            ToastUtils.showShort(mContext, message);
        }
    }

    @Override
    public void onObsoleteOfIdMessage(String message) {
        if (message.equals("0")) {
            isUpdate = true;
            finish();
        } else {
            ToastUtils.showShort(mContext, message);
        }
    }

    @Override
    public void approvalMessage(String message) {
        if (message.equals("0")) {
            // Reloading fetches the new status, so hasApproval then hides the approval controls.
            refreshContainer.startRefresh();
        } else {
            ToastUtils.showShort(mContext, message);
        }
    }

    @Override
    protected void onDestroy() {
        // The detail session is released before the base class tears down.
        if (mPresenter.session != null) {
            mPresenter.session.release();
        }
        super.onDestroy();
        if (isUpdate) {
            // After the base cleanup, the earlier screen is told to refresh the entry identified
            // by basePositionAndID.
            BaseReturnRefreshUtils.returnRefresh(basePositionAndID);
        }
    }

    @Override
    protected void onReceiveEvent(int eventCode, BaseEvent messageEvent) {
        switch (eventCode) {
            case Event.EVENT_ORDER_EDIT_REFRESH:
                // An edit completed elsewhere marks the order changed and reloads it in place.
                isUpdate = true;
                refreshContainer.startRefresh();
                break;
        }
    }

    @Override
    public void stopLoad() {
        // Ends the refresh animation, whether it began from startRefresh or from a user pull.
        refreshContainer.finishRefreshing();
    }

    @Override
    public void hindBtn() {
        // Hides the menu icon, which takes away access to edit, print, delete and void.
        toolbar.getRightImageView().setVisibility(View.INVISIBLE);
    }

}
