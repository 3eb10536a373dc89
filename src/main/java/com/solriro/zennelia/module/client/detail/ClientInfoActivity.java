/*
 * Shows the detail screen for one client, either a customer or a supplier, which arrives as a
 * sticky client-detail event holding the client and its address list. Setup builds a list header
 * of cards from the client: contact, remark and attachments, and either the customer basics or the
 * supplier balance. The addresses are bound to the list through a receiver adapter.
 * Pull-to-refresh asks the presenter to reload the client, which calls back into
 * loadedCustomerInfo or loadedSupplierInfo; those replace clientInfo and addresses and rebuild
 * every card. The edit button fetches the latest detail and opens the matching edit screen, while
 * permissions decide whether editing and refreshing are offered.
 */
package com.solriro.zennelia.module.client.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.aop.annotation.aspect.SwitchPluginAnnotation;
import com.solriro.zennelia.application.session.customer.CustomerSession;
import com.solriro.zennelia.application.session.customer.SupplierSession;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.tuple.Tuple3;
import com.solriro.zennelia.common.utils.SpanUtils;
import com.solriro.zennelia.domain.model.part1.client.Client;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.domain.model.part1.client.ClientVip;
import com.solriro.zennelia.domain.model.part1.client.Customer;
import com.solriro.zennelia.domain.model.part1.client.CustomerGroup;
import com.solriro.zennelia.domain.model.part1.client.Supplier;
import com.solriro.zennelia.domain.model.part1.staff.Staff;
import com.solriro.zennelia.domain.model.part1.staff.permissions.PermissionsPath;
import com.solriro.zennelia.domain.response.CustomerInfoResponse;
import com.solriro.zennelia.domain.response.SupplierInfoResponse;
import com.solriro.zennelia.helper.SwitchPermissionsHelper;
import com.solriro.zennelia.module.base.MvpBaseActivity;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.module.client.EnclosureActivity;
import com.solriro.zennelia.module.client.customer.CustomerActivity;
import com.solriro.zennelia.module.client.supplier.SupplierActivity;
import com.solriro.zennelia.module.common.TextActivity;
import com.solriro.zennelia.module.common.TextConfig;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.refreshLayout.OnRefreshListenerAdapter;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshLayout;
import com.solriro.zennelia.ui.widget.logic.order.OrderBasicConfig;
import com.solriro.zennelia.ui.widget.logic.order.OrderBasicView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ClientInfoActivity extends MvpBaseActivity<ClientInfoPresenter> implements ClientInfoView {

    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.btn_edit)
    StateButton btnEdit;

    @BindView(com.solriro.duokexiao.R.id.refreshContainer)
    RefreshContainer refreshContainer;

    /**
     * Card containers around each header section; checkList hides one when its section ends up
     * with no rows.
     */
    private CardView cvCustomerBasicInfo, cvClientRemark, cvCustomerContact, cvSupplierInfo;

    private View headerView;

    //供应商信息
    private OrderBasicView supplierInfoView;

    //客户基本信息
    private OrderBasicView customerInfoView;

    //客户备注信息
    private OrderBasicView clientRemarkView;

    private OrderBasicView clientContactView;

    /**
     * Client type code taken from the sticky event; it decides which header card is built and
     * which detail permission gates refreshing, while refresh() rechecks the type on the reloaded
     * client instead.
     */
    private int clientType;

    /**
     * Current client, replaced on each reload and cast to Customer or Supplier by the setup
     * methods, so its runtime type must agree with the checks that guard those casts.
     */
    private Client clientInfo;

    /**
     * Address rows for the list; the first list is handed to the adapter at creation and later
     * lists go through notifyDataSetChanged on reload.
     */
    private List<ClientAddress> addresses;

    private ClientReceiverAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_information;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // initView and initRefresh both read clientInfo or clientType, so the sticky client-detail
        // event must have filled them before these calls run.
        receiveEvent();
        initView();
        initRefresh();

    }

    @Override
    protected void onReceiveStickyEvent(int code, BaseEvent event) {
        super.onReceiveStickyEvent(code, event);
        if (code == Event.EVENT_CLIENT_DETAIL) {
            // Only the first two tuple slots are used, the client and its addresses; the third is
            // ignored.
            Tuple3<Client, List<ClientAddress>, ?> clientAndAddresses = (Tuple3<Client, List<ClientAddress>, ?>) event.getData();
            clientType = clientAndAddresses._1.getClientType();
            clientInfo = clientAndAddresses._1;
            addresses = clientAndAddresses._2;
            // A default customer loses its edit controls as soon as the client is known.
            checkDefaultCustomer();
        }
    }

    @Override
    protected void onReceiveEvent(int code, BaseEvent event) {
        // An outside request to reload this screen starts the container's refresh, the same path a
        // pull-down takes.
        if (code == Event.EVENT_REFRESH_CLIENT_DETAIL_INFO){
            refreshContainer.startRefresh();
        }
    }

    private void initRefresh(){
        refreshContainer.setRefreshStyle(RefreshContainer.STYLE_PULL_DOWN);

        refreshContainer.setOnRefreshListener(new OnRefreshListenerAdapter() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Reloads through the presenter, which reports back to loadedCustomerInfo or
                // loadedSupplierInfo; the container is passed along so the request callback is
                // tied to it.
                if (clientInfo.isCustomer()) {
                    mPresenter.customerInfo(refreshContainer, clientInfo.getId());
                } else {
                    mPresenter.supplierInfo(refreshContainer, clientInfo.getId());
                }

                // Also broadcasts a client-info refresh so other subscribers update alongside this
                // screen.
                RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_REFRESH_CLIENT__INFO));
            }
        });
        // Editing and refreshing stay available only for a customer with the customer-detail
        // permission or a supplier with the supplier-detail permission. For example, a customer
        // without that permission makes the first clause true, and because it is not a supplier
        // the second clause is also true, so the button is hidden and refresh is forbidden.
        if ((clientType != Client.Client_Type_Customer || !AppServiceManager.getPermissionsService().isEnabledPermissions(PermissionsPath.MANAGE_RELATION_CUSTOMER_DETAIL))
                && (clientType != Client.Client_Type_Supplier || !AppServiceManager.getPermissionsService().isEnabledPermissions(PermissionsPath.MANAGE_RELATION_SUPPLIER_DETAIL))){
            btnEdit.setVisibility(View.GONE);
            refreshContainer.setStatus(RefreshContainer.STATUS_NOT_PERMISSION);
            refreshContainer.setRefreshStyle(RefreshContainer.STYLE_FORBID);
        }

    }

    private void initView() {
        if (clientInfo.isCustomer()) {
            // The update permission decides how the edit button is handled; checkDefaultCustomer
            // at the end of this method can still hide it for a default customer.
            SwitchPermissionsHelper.checkPermissionAndHandleView(PermissionsPath.MANAGE_CUSTOMER_UPDATE, btnEdit);
        } else {
            SwitchPermissionsHelper.checkPermissionAndHandleView(PermissionsPath.MANAGE_SUPPLIER_UPDATE, btnEdit);
        }
        // The header views must exist before initListView, which attaches the header and sets the
        // orientation of its sections.
        initHeaderView();
        initListView();
        // Clicks within 300 ms of an accepted one are dropped, so a quick double tap starts only
        // one detail fetch.
        RxView.clicks(btnEdit).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        if (clientInfo.isCustomer()) {
                            prepareUpdateCustomer();
                        } else {
                            prepareUpdateSupplier();
                        }
                    }
                });
        checkDefaultCustomer();
    }

    /**
     * Hides the toolbar's right image and the edit button for a customer marked as default;
     * suppliers and a null client leave the views unchanged. It runs both when the sticky event
     * arrives and at the end of initView, after the permission handling of the button.
     */
    private void checkDefaultCustomer() {
        if (clientInfo != null) {
            if (clientInfo.isCustomer()) {
                Customer customer = (Customer)clientInfo;
                if (customer.isDefault()) {
                    toolbar.setRightImageVisibility(View.INVISIBLE);
                    btnEdit.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Fetches the supplier's current detail before editing rather than reusing clientInfo, and
     * hands that response to the edit screen.
     */
    private void prepareUpdateSupplier() {
        OnProgressRequestCallback<SupplierInfoResponse> callback = new OnProgressRequestCallback<SupplierInfoResponse>(this) {
            @Override
            public void onResponse(SupplierInfoResponse response) {
                // The session is put into edit mode before the edit screen starts, and the sticky
                // post lets that screen pick up the supplier even though it is posted after
                // startActivity.
                SupplierSession.getInstance().setCurrentOperation(SupplierSession.EDIT_STATUS);
                mContext.startActivity(new Intent(mContext, SupplierActivity.class));
                RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_SUPPLIER_MODIFY, response.getSupplierInfo()));
            }
        };

        AppServiceManager
                .getSupplierService()
                .aSupplierDetailOfId(clientInfo.getId())
                .compose(RxUtils.applySchedulers())
                .subscribe(callback);

        // Tracking the request in the activity's disposables ties its lifetime to this screen.
        getDisposables().add(callback.getDisposable());
    }

    private void prepareUpdateCustomer() {
        OnProgressRequestCallback<CustomerInfoResponse> callback = new OnProgressRequestCallback<CustomerInfoResponse>(this) {
            @Override
            public void onResponse(CustomerInfoResponse response) {
                CustomerSession.getInstance().setCurrentOperation(CustomerSession.EDIT_STATUS);
                Intent intent = new Intent(mContext, CustomerActivity.class);
                // The customer edit screen gets the id as an extra, and the full customer through
                // the sticky modify event.
                intent.putExtra("CUSTOMER_ID", clientInfo.getId());
                mContext.startActivity(intent);
                RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_CUSTOMER_MODIFY, response.getCustomerInfo()));
            }
        };
        AppServiceManager
                .getCustomerService()
                .aCustomerDetailOfId(clientInfo.getId())
                .compose(RxUtils.applySchedulers())
                .subscribe(callback);
        getDisposables().add(callback.getDisposable());
    }

    private void initListView() {
        // The header is added before setAdapter; on older Android versions ListView rejects
        // addHeaderView once an adapter is set.
        listView.addHeaderView(headerView);
        clientContactView.setOrientation(LinearLayout.VERTICAL);
        customerInfoView.setOrientation(LinearLayout.VERTICAL);
        clientRemarkView.setOrientation(LinearLayout.VERTICAL);
        adapter = new ClientReceiverAdapter(addresses, mContext);
        listView.setAdapter(adapter);
    }

    private void initHeaderView() {
        // Inflated against the list so it gets the right layout parameters, but not attached;
        // initListView adds it as a header.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.item_customer_info_header, listView, false);
        clientContactView = headerView.findViewById(R.id.order_customer_contact);
        customerInfoView = headerView.findViewById(R.id.order_customer_info_one);
        supplierInfoView = headerView.findViewById(R.id.order_supplier_info);
        clientRemarkView = headerView.findViewById(R.id.order_customer_info_two);
        cvCustomerContact = headerView.findViewById(R.id.cv_customer_contact);
        cvCustomerBasicInfo = headerView.findViewById(R.id.cv_customerInfo_one);
        cvClientRemark = headerView.findViewById(R.id.cv_customerInfo_two);
        cvSupplierInfo = headerView.findViewById(R.id.cv_supplierInfo);
        // Only one of the customer-basics and supplier-balance cards is kept, while the contact
        // and remark cards are built for both types.
        if (clientType == Client.Client_Type_Customer) {
            cvSupplierInfo.setVisibility(View.GONE);
            setupCustomerInfo();
        } else {
            cvCustomerBasicInfo.setVisibility(View.GONE);
            setupSupplierInfo();
        }
        setupClientContact();
        setupClientRemarkInfo();
    }

    private void setupSupplierInfo() {
        List<OrderBasicConfig> list = new ArrayList<>();

        Supplier supplierInfo = (Supplier) clientInfo;

        // The sign of the debt picks the label: for example -20 gets the 他欠我 label, 0 the 余额 label
        // and 15 the 我欠他 label. The amount is shown as stored, sign included.
        if (supplierInfo.getDebt().compareTo(BigDecimal.ZERO) == -1) {
            list.add(new OrderBasicConfig("他欠我", "￥" + supplierInfo.getDebt().toString()));
        } else if (supplierInfo.getDebt().compareTo(BigDecimal.ZERO) == 0) {
            list.add(new OrderBasicConfig("余额", "￥" + supplierInfo.getDebt().toString()));
        } else {
            list.add(new OrderBasicConfig("我欠他", "￥" + supplierInfo.getDebt().toString()));
        }

        defaultTextAttr(supplierInfoView);
        checkList(list, cvSupplierInfo);
        supplierInfoView.setOrderBasicConfig(list);
    }


    /**
     * Shared styling for every section: titles on the left, content on the right in the black33
     * colour.
     */
    public void defaultTextAttr(OrderBasicView basicView) {

        basicView.setTitleGravity(Gravity.LEFT);
        basicView.setContentGravity(Gravity.RIGHT);
        basicView.setContentTextColor(ContextCompat.getColor(this, R.color.black33));
    }

    private void setupClientRemarkInfo() {
        List<OrderBasicConfig> list = new ArrayList<>();

        // No remark row is added for a null or empty remark.
        if (!TextUtils.isEmpty(clientInfo.getRemark())) {
            int limitLength = 5;
            CharSequence mRemark;
            // Remarks longer than five characters are cut to the first five, followed by a suffix
            // whose 查看 part is clickable and opens the full remark read-only. For example, an
            // eight-character remark shows characters one to five plus the suffix; five characters
            // or fewer are shown whole.
            if (clientInfo.getRemark().length() > limitLength) {
                String content = clientInfo.getRemark().substring(0, limitLength) + "...查看";
                String actionText = "查看";
                mRemark = SpanUtils.setNoLineClickable(content, actionText, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = TextActivity.getTextIntent(new TextConfig.Builder()
                                .context(mContext)
                                .content(clientInfo.getRemark())
                                .hint("")
                                .editable(false)
                                .build());
                        startActivity(intent);
                    }
                });
            } else {
                mRemark = clientInfo.getRemark();
            }
            list.add(new OrderBasicConfig("备注", mRemark));
        }

        // With at least one attachment, the row shows the count in parentheses and a clickable 查看
        // that opens the attachment screen in look-over mode with the same list.
        if (clientInfo.getAttachment() != null && !clientInfo.getAttachment().isEmpty()) {
            List attachments  = clientInfo.getAttachment() == null ? new ArrayList() :
                    (ArrayList) clientInfo.getAttachment();
            String lookStr = String.format("(%s)", attachments.size()) + " 查看";
            CharSequence fujian = SpanUtils.setNoLineClickable(lookStr, "查看", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(EnclosureActivity.newIntent(mContext, EnclosureActivity.LOOK_OVER, (ArrayList) attachments));
                }
            });
            list.add(new OrderBasicConfig("附件", fujian));
        }

        defaultTextAttr(clientRemarkView);
        // Rows with empty content are dropped and the card is hidden if none remain, so a client
        // with neither remark nor attachments shows no remark card.
        checkList(list, cvClientRemark);
        clientRemarkView.setOrderBasicConfig(list);
    }

    private void setupCustomerInfo() {
        List<OrderBasicConfig> list = new ArrayList<>();

        Customer customerInfo = (Customer) clientInfo;

        // Names default to an empty string when the id is missing or the lookup finds nothing;
        // checkList then drops those rows.
        String clientVipName = "";
        if (customerInfo.getVipId() != null) {
            ClientVip clientVip = AppServiceManager.getClientVipService().clientVipOfId(customerInfo.getVipId());
            if (clientVip != null) {
                clientVipName = clientVip.getName();
            }
        }

        String staffName = "";
        if (!TextUtils.isEmpty(customerInfo.getSellId())) {
            // The sell id is held as text and parsed to a long for the staff lookup.
            Staff staff = AppServiceManager.getStaffService().staffOfId(Long.valueOf(customerInfo.getSellId()));
            if (staff != null) {
                staffName = staff.getName();
            }
        }
        list.add(new OrderBasicConfig("专属导购", staffName));

        list.add(new OrderBasicConfig("客户等级", clientVipName));

        list.add(new OrderBasicConfig("初始余额", customerInfo.getOpeningBalance().toString()));

        setInitPoint(list, customerInfo);

        List<CustomerGroup> groups = customerInfo.getCustomerGroups();
        if (groups != null && groups.size() > 0) {
            // Only groups with a parent produce a row, titled with the parent group's name and
            // showing the group's own name; top-level groups are skipped.
            for (CustomerGroup clientGroup : groups) {
                if (clientGroup.getParentId() != null) {
                    CustomerGroup parentCustomGroup = AppServiceManager.getCustomerGroupService().customerGroupOfId(clientGroup.getParentId());
                    list.add(new OrderBasicConfig(parentCustomGroup.getName(), clientGroup.getName()));
                }
            }
        }
        defaultTextAttr(customerInfoView);
        checkList(list, cvCustomerBasicInfo);
        customerInfoView.setOrderBasicConfig(list);
    }

    @SwitchPluginAnnotation(pluginKey = "customer_integral")
    private void setInitPoint(List<OrderBasicConfig> list, Customer customerInfo) {

        list.add(new OrderBasicConfig("初始积分", String.valueOf(customerInfo.getIntegral())));
    }


    private void setupClientContact() {
        List<OrderBasicConfig> list = new ArrayList<>();

        list.add(new OrderBasicConfig("姓名", clientInfo.getName()));
        list.add(new OrderBasicConfig("手机号", clientInfo.getPhoneNumber()));
        list.add(new OrderBasicConfig("微信号", clientInfo.getWechat()));
        defaultTextAttr(clientContactView);
        checkList(list, cvCustomerContact);

        clientContactView.setOrderBasicConfig(list);
    }

    /**
     * Removes in place each entry whose content is null or empty, keeping null entries themselves.
     * It then shows the card if anything is left and hides it otherwise, and a null list hides the
     * card. Because it also sets VISIBLE, a card hidden on one load reappears on a later reload
     * that has content.
     */
    public void checkList(List<OrderBasicConfig> list, View cardView) {
        if (list != null) {
            Iterator<OrderBasicConfig> iterator = list.iterator();
            while (iterator.hasNext()) {
                OrderBasicConfig orderBasicConfig = iterator.next();
                if (orderBasicConfig != null) {
                    if (TextUtils.isEmpty(orderBasicConfig.getContent())) {
                        iterator.remove();
                    }
                }
            }
            if (list.isEmpty()) {
                cardView.setVisibility(View.GONE);
            } else {
                cardView.setVisibility(View.VISIBLE);
            }
        } else {
            cardView.setVisibility(View.GONE);
        }
    }

    /**
     * Presenter callback after a supplier reload; swaps in the new data and rebuilds the header.
     */
    @Override
    public void loadedSupplierInfo(Tuple2<Supplier, List<ClientAddress>> tuple) {
        clientInfo = tuple._1;
        addresses = tuple._2;
        refresh();
    }

    @Override
    public void loadedCustomerInfo(Tuple2<Customer, List<ClientAddress>> tuple) {
        clientInfo = tuple._1;
        addresses = tuple._2;
        refresh();
    }

    /**
     * Rebuilds every section from the current clientInfo and pushes the new address list to the
     * adapter. The type branch uses the reloaded client's own type, not the clientType field.
     */
    private void refresh() {
        setupClientRemarkInfo();
        setupClientContact();
        adapter.notifyDataSetChanged(addresses);
        if (clientInfo.getClientType() == Client.Client_Type_Customer) {
            setupCustomerInfo();
        } else {
            setupSupplierInfo();
        }
    }
}
