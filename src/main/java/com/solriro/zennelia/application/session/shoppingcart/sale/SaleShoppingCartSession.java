/*
 * Keeps one shared sale cart per app and routes every cart action through process, which changes
 * the wrapped state and the selected product, then stamps a modification time and sends a save
 * event that is debounced into one write to the state store. A map of per-product synchronizers
 * holds one entry per product in the cart or currently selected. Their callbacks reach the nested
 * listener, which rebuilds or removes line items and forwards the change through
 * fireProductDataChange. Cart and pending-order list share the same store: pending moves the
 * current state to the list, and resuming moves a listed state back.
 */
package com.solriro.zennelia.application.session.shoppingcart.sale;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.shoppingcart.base.BaseShoppingCartSession;
import com.solriro.zennelia.application.session.shoppingcart.base.ProductDataSynchronizer;
import com.solriro.zennelia.application.session.shoppingcart.base.ShoppingCartActionResponse;
import com.solriro.zennelia.application.session.shoppingcart.base.action.IShoppingCartAction;
import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartStateStore;
import com.solriro.zennelia.application.session.shoppingcart.base.trading.TradingOperate;
import com.solriro.zennelia.common.utils.ObserverAdapter;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.domain.model.part1.client.Customer;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;
import com.solriro.zennelia.domain.model.part1.staff.Staff;
import com.solriro.zennelia.domain.model.part1.staff.User;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;
import com.solriro.zennelia.domain.model.part2.base.DeliveryWay;
import com.solriro.zennelia.domain.model.part2.sales.ItemMark;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class SaleShoppingCartSession extends BaseShoppingCartSession<SaleShoppingCartState> {

    /**
     * Shared session created lazily by getInstance; after releaseSession the next getInstance
     * builds a new one that reloads the persisted cart from the store.
     */
    private static SaleShoppingCartSession instance;

    public static synchronized SaleShoppingCartSession getInstance() {
        if (instance == null) {
            instance = new SaleShoppingCartSession();
        }
        return instance;
    }

    public static synchronized void releaseSession(){
        instance = null;
    }

    /**
     * Builds a detached session through the one-argument constructor: it has no state store, save
     * subject or product listener, so stampAndSave only stamps the time, checkProductSynchronizer
     * returns at once and getStateStore returns null.
     */
    public static SaleShoppingCartSession newInstance(SaleShoppingCartState state) {
        return new SaleShoppingCartSession(state);
    }

    /**
     * Payload of every save trigger; the debounced subscriber ignores the value and only reacts to
     * the arrival of an event.
     */
    private static final Object EMPTY_EVENT = new Object();

    private SaleShoppingCartStateStore stateStore;
    /**
     * Keyed by product id. Entries are added by checkProductSynchronizer, dropped all at once when
     * the cart has no state, and dropped one by one by the listener when a change arrives for a
     * product that is neither in the cart nor selected.
     */
    private Map<Long, ProductDataSynchronizer> productDataSynchronizerMap = new HashMap<>();
    private NestedProductDataChangeListener productDataChangeListener;
    private SaleShoppingCartItemBuilder itemBuilder;
    /**
     * The selection fields are read and written under the session lock in most places but also
     * written without it in clearCurrentProduct and the nested listener; volatile keeps those
     * writes visible across threads.
     */
    private volatile Product selectProduct;
    private volatile SaleProductLineItem selectProductItem;
    /**
     * Assigned only in the constructors; clearing, pending and resuming swap the wrapped state
     * through setState, so the listener's copy of this wrapper stays the live one.
     */
    private volatile SaleShoppingCartStateWrapper state;
    private PublishSubject saveSubject = null;
    private SalePresenterCallback salePresenterCallback;

    /**
     * Loads the persisted cart; when the store has none, a placeholder state is wrapped so state
     * is never null and existState reports false. The listener is created after state and
     * itemBuilder because its constructor copies both.
     */
    private SaleShoppingCartSession() {
        stateStore = new SaleShoppingCartStateStore(getContext());
        itemBuilder = new SaleShoppingCartItemBuilder();
        this.state = new SaleShoppingCartStateWrapper(stateStore.stateOfCart());
        if (state.getState() == null) {
            state.setState(createEmptyState());
        }
        productDataChangeListener = new NestedProductDataChangeListener(this);
        saveSubject = PublishSubject.create();
        // persist the cart once changes have been quiet for 5 seconds
        saveSubject.subscribeOn(Schedulers.io()).debounce(5L, TimeUnit.SECONDS).
                subscribe(new Consumer() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Runs once the save events have been quiet for five seconds, e.g. three quantity
                // taps one second apart give a single write five seconds after the last tap;
                // stateSaveToCart skips the write when the wrapper is empty.
                stateSaveToCart(state);
            }
        });
    }

    private SaleShoppingCartSession(SaleShoppingCartState state) {
        this.state = new SaleShoppingCartStateWrapper(state);
        itemBuilder = new SaleShoppingCartItemBuilder();
    }

    /**
     * Only acts when there is no real state: a fresh state is created from the logged-in staff,
     * default customer and warehouse, the shop id is replaced by the argument, and the cart is
     * saved at once rather than through the debounce.
     */
    public void makeStateToCart(long shopId) {
        if (!existState())
        {
            state.setState(createState());
            state.setShopId(shopId);
            stateSaveToCart(state);
        }
    }

    @Override
    public boolean existState() {
        // Both constructors set state, so the answer depends only on the wrapper's isEmptyState.
        return state != null && !state.isEmptyState();
    }

    /**
     * Most branches fall through to the utime stamp and a debounced save. The clear and pending
     * branches return early and skip both; the quantity branch stamps and saves before returning.
     */
    @Override
    public <T> T process(final IShoppingCartAction<T> action) {
        // Selecting searches the cart for the product's line item; when none matches,
        // selectProductItem keeps its previous value, and the id check below then builds a new
        // item. A null product returns before any stamp or save.
        if (action instanceof IShoppingCartAction.SelectProductAction) {
            synchronized (this) {
                selectProduct = ((IShoppingCartAction.SelectProductAction) action).product;
                for (SaleProductLineItem item : state.getLineItems()) {
                    if (selectProduct != null && item.getProductId() == selectProduct.getId()) {
                        selectProductItem = item;
                        break;
                    }
                }
                if (selectProduct == null) {
                    return null;
                }

                if (selectProductItem == null || selectProductItem.getProductId() != selectProduct.getId()) {
                    // A null result means no item could be built for the product, and the action
                    // ends without adding, syncing or saving.
                    selectProductItem = itemBuilder.build(state, selectProduct.getId(), false);
                }
                if (selectProductItem == null) {
                    return null;
                }

                // The item is placed in the state before checkProductSynchronizer so that the
                // product's id is included when synchronizers are created.
                state.addProductLineItem(selectProductItem);
                checkProductSynchronizer();

                AppServiceManager.getProductService().notifyUpdateProduct(selectProduct.getId());
            }
        } else if (action instanceof IShoppingCartAction.ChangeProductAction) {
            synchronized (this) {
                // Switches the selected product; selectProductItem changes only when the cart
                // already holds a line item for that product, otherwise the previous item stays
                // selected.
                Product product = selectProduct = ((IShoppingCartAction.ChangeProductAction) action).product;
                for (SaleProductLineItem item : state.getLineItems()) {
                    if (item.getProductId() == product.getId()) {
                        selectProductItem = item;
                        break;
                    }
                }
                checkProductSynchronizer();
            }
        } else if (action instanceof IShoppingCartAction.ChangeItemQuantityAction) {
            // Increase and Decrease step the quantity by one and Custom sets it outright; an
            // unknown type returns FAILED without saving.
            IShoppingCartAction.ChangeItemQuantityAction quantityAction = ((IShoppingCartAction.ChangeItemQuantityAction) action);
            TradingOperate item = (TradingOperate)quantityAction.item;

            if (item == null) {
                return (T) ShoppingCartActionResponse.FAILED;
            } else {
                // Read on every action, so a change to the setting applies from the next tap. When
                // returns are not allowed a negative result is set to zero, e.g. quantity 0 with
                // Decrease gives -1 and is stored as 0, while with returns allowed it stays -1.
                boolean allowReturnProduct = AppServiceManager.getUserInfoService().getConfigInfo().isAllowReturnProduct();
                if (quantityAction.type instanceof IShoppingCartAction.ChangeQuantityActionType.Increase)
                {
                    item.setQuantity( item.quantity().add(BigDecimal.ONE));
                    if(!allowReturnProduct){
                        if(item.quantity().compareTo(BigDecimal.ZERO) < 0 ){
                            item.setQuantity(BigDecimal.ZERO);
                        }
                    }
                }
                else if (quantityAction.type instanceof IShoppingCartAction.ChangeQuantityActionType.Decrease)
                {
                    item.setQuantity(item.quantity().subtract(BigDecimal.ONE));
                    if(!allowReturnProduct){
                        if(item.quantity().compareTo(BigDecimal.ZERO) < 0 ){
                            item.setQuantity(BigDecimal.ZERO);
                        }
                    }
                }
                else if ((quantityAction.type instanceof IShoppingCartAction.ChangeQuantityActionType.Custom))
                {
                    IShoppingCartAction.ChangeQuantityActionType.Custom customType = ((IShoppingCartAction.ChangeQuantityActionType.Custom) quantityAction.type);
                    item.setQuantity( customType.quantity );
                    if(!allowReturnProduct){
                        if(item.quantity().compareTo(BigDecimal.ZERO) < 0 ){
                            item.setQuantity(BigDecimal.ZERO);
                        }
                    }
                }
                else
                {
                    return (T) ShoppingCartActionResponse.FAILED;
                }

                // This branch returns SUCCESS directly, so it stamps and saves here instead of
                // reaching the common tail.
                stampAndSave();
                return (T) ShoppingCartActionResponse.SUCCESS;
            }
        } else if(action instanceof IShoppingCartAction.ChangeItemRemarkAction){
            IShoppingCartAction.ChangeItemRemarkAction remarkAction = ((IShoppingCartAction.ChangeItemRemarkAction) action);
            // Remarks are set on the item cast to SaleSkuLineItem, unlike the price, discount and
            // packing branches that cast to TradingOperate.
            SaleSkuLineItem item = (SaleSkuLineItem) remarkAction.item;
            item.setRemark(remarkAction.remark);
        }
        else if(action instanceof IShoppingCartAction.ChangeItemDiscountAction){
            IShoppingCartAction.ChangeItemDiscountAction discountAction = ((IShoppingCartAction.ChangeItemDiscountAction) action);
            TradingOperate item = (TradingOperate) discountAction.item;
            BigDecimal discount = discountAction.discount;
            // A null discount or unit packing leaves the item unchanged, whereas the price below
            // is assigned as given.
            if(discount != null){
                item.setDiscount(discount);
            }
        }
        else if(action instanceof IShoppingCartAction.ChangeItemPriceAction){
            IShoppingCartAction.ChangeItemPriceAction priceAction = ((IShoppingCartAction.ChangeItemPriceAction) action);
            TradingOperate item = (TradingOperate) priceAction.item;
            item.setPrice(priceAction.price);
        }
        else if(action instanceof IShoppingCartAction.ChangeItemUnitPackingAction){
            IShoppingCartAction.ChangeItemUnitPackingAction unitPackingAction = ((IShoppingCartAction.ChangeItemUnitPackingAction) action);
            TradingOperate item = (TradingOperate) unitPackingAction.item;
            UnitPacking unitPacking = unitPackingAction.unitPacking;
            if(unitPacking != null){
                item.setUnitPacking(unitPacking);
            }
        } else if(action instanceof IShoppingCartAction.ChangeCustomerAction){
            Customer customer = ((IShoppingCartAction.ChangeCustomerAction) action).customer;
            final Customer finalCustomer;
            // A null or default customer is replaced by the service's default customer; its id is
            // stored, or 0 when there is none, the shipping address is cleared and Logistics
            // delivery falls back to PickUpNow.
            if(customer == null || customer.isDefault())
            {
                customer = AppServiceManager.getCustomerService().defaultCustomer() ;

                state.setCustomerId(customer == null ? 0l : customer.getId());
                state.setShippingAddress(null);

                if(state.getDeliveryWay() == DeliveryWay.Logistics)
                {
                    state.setDeliveryWay(DeliveryWay.PickUpNow);
                }
            }else
            {
                // For a chosen customer the address follows delivery: their default address under
                // Logistics, none otherwise.
                if(state.getDeliveryWay() == DeliveryWay.Logistics)
                {
                    ClientAddress shippingAddress = customer.getDefaultAddress();
                    state.setShippingAddress(shippingAddress);
                }else
                {
                    state.setShippingAddress(null);
                }
                state.setCustomerId(customer.getId());
            }
            finalCustomer = customer;

            final Product lastProduct;
            final SaleProductLineItem lastItem;
            // The selection is copied under the lock so the background rebuild works on one
            // consistent product and item pair; when nothing is selected no rebuild runs and the
            // presenter callback is not called.
            synchronized (this) {
                lastProduct = selectProduct;
                lastItem = selectProductItem;
            }
            if(lastProduct != null && lastItem != null)
            {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        // The selected item is rebuilt against the updated state on an io thread,
                        // and the presenter is told of the new customer on the main thread
                        // afterwards.
                        SaleProductLineItem rebuilt = itemBuilder.rebuild(state, lastProduct.getId(), lastItem);
                        synchronized (SaleShoppingCartSession.this) {
                            // The rebuilt item is kept only if the selection has not changed
                            // meanwhile, so a newer selection is never replaced by this rebuild.
                            if (selectProduct == lastProduct && selectProductItem == lastItem) {
                                selectProductItem = rebuilt;
                            }
                        }

                        emitter.onNext(0);
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ObserverAdapter<Object>(){
                            @Override
                            public void onNext(Object o) {
                                if(salePresenterCallback != null)
                                {
                                    salePresenterCallback .onCustomerChange(finalCustomer);
                                }
                            }
                        });
            }
        } else if(action instanceof IShoppingCartAction.ChangeItemAttributeAction){
            IShoppingCartAction.ChangeItemAttributeAction attributeAction = ((IShoppingCartAction.ChangeItemAttributeAction) action);

            // Moves a sku line between mark groups, merging it with a sibling of the same product
            // and attributes that carries the target mark. Depth one items pass -1 in place of a
            // sub attribute id, and a sibling found equal to the item itself is ignored.
            SaleSkuLineItem item = (SaleSkuLineItem) attributeAction.item;
            ItemMark mark = attributeAction.mark;
            SkuAttribute attribute = item.getFirstAttribute();
            SkuAttribute subAttribute = item.getCurrentAttribute();
            int attributeDepth = item.getAttributeDepth();
            SaleSkuLineItem oldSkuItem = state.findSkuItem(item.getProductId(), attribute.getId(),
                    attributeDepth == 1 ? -1 : subAttribute.getId(), ItemMark.EMPTY);

            if (oldSkuItem == item) {
                oldSkuItem = null;
            }

            // Clearing the mark absorbs any unmarked sibling: it is removed from its parent and
            // its quantity added to the item, e.g. unmarked 2 plus marked 3 gives one unmarked
            // item of 5.
            if (mark.isEmpty()) {
                if (null != oldSkuItem && item.getAttributeDepth() == 1) {
                    state.findProductItem(item.getProductId()).removeChild(oldSkuItem);
                    item.setQuantity(item.quantity().add(oldSkuItem.quantity()));
                }
                else if (null != oldSkuItem && item.getAttributeDepth() == 2) {
                    state.findMiddleItem(item.getProductId(), attribute.getId()).removeChild(oldSkuItem);
                    item.setQuantity(item.quantity().add(oldSkuItem.quantity()));
                }

                item.setMark(mark);
            } else {
                // Setting a mark looks up the sibling that already carries the target mark and
                // then takes one of four paths, chosen by whether the item is unmarked and whether
                // such a sibling exists.
                oldSkuItem = state.findSkuItem(item.getProductId(), attribute.getId(),
                        attributeDepth == 1 ? -1 : subAttribute.getId(), mark);
                if (oldSkuItem == item) {
                    oldSkuItem = null;
                }

                // An unmarked item with no target sibling leaves a zero-quantity unmarked clone at
                // its old position, or at the end when the item is not found among the parent's
                // children, and then takes the mark.
                if (item.mark.isEmpty() && oldSkuItem == null) {
                    SaleSkuLineItem newSkuItem = item.clone();
                    newSkuItem.setMark(ItemMark.EMPTY);
                    newSkuItem.setQuantity(BigDecimal.ZERO);

                    if (item.getAttributeDepth() == 1) {
                        SaleProductLineItem pn = state.findProductItem(item.getProductId());
                        int idx = pn.indexOfChild(item);
                        pn.addChild(idx == -1 ? pn.getChildrenCount() : idx, newSkuItem);
                    }
                    else if (item.getAttributeDepth() == 2) {
                        SaleMiddleLineItem mn = state.findMiddleItem(item.getProductId(), attribute.getId());
                        int idx = mn.indexOfChild(item);
                        mn.addChild(idx == -1 ? mn.getChildrenCount() : idx, newSkuItem);
                    }

                    item.setMark(mark);
                } else if (item.mark.isEmpty() && oldSkuItem != null) {
                    oldSkuItem.setQuantity(oldSkuItem.quantity().add(item.quantity()));
                    item.setQuantity(BigDecimal.ZERO);
                } else if (!item.mark.isEmpty() && oldSkuItem == null) {
                    item.setMark(mark);
                } else if (!item.mark.isEmpty() && oldSkuItem != null) {
                    if (item.getAttributeDepth() == 1) {
                        state.findProductItem(item.getProductId()).removeChild(item);
                    }
                    else if (item.getAttributeDepth() == 2) {
                        state.findMiddleItem(item.getProductId(), attribute.getId()).removeChild(item);
                    }

                    oldSkuItem.setQuantity(oldSkuItem.quantity().add(item.quantity()));
                }
            }
        } else if(action instanceof SaleShoppingCartAction.ChangeDeliveryWayAction){
            // The two delivery-way actions only set the field; neither touches the shipping
            // address as the customer change does.
            SaleShoppingCartAction.ChangeDeliveryWayAction deliveryWayAction = ((SaleShoppingCartAction.ChangeDeliveryWayAction)action);
            state.setDeliveryWay(deliveryWayAction.deliveryWay);
        } else if(action instanceof IShoppingCartAction.ChangeSellerAction){
            Staff seller = ((IShoppingCartAction.ChangeSellerAction)action).seller;
            // A null seller or warehouse falls back to the logged-in staff or warehouse.
            if(seller == null){
                seller = getDefaultSeller();
            }
            state.setSellerId(seller.getId());;
        }
        else if(action instanceof IShoppingCartAction.ChangeWarehouseAction){
            Warehouse warehouse = ((IShoppingCartAction.ChangeWarehouseAction)action).warehouse;
            if(warehouse == null){
                warehouse = getDefaultWarehouse();
            }
            state.setWarehouseId(warehouse.getId());;
        }
        else if(action instanceof IShoppingCartAction.ChangeRemarkAction){
            String remark = ((IShoppingCartAction.ChangeRemarkAction)action).remark;
            state.setRemark(remark);
        }
        else if(action instanceof IShoppingCartAction.ChangeShippingTypeAction){
            DeliveryWay deliveryWay = ((IShoppingCartAction.ChangeShippingTypeAction)action).deliveryWay;
            state.setDeliveryWay(deliveryWay);
        }
        else if(action instanceof IShoppingCartAction.ChangeShippingAddressAction){
            ClientAddress shippingAddress = ((IShoppingCartAction.ChangeShippingAddressAction)action).shippingAddress;
            state.setShippingAddress(shippingAddress);
        }
        else if(action instanceof IShoppingCartAction.ChangeTagAction){
            List tags = ((IShoppingCartAction.ChangeTagAction)action).tags;
            state.setTagList(tags);
        }
        else if(action instanceof IShoppingCartAction.ClearShopcartAction){
            // Clearing drops the wrapped state, the selection and the persisted cart; with no
            // state, checkProductSynchronizer releases every synchronizer. Returning here sends no
            // save event.
            state.setState(null);
            selectProduct = null;
            selectProductItem = null;
            stateStore.removeFromCart();
            checkProductSynchronizer();
            return null;
        }
        else if(action instanceof IShoppingCartAction.PendingOrderAction){
            // The current state is written to the pending list before it is dropped, then the same
            // teardown as clearing follows.
            stateSaveToList(state);
            state.setState(null);
            selectProduct = null;
            selectProductItem = null;
            stateStore.removeFromCart();
            checkProductSynchronizer();
            return null;
        }
        else if(action instanceof IShoppingCartAction.ChangeOrderByPendingAction){
            // Resuming removes the order from the pending list, makes it current and saves it at
            // once, clears the selection, creates synchronizers for its products and fires UPDATED
            // for each line so items are rebuilt from current product data.
            SaleShoppingCartState pendingingState = (SaleShoppingCartState)((IShoppingCartAction.ChangeOrderByPendingAction)action).state;
            stateStore.removeFromList(pendingingState.uniqueId());
            state.setState(pendingingState);
            stateSaveToCart(state);
            selectProduct = null;
            selectProductItem = null;
            checkProductSynchronizer();
            updateProductItemData();
        }
        else if(action instanceof IShoppingCartAction.RemovePendingOrderAction){
            SaleShoppingCartState pendingingState = (SaleShoppingCartState)((IShoppingCartAction.RemovePendingOrderAction)action).state;
            // Only the pending list changes, but the branch still reaches stampAndSave, which
            // stamps the current cart's time.
            stateStore.removeFromList(pendingingState.uniqueId());
        }

        stampAndSave();
        return null;
    }

    /**
     * The time is stamped only on a real state, but the save event is always sent when the subject
     * exists; the debounced save then skips an empty wrapper.
     */
    private void stampAndSave() {
        if(existState())
        {
            state.setUtime(new Date());
        }
        if(saveSubject != null)
        {
            saveSubject.onNext(EMPTY_EVENT);
        }
    }

    /**
     * Locked like the select branches in process, so a caller sees a product and item set within
     * the same action.
     */
    public synchronized Product getSelectProduct() {
        return selectProduct;
    }

    public synchronized SaleProductLineItem getSelectProductItem() {
        return selectProductItem;
    }

    @Override
    public SaleShoppingCartState getState() {
        return state;
    }

    @Override
    public IShoppingCartStateStore getStateStore() {
        return stateStore;
    }

    /**
     * A wrapper is unwrapped so the store receives the inner state, and nothing is written while
     * it is empty; any other state is saved as given.
     */
    private void stateSaveToCart(SaleShoppingCartState saveState) {
        if (saveState instanceof SaleShoppingCartStateWrapper) {
            SaleShoppingCartStateWrapper wrapper = (SaleShoppingCartStateWrapper) saveState;
            if (!wrapper.isEmptyState()) {
                stateStore.saveToCart(wrapper.getState());
            }
        } else {
            stateStore.saveToCart(saveState);
        }
    }

    private void stateSaveToList(SaleShoppingCartState saveState) {
        if (saveState instanceof SaleShoppingCartStateWrapper) {
            SaleShoppingCartStateWrapper wrapper = (SaleShoppingCartStateWrapper) saveState;
            if (!wrapper.isEmptyState()) {
                stateStore.saveToList(wrapper.getState());
            }
        } else {
            stateStore.saveToList(saveState);
        }
    }

    /**
     * Ids come from the logged-in staff, user shop and warehouse; when there is no default
     * customer the customer id is 1, while the customer change above stores 0 in that case.
     */
    private SaleShoppingCartState createState(){
        Staff seller = AppServiceManager.getUserInfoService().getStaff();
        User user = AppServiceManager.getUserInfoService().getUser();
        Customer customer = AppServiceManager.getCustomerService().defaultCustomer();
        Warehouse warehouse = AppServiceManager.getUserInfoService().getWarehouse();
        SaleShoppingCartState state = new SaleShoppingCartState(stateStore.nextIdentity(),
                seller.getId(), customer == null ? 1l : customer.getId(), user.getShop_id(), warehouse.getId());

        return state;
    }

    /**
     * Placeholder with a fixed identity and zero ids, used so the wrapper never holds a null state
     * after the main constructor.
     */
    private SaleShoppingCartState createEmptyState() {
        return new SaleShoppingCartState("EMPTY_IDENTITY", 0l, 0l,0l,0l);
    }

    private Warehouse getDefaultWarehouse(){
        return AppServiceManager.getUserInfoService().getWarehouse();
    }
    public Staff getDefaultSeller(){
        return AppServiceManager.getUserInfoService().getStaff();
    }

    /**
     * Returns at once in detached sessions, which have no listener. Synchronizers are only added
     * here for cart products and the selection; stale entries are released by the listener when
     * their next change arrives.
     */
    private synchronized void checkProductSynchronizer() {
        if (productDataChangeListener == null) {
            return;
        }

        if (!existState()) {
            for (ProductDataSynchronizer sync : productDataSynchronizerMap.values()) {
                sync.release();
            }
            productDataSynchronizerMap.clear();
            return;
        }

        Set<Long> ids = new HashSet<>();
        for (SaleProductLineItem item : state.getLineItems()) {
            ids.add(item.getProductId());
        }
        if (selectProductItem != null) {
            ids.add(selectProductItem.getProductId());
        }
        for (Long id : ids) {
            if (!productDataSynchronizerMap.containsKey(id)) {
                productDataSynchronizerMap.put(id, new ProductDataSynchronizer(id, productDataChangeListener));
            }
        }
    }

    /**
     * Sends a synthetic UPDATED for every line item through the same listener path a synchronizer
     * uses, so each item is rebuilt from current product data.
     */
    public synchronized void updateProductItemData() {
        if (productDataChangeListener == null) {
            return;
        }
        for (SaleProductLineItem item : state.getLineItems()) {
            // 1 = update
            productDataChangeListener.changed(ProductDataSynchronizer.UPDATED, item.getProductId());
        }
    }

    /**
     * The callback is invoked on the main thread after a customer change rebuilds the selected
     * item.
     */
    public void setSalePresenterCallback(SalePresenterCallback salePresenterCallback) {
        this.salePresenterCallback = salePresenterCallback;
    }

    /**
     * Runs without the lock and leaves synchronizers in place until the next check or change
     * callback.
     */
    public void clearCurrentProduct(){
        selectProduct = null;
        selectProductItem = null;
    }

    /**
     * Static so the session is held through an explicit field; the constructor copies the
     * session's state wrapper and item builder, which stay the same objects for the session's
     * life.
     */
    private static final class NestedProductDataChangeListener implements ProductDataSynchronizer.ProductDataChangeListener {

        SaleShoppingCartSession session;
        SaleShoppingCartStateWrapper state;
        SaleShoppingCartItemBuilder itemBuilder;

        public NestedProductDataChangeListener(SaleShoppingCartSession session) {
            this.session = session;
            this.state = session.state;
            this.itemBuilder = session.itemBuilder;
        }

        @Override
        public void changed(int action, long productId) {
            // A change for a product that is neither in the cart nor selected releases and drops
            // its synchronizer. When the product is only selected, item is null and is passed on
            // as the last item.
            SaleProductLineItem item = state.findProductItem(productId);
            if (item == null && (session.selectProductItem == null || session.selectProductItem != null && session.selectProductItem.getProductId() != productId)) {
                ProductDataSynchronizer sync = session.productDataSynchronizerMap.remove(productId);
                if (sync != null) {
                    sync.release();
                }
                return;
            }
            switch (action) {
                case ProductDataSynchronizer.UPDATED:
                    updateProductItemData(item, productId);
                    break;
                case ProductDataSynchronizer.REMOVED:
                    removeProductItemData(item, productId);
                    break;
                default:
                    break;
            }
        }

        private void updateProductItemData(SaleProductLineItem lastProductLineItem, long productId) {
            // A null rebuild removes the line; otherwise a selected product's item is replaced,
            // put back into the state and the change is forwarded.
            SaleProductLineItem newProductLineItem = itemBuilder.rebuild(state, productId, lastProductLineItem);
            if (newProductLineItem == null) {
                removeProductItemData(lastProductLineItem, productId);
            } else {
                if (session.selectProductItem != null && session.selectProductItem.getProductId() == productId) {
                    session.selectProductItem = newProductLineItem;
                    state.addProductLineItem(session.selectProductItem);
                }

                session.fireProductDataChange(ProductDataSynchronizer.UPDATED, productId);
            }
        }

        /**
         * Clears the selection when it belongs to this product, removes the line from the cart's
         * list, and forwards REMOVED through fireProductDataChange.
         */
        public void removeProductItemData(SaleProductLineItem productLineItem, long productId) {
            if (session.selectProductItem != null && session.selectProductItem.getProductId() == productId) {
                session.selectProductItem = null;
                session.selectProduct = null;
            }

            session.state.getLineItems().remove(productLineItem);

            session.fireProductDataChange(ProductDataSynchronizer.REMOVED, productId);
        }
    }
}
