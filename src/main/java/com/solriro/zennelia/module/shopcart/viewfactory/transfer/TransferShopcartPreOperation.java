/*
 * Entry actions that lead into transfers. transferOut opens the transfer cart when a transfer cart
 * state already exists, and otherwise opens ChooseOutWarehouseActivity, with a bottom slide-in
 * animation either way. scanTransfer opens a barcode scanner fragment inside FragmentLoadActivity,
 * titled for scan-in, with album picking on and the banner off.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.transfer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferShoppingCartSession;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.module.common.FragmentLoadActivity;
import com.solriro.zennelia.module.common.FragmentLoadConfig;
import com.solriro.zennelia.module.main.more.MultifunctionBarcodeFragment;
import com.solriro.zennelia.module.order.transfer.ChooseOutWarehouseActivity;
import com.solriro.zennelia.module.shopcart.viewfactory.IShopcartPreOperation;
import com.solriro.zennelia.module.shopcart.viewfactory.ShopcartViewFactoryFactory;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;

public class TransferShopcartPreOperation implements IShopcartPreOperation {
    @Override
    public void exec(Context context) {

    }

    /**
     * The context must be an Activity, because the transition call casts it.
     */
    private void toShopcart(Context context){
        // The activity class comes from the view factory for OrderType.Transfer. The same order
        // type is also passed as the "ORDER_TYPE" extra.
        Intent intent = new Intent(context, ShopcartViewFactoryFactory.create(OrderType.Transfer, context).getActivityClass());
        intent.putExtra("ORDER_TYPE", OrderType.Transfer);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.bottom_slide_in, R.anim.anim_stay);
    }
    //调拨出库
    public void transferOut(final Context context){
        // The early return skips the transition below, since toShopcart has already applied the
        // same animation.
        if(TransferShoppingCartSession.getInstance().existState()){
            toShopcart(context);
            return;
        }else{
            context.startActivity(new Intent(context, ChooseOutWarehouseActivity.class));
        }
        ((Activity)context).overridePendingTransition(R.anim.bottom_slide_in, R.anim.anim_stay);
    }
    //扫码入库
    public void scanTransfer(final Context context){
        // The fragment and its settings are delivered separately. The config travels as an
        // EVENT_FRAGMENT_BARCODE_CONFIG event on the load config, which is registered through the
        // static LoadFragment before FragmentLoadActivity is started.
        FragmentLoadConfig fragmentLoadConfig = new FragmentLoadConfig(new MultifunctionBarcodeFragment());
        MultifunctionBarcodeFragment.FunctionConfig config = MultifunctionBarcodeFragment.newBuilder().setSupportBanner(false)
                .setSupportAlbum(true).setToolbarTitle("扫码入库").setOrigin(2).build();
        fragmentLoadConfig.setEvent(new BaseEvent<>(Event.EVENT_FRAGMENT_BARCODE_CONFIG, config));
        FragmentLoadActivity.LoadFragment(fragmentLoadConfig);
        context.startActivity(new Intent(context, FragmentLoadActivity.class));
    }
}
