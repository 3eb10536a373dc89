/*
 * Publishes shopcart UI actions on the shared RxBus singleton, so subscribers can react without
 * holding a reference to the caller. Each method wraps an Event code in a BaseEvent, with at most
 * one payload such as a key code, a search flag, a block value or an OrderType, and posts it at
 * once.
 */
package com.solriro.zennelia.module.shopcart.base;

import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;

public class ShopcartActionManager {

    public static void showSearch(int keyCode) {
        RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_SHOPCART_ACTION_SHOW_SEARCH, keyCode));
    }

    public static void hideSearch() {
        // Defaults the flag to false, so this hide event carries a false payload.
        hideSearch(false);
    }

    public static void hideSearch(boolean isSearch) {
        RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_SHOPCART_ACTION_HIDE_SEARCH, isSearch));
    }

    public static void showBarcodeSearch() {
        RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_SHOPCART_ACTION_SHOW_BARCODE_SCAN));
    }

    public static void hideBarcodeSearch() {
        RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_SHOPCART_ACTION_HIDE_BARCODE_SCAN));
    }

    /**
     * Posts whatever code the caller passes, with no payload, so any Event constant can be raised
     * here.
     */
    public static void update(int eventCode) {
        RxBus.getInstance().post(new BaseEvent<>(eventCode));
    }

    public static void scrollPager(int block) {
        RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_SHOPCART_ACTION_CHANGE_PAGER, block));
    }

    public static void nextOrder(OrderType orderType) {
        RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_SHOPCART_ACTION_NEXT_ORDER, orderType));
    }

    public static void finishShopcart() {
        RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_SHOPCART_ACTION_FINISH));
    }
}
