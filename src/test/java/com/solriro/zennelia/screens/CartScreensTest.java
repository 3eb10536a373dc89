/*
 * Drives the cart screens end to end under Robolectric. Each test logs in, opens a cart by calling
 * ShopcartPreOperationManager.goShopcartByOrderType on a bare host activity, and then builds each
 * following screen by hand from the intent that shadowOf(...).getNextStartedActivity() captured.
 * Items and prices go into a cart through the presenter held in ClothingPresenterHolder, or
 * OldClothingPresenterHolder for transfers, instead of through taps. A stored document is checked
 * by counting its Backend table before the final tap and then reading the newest row. Asynchronous
 * work is awaited by waitFor, which runs the main looper and also sleeps in real time.
 */
package com.solriro.zennelia.screens;

import static com.solriro.zennelia.screens.Nav.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.solriro.duokexiao.module.shopcart.sale.MiniSaleClothingSearchActivity;
import com.solriro.duokexiao.module.shopcart.sale.MiniSaleClothingShopcartActivity;
import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part2.base.ShopcartSku;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.service.shopcart.ModifyLevel;
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType;
import com.solriro.zennelia.module.client.search.CustomerListActivity;
import com.solriro.zennelia.module.shopcart.clothing.ClothingPresenterHolder;
import com.solriro.zennelia.module.shopcart.clothing.choose.ClothingPriceDialog;
import com.solriro.zennelia.module.shopcart.clothing.presenter.SaleShopcartPresenter;
import com.solriro.zennelia.module.shopcart.tip.ShopcartTipActivity;
import com.solriro.zennelia.module.shopcart.viewfactory.ShopcartPreOperationManager;
import com.solriro.zennelia.testing.Backend;
import com.solriro.zennelia.testing.Login;
import com.solriro.zennelia.testing.Screen;
import com.solriro.zennelia.module.cash.PaySuccessActivity;
import com.solriro.zennelia.module.cash.PriceAdjustmentActivity;
import com.solriro.zennelia.module.shopcart.viewfactory.expenditure.ExpenditureItemActivity;
import com.solriro.zennelia.module.shopcart.viewfactory.expenditure.ExpenditureShopcartActivity;
import com.solriro.zennelia.module.order.inventory.ChoiceInventoryRangeActivity;
import com.solriro.zennelia.module.order.inventory.ChoiceInventoryStorehouseActivity;
import com.solriro.zennelia.module.order.inventory.ConfirmInventoryActivity;
import com.solriro.zennelia.module.order.inventory.EnsureInventoryInfoActivity;
import com.solriro.zennelia.module.shopcart.viewfactory.inventory.NewInventoryShopcartActivity;
import com.solriro.zennelia.module.order.inventory.WarehouseItem;
import com.solriro.zennelia.module.order.transfer.ChooseInWarehouseActivity;
import com.solriro.zennelia.module.order.transfer.ChooseOutWarehouseActivity;
import com.solriro.zennelia.module.shopcart.viewfactory.transfer.TransferShopcartActivity;
import com.solriro.zennelia.module.shopcart.clothing.old.OldClothingPresenterHolder;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.IOldClothingShopcartPresenter;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.BaseLineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.action.IShoppingCartAction;
import com.solriro.zennelia.module.cash.PricePayActivity;
import com.solriro.zennelia.application.session.SessionContainer;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashSession;
import com.solriro.zennelia.module.client.search.SupplierListActivity;
import com.solriro.zennelia.module.shopcart.clothing.presenter.IClothingShopcartPresenter;
import com.solriro.zennelia.module.shopcart.viewfactory.purchase.clothing.PurchaseClothingShopcartActivity;
import com.solriro.zennelia.domain.service.shopcart.IShopcartClothingService;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.module.shopcart.other.pending.NewPendingOrderActivity;
import com.solriro.zennelia.ui.widget.logic.attachview.AttachKeyBoardView;
import com.solriro.zennelia.ui.widget.logic.attachview.AttachKeyBoardViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Order entry through the cart screens, over the cart engine, the local store and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CartScreensTest {

    /** Item-number search finds QH-1002, barcode search finds QH-1001's, and a barcode that matches nothing says so. */
    @Test
    public void searchByItemNumberAndByBarcode() {
        Login.owner();
        // The Mini sale cart is opened first so that a presenter exists; after the barcode search,
        // that presenter's selected product is read.
        SaleShopcartPresenter presenter = openMiniSale().presenter;

        // The search screen is built directly with the SEARCH_TYPE extra, not started from a
        // button on the cart.
        Activity byRef = startSearch(MiniSaleClothingSearchActivity.RefSearch);
        ((EditText) byRef.findViewById(com.solriro.zennelia.R.id.search_input)).setText("QH-1002");
        // The condition requires exactly two texts equal to "QH-1002", so one or three matches
        // also fail after the timeout, and the failure message lists every text on the screen.
        waitFor(() -> Screen.texts(byRef).stream().filter("QH-1002"::equals).count() == 2, () -> Screen.texts(byRef).toString());
        // A hidden no-match layout confirms that the item-number search found something.
        assertEquals(android.view.View.GONE, byRef.findViewById(com.solriro.zennelia.R.id.layout_no_match).getVisibility());

        Activity byCode = startSearch(MiniSaleClothingSearchActivity.ScanSearch);
        EditText code = byCode.findViewById(com.solriro.zennelia.R.id.scan_code);
        code.setText("6901001001121");
        byCode.findViewById(com.solriro.zennelia.R.id.search_barcode).performClick();
        // The answer to the scan arrives asynchronously, so the test polls for a selected product
        // before it reads the product's id.
        waitFor(() -> presenter.getSelectedProduct() != null);
        assertEquals(1L, presenter.getSelectedProduct().getId());

        // Thread.sleep passes real time, not looper time, and 250 ms is 50 ms more than that
        // window.
        sleepMs(250); // a scan within 200 ms of the last answer is dropped
        code.setText("0000000000000");
        byCode.findViewById(com.solriro.zennelia.R.id.search_barcode).performClick();
        // ShadowToast keeps only the latest toast text, so this waits until the no-match toast is
        // the one most recently shown.
        waitFor(() -> "没有找到商品！".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Mini sale: customer 陈记批发 picked from the customer list, two products in two colours each, the price of one
     * changed on the keypad, checked out in cash; the stand-in stores the sales order.
     */
    @Test
    public void miniSaleWithCustomerPriceChangeAndCheckout() {
        Login.owner();
        MiniSale sale = openMiniSale();
        SaleShopcartPresenter presenter = sale.presenter;

        // Tapping the customer row starts CustomerListActivity, which is then built from the
        // captured intent.
        sale.screen.findViewById(com.solriro.duokexiao.R.id.layout_customer).performClick();
        CustomerListActivity customers = Robolectric.buildActivity(CustomerListActivity.class,
                shadowOf(sale.screen).getNextStartedActivity()).setup().get();
        ListView list = customers.findViewById(com.solriro.zennelia.R.id.lv);
        // The list fills asynchronously, so the row is polled for; positionOf returns -1 while the
        // adapter is null or does not yet hold the name.
        waitFor(() -> positionOf(list.getAdapter(), "陈记批发") >= 0);
        int row = positionOf(list.getAdapter(), "陈记批发");
        // No row view is passed; the position doubles as the id argument.
        list.performItemClick(null, row, row);
        // The picked customer reaches the cart setting asynchronously, so the test waits for its
        // id, 2, to appear there.
        waitFor(() -> Long.valueOf(2).equals(presenter.getShopcartSetting().getCustomerId()));

        // Four lines go in: product 1 in colours 11 and 12, then product 2 in colours 11 and 13.
        // Each call sets the first size of that colour.
        add(presenter, 1L, 11, "2");
        add(presenter, 1L, 12, "1");
        add(presenter, 2L, 11, "3");
        add(presenter, 2L, 13, "1");
        // add last called changeProductAction for product 2, so this product-level change targets
        // product 2. Building the dialog starts the keypad activity that is captured on the next
        // line.
        new ClothingPriceDialog(sale.screen, ModifyLevel.ModifyLevelProduct, 0L, presenter, null);
        AttachKeyBoardViewActivity keypad = Robolectric.buildActivity(AttachKeyBoardViewActivity.class,
                shadowOf(sale.screen).getNextStartedActivity()).setup().get();
        ((AttachKeyBoardView) keypad.findViewById(com.solriro.zennelia.R.id.attach_keyboard_view)).etInput.setText("60");
        // The define key confirms 60 typed into the keypad's input, and the next two checks find
        // 60 on both colours of product 2.
        keypad.findViewById(com.solriro.common.R.id.operator_define).performClick();
        // compareTo is used instead of equals so that a stored 60.00 still matches 60, since
        // BigDecimal.equals also compares scale.
        assertEquals(0, new BigDecimal("60").compareTo(priceOf(presenter, 2L, 11)));
        assertEquals(0, new BigDecimal("60").compareTo(priceOf(presenter, 2L, 13)));

        sale.controller.newIntent(new Intent()); // back from the product page: the cart screen refreshes its summary
        // Idling runs the refresh posted by the new intent before the confirm button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        sale.screen.findViewById(com.solriro.duokexiao.R.id.btn_confirm).performClick();
        Intent pay = shadowOf(sale.screen).getNextStartedActivity();
        assertEquals(PricePayActivity.class.getName(), pay.getComponent().getClassName());
        // Sales orders are counted before paying, so that newest waits for a row beyond this
        // count.
        int sales = count("salesorders");
        payInFull(Robolectric.buildActivity(PricePayActivity.class, pay).setup().get());
        String order = newest("salesorders", sales).toString();
        // The comma after 2 keeps customer ids such as 21 or 25 from matching.
        assertTrue(order, order.contains("\"customer_id\":2,") && order.contains("\"sku_id\":101") && order.contains("\"price\":60"));
    }


    /** 收银 on a Mini sale cart with no customer (the company has no walk-in customer) opens the pay screen, with no client. */
    @Test
    public void miniSaleWithoutCustomerChecksOut() {
        Login.owner();
        // Every stored customer with udefault equal to 1 is deleted in one transaction, so the new
        // cart starts with no customer. Try-with-resources closes the Realm instance afterwards.
        try (io.realm.Realm realm = com.solriro.zennelia.domainImpl.db.RealmDBManager.getInstance().getRealmInstance()) {
            realm.executeTransaction(r -> r.where(com.solriro.zennelia.domainImpl.db.CustomerRealmObject.class)
                    .equalTo("udefault", 1).findAll().deleteAllFromRealm());
        }
        MiniSale sale = openMiniSale();
        assertNull(sale.presenter.getShopcartSetting().getCustomerId());
        add(sale.presenter, 1L, 11, "2");
        // The cart summary is refreshed the same way as in the customer test, before the confirm
        // button is tapped.
        sale.controller.newIntent(new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        sale.screen.findViewById(com.solriro.duokexiao.R.id.btn_confirm).performClick();
        Intent pay = shadowOf(sale.screen).getNextStartedActivity();
        assertEquals(PricePayActivity.class.getName(), pay.getComponent().getClassName());
        // The client is read from the cash session held in the SessionContainer singleton.
        assertNull(SessionContainer.getInstance().getSession(CashSession.class).getClient());
    }

    /** Holds a sale cart from the pending-orders screen, then resumes it from the list: the cart comes back with its items. */
    @Test
    public void holdTheCartAsPendingAndResumeIt() {
        Login.owner();
        MiniSale sale = openMiniSale();
        add(sale.presenter, 1L, 11, "2");
        // The cart id and its count message are saved as text before the hold, to compare with the
        // cart after it is resumed.
        String held = sale.presenter.getShopcartId();
        String heldCount = sale.presenter.getShopcartService().getShopcartCountMessage(held).toString();
        ((ToolbarCompat) sale.screen.findViewById(com.solriro.zennelia.R.id.toolbar)).getRightImageView().performClick();
        Activity pending = Robolectric.buildActivity(NewPendingOrderActivity.class,
                shadowOf(sale.screen).getNextStartedActivity()).setup().get();
        // The hold takes effect only after the confirmation dialog is accepted.
        pending.findViewById(com.solriro.zennelia.R.id.current_order_pending).performClick();
        confirmLatestDialog();
        ListView list = pending.findViewById(com.solriro.zennelia.R.id.pending_list);
        // The list has header rows, so the header count is subtracted to leave exactly one held
        // cart.
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount());
        // After the hold, the sale service's current cart is empty, so the held cart is no longer
        // the working one.
        assertTrue(AppServiceManager.getSaleClothingShopcartService().isShopcartEmpty(
                AppServiceManager.getSaleClothingShopcartService().getOrCreateShopcart()));

        // The first row after the headers is built straight from the adapter, and its inner layout
        // is clicked. That click, once confirmed, restores the held cart.
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list)
                .findViewById(com.solriro.zennelia.R.id.item_pending_order_layout).performClick();
        confirmLatestDialog();
        assertEquals(held, sale.presenter.getShopcartId());
        assertEquals(heldCount, sale.presenter.getShopcartService().getShopcartCountMessage(held).toString());
        // Resuming a cart also finishes the pending-orders screen.
        assertTrue(pending.isFinishing());
    }

    /**
     * 收银 on a sale cart holding more than can be sold: the stand-in's check gives the above-stock tip, and its screen
     * lists the product's rows.
     */
    @Test
    public void saleAboveStockOpensTheTipScreenWithItsRows() {
        Login.owner();
        MiniSale sale = openMiniSale();
        // A quantity of 9999 is expected to exceed the available stock.
        add(sale.presenter, 1L, 11, "9999");
        // as SaleClothingShopcartActivity.checkSkuTipState does with the check's answer
        java.util.Map<String, com.solriro.zennelia.domain.response.OrderBillCheckSku> checks = new java.util.LinkedHashMap<>();
        // blockingFirst takes the first emission of the check. Each answer is keyed by sku id in a
        // LinkedHashMap, which keeps the answer's order; a repeated sku id keeps its last answer.
        for (com.solriro.zennelia.domain.response.SaleOrderBillCheckSku check : ((com.solriro.zennelia.domain.response.SaleOrderBillCheckSkuList)
                sale.presenter.checkSkuTipFilter().blockingFirst().getResult()).getSaleOrderBillCheckSku()) checks.put(check.getSkuId(), check);
        sale.presenter.setCheckSku(checks);
        // The tip type is worked out from the checks just set, and this case expects 1002.
        assertEquals(1002, sale.presenter.getActivityTipType());
        ShopcartTipActivity.Companion.startActivity(sale.screen, sale.presenter.getActivityTipType());
        // visible() attaches the tip screen's window so that its views can be laid out below.
        Activity tip = Robolectric.buildActivity(ShopcartTipActivity.class, shadowOf(sale.screen).getNextStartedActivity()).setup().visible().get();
        android.support.v7.widget.RecyclerView rows = tip.findViewById(com.solriro.duokexiao.R.id.recyclerView);
        waitFor(() -> rows.getAdapter() != null); // attached 300 ms after the tip shows
        // A RecyclerView binds rows only during layout, so it is measured to an exact 480 by 800
        // before layout is called.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800); // binds the first row
        assertTrue(Screen.texts(tip).toString(), Screen.texts(tip).contains("货号：QH-1001"));
    }

    /**
     * Presses the positive button of the latest dialog. The support AlertDialog and the framework
     * AlertDialog are unrelated classes, so each one needs its own cast. A dialog of any other
     * type throws ClassCastException. If no dialog was shown, the null passes the cast and
     * getButton throws NullPointerException.
     */
    static void confirmLatestDialog() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Idling runs the work that the button press posted before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }


    /** Purchase: the supplier picked first, then the four-page cart; checked out on credit, the stand-in stores the order. */
    @Test
    public void purchaseFromASupplier() {
        Login.owner();
        PurchaseClothingShopcartActivity cart = openPurchaseCart("广州富源制衣");
        IClothingShopcartPresenter presenter = ClothingPresenterHolder.INSTANCE.getPresenter();
        // The supplier picked on the list is stored as the cart setting's customer id, which is 1
        // here.
        assertEquals(Long.valueOf(1), presenter.getShopcartSetting().getCustomerId());
        add(presenter, 1L, 11, "10");
        add(presenter, 1L, 12, "5");

        // The cash action on a purchase with a nonzero total shows a list dialog of settlement
        // choices.
        cart.findViewById(com.solriro.zennelia.R.id.action_cash).performClick();
        android.app.Dialog choice = ShadowDialog.getLatestDialog();
        // Purchase orders are counted before a choice is made, because choosing stores the order.
        int purchases = count("purchaseorders");
        ((android.support.v7.app.AlertDialog) choice).getListView().performItemClick(null, 0, 0); // 赊账
        String order = newest("purchaseorders", purchases).toString();
        // As in the sale test, the comma after the supplier id keeps ids such as 10 from matching.
        assertTrue(order, order.contains("\"supplier_id\":1,") && order.contains("\"sku_id\":101") && order.contains("\"sku_id\":105"));
    }


    /** 开单 → 采购 → the supplier list: taps the supplier's row and opens the purchase cart it starts. */
    private PurchaseClothingShopcartActivity openPurchaseCart(String supplier) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // For a purchase, the hub starts the supplier list first, not the cart.
        ShopcartPreOperationManager.goShopcartByOrderType(host, OrderType.Purchase);
        SupplierListActivity suppliers = Robolectric.buildActivity(SupplierListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ListView list = suppliers.findViewById(com.solriro.zennelia.R.id.lv);
        waitFor(() -> positionOf(list.getAdapter(), supplier) >= 0);
        int row = positionOf(list.getAdapter(), supplier);
        list.performItemClick(null, row, row);
        // The cart is started asynchronously after the tap. peekNextStartedActivity is polled
        // because it does not consume the intent, and getNextStartedActivity then takes it.
        waitFor(() -> shadowOf(suppliers).peekNextStartedActivity() != null);
        PurchaseClothingShopcartActivity cart = Robolectric.buildActivity(PurchaseClothingShopcartActivity.class,
                shadowOf(suppliers).getNextStartedActivity()).setup().get();
        // Idling lets the new cart finish the work it posted during setup.
        shadowOf(Looper.getMainLooper()).idle();
        return cart;
    }


    /** Purchase of goods priced 0: the total 0.00 places the order at once, with no settlement choice. */
    @Test
    public void purchaseWithAZeroTotalIsPlacedAtOnce() {
        Login.owner();
        PurchaseClothingShopcartActivity cart = openPurchaseCart("广州富源制衣");
        IClothingShopcartPresenter presenter = ClothingPresenterHolder.INSTANCE.getPresenter();
        add(presenter, 1L, 11, "10");
        // These are the sizes of colour 11 that were just filled; only the first size holds a
        // quantity.
        List<ShopcartSku> skus = ((IShopcartClothingService) presenter.getShopcartService())
                .getShopcartColorDetail(presenter.getShopcartId(), 1L, 11).getShopcartSkus();
        // The price of that single line is set to zero, so the cart total becomes zero.
        presenter.updateItem(BigDecimal.ZERO, ModifyTargetType.ModifyTypePrice, skus.subList(0, 1));
        // signum is used so that a total of 0.00 counts as zero whatever its scale.
        assertEquals(0, money(presenter).signum());

        int purchases = count("purchaseorders");
        // With a zero total, the tap stores the order directly, and no settlement dialog is
        // answered.
        cart.findViewById(com.solriro.zennelia.R.id.action_cash).performClick();
        String order = newest("purchaseorders", purchases).toString();
        assertTrue(order, order.contains("\"sku_id\":101"));
    }


    /** Transfer: out of 湖滨仓 into 城西仓 through the two warehouse pickers, three pieces of one colour; the stand-in stores the doc. */
    @Test
    public void transferBetweenTwoWarehouses() {
        Login.owner();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShopcartPreOperationManager.goShopcartByOrderType(host, OrderType.Transfer);
        // The hub starts the out-warehouse picker, and confirming it starts the in-warehouse
        // picker.
        Activity out = pickWarehouse(ChooseOutWarehouseActivity.class, shadowOf(host).getNextStartedActivity(), "湖滨仓");
        Activity in = pickWarehouse(ChooseInWarehouseActivity.class, shadowOf(out).getNextStartedActivity(), "城西仓");
        TransferShopcartActivity cart = Robolectric.buildActivity(TransferShopcartActivity.class,
                shadowOf(in).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The route label has two spaces on each side of the arrow, and it must match exactly as
        // an element of the screen's texts.
        assertTrue(Screen.texts(cart).toString(), Screen.texts(cart).contains("湖滨仓  >  城西仓"));

        // The transfer cart uses the older presenter, so the product is chosen through
        // selectProductAction and not through add.
        IOldClothingShopcartPresenter presenter = OldClothingPresenterHolder.getPresenter();
        presenter.selectProductAction(AppServiceManager.getProductService().productOfId(1L));
        // The first child of the selected product line is taken as a colour line, and a custom
        // quantity of 3 is set on it.
        BaseLineItem colour = (BaseLineItem) presenter.getSelectProductItem().getChildren().get(0);
        presenter.changeItemQuantityAction(new IShoppingCartAction.ChangeQuantityActionType.Custom(new BigDecimal("3")), colour);
        // Transfer documents are counted before the cash tap that stores the new one.
        int transfers = count("transferdocs");
        cart.findViewById(com.solriro.zennelia.R.id.action_cash).performClick();
        String doc = newest("transferdocs", transfers).toString();
        assertTrue(doc, doc.contains("\"from_warehouse_id\":1") && doc.contains("\"to_warehouse_id\":2"));
    }

    /**
     * Builds a warehouse picker from its intent, waits for the named row, taps it, and confirms.
     * The screen is returned so that the caller can take the next intent it started.
     */
    static Activity pickWarehouse(Class<? extends Activity> screen, Intent intent, String name) {
        Activity a = Robolectric.buildActivity(screen, intent).setup().get();
        ListView list = a.findViewById(com.solriro.zennelia.R.id.listView);
        waitFor(() -> positionOf(list.getAdapter(), name) >= 0);
        int row = positionOf(list.getAdapter(), name);
        list.performItemClick(null, row, row);
        a.findViewById(com.solriro.zennelia.R.id.confirm).performClick();
        // Idling lets the confirm tap post its next-screen start before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }


    /** Inventory count of 湖滨仓 over all products: one size counted 7 against a stock of 21; the stand-in stores the count and its loss. */
    @Test
    public void inventoryCountWithADifference() {
        Login.owner();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShopcartPreOperationManager.goShopcartByOrderType(host, OrderType.Inventory);
        // For an inventory count, the hub starts the storehouse picker first.
        Activity house = Robolectric.buildActivity(ChoiceInventoryStorehouseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ListView houses = house.findViewById(com.solriro.zennelia.R.id.listView);
        waitFor(() -> positionOf(houses.getAdapter(), "湖滨仓") >= 0);
        houses.performItemClick(null, positionOf(houses.getAdapter(), "湖滨仓"), 0);
        // On the storehouse screen, this button leads to the range screen.
        house.findViewById(com.solriro.zennelia.R.id.btn_choice_inventory_goods).performClick();
        Activity range = Robolectric.buildActivity(ChoiceInventoryRangeActivity.class, shadowOf(house).getNextStartedActivity()).setup().get();
        ((ListView) range.findViewById(com.solriro.zennelia.R.id.listView)).performItemClick(null, 1, 1); // all products
        range.findViewById(com.solriro.zennelia.R.id.btn_sure_inventory_range).performClick();
        // The range screen starts the info screen asynchronously, so the test waits until an
        // intent is queued.
        waitFor(() -> shadowOf(range).peekNextStartedActivity() != null);
        Activity ensure = Robolectric.buildActivity(EnsureInventoryInfoActivity.class, shadowOf(range).getNextStartedActivity()).setup().get();
        // The info screen uses the same button id, and it starts the inventory cart
        // asynchronously.
        ensure.findViewById(com.solriro.zennelia.R.id.btn_choice_inventory_goods).performClick();
        waitFor(() -> shadowOf(ensure).peekNextStartedActivity() != null);
        Activity cart = Robolectric.buildActivity(NewInventoryShopcartActivity.class, shadowOf(ensure).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The first size of product 1, colour 11, is counted as 7.
        add(ClothingPresenterHolder.INSTANCE.getPresenter(), 1L, 11, "7");
        cart.findViewById(com.solriro.zennelia.R.id.action_cash).performClick();
        // The cash action opens the confirmation screen; it is made visible before its confirm
        // button is tapped.
        Activity confirm = Robolectric.buildActivity(ConfirmInventoryActivity.class, shadowOf(cart).getNextStartedActivity())
                .setup().visible().get();
        // Inventory documents are counted before the confirm tap that stores one.
        int counts = count("inventorydocs");
        confirm.findViewById(com.solriro.zennelia.R.id.btn_confirm).performClick();
        com.google.gson.JsonObject doc = newest("inventorydocs", counts);
        com.google.gson.JsonObject line = doc.getAsJsonArray("lines").get(0).getAsJsonObject();
        assertEquals(doc.toString(), 1, doc.get("warehouse_id").getAsInt());
        assertEquals(101, line.get("sku_id").getAsInt());
        assertEquals(7, line.get("after_stock").getAsInt());
        // The loss is the stock before the count minus the counted 7; with the stock of 21 it is
        // 21 − 7 = 14.
        assertEquals(line.get("before_stock").getAsInt() - 7, doc.get("loss_quantity").getAsInt());
        assertTrue(doc.get("loss_quantity").getAsInt() > 0);
    }


    /** Expenditure: one item (店面租金, 300) picked in the item screen, paid in cash through price adjustment; the stand-in stores it. */
    @Test
    public void expenditureWithAnItem() {
        Login.owner();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShopcartPreOperationManager.goShopcartByOrderType(host, OrderType.Expenditure);
        ExpenditureShopcartActivity cart = Robolectric.buildActivity(ExpenditureShopcartActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // This button opens the item screen, where the fee type and amount are chosen.
        cart.findViewById(com.solriro.zennelia.R.id.create_expenditure_item).performClick();
        Activity item = Robolectric.buildActivity(ExpenditureItemActivity.class, shadowOf(cart).getNextStartedActivity()).setup().get();
        // The fee row opens a picker dialog; clickText searches its decor view for the item text
        // and then for the done text.
        item.findViewById(com.solriro.zennelia.R.id.ll_item_fee).performClick();
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        clickText(picker.getWindow().getDecorView(), "店面租金");
        clickText(picker.getWindow().getDecorView(), "完成");
        EditText fee = item.findViewById(com.solriro.zennelia.R.id.et_item_fee_input);
        fee.setText("");
        fee.setText("300");
        // The done text in the item screen's toolbar saves the item and returns to the cart.
        clickText(item.findViewById(com.solriro.zennelia.R.id.toolbar), "完成");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cart.findViewById(com.solriro.zennelia.R.id.btn_pay).isEnabled()); // until both staff are picked
        pickStaff(cart, com.solriro.zennelia.R.id.expenditure_staff_layout, "林小青");
        pickStaff(cart, com.solriro.zennelia.R.id.record_staff_layout, "周店员");

        cart.findViewById(com.solriro.zennelia.R.id.btn_pay).performClick();
        // The pay button first opens price adjustment, and that screen's own pay button opens the
        // pay screen.
        Activity adjust = Robolectric.buildActivity(PriceAdjustmentActivity.class, shadowOf(cart).getNextStartedActivity()).setup().get();
        adjust.findViewById(com.solriro.zennelia.R.id.btn_pay).performClick();
        // Expenditure documents are counted before payment, which stores the new one.
        int spent = count("expendituredocs");
        payInFull(Robolectric.buildActivity(PricePayActivity.class, shadowOf(adjust).getNextStartedActivity()).setup().get());
        String doc = newest("expendituredocs", spent).toString();
        // The value is matched with two decimals, as 300.00.
        assertTrue(doc, doc.contains("店面租金") && doc.contains("\"value\":300.00"));
        Activity done = Robolectric.buildActivity(PaySuccessActivity.class, Nav.next()).setup().get(); // its card names both staff
        String texts = Nav.texts(done);
        assertTrue(texts, texts.contains("支出人|林小青") && texts.contains("记账人|周店员"));
    }

    /**
     * Opens a staff row's picker, then clicks the name and the done text in the latest dialog. The
     * dialog that the row opened must be the latest one shown.
     */
    static void pickStaff(Activity cart, int row, String name) {
        cart.findViewById(row).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Nav.clickText(picker, name);
        Nav.clickText(picker, "完成");
    }

    /** Ticks the first pay way for the whole amount and pays, as a cashier does. */
    static void payInFull(Activity cash) {
        // The pay ways load asynchronously, so the test waits until the adapter holds at least one
        // row.
        ListView ways = cash.findViewById(com.solriro.zennelia.R.id.listView);
        waitFor(() -> ways.getAdapter() != null && ways.getAdapter().getCount() > 0);
        // Row 0 is built from the adapter and its layout is clicked, which ticks that pay way
        // before paying.
        ways.getAdapter().getView(0, null, ways).findViewById(com.solriro.zennelia.R.id.item_layout).performClick();
        cash.findViewById(com.solriro.zennelia.R.id.btn_pay).performClick();
    }

    /**
     * Searches depth first, in child order, and clicks the first TextView whose text equals the
     * given text; Buttons match too, since they extend TextView. It stops after one click and
     * returns true. It returns false when no view in the tree matches.
     */
    static boolean clickText(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            root.performClick();
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) if (clickText(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Keeps the Mini sale screen, its controller and its presenter together. The controller is
     * kept so that tests can deliver a new intent to the running screen later.
     */
    static final class MiniSale {
        MiniSaleClothingShopcartActivity screen;
        org.robolectric.android.controller.ActivityController<MiniSaleClothingShopcartActivity> controller;
        SaleShopcartPresenter presenter;
    }

    /** Opens the sale cart from the order-type hub's way in: the Mini sale screen over a new cart. */
    static MiniSale openMiniSale() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // For a sale, the hub starts the Mini sale screen, which is built visible from the
        // captured intent.
        ShopcartPreOperationManager.goShopcartByOrderType(host, OrderType.Sale);
        MiniSale sale = new MiniSale();
        sale.controller = Robolectric.buildActivity(MiniSaleClothingShopcartActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().visible();
        sale.screen = sale.controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen fills the holder during setup; the cast expects the sale presenter and fails
        // on any other kind.
        sale.presenter = (SaleShopcartPresenter) ClothingPresenterHolder.INSTANCE.getPresenter();
        assertNotNull(sale.presenter.getShopcartId());
        return sale;
    }

    static Activity startSearch(int type) {
        // The intent names the search screen and carries the search type, either the item-number
        // search or the scan search.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MiniSaleClothingSearchActivity.class)
                .putExtra(MiniSaleClothingSearchActivity.SEARCH_TYPE, type);
        Activity a = Robolectric.buildActivity(MiniSaleClothingSearchActivity.class, intent).setup().visible().get();
        // Idling lets the screen finish the work it posted during setup before the caller types
        // into it.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Sets a quantity on the first size of a colour, as the size row's number editor does. */
    static void add(IClothingShopcartPresenter presenter, long productId, int colorId, String quantity) {
        // The sizes of the colour are read from the cart's colour detail, and only the first one
        // is changed below.
        List<ShopcartSku> skus = ((IShopcartClothingService) presenter.getShopcartService())
                .getShopcartColorDetail(presenter.getShopcartId(), productId, colorId).getShopcartSkus();
        // Selecting the product makes it the presenter's current product; product-level changes,
        // such as the price dialog, use that product.
        presenter.changeProductAction(AppServiceManager.getProductService().productOfId(productId));
        // The quantity arrives as text, so "9999" becomes a BigDecimal of 9999 and is applied with
        // the set-number target.
        presenter.updateItem(new BigDecimal(quantity), ModifyTargetType.ModifyTypeSetNumber, skus.subList(0, 1));
    }

    /**
     * Reads the cart total from the count message and drops thousands separators, so "1,200.00"
     * parses as 1200.00.
     */
    static BigDecimal money(IClothingShopcartPresenter presenter) {
        return new BigDecimal(presenter.getShopcartService().getShopcartCountMessage(presenter.getShopcartId())
                .get("shopcartTotalMoney").replace(",", ""));
    }

    /**
     * Returns the price of the first size of the colour, which is the size that add fills.
     */
    static BigDecimal priceOf(IClothingShopcartPresenter presenter, long productId, int colorId) {
        return ((IShopcartClothingService) presenter.getShopcartService())
                .getShopcartColorDetail(presenter.getShopcartId(), productId, colorId).getShopcartSkus().get(0).getPrice();
    }

    /**
     * Returns the first row whose item's toString contains the name, or whose WarehouseItem or
     * SortModel name equals it. It returns -1 for a null adapter or when nothing matches. The
     * contains test also matches longer names that include the given one.
     */
    static int positionOf(ListAdapter adapter, String name) {
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item != null && item.toString().contains(name)) return i;
            if (item instanceof WarehouseItem && name.equals(((WarehouseItem) item).getName())) return i;
            if (item instanceof com.solriro.zennelia.module.client.search.SortModel
                    && name.equals(((com.solriro.zennelia.module.client.search.SortModel) item).getName())) return i;
        }
        return -1;
    }

    /**
     * Sleeps in real time, without advancing the looper; an interruption is rethrown as an
     * unchecked IllegalStateException.
     */
    static void sleepMs(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits until the stand-in holds more rows than before in the table, and returns the newest. */
    static com.google.gson.JsonObject newest(String table, int before) {
        // Polls until the table has more rows than the count taken before the action; on a
        // timeout, the failure message is the table's stored text.
        waitFor(() -> count(table) > before, () -> Backend.get().stored(table));
        com.google.gson.JsonArray rows = com.google.gson.JsonParser.parseString(Backend.get().stored(table)).getAsJsonArray();
        // The stored rows form a JSON array, and its last element is taken as the newest.
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    static void waitFor(BooleanSupplier done) {
        // Uses a fixed failure message when the caller gives none.
        waitFor(done, () -> "timed out");
    }

    static void waitFor(BooleanSupplier done, java.util.function.Supplier<String> why) {
        // Up to 200 rounds are run. Each round advances the main looper by 100 ms, so posted
        // delays such as the 300 ms tip fire, and then sleeps 50 ms of real time for other
        // threads. That is at most about 20 s of looper time and 10 s of real time.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // The condition is checked once more after the loop, so it still passes if it became true
        // in the last round; the message is built only here.
        assertTrue(why.get(), done.getAsBoolean());
    }
}
