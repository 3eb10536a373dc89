/*
 * Defines the set of requested cart changes as small value objects, each nested class recording
 * one change (a quantity step, a new price, customer, warehouse or a saved cart state) in public
 * final fields that its constructor sets once, with no behaviour of its own. IShoppingCartAction
 * declares no methods and only tags these objects; most actions leave its type parameter T open,
 * and ChangeItemQuantityAction fixes it to ShoppingCartActionResponse. Six actions that edit a
 * single line item implement ChangeItemAction and hold the target BaseLineItem in a field named
 * item, so one type check separates them from changes to the cart as a whole.
 */
package com.solriro.zennelia.application.session.shoppingcart.base.action;

import com.solriro.zennelia.application.session.shoppingcart.base.ShoppingCartActionResponse;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.BaseLineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartState;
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

import java.math.BigDecimal;
import java.util.List;

/**
 * Shop Cart Action
 */

public interface IShoppingCartAction<T> {

    //********************** Clear **********************/

    public static class ClearShopcartAction<T> implements IShoppingCartAction<T> {
    }

    //********************** Quantity / Price **********************/

    public interface ChangeItemAction<T> extends IShoppingCartAction<T> {
    }

    /**
     * Unlike the other actions, this one fixes T to ShoppingCartActionResponse, so it cannot be
     * created for any other response type; type says how the quantity changes and item names the
     * line it applies to.
     */
    public static class ChangeItemQuantityAction implements IShoppingCartAction.ChangeItemAction<ShoppingCartActionResponse> {
        public final IShoppingCartAction.ChangeQuantityActionType type;
        public final BaseLineItem item;

        public ChangeItemQuantityAction(IShoppingCartAction.ChangeQuantityActionType type, BaseLineItem item) {
            this.type = type;
            this.item = item;
        }
    }

    /**
     * Custom carries an explicit amount, while Increase and Decrease hold no data at all, so the
     * size of their step comes entirely from the code that handles the action.
     */
    public interface ChangeQuantityActionType {

        public static class Increase implements IShoppingCartAction.ChangeQuantityActionType {
        }

        public static class Decrease implements IShoppingCartAction.ChangeQuantityActionType {
        }

        public static class Custom implements IShoppingCartAction.ChangeQuantityActionType {
            /**
             * Stored as given with no range or null check, so zero, negative or null quantities
             * reach the handler unchanged.
             */
            public final BigDecimal quantity;

            public Custom(BigDecimal quantity) {
                this.quantity = quantity;
            }
        }
    }

    //********************** Change Sku **********************/

    public static class SelectProductAction<T> implements IShoppingCartAction<T> {
        /**
         * Same field shape as ChangeProductAction below, so only the class tells the two requests
         * apart.
         */
        public final Product product;

        public SelectProductAction(Product product) {
            this.product = product;
        }
    }


    public static class ChangeProductAction<T> implements IShoppingCartAction<T> {
        public final Product product;

        public ChangeProductAction(Product product) {
            this.product = product;
        }
    }

    //********************** Shipping Type **********************/

    public static class ChangeShippingTypeAction<T> implements IShoppingCartAction<T> {
        public final DeliveryWay deliveryWay;

        public ChangeShippingTypeAction(DeliveryWay deliveryWay) {
            this.deliveryWay = deliveryWay;
        }
    }

    //********************** Shipping Address **********************/

    public static class ChangeShippingAddressAction<T> implements IShoppingCartAction<T> {
        public final ClientAddress shippingAddress;

        public ChangeShippingAddressAction(ClientAddress shippingAddress) {
            this.shippingAddress = shippingAddress;
        }
    }

    //********************** Change Tag **********************/

    public static class ChangeTagAction<T> implements IShoppingCartAction<T> {
        /**
         * The constructor stores the list reference it is given, not a copy, so later changes the
         * caller makes to that list show through this action; a null list stays null.
         */
        public final List<OrderTag> tags;

        public ChangeTagAction(List<OrderTag> tags) {
            this.tags = tags;
        }
    }

    //********************** Pending Action **********************/

