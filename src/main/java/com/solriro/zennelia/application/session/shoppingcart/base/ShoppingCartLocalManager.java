/*
 * Wipes all locally cached shopping-cart data for the five order types. The in-memory sessions of
 * the sale, purchase, inventory, transfer and expenditure carts are released first, then the
 * SharedPreferences file of each order type is emptied. Callers need only a Context; the method is
 * static and keeps no state.
 */
package com.solriro.zennelia.application.session.shoppingcart.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.solriro.zennelia.application.session.shoppingcart.expenditure.ExpenditureShoppingCartSession;
import com.solriro.zennelia.application.session.shoppingcart.inventory.InventoryShoppingCartSession;
import com.solriro.zennelia.application.session.shoppingcart.purchase.PurchaseShoppingCartSession;
import com.solriro.zennelia.application.session.shoppingcart.sale.SaleShoppingCartSession;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferShoppingCartSession;
import com.solriro.zennelia.domain.model.part3.order.OrderType;

/**
 * 线上购物车缓存管理类
 */

public class ShoppingCartLocalManager {

    /**
     * 清理购物车缓存数据
     *
     * @param context
     */
    public static void clear(Context context) {
        SaleShoppingCartSession.releaseSession();
        PurchaseShoppingCartSession.releaseSession();
        InventoryShoppingCartSession.releaseSession();
        TransferShoppingCartSession.releaseSession();
        ExpenditureShoppingCartSession.releaseSession();
        // File names are "solriro_shopping_cart_" plus the enum name, for example
        // "solriro_shopping_cart_Sale".
        clearSharedPref("solriro_shopping_cart_" + OrderType.Sale.name(),context);
        clearSharedPref("solriro_shopping_cart_" + OrderType.Purchase.name(),context);
        clearSharedPref("solriro_shopping_cart_" + OrderType.Inventory.name(),context);
        clearSharedPref("solriro_shopping_cart_" + OrderType.Transfer.name(),context);
        clearSharedPref("solriro_shopping_cart_" + OrderType.Expenditure.name(),context);
    }


    private static void clearSharedPref(String spName, Context context) {
        // Android returns the one process-wide instance for this name, so clearing it also empties
        // what every other holder of the same file sees.
        SharedPreferences sp = context
                .getSharedPreferences(spName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // commit writes synchronously and its boolean result is ignored; a file that has no
        // entries is simply committed empty.
        editor.clear().commit();
    }
}
