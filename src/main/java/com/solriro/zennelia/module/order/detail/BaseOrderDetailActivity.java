/*
 * Shared base for order detail screens: it reads the order id and an optional source-screen
 * position from the launching intent, then gives subclasses helpers for remarks and tags,
 * operation records, a "look more" product link, printing and copying the order into the shopping
 * cart. The copy flow is a chain of dialogs: copyToShopCart(OrderType) picks what to copy,
 * checkPermissionAndCopy gates the full copy on checkCopyPermission, checkShopCartExist(OrderType,
 * boolean) offers to park or clear an existing cart, and copyAndGotoShopCart calls
 * copyToShopCart(boolean) and opens the cart. The hooks checkShopCartExist(),
 * checkCopyPermission(), pendingOrderAction(), clearShopCartAction() and copyToShopCart(boolean)
 * do nothing or return false here, so a subclass must override them to make the flow act. The
 * orderId field is the key that printing and product-list navigation both read.
 */
package com.solriro.zennelia.module.order.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriro.zennelia.application.App;
import com.solriro.zennelia.common.utils.DateUtils;
import com.solriro.zennelia.common.utils.StringUtils;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part2.base.OrderTag;
import com.solriro.zennelia.domain.model.part3.order.OrderOperate;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.response.PrintResponse;
import com.solriro.zennelia.module.base.BasePositionAndID;
import com.solriro.zennelia.module.base.BasePresenter;
import com.solriro.zennelia.module.base.BaseReturnRefreshUtils;
import com.solriro.zennelia.module.base.MvpBaseActivity;
import com.solriro.zennelia.module.order.base.BaseOrderDetailView;
import com.solriro.zennelia.module.printer.BasePrinter;
import com.solriro.zennelia.module.printer.OrderPrinter;
import com.solriro.zennelia.module.printer.PrintCallback;
import com.solriro.zennelia.module.printer.PrinterManager;
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils;
import com.solriro.zennelia.module.shopcart.viewfactory.ShopcartPreOperationManager;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.ExpandableCardView;
import com.solriro.zennelia.ui.widget.base.taggroup.TagGroup;
import com.solriro.zennelia.ui.widget.logic.order.OperationRecordView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情界面的通用基类
 */
public abstract class BaseOrderDetailActivity<T extends BasePresenter> extends MvpBaseActivity<T> implements BaseOrderDetailView {
    /**
     * 请求订单id，整个界面获取数据的总参数
     */
    protected long orderId = -1L;

    /**
     * 来源界面的位置信息，删除成功后用于通知来源界面刷新
     */
    protected BasePositionAndID basePositionAndID;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // When the extra is absent, orderId keeps -1; unlike the product list screen, this class
        // does not refuse to run with that value.
        if (getIntent().hasExtra("ORDER_ID")) {
            orderId = getIntent().getLongExtra("ORDER_ID", -1L);
        }

