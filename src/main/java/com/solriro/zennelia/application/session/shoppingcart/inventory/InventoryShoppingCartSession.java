/*
 * Holds the stock-count cart: one state object, the currently selected product and its line item
 * tree, and per-product synchronizers that push catalogue changes back into the cart. Every change
 * goes through process, which applies an action under the session's lock, stamps the update time
 * and signals a debounced save. That save runs on the io scheduler five seconds after the last
 * signal, under the same lock. Product change events arrive through the nested listener, which
 * rebuilds or drops the matching line item and passes the event on through fireProductDataChange.
 * makeState starts a count and clearAll ends it.
 */
package com.solriro.zennelia.application.session.shoppingcart.inventory;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.shoppingcart.base.BaseShoppingCartSession;
import com.solriro.zennelia.application.session.shoppingcart.base.ProductDataSynchronizer;
import com.solriro.zennelia.application.session.shoppingcart.base.action.IShoppingCartAction;
import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartStateStore;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part3.order.OrderType;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class InventoryShoppingCartSession extends BaseShoppingCartSession<InventoryShoppingCartState> {


    /**
     * Shared session returned by getInstance; releaseSession drops it, so the next getInstance
     * constructs a new one that reloads state from the store.
     */
    private static InventoryShoppingCartSession instance;

    public static synchronized InventoryShoppingCartSession getInstance() {
        if (instance == null) {
            instance=new InventoryShoppingCartSession();
        }
        return instance;
    }

    public static synchronized void releaseSession(){
        instance=null;
    }

    /**
     * Wraps a given state without the wiring of the default constructor: no store, no change
     * listener and no save subscription.
     */
    public static InventoryShoppingCartSession newInstance(InventoryShoppingCartState state) {
        return new InventoryShoppingCartSession(state);
    }

    private InventoryShoppingCartItemBuilder itemBuilder = new InventoryShoppingCartItemBuilder();

    /**
     * 当前选择的商品信息
     */
    private volatile Product selectProduct;

    /**
     * 当前商品Item
     */
    private volatile InventoryProductLineItem selectProductItem;
    private InventoryShoppingCartState state;
    private NestedProductDataChangeListener productDataChangeListener;

    /**
     * Keyed by product id. Entries are added by checkProductSynchronizer and removed either all at
     * once when no state exists, or one by one when the listener sees a change for a product that
     * is neither in the cart nor selected.
     */
    private Map<Long, ProductDataSynchronizer> productDataSynchronizerMap = new HashMap<>();

    private InventoryShoppingCartStateStore stateStore;

    /**
     * Each process call emits into this subject, and the debounce collapses a burst of emissions
     * into one save.
     */
    private PublishSubject saveSubject = PublishSubject.create();

    /**
     * Loads any persisted inventory cart state, so existState can be true straight after
     * construction.
     */
    public InventoryShoppingCartSession() {
        stateStore = new InventoryShoppingCartStateStore(getContext(), OrderType.Inventory);
        state = stateStore.stateOfCart();
        productDataChangeListener = new NestedProductDataChangeListener(this);
        saveSubject.subscribeOn(Schedulers.io()).debounce(5, TimeUnit.SECONDS).subscribe(new Consumer() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Locks the session so a save cannot interleave with process, which synchronizes
                // on the same object.
                synchronized (InventoryShoppingCartSession.this) {
                    stateStore.saveToCart(state);
                }
            }
        });
    }

    /**
     * With this constructor stateStore and the listener stay null, so checkProductSynchronizer
     * returns at once and the save subject has no subscriber.
     */
    public InventoryShoppingCartSession(InventoryShoppingCartState state) {
        this.state = state;
    }


    @Override
    public boolean existState() {
        // A state that exists but reports itself empty counts as absent.
        return state != null && !state.isEmptyState();
    }

    /**
     * Starts a new count with a random id and a zero progress counter, and saves it at once rather
     * than waiting for the debounce; the checked group ids are copied into a new list.
     */
    public void makeState(long ownerId, InventoryRangeType inventoryRangeType, Set<Long> checkGroupIds, boolean isClearNotInventoryProduct, int totalSkuCount) {
        this.state = new InventoryShoppingCartState(UUID.randomUUID().toString(), 0L, ownerId);
        state.setCheckedGroupIds(new ArrayList<>(checkGroupIds));
        state.setClearNotInventoryProduct(isClearNotInventoryProduct);
        state.setInventoryRangeType(inventoryRangeType);
        state.setTotalSkuCount(totalSkuCount);
        state.setCurrentCheckSkuCount(0);
        stateStore.saveToCart(state);
    }

    @Override
    public synchronized <T> T process(IShoppingCartAction<T> action) {
        // Selecting null clears the selection and returns before the time stamp and the save
        // signal.
        if (action instanceof IShoppingCartAction.SelectProductAction) {
            synchronized (this) {
                selectProduct = ((IShoppingCartAction.SelectProductAction<T>) action).product;
                if (selectProduct == null) {
                    selectProductItem = null;
                    return null;
                }
                // Reuses an item already in the cart, taking the first match. If none matches, the
                // previous selectProductItem stays, and the id check below then triggers a fresh
                // build.
                for (InventoryProductLineItem productLineItem : state.getLineItems()) {
                    if (selectProduct != null && productLineItem.getProductId() == selectProduct.getId()) {
                        selectProductItem = productLineItem;
                        break;
                    }
                }
                if (selectProductItem == null || selectProductItem.getProductId() != selectProduct.getId()) {
                    selectProductItem = itemBuilder.build(state, selectProduct.getId(), false);
                }
                if (selectProductItem == null) {
                    return null;
                }
                // Runs for a reused item as well as a newly built one.
                state.addProductLineItem(selectProductItem);
                // Outside all-product mode, editing depends on whether the state reports the
                // product's groups as checked.
                if (!state.isInventoryAllModel()&&!state.isProductInCheckedGroup(AppServiceManager.getProductService().getProductGroupIdsByProductId(selectProduct.getId()))) {
                    state.setCurrentProductCanModify(false);
                } else {
                    state.setCurrentProductCanModify(true);
                }
                checkProductSynchronizer();
                AppServiceManager.getProductService().notifyUpdateProduct(selectProduct.getId());
            }
        } else if (action instanceof IShoppingCartAction.ChangeProductAction) {
            synchronized (this) {
                // Unlike selection, this only looks up an existing cart item and never builds one,
                // so selectProductItem stays null for a product not yet in the cart.
                Product product = selectProduct = ((IShoppingCartAction.ChangeProductAction<T>) action).product;
                selectProductItem = null;
                for (InventoryProductLineItem productLineItem : state.getLineItems()) {
                    if (productLineItem.getProductId() == product.getId()) {
                        selectProductItem = productLineItem;
                        break;
                    }
                }
                if (!state.isInventoryAllModel()&&!state.isProductInCheckedGroup(AppServiceManager.getProductService().getProductGroupIdsByProductId(selectProduct.getId()))) {
                    state.setCurrentProductCanModify(false);
                } else {
                    state.setCurrentProductCanModify(true);
                }
                checkProductSynchronizer();
            }
        } else if (action instanceof IShoppingCartAction.ChangeRemarkAction) {
            state.setRemark(((IShoppingCartAction.ChangeRemarkAction) action).remark);
        } else if (action instanceof IShoppingCartAction.ChangeItemRemarkAction) {
            IShoppingCartAction.ChangeItemRemarkAction<T> itemRemarkAction = (IShoppingCartAction.ChangeItemRemarkAction<T>) action;
            // The cast requires the action's item to be a SKU line item; a null item is ignored.
            InventorySkuLineItem skuLineItem = (InventorySkuLineItem) itemRemarkAction.item;
            if (skuLineItem != null) {
                skuLineItem.setRemark(itemRemarkAction.remark);
            }
        } else if (action instanceof IShoppingCartAction.ClearShopcartAction) {
            clearAll();
        } else if (action instanceof InventoryShoppingCartAction.ChangeItemStockAction) {
            InventoryShoppingCartAction.ChangeItemStockAction<T> stockAction = (InventoryShoppingCartAction.ChangeItemStockAction<T>) action;
            InventorySkuLineItem skuLineItem = stockAction.skuLineItem;
            BigDecimal stock = stockAction.stock;
            if (skuLineItem != null) {
                skuLineItem.setStock(stock);
            }
        } else if (action instanceof InventoryShoppingCartAction.ChangeClearStockStateAction) {
            InventoryShoppingCartAction.ChangeClearStockStateAction<T> clearStockState = (InventoryShoppingCartAction.ChangeClearStockStateAction<T>) action;
            state.setClearNotInventoryProduct(clearStockState.clear);
        }
        // Every branch that does not return early ends here, including unrecognised actions: the
        // time is stamped only while state exists, a save is signalled and null is returned.
        if (existState()) {
            state.setUtime(new Date());
        }
        saveSubject.onNext(0);
        return null;
    }

    // 无状态时释放全部同步器，否则为购物车中的每个商品注册同步器
    private synchronized void checkProductSynchronizer() {
        if (productDataChangeListener == null) {
            return;
        }
        if (!existState()) {
            for (ProductDataSynchronizer synchronizer : productDataSynchronizerMap.values()) {
                synchronizer.release();
            }
            productDataSynchronizerMap.clear();
        } else {
            // The selected product is covered even when it is not in the cart. This method only
            // adds synchronizers; one whose product has left the cart is released by the listener
            // on its next change event.
            Set<Long> productIds = new HashSet<>();
            for (InventoryProductLineItem productItem : state.getLineItems()) {
                productIds.add(productItem.getProductId());
            }
            if (selectProductItem != null) {
                productIds.add(selectProductItem.getProductId());
            }
            for (Long productId : productIds) {
                if (!productDataSynchronizerMap.containsKey(productId)) {
                    productDataSynchronizerMap.put(productId, new ProductDataSynchronizer(productId, productDataChangeListener));
                }
            }

        }
    }


    /**
     * Static nested class with an explicit session reference, reading and writing the session's
     * private fields directly.
     */
    private static final class NestedProductDataChangeListener implements ProductDataSynchronizer.ProductDataChangeListener {

        InventoryShoppingCartSession session;


        public NestedProductDataChangeListener(InventoryShoppingCartSession session) {
            this.session = session;
        }

        @Override
        public void changed(int changeEvent, long productId) {
            // A product neither in the cart nor selected no longer needs watching, so its
            // synchronizer is removed and released and the event is dropped. A selected product
            // that is not in the cart falls through with a null old item.
            InventoryProductLineItem oldProductLineItem = session.getState().findProductItem(productId);
            if (oldProductLineItem == null) {
                if (session.selectProductItem == null || (session.selectProductItem != null && session.selectProductItem.getProductId() != productId)) {
                    ProductDataSynchronizer synchronizer = session.productDataSynchronizerMap.remove(productId);
                    if (synchronizer != null) {
                        synchronizer.release();
                    }
                    return;
                }
            }
            // 1: 更新, 2: 删除
            switch (changeEvent) {
                case ProductDataSynchronizer.UPDATED:
                    updateProductItemData(oldProductLineItem, productId);
                    break;
                case ProductDataSynchronizer.REMOVED:
                    removeProductItemData(oldProductLineItem, productId);
                    break;
            }
        }

        /**
         * A null rebuild is handled as a removal. When this is the selected product, the rebuilt
         * item replaces the selection and is added to the state again.
         */
        private void updateProductItemData(InventoryProductLineItem oldProductLineItem, long productId) {
            InventoryProductLineItem newLineItem = session.itemBuilder.rebuild(session.getState(), productId, oldProductLineItem);
            if (newLineItem == null) {
                removeProductItemData(oldProductLineItem, productId);
                return;
            }
            if(session.selectProductItem != null && session.selectProductItem.getProductId() == productId){
                session.selectProductItem = newLineItem;
                session.getState().addProductLineItem(session.selectProductItem);
            }
            session.fireProductDataChange(ProductDataSynchronizer.UPDATED, productId);

        }

        /**
         * Clears the selection if it is this product, removes the old item from the state's list
         * and fires a removal event.
         */
        public void removeProductItemData(InventoryProductLineItem oldProductLineItem, long productId) {
            if (session.selectProductItem != null && session.selectProductItem.getProductId() == productId) {
                session.selectProductItem = null;
                session.selectProduct = null;
            }
            session.state.getLineItems().remove(oldProductLineItem);
            session.fireProductDataChange(ProductDataSynchronizer.REMOVED, productId);
        }

    }




    public Product getSelectProduct() {
        return selectProduct;
    }

    public InventoryProductLineItem getSelectProductItem() {
        return selectProductItem;
    }

    @Override
    public InventoryShoppingCartState getState() {
        return state;
    }

    @Override
    public IShoppingCartStateStore getStateStore() {
        return stateStore;
    }


    /**
     * Leaves state null, so existState is false afterwards and process no longer sets the update
     * time. Synchronizers are released here as well.
     */
    public void clearAll(){
        if(state!=null){
            state.clear();
        }
        if(stateStore!=null){
            // Removes the persisted cart as well as the in-memory one.
            stateStore.removeAll();
        }
        selectProduct=null;

        selectProductItem=null;
        // State must be null before checkProductSynchronizer runs so that it takes the release
        // branch.
        state=null;
        checkProductSynchronizer();

    }
}
