/*
 * Action objects that the expenditure cart session's process method matches by class, to change
 * the spending staff, the recording staff, the expense time or the item list. Each one only
 * carries its values in final fields.
 */
package com.solriro.zennelia.application.session.shoppingcart.expenditure;

import com.solriro.zennelia.application.session.shoppingcart.base.action.BaseShoppingCartAction;
import com.solriro.zennelia.application.session.shoppingcart.base.action.IShoppingCartAction;
import com.solriro.zennelia.domain.model.part1.staff.Staff;
import com.solriro.zennelia.domain.model.part2.expenditure.ExpenditureItem;

import java.util.Date;

public interface ExpenditureShoppingCartAction<T> extends BaseShoppingCartAction<T> {

    /**
     * Passing a null staff clears the spender's id and name on the cart when the action is
     * processed.
     */
    class ChangeExpendStaffAction<T> implements IShoppingCartAction<T> {
        public final Staff staff;

        public ChangeExpendStaffAction(Staff staff) {
            this.staff = staff;
        }
    }

    class ChangeRecordStaffAction<T> implements IShoppingCartAction<T> {
        public final Staff staff;

        public ChangeRecordStaffAction(Staff staff) {
            this.staff = staff;
        }
    }

    class ChangeExpendTimeAction<T> implements IShoppingCartAction<T> {
        public final Date date;

        public ChangeExpendTimeAction(Date date) {
            this.date = date;
        }
    }


    /**
     * The session reads operation 1 as add, 2 as remove and 3 as update. Any other value leaves
     * the items unchanged but still refreshes the update time and queues a save.
     */
    class ExpendItemOperationAction<T> implements IShoppingCartAction<T> {
        public final int operation;
        public final ExpenditureItem childItem;
        public ExpendItemOperationAction(ExpenditureItem childItem,int operation) {
            this.childItem = childItem;
            this.operation = operation;
        }
    }
}
