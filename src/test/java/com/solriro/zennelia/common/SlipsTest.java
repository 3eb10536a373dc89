/*
 * Drives one screen or component per test through Robolectric and checks a single outcome: a
 * toast, a started intent, a stored row, or the absence of an exception in what reached
 * System.err. Screens are opened through open(), which records their controllers so close() tears
 * them down after each test. next() collects the intent a click started, and waitFor() alternates
 * real sleeps with main-looper idling so background requests to the Backend can finish. Stored
 * data is read back from the Backend's tables through row().
 */
package com.solriro.zennelia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.customer.CustomerSession;
import com.solriro.zennelia.module.client.customer.CustomerActivity;
import com.solriro.zennelia.module.main.client.customer.CustomerAdapter;
import com.solriro.zennelia.module.main.client.customer.CustomerGridCell;
import com.solriro.zennelia.module.client.detail.ClientDetailActivity;
import com.solriro.zennelia.module.client.detail.ClientInfoActivity;
import com.solriro.zennelia.module.client.detail.integral.AdjustIntegralActivity;
import com.solriro.zennelia.module.client.detail.integral.ClientIntegralActivity;
import com.solriro.zennelia.module.main.MainActivity;
import com.solriro.zennelia.module.main.more.FlutterContainerActivity;
import com.solriro.zennelia.module.main.welcome.WelcomeActivity;
import com.solriro.zennelia.testing.Backend;
import com.solriro.zennelia.testing.Login;
import com.solriro.zennelia.testing.Screen;
import com.solriro.zennelia.ui.web.WebViewActivity;
import com.zennelia.socialshare.ShareContentConfig;
import com.zennelia.socialshare.ShareManager;

import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Slips in single lines: page toasts, the web-view plugin, a failed share, points, a customer's groups, the main menu. */
@RunWith(RobolectricTestRunner.class)
public class SlipsTest {
    /**
     * Robolectric's application, whose shadow records the activities started from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every controller open() builds, kept so close() can destroy the screens a test left open.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void close() {
        // Controllers whose activity is already destroyed are skipped; the rest go through pause,
        // stop and destroy in lifecycle order.
        for (ActivityController<?> c : opened) if (!c.get().isDestroyed()) c.pause().stop().destroy();
    }

    /** A page's showFail asks the web screen to toast its message, which shows. */
    @Test
    public void aPagesToastShows() {
        // The returned intent is dropped; next() then collects the page's start intent from the
        // application's record.
        WebViewActivity.newIntent(Robolectric.buildActivity(Activity.class).setup().get(), "http://127.0.0.1:1/order.html");
        WebViewActivity page = open(WebViewActivity.class, next());
        android.webkit.WebView web = find(page.getWindow().getDecorView(), android.webkit.WebView.class);
        // The web client intercepts URLs of the form obj-c::showFail::<message> and hands the
        // message to a toast.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "obj-c::showFail::保存失败");
        // Runs any work the call posted to the main looper before the toast is read.
        idle();
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }

    /** The Flutter web view opens its initial URL, and a tel: link starts the dialer intent. */
    @Test
    public void webViewPluginLoadsItsUrlAndDials() throws Exception {
        FlutterContainerActivity host = open(FlutterContainerActivity.class,
                FlutterContainerActivity.getFlutterContainerActivityIntent(app, FlutterContainerActivity.FLUTTER_TYPE_WEB_VIEW));
        // The view factories sit in a private field of the Flutter host activity, so they are read
        // by reflection to create the platform web view directly.
        Field factories = io.flutter.app.FlutterFragmentActivity.class.getDeclaredField("viewFactories");
        factories.setAccessible(true);
        PlatformViewFactory factory = ((Map<String, PlatformViewFactory>) factories.get(host)).get("net.zennelia.net/webview");
        // 7 is only the view id; the creation params carry the URL the view must load first.
        PlatformView view = factory.create(host, 7, Collections.singletonMap("initialUrl", "http://127.0.0.1:1/mall.html"));
        android.webkit.WebView web = find(view.getView(), android.webkit.WebView.class);
        assertEquals("http://127.0.0.1:1/mall.html", shadowOf(web).getLastLoadedUrl());
        // Earlier starts are cleared so the next recorded start is the one the tel: link causes.
        shadowOf(app).clearNextStartedActivities();
        // The web client turns a tel: link into an ACTION_VIEW intent carrying the same URI
        // instead of loading it.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4001234567");
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
    }

