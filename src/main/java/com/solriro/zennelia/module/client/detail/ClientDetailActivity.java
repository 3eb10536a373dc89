/*
 * Shows one customer or supplier. A sticky detail event supplies the id, type and list position,
 * and these become a pull-down refresh that asks ClientDetailPresenter for the client and its
 * addresses. When the result reaches update, a handler chosen for that client supplies the click
 * actions, button titles, hint, summary and balance shown here. The toolbar menu sends freeze,
 * unfreeze and delete requests back through the presenter. A successful freeze starts another
 * refresh, and a deletion reports the stored position and opens MainActivity.
 */
package com.solriro.zennelia.module.client.detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.tuple.Tuple3;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part1.client.Client;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.domain.model.part1.client.Customer;
import com.solriro.zennelia.domain.model.part1.client.Supplier;
import com.solriro.zennelia.domain.model.part1.staff.permissions.PermissionsPath;
import com.solriro.zennelia.helper.AlertDialogHelper;
import com.solriro.zennelia.helper.PopUpMenuHelper;
import com.solriro.zennelia.helper.SwitchPermissionsHelper;
import com.solriro.zennelia.module.base.BasePositionAndID;
import com.solriro.zennelia.module.base.BaseReturnRefreshUtils;
import com.solriro.zennelia.module.base.MvpBaseActivity;
import com.solriro.zennelia.module.client.detail.integral.ClientIntegralActivity;
import com.solriro.zennelia.module.client.detail.saleHistory.ClientDetailView;
import com.solriro.zennelia.module.main.MainActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.floatBox.FloatBoxView;
import com.solriro.zennelia.ui.widget.base.floatBox.MaskFloatConfigBuilder;
import com.solriro.zennelia.ui.widget.base.floatBox.MaskFloatingBoxProcess;
import com.solriro.zennelia.ui.widget.base.floatBox.MaskTypeUtils;
import com.solriro.zennelia.ui.widget.base.refreshLayout.OnRefreshListenerAdapter;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshLayout;
import com.solriro.zennelia.ui.widget.logic.ClientSummaryView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ClientDetailActivity extends MvpBaseActivity<ClientDetailPresenter> implements ClientDetailView {


    @BindView(com.solriro.duokexiao.R.id.refreshContainer)
    RefreshContainer refreshContainer;
    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(com.solriro.duokexiao.R.id.hint)
    TextView tvHint;


    @BindView(R.id.customerView)
    ClientSummaryView clientView;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money_type)
    TextView tvMoneyType;


    @BindView(R.id.layout_money)
    RelativeLayout layoutMoney;


    @BindView(R.id.layout_sale_history)
    RelativeLayout layoutSaleHistory;


    @BindView(R.id.layout_product_history)
    RelativeLayout layoutProductHistory;


    @BindView(R.id.layout_cash_history)
    RelativeLayout layoutCashHistory;


    @BindView(R.id.layout_detail)
    RelativeLayout layoutDetail;


    @BindView(R.id.btn_statement)
    StateButton btnStatement;
    @BindView(R.id.btn_cash)
    StateButton btnCash;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.tv_cash_history_title)
    TextView cashHistoryTitle;
    public static final int STATEMENT = 1;//对账单
    public static final int CASH = 2;//收款
    @BindView(R.id.float_box_recommended)
    FloatBoxView recommendedFloatBoxView;
    /**
     * Rebuilt from each loaded client in update and null before the first result; it is read only
     * from update and from the click items update registers.
     */
    private ClientDetailBaseHandler handler;
    List<ClientAddress> addresses;
    /**
     * Null until the presenter's first result arrives, which is why the click handlers and
     * showMenu test it before use.
     */
    private Client client;
    private BasePositionAndID positionAndID;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        receiveEvent();
    }

    @Override
    protected void onReceiveStickyEvent(int code, BaseEvent event) {
        if (code == Event.EVENT_CUSTOMER_DETAIL) {
            // The tuple holds the client id, the customer-or-supplier type constant and the list
            // position; only the first two are captured by the refresh listener below.
            final Tuple3<Long, Integer, BasePositionAndID> tuple = (Tuple3<Long, Integer, BasePositionAndID>) event.getData();
            positionAndID = tuple._3;
            // The listener is set only here, so the later startRefresh calls in onReceiveEvent and
            // onFreezeSuccess reload this same id and type.
            refreshContainer.setOnRefreshListener(new OnRefreshListenerAdapter() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    loadClientInfo(tuple._1, tuple._2);
                }
            });
            refreshContainer.setRefreshStyle(RefreshContainer.STYLE_PULL_DOWN);
            refreshContainer.startRefresh();
        }
    }

    /**
     * 进入详情
     *
     * @param customerId 客户id
     * @param type       客户 还是供应商
     */
    public void loadClientInfo(long customerId, int type) {
        // A supplier also hides the summary view's bottom layout and relabels the cash button; a
        // type matching neither constant changes no text but is still passed to the presenter.
        // checkPermission later overwrites the cash button text whenever the handler supplies a
        // cash item.
        if (type == Client.Client_Type_Customer) {
            toolbar.setTitle("客户详情");
            cashHistoryTitle.setText("收银历史");
        } else if (type == Client.Client_Type_Supplier) {
            clientView.bottomLayoutVisible(false);
            toolbar.setTitle("供应商详情");
            cashHistoryTitle.setText("付款历史");
            btnCash.setText("付款");
        }
        mPresenter.getClientDetail(type, customerId, refreshContainer, getDisposables());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_detail;
    }

    @Override
    protected void onReceiveEvent(int code, BaseEvent event) {
        super.onReceiveEvent(code, event);
        // Before the sticky detail event has set a refresh listener, this refresh has no load to
        // run.
        if (code == Event.EVENT_REFRESH_CLIENT__INFO) {
            refreshContainer.startRefresh();
        }
    }

    @Override
    public void update(Tuple2<Client, List<ClientAddress>> result) {
        this.client = result._1;
        this.addresses = result._2;
        // Order matters: the handler must exist before clickListener, checkPermission and
        // updateView read its items. checkDefaultCustomer runs after checkPermission so that
        // hiding buttons for a default customer overrides the visibility checkPermission just set.
        handler = ClientHandlerFactory.Companion.getClientHandler(this, client);
        clickListener();
        checkPermission();
        checkDefaultCustomer();
        updateView();
    }

    private void clickListener() {
        registerClick(layoutMoney, handler.getBalance());
        registerClick(layoutSaleHistory, handler.getSaleHistory());
        registerClick(layoutProductHistory, handler.getProductHistory());
        registerClick(layoutCashHistory, handler.getPayHistory());
        registerClick(layoutDetail, handler.getClientInformation(addresses, positionAndID));
        registerClick(btnStatement, handler.getBtnStatement());
        registerClick(btnCash, handler.getBtnCash());
        toolbar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu();
            }
        });
    }

    /**
     * throttleFirst passes the first click and drops further clicks for 300 ms, so a double tap
     * runs the item once. The item is captured at registration, while client is checked at click
     * time.
     */
    private void registerClick(View view, final BaseItem item) {
        getDisposables().add(RxView
                .clicks(view)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        if (client == null) {
                            ToastUtils.showShort(App.getContext(), "客户信息错误！");
                            return;
                        }
                        item.onClick();
                    }
                }));
    }

    private void showMenu() {
        if (client == null) {
            ToastUtils.showShort(App.getContext(), "客户信息错误");
            return;
        }
        // The popup starts with every item from the menu resource. Items are removed first by
        // permission, then by freeze state, before it is shown.
        PopupMenu mPopupMenu = PopUpMenuHelper.getRightPopMenu(toolbar, R.menu.menu_client_info_action);
        Menu menu = mPopupMenu.getMenu();
        boolean freezePermissionEnable, disablePermissionEnable;
        // Customers and suppliers check separate permission paths, but both branches remove items
        // alike: no freeze permission removes freeze and unfreeze, and no disable permission
        // removes delete. An empty menu also hides the toolbar's right icon.
        if (client.getClientType() == Client.Client_Type_Customer) {
            //客户管理冻结或解冻
            freezePermissionEnable = SwitchPermissionsHelper.isPermissionEnable(PermissionsPath.MANAGE_CUSTOMER_FREEZE);
            //客户删除
            disablePermissionEnable = SwitchPermissionsHelper.isPermissionEnable(PermissionsPath.MANAGE_CUSTOMER_DISABLE);
            if (!freezePermissionEnable) {
                menu.removeItem(R.id.action_freeze);
                menu.removeItem(R.id.action_unfreeze);
            }
            if (!disablePermissionEnable) {
                menu.removeItem(R.id.action_delete);
            }
            if (menu.size() == 0) toolbar.setRightImageVisibility(View.GONE);

        } else {
            //供应商冻结或解冻
            freezePermissionEnable = SwitchPermissionsHelper.isPermissionEnable(PermissionsPath.MANAGE_SUPPLIER_FREEZE);
            //供应商删除
            disablePermissionEnable = SwitchPermissionsHelper.isPermissionEnable(PermissionsPath.MANAGE_SUPPLIER_DISABLE);
            if (!freezePermissionEnable) {
                menu.removeItem(R.id.action_freeze);
                menu.removeItem(R.id.action_unfreeze);
            }
            if (!disablePermissionEnable) {
                menu.removeItem(R.id.action_delete);
            }
            if (menu.size() == 0) toolbar.setRightImageVisibility(View.GONE);
        }
        // Only the action matching the current state stays: an unfrozen client keeps freeze and a
        // frozen one keeps unfreeze. Removing an id the permission step already removed does
        // nothing.
        menu.removeItem(!client.isFreeze() ? R.id.action_unfreeze : R.id.action_freeze);
        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_freeze:
                        mPresenter.freeze(client.getId(), true, client.getClientType());
                        break;
                    case R.id.action_unfreeze:
                        mPresenter.freeze(client.getId(), false, client.getClientType());
                        break;
                    case R.id.action_delete:
                        // Delete is offered under the disable permission but calls the presenter's
                        // delete, and only after the user confirms. Success arrives in exitToMain.
                        AlertDialogHelper.showDefaultAlertDialog(mContext, client.getClientType() == Client.Client_Type_Customer ? "确认删除此客户？" : "确认删除此供应商？", (dialog, which) -> {
                            mPresenter.delete(client.getId(), client.getClientType());
                        });
                        break;
                }
                return false;
            }
        });
        mPopupMenu.show();
    }


    /**
     * 根据权限来初始化页面显示内容
     */
    private void checkPermission() {
        // A null item from the handler means the action is not offered for this client, so its
        // button is hidden. Otherwise the cash button takes the item's title.
        if (handler.getBtnCash() == null) {
            btnCash.setVisibility(View.GONE);
        } else {
            btnCash.setVisibility(View.VISIBLE);
            btnCash.setText(handler.getBtnCash().getTitle());
        }
        if (handler.getBtnStatement() == null) {
            btnStatement.setVisibility(View.GONE);
        } else {
            btnStatement.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 默认散客：隐藏部分功能
     */
    private void checkDefaultCustomer() {
        if (client == null)
            return;
        // Only a Customer flagged default is affected. INVISIBLE hides the toolbar icon but keeps
        // its space, and the two buttons are hidden even if checkPermission just showed them.
        if (client.isCustomer()) {
            Customer customer = (Customer) client;
            if (customer.isDefault()) {
                toolbar.setRightImageVisibility(View.INVISIBLE);
                btnStatement.setVisibility(View.GONE);
                btnCash.setVisibility(View.GONE);
            }
        }
    }


    private void updateView() {
        if (handler.getHint() == null) {
            tvHint.setVisibility(View.GONE);
        } else {
            tvHint.setVisibility(View.VISIBLE);
            tvHint.setText(handler.getHint());
        }
        clientView.setBackgroundColor(Color.WHITE);
        clientView.setClientSummary(handler.getSummary().getName(), handler.getSummary().getPhone(),
                handler.getSummary().getLevel(), handler.getSummary().getIntegral());
        clientView.setIntegralListener(new ClientSummaryView.IntegralOnclickListener() {
            @Override
            public void integralOnclick() {
                // Reads client when tapped, so the id comes from the latest load.
                Intent intent = new Intent(mContext, ClientIntegralActivity.class);
                intent.putExtra("CUSTOMER_ID", client.getId());
                startActivity(intent);
            }
        });
        tvMoneyType.setText(handler.getBalance().getLeftTitle());
        tvMoney.setTextColor(handler.getBalance().getRightTitleColor());
        tvMoney.setText(handler.getBalance().getRightTitle());
        // Runs last and reads client, which update has set before calling updateView.
        changeWithMaskRelation();
    }

    @Override
    public void onFreezeSuccess(boolean freeze) {
        // The flag is the state the presenter was asked to apply. The refresh afterwards reloads
        // the client, so the next menu built reads the new freeze state.
        String result;
        if (freeze) {
            result = client.isCustomer() ? "该客户已冻结" : "该供应商已冻结";
        } else {
            result = client.isCustomer() ? "该客户已解除冻结" : "该供应商已解除冻结";
        }
        ToastUtils.showShort(App.getContext(), result);
        refreshContainer.startRefresh();
    }

    @Override
    public void exitToMain() {
        ToastUtils.showShort(App.getContext(), client.isCustomer() ? "客户已删除" : "供应商已删除");
        BaseReturnRefreshUtils.returnDelete(positionAndID);
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * 初始化FloatBox
     */
    private void initFloatBox(int maskType) {

        // The config carries the float box view, no bean and the mask type. The callback takes a
        // url and opens MaskWebViewActivity with it plus a JSON description of the client. The
        // mask type for that JSON is recomputed from client when the callback runs, not taken from
        // this method's argument.
        MaskFloatingBoxProcess.getInstance().initFloatBox(new MaskFloatConfigBuilder.Builder()
                        .setFloatBoxView(recommendedFloatBoxView)
                        .setMaskFloatBean(null)
                        .setMaskType(maskType)
                        .build()
                , (url) -> startActivity(MaskWebViewActivity.newIntent(mContext, url, getCustomerMaskJson(client, MaskTypeUtils.getMaskType(client.getMask_relation(), client.getClientType())))));
    }

    /**
     * 组合成json字符串
     */
    public String getCustomerMaskJson(Client client, int maskType) {
        // type is 1 for a customer and 2 for anything else. Example: a supplier with maskType 2
        // gives type 2, id, name, contactPhone and withShare true. maskType 1 adds bindTime and
        // openID only for a Customer, and a maskType outside 1 to 4 adds no extra key.
        Map<String, Object> map = new HashMap<>();
        map.put("type", Client.Client_Type_Customer == client.getClientType() ? 1 : 2);
        map.put("id", client.getId());
        map.put("name", client.getName());
        map.put("contactPhone", client.getPhoneNumber());
        if (maskType == 1) {
            if (client instanceof Customer) {
                map.put("bindTime", ((Customer) client).getBind_time());
                map.put("openID", ((Customer) client).getOpenid());
            }
        } else if (maskType == 2) {
            map.put("withShare", true);
        } else if (maskType == 3 || maskType == 4) {
            map.put("withShare", false);
        }
        return JsonUtils.mapToJson(map);
    }


    /**
     * 是否显示推荐浮窗
     */
    private void changeWithMaskRelation() {
        // isEmpty is true for both null and an empty string; either case hides the float box and
        // skips its setup.
        if (TextUtils.isEmpty(client.getMask_relation())) {
            recommendedFloatBoxView.setVisibility(View.GONE);
        } else {
            recommendedFloatBoxView.setVisibility(View.VISIBLE);
            initFloatBox(MaskTypeUtils.getMaskType(client.getMask_relation(), client.getClientType()));
        }
    }

}
