/*
 * Drives user journeys end to end: each test opens its starting screen with the Nav helpers,
 * clicks through to the target screen, waits for the Backend's data to appear, saves a screenshot
 * with Screen.png and asserts what is shown or what the Backend stored. Every test starts logged
 * in as the owner with phone-state, storage and camera permissions granted, and Nav.closeAll tears
 * the opened screens down afterward. The stored tables are shared by all tests in the JVM, so
 * expected values other tests can change are computed from those tables rather than fixed. The
 * class annotations fix the screen size and graphics mode the screenshots are taken with.
 */
package com.solriro.zennelia.screens;

import static com.solriro.zennelia.screens.MainScreensTest.rowWith;
import static com.solriro.zennelia.screens.Nav.byId;
import static com.solriro.zennelia.screens.Nav.clickText;
import static com.solriro.zennelia.screens.Nav.idle;
import static com.solriro.zennelia.screens.Nav.next;
import static com.solriro.zennelia.screens.Nav.open;
import static com.solriro.zennelia.screens.Nav.row;
import static com.solriro.zennelia.screens.Nav.shows;
import static com.solriro.zennelia.screens.Nav.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.user.AccountSession;
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils;
import com.solriro.zennelia.domain.model.part1.client.Client;
import com.solriro.zennelia.domain.response.LoginResponse;
import com.solriro.zennelia.domain.service.user.UserInfoService;
import com.solriro.zennelia.domain.service.user.ZenneLiaAccountService;
import com.solriro.zennelia.domainImpl.http.ZenneliaInterceptor;
import com.solriro.zennelia.domainImpl.service.user.UserConfigInfoHelper;
import com.solriro.zennelia.module.account.user.AccountCenterActivity;
import com.solriro.zennelia.module.account.user.WorkRetryActivity;
import com.solriro.zennelia.module.cash.PriceAdjustmentActivity;
import com.solriro.zennelia.module.client.detail.ClientDetailActivity;
import com.solriro.zennelia.module.client.detail.balance.BalanceActivity;
import com.solriro.zennelia.module.client.detail.cashHistory.CashHistoryActivity;
import com.solriro.zennelia.module.client.detail.productColor.ProductColorDetailActivity;
import com.solriro.zennelia.module.client.detail.productHistory.ProductHistoryActivity;
import com.solriro.zennelia.module.client.detail.saleHistory.SaleHistoryActivity;
import com.solriro.zennelia.module.client.customer.CustomerActivity;
import com.solriro.zennelia.application.CommonWrap;
import com.solriro.zennelia.module.main.MainActivity;
import com.solriro.zennelia.module.main.MainFragment;
import com.solriro.zennelia.module.main.product.batchFiltrate.BatchFiltrateAct;
import com.solriro.zennelia.module.main.product.overdue.SaleOverdueProductListActivity;
import com.solriro.zennelia.module.order.checkout.StatementItem;
import com.solriro.zennelia.module.order.checkout.StatementSuccessActivity;
import com.solriro.zennelia.module.order.checkout.StatementsActivity;
import com.solriro.zennelia.module.order.detail.BaseOrderProductListActivity;
import com.solriro.zennelia.module.order.detail.sale.SaleOrderDetailActivity;
import com.solriro.zennelia.module.order.edit.BaseOrderEditSummaryActivity;
import com.solriro.zennelia.module.product.detail.sku.SkuDetailActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.testing.Backend;
import com.solriro.zennelia.testing.Login;
import com.solriro.zennelia.testing.Screen;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.domain.service.user.UserPropertyStore;
import com.solriro.zennelia.ui.widget.logic.datepicker.DateProperty;
import com.solriro.zennelia.domain.request.CommonPayRequest;
import com.solriro.zennelia.domain.request.common.PaymentRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;

