/*
 * Contract of a shopping-cart presenter, extending IShopcartPresenter and typed by four listener
 * kinds, so implementations store and return screen-specific listeners without casts. It covers
 * order-level changes (seller, customer, shipping, tags, warehouse, remark, pending orders),
 * item-level changes on a BaseLineItem, order discount, access to the state and its store,
 * listener registration including a list of colour listeners, and the selected product's line item
 * and calculators. BaseShopcartPresenter implements most of these by forwarding actions to its
 * session.
 */
package com.solriro.zennelia.module.shopcart.clothing.old.presenter;

import com.solriro.zennelia.application.session.shoppingcart.base.ShoppingCartActionResponse;
import com.solriro.zennelia.application.session.shoppingcart.base.action.IShoppingCartAction;
import com.solriro.zennelia.application.session.shoppingcart.base.calculator.IUnitPackingAttributeCalculator;
import com.solriro.zennelia.application.session.shoppingcart.base.calculator.StockAttributeCalculator;
import com.solriro.zennelia.application.session.shoppingcart.base.calculator.TradingAttributeCalculator;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.BaseLineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.ProductLineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartState;
import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartStateStore;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.domain.model.part1.client.Customer;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.domain.model.part1.staff.Staff;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;
import com.solriro.zennelia.domain.model.part2.base.DeliveryWay;
import com.solriro.zennelia.domain.model.part2.base.DiscountType;
import com.solriro.zennelia.domain.model.part2.base.OrderTag;
import com.solriro.zennelia.domain.model.part2.sales.ItemMark;
import com.solriro.zennelia.module.shopcart.base.IShopcartPresenter;
import com.solriro.zennelia.module.shopcart.clothing.old.listener.ShopcartActivityListener;
import com.solriro.zennelia.module.shopcart.clothing.old.listener.ShopcartColorListener;
import com.solriro.zennelia.module.shopcart.clothing.old.listener.ShopcartOrderPreviewListener;
import com.solriro.zennelia.module.shopcart.clothing.old.listener.ShopcartProductListener;
import com.solriro.zennelia.module.shopcart.clothing.old.listener.ShopcartSettingListener;

import java.math.BigDecimal;
import java.util.List;

public interface IOldClothingShopcartPresenter<
        A extends ShopcartActivityListener,
        P extends ShopcartProductListener,
        O extends ShopcartOrderPreviewListener,
        U extends ShopcartSettingListener
        > extends IShopcartPresenter {

    void changeSellerAction(Staff seller);

    void changeCustomerAction(Customer customer);

    void changeShippingTypeAction(DeliveryWay type);

    void changeShippingAddressAction(ClientAddress shippingAddress);

    void changeTagAction(List<OrderTag> orderTags);

    void clearShopcartAction();

    /**
     * BaseShopcartPresenter wraps the given state in a PendingOrderAction; removal and switching
     * take a state the same way.
     */
    void pendingOrderAction(IShoppingCartState shoppingCart);

    void removePendingOrderAction(IShoppingCartState shoppingCart);

    void changeOrderByPendingAction(IShoppingCartState state);

    void changeWarehouseAction(Warehouse warehouse);

    void changeRemarkAction(String remark);

    /**
     * BaseShopcartPresenter returns an empty list, not null, when the selected product has no
     * packing ids.
     */
    List<UnitPacking> getSelectedProductUnitPackings();

    void unRegisterCallback();

    /**
     * BaseShopcartPresenter always returns true.
     */
    boolean isProductPagerEmpty();

    void clearCurrentProduct();

    void updatePlaceOrderState();

    /**
     * BaseShopcartPresenter returns null, so callers must check the response.
     */
    ShoppingCartActionResponse changeItemQuantityAction(IShoppingCartAction.ChangeQuantityActionType changeQuantityActionType, BaseLineItem baseLineItem);

    void changeItemUnitPackingAction(UnitPacking startUnitPacking, BaseLineItem baseLineItem);

    void changeItemPriceAction(BigDecimal newPrice, BaseLineItem baseLineItem);

    void changeItemAttributeAction(ItemMark itemMark, BaseLineItem baseLineItem);

    void changeItemRemarkAction(String itemRemark, BaseLineItem baseLineItem);

    void changeItemDiscountAction(BigDecimal newDiscount, BaseLineItem baseLineItem);

    void changeDiscountAction(DiscountType discountType, BigDecimal discount);

    IShoppingCartState getState();

    boolean existState();

    IShoppingCartStateStore getStateStore();

    /**
     * Listener getters return null until the matching setter is called.
     */
    A getActivityListener();

    void setActivityListener(A mShopcartActivityListener);

    P getProductListener();

    void setProductListener(P mProductListener);

    O getOrderPreviewListener();

    void setOrderPreviewListener(O mOrderPreviewListener);

    U getSettingListener();

    void setSettingListener(U mSettingListener);

    ShopcartColorListener getColorListener();

    void setColorListener(ShopcartColorListener mColorListener);

    /**
     * In BaseShopcartPresenter this is null until the first addColorListener call.
     */
    List<ShopcartColorListener> getAllColorListener();

    void addColorListener(ShopcartColorListener colorListener);

    void clearAllColorListener();

    /**
     * ExpenditureShopcartPresenter throws UnsupportedOperationException for this and the three
     * calculator getters.
     */
    ProductLineItem getSelectProductItem();

    TradingAttributeCalculator getTradingAttributeCalculator();

    StockAttributeCalculator getStockAttributeCalculator();

    IUnitPackingAttributeCalculator getUnitPackingAttributeCalculator();

}
