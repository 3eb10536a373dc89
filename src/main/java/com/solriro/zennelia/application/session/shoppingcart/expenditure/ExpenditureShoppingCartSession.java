/*
 * Keeps one expenditure cart as a shared session: getInstance builds a store keyed to expenditure
 * orders, reuses the saved cart or makes a fresh one, and wires a debounced save. Each change goes
 * through process under the session lock, which edits the state, stamps its update time and
 * signals the save subject, so a burst of edits leads to a single store write. Clearing drops both
 * the stored cart and the in-memory state.
 */
package com.solriro.zennelia.application.session.shoppingcart.expenditure;

import com.solriro.zennelia.application.session.shoppingcart.base.BaseShoppingCartSession;
import com.solriro.zennelia.application.session.shoppingcart.base.action.IShoppingCartAction;
import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartStateStore;
import com.solriro.zennelia.domain.model.part1.staff.Staff;
import com.solriro.zennelia.domain.model.part2.expenditure.ExpenditureItem;
import com.solriro.zennelia.domain.model.part3.order.OrderType;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Date;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class ExpenditureShoppingCartSession extends BaseShoppingCartSession<ExpenditureShoppingCartState> {
    /**
     * Created lazily by getInstance. releaseSession drops the reference, so the next call builds a
     * new session and reloads the cart from the store.
     */
    private static ExpenditureShoppingCartSession instance;
    private ExpenditureShoppingCartStateStore stateStore;
    private ExpenditureShoppingCartState state;
    /**
     * Each signal restarts the five-second debounce timer, and only the last signal in a quiet
     * period leads to a save.
     */
    private PublishSubject saveSubject = PublishSubject.create();

    public static synchronized ExpenditureShoppingCartSession getInstance() {
        if (instance == null) {
            instance = new ExpenditureShoppingCartSession();
        }
        return instance;
    }

    public static synchronized void releaseSession() {
        instance = null;
    }


    /**
     * Builds a standalone session around a given state, separate from the shared instance and
     * without the store or save wiring the no-argument constructor sets up.
     */
    public static ExpenditureShoppingCartSession newInstance(ExpenditureShoppingCartState state) {
        return new ExpenditureShoppingCartSession(state);
    }

    public ExpenditureShoppingCartSession() {
        stateStore = new ExpenditureShoppingCartStateStore(this.getContext(), OrderType.Expenditure);
        state = stateStore.stateOfCart();
        if (state == null) {
            makeState();
        }
        // Edits made 1, 2 and 3 seconds apart produce one save five seconds after the last edit.
        // The save runs on the debounce timer's thread and locks the session, so it cannot
        // interleave with process.
        saveSubject.subscribeOn(Schedulers.io())
                .debounce(5, TimeUnit.SECONDS).subscribe(new Consumer() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                synchronized (ExpenditureShoppingCartSession.this) {
                    if (state != null) {
                        stateStore.saveToCart(state);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                // A failed save leaves the stored cart as it was.
            }
        });
    }

    public ExpenditureShoppingCartSession(ExpenditureShoppingCartState state) {
        this.state = state;
    }

    @Override
    public boolean existState() {
        // A state whose unique id is null or the empty marker counts as no cart, so makeState will
        // replace it.
        return state != null && !state.isEmptyState();
    }

    public synchronized void makeState() {
        if (!existState()) {
            state = new ExpenditureShoppingCartState(UUID.randomUUID().toString());
            // The new cart is written at once, not through the debounced subject, so it is stored
            // before any action arrives.
            stateStore.saveToCart(state);
        }
    }

    @Override
    public synchronized <T> T process(IShoppingCartAction<T> action) {
        if (action instanceof ExpenditureShoppingCartAction.ChangeExpendStaffAction) {
            ExpenditureShoppingCartAction.ChangeExpendStaffAction tempAct = (ExpenditureShoppingCartAction.ChangeExpendStaffAction) action;
            final Staff staff = tempAct.staff;
            state.setExpendStaffId(staff == null ? null : Long.valueOf(staff.getId()));
            state.setExpendStaffName(staff == null ? "" : staff.getName());
        } else if (action instanceof ExpenditureShoppingCartAction.ChangeRecordStaffAction) {
            ExpenditureShoppingCartAction.ChangeRecordStaffAction tempAct = (ExpenditureShoppingCartAction.ChangeRecordStaffAction) action;
            final Staff staff = tempAct.staff;
            state.setRecordStaffId(staff == null ? null : Long.valueOf(staff.getId()));
            state.setRecordStaffName(staff == null ? null : staff.getName());
        } else if (action instanceof IShoppingCartAction.ChangeRemarkAction) {
            IShoppingCartAction.ChangeRemarkAction tempAct = (IShoppingCartAction.ChangeRemarkAction) action;
            String remark = tempAct.remark;
            state.setRemark(remark);
        } else if (action instanceof ExpenditureShoppingCartAction.ChangeExpendTimeAction) {
            ExpenditureShoppingCartAction.ChangeExpendTimeAction tempAct = (ExpenditureShoppingCartAction.ChangeExpendTimeAction) action;
            state.setExpendTime(tempAct.date);
        } else if (action instanceof ExpenditureShoppingCartAction.ExpendItemOperationAction) {
            ExpenditureShoppingCartAction.ExpendItemOperationAction tempAct = (ExpenditureShoppingCartAction.ExpendItemOperationAction) action;
            int operation = tempAct.operation;
            ExpenditureItem item = tempAct.childItem;
            // Returning here skips both the time stamp and the save signal.
            if (item == null) {
                return null;
            }
            // 1 = add, 2 = remove, 3 = update
            if (operation == 1) {
                state.addExpenditureChildItem(item);
            } else if (operation == 2) {
                state.removeExpenditureChildItem(item);
            } else if (operation == 3) {
                state.updateExpenditureChildItem(item);
            }
        } else if (action instanceof IShoppingCartAction.ClearShopcartAction) {
            // The stored cart is removed at once and state becomes null. The method returns before
            // signalling, and a pending debounced save skips a null state.
            state.clear();
            stateStore.removeFromCart();
            state = null;
            return null;
        }
        if (existState()) {
            state.setUtime(new Date());
        }
        saveSubject.onNext(0);
        return null;
    }

    @Override
    public ExpenditureShoppingCartState getState() {
        return state;
    }

    @Override
    public IShoppingCartStateStore getStateStore() {
        return stateStore;
    }

    public synchronized void clearAll() {
        // Differs from the clear action by calling removeAll on the store instead of
        // removeFromCart; state stays null until makeState runs again.
        state.clear();
        stateStore.removeAll();
        state = null;
    }
}
