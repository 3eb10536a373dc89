/*
 * Shows one shipping order and the actions on it. onActivityCreate checks the order id, gets the
 * shared ShipOrderSession, hands it to the presenter, and starts a pull-down refresh whose
 * listener asks the presenter to fetch the order. The presenter reports back through
 * freshComplete. That method stores the ShipOrderInfo in both the session and a field, builds a
 * ShipOrderStatusModel from them, and passes it to setupView, which fills in the address, goods
 * table, operation records, logistics fields and action button. Editing screens are opened with
 * the order posted as a sticky RxBus event. Destroying the screen posts a sale-order refresh
 * event.
 */
package com.solriro.zennelia.module.order.shipping;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.order.shiporder.ShipOrderSession;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashConfig;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashUIConfig;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part1.client.Client;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.model.part3.order.shiporder.ShipOrderInfo;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.helper.AlertDialogHelper;
import com.solriro.zennelia.helper.PopUpMenuHelper;
import com.solriro.zennelia.module.cash.PriceAdjustmentActivity;
import com.solriro.zennelia.module.order.detail.BaseOrderDetailActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.ui.widget.base.ExpandableCardView;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.refreshLayout.OnRefreshListenerAdapter;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshLayout;
import com.solriro.zennelia.ui.widget.base.tableview.GMTableView;
import com.solriro.zennelia.ui.widget.logic.order.OperationRecordView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