/** Jobs that rest on the backend stand-in's answers, each reached from the screen a user starts at. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h900dp")
public class BackendJobsTest {
    @Before
    public void login() {
        // Granted before any screen opens, so no journey stops at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Every test starts as the owner; the work-hours test logs in as someone else and logs the
        // owner back in itself.
        Login.owner();
    }

    @After
    public void close() {
        // Tears down every screen the Nav helpers opened, so the next test starts without
        // leftovers.
        Nav.closeAll();
    }

    /** 陈记批发 → 商品历史 lists the one product the customer bought, and its row opens the product's colours. */
    @Test
    public void productHistoryListsWhatTheCustomerBought() throws Exception {
        // Stores the wide date range under flag 51 before the history opens and reads it.
        allDates(51);
        ClientDetailActivity detail = ClientScreensTest.openDetail(2, "陈记批发");
        detail.findViewById(R.id.layout_product_history).performClick();
        ProductHistoryActivity history = open(ProductHistoryActivity.class, next());
        View root = history.getWindow().getDecorView();
        // The rows arrive from the Backend after opening, so the test waits for the product row
        // before the screenshot.
        waitFor(() -> rowWith(root, "纯棉圆领T恤") != null);
        Screen.png(history, "backend-product-history");
        assertNull(rowWith(root, productNeverSoldTo(2))); // earlier tests in this JVM may sell it others
        rowWith(root, "纯棉圆领T恤").performClick();
        // Only the started intent's target is checked; the colour screen itself is not opened.
        assertEquals(ProductColorDetailActivity.class.getName(), next().getComponent().getClassName());
    }

    /** 关系 → 供应商 → 广州富源制衣 → 商品历史: the 连帽卫衣 row and the 总计 header add up the stored purchases from it. */
    @Test
    public void supplierProductHistoryListsWhatWasBoughtFromThem() throws Exception {
        allDates(61);
        long supplier = row("suppliers", "广州富源制衣").get("id").getAsLong();
        JsonObject hoodie = row("items", "连帽卫衣");
        // Four running sums: the hoodie's quantity and amount for its row, and every line's
        // quantity and amount for the header total.
        BigDecimal quantity = BigDecimal.ZERO, amount = BigDecimal.ZERO, allQuantity = BigDecimal.ZERO, allAmount = BigDecimal.ZERO;
        for (com.google.gson.JsonElement o : com.google.gson.JsonParser.parseString(Backend.get().stored("purchaseorders")).getAsJsonArray()) {
            JsonObject order = o.getAsJsonObject(); // other tests in this JVM may buy more from it
            // Skips orders from other suppliers and orders whose disable flag is present and
            // non-zero; an order without the flag counts.
            if (order.get("supplier_id").getAsLong() != supplier || order.has("disable") && order.get("disable").getAsInt() != 0) continue;
            for (com.google.gson.JsonElement l : order.getAsJsonArray("lines")) {
                JsonObject line = l.getAsJsonObject();
                // Every line of a counted order adds to the header totals before the hoodie filter
                // below.
                allQuantity = allQuantity.add(line.get("quantity").getAsBigDecimal());
                allAmount = allAmount.add(line.get("total_price").getAsBigDecimal());
                if (line.get("item_id").getAsLong() != hoodie.get("id").getAsLong()) continue;
                quantity = quantity.add(line.get("quantity").getAsBigDecimal());
                amount = amount.add(line.get("total_price").getAsBigDecimal());
            }
        }
        View suppliers = page(open(MainActivity.class, null), 1, 1);
        waitFor(() -> rowWith(suppliers, "广州富源制衣") != null);
        rowWith(suppliers, "广州富源制衣").performClick();
        ClientDetailActivity detail = open(ClientDetailActivity.class, next());
        // Waiting for the name makes sure the detail has loaded before its history row is clicked.
        shows(detail, "广州富源制衣");
        detail.findViewById(R.id.layout_product_history).performClick();
        ProductHistoryActivity history = open(ProductHistoryActivity.class, next());
        View root = history.getWindow().getDecorView();
        String ref = hoodie.get("item_ref").getAsString();
        // The row is found by the product reference, one of the texts the row shows.
        waitFor(() -> rowWith(root, ref) != null);
        Screen.png(history, "backend-supplier-product-history");
        // The row's texts in order are quantity, amount and reference; setScale(2) pads the amount
        // to two decimals, e.g. 240.5 becomes 240.50, and throws ArithmeticException if the stored
        // sum has more than two.
        assertEquals(java.util.Arrays.asList(quantity.toPlainString(), amount.setScale(2).toPlainString(), ref), MainScreensTest.texts(rowWith(root, ref)));
        // The header is matched against the totals over every line bought from this supplier, not
        // only the hoodie's.
        shows(history, "数量|金额|" + allQuantity.toPlainString() + "|" + allAmount.setScale(2).toPlainString() + "|总计:");
    }

    /** The name of a stored product that none of the customer's stored sale orders holds. */
    private static String productNeverSoldTo(long customerId) {
        // Item ids that appear on any sale line of the customer.
        java.util.Set<Long> bought = new java.util.HashSet<>();
        for (com.google.gson.JsonElement o : com.google.gson.JsonParser.parseString(Backend.get().stored("salesorders")).getAsJsonArray()) {
            com.google.gson.JsonElement customer = o.getAsJsonObject().get("customer_id");
            // Orders whose customer is absent or null belong to no customer and are skipped.
            if (customer == null || customer.isJsonNull() || customer.getAsLong() != customerId) continue;
            for (com.google.gson.JsonElement l : o.getAsJsonObject().getAsJsonArray("lines")) bought.add(l.getAsJsonObject().get("item_id").getAsLong());
        }
        for (com.google.gson.JsonElement i : com.google.gson.JsonParser.parseString(Backend.get().stored("items")).getAsJsonArray()) {
            // Returns the first stored item, in table order, that none of those lines holds.
            if (!bought.contains(i.getAsJsonObject().get("id").getAsLong())) return i.getAsJsonObject().get("name").getAsString();
        }
        throw new AssertionError("every product was sold to customer " + customerId);
    }

    /** A customer recharged 50 plus 5 given: the balance screen lists the recharge and the gift. */
    @Test
    public void balanceFlowListsTheRecharge() throws Exception {
        // A new customer, so the balance screen lists only this test's recharge.
        long id = ClientScreensTest.createCustomer("钱充充").get("id").getAsLong();
        CommonPayRequest recharge = new CommonPayRequest(); // as the cash screens' recharge sends it (StatementCashProxy)
        // A single payment of 50, with a give value of 5 added to it.
        PaymentRequest payment = new PaymentRequest(2L, new BigDecimal("50"));
        payment.setGive_value(new BigDecimal("5"));
        recharge.setPayments(Collections.singletonList(payment));
        // The recharge goes straight to the customer service, skipping the cash screens, so the
        // balance screen is the only UI involved.
        AppServiceManager.getCustomerService().customerRecharge(id, recharge);
        ClientDetailActivity detail = ClientScreensTest.openDetail(id, "钱充充");
        detail.findViewById(R.id.layout_money).performClick();
        // Opens whichever screen the click started, so its type decides the next step.
        Activity screen = Nav.openNext();
        if (!(screen instanceof BalanceActivity)) { // the debt summary (sale credit on) links to the balance flow
            screen.findViewById(R.id.balance_layout).performClick();
            screen = open(BalanceActivity.class, next());
        }
        // The recharge and the gift show as two amounts with two decimals.
        shows(screen, "充50.00", "送5.00");
        Screen.png(screen, "backend-balance");
        shows(open(BalanceActivity.class, screen.getIntent()), "充50.00"); // a second visit reads the filter the first saved
    }

    /** 陈记批发 → 收银历史 shows each payment with its number and the customer's name. */
    @Test
    public void cashHistoryShowsPaymentsWithTheCustomersName() throws Exception {
        allDates(50);
        ClientDetailActivity detail = ClientScreensTest.openDetail(2, "陈记批发");
        detail.findViewById(R.id.layout_cash_history).performClick();
        CashHistoryActivity cash = open(CashHistoryActivity.class, next());
        // Each payment number is followed by three spaces and the customer's name; two payment
        // methods must appear.
        shows(cash, "#100001   陈记批发", "#100004   陈记批发", "现金", "微信");
        Screen.png(cash, "backend-cash-history");
    }

    /** 陈记批发 → 交易历史 by product; the T-shirt row opens its orders, grouped under March 2024. */
    @Test
    public void saleHistoryRowOpensItsOrdersUnderTheirMonth() throws Exception {
        allDates(52);
        ClientDetailActivity detail = ClientScreensTest.openDetail(2, "陈记批发");
        detail.findViewById(R.id.layout_sale_history).performClick();
        SaleHistoryActivity history = open(SaleHistoryActivity.class, next());
        View root = history.getWindow().getDecorView();
        // The rows load from the Backend after opening, so the test waits for the product row.
        waitFor(() -> rowWith(root, "纯棉圆领T恤") != null);
        Screen.png(history, "backend-sale-history");
        rowWith(root, "纯棉圆领T恤").performClick();
        SkuDetailActivity sku = open(SkuDetailActivity.class, next());
        // The SKU detail groups its orders under a year-and-month heading written with Chinese
        // unit characters.
        shows(sku, "2024年03月");
        Screen.png(sku, "backend-sku-detail");
    }

    /** 结算 asks for what is left on the order (not its total); the statement then waits in 收银 with that amount. */
    @Test
    public void settlesWhatIsLeftAndCollectsTheStatement() throws Exception {
        Client client = AppServiceManager.getCustomerService().customerOfId(2);
        // Mode 1 opens the settle view of the client's orders.
        StatementsActivity settle = statements(client, 1);
        ListView rows = settle.findViewById(R.id.listView);
        // Waits for the first row that is an order rather than a section header; -1 means none
        // yet.
        waitFor(() -> firstRow(rows) >= 0);
        int at = firstRow(rows);
        // The stored order behind that row gives the expected amount.
        JsonObject order = byId("salesorders", item(rows, at).getId());
        // Selecting the row puts the amount to settle on the button.
        rows.performItemClick(rows.getChildAt(at), at, at);
        idle();
        // What is left is due_fee − pay_fee, e.g. 564.00 due with 200.00 paid leaves 364.00; the
        // button must show that, not the due fee.
        BigDecimal left = order.get("due_fee").getAsBigDecimal().subtract(order.get("pay_fee").getAsBigDecimal());
        TextView button = settle.findViewById(R.id.btn_cash);
        // formatPriceWithFlag gives the same text the button prints, so the comparison does not
        // hang on decimal formatting.
        assertEquals("结算" + ShopcartUtils.formatPriceWithFlag(left), button.getText().toString());
        button.performClick();
        open(StatementSuccessActivity.class, next());
        // The statement the settlement created is the newest in the Backend's statements table.
        long statement = Nav.last("statements").get("id").getAsLong();

        // Mode 2 opens the collect view, where the new statement must now be listed.
        StatementsActivity collect = statements(client, 2);
        ListView due = collect.findViewById(R.id.listView);
        // Polls for the row whose item id is the new statement's.
        waitFor(() -> rowOf(due, statement) >= 0);
        int row = rowOf(due, statement);
        due.performItemClick(due.getChildAt(row), row, row);
        idle();
        Screen.png(collect, "backend-statements-collect");
        // The collect button may carry more text, so only containment of the left amount is
        // checked.
        assertTrue(((TextView) collect.findViewById(R.id.btn_cash)).getText().toString().contains(ShopcartUtils.formatPriceWithFlag(left)));
    }

    /** The 6-line order's 查看更多 lists all six lines. */
    @Test
    public void lookMoreListsEveryLineOfTheOrder() throws Exception {
        // The order is found by name in the stored sales orders and opened by its id.
        SaleOrderDetailActivity detail = saleDetail(row("salesorders", "六款拿货"));
        detail.findViewById(R.id.look_more_product).performClick();
        BaseOrderProductListActivity list = open(BaseOrderProductListActivity.class, next());
        RecyclerView lines = list.findViewById(R.id.recyclerView);
        // The lines load after opening; the adapter reaching six items shows none were cut.
        waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 6);
        Screen.png(list, "backend-order-lines");
    }

    /** 编辑 → 调价 on the paid 6-line order starts from its real total, 564.00. */
    @Test
    public void priceAdjustmentStartsFromTheOrdersTotal() throws Exception {
        SaleOrderDetailActivity detail = saleDetail(row("salesorders", "六款拿货"));
        // The toolbar's right image opens a popup menu whose edit item Nav clicks.
        detail.findViewById(R.id.toolbar_rightImage).performClick();
        Nav.clickPopupItem(R.id.order_edit);
        BaseOrderEditSummaryActivity edit = open(BaseOrderEditSummaryActivity.class, next());
        edit.findViewById(R.id.adjust_edit).performClick();
        PriceAdjustmentActivity adjust = open(PriceAdjustmentActivity.class, next());
        // The starting total is shown with two decimals.
        shows(adjust, "564.00");
        Screen.png(adjust, "backend-price-adjust");
    }

    /** 批量 → a new product selected → 删除, confirmed: the stand-in deletes it. */
    @Test
    public void batchDeleteRemovesTheProduct() throws Exception {
        // A product made by this test, so deleting it touches no data other tests use.
        long id = ProductScreensTest.createProduct("QH-2017", "待删外套").get("id").getAsLong();
        MainActivity main = open(MainActivity.class, null);
        // Bottom tab 0, sub-tab 0 holds the product list with its batch button.
        View page = page(main, 0, 0);
        page.findViewById(R.id.iv_batch).performClick();
        BatchFiltrateAct batch = open(BatchFiltrateAct.class, next());
        View root = batch.getWindow().getDecorView();
        waitFor(() -> rowWith(root, "待删外套") != null);
        // Clicking the row selects it in batch mode; 删除 then asks for confirmation in an
        // AlertDialog.
        rowWith(root, "待删外套").performClick();
        clickText(root, "删除");
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls up to 60 × 100 ms for deleted_at to be set; the stored item stays in the table,
        // now carrying a deletion time.
        for (int i = 0; i < 60 && byId("items", id).get("deleted_at").isJsonNull(); i++) Nav.sleep(100);
        // On failure the message shows the dialog's text and the latest toast.
        assertTrue(((TextView) ask.findViewById(android.R.id.message)).getText() + " " + ShadowToast.getTextOfLatestToast(),
                !byId("items", id).get("deleted_at").isJsonNull());
    }

    /** 更多 → 扫一扫 of a web login QR code → 确认登录: the stand-in lets that web login in as this user. */
    @Test
    public void confirmsAWebLoginByQrCode() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        // Bottom tab 4 with sub -1, so no sub-tab is selected.
        clickText(page(main, 4, -1), "扫一扫");
        // The scan screen hosts the scanner fragment, taken below as its first fragment.
        Activity scanner = Nav.openNext();
        // the web page's QR code points at the backend's web host: this JVM routes that host to the stand-in
        String port = Backend.get().baseUrl().replaceAll(".*:(\\d+)/$", "$1");
        // JVM-wide HTTP proxy properties send requests for the QR code's host to the local
        // Backend; they are cleared in finally so later tests' HTTP goes direct.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        try {
            com.solriro.zennelia.module.main.more.MultifunctionBarcodeFragment fragment = (com.solriro.zennelia.module.main.more.MultifunctionBarcodeFragment)
                    ((android.support.v4.app.FragmentActivity) scanner).getSupportFragmentManager().getFragments().get(0);
            // Feeds the decoded text in as the camera result.
            fragment.onResult("http://alpha.example/api/weblogin/web7f3a"); // what the camera decodes
            // Polls up to 6 s for the confirmation button in the latest dialog.
            for (int i = 0; i < 60 && findLogin(scanner) == null; i++) Nav.sleep(100);
            View confirm = findLogin(scanner);
            assertNotNull("no login confirmation; toast " + ShadowToast.getTextOfLatestToast() + ", web logins " + Backend.get().stored("weblogins"), confirm);
            Screen.png(scanner, "backend-qr-login");
            confirm.performClick();
            // The stored web login must show status 1 with this user's account and user ids.
            waitFor(() -> Backend.get().stored("weblogins").contains("\"code\":\"web7f3a\",\"status\":1,\"account_id\":1,\"user_id\":1"));
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    /**
     * 周店员 (hours 09:00–18:00) at 20:00: WorkRetryActivity (as the after-hours dialog opens it) stays on 重试; at 10:00 it lets her in.
     */
    @Test
    public void workRetryKeepsAStaffMemberOutOutsideHours() throws Exception {
        String phone = "13800000002";
        AccountSession session = AccountSession.getInstance();
        // Requests a login code for the staff phone and waits for it, then logs in with the code
        // the Backend issued for that phone.
        session.getVerlificationCode(phone, ZenneLiaAccountService.VerifyCodeType.Login).blockingFirst();
        LoginResponse login = session.loginZenneliaAccount(phone, Backend.get().verifyCodeOf(phone), "robolectric").blockingFirst();
        ZenneliaInterceptor.setToken(login.getUser().getToken()); // her one company's token, as CaptchaPresenter keeps it
        ZoneId zone = ZoneId.systemDefault();
        try {
            // Fixes the Backend's clock at 20:00 today in the system zone, outside the staff
            // member's hours.
            Backend.get().setClock(Clock.fixed(LocalDate.now(zone).atTime(20, 0).atZone(zone).toInstant(), zone));
            WorkRetryActivity retry = open(WorkRetryActivity.class, null);
            Screen.png(retry, "backend-work-retry");
            retry.findViewById(R.id.tv_retry).performClick();
            // A fixed 1.5 s wait, since the expected outcome here is that nothing happens.
            Nav.sleep(1500);
            assertTrue("left the retry screen at 20:00", !retry.isFinishing());
            // Moves the clock to 10:00, inside the hours.
            Backend.get().setClock(Clock.fixed(LocalDate.now(zone).atTime(10, 0).atZone(zone).toInstant(), zone));
            Nav.sleep(400); // past the button's throttle
            retry.findViewById(R.id.tv_retry).performClick();
            waitFor(retry::isFinishing);
        } finally {
            // Restores the real clock and logs the owner back in, since the session now belongs to
            // the staff member.
            Backend.get().setClock(Clock.systemDefaultZone());
            Login.owner();
        }
    }

    /** The overdue list (statistics 7天内还货) holds only the product due back; the sale list holds more. */
    @Test
    public void overdueListIsNarrowerThanTheSaleList() throws Exception {
        // Opens the overdue list directly with a default intent.
        SaleOverdueProductListActivity overdue = open(SaleOverdueProductListActivity.class, null);
        View root = overdue.getWindow().getDecorView();
        waitFor(() -> rowWith(root, "水洗牛仔裤") != null);
        Screen.png(overdue, "backend-overdue");
        // The overdue list's item count, the lower bound the sale list must exceed.
        int due = rows(root);
        MainActivity main = open(MainActivity.class, null);
        View sale = page(main, 0, 0);
        waitFor(() -> rows(sale) > due); // the main screen's page is cut short: its adapter tells
        // The footer reads the row count followed by 行, and the last adapter item is the footer
        // itself, so e.g. 8 items means 7行.
        assertTrue(MainScreensTest.texts(sale).contains(rows(sale) - 1 + "行")); // the rows and the list's footer
    }

    /** The items of the first list under root. */
    private static int rows(View root) {
        // Takes the first RecyclerView Nav.findIn finds; counts 0 while no adapter is set.
        RecyclerView list = (RecyclerView) Nav.findIn(root, RecyclerView.class);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    // ---------------------------------------------------------------- helpers

    private static View findLogin(Activity a) {
        // null while there is no dialog or it has no window; otherwise the latest dialog's confirm
        // button, or null if that dialog has none.
        if (ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().getWindow() == null) return null;
        return ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.btn_confirm_login);
    }

    /**
     * Opens the sale order detail by id and waits until its number shows, meaning the order has
     * loaded.
     */
    private static SaleOrderDetailActivity saleDetail(JsonObject order) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaleOrderDetailActivity.class);
        intent.putExtra("ORDER_ID", order.get("id").getAsLong()); // as the order list's row does (OrderAdapter)
        SaleOrderDetailActivity detail = open(SaleOrderDetailActivity.class, intent);
        shows(detail, order.get("number").getAsString());
        return detail;
    }

    /** StatementsActivity as the detail hub's 结算 (1) or a paid sale's 收银 (2) opens it. */
    private static StatementsActivity statements(Client client, int mode) {
        // A customer screen is opened as the starting activity, so startActivity records the
        // intent that next() collects.
        Activity host = open(CustomerActivity.class, null);
        host.startActivity(new Intent(host, StatementsActivity.class));
        // The sticky event 19201 carries the client and the mode; being sticky, it is still held
        // when StatementsActivity subscribes after open() builds it.
        RxBus.getInstance().postSticky(new BaseEvent<>(19201, Tuple2.create(client, mode)));
        return open(StatementsActivity.class, next());
    }

    private static StatementItem item(ListView rows, int i) {
        Object item = rows.getAdapter().getItem(i);
        // Returns null for section headers, for anything not wrapped in CommonWrap, and for a
        // StatementItem marked as a section.
        if (!(item instanceof CommonWrap) || ((CommonWrap<?>) item).isSection()) return null;
        StatementItem s = (StatementItem) ((CommonWrap<?>) item).getData();
        return s.isSection() ? null : s;
    }

    private static int firstRow(ListView rows) {
        if (rows.getAdapter() == null) return -1;
        // Index of the first order row, or -1 when there is no adapter or only headers.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) if (item(rows, i) != null) return i;
        return -1;
    }

    private static int rowOf(ListView rows, long id) {
        if (rows.getAdapter() == null) return -1;
        // Index of the row whose statement item has this id, or -1.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) if (item(rows, i) != null && item(rows, i).getId() == id) return i;
        return -1;
    }

    /** The visible page of a bottom tab of the main screen. */
    private static View page(MainActivity main, int bottom, int sub) {
        // Each selection is followed by settle, so the pager and tabs finish switching before
        // their views are read.
        MainScreensTest.settle();
        // The main fragment is found under the tag of its simple class name.
        Fragment mainFragment = main.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getSimpleName());
        ((ViewPager) mainFragment.getView().findViewById(R.id.viewpager)).setCurrentItem(bottom);
        MainScreensTest.settle();
        // Clears started activities so a later next() returns only what clicks on the returned
        // page start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        for (Fragment f : mainFragment.getChildFragmentManager().getFragments()) {
            // The visible page is the child fragment with a user-visible hint and a created view.
            if (f.getUserVisibleHint() && f.getView() != null) {
                // A negative sub leaves the sub-tab as it is.
                if (sub >= 0) {
                    ((TabLayout) f.getView().findViewById(R.id.tabLayout)).getTabAt(sub).select();
                    MainScreensTest.settle();
                }
                return f.getView();
            }
        }
        throw new AssertionError("no page at tab " + bottom);
    }

    /** The date range a user picked earlier for a list (its config flag): 2024-01-01 to today, as the date picker's range tab saves it. */
    static void allDates(int list) {
        // The range's end is the moment of the call, so it always reaches today; 10 and 2 are
        // passed as they stand.
        DateProperty range = new DateProperty(10, "2024年01月01日-今天", new GregorianCalendar(2024, 0, 1).getTime(), new Date(), 2);
        // Stored as JSON in the user property store under the flag's decimal string, e.g. flag 51
        // under "51".
        AppServiceManager.getUserUserPropertyStore().put(new UserPropertyStore.Key<>(String.valueOf(list)), JsonUtils.toJson(range));
    }
}
