/*
 * Shows the summary screen for editing an order of a given type, with remark, tag, adjust, product
 * and cash rows. The order type, cart id and order id come from the intent, and the type picks a
 * summary handler. The handler's config fills the texts and decides which rows are visible, and
 * the handler is then given that same config to act on. Remark text, order tags and an
 * edit-success event from the bus are passed to the handler. Closing the screen posts a refresh
 * event and destroys the handler.
 */
package com.solriro.zennelia.module.order.edit;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.common.utils.L;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.order.edit.summaryHandler.IOrderEditSummaryHandler;
import com.solriro.zennelia.module.order.edit.summaryHandler.InventoryEditSummaryHandler;
import com.solriro.zennelia.module.order.edit.summaryHandler.OrderEditSummaryConfig;
import com.solriro.zennelia.module.order.edit.summaryHandler.PurchaseOrderEditSummaryHandler;
import com.solriro.zennelia.module.order.edit.summaryHandler.SaleOrderEditSummaryHandler;
import com.solriro.zennelia.module.order.edit.summaryHandler.TransferOrderEditSummaryHandler;
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.logic.CommonSettingView;

import java.util.List;

public class BaseOrderEditSummaryActivity extends BaseActivity
{

    @BindView(R.id.toolbar)
    public ToolbarCompat toolbar;
    @BindView(R.id.remark_edit)
    public CommonSettingView remarkEdit;
    @BindView(R.id.tag_edit)
    public CommonSettingView tagEdit;
    @BindView(R.id.adjust_edit)
    public CommonSettingView adjustEdit;
    @BindView(R.id.product_edit)
    public CommonSettingView productEdit;
    @BindView(R.id.cash_edit)
    public CommonSettingView cashEdit;
    @BindView(com.solriro.duokexiao.R.id.hint)
    public TextView tvHint;

    private OrderType orderType;
    /**
     * Set from the ORDER_ID extra, or -1 when that extra is absent. Like cartId it is public, and
     * each handler is given this activity.
     */
    public  Long             orderId;
    public  String           cartId;

    private IOrderEditSummaryHandler handler;
    private OrderEditSummaryConfig   config;

    @Override
    protected void onActivityCreate(final Bundle savedInstanceState)
    {
        super.onActivityCreate(savedInstanceState);

        receiveEvent();

        // The order type is required. Without it the screen finishes before any handler exists,
        // which is why onDestroy checks handler for null.
        if (getIntent() != null && getIntent().hasExtra("ORDER_TYPE"))
        {
            orderType = (OrderType) getIntent().getSerializableExtra("ORDER_TYPE");
            cartId = getIntent().getStringExtra("CART_ID");
            orderId = getIntent().getLongExtra("ORDER_ID", -1L);
        }
        else
        {
            ToastUtils.showShort(App.getContext(), "信息错误");
            finish();
            return;
        }
        L.i("你是魔鬼吗，还是秀儿");
        // The handler must exist before config can be read, and the views are filled from config
        // before the handler acts on it.
        handler = getOrderEditHandlerByOrderType();
        config = handler.getConfig();
        updateByConfig();
        handler.adjustAndHandleAction(config);
    }

    /**
     * A null config leaves every view as the layout defines it.
     */
    private void updateByConfig()
    {
        if (config == null)
        {
            return;
        }
        toolbar.setTitle(config.getTitle());
        tvHint.setText(config.getHint());
        remarkEdit.setContent(config.getRemark());
        tagEdit.setContent(ShopcartUtils.getTags(config.getTag()));
        // Each row is shown only when its flag in config is set, and is removed from the layout
        // (GONE) otherwise.
        tvHint.setVisibility(config.isHintEnable() ? View.VISIBLE : View.GONE);
        remarkEdit.setVisibility(config.isRemarkEnable() ? View.VISIBLE : View.GONE);
        tagEdit.setVisibility(config.isOrderTagEnable() ? View.VISIBLE : View.GONE);
        productEdit.setVisibility(config.isProductListEnable() ? View.VISIBLE : View.GONE);
        adjustEdit.setVisibility(config.isAdjustEnable() ? View.VISIBLE : View.GONE);
        cashEdit.setVisibility(config.isCashEnable() ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns one handler per listed order type, each given this activity; any other value gives
     * null.
     */
    public IOrderEditSummaryHandler getOrderEditHandlerByOrderType()
    {
        switch (orderType)
        {
            case Inventory:
                return new InventoryEditSummaryHandler(this);
            case Sale:
                return new SaleOrderEditSummaryHandler(this);
            case Purchase:
                return new PurchaseOrderEditSummaryHandler(this);
            case Transfer:
                return new TransferOrderEditSummaryHandler(this);
            default:
                break;
        }
        return null;
    }

    /**
     * Handles bus events from other screens: returned remark text, selected order tags, and a
     * successful edit, which makes the handler reset its data source.
     */
    @Override
    protected void onReceiveEvent(final int type, final BaseEvent event)
    {
        switch (type)
        {
            case Event.EVENT_TEXT_BACK:
                String remark = (String) event.getData();
                handler.updateRemark(remark);
                break;
            case Event.EVENT_SHOPCART_ACTION_TAG_INFO:
                List orderTags = (List) event.getData();
                handler.updateOrderTags(orderTags);
                break;
            case Event.EVENT_ORDER_EDIT_SUCCESS:
                handler.resetDataSource();
                break;
        }
    }

    /**
     * Returns the config built at creation, which is null until onActivityCreate has set it.
     */
    public OrderEditSummaryConfig getConfig()
    {
        return config;
    }

    /**
     * Posts EVENT_ORDER_EDIT_REFRESH on every close, even when the screen finished early because
     * no order type was given.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        RxBus.getInstance().post(new BaseEvent(Event.EVENT_ORDER_EDIT_REFRESH));
        if (handler != null)
        {
            handler.destroy();
        }
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_order_edit_summary;
    }
}