public class ShippingOrderActivity extends BaseOrderDetailActivity<ShippingOrderPresenter> implements ShippingOrderView {
    /**
     * Shared singleton taken in onActivityCreate and given to both the presenter and
     * ShipOrderStatusModelGen; freshComplete replaces its ship order info on each successful load.
     */
    private ShipOrderSession session;
    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.ll_receiver)
    LinearLayout llReceiver;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @BindView(R.id.ll_receive_address)
    LinearLayout llReceiveAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_shipping_status)
    TextView tvShippingStatus;
    @BindView(R.id.rl_shipping_status)
    RelativeLayout rlShippingStatus;
    @BindView(R.id.tv_logistics_company)
    TextView tvLogisticsCompany;
    @BindView(R.id.rl_logistics_company)
    RelativeLayout rlLogisticsCompany;
    @BindView(R.id.tv_carriage_bear)
    TextView tvCarriageBear;
    @BindView(R.id.rl_carriage_bear)
    RelativeLayout rlCarriageBear;
    @BindView(R.id.tv_logistics_number)
    TextView tvLogisticsNumber;
    @BindView(R.id.tv_carriage_money)
    TextView tvCarriageMoney;
    @BindView(R.id.rl_carriage_money)
    RelativeLayout rlCarriageMoney;
    @BindView(R.id.btn_action)
    StateButton btnAction;
    @BindView(R.id.operation_record_view)
    OperationRecordView operationRecordView;
    @BindView(R.id.goods_manifest_card_view)
    ExpandableCardView goodsCardView;
    @BindView(R.id.tableView)
    GMTableView tableView;
    @BindView(com.solriro.duokexiao.R.id.refreshContainer)
    RefreshContainer refreshContainer;

    /**
     * Latest order from freshComplete; it stays null until the first load succeeds, which is why
     * the menu actions and some setup steps check it first.
     */
    private ShipOrderInfo shipOrderInfo;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // orderId comes from the base class, and -1 means no usable id was supplied; the early
        // return skips the session and view setup, so nothing below runs for a finished screen.
        if (orderId == -1) {
            ToastUtils.showLong(ShippingOrderActivity.this, "不存在的订单");
            finish();
            return;
        }
        session = ShipOrderSession.getInstance();
        mPresenter.setSession(session);
        initView();
        // initView has already installed the listener that calls mPresenter.fresh, so it must run
        // before this first refresh.
        refreshContainer.startRefresh();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The id is read with -1 as the default for a missing extra, and the same toast-and-finish
        // path applies as on creation.
        orderId = this.getIntent().getLongExtra("ORDER_ID", -1);
        if (orderId == -1) {
            ToastUtils.showLong(ShippingOrderActivity.this, "不存在的订单");
            finish();
            return;
        }
        refreshContainer.startRefresh();
    }

    /**
     * Relies on freshComplete having set shipOrderInfo first; initAddress and the transport number
     * lookup dereference it without a null check.
     */
    private void setupView(ShipOrderStatusModel model) {
        initGoodsManifest();
        initOperationRecordView();
        initAddress();
        tvShippingStatus.setText(model.getShipOrderStatus());
        String logistics = model.getLogisticsCompany();
        tvLogisticsCompany.setText(logistics);
        // A field whose text equals ShipOrderStatusModelGen.UN_KNOW stays plain and unclickable;
        // any other value gets the pressable colour and opens its editor. throttleFirst keeps only
        // the first click in each 300 ms window, so a quick double tap opens one screen.
        if (!logistics.contentEquals(ShipOrderStatusModelGen.UN_KNOW)) {
            setStateTextColor(tvLogisticsCompany);
            RxView.clicks(tvLogisticsCompany).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(@NonNull Object o) throws Exception {
                    startActivity(new Intent(ShippingOrderActivity.this, EditLogisticsCompanyActivity.class));
                    // The current order is posted as a sticky event right after the editor is
                    // started, for that screen to pick up.
                    RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_SHIP_ORDER_LOGISTICS_COMPANY, shipOrderInfo));
                }
            });
        }
        String carriageMoney = model.getCarriageMoney();
        tvCarriageMoney.setText(carriageMoney);
        if (!carriageMoney.contentEquals(ShipOrderStatusModelGen.UN_KNOW)) {
            setStateTextColor(tvCarriageMoney);
            RxView.clicks(tvCarriageMoney).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(@NonNull Object o) throws Exception {
                    startActivity(new Intent(ShippingOrderActivity.this, EditCarriageActivity.class));
                    RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_SHIP_ORDER_MONEY, shipOrderInfo));
                }
            });
        }
        tvCarriageBear.setText(model.getCarriageBear());
        // Null or empty transport numbers show a single placeholder character instead of blank
        // text.
        String transportway_number = shipOrderInfo.getModifyConfig().getTransportway_number();
        tvLogisticsNumber.setText(TextUtils.isEmpty(transportway_number) ? "一" : transportway_number);
        // The model's class picks the button's behaviour: null hides it, PriceAdjustmentActivity
        // goes through cash() so the payment config is posted first, and any other class is
        // started directly with left_image_dismiss set to true.
        if (model.getClazz() == null) {
            btnAction.setVisibility(View.GONE);
        } else {
            btnAction.setText(model.getButtonCopyWriting());
            btnAction.setVisibility(View.VISIBLE);
            RxView.clicks(btnAction).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(@NonNull Object o) throws Exception {
                    if (model.getClazz().equals(PriceAdjustmentActivity.class))
                        cash();
                    else {
                        Intent intent = new Intent(ShippingOrderActivity.this, model.getClazz());
                        intent.putExtra("left_image_dismiss", true);
                        startActivity(intent);
                    }
                }
            });
        }
        if (shipOrderInfo != null)
            toolbar.setTitle("发货单 #" + shipOrderInfo.getNumber());


    }

    /**
     * ColorStateList uses the first row whose states all match, so pressed-and-enabled must come
     * before enabled alone; swapping them would make the pressed colour unreachable.
     */
    private void setStateTextColor(final TextView textView) {
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled};
        states[1] = new int[]{android.R.attr.state_enabled};
        int[] colors = new int[]{ContextCompat.getColor(mContext, R.color.primary_pressed)
                , ContextCompat.getColor(mContext, R.color.primary_normal)
        };
        ColorStateList colorStateList = new ColorStateList(states, colors);
        textView.setTextColor(colorStateList);
    }


    /**
     * Builds a customer-type cash config for the order owner, with printing and balance enabled,
     * adjustment disabled and the shipping order type. The total comes from the transport fee via
     * getPrice. The config is posted sticky before PriceAdjustmentActivity starts.
     */
    private void cash() {
        RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_ACTION_CASH, new CashConfig.Builder().setClientId(shipOrderInfo.getOwnerId()).setClientType(Client.Client_Type_Customer).setPrintEnable(true).setAdjustEnable(false)
                .setBalanceEnable(true).setOrderType(OrderType.Shipping).setCashUIConfig(CashUIConfig.getTransportationCashOrder().build()).setTotalPrice(
                        getPrice(shipOrderInfo.getModifyConfig().getTransport_fee())
                ).setData(shipOrderInfo).build()));
        startActivity(new Intent(mContext, PriceAdjustmentActivity.class));
    }

    /**
     * A null or empty text returns null. Parseable text becomes BigDecimal.valueOf(double), so
     * "12.5" gives 12.5. Unparseable text, such as "abc", prints the stack trace and gives 0.0,
     * because p keeps its 0 and the finally block still builds the result.
     */
    public BigDecimal getPrice(String price) {
        BigDecimal result = null;
        if (!TextUtils.isEmpty(price)) {
            double p = 0;
            try {
                p = Double.parseDouble(price);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } finally {
                result = BigDecimal.valueOf(p);
            }
        }
        return result;
    }

    /**
     * With no address, the three text views keep whatever they showed before, such as values from
     * an earlier refresh.
     */
    private void initAddress() {
        ClientAddress shipOrderAddressEntity = shipOrderInfo.getClientAddress();
        if (shipOrderAddressEntity != null) {
            tvReceiveAddress.setText(shipOrderAddressEntity.getAddress());
            tvPhone.setText(shipOrderAddressEntity.getPhone());
            tvReceiver.setText(shipOrderAddressEntity.getName());
        }
    }

    /**
     * The table only gets a new data source when the order has a product list; otherwise the
     * previous rows stay.
     */
    private void initGoodsManifest() {
        if (shipOrderInfo != null && shipOrderInfo.getShipOrderProducts() != null) {
            CommodityManifestDataSource dataSource = new CommodityManifestDataSource(shipOrderInfo.getShipOrderProducts(), this);
            tableView.setDataSource(dataSource);
            goodsCardView.recalculate();

            tableView.setFooterAndHeaderLineGone();
            tableView.setNestedScrollingEnabled(false);
            tableView.setDynamicHeaderEnabled(false);
        }
    }


    private void initOperationRecordView() {
        if (shipOrderInfo != null)
            operationRecordView.setOperationRecordList(initOperateRecord(shipOrderInfo.getOperatingRecords()));
    }

    /**
     * The carriage money and carriage bearer rows start hidden; setupView sets their text but does
     * not show them.
     */
    private void initView() {
        rlCarriageMoney.setVisibility(View.GONE);
        rlCarriageBear.setVisibility(View.GONE);
        toolbar.setRightDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.toolbar_three_dot, null));
        toolbar.setRightImageVisibility(View.VISIBLE);
        toolbar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu();
            }
        });
        refreshContainer.setRefreshStyle(RefreshContainer.STYLE_PULL_DOWN);
        refreshContainer.setOnRefreshListener(new OnRefreshListenerAdapter() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                super.onRefresh(layout);
                // Each pull-down passes the current orderId, so a refresh after onNewIntent loads
                // the new order.
                mPresenter.fresh(orderId, refreshContainer);
            }
        });
    }

    private void showMenu() {
        // Delete opens a confirmation first, and edit opens the address screen; each branch
        // returns false.
        PopupMenu popupMenu = PopUpMenuHelper.getRightPopMenu(toolbar, R.menu.menu_order_shipping_action);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_print:

                        return false;
                    case R.id.action_delete:
                        showDialog();
                        return false;
                    case R.id.action_edit:
                        editAddress();
                        return false;
                }
                return false;
            }
        });
        popupMenu.show();
    }

    /**
     * Does nothing before the first load. Otherwise it passes the shipping order id, the owner as
     * client id, the address id only when the order has an address, a customer client type and the
     * shipping-order function flag.
     */
    private void editAddress() {
        if (shipOrderInfo != null) {
            Intent intent = new Intent(this, AddressActivity.class);
            intent.putExtra("shipping_order_id", shipOrderInfo.getId());
            intent.putExtra("CLIENT_ID", shipOrderInfo.getOwnerId());
            if (shipOrderInfo.getClientAddress() != null) {
                intent.putExtra("CLIENT_ADDRESS_ID", shipOrderInfo.getClientAddress().getId());
            }
            intent.putExtra("CLIENT_TYPE", "customer");
            intent.putExtra("function", AddressActivity.FUNCTION_SHIPPING_ORDER);
            startActivity(intent);
        }
    }

    private void showDialog() {
        // Deletion runs only from the dialog's confirm listener and is skipped if no order has
        // been loaded.
        AlertDialogHelper.showDefaultAlertDialog(mContext, getString(R.string.delete_shipping_order), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (shipOrderInfo != null)
                    mPresenter.delete(shipOrderInfo.getId());
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.shipping_order;
    }


    @Override
    public void freshComplete(BaseResponse<ShipOrderInfo> response) {
        // The session and the field get the same result, so later screens reading the session see
        // this load.
        session.setShipOrderInfo(response.getResult());
        shipOrderInfo = response.getResult();
        // The button is shown here, but setupView hides it again when the model has no target
        // class.
        btnAction.setVisibility(View.VISIBLE);
        setupView(ShipOrderStatusModelGen.create(session, response.getResult()));
    }

    @Override
    protected void onDestroy() {
        // Posted before super.onDestroy on every destroy, including the early finish for a missing
        // order id.
        RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_SALE_ORDER_REFRESH));
        super.onDestroy();
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void onFailed() {
        // Hiding the button on failure stops its action from running against an order that did not
        // load.
        btnAction.setVisibility(View.GONE);
    }
}
