/*
 * Connects a shopping-cart session to up to four screen listeners plus colour listeners. Most
 * change methods wrap their argument in an IShoppingCartAction and pass it to session.process; a
 * few then notify listeners, such as a customer change, which reaches the activity, order-preview
 * and setting listeners. State queries are forwarded to the session. Listeners are set through
 * setters and may be null, so every notification checks for null first. Item-level methods do
 * nothing here. getOrderType, getSelectedProduct and the calculators are not implemented in this
 * abstract class and are left to concrete subclasses.
 */
package com.solriro.zennelia.module.shopcart.clothing.old.presenter;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.shoppingcart.base.BaseShoppingCartSession;
import com.solriro.zennelia.application.session.shoppingcart.base.ShoppingCartActionResponse;
import com.solriro.zennelia.application.session.shoppingcart.base.action.IShoppingCartAction;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.BaseLineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartState;
import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartStateStore;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.domain.model.part1.client.Customer;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.domain.model.part1.staff.Staff;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;
import com.solriro.zennelia.domain.model.part2.base.DeliveryWay;
import com.solriro.zennelia.domain.model.part2.base.DiscountType;
import com.solriro.zennelia.domain.model.part2.base.OrderTag;
import com.solriro.zennelia.domain.model.part2.sales.ItemMark;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.module.shopcart.clothing.old.listener.ShopcartActivityListener;
import com.solriro.zennelia.module.shopcart.clothing.old.listener.ShopcartColorListener;
import com.solriro.zennelia.module.shopcart.clothing.old.listener.ShopcartOrderPreviewListener;
import com.solriro.zennelia.module.shopcart.clothing.old.listener.ShopcartProductListener;
import com.solriro.zennelia.module.shopcart.clothing.old.listener.ShopcartSettingListener;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseShopcartPresenter<S extends BaseShoppingCartSession,
        A extends ShopcartActivityListener,
        P extends ShopcartProductListener,
        O extends ShopcartOrderPreviewListener,
        U extends ShopcartSettingListener> implements IOldClothingShopcartPresenter<A, P, O, U> {

    /**
     * Null until setActivityListener is called, so each use is guarded.
     */
    protected A mActivityListener;

    protected P mProductListener;

    protected O mOrderPreviewListener;

    protected U mSettingListener;

    /**
     * Single colour listener kept apart from mAllColorListener; nothing in this class calls it.
     */
    protected ShopcartColorListener mColorListener;

    /**
     * Created lazily by the first addColorListener, so getAllColorListener returns null before
     * then.
     */
    protected List<ShopcartColorListener> mAllColorListener;

    /**
     * Every action in this class is processed through this session; the constructor sets it.
     */
    protected S session;

    public BaseShopcartPresenter(S session) {
        this.session = session;
    }

    /**
     * No callbacks are registered here, so there is nothing to release.
     */
    @Override
    public void unRegisterCallback() {

    }

    @Override
    public void changeSellerAction(Staff seller) {
        // A seller change notifies no listener; the caller must refresh the view itself.
        this.session.process(new IShoppingCartAction.ChangeSellerAction<IShoppingCartState>(seller));
    }

    @Override
    public void changeCustomerAction(Customer customer) {
        this.session.process(new IShoppingCartAction.ChangeCustomerAction<IShoppingCartState>(customer));
        // Listeners are called only after process returns; any that are unset are skipped.
        if (mActivityListener != null) {
            mActivityListener.updateCustomer();
        }

        if (mOrderPreviewListener != null) {
            mOrderPreviewListener.updateCustomer();
        }

        if (mSettingListener != null) {
            mSettingListener.updateCustomer();
        }
    }

    @Override
    public void changeShippingTypeAction(DeliveryWay type) {
        this.session.process(new IShoppingCartAction.ChangeShippingTypeAction<IShoppingCartState>(type));
        // After the session changes, the activity listener, if set, refreshes its place-order
        // state.
        updatePlaceOrderState();
    }

    @Override
    public void changeShippingAddressAction(ClientAddress shippingAddress) {
        this.session.process(new IShoppingCartAction.ChangeShippingAddressAction<IShoppingCartState>(shippingAddress));
        updatePlaceOrderState();
    }

    @Override
    public void changeTagAction(List<OrderTag> orderTags) {
        // Tag, warehouse, remark, clear and pending-order actions notify no listener.
        this.session.process(new IShoppingCartAction.ChangeTagAction<IShoppingCartState>(orderTags));
    }

    @Override
    public void clearShopcartAction() {
        // Only the session is cleared here; resetting the listeners is the separate clear method.
        session.process(new IShoppingCartAction.ClearShopcartAction<IShoppingCartState>());
    }

    @Override
    public void pendingOrderAction(IShoppingCartState newState) {
        session.process(new IShoppingCartAction.PendingOrderAction<IShoppingCartState>(newState));
    }

    @Override
    public void removePendingOrderAction(IShoppingCartState state) {
        session.process(new IShoppingCartAction.RemovePendingOrderAction<IShoppingCartState>(state));
    }

    @Override
    public void changeOrderByPendingAction(IShoppingCartState state) {
        session.process(new IShoppingCartAction.ChangeOrderByPendingAction<IShoppingCartState>(state));
    }

    @Override
    public void changeWarehouseAction(Warehouse warehouse) {
        session.process(new IShoppingCartAction.ChangeWarehouseAction<IShoppingCartState>(warehouse));
    }

    @Override
    public void changeRemarkAction(String remark) {
        session.process(new IShoppingCartAction.ChangeRemarkAction<IShoppingCartState>(remark));
    }

    @Override
    public Observable<List<Product>> searchProductByKeyword(String keyword, List<Long> currentAddedProductIds, OrderType type) {
        // The search runs in the session; the ids of products already added and the order type are
        // passed through unchanged.
        return session.searchProductByKeyword(keyword, currentAddedProductIds, type);
    }

    @Override
    public void selectProductAction(Product product) {
        this.session.process(new IShoppingCartAction.SelectProductAction<>(product));
    }

    @Override
    public void updateSelectProductAction() {

    }

    @Override
    public void clearCurrentProduct() {

    }

    @Override
    public List<UnitPacking> getSelectedProductUnitPackings() {
        // getSelectedProduct must not return null here, or this line throws a
        // NullPointerException.
        List<Long> packingIds = getSelectedProduct().getUnitPackingIds();
        List<UnitPacking> unitPackings = new ArrayList<>();
        // A null or empty id list gives an empty list, never null.
        if (packingIds==null || packingIds.isEmpty()) {
            return unitPackings;
        }
        // For ids [3, 7], the service is called twice and the two results are added in that order;
        // a lookup result is added as it is, even if null.
        for (Long unitPackingId: packingIds) {
            unitPackings.add(AppServiceManager.getUnitPackingService().unitPackingOfId(unitPackingId));
        }
        return unitPackings;
    }

    @Override
    public void changeProductAction(Product product) {
        this.session.process(new IShoppingCartAction.ChangeProductAction<>(product));
    }

    @Override
    public boolean isProductPagerEmpty() {
        // Always true in this class.
        return true;
    }

    @Override
    public ShoppingCartActionResponse changeItemQuantityAction(IShoppingCartAction.ChangeQuantityActionType changeQuantityActionType, BaseLineItem baseLineItem) {
        // Returns null here, so callers must handle a null response.
        return null;
    }

    @Override
    public void changeItemUnitPackingAction(UnitPacking startUnitPacking, BaseLineItem baseLineItem) {

    }

    @Override
    public void changeItemPriceAction(BigDecimal newPrice, BaseLineItem baseLineItem) {

    }

    /**
     * The item-level change methods around here do nothing in this class.
     */
    @Override
    public void changeItemAttributeAction(ItemMark itemMark, BaseLineItem baseLineItem) {
        // do nothing
    }

    @Override
    public void changeItemRemarkAction(String itemRemark, BaseLineItem baseLineItem) {

    }

    @Override
    public void changeItemDiscountAction(BigDecimal newDiscount, BaseLineItem baseLineItem) {

    }

    @Override
    public void changeDiscountAction(DiscountType discountType, BigDecimal discount) {

    }

    @Override
    public IShoppingCartState getState() {
        // State, its existence and the store all come straight from the session.
        return session.getState();
    }

    @Override
    public boolean existState() {
        return session.existState();
    }

    @Override
    public IShoppingCartStateStore getStateStore() {
        return session.getStateStore();
    }

    @Override
    public A getActivityListener() {
        return mActivityListener;
    }

    @Override
    public void setActivityListener(A mShopcartActivityListener) {
        this.mActivityListener = mShopcartActivityListener;
    }

    @Override
    public P getProductListener() {
        return mProductListener;
    }

    @Override
    public void setProductListener(P mProductListener) {
        this.mProductListener = mProductListener;
    }

    @Override
    public O getOrderPreviewListener() {
        return mOrderPreviewListener;
    }

    @Override
    public void setOrderPreviewListener(O mOrderPreviewListener) {
        this.mOrderPreviewListener = mOrderPreviewListener;
    }

    @Override
    public U getSettingListener() {
        return mSettingListener;
    }

    @Override
    public void setSettingListener(U mSettingListener) {
        this.mSettingListener = mSettingListener;
    }

    @Override
    public ShopcartColorListener getColorListener() {
        return mColorListener;
    }

    @Override
    public void setColorListener(ShopcartColorListener mColorListener) {
        this.mColorListener = mColorListener;
    }

    @Override
    public List<ShopcartColorListener> getAllColorListener() {
        return mAllColorListener;
    }

    @Override
    public void addColorListener(ShopcartColorListener colorListener) {
        // The list is created on first use.
        if (mAllColorListener == null) {
            mAllColorListener = new ArrayList<>();
        }
        // No duplicate check: adding the same listener twice stores it twice.
        mAllColorListener.add(colorListener);
    }

    @Override
    public void clearAllColorListener() {
        // Empties the list but keeps it, so getAllColorListener then returns an empty list, not
        // null; does nothing if no listener was ever added.
        if (mAllColorListener != null) {
            mAllColorListener.clear();
        }
    }

    @Override
    public void updatePlaceOrderState() {
        if (mActivityListener != null) {
            mActivityListener.updatePlaceOrderState();
        }
    }

    /**
     * Resets each listener that is set. This method is not part of the interface and sends nothing
     * to the session.
     */
    public void clear() {
        if (mActivityListener != null) {
            mActivityListener.clear();
            // After the activity listener clears, its place-order state is refreshed.
            mActivityListener.updatePlaceOrderState();
        }

        if (mProductListener != null) {
            mProductListener.clear();
        }

        if (mOrderPreviewListener != null) {
            mOrderPreviewListener.clear();
        }

        if (mSettingListener != null) {
            mSettingListener.clear();
        }
    }
}
