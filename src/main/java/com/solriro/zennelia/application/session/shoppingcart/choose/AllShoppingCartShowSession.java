/*
 * Assembles the list of order-type entries shown when choosing a shopping cart. A type gets an
 * entry only if it is in the company's supported order types and its generator's permission check
 * passes. The Sale, Purchase, Inventory and Expenditure generators come from a clothing factory
 * and are cast to their base classes. The Transfer generator is created directly. The list order
 * is fixed by this code, not by the order of the supported list.
 */
package com.solriro.zennelia.application.session.shoppingcart.choose;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.BaseSession;
import com.solriro.zennelia.application.session.shoppingcart.choose.generate.BaseExpenditureOrderItemGenerate;
import com.solriro.zennelia.application.session.shoppingcart.choose.generate.BaseInventoryOrderItemGenerate;
import com.solriro.zennelia.application.session.shoppingcart.choose.generate.BasePurchaseOrderItemGenerate;
import com.solriro.zennelia.application.session.shoppingcart.choose.generate.BaseSaleOrderItemGenerate;
import com.solriro.zennelia.application.session.shoppingcart.choose.generate.ClothingOrderItemGenerateFactory;
import com.solriro.zennelia.application.session.shoppingcart.choose.generate.ExpenditureOrderItemGenerate;
import com.solriro.zennelia.application.session.shoppingcart.choose.generate.IOrderItemGenerateFactory;
import com.solriro.zennelia.application.session.shoppingcart.choose.generate.InventoryOrderItemGenerate;
import com.solriro.zennelia.application.session.shoppingcart.choose.generate.TransferOrderItemGenerate;
import com.solriro.zennelia.domain.model.part3.order.OrderType;

import java.util.ArrayList;
import java.util.List;

public class AllShoppingCartShowSession extends BaseSession {
    public List<ChooseOrderItem> getOrderTypes() {
        // The supported list is read again on every call, so company config changes appear the
        // next time the list is built. Each branch runs once, so duplicates in the list add no
        // extra entries.
        final List<OrderType> supportOrderTypes = AppServiceManager.getCompanyConfigInfo().getSupportOrderTypes();
        final IOrderItemGenerateFactory orderItemGenerateFactory = new ClothingOrderItemGenerateFactory();
        final List<ChooseOrderItem> chooseOrderItems = new ArrayList<>();
        if (supportOrderTypes.contains(OrderType.Sale)) {
            // The cast requires the factory to return a BaseSaleOrderItemGenerate for Sale; any
            // other type throws ClassCastException here. The same holds for the Purchase,
            // Inventory and Expenditure casts that follow.
            final BaseSaleOrderItemGenerate saleOneGenerate = (BaseSaleOrderItemGenerate) orderItemGenerateFactory.generateOrderItem(OrderType.Sale);
            if (saleOneGenerate.permissionEnable()) {
                chooseOrderItems.add(saleOneGenerate.generateOrderItem());
            }
        }
        if (supportOrderTypes.contains(OrderType.Purchase)) {
            final BasePurchaseOrderItemGenerate purchaseOrderItemGenerate = (BasePurchaseOrderItemGenerate)orderItemGenerateFactory.generateOrderItem(OrderType.Purchase);
            if (purchaseOrderItemGenerate.permissionEnable()) {
                chooseOrderItems.add(purchaseOrderItemGenerate.generateOrderItem());
            }
        }
        if (supportOrderTypes.contains(OrderType.Inventory)) {
            final BaseInventoryOrderItemGenerate inventoryOrderItemGenerate = (BaseInventoryOrderItemGenerate)orderItemGenerateFactory.generateOrderItem(OrderType.Inventory);
            if (inventoryOrderItemGenerate.permissionEnable()) {
                // The permission check uses the factory's generator, but the entry comes from a
                // new InventoryOrderItemGenerate. The Expenditure branch follows the same pattern.
                chooseOrderItems.add(new InventoryOrderItemGenerate().generateOrderItem());
            }
        }

        if (supportOrderTypes.contains(OrderType.Transfer)) {
            // Transfer skips the factory and relies only on TransferOrderItemGenerate's own
            // permission check.
            final TransferOrderItemGenerate transferOrderItemGenerate = new TransferOrderItemGenerate();
            if (transferOrderItemGenerate.permissionEnable()) {
                chooseOrderItems.add(new TransferOrderItemGenerate().generateOrderItem());
            }
        }
        if (supportOrderTypes.contains(OrderType.Expenditure)) {
            final BaseExpenditureOrderItemGenerate expenditureOrderItemGenerate = (BaseExpenditureOrderItemGenerate)(orderItemGenerateFactory.generateOrderItem(OrderType.Expenditure));
            if (expenditureOrderItemGenerate.permissionEnable()) {
                chooseOrderItems.add(new ExpenditureOrderItemGenerate().generateOrderItem());
            }
        }
        // Empty, never null, when no supported type passes its permission check.
        return chooseOrderItems;
    }
}
