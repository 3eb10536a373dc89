/*
 * Holds the purchase cart for the app: a process-wide session that keeps the current cart state
 * inside a wrapper and applies cart actions to it. It also persists the cart through a state
 * store. Most actions end by stamping the update time and emitting an event that triggers a
 * debounced save. The session keeps one product-data synchronizer per product that is either in
 * the cart or currently selected. Its nested listener reacts to product changes by rebuilding line
 * items with the item builder, or by removing them. Sessions made from a given state skip the
 * store, the listener and the saving.
 */
package com.solriro.zennelia.application.session.shoppingcart.purchase;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.shoppingcart.base.BaseShoppingCartSession;
import com.solriro.zennelia.application.session.shoppingcart.base.ProductDataSynchronizer;
import com.solriro.zennelia.application.session.shoppingcart.base.ShoppingCartActionResponse;
import com.solriro.zennelia.application.session.shoppingcart.base.action.IShoppingCartAction;
import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartStateStore;
import com.solriro.zennelia.application.session.shoppingcart.base.trading.TradingOperate;
import com.solriro.zennelia.domain.model.part1.client.Supplier;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part1.staff.Staff;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;
import com.solriro.zennelia.domain.model.part2.base.PurchaseType;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class PurchaseShoppingCartSession extends BaseShoppingCartSession<PurchaseShoppingCartState> {

    private PurchaseShoppingCartStateStore stateStore;
    private PurchaseShoppingCartItemBuilder itemBuilder;

    private NestedProductDataChangeListener productDataChangeListener;

    private PurchaseShoppingCartStateWrapper state;
    /**
     * Keyed by product id. Entries are added during synchronizer checks and removed when the cart
     * is emptied, or lazily by the listener once a product leaves both the cart and the selection.
     */
    private Map<Long, ProductDataSynchronizer> productDataSynchronizerMap = new HashMap<>();
    /**
     * The selected product and its line item are read and written under the session lock in
     * process, and without it in clearCurrentProduct and the listener.
     */
    private volatile Product selectProduct;
    private volatile PurchaseProductLineItem selectProductItem;

    /**
     * Created lazily by getInstance. releaseSession only drops the reference, so the next
     * getInstance builds a new session that reloads the stored cart.
     */
    private static PurchaseShoppingCartSession instance;

    public static synchronized PurchaseShoppingCartSession getInstance() {
        if (instance == null)
            instance = new PurchaseShoppingCartSession();

        return instance;
    }

    public static synchronized void releaseSession() {
        instance = null;
    }

    /**
     * Uses the state-only constructor, which leaves stateStore, the listener and saveSubject null.
     * As a result, synchronizer methods return early and process emits no save events.
     */
    public static PurchaseShoppingCartSession newInstance(PurchaseShoppingCartState state) {
        return new PurchaseShoppingCartSession(state);
    }

    /**
     * The store must exist before the saved cart is read from it.
     */
    public PurchaseShoppingCartSession() {
        stateStore = new PurchaseShoppingCartStateStore(getContext());
        itemBuilder = new PurchaseShoppingCartItemBuilder();
        PurchaseShoppingCartState cartState = stateStore.stateOfCart();
        if (cartState != null) {
            /// 过滤没有sku信息的product
            Iterator<PurchaseProductLineItem> iter = cartState.getLineItems().iterator();
            while (iter.hasNext()) {
                if (iter.next().getChildrenCount() == 0)
                    iter.remove();
            }
        }
        // The wrapper is created even when no cart was stored, and then gets an empty placeholder
        // state.
        state = new PurchaseShoppingCartStateWrapper(cartState);
        if (state.getState() == null)
            state.setState(createEmptyState());
        // Must come after state and itemBuilder are assigned, because the listener copies both
        // references in its constructor.
        productDataChangeListener = new NestedProductDataChangeListener(this);
        saveSubject = PublishSubject.create();
        // debounce waits until 5000 ms pass with no new event, so a burst of ten actions within
        // that window causes a single save. That save writes whatever the wrapper holds at that
        // moment.
        saveSubject.subscribeOn(Schedulers.io()).debounce(5000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                stateSaveToCart(state);
            }
        });
    }

    public PurchaseShoppingCartSession(PurchaseShoppingCartState state) {
        this.state = new PurchaseShoppingCartStateWrapper(state);
        this.itemBuilder = new PurchaseShoppingCartItemBuilder();
    }

    /**
     * Only when no state exists, creates a fresh state with default seller and warehouse, sets the
     * supplier, and saves it at once instead of waiting for the debounce.
     */
    public void makeStateToCart(long supplierId) {
        if (!existState()) {
            state.setState(createState());
            state.setSupplierId(supplierId);
            stateSaveToCart(state);
        }
    }

    @Override
    public boolean existState() {
        // A wrapper that is empty or has no supplier id counts as no state. This disables
        // synchronizers and update-time stamping.
        return state != null && !state.isEmptyState() && state.getSupplierId() != null;
    }

    /**
     * Null in sessions built from a given state, in which case process never triggers a save.
     */
    private PublishSubject saveSubject = null;
    private static final Object EMPTY_EVENT = new Object();

    /// 特殊状态进行处理的状态转换器
    @SuppressWarnings("unchecked")
    @Override
    public <T> T process(IShoppingCartAction<T> action) {
        // Dispatches on the action's runtime type. Only the quantity branch returns a result
        // (SUCCESS or FAILED); every other path returns null. Branches that return early skip the
        // update-time stamp and the debounced save below. Select first looks for an existing cart
        // item for the product.
        if (action instanceof IShoppingCartAction.SelectProductAction) {
            synchronized (this) {
                selectProduct = ((IShoppingCartAction.SelectProductAction) action).product;
                for (PurchaseProductLineItem productLineItem : state.getLineItems()) {
                    if (selectProduct != null && productLineItem.getProductId() == selectProduct.getId()) {
                        selectProductItem = productLineItem;
                        break;
                    }
                }
                if (selectProduct == null)
                    return null;
                // selectProductItem is not cleared before the search, so a stale item from a
                // different product may remain. The id check catches that case and builds a fresh
                // item.
                if (selectProductItem == null || selectProductItem.getProductId() != selectProduct.getId())
                    selectProductItem = itemBuilder.build(state, selectProduct.getId(), false);

                if (selectProductItem == null)
                    return null;

                // The built or found item is handed to the wrapper, so a newly selected product
                // joins the cart before synchronizers are checked.
                state.addProductLineItem(selectProductItem);
                checkProductSynchronizer();

                AppServiceManager.getProductService().notifyUpdateProduct(selectProduct.getId());
            }

        } else if (action instanceof IShoppingCartAction.ChangeProductAction) {
            synchronized (this) {
                // Only repoints the selected item when a cart item matches the new product;
                // otherwise the previous selectProductItem is kept.
                selectProduct = ((IShoppingCartAction.ChangeProductAction) action).product;
                for (PurchaseProductLineItem productLineItem : state.getLineItems()) {
                    if (productLineItem.getProductId() == selectProduct.getId()) {
                        selectProductItem = productLineItem;
                        break;
                    }
                }
                checkProductSynchronizer();
            }

        } else if (action instanceof PurchaseShoppingCartAction.UpdateProductAction) {
            synchronized (this) {
                // Needs a selected product; without one, nothing is refreshed or saved.
                if (selectProduct == null)
                    return null;
                checkProductSynchronizer();
                AppServiceManager.getProductService().notifyUpdateProduct(selectProduct.getId());
            }

        } else if (action instanceof IShoppingCartAction.ChangeItemQuantityAction) {
            /// 仅变更数量，只需要从item中修改数据即可
            IShoppingCartAction.ChangeItemQuantityAction quantityAction = (IShoppingCartAction.ChangeItemQuantityAction) action;
            // Quantity changes mutate the item in place. Increase and Decrease step by one, so 3
            // becomes 4 or 2, and Custom sets the given value. This branch returns before the save
            // event is emitted.
            TradingOperate tradingOperate = (TradingOperate) quantityAction.item;
            if (tradingOperate == null)
                return (T) ShoppingCartActionResponse.FAILED;
            if (quantityAction.type instanceof IShoppingCartAction.ChangeQuantityActionType.Increase) {
                tradingOperate.setQuantity(tradingOperate.quantity().add(BigDecimal.ONE));
            } else if (quantityAction.type instanceof IShoppingCartAction.ChangeQuantityActionType.Decrease) {
                tradingOperate.setQuantity(tradingOperate.quantity().subtract(BigDecimal.ONE));
            } else if (quantityAction.type instanceof IShoppingCartAction.ChangeQuantityActionType.Custom) {
                IShoppingCartAction.ChangeQuantityActionType type = quantityAction.type;
                tradingOperate.setQuantity(((IShoppingCartAction.ChangeQuantityActionType.Custom) type).quantity);
            } else {
                return (T) ShoppingCartActionResponse.FAILED;
            }
            return (T) ShoppingCartActionResponse.SUCCESS;

        } else if (action instanceof IShoppingCartAction.ChangeItemRemarkAction) {
            /// 仅变更备注，只需要从item中修改数据即可
            IShoppingCartAction.ChangeItemRemarkAction remark = (IShoppingCartAction.ChangeItemRemarkAction) action;
            // The remark target must be a SKU line item, because it is cast to
            // PurchaseSkuLineItem.
            PurchaseSkuLineItem lineItem = (PurchaseSkuLineItem) remark.item;
            lineItem.setRemark(remark.remark);

        } else if (action instanceof IShoppingCartAction.ChangeItemPriceAction) {
            /// 仅变更价格，只需要从item中修改数据即可
            IShoppingCartAction.ChangeItemPriceAction price = (IShoppingCartAction.ChangeItemPriceAction) action;
            TradingOperate lineItem = (TradingOperate) price.item;
            lineItem.setPrice(price.price);

        } else if (action instanceof IShoppingCartAction.ChangeItemUnitPackingAction) {
            IShoppingCartAction.ChangeItemUnitPackingAction ump = (IShoppingCartAction.ChangeItemUnitPackingAction) action;
            TradingOperate item = (TradingOperate) ump.item;
            // A null unit packing leaves the item's current packing unchanged.
            if (ump.unitPacking != null)
                item.setUnitPacking(ump.unitPacking);

        } else if (action instanceof PurchaseShoppingCartAction.ChangeSupplierAction) {
            Supplier supplier = ((PurchaseShoppingCartAction.ChangeSupplierAction) action).supplier;
            if (supplier != null)
                state.setSupplierId(supplier.getId());

        } else if (action instanceof IShoppingCartAction.ChangeSellerAction) {
            Staff seller = ((IShoppingCartAction.ChangeSellerAction) action).seller;
            // A null seller falls back to the logged-in user's staff record.
            if (seller == null)
                seller = getDefaultSeller();
            state.setSellerId(seller.getId());

        } else if (action instanceof IShoppingCartAction.ChangeWarehouseAction) {
            Warehouse warehouse = ((IShoppingCartAction.ChangeWarehouseAction) action).warehouse;
            // A null warehouse falls back to the logged-in user's warehouse.
            if (warehouse == null)
                warehouse = getDefaultWarehouse();
            state.setWarehouseId(warehouse.getId());

        } else if (action instanceof PurchaseShoppingCartAction.ChangePurchaseTypeAction) {
            PurchaseType purchaseType = ((PurchaseShoppingCartAction.ChangePurchaseTypeAction) action).purchaseType;
            // A null purchase type defaults to IMMEDIATE.
            if (purchaseType == null)
                purchaseType = PurchaseType.IMMEDIATE;
            state.setPurchaseType(purchaseType);

        } else if (action instanceof IShoppingCartAction.ChangeRemarkAction) {
            /// 仅变更订单备注
            String orderRemark = ((IShoppingCartAction.ChangeRemarkAction) action).remark;
            state.setRemark(orderRemark);

        } else if (action instanceof IShoppingCartAction.ChangeTagAction) {
            List tagList = ((IShoppingCartAction.ChangeTagAction) action).tags;
            state.setTagList(tagList);

        } else if (action instanceof IShoppingCartAction.ClearShopcartAction) {
            // Clearing sets the inner state to null, so the synchronizer check below finds no
            // state and releases every synchronizer. It returns before the save event, so the
            // removed cart is not written back.
            state.setState(null);
            selectProductItem = null;
            selectProduct = null;
            stateStore.removeFromCart();
            checkProductSynchronizer();
            return null;

        } else if (action instanceof IShoppingCartAction.PendingOrderAction) {
            // The current cart is copied to the pending list before the inner state is cleared;
            // reversing these steps would save nothing.
            stateSaveToList(state);
            state.setState(null);
            selectProductItem = null;
            selectProduct = null;
            stateStore.removeFromCart();
            checkProductSynchronizer();
            return null;

        } else if (action instanceof IShoppingCartAction.ChangeOrderByPendingAction) {
            // The chosen pending order is deleted from the list before it becomes the current
            // cart, so it does not exist in both places. It is saved to the cart immediately, and
            // then every line item is refreshed from current product data.
            PurchaseShoppingCartState newState = (PurchaseShoppingCartState) ((IShoppingCartAction.ChangeOrderByPendingAction) action).state;

            /// 先删除，再设置当前列表状态
            stateStore.removeFromList(newState.uniqueId());
            state.setState(newState);
            stateSaveToCart(state);

            selectProductItem = null;
            selectProduct = null;
            checkProductSynchronizer();
            updateProductItemData();

        } else if (action instanceof IShoppingCartAction.RemovePendingOrderAction) {
            PurchaseShoppingCartState newState = (PurchaseShoppingCartState) ((IShoppingCartAction.RemovePendingOrderAction) action).state;
            stateStore.removeFromList(newState.uniqueId());
        }

        // Only a real state gets its update time stamped; an empty placeholder is left as is.
        if (existState())
            state.setUtime(new Date());

        /// 通过debounce延时保存
        if (saveSubject != null)
            saveSubject.onNext(EMPTY_EVENT);

        return null;
    }

    public synchronized Product getSelectProduct() {
        return selectProduct;
    }

    public synchronized PurchaseProductLineItem getSelectProductItem() {
        return selectProductItem;
    }

    @Override
    public PurchaseShoppingCartState getState() {
        return state;
    }

    @Override
    public IShoppingCartStateStore getStateStore() {
        return this.stateStore;
    }

    /**
     * Gets a new identity from the store and takes seller and warehouse ids from the logged-in
     * user.
     */
    private PurchaseShoppingCartState createState() {
        Staff seller = getDefaultSeller();
        Warehouse warehouse = getDefaultWarehouse();
        return new PurchaseShoppingCartState(stateStore.nextIdentity(), seller.getId(), warehouse.getId());
    }

    private PurchaseShoppingCartState createEmptyState() {
        // Placeholder state with zero seller and warehouse ids, used when no stored cart exists.
        return new PurchaseShoppingCartState("EMPTY_IDENTITY", 0, 0);
    }

    /**
     * A wrapper is unwrapped and its inner state saved, but an empty wrapper is skipped. A state
     * that is not a wrapper is saved as is.
     */
    private void stateSaveToCart(PurchaseShoppingCartState state) {
        if (state instanceof PurchaseShoppingCartStateWrapper && !((PurchaseShoppingCartStateWrapper) state).isEmptyState()) {
            stateStore.saveToCart(((PurchaseShoppingCartStateWrapper) state).getState());
        } else if (!(state instanceof PurchaseShoppingCartStateWrapper)) {
            stateStore.saveToCart(state);
        }
    }

    private void stateSaveToList(PurchaseShoppingCartState state) {
        if (state instanceof PurchaseShoppingCartStateWrapper && !((PurchaseShoppingCartStateWrapper) state).isEmptyState()) {
            stateStore.saveToList(((PurchaseShoppingCartStateWrapper) state).getState());
        } else if (!(state instanceof PurchaseShoppingCartStateWrapper)) {
            stateStore.saveToList(state);
        }
    }

    private Warehouse getDefaultWarehouse() {
        return AppServiceManager.getUserInfoService().getWarehouse();
    }

    public Staff getDefaultSeller() {
        return AppServiceManager.getUserInfoService().getStaff();
    }

    /// 数据同步
    private synchronized void checkProductSynchronizer() {
        // Does nothing in sessions without a listener. Without a state, it releases and forgets
        // all synchronizers. Otherwise it only adds synchronizers for missing ids. For example,
        // cart products 7 and 9 with selected product 12 ensure entries for 7, 9 and 12 while
        // keeping any older entries.
        if (productDataChangeListener == null)
            return;
        if (!existState()) {
            for (ProductDataSynchronizer synchronizer : productDataSynchronizerMap.values())
                synchronizer.release();
            productDataSynchronizerMap.clear();
            return;
        }

        Set<Long> curProductIdSet = new HashSet<>();
        for (PurchaseProductLineItem lineItem : state.getLineItems())
            curProductIdSet.add(lineItem.getProductId());
        if (selectProductItem != null)
            curProductIdSet.add(selectProductItem.getProductId());

        for (long productId : curProductIdSet) {
            if (!productDataSynchronizerMap.containsKey(productId))
                productDataSynchronizerMap.put(productId, new ProductDataSynchronizer(productId, productDataChangeListener));
        }
    }

    /**
     * Calls the listener directly with UPDATED for every cart product, so each item is rebuilt
     * from current product data without waiting for a synchronizer event.
     */
    public synchronized void updateProductItemData() {
        if (productDataChangeListener == null)
            return;

        /// 1: 更新
        for ( PurchaseProductLineItem lineItem : state.getLineItems() )
            productDataChangeListener.changed(ProductDataSynchronizer.UPDATED, lineItem.getProductId());
    }

    /**
     * Not synchronized; it relies on the fields being volatile.
     */
    public void clearCurrentProduct() {
        selectProduct = null;
        selectProductItem = null;
    }

    /**
     * Captures the wrapper and builder once at construction. Cart switches replace the wrapper's
     * inner state rather than the wrapper itself, so these references stay current.
     */
    private static final class NestedProductDataChangeListener implements ProductDataSynchronizer.ProductDataChangeListener {

        PurchaseShoppingCartSession session;
        PurchaseShoppingCartStateWrapper state;
        PurchaseShoppingCartItemBuilder itemBuilder;

        public NestedProductDataChangeListener(PurchaseShoppingCartSession session) {
            this.session = session;
            this.state = session.state;
            this.itemBuilder = session.itemBuilder;
        }

        @Override
        public void changed(int changedType, long productId) {
            // When the product is neither in the cart nor selected, its synchronizer is removed
            // and released. This is how synchronizers for departed products get cleaned up.
            PurchaseProductLineItem lineItem = state.findProductItem(productId);
            if (lineItem == null && (session.selectProductItem == null || session.selectProductItem != null && session.selectProductItem.getProductId() != productId)) {
                ProductDataSynchronizer synchronizer = session.productDataSynchronizerMap.remove(productId);
                if (synchronizer != null)
                    synchronizer.release();
                return;
            }

            /// 1: 更新, 2: 删除
            switch (changedType) {
                case ProductDataSynchronizer.UPDATED:
                    updateProductItemData(lineItem, productId);
                    break;

                case ProductDataSynchronizer.REMOVED:
                    removeProductItemData(lineItem, productId);
                    break;
            }
        }

        private void updateProductItemData(PurchaseProductLineItem lineItem, long productId) {
            // Rebuild refreshes and returns the existing item. A null result means the product
            // could no longer be loaded, so the item is removed instead.
            PurchaseProductLineItem newLineItem = itemBuilder.rebuild(state, productId, lineItem);
            if (newLineItem == null) {
                removeProductItemData(lineItem, productId);
                return;
            }

            // If the changed product is the selected one, the selection is repointed and handed to
            // the wrapper again.
            if (session.selectProductItem != null && session.selectProductItem.getProductId() == productId) {
                session.selectProductItem = newLineItem;
                state.addProductLineItem(session.selectProductItem);
            }

            session.fireProductDataChange(ProductDataSynchronizer.UPDATED, productId);
        }

        public void removeProductItemData(PurchaseProductLineItem lineItem, long productId) {
            // Clears the selection when it belongs to the removed product, then drops the item
            // from the cart and notifies observers with REMOVED.
            if (session.selectProductItem != null && session.selectProductItem.getProductId() == productId) {
                session.selectProductItem = null;
                session.selectProduct = null;
            }
            session.state.getLineItems().remove(lineItem);
            session.fireProductDataChange(ProductDataSynchronizer.REMOVED, productId);
        }
    }
}
