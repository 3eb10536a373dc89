/*
 * Drives the settings panel of the clothing sale cart, where the user picks staff, warehouses,
 * delivery and refund handling, address, tags and remark, and can open pending orders, print a
 * preview or clear the cart. onViewCreated fetches the presenter, its setting object, the staff
 * list and the allowed warehouses. lazyLoad then paints the views through resetSetting and wires
 * every click. Lists and text are edited in separate activities: before launching one, the
 * fragment records in flag or flagIsRemark where the answer belongs, and onReceiveEvent uses that
 * to route the returned event. Each accepted change goes to the presenter and is mirrored in the
 * matching view.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.sale.clothing;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.domain.model.part1.client.Customer;
import com.solriro.zennelia.domain.model.part1.staff.Staff;
import com.solriro.zennelia.domain.model.part1.staff.permissions.MultiSelectPermissions;
import com.solriro.zennelia.domain.model.part1.staff.permissions.PermissionsPath;
import com.solriro.zennelia.domain.model.part1.staff.permissions.SingleSelectPermissions;
import com.solriro.zennelia.domain.model.part1.staff.permissions.enums.StaffType;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;
import com.solriro.zennelia.domain.model.part2.base.DeliveryWay;
import com.solriro.zennelia.domain.model.part2.base.OrderTag;
import com.solriro.zennelia.domain.model.part2.base.SaleShopcartSetting;
import com.solriro.zennelia.domain.model.part2.base.StorageWay;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domainImpl.service.UiConfigHelper;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.module.common.SingleChooseActivity;
import com.solriro.zennelia.module.common.TextActivity;
import com.solriro.zennelia.module.common.TextConfig;
import com.solriro.zennelia.module.main.MainActivity;
import com.solriro.zennelia.module.order.shipping.AddressActivity;
import com.solriro.zennelia.module.printer.OrderPreviewPrinter;
import com.solriro.zennelia.module.printer.PrintTemplatesHelper;
import com.solriro.zennelia.module.printer.PrinterManager;
import com.solriro.zennelia.module.shopcart.base.ShopcartManagerKt;
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils;
import com.solriro.zennelia.module.shopcart.clothing.ClothingBaseShopcartSettingFragment;
import com.solriro.zennelia.module.shopcart.clothing.presenter.SaleShopcartPresenter;
import com.solriro.zennelia.module.shopcart.other.tag.TagChoiceActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.EventBean;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.StringConverter;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.logic.CommonSettingView;
import com.solriro.zennelia.ui.widget.logic.shopcart.setting.ShopCartSettingDispatchWayLayout;
import com.solriro.zennelia.ui.widget.logic.shopcart.setting.ShopCartSettingRefundWayLayout;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.List;

public class SaleShopcartSettingFragment extends ClothingBaseShopcartSettingFragment {
    @BindView(R.id.staff_layout)
    CommonSettingView staffLayout;

    @BindView(R.id.flow_layout)
    CommonSettingView flowStaffLayout;

    @BindView(R.id.layout_dispatch_way)
    ShopCartSettingDispatchWayLayout dispatchLayout;

    @BindView(R.id.layout_refund_way)
    ShopCartSettingRefundWayLayout refundLayout;

    @BindView(R.id.tag_layout)
    CommonSettingView tagLayout;

    @BindView(R.id.remark_layout)
    CommonSettingView remarkLayout;

    @BindView(R.id.pending_order_layout)
    CommonSettingView pendingLayout;

    @BindView(R.id.btn_print_preview)
    StateButton printPreviewButton;

    @BindView(R.id.clear_shopcart_layout)
    CommonSettingView clearLayout;

    /**
     * Base presenter cast to the sale type in onViewCreated; it must be set before shopcartSetting
     * is read from it.
     */
    private SaleShopcartPresenter presenter;
    /**
     * Routes EVENT_TEXT_BACK. The remark row sets it to true and both pack-later address handlers
     * set it to false, so a text result always lands on whichever screen was opened last.
     */
    private boolean flagIsRemark;
    /**
     * Shared by both staff pickers; the index a picker returns is an index into this list.
     */
    List<Staff> sellerList; //营业额归属人员
    /**
     * Shared by the sale and refund warehouse pickers and by the name lookups used in
     * resetSetting.
     */
    List<Warehouse> warehouseList;
    /**
     * Setting object owned by the presenter; values are read from it when opening pickers and
     * repainting, and written only through presenter actions.
     */
    SaleShopcartSetting shopcartSetting;

    /**
     * Each value marks which single-choice picker is open, so the shared back event can be applied
     * to the right field.
     */
    private static final int FLAG_CHOOSE_STAFF = 1;
    private static final int FLAG_CHOOSE_WAREHOUSE_DISPATCH = 2;
    private static final int FLAG_CHOOSE_FLOW = 3;
    private static final int FLAG_CHOOSE_WAREHOUSE_REFUND = 4;

    /**
     * Zero matches no picker constant, so a back event that arrives before any picker was opened
     * changes nothing.
     */
    private int flag = 0;

    /**
     * Supplies the label for each row in the single-choice picker; a Staff or Warehouse shows its
     * name and any other object shows an empty string.
     */
    StringConverter converter = new StringConverter() {
        @Override
        public String toString(Object o) {
            if (o instanceof Staff) {
                return ((Staff) o).getName();
            } else if (o instanceof Warehouse) {
                return ((Warehouse) o).getName();
            }
            return "";
        }
    };

    /**
     * Order matters: presenter must be set before shopcartSetting, and both lists are filled
     * before updatePermission, whose later handlers index into them.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = (SaleShopcartPresenter) getMPresenter();
        shopcartSetting = (SaleShopcartSetting) presenter.getShopcartSetting();
        receiveEvent();
        sellerList = AppServiceManager.getStaffService().allStaffs();
        // When the sale-warehouse permission exists, only its selected warehouses are offered;
        // when it is absent, every warehouse is offered.
        MultiSelectPermissions permissions = (MultiSelectPermissions) AppServiceManager.getPermissionsService()
                .findPermissions(PermissionsPath.BILL_SALESDOC_BILLWAREHOUSE);
        if (permissions != null) {
            warehouseList = permissions.getSelection();
        } else {
            warehouseList = AppServiceManager.getWarehouseService().allWarehouses();
        }
        updatePermission();
    }

    /**
     * Applies the UI config switches to each optional row. The seller row and the flow-staff row
     * share one switch, so they are always shown or hidden together.
     */
    private void updatePermission() {
        boolean hasStaff = UiConfigHelper.getSaleSettingStaffEnable();
        if (!hasStaff) {
            staffLayout.setVisibility(View.GONE);
            flowStaffLayout.setVisibility(View.GONE);
        } else {
            staffLayout.setVisibility(View.VISIBLE);
            flowStaffLayout.setVisibility(View.VISIBLE);
        }
        if (!UiConfigHelper.getSaleSettingTagEnable()){
            tagLayout.setVisibility(View.GONE);
        }else {
            tagLayout.setVisibility(View.VISIBLE);
        }
        if (!UiConfigHelper.getSaleSettingRemarkEnable()){
            remarkLayout.setVisibility(View.GONE);
        }else {
            remarkLayout.setVisibility(View.VISIBLE);
            // The remark row shows its top gap only when the tag row above it is hidden, so
            // whichever of the two is visible first carries the gap.
            remarkLayout.setTopGapVisible(!UiConfigHelper.getSaleSettingTagEnable());
        }
        if (!UiConfigHelper.getSaleSettingPendingEnable()){
            pendingLayout.setVisibility(View.GONE);
        }else {
            pendingLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * resetSetting runs before the listeners are attached, so the views are populated first. Each
     * Rx click subscription is added to getDisposables so it is released together with the
     * fragment's other subscriptions.
     */
    @Override
    public void lazyLoad() {
        AppServiceManager.getUserInfoService().getShop();
        //初始化设置
        resetSetting();

        getDisposables().add(RxUtils.clicks(staffLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Setting flag before the picker starts lets changeBySingleChooseListBack assign
                // the result to the seller.
                flag = FLAG_CHOOSE_STAFF;
                // The preselected position is the index of the current staff id, or -1 if that id
                // is not in sellerList.
                EventBean eventBean = new EventBean(sellerList, converter, indexOfStaffId(shopcartSetting.getStaffId()),
                        "营业额归属人员");
                // The list is posted as a sticky event before the picker activity starts, so the
                // data is already waiting when it opens.
                RxBus.getInstance().postSticky(new BaseEvent(Event.EVENT_SINGLE_CHOOSE_LIST, eventBean));
                startActivity(new Intent(mContext, SingleChooseActivity.class));
            }
        }));
        getDisposables().add(RxUtils.clicks(flowStaffLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                flag = FLAG_CHOOSE_FLOW;
                // If no flow staff is set, the seller is used, so the picker opens on the seller's
                // row. Example: staffId 7 and flowStaffId null preselect staff 7.
                EventBean eventBean = new EventBean(sellerList, converter,
                        indexOfStaffId(shopcartSetting.getFlowStaffId() == null ? shopcartSetting.getStaffId()
                                : shopcartSetting.getFlowStaffId()), "流水归属人员");
                RxBus.getInstance().postSticky(new BaseEvent(Event.EVENT_SINGLE_CHOOSE_LIST, eventBean));
                startActivity(new Intent(mContext, SingleChooseActivity.class));
            }
        }));
        refundLayout.setListener(new ShopCartSettingRefundWayLayout.OnClickListener() {
            @Override
            public void onWarehouseChooseClick() {
                flag = FLAG_CHOOSE_WAREHOUSE_REFUND;
                // Preselects the current refund warehouse, or -1 if it is not among the allowed
                // warehouses.
                EventBean eventBean = new EventBean(warehouseList, converter, indexOfWarehouseId(shopcartSetting.getRefundWarehouseId()), "退货入库仓库");
                RxBus.getInstance().postSticky(new BaseEvent(Event.EVENT_SINGLE_CHOOSE_LIST, eventBean));
                startActivity(new Intent(mContext, SingleChooseActivity.class));
            }

            @Override
            public void onWarehouseNowClick() {
                // Only the storage way of returned goods changes here; the refund warehouse stays
                // as it is.
                presenter.changeShippingRefundStorageWayeAction(StorageWay.StorageNow);
            }

            @Override
            public void onWarehouseLaterClick() {
                presenter.changeShippingRefundStorageWayeAction(StorageWay.StorageLater);
            }
        });
        dispatchLayout.setListener(new ShopCartSettingDispatchWayLayout.OnClickListener() {
            @Override
            public void onWarehouseChooseClick() {
                flag = FLAG_CHOOSE_WAREHOUSE_DISPATCH;
                // Preselects the current sale warehouse within warehouseList, or -1 if it is
                // absent.
                EventBean eventBean = new EventBean(warehouseList, converter, indexOfWarehouseId(shopcartSetting.getWarehouseId()), "销售仓库");
                RxBus.getInstance().postSticky(new BaseEvent(Event.EVENT_SINGLE_CHOOSE_LIST, eventBean));
                startActivity(new Intent(mContext, SingleChooseActivity.class));
            }

            @Override
            public void onTakeNowClick() {
                presenter.changeShippingTypeAction(DeliveryWay.PickUpNow);
            }

            @Override
            public void onTakeLaterClick() {
                presenter.changeShippingTypeAction(DeliveryWay.PickUpLater);
            }

            // Switches to logistics. When no address is stored yet, it loads the customer's
            // details and applies that customer's default address. When an address id already
            // exists, it keeps that address.
            @Override
            public void onTransportNowClick() {
                presenter.changeShippingTypeAction(DeliveryWay.Logistics);
                //此时需要选出收货地址
                Customer customer = presenter.getCustomer(shopcartSetting.getCustomerId());
                if (shopcartSetting.getAddressId() == null) {
                    OnProgressRequestCallback<BaseResponse<Tuple2<Customer, List<ClientAddress>>>> callback = new OnProgressRequestCallback<BaseResponse<Tuple2<Customer, List<ClientAddress>>>>(SaleShopcartSettingFragment.this, false) {
                        @Override
                        public void onResponse(BaseResponse<Tuple2<Customer, List<ClientAddress>>> baseResponse) {
                            Tuple2<Customer, List<ClientAddress>> result = baseResponse.getResult();
                            // The default address is taken from the customer returned in the
                            // response's first slot, not from the customer found locally.
                            ClientAddress address = result._1.getDefaultAddress();
                            addressChoiceBack(address);
                        }
                    };
                    AppServiceManager.getCustomerService().customerDetailOfId(customer.getId())
                            .compose(RxUtils.applySchedulers())
                            .subscribe(callback);
                    // The request's disposable is registered so the pending call is dropped
                    // together with the fragment's other subscriptions.
                    getDisposables().add(callback.getDisposable());
                }
            }

            // Keeps the presenter and the dispatch view in step by applying the address to both.
            private void addressChoiceBack(ClientAddress clientAddress) {
                presenter.changeShippingAddressAction(clientAddress);
                dispatchLayout.setShippingAddress(clientAddress);
            }

            @Override
            public void onTransportLaterClick(boolean withAddress) {
                presenter.changeShippingTypeAction(DeliveryWay.PackageLater);
                flagIsRemark = false;
                if (withAddress) {
                    Intent intent = TextActivity.getTextIntent(new TextConfig.Builder().context(mContext)
                            .hint("拼包收货地址").title("收货地址").toolbarStyle(ToolbarCompat.TOOLBAR_STYLE_CANCEL_FINISH)
                            .build());
                    startActivity(intent);
                }
            }

            // Opens address selection for the cart's customer. Without the customer-detail
            // permission it only shows a toast and opens nothing.
            @Override
            public void onAddressClick() {
                //地址编辑
                if (!AppServiceManager.getPermissionsService().isEnabledPermissions(PermissionsPath.MANAGE_RELATION_CUSTOMER_DETAIL)) {
                    ToastUtils.showShort(mContext, "无查看权限");
                    return;
                }
                Intent intent = new Intent(mContext, AddressActivity.class);
                intent.putExtra("CLIENT_ID", shopcartSetting.getCustomerId());
                intent.putExtra("CLIENT_TYPE", "customer");
                intent.putExtra("function", AddressActivity.FUNCTION_SHOP_CART);
                // The current address id is passed only when one exists, so the address screen can
                // start on it. The chosen address returns as EVENT_SHOPCART_ACTION_CONSIGNEE_INFO.
                if (shopcartSetting.getAddressId() != null) {
                    intent.putExtra("CLIENT_ADDRESS_ID", shopcartSetting.getAddressId());
                }
                startActivity(intent);
            }

            @Override
            public void onTransportLaterAddressClick() {
                // Unlike onTransportLaterClick, this always opens the editor and pre-fills it with
                // the stored delivery remark.
                flagIsRemark = false;
                Intent intent = TextActivity.getTextIntent(new TextConfig.Builder().context
                        (mContext).hint("拼包收货地址").content
                        (shopcartSetting.getDeliveryRemark()).title("收货地址")
                        .toolbarStyle(ToolbarCompat.TOOLBAR_STYLE_CANCEL_FINISH)
                        .build());
                startActivity(intent);
            }
        });

        getDisposables().add(RxUtils.clicks(remarkLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Marks the coming EVENT_TEXT_BACK as a remark before opening the editor
                // pre-filled with the current remark.
                flagIsRemark = true;
                Intent intent = TextActivity.getTextIntent(new TextConfig.Builder().context(mContext)
                        .content(shopcartSetting.getRemark())
                        .build());
                startActivity(intent);
            }
        }));
        getDisposables().add(RxUtils.clicks(tagLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                Intent intent = new Intent(mContext, TagChoiceActivity.class);
                // The ids of the currently selected tags are passed so the tag screen starts from
                // them; the new list returns as EVENT_SHOPCART_ACTION_TAG_INFO.
                intent.putExtra("tag", ShopcartUtils.getSelectedTagIds(shopcartSetting.getOrderTags()));
                startActivity(intent);
            }
        }));
        getDisposables().add(RxUtils.clicks(pendingLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                //前往挂单界面
                ShopcartManagerKt.goPendingActivity(mContext, true, presenter.getOrderType());
            }
        }));
        getDisposables().add(RxUtils.clicks(printPreviewButton).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // An empty cart stops here with a tip dialog, and no printer dialog is shown.
                if (mPresenter.getShopcartService().isShopcartEmpty(mPresenter.getShopcartId())) {
                    new AlertDialog.Builder(mContext).setTitle(R.string.dialog_tips).setMessage("请添加商品").setPositiveButton(R.string
                            .confirm, null)
                            .show();
                    return;
                }
                // The host activity is cast to SaleClothingShopcartActivity; hosting this fragment
                // in any other activity throws ClassCastException on this click.
                PrintTemplatesHelper.INSTANCE.showPrinterDialog((SaleClothingShopcartActivity) getActivity(), PrintTemplatesHelper.TypeSaleOrder, new PrintTemplatesHelper.PrintListener() {
                    @Override
                    public void printConfigComplete(@org.jetbrains.annotations.Nullable String sn, @org.jetbrains.annotations.Nullable Integer templateId) {
                        // The preview is built for a sale order keyed by the cart id, then tagged
                        // with the printer serial and template that the dialog chose.
                        OrderPreviewPrinter printerData = new OrderPreviewPrinter(null, OrderType.Sale, presenter
                                .getShopcartId());
                        printerData.setTemplateId(templateId);
                        printerData.setPrintSn(sn);
                        PrinterManager.getInstance().printerOrderPreview((SaleClothingShopcartActivity) getActivity(), printerData);
                    }
                });
            }
        }));
        getDisposables().add(RxUtils.clicks(clearLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Clearing needs confirmation. On confirm the presenter empties the cart and
                // MainActivity is started; cancel does nothing.
                new AlertDialog.Builder(mContext).setTitle(R.string.dialog_title).setMessage("确认清空购物车吗？")
                        .setNegativeButton(R.string
                                .cancel, null).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener
                        () {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.clearShopcartAction();
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                }).show();
            }
        }));
    }

    /**
     * Repaints every row from shopcartSetting and returns early while it is null. The staff and
     * warehouse name lookups can also clear a seller or warehouse in the presenter when the stored
     * id is no longer in the lists.
     */
    @Override
    public void resetSetting() {
        if (shopcartSetting == null) {
            return;
        }
        SingleSelectPermissions selectPermissions = (SingleSelectPermissions) AppServiceManager.getPermissionsService().findPermissions(PermissionsPath.BILL_USER_PERSONAL);
        // When the personal-billing permission is set to PERSONAL, both staff rows lose their
        // arrow and are disabled, so the seller and flow staff cannot be changed.
        if (selectPermissions != null && selectPermissions.getSelection() == StaffType.PERSONAL) {
            staffLayout.setArrowVisible(false);
            staffLayout.setEnabled(false);
            flowStaffLayout.setArrowVisible(false);
            flowStaffLayout.setEnabled(false);
        } else {
            staffLayout.setArrowVisible(true);
            staffLayout.setEnabled(true);
            flowStaffLayout.setArrowVisible(true);
            flowStaffLayout.setEnabled(true);
        }
        staffLayout.setContent(staffNameOfId(shopcartSetting.getStaffId()));
        long staffId = shopcartSetting.getStaffId();

        // A missing flow staff falls back to the seller. Example: staffId 7 with no flow staff
        // shows staff 7's name on both rows.
        long flowId = shopcartSetting.getFlowStaffId() == null ? staffId : shopcartSetting.getFlowStaffId();
        flowStaffLayout.setContent(staffNameOfId(flowId));

        dispatchLayout.setTitleViewContent(warehouseNameOfId(shopcartSetting.getWarehouseId()));

        refundLayout.setTitleViewContent(warehouseNameOfId(shopcartSetting.getRefundWarehouseId()));

        refundLayout.refresh(shopcartSetting.getRefundStorageWay());
        dispatchLayout.setTransportLaterAddress(shopcartSetting.getDeliveryRemark());
        // The pack-later address is set before refresh so the dispatch layout already has it when
        // it redraws for the current delivery way.
        dispatchLayout.refresh(shopcartSetting.getDeliveryWay());
        dispatchLayout.setShippingAddress(shopcartSetting.getClientAddress());
        setTag(shopcartSetting.getOrderTags());
        remarkLayout.setContent(shopcartSetting.getRemark());
        // Visibility is recomputed from the cart contents before the pending count is written.
        // Example: three pending orders give the title "挂单列表(3)".
        updateWhenShopcartChanged();
        //设置挂单数量
        pendingLayout.setTitle("挂单列表" + "(" + mPresenter.getPendingList().size() + ")");
    }

    /**
     * Dispatches bus events back to their fields. Every branch updates the view and tells the
     * presenter, except pending-order, which finishes the host activity.
     */
    @Override
    protected void onReceiveEvent(int eventCode, BaseEvent baseEvent) {
        switch (eventCode) {
            case Event.EVENT_SINGLE_CHOOSE_LIST_BACK:
                changeBySingleChooseListBack(baseEvent);
                break;
            case Event.EVENT_SHOPCART_ACTION_CONSIGNEE_INFO:
                ClientAddress clientAddress = (ClientAddress) baseEvent.getData();
                dispatchLayout.setShippingAddress(clientAddress);
                presenter.changeShippingAddressAction(clientAddress);
                break;
            case Event.EVENT_TEXT_BACK:
                // flagIsRemark decides the target: the remark row, or the pack-later address.
                // refresh(PackageLater) makes the dispatch layout show that mode with the new
                // address.
                if (flagIsRemark) {
                    remarkLayout.setContent((String) baseEvent.getData());
                    // The value sent to the presenter is read back from the row after it is set,
                    // not taken from the event directly.
                    presenter.changeRemarkAction(remarkLayout.getContent());
                } else {
                    dispatchLayout.setTransportLaterAddress((String) baseEvent.getData());
                    dispatchLayout.refresh(DeliveryWay.PackageLater);
                    presenter.changeTransportLaterAddressAction((String) baseEvent.getData());
                }
                break;
            case Event.EVENT_SHOPCART_ACTION_TAG_INFO:
                List<OrderTag> list = (List<OrderTag>) baseEvent.getData();
                setTag(list);
                presenter.changeTagAction(list);
                break;
            case Event.EVENT_PENDING_ORDER:
                // Guards against a detached fragment, where getActivity() returns null.
                if (getActivity() != null)
                    getActivity().finish();
                break;
        }
    }

    /**
     * Applies the picker's index according to flag. For staff, an index past the list end yields
     * null, which blanks the row and passes null to the presenter. For warehouses, such an index
     * is ignored. Example: with 3 warehouses, index 5 leaves the row and setting unchanged.
     */
    private void changeBySingleChooseListBack(BaseEvent baseEvent) {
        int index = (int) baseEvent.getData();
        Staff staff = null;
        Warehouse warehouse = null;
        switch (flag) {
            case FLAG_CHOOSE_STAFF:
                staff = sellerList != null && sellerList.size() > index ? sellerList.get(index) : null;
                staffLayout.setContent(staff == null ? "" : staff.getName());
                presenter.changeSellerAction(staff);
                break;
            case FLAG_CHOOSE_WAREHOUSE_DISPATCH:
                warehouse = warehouseList != null && warehouseList.size() > index ? warehouseList.get(index) : null;
                if (warehouse == null) {
                    return;
                }
                dispatchLayout.setTitleViewContent(warehouse.getName());
                presenter.changeWarehouseAction(warehouse);
                break;
            case FLAG_CHOOSE_FLOW:
                index = (int) baseEvent.getData();
                staff = sellerList != null && sellerList.size() > index ? sellerList.get(index) : null;
                flowStaffLayout.setContent(staff == null ? "" : staff.getName());
                presenter.changeFlowStaffAction(staff);
                break;
            case FLAG_CHOOSE_WAREHOUSE_REFUND:
                warehouse = warehouseList != null && warehouseList.size() > index ? warehouseList.get(index) : null;
                if (warehouse == null) {
                    return;
                }
                refundLayout.setTitleViewContent(warehouse.getName());
                presenter.changeRefundWarehouseAction(warehouse);
                break;
        }
    }

    /**
     * The tag row shows the list formatted by ShopcartUtils.getTags.
     */
    private void setTag(List<OrderTag> list) {
        tagLayout.setContent(ShopcartUtils.getTags(list));
    }


    /**
     * Redraws the delivery mode and shipping address from the setting, for example after the
     * customer changes.
     */
    @Override
    public void updateCustomer() {
        dispatchLayout.refresh(shopcartSetting.getDeliveryWay());
        dispatchLayout.setShippingAddress(shopcartSetting.getClientAddress());
    }

    /**
     * Shows the dispatch section when the cart has sale lines and the refund section when it has
     * refund lines. Example: refund-only hides dispatch and shows refund. When none of the three
     * flags is set, dispatch is shown again. updatePermission then reapplies the config switches
     * on top of this.
     */
    @Override
    public void updateWhenShopcartChanged() {
        boolean hasSaleAndRefund = ((SaleShopcartPresenter) mPresenter).getHasSaleAndRefund();
        boolean hasSaleOnly = ((SaleShopcartPresenter) mPresenter).getHasSaleOnly();
        boolean hasRefundOnly = ((SaleShopcartPresenter) mPresenter).getHasRefundOnly();
        dispatchLayout.setVisibility((hasSaleAndRefund || hasSaleOnly) ? View.VISIBLE : View.GONE);
        refundLayout.setVisibility((hasSaleAndRefund || hasRefundOnly) ? View.VISIBLE : View.GONE);
        if (hasSaleAndRefund) {
            refundLayout.setTitleViewTitle("退货方式及入库仓库");
        } else if (hasRefundOnly) {
            refundLayout.setTitleViewTitle("退货方式及入库仓库");
        } else if (!hasSaleOnly) {
            dispatchLayout.setVisibility(View.VISIBLE);
        }
        updatePermission();
        updateReceiptAddressViewVisible();
    }

    private void updateReceiptAddressViewVisible() {
        presenter.getCustomer(shopcartSetting.getCustomerId()).isDefault();
        if (shopcartSetting.getDeliveryWay() != DeliveryWay.PickUpNow) {
            shopcartSetting.getDeliveryWay();
            DeliveryWay way = DeliveryWay.PickUpLater;
        }
        mPresenter.getTotalQuantity().compareTo(BigDecimal.ZERO);
        UiConfigHelper.getSaleSettingDeliveryLogisticsEnable();
    }

    @Override
    public void clear() {
        super.clear();
        staffLayout.setContent("");
        flowStaffLayout.setContent("");
        dispatchLayout.setTitleViewContent("");
        refundLayout.setTitleViewContent("");
        updateCustomer();
        tagLayout.setContent("");
        remarkLayout.setContent("");
        resetSetting();
    }

    /**
     * Linear scan that skips null entries and returns the position of the first warehouse with
     * this id, or -1. warehouseList must be non-null.
     */
    private int indexOfWarehouseId(long id) {
        for (int i = 0; i < warehouseList.size(); i++) {
            Warehouse w = warehouseList.get(i);
            if (w != null && w.getId() == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same scan as indexOfWarehouseId, but it returns the warehouse itself, or null when there is
     * no match.
     */
    @Nullable
    private Warehouse warehouseOfId(long id) {
        for (int i = 0; i < warehouseList.size(); i++) {
            Warehouse w = warehouseList.get(i);
            if (w != null && w.getId() == id) {
                return w;
            }
        }
        return null;
    }

    /**
     * Besides returning the name, a missing id makes it call changeWarehouseAction(null), so the
     * sale warehouse is removed from the presenter and an empty string is shown.
     */
    private String warehouseNameOfId(long id) {
        Warehouse w = warehouseOfId(id);
        if (w == null) {
            presenter.changeWarehouseAction(null);
            //移除仓库
            return "";
        }
        return w.getName();
    }

    /**
     * Returns the position of the first non-null staff with this id, or -1; the pickers pass this
     * as the preselected index. sellerList must be non-null.
     */
    private int indexOfStaffId(long id) {
        for (int i = 0; i < sellerList.size(); i++) {
            Staff s = sellerList.get(i);
            if (s != null && s.getId() == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same scan as indexOfStaffId, returning the matching Staff or null.
     */
    @Nullable
    private Staff staffOfId(long id) {
        for (int i = 0; i < sellerList.size(); i++) {
            Staff s = sellerList.get(i);
            if (s != null && s.getId() == id) {
                return sellerList.get(i);
            }
        }
        return null;
    }

    /**
     * When the id is not in sellerList, the seller is cleared in the presenter and the row shows
     * an empty string.
     */
    private String staffNameOfId(long id) {
        Staff staff = staffOfId(id);
        if (staff == null) {
            getMPresenter().changeSellerAction(null);
            return "";
        }
        return staff.getName();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The converter is released after destruction; any later picker event built here would
        // carry null for it.
        converter = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shopcart_setting_sale;
    }
}
