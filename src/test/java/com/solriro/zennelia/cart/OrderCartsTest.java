/*
 * Drives each order cart (purchase, inventory count, transfer, expenditure and sale) through the
 * same service, presenter and session calls its screens make, then checks quantities and money and
 * the JSON rows the test Backend keeps per table. Every test starts from the owner's login, and
 * clearCarts deletes the current sale and purchase carts afterwards because those carts persist in
 * the local store between tests. The helpers carry the shared steps: freshCart yields an empty
 * cart id, colourSkus lists one colour's sizes, setQuantity applies one size's number edit, and
 * lastStored and storedCount parse the Backend tables. awaitMain pumps the Robolectric main looper
 * for observables that answer on the main thread, while the transfer and expenditure tests release
 * their singleton sessions first so no state carries over.
 */
package com.solriro.zennelia.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.session.order.transfer.TransferOrderItemBuilder;
import com.solriro.zennelia.application.session.shoppingcart.transfer.ShowTransferLineItem;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferShoppingCartStateStore;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;
import com.solriro.zennelia.domain.model.part3.order.transfer.TransferOrderProduct;
import com.solriro.zennelia.domain.model.part3.order.transfer.TransferOrderSku;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import java.util.concurrent.TimeUnit;
import com.solriro.zennelia.application.session.SessionContainer;
import com.solriro.zennelia.application.session.shoppingcart.base.action.IShoppingCartAction;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.BaseLineItem;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashConfig;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashSession;
import com.solriro.zennelia.application.session.shoppingcart.cash.PayItem;
import com.solriro.zennelia.application.session.shoppingcart.expenditure.ExpenditureCalculator;
import com.solriro.zennelia.application.session.shoppingcart.expenditure.ExpenditureShoppingCartAction;
import com.solriro.zennelia.application.session.shoppingcart.expenditure.ExpenditureShoppingCartSession;
import com.solriro.zennelia.application.session.shoppingcart.expenditure.ExpenditureShoppingCartState;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferProductLineItem;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferShoppingCartSession;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferShoppingCartState;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferSkuLineItem;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.domain.model.part2.base.PurchaseShopcartPayMessage;
import com.solriro.zennelia.domain.model.part2.base.SaleShopcartPayMessage;
import com.solriro.zennelia.domain.model.part2.base.ShopcartSku;
import com.solriro.zennelia.domain.model.part2.expenditure.ExpenditureItem;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.model.part3.order.pending.PendingOrder;
import com.solriro.zennelia.domain.model.part3.order.preview.ShopCartInventoryCountMessage;
import com.solriro.zennelia.domain.response.InventoryOrderCreateResponse;
import com.solriro.zennelia.domain.service.shopcart.IClothingShopcartSkuService;
import com.solriro.zennelia.domain.service.shopcart.IShopcartClothingService;
import com.solriro.zennelia.domain.service.shopcart.IShopcartService;
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType;
import com.solriro.zennelia.module.shopcart.clothing.presenter.InventoryShopcartPresenter;
import com.solriro.zennelia.testing.Backend;
import com.solriro.zennelia.testing.Login;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Each order cart, as its screen drives it: SKUs of the synced local store go in, the engine's quantities and money
 * are checked, the cart is held as pending and resumed where the cart has pending, and the checkout sends it to the
 * backend stand-in, which stores the order.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderCartsTest {

    /**
     * Runs before every test, so each one begins logged in as the owner through the Login test
     * helper; the staff id the transfer and expenditure tests read comes from that login.
     */
    @Before
    public void login() {
        Login.owner();
    }

    /** Leaves no sale or purchase cart behind (the carts live in the JVM-wide local store), as the screens clear them. */
    @After
    public void clearCarts() {
        // Both services are handled alike: getOrCreateShopcart yields the current cart id (making
        // one if none exists) and deleteShopcartByCardId removes it, so a cart a test left filled
        // cannot leak into the next test's totals.
        for (IShopcartService<?> cart : Arrays.asList(AppServiceManager.getSaleClothingShopcartService(),
                AppServiceManager.getPurchaseClothingShopcartService())) {
            cart.deleteShopcartByCardId(null, cart.getOrCreateShopcart());
        }
    }

    // ---- helpers -------------------------------------------------------------------------------------------------

    static BigDecimal dec(String s) {
        // Builds amounts from strings so values like 1500.50 stay exact decimals, which a double
        // would not guarantee.
        return new BigDecimal(s);
    }

    static void assertAmount(String expected, Object actual) {
        // Compares with compareTo, not equals, so scale is ignored: "195" against "195.00" gives 0
        // here, while BigDecimal.equals would fail; actual goes through String.valueOf, so String
        // and BigDecimal both work, and a null becomes "null" and throws NumberFormatException.
        assertEquals("expected " + expected + " but was " + actual, 0, dec(expected).compareTo(new BigDecimal(String.valueOf(actual))));
    }

    /** The last row of a stand-in table. */
    static JsonObject lastStored(String table) {
        // The Backend hands back each table as one JSON array string, which Gson parses into rows.
        JsonArray rows = JsonParser.parseString(Backend.get().stored(table)).getAsJsonArray();
        // Failing here on an empty table gives a readable message instead of an index of -1 on the
        // next line.
        assertTrue(table + " holds a row", rows.size() > 0);
        // The tests take the final array element as the row their checkout just wrote.
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    static int storedCount(String table) {
        // Used as a before/after pair to prove that a checkout added exactly one row.
        return JsonParser.parseString(Backend.get().stored(table)).getAsJsonArray().size();
    }

    /** An empty current cart: a cart left by an earlier test is cleared the way clearShopcartAction does. */
    static String freshCart(IShopcartService<?> cart) {
        // Deleting first and then asking again means the returned id belongs to an empty cart even
        // if an earlier test left goods in the current one.
        cart.deleteShopcartByCardId(null, cart.getOrCreateShopcart());
        return cart.getOrCreateShopcart();
    }

    /** The SKU rows of one colour of a product, as the colour page lists them. */
    static List<ShopcartSku> colourSkus(IShopcartService<?> cart, String cartId, long productId, int colorId) {
        // The service passed in must also implement IShopcartClothingService or this cast throws;
        // the colour detail lists the SKU rows, one per size, for that product and colour id.
        List<ShopcartSku> skus = ((IShopcartClothingService) cart).getShopcartColorDetail(cartId, productId, colorId).getShopcartSkus();
        // Checking for a null or empty list here keeps the later get(0), get(1) and get(2) calls
        // from failing with a bare index error.
        assertNotNull(skus);
        assertFalse("colour " + colorId + " has sizes", skus.isEmpty());
        return skus;
    }

    /** One size's number dialog (SetNumber) on the cart. */
    static void setQuantity(IShopcartService<?> cart, String cartId, long productId, ShopcartSku sku, String quantity) {
        ((IClothingShopcartSkuService) cart).updateItem(cartId, productId, dec(quantity), ModifyTargetType.ModifyTypeSetNumber,
                Collections.singletonList(sku), null);
    }

    /** Subscribes as a screen does (results on the main thread) and idles the main looper until the answer comes. */
    static <T> T awaitMain(io.reactivex.Observable<T> source) {
        // Holds whichever of a value or an error arrives first; the callbacks may run on the
        // looper while this method is still waiting.
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        source.subscribe(result::set, error::set);
        // Waits at most 100 rounds of looper idling plus a 50 ms sleep, about 5 seconds, and stops
        // as soon as a value or an error has been set.
        for (int i = 0; i < 100 && result.get() == null && error.get() == null; i++) {
            // Robolectric's main looper only runs posted tasks when idled, so without this a
            // result posted to the main thread would never arrive.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // A delivered error fails the test and carries the original throwable as its cause.
        if (error.get() != null) throw new AssertionError(error.get());
        // Reached with null only when nothing arrived within the waiting rounds.
        assertNotNull("answer arrived", result.get());
        return result.get();
    }

    // ---- purchase -----------------------------------------------------------------------------------------------

    /** A purchase cart held before its supplier is chosen is listed among the held carts, with its goods. */
    @Test
    public void purchaseCartHeldWithoutSupplierIsListed() {
        IShopcartService<?> cart = AppServiceManager.getPurchaseClothingShopcartService();
        String cartId = freshCart(cart);
        // Sets 2 pieces on the first size of colour 11 with no supplier or warehouse set on the
        // cart.
        setQuantity(cart, cartId, 1L, colourSkus(cart, cartId, 1L, 11).get(0), "2");
        // Holds the current cart; getAllPending then lists the held carts.
        cart.pendingShopcart();
        List<PendingOrder> pending = cart.getAllPending();
        assertEquals(1, pending.size());
        assertEquals(cartId, pending.get(0).getCardId());
        // The amount is 2 pieces × 39.00, the purchase price used in the next test, giving 78.00.
        assertEquals("1 款、78.00", pending.get(0).getContent());
    }

    /** Purchase cart: standard purchase price 39.00 per piece, pending and back, then a credit order for supplier 1. */
    @Test
    public void purchaseCartPendsResumesAndSubmits() {
        IShopcartService<?> cart = AppServiceManager.getPurchaseClothingShopcartService();
        String cartId = freshCart(cart);
        // These settings go onto the cart before any goods; the customer id serves as the supplier
        // here, and the stored order later shows supplier_id 1.
        HashMap<String, String> setting = new HashMap<>();
        setting.put("shopcartCustomerId", "1"); // PurchaseShopcartPresenter.changeSupplierAction
        setting.put("shopcartWarehouseId", "1");
        cart.updateShopcart(setting, cartId);
        // Colour 11 of product 1; the first two sizes get 2 and 3, so the cart holds 5 pieces.
        List<ShopcartSku> black = colourSkus(cart, cartId, 1L, 11);
        setQuantity(cart, cartId, 1L, black.get(0), "2");
        setQuantity(cart, cartId, 1L, black.get(1), "3");

        Map<String, String> count = cart.getShopcartCountMessage(cartId);
        assertAmount("5", count.get("shopcartTotalQuantity"));
        assertAmount("195", count.get("shopcartTotalMoney")); // 5 x 39.00
        // The count is 1 because both sizes belong to one product, although two SKU rows are
        // filled.
        assertEquals("1", count.get("shopcartTotalCount"));

        cart.pendingShopcart();
        List<PendingOrder> pending = cart.getAllPending();
        assertEquals(1, pending.size());
        assertEquals("广州富源制衣", pending.get(0).getTitle());
        // The amount matches the 195.00 total of 5 × 39.00 computed above.
        assertEquals("2 款、195.00", pending.get(0).getContent());
        // Resuming takes the cart out of the held list and makes it current again, which the next
        // assertions check.
        cart.recoveryOrderByPending(pending.get(0).getCardId());
        assertTrue(cart.getAllPending().isEmpty());
        String resumed = cart.getOrCreateShopcart();
        // The resumed cart keeps its original id, so the cart id stays valid for the pay message
        // and the checkout.
        assertEquals(cartId, resumed);

        PurchaseShopcartPayMessage pay = cart.getShopcartPayMessage(resumed);
        assertAmount("195", pay.getTotalPrice());
        // CashSession comes from the shared SessionContainer, so clear() drops any config a
        // previous test's checkout left in it.
        CashSession session = SessionContainer.getInstance().getSession(CashSession.class);
        session.clear();
        // The config carries what the checkout needs: the client, the order type, the cart's
        // settings, the total and the cart id; the tests fill it as the screens do.
        session.setConfig(CashConfig.newBuilder().setClientId(1L).setClientType(-2).setOrderType(OrderType.Purchase)
                .setState(pay.getShopcartSetting()).setTotalPrice(pay.getTotalPrice()).setShopcartId(resumed).build());
        // Counting first lets the test prove exactly one new purchase order after paying.
        int before = storedCount("purchaseorders");
        // blockingFirst waits for the first answer; passing true leads to settle_way 2 in the
        // stored order checked below.
        session.payPurchaseOrder(true).blockingFirst();

        assertEquals(before + 1, storedCount("purchaseorders"));
        JsonObject order = lastStored("purchaseorders");
        assertEquals(1, order.get("supplier_id").getAsLong());
        assertEquals(2, order.get("settle_way").getAsInt());
        assertAmount("5", order.get("quantity").getAsString());
        assertAmount("195", order.get("sku_deal_fee").getAsString());
        assertAmount("195", order.get("due_fee").getAsString());
        // There are two lines, one for each size that got a quantity.
        assertEquals(2, order.getAsJsonArray("lines").size());
    }

    // ---- inventory count ---------------------------------------------------------------------------------------

    /** Count of everything in warehouse 1: one size counted up (+4), one down (-2), preview filters, then the document. */
    @Test
    public void inventoryCountFindsProfitAndLossAndSubmits() {
        // The presenter is used without a view; it owns both the shopcart service and the
        // inventory service used below.
        InventoryShopcartPresenter presenter = new InventoryShopcartPresenter();
        String cartId = presenter.getShopcartService().getOrCreateShopcart();
        presenter.setShopcartId(cartId);
        // Chooses warehouse 1 and selects the whole scope before finishing, so every SKU of that
        // warehouse goes into the count cart.
        presenter.chooseWareHouse(1);
        presenter.chooseScopeTypeSelectAll(true);
        presenter.chooseScopeFinish(true);
        // Returns how many SKUs were put into the count cart; the range check below assumes the
        // synced data has at least 22.
        int inRange = presenter.putRangeSkuIntoInventoryCartSku();
        assertTrue("every SKU of the seed is in range", inRange >= 22);

        // product 3 (连帽卫衣), black: size M counted 4 over its stock, size L 2 under
        List<ShopcartSku> black = colourSkus(presenter.getShopcartService(), cartId, 3L, 11);
        // Counting a size at its stock quantity plus 4 makes a gain of 4; the next line counts
        // another size 2 under its stock, a loss of 2.
        setQuantity(presenter.getShopcartService(), cartId, 3L, black.get(0), black.get(0).getStoreQuantity().add(dec("4")).toPlainString());
        setQuantity(presenter.getShopcartService(), cartId, 3L, black.get(1), black.get(1).getStoreQuantity().subtract(dec("2")).toPlainString());

        // The summary tuple gives 2 as the number of edited SKUs and the full range size as its
        // second value.
        assertEquals(2, (int) presenter.getInventoryService().getInventoryShopCartSummary()._1);
        assertEquals(inRange, (int) presenter.getInventoryService().getInventoryShopCartSummary()._2);
        // preview filters on the difference; amounts at the standard price 119.00
        ShopCartInventoryCountMessage profit = presenter.getInventoryDataList(true, true, false, false).getShopCartInventoryCountMessage();
        // With only the gain filter on, the message reports the gain of 4 and no loss.
        assertEquals(4, profit.getInventoryProfitNum());
        assertEquals(0, profit.getInventoryLoseNum());
        ShopCartInventoryCountMessage loss = presenter.getInventoryDataList(true, false, true, false).getShopCartInventoryCountMessage();
        assertEquals(-2, loss.getInventoryLoseNum());
        // The loss value is -2 × 119.00 = -238.00, so it keeps the sign of the count difference.
        assertEquals(-238.0, loss.getInventoryLosePrice(), 0.001);
        assertTrue(presenter.getInventoryDataList(true, false, false, true).getPreviewItem().isEmpty());
        ShopCartInventoryCountMessage all = presenter.getInventoryDataList(true, true, true, true).getShopCartInventoryCountMessage();
        // With every filter on, the gain value is 4 × 119.00 = 476.00 next to the loss of -2.
        assertEquals(476.0, all.getInventoryProfitPrice(), 0.001);
        assertEquals(-2, all.getInventoryLoseNum());

        // The document's answer is delivered on the main thread, so awaitMain idles the looper
        // rather than blocking the thread the looper needs.
        InventoryOrderCreateResponse created = awaitMain(presenter.inventory());
        assertTrue(created.isSuccess());
        JsonObject doc = lastStored("inventorydocs");
        assertEquals(1, doc.get("warehouse_id").getAsLong());
        // One line for each size that differs from its stock; the stored quantities are positive,
        // 4 gained and 2 lost, unlike the signed preview values.
        assertEquals(2, doc.getAsJsonArray("lines").size());
        assertAmount("4", doc.get("profit_quantity").getAsString());
        assertAmount("2", doc.get("loss_quantity").getAsString());
    }

    // ---- transfer ------------------------------------------------------------------------------------------------

    /** Transfer from warehouse 1 to 2: quantities per size, pending and back, then the document the stand-in stores. */
    @Test
    public void transferCartPendsResumesAndSubmits() {
        // Drops the singleton session so getInstance builds a new one with no state from another
        // test.
        TransferShoppingCartSession.releaseSession();
        TransferShoppingCartSession session = TransferShoppingCartSession.getInstance();
        long staffId = AppServiceManager.getUserInfoService().getStaff().getId();
        // Staff, then warehouse 1 as the source and warehouse 2 as the target, matching
        // from_warehouse_id and to_warehouse_id in the stored document.
        session.makeState(staffId, 1L, 2L); // ChooseInWarehouseActivity
        session.process(new IShoppingCartAction.SelectProductAction<>(AppServiceManager.getProductService().productOfId(2L)));
        TransferProductLineItem product = session.getSelectProductItem();
        assertNotNull(product);
        List<TransferSkuLineItem> skus = skusOf(product);
        // Product 2 expands into 6 SKU line items, 2 colours × 3 sizes, after skusOf flattens any
        // colour grouping.
        assertEquals(6, skus.size()); // 2 colours x 3 sizes
        // Sets 4 on the first SKU, and the next action raises the second SKU by one, so the total
        // is 4 + 1 = 5.
        session.process(new IShoppingCartAction.ChangeItemQuantityAction(new IShoppingCartAction.ChangeQuantityActionType.Custom(dec("4")), skus.get(0)));
        session.process(new IShoppingCartAction.ChangeItemQuantityAction(new IShoppingCartAction.ChangeQuantityActionType.Increase(), skus.get(1)));
        TransferShoppingCartState state = session.getState();
        assertAmount("5", state.getTotalNumber());

        // Holding the cart clears the session's current state, which is why getState returns null
        // right after.
        session.process(new IShoppingCartAction.PendingOrderAction<>(state));
        assertNull(session.getState());
        List<?> pending = session.getStateStore().allBriefState();
        assertEquals(1, pending.size());
        TransferShoppingCartState held = (TransferShoppingCartState) pending.get(0);
        // Resuming restores the held state as current and removes it from the store, so the held
        // list ends up empty.
        session.process(new IShoppingCartAction.ChangeOrderByPendingAction<>(held));
        TransferShoppingCartState resumed = session.getState();
        assertAmount("5", resumed.getTotalNumber());
        assertEquals(Long.valueOf(2L), resumed.getInWarehouseId());
        assertEquals(0, session.getStateStore().allBriefState().size());

        CashSession cash = SessionContainer.getInstance().getSession(CashSession.class);
        cash.clear();
        // A transfer checkout needs only the order type and the cart state; no client, total or
        // cart id is set.
        cash.setConfig(CashConfig.newBuilder().setOrderType(OrderType.Transfer).setState(resumed).build());
        cash.payTransferOrder().blockingFirst();
        JsonObject doc = lastStored("transferdocs");
        assertEquals(1, doc.get("from_warehouse_id").getAsLong());
        assertEquals(2, doc.get("to_warehouse_id").getAsLong());
        assertAmount("5", doc.get("total_quantity").getAsString());
        // total_count is 2 because two SKUs carry quantities (4 and 1).
        assertEquals(2, doc.get("total_count").getAsInt());
    }

    /**
     * A quantity change is saved by the debounced store write like any other edit: the cart stored 5 s after
     * the last change holds the new quantity (the state store is what the app reloads the cart from).
     */
    @Test
    public void transferQuantityChangeIsSaved() {
        // Keeps the current Rx scheduler hooks so the finally block can put them back.
        Function<? super Scheduler, ? extends Scheduler> io = RxJavaPlugins.getIoSchedulerHandler();
        Function<? super Scheduler, ? extends Scheduler> computation = RxJavaPlugins.getComputationSchedulerHandler();
        TestScheduler clock = new TestScheduler();
        // Trampoline makes io work run at once on the calling thread, and the TestScheduler makes
        // computation timers, including the 5 s debounce, fire only when the test advances the
        // clock.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            TransferShoppingCartSession.releaseSession();
            TransferShoppingCartSession session = TransferShoppingCartSession.getInstance();
            session.makeState(AppServiceManager.getUserInfoService().getStaff().getId(), 1L, 2L);
            session.process(new IShoppingCartAction.SelectProductAction<>(AppServiceManager.getProductService().productOfId(2L)));
            // 6 seconds passes the 5 s debounce window, so the write queued by the product
            // selection runs now.
            clock.advanceTimeBy(6, TimeUnit.SECONDS); // the selection is saved
            TransferSkuLineItem sku = skusOf(session.getSelectProductItem()).get(0);
            session.process(new IShoppingCartAction.ChangeItemQuantityAction(new IShoppingCartAction.ChangeQuantityActionType.Custom(dec("4")), sku));
            // Advances past the debounce again so the quantity edit is written to the store before
            // it is read back.
            clock.advanceTimeBy(6, TimeUnit.SECONDS);

            // A new store built on the app context reads what was persisted, proving the edit
            // reached storage and not only the in-memory session.
            TransferShoppingCartState stored = new TransferShoppingCartStateStore(App.getContext()).stateOfCart();
            assertNotNull(stored);
            assertAmount("4", stored.getTotalNumber());
        } finally {
            // Restoring the hooks and releasing the session keeps the test clock and trampoline
            // from reaching later tests.
            RxJavaPlugins.setIoSchedulerHandler(io);
            RxJavaPlugins.setComputationSchedulerHandler(computation);
            TransferShoppingCartSession.releaseSession();
        }
    }

    /** A transfer order's detail: skus of one packing without sizes share a line whose quantity is their sum (3 + 5). */
    @Test
    public void transferOrderDetailSumsSkusOfOnePacking() {
        // Two SKUs of colours 11 and 12 share one packing and have no size attribute, so the
        // builder merges them into one line of 3 + 5 = 8.
        UnitPacking piece = new UnitPacking(1L, "件");
        TransferOrderProduct product = new TransferOrderProduct();
        product.setId(2L);
        product.setSkus(Arrays.asList(transferSku(21L, 11L, piece, "3"), transferSku(22L, 12L, piece, "5")));
        List<ShowTransferLineItem> lines = new TransferOrderItemBuilder().build(product);
        assertEquals(1, lines.size());
        assertAmount("8", lines.get(0).getQuantity());
    }

    private static TransferOrderSku transferSku(long skuId, long colourId, UnitPacking packing, String quantity) {
        // Only the first attribute (the colour) is set, which leaves the SKU without a size for
        // the builder to split on.
        SkuAttribute colour = new SkuAttribute();
        colour.setId(colourId);
        TransferOrderSku sku = new TransferOrderSku();
        sku.setSkuId(skuId);
        sku.setProductId(2L);
        sku.setFirstSkuAttribute(colour);
        sku.setUnitPacking(packing);
        sku.setQuantity(dec(quantity));
        return sku;
    }

    @SuppressWarnings("unchecked")
    static List<TransferSkuLineItem> skusOf(TransferProductLineItem product) {
        // Children are either SKU line items or group items whose own children are SKU line items;
        // a group holding anything else makes the cast throw.
        List<TransferSkuLineItem> skus = new ArrayList<>();
        for (Object child : product.getChildren()) {
            if (child instanceof TransferSkuLineItem) {
                skus.add((TransferSkuLineItem) child);
            } else {
                for (Object sku : ((BaseLineItem) child).getChildren()) skus.add((TransferSkuLineItem) sku);
            }
        }
        return skus;
    }

    // ---- expenditure ---------------------------------------------------------------------------------------------

    /** Expenditure: rent 1500.50 and power 320 sum to 1820.50, paid by WeChat; the stand-in stores the document. */
    @Test
    public void expenditureCartSumsItemsAndSubmits() {
        ExpenditureShoppingCartSession.releaseSession();
        ExpenditureShoppingCartSession session = ExpenditureShoppingCartSession.getInstance();
        // Each tuple pairs an item with its child items; only the first element of the first two
        // tuples is used.
        List<Tuple2<ExpenditureItem, List<ExpenditureItem>>> items = AppServiceManager.getExpenditureOrderService().getExpenditureItems();
        assertTrue(items.size() >= 2);
        // 1500.50 + 320 = 1820.50, the total checked below and the one the checkout pays.
        addItem(session, items.get(0)._1, "1500.50");
        addItem(session, items.get(1)._1, "320");
        // The spending staff, the recording staff and the time are set as the screen sets them
        // before checkout.
        session.process(new ExpenditureShoppingCartAction.ChangeExpendStaffAction<>(AppServiceManager.getUserInfoService().getStaff()));
        session.process(new ExpenditureShoppingCartAction.ChangeRecordStaffAction<>(AppServiceManager.getUserInfoService().getStaff()));
        session.process(new ExpenditureShoppingCartAction.ChangeExpendTimeAction<>(new Date()));
        ExpenditureShoppingCartState state = session.getState();
        BigDecimal total = new ExpenditureCalculator().getTotalPrice(state);
        assertAmount("1820.50", total);

        CashSession cash = SessionContainer.getInstance().getSession(CashSession.class);
        cash.clear();
        // The cash session gets a clone of the state, so later changes to the session's state do
        // not alter what is paid.
        cash.setConfig(CashConfig.newBuilder().setOrderType(OrderType.Expenditure).setState(state.clone()).setTotalPrice(total).build());
        PayItem wechat = null;
        // Picks the pay item with id 2, the WeChat method per the test's description, and puts the
        // whole total on it.
        for (PayItem item : cash.getPayItemList()) if (item.getId() == 2L) wechat = item;
        assertNotNull(wechat);
        wechat.setMoney(total);
        // Passes false to the expenditure checkout and waits for its first answer.
        cash.payExpenditureOrder(false).blockingFirst();

        JsonObject doc = lastStored("expendituredocs");
        assertAmount("1820.50", doc.get("total_fee").getAsString());
        // Two lines, one per expenditure item added.
        assertEquals(2, doc.getAsJsonArray("lines").size());
        JsonObject payment = lastStored("payments"); // money out: the stand-in books the value negative
        // The payment row names method 2 and the amount the expenditure cost.
        assertEquals(2, payment.get("paymentmethod_id").getAsLong());
        assertAmount("1820.50", payment.get("amount").getAsString());
    }

    /** The copy the expenditure checkout pays from keeps its items when the paid cart is cleared (PlaceOrderPresenter). */
    @Test
    public void expenditureCheckoutCopyKeepsItemsAfterCartClear() {
        ExpenditureShoppingCartSession.releaseSession();
        ExpenditureShoppingCartSession session = ExpenditureShoppingCartSession.getInstance();
        List<Tuple2<ExpenditureItem, List<ExpenditureItem>>> items = AppServiceManager.getExpenditureOrderService().getExpenditureItems();
        addItem(session, items.get(0)._1, "100");
        addItem(session, items.get(1)._1, "20");
        // The clone is taken before the clear, the same order the checkout uses for its config
        // state.
        ExpenditureShoppingCartState paid = session.getState().clone(); // ExpenditureShopcartActivity's CashConfig state
        session.process(new IShoppingCartAction.ClearShopcartAction<>());
        // The copy still holds both items after the cart is cleared, and its total stays 100 + 20
        // = 120.
        assertEquals(2, paid.getChildExpenditureItemList().size());
        assertAmount("120", new ExpenditureCalculator().getTotalPrice(paid));
    }

    private static void addItem(ExpenditureShoppingCartSession session, ExpenditureItem item, String price) {
        // Sets the price on the item object returned by the service list itself before adding it
        // to the cart.
        item.setPrice(dec(price));
        item.setLogo(""); // no photo, as ExpenditureItemActivity stores it
        // Adds the item to the session's cart through the same action the item screen sends.
        session.process(new ExpenditureShoppingCartAction.ExpendItemOperationAction<>(item, 1));
    }

    // ---- sale submit ---------------------------------------------------------------------------------------------

    /** The sale cart's checkout on credit: the walk-in customer's order with the cart's lines and total. */
    @Test
    public void saleCartSubmitsOnCredit() {
        IShopcartService<?> cart = AppServiceManager.getSaleClothingShopcartService();
        String cartId = freshCart(cart);
        // Colour 12 of product 1; sizes 0 and 2 get 2 and 1, so 3 pieces.
        List<ShopcartSku> white = colourSkus(cart, cartId, 1L, 12);
        setQuantity(cart, cartId, 1L, white.get(0), "2");
        setQuantity(cart, cartId, 1L, white.get(2), "1");

        SaleShopcartPayMessage pay = cart.getShopcartPayMessage(cartId);
        // 3 pieces × 79.00 retail = 237.00.
        assertAmount("237", pay.getTotalPrice()); // 3 x 79.00
        CashSession session = SessionContainer.getInstance().getSession(CashSession.class);
        session.clear();
        // The client is the customer held in the cart's settings, which the stored order shows as
        // customer_id 1.
        session.setConfig(CashConfig.newBuilder().setClientId(pay.getShopcartSetting().getCustomerId()).setClientType(-1)
                .setOrderType(OrderType.Sale).setState(pay.getShopcartSetting()).setTotalPrice(pay.getTotalPrice())
                .setShopcartId(cartId).build());
        // Passing true gives settle_way 2, the credit checkout, in the stored order.
        session.paySaleOrder(true).blockingFirst();

        JsonObject order = lastStored("salesorders");
        assertEquals(1, order.get("customer_id").getAsLong());
        assertEquals(2, order.get("settle_way").getAsInt());
        assertAmount("3", order.get("quantity").getAsString());
        assertAmount("237", order.get("sku_deal_fee").getAsString());
        assertAmount("237", order.get("due_fee").getAsString());
        JsonElement lines = order.get("lines");
        // Two lines, one per size that got a quantity.
        assertEquals(2, lines.getAsJsonArray().size());
    }
}
