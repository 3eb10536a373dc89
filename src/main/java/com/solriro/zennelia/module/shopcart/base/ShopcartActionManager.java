package com.solriro.zennelia.module.shopcart.base;

import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.RxBus;

/**
 * Posts shopcart UI events on the shared RxBus. Each fixed code here must match the code its
 * subscribers filter on.
 */
public class ShopcartActionManager {

    public static void showSearch(int keyCode) {
        RxBus.getInstance().post(new BaseEvent<>(19011, keyCode));
    }

    public static void hideSearch() {
        // Same as passing false.
        hideSearch(false);
    }

    public static void hideSearch(boolean isSearch) {
        RxBus.getInstance().post(new BaseEvent<>(19012, isSearch));
    }

    public static void showBarcodeSearch() {
        RxBus.getInstance().post(new BaseEvent<>(19009));
    }

    public static void hideBarcodeSearch() {
        RxBus.getInstance().post(new BaseEvent<>(19010));
    }

    /**
     * Posts the caller's own code with no payload, so any subscriber listening on that code is
     * triggered.
     */
    public static void update(int eventCode) {
        RxBus.getInstance().post(new BaseEvent<>(eventCode));
    }

    public static void scrollPager(int block) {
        RxBus.getInstance().post(new BaseEvent<>(19022, block));
    }

    public static void nextOrder(OrderType orderType) {
        RxBus.getInstance().post(new BaseEvent<>(19020, orderType));
    }

    public static void finishShopcart() {
        RxBus.getInstance().post(new BaseEvent<>(19021));
    }
}
