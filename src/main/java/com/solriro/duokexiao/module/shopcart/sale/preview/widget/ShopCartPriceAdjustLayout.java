/*
 * Shows a sale cart's total price, a list of editable fee entries and the amount due, and reports
 * each change of the due amount. setPresenter must run before getMustPayMoney or any fee edit,
 * since it creates the session state the rest reads. It builds a CashConfig from the cart's pay
 * message, resets the shared CashSession with it, loads the fee types supported for sales and
 * binds them through an OrderFeeAdapter. When the adapter reports an edit, the list is refreshed,
 * the due amount is rewritten and the formatted value is passed to OnPriceChangeListener.
 */
package com.solriro.duokexiao.module.shopcart.sale.preview.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.SessionContainer;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashConfig;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashSession;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashUIConfig;
import com.solriro.zennelia.domain.model.part1.client.Client;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part2.base.SaleShopcartPayMessage;
import com.solriro.zennelia.domain.model.part3.order.OrderFeeState;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.module.cash.OrderFeeAdapter;
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils;
import com.solriro.zennelia.module.shopcart.clothing.presenter.IClothingShopcartPresenter;
import com.solriro.zennelia.ui.widget.base.WithoutScrollListView;
import com.solriro.zennelia.utils.BigDecimalUtil;
import com.solriro.duokexiao.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单调价布局
 */
public class ShopCartPriceAdjustLayout extends LinearLayout {
    private TextView totalPriceTextView;
    private TextView mustPayPriceTextView;
    private WithoutScrollListView listView;
    /**
     * Shared session taken from the SessionContainer singleton; it stays null until setPresenter
     * runs.
     */
    private CashSession session;
    /**
     * The same list instance is handed to both the session and the adapter, so it is cleared and
     * refilled rather than replaced; a new list would leave the adapter showing the old one.
     */
    private List<OrderFeeState> orderFeeStateList = new ArrayList<>();

    private OnPriceChangeListener onPriceChangeListener;

    /**
     * Created on the first updateListView call and reused after that.
     */
    private OrderFeeAdapter mAdapter;


    public ShopCartPriceAdjustLayout(Context context) {
        this(context, null);
    }

    public ShopCartPriceAdjustLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopCartPriceAdjustLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        View view = View.inflate(getContext(), R.layout.layout_shopcart_price_adjust, this);
        totalPriceTextView = view.findViewById(R.id.tv_total_price);
        mustPayPriceTextView = view.findViewById(R.id.tv_must_pay);
        listView = view.findViewById(R.id.listview);
    }

    public void setPresenter(IClothingShopcartPresenter presenter) {
        SaleShopcartPayMessage shopcartPayMessage = (SaleShopcartPayMessage) presenter.getShopcartService().getShopcartPayMessage(
                presenter.getShopcartId());
        // The UI config flag is true only when the total is below zero: a total of -50.00 gives
        // true, while 0 or 120.00 give false.
        CashConfig config = new CashConfig.Builder<>()
                // a cart with no customer keeps the builder's 0, i.e. no client
                .setClientId(shopcartPayMessage.getShopcartSetting().getCustomerId() == null ? 0 : shopcartPayMessage.getShopcartSetting().getCustomerId())
                .setClientType(Client.Client_Type_Customer)
                // 启用打印
                .setPrintEnable(true)
                // 显示客户余额
                .setBalanceEnable(true)
                .setOrderType(OrderType.Sale)
                .setState(shopcartPayMessage.getShopcartSetting())
                .setCashUIConfig(CashUIConfig.getDefaultCashOrder(BigDecimal.ZERO.compareTo(shopcartPayMessage.getTotalPrice()) > 0, OrderType.Sale))
                .setTotalPrice(shopcartPayMessage.getTotalPrice())
                .setShopcartId(presenter.getShopcartId())
                .build();
        // The session is shared, so clear() drops state left by an earlier cart; setConfig must
        // come after it or the new config would be wiped.
        session = SessionContainer.getInstance().getSession(CashSession.class);
        session.clear();
        session.setConfig(config);

        orderFeeStateList.clear();
        // Fee types are always loaded for the Sale order type, matching the config's order type.
        orderFeeStateList.addAll(AppServiceManager.getOrderService().getSupportOrderFeeState(OrderType.Sale));
        session.setOrderFeeStateList(orderFeeStateList);
        updateListView();
        // The total uses total-price precision, but the due amount uses due-fee precision, so the
        // two figures can round differently.
        totalPriceTextView.setText(ShopcartUtils.formatPriceWithFlag(session.getConfig().getTotalPrice(), PrecisionAndStrategy.PRECISION_TOTAL_PRICE));
        mustPayPriceTextView.setText(ShopcartUtils.formatPriceWithFlag(session.getMustPayMoney(), PrecisionAndStrategy.PRECISION_DUE_FEE));
    }

    private void updateListView() {
        // The first call creates the adapter and binds it; later calls reset its customer data and
        // only notify it, keeping the same adapter.
        if (mAdapter == null) {
            mAdapter = new OrderFeeAdapter(orderFeeStateList, false, session, getContext(), totalPriceTextView) {
                @Override
                public void updateWhenChanged() {
                    // By now mAdapter is set, so this call takes the else branch and refreshes
                    // rather than building a second adapter.
                    ShopCartPriceAdjustLayout.this.updateListView();
                    mustPayPriceTextView.setText(ShopcartUtils.formatPriceWithFlag(ShopCartPriceAdjustLayout.this.session.getMustPayMoney(), PrecisionAndStrategy.PRECISION_DUE_FEE));
                    if (onPriceChangeListener != null) {
                        // The listener gets the signed due amount as a string, unlike
                        // getMustPayMoney, which drops the sign.
                        onPriceChangeListener.onPriceChange(BigDecimalUtil.bigDecimalToString(ShopCartPriceAdjustLayout.this.session.getMustPayMoney(), PrecisionAndStrategy.PRECISION_DUE_FEE));
                    }
                }
            };
            listView.setAdapter(mAdapter);
        } else {
            mAdapter.resetCustomer();
            mAdapter.notifyDataSetChanged();
        }

        boolean isEmpty = orderFeeStateList == null || orderFeeStateList.size() == 0;
        // With no supported fee types the list is hidden instead of showing an empty area.
        listView.setVisibility(isEmpty ? GONE : VISIBLE);
    }

    /**
     * 获取最终应收
     *
     * @return BigDecimal
     */
    public BigDecimal getMustPayMoney() {
        // abs() returns the magnitude only: a due amount of -30.00 comes back as 30.00, so callers
        // cannot tell payment from refund by this value.
        return session.getMustPayMoney().abs();
    }


    public interface OnPriceChangeListener {
        void onPriceChange(String price);
    }

    public void setOnPriceChangeListener(OnPriceChangeListener onPriceChangeListener) {
        this.onPriceChangeListener = onPriceChangeListener;
    }
}