    public static class PendingOrderAction<T> implements IShoppingCartAction<T> {
        /**
         * Each of the three pending-order actions carries a whole IShoppingCartState rather than
         * single fields, and they differ only by class.
         */
        public final IShoppingCartState state;

        public PendingOrderAction(IShoppingCartState state) {
            this.state = state;
        }
    }


    public static class ChangeOrderByPendingAction<T> implements IShoppingCartAction<T> {
        public final IShoppingCartState state;

        public ChangeOrderByPendingAction(IShoppingCartState state) {
            this.state = state;
        }
    }


    public static class RemovePendingOrderAction<T> implements IShoppingCartAction<T> {
        public final IShoppingCartState state;

        public RemovePendingOrderAction(IShoppingCartState state) {
            this.state = state;
        }
    }


    /**
     * Classes nested in an interface are implicitly public and static, so this and the following
     * actions behave exactly like the ones declared public static above.
     */
    class ChangeRemarkAction<T> implements IShoppingCartAction<T> {
        public final String remark;

        public ChangeRemarkAction(String remark) {
            this.remark = remark;
        }
    }

    /**
     * Differs from ChangeRemarkAction only by also holding the target item, which makes it a
     * ChangeItemAction.
     */
    class ChangeItemRemarkAction<T> implements IShoppingCartAction.ChangeItemAction<T> {
        public final String remark;
        public final BaseLineItem item;

        public ChangeItemRemarkAction(String remark, BaseLineItem item) {
            this.remark = remark;
            this.item = item;
        }
    }


    class ChangeItemUnitPackingAction<T> implements IShoppingCartAction.ChangeItemAction<T> {
        public final UnitPacking unitPacking;
        public final BaseLineItem item;

        public ChangeItemUnitPackingAction(UnitPacking unitPacking, BaseLineItem item) {
            this.unitPacking = unitPacking;
            this.item = item;
        }
    }

    class ChangeItemAttributeAction<T> implements IShoppingCartAction.ChangeItemAction<T> {
        public final ItemMark mark;
        public final BaseLineItem item;

        public ChangeItemAttributeAction(ItemMark mark, BaseLineItem item) {
            this.mark = mark;
            this.item = item;
        }
    }

    /**
     * Both this value and the price in ChangeItemPriceAction are plain BigDecimal values; no
     * scale, sign or range is checked here.
     */
    class ChangeItemDiscountAction<T> implements IShoppingCartAction.ChangeItemAction<T> {
        public final BigDecimal discount;
        public final BaseLineItem item;

        public ChangeItemDiscountAction(BigDecimal discount, BaseLineItem item) {
            this.discount = discount;
            this.item = item;
        }
    }

    class ChangeItemPriceAction<T> implements IShoppingCartAction.ChangeItemAction<T> {
        public final BigDecimal price;
        public final BaseLineItem item;

        public ChangeItemPriceAction(BigDecimal price, BaseLineItem item) {
            this.price = price;
            this.item = item;
        }
    }

    class ChangeCustomerAction<T> implements IShoppingCartAction<T> {
        public final Customer customer;

        public ChangeCustomerAction(Customer customer) {
            this.customer = customer;
        }
    }


    /**
     * Both fields are stored unchecked; nothing here ties the range of value to the DiscountType
     * chosen.
     */
    class ChangeDiscountAction<T> implements IShoppingCartAction<T> {
        public final DiscountType type;
        public final BigDecimal value;

        public ChangeDiscountAction(DiscountType type, BigDecimal value) {
            this.type = type;
            this.value = value;
        }
    }

    class ChangeWarehouseAction<T> implements IShoppingCartAction<T> {
        public final Warehouse warehouse;

        public ChangeWarehouseAction(Warehouse warehouse) {
            this.warehouse = warehouse;
        }
    }

    /****************** Seller ******************/

    class ChangeSellerAction<T> implements IShoppingCartAction<T> {
        /**
         * The constructor does no null check, so a null seller is kept as is.
         */
        public final Staff seller;
        public ChangeSellerAction(Staff seller) {
            this.seller = seller;
        }
    }

}