    /** Sharing to WeChat, which is not installed here, says the share failed. */
    @Test
    public void aFailedShareSaysSo() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The share call opens a chooser AlertDialog; clicking its item 0 starts the share to the
        // single configured type.
        ShareManager.getInstance().shareMessage(screen, new ShareContentConfig.Builder().setShareTypes(ShareManager.ShareType.WEIXIN)
                .setShareChannel(ShareManager.ShareChannel.URL).setUrl("http://127.0.0.1:1/p.html").setTitle("纯棉圆领T恤").build());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        idle();
        // The toast may carry text before the failure string, so only its ending is compared; the
        // assertion message shows the actual toast.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith(app.getString(R.string.share_failed)));
    }

    /** Adding points: the list refresh the input page posts reaches the still open adjust screen without an exception. */
    @Test
    public void adjustingPointsLeavesNoException() {
        Login.owner();
        // A fresh customer, so its stored points are only what this test adds.
        long id = createCustomer("吴积分").get("id").getAsLong();
        // Detail, points history and adjust screens are each reached by a click on the previous
        // one, as a user gets there.
        openDetail(id, "吴积分").findViewById(R.id.ll_integral).performClick();
        open(ClientIntegralActivity.class, next()).findViewById(R.id.toolbar_rightButton).performClick();
        AdjustIntegralActivity adjust = open(AdjustIntegralActivity.class, next());
        // Chooses the increase direction before the amount is typed.
        adjust.findViewById(R.id.ll_increase).performClick();
        idle();
        ((EditText) adjust.findViewById(R.id.et_adjust)).setText("30");
        // Waits until the typed amount has enabled the confirm button.
        waitFor(() -> adjust.findViewById(R.id.btn_confirm).isEnabled());
        // An exception the app catches and prints never reaches the test, so the check reads what
        // System.err received; waiting for the screen to finish keeps the capture open across the
        // save and the refresh that follows it.
        String printed = printedWhile(() -> {
            adjust.findViewById(R.id.btn_confirm).performClick();
            waitFor(adjust::isFinishing);
        });
        assertFalse(printed, printed.contains("NullPointerException"));
        // The Backend's stored row confirms the 30 points were saved.
        assertEquals(30, row("customers", "吴积分").get("integral").getAsLong());
    }

    /** A customer in 华东批发 (under 批发客户): the detail's info page shows the group under its parent's name. */
    @Test
    public void customersGroupShowsWithItsParent() {
        Login.owner();
        // The customer form reads its mode and data from the CustomerSession singleton, so the
        // session is cleared of any earlier form's data and given the operation value
        // createCustomer also uses.
        CustomerSession.getInstance().clearData();
        CustomerSession.getInstance().setCurrentOperation(-3);
        CustomerActivity form = open(CustomerActivity.class, null);
        ((EditText) form.findViewById(R.id.et_name)).setText("何分组");
        CustomerSession.getInstance().setChildGroupIds(Collections.singletonList(3L)); // as the group choice sets it
        form.findViewById(R.id.toolbar_rightButton).performClick();
        // The form finishing marks that the save returned.
        waitFor(form::isFinishing);
        ClientDetailActivity detail = openDetail(row("customers", "何分组").get("id").getAsLong(), "何分组");
        detail.findViewById(R.id.layout_detail).performClick();
        ClientInfoActivity info = open(ClientInfoActivity.class, next());
        // The group names load after the page opens, so the wait is for the child group's name.
        waitFor(() -> Screen.texts(info).contains("华东批发"));
        List<String> texts = Screen.texts(info);
        // The parent's name must be the text directly before the first occurrence of the child's
        // name; the full text list is the failure message.
        assertEquals(texts.toString(), "批发客户", texts.get(texts.indexOf("华东批发") - 1));
    }

    /** From the launcher, a logged-in start reads the stored main menu without a JsonSyntaxException. */
    @Test
    public void theAppStartsWithoutAJsonSyntaxException() {
        Login.owner();
        String printed = printedWhile(() -> {
            // The launcher intent for the app's own package opens the welcome screen, which starts
            // the main screen for a logged-in user.
            open(WelcomeActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            MainActivity main = open(MainActivity.class, next());
            // All five bottom tab labels on screen show that the stored menu was read and built.
            waitFor(() -> Screen.texts(main).containsAll(Arrays.asList("商品", "关系", "开单", "单据", "更多")));
        });
        assertFalse(printed, printed.contains("JsonSyntaxException"));
    }

    // ---- helpers

    /** What the app printed to System.err (where its caught exceptions' stack traces go) while the step ran. */
    private static String printedWhile(Runnable step) {
        // The real stream, kept to be restored.
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Auto-flush makes each println land in the buffer at once.
        System.setErr(new PrintStream(printed, true));
        try {
            step.run();
        } finally {
            // Restored in finally, so a failing step does not leave System.err redirected for
            // later tests.
            System.setErr(err);
        }
        // Decoded with the platform default charset, the same one the PrintStream encoded with.
        return printed.toString();
    }

    /**
     * Builds the activity from the intent (null gives a default intent), records the controller
     * for close(), then creates, starts, resumes and makes it visible so its views can be measured
     * and clicked; the idle lets posted startup work run before the caller looks at the screen.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        opened.add(c);
        T a = c.setup().visible().get();
        idle();
        return a;
    }

    /**
     * Pops the next activity start the application recorded, waiting up to waitFor's limit; each
     * call consumes one start, so two screens started by one click need two calls. The one-element
     * array lets the lambda hand the intent out.
     */
    private Intent next() {
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = shadowOf(app).getNextStartedActivity()) != null);
        return found[0];
    }

    private static void idle() {
        // Advances the paused main looper by 400 ms of virtual time, running each task due within
        // it, delayed posts included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /**
     * Up to 60 rounds of: check, sleep 100 ms of real time so background threads progress, then
     * idle the main looper so their results are delivered. The check comes first, so a condition
     * that already holds returns at once.
     */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 60; i++) {
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            idle();
        }
        // After about 6 s it fails; the latest toast goes into the message to show what the screen
        // last reported.
        throw new AssertionError("waited 6 s; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first search in child order: the root itself if it matches, else the first match below
     * it, or null when none exists; callers here use the result without a null check.
     */
    private static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * Parses the whole stored table on each call and returns the first row whose name equals the
     * given one, so a name shared by several rows finds only the first; no match throws an
     * AssertionError naming the table.
     */
    private static JsonObject row(String table, String name) {
        for (JsonElement e : JsonParser.parseString(Backend.get().stored(table)).getAsJsonArray()) {
            if (name.equals(e.getAsJsonObject().get("name").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError(table + " holds no " + name);
    }

    /**
     * Saves a customer with only a name through the customer form and returns the Backend's stored
     * row for it.
     */
    private JsonObject createCustomer(String name) {
        CustomerSession.getInstance().clearData();
        CustomerSession.getInstance().setCurrentOperation(-3);
        CustomerActivity form = open(CustomerActivity.class, null);
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        form.findViewById(R.id.toolbar_rightButton).performClick();
        waitFor(form::isFinishing);
        return row("customers", name);
    }

    /** Opens the detail hub the way the customer list's row does. */
    private ClientDetailActivity openDetail(long id, String name) {
        // The customer screen serves only as the context the adapter starts the detail from.
        Activity host = open(CustomerActivity.class, null);
        // Only the id is set on the cell; it is the one value the click is given to identify the
        // customer.
        CustomerGridCell cell =
                new CustomerGridCell(0, 0, Collections.emptyList());
        cell.setId(id);
        new CustomerAdapter(host, 0, Collections.singletonList(cell)).onItemClick(null, cell, 0);
        ClientDetailActivity detail = open(ClientDetailActivity.class, next());
        // The name shows only once the detail's data has loaded, so callers never click on an
        // empty screen.
        waitFor(() -> Screen.texts(detail).contains(name));
        return detail;
    }
}
