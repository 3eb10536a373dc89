package com.solriro.zennelia.screens;

import static com.solriro.zennelia.screens.LoginScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solriro.zennelia.R;
import com.solriro.zennelia.domainImpl.http.RetrofitManager;
import com.solriro.zennelia.domainImpl.service.user.UserConfigInfoHelper;
import com.solriro.zennelia.module.account.user.LoginActivity;
import com.solriro.zennelia.module.main.MainActivity;
import com.solriro.zennelia.module.main.MainFragment;
import com.solriro.zennelia.module.main.finance.FinanceSubFragment;
import com.solriro.zennelia.domain.service.statistics.StatisticsChunk;
import com.solriro.zennelia.module.main.more.H5SettingActivity;
import com.solriro.zennelia.module.main.more.StatisticsItemAdapter;
import com.solriro.zennelia.module.main.more.setting.FontScaleActivity;
import com.solriro.zennelia.module.main.more.setting.SettingActivity;
import com.solriro.zennelia.module.main.product.batchFiltrate.BaseBatchOperationAct;
import com.solriro.zennelia.module.main.product.batchFiltrate.BatchFiltrateAct;
import com.solriro.zennelia.module.main.search.BaseSearchActivity;
import com.solriro.zennelia.module.order.detail.sale.SaleOrderDetailActivity;
import com.solriro.zennelia.testing.Backend;
import com.solriro.zennelia.testing.Login;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main shell after a login: list tabs, search, filter, batch, settings, statistics, H5 pages and printing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp") // a tall screen: the lists under their filter bars and summaries get room for rows
public class MainScreensTest {
    private static final int PRODUCTS = 0, RELATIONS = 1, ORDERS = 3, MORE = 4;
    private Application app;
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private MainActivity main;