        // 如果存在则获取，不强制判空
        if (getIntent().hasExtra("BASE_POSITION_ID")) {
            // When the extra is absent, basePositionAndID stays null and is passed as it stands to
            // returnDelete in onDeleteSuccess.
            basePositionAndID = getIntent().getParcelableExtra("BASE_POSITION_ID");
        }
    }

    /**
     * Empty hook: nothing happens after a share unless a subclass overrides it.
     */
    @Override
    public void onShareSuccess(long shareOrderId) {

    }

    /**
     * The source screen is notified through basePositionAndID before this screen closes. The
     * orderId argument is not used here.
     */
    @Override
    public void onDeleteSuccess(long orderId) {
        // 返回删除成功的信号
        BaseReturnRefreshUtils.returnDelete(basePositionAndID);
        // 销毁当前页面
        finish();
    }

    @Override
    public void onDeleteFail(String message) {
        // The presenter's failure message is shown unchanged.
        ToastUtils.showShort(this, message);
    }

    @Override
    public void onPrintSuccess(long orderId) {
        // Reached from the success callback that printOrder registers, so each successful print
        // shows this toast.
        ToastUtils.showShort(App.getContext(), "打印成功！");
    }

    /**
     * 初始化操作步骤
     *
     * @param orderOperateRecords 服务器返回的操作记录
     * @return 处理之后的步骤
     */
    @Nullable
    protected List<OperationRecordView.OperationRecord> initOperateRecord(List<OrderOperate> orderOperateRecords) {
        // Null, not an empty list, is returned for null or empty input, so callers must handle
        // null.
        if (orderOperateRecords == null || orderOperateRecords.isEmpty()) {
            return null;
        }

        List<OperationRecordView.OperationRecord> records = new ArrayList<>();
        for (OrderOperate orderOperate : orderOperateRecords) {
            OperationRecordView.OperationRecord record = new OperationRecordView.OperationRecord();
            // User name and action are joined with no separator, e.g. "admin" and "创建" give
            // "admin创建".
            record.action = orderOperate.getUserName() + orderOperate.getAction();
            // Converts the server's "yyyy-MM-dd HH:mm:ss" text to "yyyy/MM/dd HH:mm", dropping the
            // seconds and switching the date separators to slashes.
            record.time = DateUtils.reformatStringDate(orderOperate.getCreateTime(), "yyyy-MM-dd HH:mm:ss",
                    "yyyy/MM/dd HH:mm");
            records.add(record);
        }
        return records;
    }

    /**
     * 需要子类实现的 action
     *
     * @return 本地是否存在购物车
     */
    protected boolean checkShopCartExist() {
        // Default false means checkShopCartExist(OrderType, boolean) skips the park-or-clear
        // dialog and copies at once.
        return false;
    }

    protected void pendingOrderAction() {
        // 挂单子类自己实现
    }

    protected void clearShopCartAction() {
        // 需要清理子类自己实现
    }

    protected void copyToShopCart(boolean onlyCopyProducts) {
        // 需要复制子类各自实现
    }

    protected boolean checkCopyPermission() {
        // Default false means the full-copy choice always ends in the refusal dialog unless a
        // subclass overrides this.
        return false;
    }

    /**
     * The printer is tied to this screen's orderId; device_id and templateId are passed through
     * unchanged.
     */
    protected void printOrder(OrderType orderType, String device_id, int templateId) {
        OrderPrinter orderPrinter = new OrderPrinter(new PrintCallback() {
            @Override
            public void OnPrinterSuccess(PrintResponse printResponse, BasePrinter printer) {
                // Reports the field orderId, not a value from the response.
                onPrintSuccess(orderId);
            }

            // The failure callback is empty, so a failed print gives no feedback from this class.
            @Override
            public void OnPrinterFailed(PrintResponse printResponse, BasePrinter printer) {

            }
        }, orderType, orderId);

        orderPrinter.setPrintSn(device_id);
        orderPrinter.setTemplateId(templateId);
        // PrinterManager's single instance runs the print, with this activity as context.
        PrinterManager.getInstance().printOrder(BaseOrderDetailActivity.this, orderPrinter);
    }

    /**
     * 设置 基础信息，因为是一个 包含表格 备注的 cardView 进行 抽取
     */
    protected void setBaseExtraInfo(final List<OrderTag> tags, final String orderRemark, ExpandableCardView cardView,
                                    LinearLayout remarkLayout, TextView itemExtraRemark, LinearLayout tagLayout,
                                    TagGroup tagGroup) {
        // 展示 tag or 标签 or 他们一起都不展示
        boolean hasTag = (tags != null && !tags.isEmpty());
        boolean hasRemark = !StringUtils.isEmpty(orderRemark);

        // The card is hidden only when both tags and remark are missing; otherwise each inner
        // layout is set VISIBLE or GONE on its own, so a second call resets what an earlier call
        // showed.
        if (hasTag || hasRemark) {
            cardView.setVisibility(View.VISIBLE);
            if (hasRemark) {
                remarkLayout.setVisibility(View.VISIBLE);
                itemExtraRemark.setText(orderRemark);
            } else {
                remarkLayout.setVisibility(View.GONE);
            }

            if (hasTag) {
                // Order tags are converted through ShopcartUtils before the tag group displays
                // them.
                tagGroup.setTags(ShopcartUtils.getTagByOrderTags(mContext, tags));
                tagLayout.setVisibility(View.VISIBLE);
            } else {
                tagLayout.setVisibility(View.GONE);
            }
        } else {
            cardView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置查看更多商品操作，商品数量少于 5 个时隐藏
     *
     * @param view         lookMoreLayout 这里来设置显示或隐藏
     * @param productCount 商品数量
     */
    protected void dealLookMoreProduct(final OrderType orderType, View view, int productCount) {
        // Threshold check: with 4 products the view is hidden; with 5 or more its visibility is
        // left as it is and a click opens the full list.
        int showMaxProductCount = 5;
        if (productCount < showMaxProductCount) {
            view.setVisibility(View.GONE);
        } else {
            // Each click emitted for the view opens the paged product list for this order.
            RxUtils.clicks(view).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    toProductListActivity(orderType);
                }
            });
        }
    }

    private void toProductListActivity(OrderType orderType) {
        // The product list screen finishes itself when ORDER_ID is -1 or ORDER_TYPE is null, so
        // both must be valid here.
        Intent intent = new Intent(BaseOrderDetailActivity.this, BaseOrderProductListActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        intent.putExtra("ORDER_TYPE", orderType);
        startActivity(intent);
    }

    /**
     * 复制到购物车
     */
    protected void copyToShopCart(final OrderType orderType) {
        // Default index map: 0 copies products only, 1 copies everything, 2 cancels.
        String[] items = new String[]{"仅复制商品", "复制商品、交易对象及其他", "取消"};
        // 进货单没有“仅复制商品”选项
        if (OrderType.Purchase == orderType) {
            // Purchase orders drop the first option, so the indices shift to 0 = copy everything
            // and 1 = cancel; the switch below checks orderType to undo this shift.
            items = new String[]{"复制商品、交易对象及其他", "取消"};
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Trace: a sale order with which = 0 copies products only, which = 1 copies
                // everything, and which = 2 falls to default; a purchase order with which = 0
                // copies everything and which = 1 dismisses.
                switch (which) {
                    case 0:
                        if (OrderType.Purchase == orderType) {
                            // 进货单的第一项是复制全部内容
                            checkPermissionAndCopy(orderType);
                        } else {
                            // 仅复制商品
                            checkShopCartExist(orderType, true);
                        }
                        break;

                    case 1:
                        if (OrderType.Purchase == orderType) {
                            // 进货单的第二项是取消
                            dialog.dismiss();
                        } else {
                            // 复制所有的东西
                            checkPermissionAndCopy(orderType);
                        }
                        break;

                    default:
                        dialog.dismiss();
                        break;
                }
            }
        });
        // Nothing is copied until the user taps an item.
        builder.show();
    }


    /**
     * 检测当前用户是否具备复制权限，没有权限则提示无法复制
     */
    private void checkPermissionAndCopy(OrderType orderType) {
        // With permission, the full copy goes on with isOnlyCopyProducts false.
        if (checkCopyPermission()) {
            checkShopCartExist(orderType, false);
        } else {
            // Without permission, only a message is shown and nothing is copied.
            new AlertDialog.Builder(this)
                    .setMessage("部分内容无法复制，请尝试“仅复制商品”")
                    .setPositiveButton("好", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * 检测购物列表中是否存在东西
     */
    private void checkShopCartExist(final OrderType orderType, final boolean isOnlyCopyProducts) {
        // 检测当前是否存在购物车
        if (checkShopCartExist()) {
            // 有购物车则提示挂单或清空
            String[] items = new String[]{"挂单", "清空", "取消"};
            // Shown only when the checkShopCartExist() hook returns true.
            AlertDialog.Builder shopCartAlert = new AlertDialog.Builder(this);
            shopCartAlert.setTitle("购物车中存在未完成的内容");
            shopCartAlert.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int position) {
                    // Index 0 parks the cart, 1 clears it, and 2 dismisses; in both copying cases
                    // the existing cart is dealt with before the copy is called.
                    switch (position) {
                        // 先挂单，后复制
                        case 0:
                            pendingOrderAction();
                            copyAndGotoShopCart(orderType, isOnlyCopyProducts);
                            break;

                        // 先清除购物车，后复制
                        case 1:
                            clearShopCartAction();
                            copyAndGotoShopCart(orderType, isOnlyCopyProducts);
                            break;

                        default:
                            dialog.dismiss();
                            break;
                    }
                }
            });

            shopCartAlert.show();
        } else {
            // 直接复制
            copyAndGotoShopCart(orderType, isOnlyCopyProducts);
        }
    }

    /**
     * The subclass's copyToShopCart(boolean) is called before the cart screen for this order type
     * is opened.
     */
    private void copyAndGotoShopCart(OrderType orderType, boolean isOnlyCopyProducts) {
        // 立马进行 copy
        copyToShopCart(isOnlyCopyProducts);

        // 直接调转购物车界面
        ShopcartPreOperationManager.goShopcartByOrderType(mContext, orderType);
    }
}
