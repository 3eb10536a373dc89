/*
 * Holds the stock-transfer cart being edited: getInstance shares one session whose state is loaded
 * from a TransferShoppingCartStateStore, while newInstance wraps a given state with no store.
 * process picks a branch by the action's runtime type, edits the current state or the selected
 * product and line item, then stamps the update time and pushes an event onto saveSubject. That
 * subject is debounced by 5 seconds, so a burst of edits leads to one saveToCart after 5 quiet
 * seconds. Pending-order actions move a state between the store's pending list and the cart.
 */
package com.solriro.zennelia.application.session.shoppingcart.transfer;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.shoppingcart.base.BaseShoppingCartSession;
import com.solriro.zennelia.application.session.shoppingcart.base.ProductDataSynchronizer;
import com.solriro.zennelia.application.session.shoppingcart.base.ShoppingCartActionResponse;
import com.solriro.zennelia.application.session.shoppingcart.base.action.IShoppingCartAction;
import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartStateStore;
import com.solriro.zennelia.application.session.shoppingcart.base.trading.TradingOperate;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.domain.model.part1.staff.Staff;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class TransferShoppingCartSession
        extends BaseShoppingCartSession<TransferShoppingCartState> {

    /**
     * Kept until releaseSession sets it to null; the next getInstance then builds a new session
     * and reloads the cart state from the store.
     */
    private static TransferShoppingCartSession instance;

    private TransferShoppingCartItemBuilder itemBuilder = null;

    private TransferShoppingCartStateStore stateStore;

    private TransferShoppingCartState state;

    private Product selectProduct;

    private TransferProductLineItem selectProductItem;

    private Map<Long, ProductDataSynchronizer> productDataSynchronizerMap = new HashMap<>();

    /**
     * Null on sessions made by newInstance, which is why stampAndSave checks it before emitting.
     */
    private PublishSubject saveSubject = null;


    public static synchronized TransferShoppingCartSession getInstance() {
        if (instance == null)
            instance = new TransferShoppingCartSession();
        return instance;
    }

    public static synchronized void releaseSession(){
        instance = null;
    }

    public static TransferShoppingCartSession newInstance(TransferShoppingCartState state) {
        return new TransferShoppingCartSession(state);
    }

    /**
     * Each onNext restarts the 5-second debounce timer. The save reads the state field when the
     * timer fires, not when the event was sent, so it writes whatever state is current at that
     * moment, even null after a clear or a pending-order move.
     */
    public TransferShoppingCartSession() {
        this.stateStore = new TransferShoppingCartStateStore(getContext());
        this.itemBuilder = new TransferShoppingCartItemBuilder();
        this.state = stateStore.stateOfCart();
        this.saveSubject = PublishSubject.create();
        this.saveSubject
                .subscribeOn(Schedulers.io())
                .debounce(5, TimeUnit.SECONDS)
                .subscribe(
                        new Consumer() {
                            @Override
                            public void accept(@NonNull Object o) throws Exception {
                                stateStore.saveToCart(state);
                            }
                        });
    }

    /**
     * Sets no store and no save subject, so on this instance stampAndSave only stamps utime, and
     * the branches of process that call the store cannot be used.
     */
    private TransferShoppingCartSession(TransferShoppingCartState state) {
        this.state = state;
        this.itemBuilder = new TransferShoppingCartItemBuilder();
    }

    @Override
    public boolean existState() {
        // True only for a non-null state whose unique id and both warehouse ids are set; a state
        // with no line items still counts.
        return state != null && !state.isEmptyState();
    }

    /**
     * Replaces the current state with one under a random UUID; nothing is stamped or saved until
     * the next processed action.
     */
    public void makeState(Long  staffId, Long outWarehouseId, Long inWarehouseId){
        this.state = new TransferShoppingCartState(UUID.randomUUID().toString(),staffId,outWarehouseId,inWarehouseId);
    }

    @Override
    public <T> T process(IShoppingCartAction<T> shoppingCartAction) {

        // Branches edit the current state and fall through to the shared utime stamp and save
        // request. The result is null except in the quantity branch, which returns SUCCESS or
        // FAILED; only FAILED skips both.
        if (shoppingCartAction instanceof IShoppingCartAction.SelectProductAction) {
            // 选择商品
            selectProduct = ( (IShoppingCartAction.SelectProductAction) shoppingCartAction ).product;

            // A null product or a null built item ends processing before the stamp and save;
            // selectProduct keeps the new value even when the item is null.
            if (selectProduct == null) {
                return null;
            }

            selectProductItem = itemBuilder.build(state, selectProduct.getId(), false);

            if (selectProductItem == null) {
                return null;
            }

            state.addProductLineItem(selectProductItem);
        } else if (shoppingCartAction instanceof IShoppingCartAction.ChangeProductAction) {
            // 改变选择的商品
            selectProduct = ( (IShoppingCartAction.ChangeProductAction) shoppingCartAction ).product;

            // Takes the first line item whose product id matches; if none does, selectProductItem
            // keeps its earlier value, and a null product leaves it unchanged as well.
            for (TransferProductLineItem item : state.getLineItems()) {

                if (selectProduct != null && item.getProductId() == selectProduct.getId()) {
                    selectProductItem = item;
                    break;
                }
            }


        } else if (shoppingCartAction instanceof TransferShoppingCartAction.ChangeInWarehouseAction) {
            //修改转入仓库
            Warehouse warehouse = (
                    (TransferShoppingCartAction.ChangeInWarehouseAction) shoppingCartAction ).warehouse;
            // Sets the destination warehouse; the plain ChangeWarehouseAction branch below sets
            // the source (out) warehouse.
            state.setInWarehouseId(warehouse.getId());

        } else if (shoppingCartAction instanceof IShoppingCartAction.ChangeWarehouseAction) {
            // 改变仓库
            Warehouse warehouse = (
                    (IShoppingCartAction.ChangeWarehouseAction) shoppingCartAction ).warehouse;
            state.setOutWarehouseId(warehouse.getId());
        } else if (shoppingCartAction instanceof IShoppingCartAction.ChangeRemarkAction) {
            // 改变备注
            String remark = ( (IShoppingCartAction.ChangeRemarkAction) shoppingCartAction ).remark;
            state.setRemark(remark);
        } else if (shoppingCartAction instanceof IShoppingCartAction.ClearShopcartAction) {
            // 清理购物车
            if(this.state!=null) {
                // Removes any copy of this cart from the pending list by unique id, then drops the
                // state; existState is then false, so the tail skips the stamp but still queues a
                // save with state null.
                this.state.clear();
                this.stateStore.removeFromList(this.state.uniqueId());
            }
            selectProduct = null;
            selectProductItem = null;
            this.state = null;
        } else if (shoppingCartAction instanceof IShoppingCartAction.ChangeItemQuantityAction) {
            // 改变数量
            IShoppingCartAction.ChangeItemQuantityAction action =
                    (IShoppingCartAction.ChangeItemQuantityAction) shoppingCartAction;
            // Edits the passed item in place. The FAILED returns below skip the utime stamp and the
            // debounced save.
            TradingOperate item = (TradingOperate) action.item;
            if (item == null) {

                return (T) ShoppingCartActionResponse.FAILED;
            }

            // No lower bound is kept: quantity 1 with Decrease becomes 0, and 0 becomes -1; items
            // with quantity 0 or less are left out by the show builder and by isEmpty.
            if (action.type instanceof IShoppingCartAction.ChangeQuantityActionType.Increase) {

                item.setQuantity(item.quantity().add(BigDecimal.ONE));

            } else if (action.type instanceof IShoppingCartAction.ChangeQuantityActionType.Decrease) {

                item.setQuantity(item.quantity().subtract(BigDecimal.ONE));

            } else if (action.type instanceof IShoppingCartAction.ChangeQuantityActionType.Custom) {

                BigDecimal number = ( (IShoppingCartAction.ChangeQuantityActionType.Custom) action.type).quantity;
                item.setQuantity(number);

            } else {

                return (T) ShoppingCartActionResponse.FAILED;
            }

            // Stamps and saves here because it returns before the shared tail of the method.
            stampAndSave();
            return (T) ShoppingCartActionResponse.SUCCESS;

        } else if (shoppingCartAction instanceof IShoppingCartAction.ChangeItemRemarkAction) {

            // 改变备注
            IShoppingCartAction.ChangeItemRemarkAction action =
                    (IShoppingCartAction.ChangeItemRemarkAction) shoppingCartAction;

            TransferSkuLineItem item = (TransferSkuLineItem) action.item;
            item.setRemark(action.remark);

        } else if (shoppingCartAction instanceof IShoppingCartAction.ChangeItemUnitPackingAction) {
            // 改变单元

            IShoppingCartAction.ChangeItemUnitPackingAction action =
                    (IShoppingCartAction.ChangeItemUnitPackingAction) shoppingCartAction;

            TradingOperate item = (TradingOperate) action.item;

            UnitPacking packing = action.unitPacking;

            // A null packing leaves the item's unit as it was, but the tail still stamps and
            // saves.
            if (packing != null) {
                item.setUnitPacking(packing);
            }

        } else if (shoppingCartAction instanceof IShoppingCartAction.PendingOrderAction) {

            // The current state goes to the pending list as it is, without clear, and is then
            // dropped from the session, so a later restore gets its items back.
            stateStore.saveToList(state);
            selectProduct = null;
            selectProductItem = null;
            this.state = null;

        } else if (shoppingCartAction instanceof IShoppingCartAction.ChangeOrderByPendingAction) {
            TransferShoppingCartState s =
                    (TransferShoppingCartState)( (IShoppingCartAction.ChangeOrderByPendingAction) shoppingCartAction ).state;

            // Drops the pending copy first, then adopts it: with no current state the pending
            // object itself becomes the cart; otherwise it is copied into the existing object with
            // cloneFrom, so holders of that object see the new contents. The cart is written at
            // once instead of waiting for the debounce.
            stateStore.removeFromList(s.uniqueId());
            if (this.state == null) {
                this.state = s;
            } else {
                this.state.cloneFrom(s);
            }
            stateStore.saveToCart(this.state);
            selectProduct = null;
            selectProductItem = null;

        } else if (shoppingCartAction instanceof IShoppingCartAction.RemovePendingOrderAction) {

            TransferShoppingCartState s =
                    (TransferShoppingCartState) ( (IShoppingCartAction.RemovePendingOrderAction) shoppingCartAction ).state;
            // Only the pending list changes; the current cart is left as is, though the tail still
            // stamps and saves it.
            stateStore.removeFromList(s.uniqueId());
        }

        stampAndSave();

        return null;
    }

    /**
     * The update time is set only when existState holds, but an event is always sent when the
     * subject exists, so clearing the cart still restarts the save timer.
     */
    private void stampAndSave() {
        if (existState()) {
            state.setUtime(new Date());
        }
        if (saveSubject != null) {
            saveSubject.onNext(0);
        }
    }

    public Product getSelectProduct() {
        return selectProduct;
    }

    public TransferProductLineItem getSelectProductItem() {
        return selectProductItem;
    }

    @Override
    public TransferShoppingCartState getState() {
        return state;
    }

    @Override
    public IShoppingCartStateStore getStateStore() {
        return stateStore;
    }

    /**
     * Uses the user's default warehouse as both source and destination, or -1 for both when the
     * user has none, with an id from the store's nextIdentity.
     */
    private TransferShoppingCartState createState() {
        Staff staff = AppServiceManager.getUserInfoService().getStaff();
        Warehouse warehouse = getDefaultWarehouse();
        long warehouseId = -1;
        if (warehouse != null) {
            warehouseId = warehouse.getId();
        }
        TransferShoppingCartState state = new TransferShoppingCartState(
                stateStore.nextIdentity(), staff.getId(), warehouseId, warehouseId);

        return state;
    }

    private Warehouse getDefaultWarehouse() {
        return AppServiceManager.getUserInfoService().getWarehouse();
    }

    /**
     * Unselects the product without touching the cart's line items.
     */
    public void clearCurrentProduct() {
        this.selectProduct = null;
        this.selectProductItem = null;
    }
}