    @Before
    public void loggedInOnMain() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        Login.owner();
    }

    /** Starts Main as the login screen does; first (when asked) with a date range from 2024-01-01 to today saved for
     * the order and flow lists, as the date picker's range tab saves it: the seeded orders and payments are older than
     * the lists' default last 7 days. */
    private void startMain(boolean allDates) {
        if (allDates) {
            for (int list : new int[]{10, 11, 30}) BackendJobsTest.allDates(list);
        }
        main = open(MainActivity.class, null);
        settle();
    }

    @After
    public void closeScreens() { // their bus subscriptions would take later tests' events
        for (ActivityController<?> screen : screens) if (!screen.get().isDestroyed()) screen.pause().stop().destroy();
    }

    private <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        screens.add(controller);
        return controller.setup().get();
    }

    /** Each list tab shows the stand-in's rows, and tapping a row opens that row's detail screen. */
    @Test
    public void listTabsShowStandInRowsAndOpenDetails() {
        startMain(true);
        Object[][] lists = { // bottom tab, sub tab, a row's text, the detail it opens
                {PRODUCTS, 0, "纯棉圆领T恤", "ProductDetailActivity"},
                {RELATIONS, 0, "陈记批发", "ClientDetailActivity"},
                {RELATIONS, 1, "广州富源制衣", "ClientDetailActivity"},
                {ORDERS, 0, "陈记批发", "SaleOrderDetailActivity"},
                {ORDERS, 1, "广州富源制衣", "PurchaseOrderDetailActivity"},
        };
        for (Object[] list : lists) {
            View page = tab((Integer) list[0], (Integer) list[1]);
            assertEquals(list[3], openRow(page, (String) list[2]).getComponent().getClassName().replaceAll(".*\\.", ""));
        }
        // finance is reached from 更多 → 流水, a page pushed over the tabs
        clickText(tab(MORE, -1), "流水");
        waitFor(() -> main.getTopFragment() instanceof FinanceSubFragment && rowWith(main.getTopFragment().getView(), "陈记批发") != null);
        rowWith(main.getTopFragment().getView(), "陈记批发").performClick();
        assertEquals("FlowOrderDetailActivity", nextStarted().getComponent().getClassName().replaceAll(".*\\.", ""));
    }

    /** Searching the customer list by a name keeps only the matching customer. */
    @Test
    public void searchNarrowsTheCustomerList() {
        startMain(false);
        tab(RELATIONS, 0).findViewById(R.id.toolbar_leftImage).performClick();
        Intent search = nextStarted();
        BaseSearchActivity activity = open(BaseSearchActivity.class, search);
        settle();
        ((EditText) firstOf(activity.getWindow().getDecorView(), EditText.class)).setText("王小");
        View root = activity.getWindow().getDecorView();
        waitFor(() -> rowWith(root, "王小姐") != null);
        assertNotNull(rowWith(root, "王小姐"));
        assertNull(rowWith(root, "陈记批发"));
    }

    /** The filter drawer's customer group choice, once applied, narrows the customer list to that group. */
    @Test
    public void filterNarrowsTheCustomerListToAGroup() {
        startMain(false);
        View page = tab(RELATIONS, 0);
        waitFor(() -> rowWith(page, "王小姐") != null);
        page.findViewById(R.id.iv_right_slide).performClick();
        settle();
        View drawer = main.getSupportFragmentManager().findFragmentByTag("FilterParentFragment").getView();
        clickText(drawer, "批发客户");
        drawer.findViewById(R.id.btn_apply).performClick();
        waitFor(() -> rowWith(page, "王小姐") == null);
        assertNull(rowWith(page, "王小姐"));
        assertNotNull(rowWith(page, "陈记批发"));
    }

    /** Batch → select 水洗牛仔裤 (下装) → 修改分组 → choose T恤 → 完成: the stand-in stores the product's new group. */
    @Test
    public void batchChangeOfGroupReachesTheStandIn() {
        BaseBatchOperationAct operation = batchChange(PRODUCTS, "纯棉圆领T恤", "水洗牛仔裤");
        clickText(operation.getWindow().getDecorView(), "T恤");
        operation.findViewById(R.id.toolbar_rightButton).performClick();
        waitFor(() -> "[2]".equals(storedRow("items", 2).get("itemgroup_ids").toString()));
        assertEquals("[2]", storedRow("items", 2).get("itemgroup_ids").toString());
    }

    /** Main → the tab's first list (once it shows listed) → 批量 → select row → 修改分组: the batch change screen. */
    private BaseBatchOperationAct batchChange(int tabIndex, String listed, String row) {
        startMain(false);
        View page = tab(tabIndex, 0);
        waitFor(() -> rowWith(page, listed) != null);
        page.findViewById(R.id.iv_batch).performClick(); // the list keeps this button hidden; its listener is the way in
        BatchFiltrateAct batch = open(BatchFiltrateAct.class, nextStarted());
        View root = batch.getWindow().getDecorView();
        waitFor(() -> rowWith(root, row) != null);
        rowWith(root, row).performClick();
        clickText(root, "修改分组");
        BaseBatchOperationAct operation = open(BaseBatchOperationAct.class, nextStarted());
        settle();
        return operation;
    }

    /** Customer batch → select 陈记批发 → 修改分组 → 专属导购 周店员 → 完成: the stand-in stores that staff's id as the seller. */
    @Test
    public void batchChangeOfExclusiveSellerReachesTheStandIn() {
        BaseBatchOperationAct operation = batchChange(RELATIONS, "陈记批发", "陈记批发");
        clickText(operation.getWindow().getDecorView(), "专属导购");
        clickText(operation.getWindow().getDecorView(), "周店员");
        operation.findViewById(R.id.toolbar_rightButton).performClick();
        waitFor(() -> "2".equals(storedRow("customers", 2).get("seller_id").toString()));
        assertEquals("2", storedRow("customers", 2).get("seller_id").toString());
    }

    /** 更多 → 设置 → 字体大小 → 特大: leaving the font screen restarts Main, whose screens draw at 1.25x. */
    @Test
    public void settingsChangeTheFontScale() {
        SettingActivity setting = openSettings();
        setting.findViewById(R.id.settingTextSize).performClick();
        ActivityController<FontScaleActivity> font = Robolectric.buildActivity(FontScaleActivity.class, nextStarted()).setup();
        View row = (View) find(font.get().getWindow().getDecorView(), v -> v instanceof TextView && "特大".equals(((TextView) v).getText().toString())).getParent();
        row.findViewById(R.id.item_layout).performClick(); // the row's tap target
        font.pause().stop().destroy();
        assertEquals(3, UserConfigInfoHelper.Companion.getInstance(app).getFontScale());
        Intent restart = nextStarted();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class, restart).setup();
        assertEquals(1.25f, again.get().getResources().getConfiguration().fontScale, 0.001f);
        again.pause().stop().destroy(); // its bus subscriptions would take later tests' pushed pages
        UserConfigInfoHelper.Companion.getInstance(app).setFontScale(1); // the standard size again for later tests
    }

    /** 设置 → 退出登录 → confirm: the account is logged out and the app returns to LoginActivity. */
    @Test
    public void logOutReturnsToLogin() {
        SettingActivity setting = openSettings();
        setting.findViewById(R.id.loginOut).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_safe_login_out).performClick();
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A statistics card opens the dashboard WebView on H5ProUrl + dashboard.html with the company token. */
    @Test
    public void statisticsOpenTheDashboardPage() {
        startMain(false);
        View more = tab(MORE, -1);
        RecyclerView cards = more.findViewById(R.id.recyclerStatistics);
        waitFor(() -> cards.getChildCount() > 0);
        cards.getChildAt(0).performClick();
        settle();
        View statistics = main.getTopFragment().getView();
        WebView web = (WebView) firstOf(statistics, WebView.class);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(RetrofitManager.H5ProUrl + "dashboard.html?"));
        assertTrue(url, url.contains("token=" + UserConfigInfoHelper.Companion.getInstance(app).getCompanyToken()));
    }

    /** A statistics row first bound to a rising chunk, then reused for a chunk without a percent, shows no trend. */
    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void reusedStatisticsRowShowsNoEarlierTrend() {
        RecyclerView.Adapter rows = new StatisticsItemAdapter(app, Arrays.asList(
                new StatisticsChunk("销售额", "1200", "5", "元"), new StatisticsChunk("客户数", "8", null, "个")), null);
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        RecyclerView.ViewHolder row = rows.onCreateViewHolder(list, 0);
        rows.onBindViewHolder(row, 0);
        TextView percent = row.itemView.findViewById(R.id.tv_value_percent);
        assertEquals("+5%", percent.getText().toString());
        rows.onBindViewHolder(row, 1);
        assertEquals("", percent.getText().toString());
        assertNull(percent.getCompoundDrawables()[0]);
    }

    /** 更多 → 打印机 opens the local H5 printer page, told the configured backend address and token. */
    @Test
    public void printerH5PageOpensWithTheConfiguredHost() {
        startMain(false);
        clickText(tab(MORE, -1), "打印机");
        Intent intent = nextStarted();
        assertEquals(H5SettingActivity.class.getName(), intent.getComponent().getClassName());
        H5SettingActivity h5 = open(H5SettingActivity.class, intent);
        settle();
        String url = shadowOf((WebView) firstOf(h5.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        assertTrue(url, url.contains("/local_h5_url/dist/index.html?debug=0&token="));
        // the configured api host plus the "api/" the app adds, less the last character the page URL drops
        assertTrue(url, url.endsWith("&host=" + Backend.get().baseUrl() + "api&entryURL=/printer_new/printer/printer_new"));
    }

    /** A sale order's detail → 打印: with one bound cloud printer and template the order goes to print/salesorder. */
    @Test
    public void printingAnOrderReachesThePrintEndpoint() {
        startMain(true);
        Intent intent = openRow(tab(ORDERS, 0), "陈记批发");
        SaleOrderDetailActivity detail = open(SaleOrderDetailActivity.class, intent);
        View screen = detail.getWindow().getDecorView();
        waitFor(() -> texts(screen).stream().anyMatch(t -> t.startsWith("销售单 #"))); // the order has loaded
        detail.findViewById(R.id.toolbar_rightImage).performClick();
        // the detail's menu is a support PopupMenu: its items are a list in the latest popup window
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertNotNull(texts(screen) + " toast: " + ShadowToast.getTextOfLatestToast(), popup);
        ListView items = (ListView) firstOf(popup.getContentView(), ListView.class);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if ("打印".equals(String.valueOf(((MenuItem) items.getAdapter().getItem(i)).getTitle()))) {
                items.performItemClick(items.getChildAt(i), i, items.getItemIdAtPosition(i));
            }
        }
        waitFor(() -> Backend.get().stored("prints").contains("salesorder"));
        String prints = Backend.get().stored("prints");
        assertTrue(prints, prints.contains("\"kind\":\"salesorder\"") && prints.contains("CP-0001"));
    }

    // ---- driving the screens

    static JsonObject storedRow(String table, long id) {
        for (JsonElement row : JsonParser.parseString(Backend.get().stored(table)).getAsJsonArray()) {
            if (row.getAsJsonObject().get("id").getAsLong() == id) return row.getAsJsonObject();
        }
        throw new AssertionError("no " + table + " " + id);
    }

    private SettingActivity openSettings() {
        startMain(false);
        clickText(tab(MORE, -1), "设置");
        return open(SettingActivity.class, nextStarted());
    }

    /** Selects a bottom tab and (when sub >= 0) one of its top tabs; returns the page's view. */
    private View tab(int bottom, int sub) {
        Fragment mainFragment = main.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getSimpleName());
        ViewPager pages = mainFragment.getView().findViewById(R.id.viewpager);
        pages.setCurrentItem(bottom);
        settle();
        shadowOf(app).clearNextStartedActivities();
        View page = null;
        for (Fragment f : mainFragment.getChildFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) page = f.getView();
        }
        assertNotNull("no page at tab " + bottom, page);
        if (sub >= 0) {
            ((TabLayout) page.findViewById(R.id.tabLayout)).getTabAt(sub).select();
            settle();
        }
        return page;
    }

    /** Waits for the row showing text, taps it and returns the detail intent it started. */
    private Intent openRow(View page, String text) {
        waitFor(() -> rowWith(page, text) != null);
        View row = rowWith(page, text);
        assertNotNull("no row " + text + " in " + texts(page), row);
        row.performClick();
        return nextStarted();
    }

    private Intent nextStarted() {
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull("nothing started", found[0]);
        return found[0];
    }

    static void settle() {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Taps the visible view with exactly this text (scrolling lists to it), or its nearest clickable ancestor. */
    static void clickText(View root, String text) {
        java.util.function.Predicate<View> hasText = v -> v instanceof TextView && text.equals(((TextView) v).getText().toString());
        View view = find(root, hasText);
        List<View> lists = new ArrayList<>();
        collect(root, v -> v instanceof RecyclerView, lists);
        for (View list : lists) {
            RecyclerView rv = (RecyclerView) list;
            for (int p = 0; view == null && rv.getAdapter() != null && p < rv.getAdapter().getItemCount(); p++) {
                rv.scrollToPosition(p);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                view = find(root, hasText);
            }
        }
        assertNotNull("no " + text + " in " + texts(root), view);
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        (target.isClickable() ? target : view).performClick();
        settle();
    }

    static View firstOf(View root, Class<?> type) {
        return find(root, type::isInstance);
    }

    private static void collect(View view, java.util.function.Predicate<View> test, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (test.test(view)) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), test, out);
        }
    }

    /** The first view (depth first, visible ones only) that passes the test. */
    private static View find(View view, java.util.function.Predicate<View> test) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (test.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), test);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** The item view (direct child of a shown RecyclerView) showing the text, or null. */
    static View rowWith(View root, String text) {
        for (View row : rows(root)) if (texts(row).contains(text)) return row;
        return null;
    }

    private static List<View> rows(View root) {
        List<View> rows = new ArrayList<>();
        collectRows(root, rows);
        return rows;
    }

    private static void collectRows(View view, List<View> rows) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) view;
            for (int i = 0; i < rv.getChildCount(); i++) rows.add(rv.getChildAt(i));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectRows(((ViewGroup) view).getChildAt(i), rows);
        }
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collectTexts(view, out);
        return out;
    }

    private static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
