/*
 * Drives the app's cart screens end to end under Robolectric with native graphics, signed in as
 * the owner, and checks both what the screens show and the records written afterwards. Each step
 * follows the intent the previous screen started, taken from that screen's shadow or from
 * Nav.next, and opens it through Nav or as an ActivityController. Cart state is read through
 * ClothingPresenterHolder's single presenter, so each check sees whichever presenter the most
 * recently opened cart installed. Record counts are taken with count before a confirming action
 * and passed to newest afterwards. The static helpers below cover searching, tapping size rows,
 * the keypad screen, the single-task return to the cart, the pending list and the stock-take
 * setup.
 */
package com.solriro.zennelia.screens;

import static com.solriro.zennelia.screens.CartScreensTest.add;
import static com.solriro.zennelia.screens.CartScreensTest.confirmLatestDialog;
import static com.solriro.zennelia.screens.CartScreensTest.newest;
import static com.solriro.zennelia.screens.CartScreensTest.positionOf;
import static com.solriro.zennelia.screens.CartScreensTest.waitFor;
import static com.solriro.zennelia.screens.Nav.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.domain.model.part2.base.OrderTag;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.service.shopcart.InventoryClothingShopcartService;
import com.solriro.zennelia.module.order.inventory.ChoiceInventoryRangeActivity;
import com.solriro.zennelia.module.order.inventory.ChoiceInventoryStorehouseActivity;
import com.solriro.zennelia.module.order.inventory.ConfirmInventoryActivity;
import com.solriro.zennelia.module.order.inventory.EnsureInventoryInfoActivity;
import com.solriro.zennelia.module.shopcart.clothing.ClothingPresenterHolder;
import com.solriro.zennelia.module.shopcart.clothing.presenter.IClothingShopcartPresenter;
import com.solriro.zennelia.module.shopcart.other.pending.NewPendingOrderActivity;
import com.solriro.zennelia.module.shopcart.viewfactory.ShopcartPreOperationManager;
import com.solriro.zennelia.module.shopcart.viewfactory.inventory.NewInventoryShopcartActivity;
import com.solriro.zennelia.testing.Login;
import com.solriro.zennelia.testing.Screen;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.solriro.duokexiao.module.shopcart.sale.MiniSaleClothingProductActivity;
import com.solriro.duokexiao.module.shopcart.sale.MiniSaleClothingSearchActivity;
import com.solriro.duokexiao.module.shopcart.sale.MiniSaleClothingShopcartActivity;
import com.solriro.zennelia.module.cash.PaySuccessActivity;
import com.solriro.zennelia.module.cash.PricePayActivity;
import com.solriro.zennelia.module.client.search.CustomerListActivity;
import com.solriro.zennelia.module.main.MainActivity;
import com.solriro.zennelia.module.main.MainFragment;
import com.solriro.zennelia.module.shopcart.clothing.presenter.InventoryShopcartPresenter;
import com.solriro.zennelia.module.shopcart.clothing.presenter.SaleShopcartPresenter;
import com.solriro.zennelia.domain.model.part3.order.preview.ColorClothingItem;
import com.solriro.zennelia.domain.model.part3.order.preview.SkuItem;
import com.solriro.zennelia.module.shopcart.other.ChooseOrderTypeFragment;
import com.solriro.zennelia.module.shopcart.other.tag.TagChoiceActivity;
import com.solriro.zennelia.ui.widget.logic.attachview.AttachKeyBoardView;
import com.solriro.zennelia.ui.widget.logic.attachview.AttachKeyBoardViewActivity;
import com.solriro.zennelia.ui.widget.logic.shopcart.fabric.ShopCartFabricAttributeView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Cart jobs a user runs from the order-type hub: the Mini sale, the inventory cart's pending list, picture search, the stock-take preview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartJobsTest {

    /**
     * Holds controllers the tests build themselves. It is static so closeScreens can reach them
     * after every test. Screens opened through Nav are not listed here; Nav.closeAll closes those.
     */
    private static final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void closeScreens() {
        // The Mini sale test destroys its tag screen while it is still listed here, so the
        // isDestroyed check stops that activity being paused, stopped and destroyed a second time.
        for (ActivityController<?> c : controllers) if (!c.get().isDestroyed()) c.pause().stop().destroy();
        // The list is static, so without clearing it the next test would see finished controllers
        // again.
        controllers.clear();
        Nav.closeAll();
    }

    /**
     * Mini sale from the 开单 tab: customer 陈记批发, QH-1001 in two sizes of its first colour with the price changed to
     * 60 and a 90% discount, QH-1002 in one size, 完成 back to the same cart each time, a 运费 of 10 and the tag 加急;
     * paid in cash through to the success screen. The stand-in stores the order with the totals the cart showed.
     */
    @Test
    public void miniSaleFromTheHubThroughTheProductScreenToPaySuccess() throws Exception {
        Login.owner();
        MainActivity main = Nav.open(MainActivity.class, null);
        Nav.clickText(hub(main), "销售单");
        // The cart is built as a controller rather than through Nav.open so backToCart can later
        // deliver the product screen's intent to this same instance.
        ActivityController<MiniSaleClothingShopcartActivity> cart = Robolectric.buildActivity(MiniSaleClothingShopcartActivity.class, Nav.next());
        controllers.add(cart);
        // setup followed by visible attaches the window, which later clicks and the forced layouts
        // need.
        MiniSaleClothingShopcartActivity screen = cart.setup().visible().get();
        Nav.idle();
        // Read after idling, so this is the presenter the cart installed while starting.
        SaleShopcartPresenter presenter = (SaleShopcartPresenter) ClothingPresenterHolder.INSTANCE.getPresenter();

        screen.findViewById(com.solriro.duokexiao.R.id.layout_customer).performClick();
        Activity customers = Nav.open(CustomerListActivity.class, shadowOf(screen).getNextStartedActivity());
        ListView list = customers.findViewById(R.id.lv);
        // The customer list fills asynchronously. The position is looked up again for the click
        // rather than kept from the wait.
        waitFor(() -> positionOf(list.getAdapter(), "陈记批发") >= 0);
        list.performItemClick(null, positionOf(list.getAdapter(), "陈记批发"), 0);
        // The chosen customer must reach the cart's settings, as id 2, before products are added;
        // the order's customer_id is checked against the same value.
        waitFor(() -> Long.valueOf(2).equals(presenter.getShopcartSetting().getCustomerId()));

        Activity product = searchAndOpen(screen, "QH-1001");
        // Two taps on the first size row and one on the second. The stored line with quantity 2.0
        // comes from the first row.
        tapAdd(product, 0, 2);
        tapAdd(product, 1, 1);
        // The price field opens the keypad screen, which the keypad helper fills and confirms.
        Nav.find(product, ShopCartFabricAttributeView.class).findViewById(R.id.price).performClick();
        keypad(product, "60");
        Nav.find(product, ShopCartFabricAttributeView.class).findViewById(R.id.discount).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        keypad(product, "90");
        Screen.png(product, "mini-product");
        // The priced product is returned to the cart before the second product is searched from
        // that cart.
        backToCart(product, cart);
        product = searchAndOpen(screen, "QH-1002");
        tapAdd(product, 0, 1);
        backToCart(product, cart);
        // laidOut always returns true; it sits in the condition only to force a layout so the cart
        // list builds rows before its texts are read.
        waitFor(() -> laidOut(screen) && Nav.texts(screen).contains("QH-1002"), () -> Nav.texts(screen));

        // The 运费 row opens a dialog with a text field; its positive button applies the fee of 10.
        Nav.clickText(screen.getWindow().getDecorView(), "运费");
        android.app.Dialog fee = ShadowDialog.getLatestDialog();
        ((EditText) Nav.findIn(fee.getWindow().getDecorView(), EditText.class)).setText("10");
        ((android.support.v7.app.AlertDialog) fee).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        screen.findViewById(com.solriro.duokexiao.R.id.tag_layout).performClick();
        ActivityController<TagChoiceActivity> tags = Robolectric.buildActivity(TagChoiceActivity.class, shadowOf(screen).getNextStartedActivity());
        controllers.add(tags);
        ListView tagRows = tags.setup().visible().get().findViewById(R.id.listView);
        // Clicks every row whose content is 加急, not just the first. The assertion below expects
        // doctag_ids to be exactly [1].
        for (int i = 0; i < tagRows.getAdapter().getCount(); i++) {
            if ("加急".equals(((OrderTag) tagRows.getAdapter().getItem(i)).getContent())) Nav.clickRow(tags.get(), R.id.listView, i);
        }
        tags.get().onBackPressed(); // the chosen tags are sent as the screen closes
        // The tag screen is closed by hand so the cart resumes and shows the tag before the due
        // amount is read.
        tags.pause().stop().destroy();
        Nav.idle();
        // Keeps only digits and dots from the due label, e.g. "¥1,234.50" becomes "1234.50", so it
        // parses as a BigDecimal.
        String due = ((TextView) screen.findViewById(com.solriro.duokexiao.R.id.tv_must_pay)).getText().toString().replaceAll("[^0-9.]", "");
        Screen.png(screen, "mini-cart");

        screen.findViewById(com.solriro.duokexiao.R.id.btn_confirm).performClick();
        // Counted after confirming but before paying, so newest can find the order the payment
        // step writes.
        int sales = count("salesorders");
        Activity pay = Nav.open(PricePayActivity.class, shadowOf(screen).getNextStartedActivity());
        CartScreensTest.payInFull(pay);
        com.google.gson.JsonObject order = newest("salesorders", sales);
        android.content.Intent done = Nav.next();
        while (!done.getComponent().getClassName().equals(PaySuccessActivity.class.getName())) done = Nav.next();
        Activity success = Nav.open(PaySuccessActivity.class, done);
        // The success screen must show the stored order number and the customer name.
        Nav.shows(success, order.get("number").getAsString(), "陈记批发");
        Screen.png(success, "mini-pay-success");
        assertEquals(order.toString(), 2, order.get("customer_id").getAsInt());
        // compareTo rather than equals, so the same amount at a different scale, such as 10 and
        // 10.00, still matches.
        assertEquals(order.toString(), 0, new BigDecimal(due).compareTo(order.get("due_fee").getAsBigDecimal()));
        // The fee is recognised only by its fee-type id in the stored orderfees.
        assertTrue(order.toString(), order.get("doctag_ids").toString().equals("[1]") && order.get("orderfees").toString().contains("\"docfeetype_id\":3"));
        String lines = order.get("lines").toString();
        // deal_price 54.00 is the changed price 60 at the chosen 90% discount: 60 × 0.90 = 54.00.
        assertTrue(lines, lines.contains("\"sku_id\":101,\"unit_id\":1,\"quantity\":2.0,\"price\":60.00,\"deal_price\":54.00")
                && lines.contains("\"sku_id\":102") && lines.contains("\"sku_id\":116"));
    }

    /**
     * A Mini sale cart opened from the 开单 tab and held from its pending list: the list's header shows the current cart
     * (customer and lines), the held cart is listed, and back on the tab the sale card counts it.
     */
    @Test
    public void heldSaleCartShowsInThePendingListAndOnTheHub() throws Exception {
        Login.owner();
        // The main screen is a controller here so it can be stopped and then restarted after the
        // pending list closes.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().visible();
        controllers.add(main);
        View hub = hub(main.get());
        Nav.clickText(hub, "销售单");
        // Stopping main sends it to the background, as opening the cart would; restarting it below
        // is what the test relies on to show the new count.
        main.pause().stop();
        Activity screen = Nav.open(MiniSaleClothingShopcartActivity.class, Nav.next());
        SaleShopcartPresenter presenter = (SaleShopcartPresenter) ClothingPresenterHolder.INSTANCE.getPresenter();
        add(presenter, 3L, 11, "2");
        // The toolbar's right-hand image opens the pending list.
        screen.findViewById(com.solriro.duokexiao.R.id.toolbar_rightImage).performClick();
        Activity pending = Nav.open(NewPendingOrderActivity.class, shadowOf(screen).getNextStartedActivity());
        // Matches only the start of the summary, so the piece count is not checked here.
        Nav.shows(pending, "1 款、");
        Screen.png(pending, "sale-pending");
        pending.findViewById(R.id.current_order_pending).performClick();
        // Confirming the hold dialog hides the current-order header, which the next two checks
        // verify.
        confirmLatestDialog();
        assertEquals(View.GONE, pending.findViewById(R.id.current_order_layout).getVisibility());
        assertTrue(Nav.texts(pending), !Nav.texts(pending).contains("Current order"));
        ListView list = pending.findViewById(R.id.pending_list);
        // Header rows are subtracted so only held carts count: here exactly one.
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount());

        Nav.closeAll(); // back to the main screen
        main.restart().start().resume();
        // Switches the pager back to the 开单 tab; the returned view is unused, and the check below
        // reads the hub view found before the cart opened.
        hub(main.get());
        assertTrue(texts(hub), texts(hub).contains("查看挂单 (1)"));
        Screen.png(main.get(), "hub-after-hold");
    }

    /** Picture search in the Mini cart lists the stand-in's products on its 全部商品 tab; the filter's group 下装 narrows them. */
    @Test
    public void pictureSearchListsTheProductsAndFiltersByGroup() throws Exception {
        Login.owner();
        // A plain host activity from which goShopcartByOrderType starts the sale cart.
        Activity host = Nav.open(Activity.class, null);
        ShopcartPreOperationManager.goShopcartByOrderType(host, OrderType.Sale);
        Activity cart = Nav.open(MiniSaleClothingShopcartActivity.class, shadowOf(host).getNextStartedActivity());
        cart.findViewById(com.solriro.duokexiao.R.id.img_search_pic).performClick();
        Activity search = Nav.open(MiniSaleClothingSearchActivity.class, shadowOf(cart).getNextStartedActivity());
        // The search loads products asynchronously; the wait needs QH-1001 and QH-1003 listed, and
        // QH-1002 is asserted afterwards.
        waitFor(() -> laidOut(search) && Nav.texts(search).contains("QH-1001") && Nav.texts(search).contains("QH-1003"), () -> Nav.texts(search));
        assertTrue(Nav.texts(search), Nav.texts(search).contains("QH-1002"));
        Screen.png(search, "picture-search");

        search.findViewById(R.id.button_screening).performClick();
        Nav.idle();
        // The first fragment of the search screen holds the filter drawer in its child fragment
        // manager under the tag FilterParentFragment.
        Fragment images = ((MiniSaleClothingSearchActivity) search).getSupportFragmentManager().getFragments().get(0);
        View drawer = images.getChildFragmentManager().findFragmentByTag("FilterParentFragment").getView();
        // Forces layout before the drawer's texts are searched, so its group rows exist.
        laidOut(search);
        assertTrue(texts(drawer), Nav.findText(drawer, "下装") != null);
        Nav.clickText(drawer, "下装");
        drawer.findViewById(R.id.btn_apply).performClick();
        // Waits until QH-1001 is gone, which shows the group filter was applied; QH-1002 must
        // remain and QH-1003 must be gone.
        waitFor(() -> laidOut(search) && !Nav.texts(search).contains("QH-1001"), () -> Nav.texts(search));
        Nav.shows(search, "QH-1002");
        assertTrue(Nav.texts(search), !Nav.texts(search).contains("QH-1003"));
        Screen.png(search, "picture-search-group");
    }

    /** Picture, item-number and barcode search opened with no cart presenter say so instead of crashing. */
    @Test
    public void searchWithoutACartPresenterSaysSo() {
        Login.owner();
        // No cart is opened, so the order type is set directly while the presenter is cleared to
        // null.
        com.solriro.zennelia.module.shopcart.base.ShopcartUtils.currentOperateOrderType = OrderType.Sale;
        ClothingPresenterHolder.INSTANCE.setPresenter(null);
        // Repeats the same check for each of the three search types.
        for (int type : new int[]{MiniSaleClothingSearchActivity.ImageSearch, MiniSaleClothingSearchActivity.RefSearch, MiniSaleClothingSearchActivity.ScanSearch}) {
            // Reset on each pass so the assertion reads the toast of this pass's screen only.
            org.robolectric.shadows.ShadowToast.reset();
            Nav.open(MiniSaleClothingSearchActivity.class, new android.content.Intent(RuntimeEnvironment.getApplication(),
                    MiniSaleClothingSearchActivity.class).putExtra(MiniSaleClothingSearchActivity.SEARCH_TYPE, type));
            // Gives the screen time to post its toast before it is read.
            Nav.sleep(400);
            assertEquals("presenter can not be null!!!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
    }

    /** Searches an item number from the cart's 货号 button and opens the found product's screen. */
    static Activity searchAndOpen(Activity cart, String itemRef) {
        cart.findViewById(com.solriro.duokexiao.R.id.img_search_product_id).performClick();
        Activity search = Nav.open(MiniSaleClothingSearchActivity.class, shadowOf(cart).getNextStartedActivity());
        ((EditText) search.findViewById(R.id.search_input)).setText(itemRef);
        RecyclerView found = search.findViewById(com.solriro.duokexiao.R.id.recyclerView);
        // Waits for exactly one result row containing the item number, so the click below cannot
        // pick a different product.
        waitFor(() -> found.getChildCount() == 1 && texts(found).contains(itemRef), () -> texts(found));
        found.getChildAt(0).performClick();
        // The click opens the product screen after a delay; its intent is then taken from
        // Nav.next.
        Nav.sleep(600);
        return Nav.open(MiniSaleClothingProductActivity.class, Nav.next());
    }

    /** Taps + on the size row (0 the first) the given number of times. */
    static void tapAdd(Activity product, int row, int times) {
        RecyclerView rows = product.findViewById(com.solriro.duokexiao.R.id.recyclerView);
        for (int i = 0; i < times; i++) {
            // The add button is looked up again on each tap rather than kept from the previous
            // one.
            waitFor(() -> laidOut(product) && addButton(rows, row) != null, () -> Nav.texts(product));
            addButton(rows, row).performClick();
            // Short pause after each tap before the next one.
            Nav.sleep(150);
        }
    }

    /** Lays the window out on a tall screen, as a frame does (the lists make their rows then). */
    static boolean laidOut(Activity a) {
        View root = a.getWindow().getDecorView();
        // An exact 480 by 2400 size, tall enough for the lists to create all the rows the tests
        // touch. The method returns true so it can be chained inside wait conditions.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 2400);
        return true;
    }

    /**
     * Returns the add button of the given row, counting only children that contain one. With
     * children [header without a button, A, B], row 1 gives B's button, since n++ compares before
     * it increments.
     */
    static View addButton(RecyclerView rows, int row) {
        for (int i = 0, n = 0; i < rows.getChildCount(); i++) {
            View add = rows.getChildAt(i).findViewById(R.id.btn_add);
            if (add != null && n++ == row) return add;
        }
        // null when fewer rows are laid out than asked for; tapAdd waits until the button appears.
        return null;
    }

    /** Types a value on the keypad screen the app opened and confirms it. */
    static void keypad(Activity from, String value) {
        // The keypad screen is read from the intent the calling screen just started. The value is
        // written straight into its input field rather than typed key by key.
        Activity keypad = Nav.open(AttachKeyBoardViewActivity.class, shadowOf(from).getNextStartedActivity());
        ((AttachKeyBoardView) keypad.findViewById(R.id.attach_keyboard_view)).etInput.setText(value);
        keypad.findViewById(com.solriro.common.R.id.operator_define).performClick();
        Nav.idle();
    }

    /**
     * 完成 on the product screen starts the cart screen; the manifest's launch mode brings the existing cart back (its
     * new intent) and clears the screens above it, as Android does.
     */
    static void backToCart(Activity product, ActivityController<MiniSaleClothingShopcartActivity> cart) throws Exception {
        // Pause before waiting for the confirm button's listener, which the existing note says is
        // set by the first total update.
        Nav.sleep(300);
        waitFor(() -> product.findViewById(com.solriro.duokexiao.R.id.btn_confirm).hasOnClickListeners()); // set by the first total update
        ((TextView) product.findViewById(com.solriro.duokexiao.R.id.btn_confirm)).performClick();
        Nav.idle();
        android.content.Intent back = shadowOf(product).getNextStartedActivity();
        // Both checks must hold before the intent is handed to the existing cart: it targets the
        // cart screen, and the manifest declares it singleTask.
        assertEquals(MiniSaleClothingShopcartActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK, RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(back.getComponent(), 0).launchMode);
        // Delivers the intent as a new intent to the same cart instance, so the lines already
        // added stay in place.
        cart.newIntent(back);
        // The product screen is finished by hand, which stands for singleTask clearing the screens
        // above the cart.
        product.finish();
        Nav.idle();
    }

    /**
     * Collects every TextView's text depth first, joined with "|". A layout holding "A" and "B"
     * gives "A|B"; a leaf that is not a TextView adds an empty piece, e.g. "A||B". Used for
     * contains checks and as failure messages.
     */
    static String texts(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView) out.add(((TextView) root).getText().toString());
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) out.add(texts(((android.view.ViewGroup) root).getChildAt(i)));
        }
        return String.join("|", out);
    }

    /** The main screen's 开单 tab. */
    static View hub(MainActivity main) {
        // The main fragment is found by its simple class name as tag; page 2 of its pager is the
        // order-type hub.
        Fragment mainFragment = main.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getSimpleName());
        ((ViewPager) mainFragment.getView().findViewById(R.id.viewpager)).setCurrentItem(2);
        // Gives the pager time to attach the tab's fragment before the child fragments are
        // searched.
        Nav.sleep(300);
        for (Fragment f : mainFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof ChooseOrderTypeFragment) return f.getView();
        }
        // Fails the calling test when no ChooseOrderTypeFragment is attached.
        throw new AssertionError("no 开单 tab");
    }

    /** 城西仓 counted without a range: a size counted 6; the preview shows its stock there before and the loss the stand-in books. */
    @Test
    public void stockTakePreviewShowsTheWarehousesBeforeStockAndLoss() throws Exception {
        Login.owner();
        // Read before counting, so the expected difference follows whatever stock earlier tests
        // left.
        int before = Nav.byId("skustocks", 1026).get("store_quantity").getAsInt(); // sku 113 in 城西仓 (9 in the seed; earlier tests move it)
        // Range row 2 starts the count without a range.
        Activity cart = openInventoryCart("城西仓", 2);
        add(ClothingPresenterHolder.INSTANCE.getPresenter(), 2L, 13, "6");
        cart.findViewById(R.id.action_cash).performClick();
        Activity confirm = Nav.open(ConfirmInventoryActivity.class, shadowOf(cart).getNextStartedActivity());
        Nav.sleep(400);
        Screen.png(confirm, "stocktake-preview");
        // With before = 9 the difference is 6 - 9 = -3, and the amount is 139 × -3 = -417, shown
        // at scale 2 as "-417.00".
        Nav.shows(confirm, "货号：QH-1002", String.valueOf(6 - before), new java.math.BigDecimal(139 * (6 - before)).setScale(2).toPlainString());
        // Takes the first sku of the first colour of the first preview product: the only line
        // counted here.
        SkuItem row = ((ColorClothingItem) ((InventoryShopcartPresenter) ClothingPresenterHolder.INSTANCE.getPresenter())
                .getInventoryDataList(true, true, true, true).getPreviewItem().get(0).getColorItems().get(0)).getSkuItems().get(0);
        assertEquals(String.valueOf(before), row.getBeforeQuantity());
        assertEquals(String.valueOf(6 - before), row.getDifferenceQuantity());
        int counts = count("inventorydocs");
        confirm.findViewById(R.id.btn_confirm).performClick();
        com.google.gson.JsonObject doc = newest("inventorydocs", counts);
        assertEquals(doc.toString(), 2, doc.get("warehouse_id").getAsInt());
        // Loss has the opposite sign to the difference: with before = 9 it is 9 - 6 = 3.
        assertEquals(doc.toString(), before - 6, doc.get("loss_quantity").getAsInt());
    }

    /** The inventory cart held from its pending list (cart icon, then 挂单列表), listed, resumed, held again and deleted. */
    @Test
    public void inventoryCartHeldListedResumedAndDeleted() throws Exception {
        Login.owner();
        // Range row 1 starts a count over all products.
        NewInventoryShopcartActivity cart = (NewInventoryShopcartActivity) openInventoryCart("湖滨仓", 1);
        IClothingShopcartPresenter presenter = ClothingPresenterHolder.INSTANCE.getPresenter();
        add(presenter, 1L, 11, "7");
        // Kept so the held entry and the resumed cart can both be matched to this id.
        String held = presenter.getShopcartId();

        Activity pending = openPendingList(cart);
        Nav.shows(pending, "湖滨仓", "1 款、7 件");
        Screen.png(pending, "inventory-pending");
        pending.findViewById(R.id.current_order_pending).performClick();
        confirmLatestDialog();
        ListView list = pending.findViewById(R.id.pending_list);
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount());
        // The first item after the header rows is the cart just held.
        assertEquals(held, ((com.solriro.zennelia.domain.model.part3.order.pending.PendingOrder)
                list.getAdapter().getItem(list.getHeaderViewsCount())).getCardId());

        // The row view is built fresh from the adapter and clicked, so the click does not depend
        // on the list having laid out its rows.
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.item_pending_order_layout).performClick();
        confirmLatestDialog();
        assertEquals(held, presenter.getShopcartId());
        // After resuming, the first value of the service's summary reads 1.
        assertEquals(1, AppServiceManager.getInventoryClothingShopcartService().getInventoryShopCartSummary()._1.intValue());

        // The resumed cart is held again from a new pending list, then deleted from its row, which
        // leaves no held carts.
        Activity again = openPendingList(cart);
        again.findViewById(R.id.current_order_pending).performClick();
        confirmLatestDialog();
        ListView rows = again.findViewById(R.id.pending_list);
        rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.item_delete).performClick();
        confirmLatestDialog();
        assertEquals(0, rows.getAdapter().getCount() - rows.getHeaderViewsCount());
    }

    /** Resuming a held count when another count is open: the open one gives way, the held one is open again and no longer held. */
    @Test
    public void resumingAHeldCountReplacesTheOpenOne() {
        Login.owner();
        InventoryClothingShopcartService<?> counts = AppServiceManager.getInventoryClothingShopcartService();
        String held = counts.getOrCreateShopcart();
        // Holding the cart means the next getOrCreateShopcart call returns a new id, checked just
        // below.
        counts.pendingShopcart();
        String open = counts.getOrCreateShopcart();
        assertTrue(!held.equals(open));
        assertEquals(1, counts.getAllPending().size());
        // Resuming the held id while another cart is open makes the held cart current and removes
        // it from the pending list.
        counts.recoveryOrderByPending(held);
        assertEquals(held, counts.getOrCreateShopcart());
        assertTrue(counts.getAllPending().isEmpty());
    }

    /** A second tap on the cart icon opens the cart menu; its first row, 挂单列表, opens the pending list. */
    static Activity openPendingList(Activity cart) {
        // The first tap on the cart icon does not open the menu; the second one does.
        View icon = cart.findViewById(R.id.action_shopcart);
        icon.performClick();
        Nav.idle();
        icon.performClick();
        Nav.idle();
        // The menu is the latest popup window the application shows.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.view.ViewGroup items = (android.view.ViewGroup) menu.getContentView();
        // Measured unspecified and laid out at its own size, so its rows get a width and height
        // for the touch below.
        items.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        items.layout(0, 0, items.getMeasuredWidth(), items.getMeasuredHeight());
        View first = items.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // Only ACTION_UP is sent, at the centre of the first row, which opens the pending list.
        items.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, first.getWidth() / 2f, first.getHeight() / 2f, 0));
        return Nav.open(NewPendingOrderActivity.class, shadowOf(cart).getNextStartedActivity());
    }

    /** From the hub's way in: the warehouse picked, the range (1 all products, 2 none given), the count started. */
    static Activity openInventoryCart(String warehouse, int rangeRow) {
        // A throwaway host not kept in controllers; it only starts the inventory flow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShopcartPreOperationManager.goShopcartByOrderType(host, OrderType.Inventory);
        Activity house = Nav.open(ChoiceInventoryStorehouseActivity.class, shadowOf(host).getNextStartedActivity());
        ListView houses = house.findViewById(R.id.listView);
        // Waits for the warehouse list to load, then clicks the named warehouse.
        waitFor(() -> positionOf(houses.getAdapter(), warehouse) >= 0);
        houses.performItemClick(null, positionOf(houses.getAdapter(), warehouse), 0);
        house.findViewById(R.id.btn_choice_inventory_goods).performClick();
        Activity range = Nav.open(ChoiceInventoryRangeActivity.class, shadowOf(house).getNextStartedActivity());
        ((ListView) range.findViewById(R.id.listView)).performItemClick(null, rangeRow, rangeRow);
        range.findViewById(R.id.btn_sure_inventory_range).performClick();
        // The range and confirmation screens start their next screens asynchronously, so each is
        // waited for before its intent is read.
        waitFor(() -> shadowOf(range).peekNextStartedActivity() != null);
        Activity ensure = Nav.open(EnsureInventoryInfoActivity.class, shadowOf(range).getNextStartedActivity());
        ensure.findViewById(R.id.btn_choice_inventory_goods).performClick();
        waitFor(() -> shadowOf(ensure).peekNextStartedActivity() != null);
        Activity cart = Nav.open(NewInventoryShopcartActivity.class, shadowOf(ensure).getNextStartedActivity());
        // Runs the cart's queued start work on the main looper before it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return cart;
    }
}
