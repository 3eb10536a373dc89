/*
 * Exercises the keypad, pay, printer and Flutter modules under Robolectric. Most tests build a
 * bare host activity, call the module's entry point, take the next started intent from the host's
 * shadow and build that activity by hand, so its views can be clicked directly. The keypad tests
 * depend on the static WelcomeActivity.hasAppInit and on AttachKeyBoardViewActivity's static
 * attachKeyBoardConfig, and set them before building the keypad. The QR pay test reaches the test
 * Backend and advances the main looper so drawing and result polling can run; the printer and
 * Flutter tests only read intents, views, toasts and registrations.
 */
package com.solriro.zennelia.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.printer.module.ChooseBluetoothPrinterAct;
import com.printer.module.helper.BluetoothHelper;
import com.solriro.zennelia.module.printer.PrinterDialogFragment;
import com.solriro.zennelia.domain.service.shopcart.ModifyLevel;
import com.solriro.zennelia.module.main.more.FlutterContainerActivity;
import com.solriro.zennelia.module.main.welcome.WelcomeActivity;
import com.solriro.zennelia.module.shopcart.clothing.choose.ClothingPriceDialog;
import com.solriro.zennelia.pay.PayCashConfig;
import com.solriro.zennelia.pay.PayCommonConfig;
import com.solriro.zennelia.pay.PayManager;
import com.solriro.zennelia.pay.domain.response.AggregatePay;
import com.solriro.zennelia.pay.domain.response.PayBaseResponse;
import com.solriro.zennelia.pay.moudle.callback.AggregatePayCodeResultListener;
import com.solriro.zennelia.pay.moudle.ui.PayDialog;
import com.solriro.zennelia.pay.moudle.ui.QrCodeActivity;
import com.solriro.zennelia.testing.Backend;
import com.solriro.zennelia.testing.Screen;
import com.solriro.common.DigitalKeyBoardConfigBuilder;
import com.solriro.zennelia.ui.widget.logic.SelectItemConfig;
import com.solriro.zennelia.ui.widget.logic.attachview.AttachKeyBoardConfig;
import com.solriro.zennelia.ui.widget.logic.attachview.AttachKeyBoardSegViewActivity;
import com.solriro.zennelia.ui.widget.logic.attachview.AttachKeyBoardSegViewEditorAdapter;
import com.solriro.zennelia.ui.widget.logic.attachview.AttachKeyBoardView;
import com.solriro.zennelia.ui.widget.logic.attachview.AttachKeyBoardViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/** The modules the carts lean on: the calculator keypad, QR pay, Bluetooth printing and the Flutter web view plugin. */
@RunWith(RobolectricTestRunner.class)
public class ModulesTest {

    /** The cart's price editor: 1 2 x 3 = on the keypad puts 36 into the field. */
    @Test
    public void keypadEvaluatesAnExpressionIntoTheField() {
        // Constructing ClothingPriceDialog starts the editor from the host as a side effect, and
        // Robolectric only records that start, so the intent is fetched from the shadow and built
        // here.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new ClothingPriceDialog(host, ModifyLevel.ModifyLevelProduct, 0L, null, null);
        Intent editor = shadowOf(host).getNextStartedActivity();
        AttachKeyBoardViewActivity screen = Robolectric.buildActivity(AttachKeyBoardViewActivity.class, editor).setup().get();
        EditText field = ((AttachKeyBoardView) screen.findViewById(com.solriro.zennelia.R.id.attach_keyboard_view)).etInput;
        GridView digits = screen.findViewById(com.solriro.common.R.id.gv_keybord);
        // performItemClick needs only the position, so the view can be null; position n types
        // digit n+1, for example positions 0, 1 and then 2 give 1, 2 and 3.
        digits.performItemClick(null, 0, 0); // 1
        digits.performItemClick(null, 1, 1); // 2
        screen.findViewById(com.solriro.common.R.id.operator_multiply).performClick();
        digits.performItemClick(null, 2, 2); // 3
        // Before equals, the field holds the raw expression, with x as the multiply sign.
        assertEquals("12x3", field.getText().toString());
        screen.findViewById(com.solriro.common.R.id.operator_equal).performClick();
        // compareTo ignores scale, so a result written as 36, 36.0 or 36.00 all pass.
        assertEquals(0, new java.math.BigDecimal("36").compareTo(new java.math.BigDecimal(field.getText().toString())));
    }

    /** The price editor: 5000000 x 2 = puts 10000000 into the field, written out in full. */
    @Test
    public void keypadShowsALargeResultInFull() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new ClothingPriceDialog(host, ModifyLevel.ModifyLevelProduct, 0L, null, null);
        AttachKeyBoardViewActivity screen = Robolectric.buildActivity(AttachKeyBoardViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        EditText field = ((AttachKeyBoardView) screen.findViewById(com.solriro.zennelia.R.id.attach_keyboard_view)).etInput;
        GridView digits = screen.findViewById(com.solriro.common.R.id.gv_keybord);
        digits.performItemClick(null, 4, 4); // 5
        // Zero has its own button outside the digit grid; six taps after 5 give 5000000.
        for (int i = 0; i < 6; i++) screen.findViewById(com.solriro.common.R.id.keyboard_zero).performClick();
        screen.findViewById(com.solriro.common.R.id.operator_multiply).performClick();
        digits.performItemClick(null, 1, 1); // 2
        assertEquals("5000000x2", field.getText().toString());
        screen.findViewById(com.solriro.common.R.id.operator_equal).performClick();
        // Compared as an exact string, unlike the first test, so the result must be the plain
        // digits, not an exponent form such as 1E+7 and not a form with decimal places.
        assertEquals("10000000", field.getText().toString());
    }

    /** The price keypad turned (recreated), and a second keypad opened before the first is gone: 完成 still reaches the open editor and closes it. */
    @Test
    public void keypadConfirmClosesAfterARotationAndANewEditor() {
        // This flag is static; the restore test below sets it to false to reach the other path, so
        // each keypad test sets it itself.
        WelcomeActivity.hasAppInit = true; // the app is running, as on a rotation
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new ClothingPriceDialog(host, ModifyLevel.ModifyLevelProduct, 0L, null, null);
        ActivityController<AttachKeyBoardViewActivity> first = Robolectric.buildActivity(AttachKeyBoardViewActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        // recreate destroys the keypad and builds a new instance in the same controller, so
        // first.get() after this returns the rebuilt keypad, whose field and confirm key are used
        // next.
        first.recreate();
        ((AttachKeyBoardView) first.get().findViewById(com.solriro.zennelia.R.id.attach_keyboard_view)).etInput.setText("60");
        // operator_define is the 完成 key; isFinishing being true means the confirm ran through and
        // closed the rebuilt keypad.
        first.get().findViewById(com.solriro.common.R.id.operator_define).performClick();
        assertTrue(first.get().isFinishing());

        new ClothingPriceDialog(host, ModifyLevel.ModifyLevelProduct, 0L, null, null);
        // The second keypad is set up while the first is still alive; only afterwards is the first
        // torn down, so its destroy must not cut the second one off from its editor.
        ActivityController<AttachKeyBoardViewActivity> second = Robolectric.buildActivity(AttachKeyBoardViewActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        first.pause().stop().destroy(); // the closed keypad goes only after the new one is up
        ((AttachKeyBoardView) second.get().findViewById(com.solriro.zennelia.R.id.attach_keyboard_view)).etInput.setText("70");
        second.get().findViewById(com.solriro.common.R.id.operator_define).performClick();
        assertTrue(second.get().isFinishing());
    }

    /** The two-page keypad turned (recreated): it stays open, and 完成 still reaches its editor and closes it. */
    @Test
    public void segmentedKeypadStaysOpenThroughARotation() {
        WelcomeActivity.hasAppInit = true; // the app is running, as on a rotation
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The keyboard config asks for number type 1, two decimal places and operator keys, and
        // setNeedCloseKeyBoard(true) is passed along with an empty SelectItemConfig and a new
        // editor adapter.
        AttachKeyBoardSegViewActivity.openEditor(host, new AttachKeyBoardConfig.Builder().setNeedCloseKeyBoard(true)
                .setKeyBoardConfig(DigitalKeyBoardConfigBuilder.builder().setNumberType(1).setPrecision(2).setOperation(true).build()).create(),
                new SelectItemConfig(), new AttachKeyBoardSegViewEditorAdapter());
        ActivityController<AttachKeyBoardSegViewActivity> keypad = Robolectric.buildActivity(AttachKeyBoardSegViewActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        keypad.recreate();
        // Straight after the recreate the keypad must still be open; only the confirm tap below
        // may finish it.
        assertFalse(keypad.get().isFinishing());
        keypad.get().findViewById(com.solriro.common.R.id.operator_define).performClick();
        assertTrue(keypad.get().isFinishing());
    }

    /** The keypad brought back by the system in a new process, where no editor was opened: it closes instead of crashing. */
    @Test
    public void keypadRestoredInANewProcessCloses() throws Exception {
        // The field is static, so setting it with a null target and a null value leaves the keypad
        // with no config, as in a process where no editor was opened; setAccessible lets the test
        // write it whatever its access.
        Field config = AttachKeyBoardViewActivity.class.getDeclaredField("attachKeyBoardConfig");
        config.setAccessible(true);
        config.set(null, null); // the statics of a new process
        WelcomeActivity.hasAppInit = false;
        // No intent and an empty Bundle passed to setup as saved state imitate the system
        // restoring the screen.
        AttachKeyBoardViewActivity screen = Robolectric.buildActivity(AttachKeyBoardViewActivity.class).setup(new Bundle()).get();
        assertTrue(screen.isFinishing());
    }

    /** WeChat QR pay of 12.5: the stand-in makes an unpaid pay order, the screen shows its code and stays open unpaid. */
    @Test
    public void qrPayShowsACodeAndStaysUnpaid() throws Exception {
        // Counts calls to either callback; it must still be zero at the end, since an order that
        // stays unpaid reports neither.
        AtomicInteger outcomes = new AtomicInteger();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The common config is set before pay() so the dialog has a toolbar drawable, here plain
        // white.
        PayManager.getInstance().setPayCommonConfig(new PayCommonConfig.Builder().setToolBarDrawable(new ColorDrawable(0xffffffff)).create());
        // The pay URL is the test Backend's base URL with api/ appended; CASHPAY with WECHATPAY
        // picks the WeChat cash flow.
        PayCashConfig cash = new PayCashConfig.Builder().setUrl(Backend.get().baseUrl() + "api/")
                .setFlowType(PayCashConfig.CASHPAY).setPayType(PayCashConfig.WECHATPAY)
                .setAggregatePayCodeResultListener(new AggregatePayCodeResultListener() {
                    @Override public void onSuccess(PayBaseResponse<AggregatePay> response) { outcomes.incrementAndGet(); }
                    @Override public void onFailed(int code, String msg) { outcomes.incrementAndGet(); }
                }).create();
        PayDialog dialog = PayManager.getInstance().pay(host, cash, "12.5");
        // Tapping the WeChat row starts QrCodeActivity from the host, checked by its class name
        // below.
        dialog.findViewById(com.solriro.zennelia.pay.R.id.rl_wechat).performClick();
        Intent qr = shadowOf(host).getNextStartedActivity();
        assertEquals(QrCodeActivity.class.getName(), qr.getComponent().getClassName());

        QrCodeActivity screen = Robolectric.buildActivity(QrCodeActivity.class, qr).setup().get();
        ImageView code = screen.findViewById(com.solriro.zennelia.pay.R.id.qrcode);
        // the code is drawn as a square bitmap as wide as the view was made (screen width less 28dp)
        for (int i = 0; i < 100 && qrWidth(code) != code.getLayoutParams().width; i++) {
            // Each round lets real time pass and then runs main-looper tasks due within 100 ms; at
            // most 100 rounds, so roughly five seconds of sleeping, before giving up.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // qrWidth stays -1 until a square bitmap is set, so this fails if the loop ran out before
        // the code was drawn.
        assertEquals(code.getLayoutParams().width, qrWidth(code));
        // The sleep and the four-second idle give one result poll time to run; the stored
        // aggregatepays record then shows the fee at two places, 12.5 as 12.50, still unpaid.
        Thread.sleep(3500); // one result poll
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        String stored = Backend.get().stored("aggregatepays");
        assertTrue(stored, stored.contains("\"fee\":\"12.50\"") && stored.contains("\"status\":\"unpaid\""));
        assertEquals(0, outcomes.get());
        assertFalse(screen.isFinishing());
    }

    /**
     * Returns the bitmap's width only for a square BitmapDrawable; any other drawable, or none,
     * since null fails instanceof, gives -1.
     */
    static int qrWidth(ImageView view) {
        android.graphics.drawable.Drawable d = view.getDrawable();
        if (!(d instanceof android.graphics.drawable.BitmapDrawable)) return -1;
        android.graphics.Bitmap b = ((android.graphics.drawable.BitmapDrawable) d).getBitmap();
        return b.getWidth() == b.getHeight() ? b.getWidth() : -1;
    }

    /** Printing with Bluetooth on and no printer around: after the scan the printer chooser opens and says none was found. */
    @Test
    public void printingFindsNoBluetoothPrinterAndSaysSo() {
        // The default adapter's shadow is switched on so the helper takes the enabled path; the
        // one-byte stream is only data handed to it.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new BluetoothHelper(host).startBluetooth(new ByteArrayInputStream(new byte[]{1}));
        // Three seconds of looper time let the scan end and the chooser be started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ChooseBluetoothPrinterAct.class.getName(), next.getComponent().getClassName());
        ChooseBluetoothPrinterAct chooser = Robolectric.buildActivity(ChooseBluetoothPrinterAct.class, next).setup().get();
        // The chooser's texts go into the failure message so a failure shows what it did display.
        assertTrue(Screen.texts(chooser).toString(), Screen.texts(chooser).contains("未找到蓝牙打印机"));

        // With the adapter off, a fresh chooser shows the bt_not_enabled toast, compared with the
        // string resource rather than literal text.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Robolectric.buildActivity(ChooseBluetoothPrinterAct.class).setup();
        assertEquals(host.getString(com.printer.module.R.string.bt_not_enabled), ShadowToast.getTextOfLatestToast());
    }

    /** The print helper that a screen keeps across a rotation still has its presenter: the rotated screen stops without a crash. */
    @Test
    public void printHelperOutlivesARotation() {
        // The helper is fetched once before recreate; the test has no asserts and passes as long
        // as pausing and stopping the rebuilt activity throws nothing.
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        PrinterDialogFragment.getPrinterDialogFragment(screen.get());
        screen.recreate();
        screen.pause().stop();
    }

    /** The Flutter host registers the web view plugin through the generated registrant; its view type then has a factory. */
    @Test
    public void flutterHostRegistersTheWebViewFactory() {
        // The intent is built by the activity's own factory method with the web view type.
        Intent intent = FlutterContainerActivity.getFlutterContainerActivityIntent(
                org.robolectric.RuntimeEnvironment.getApplication(), FlutterContainerActivity.FLUTTER_TYPE_WEB_VIEW);
        FlutterContainerActivity host = Robolectric.buildActivity(FlutterContainerActivity.class, intent).setup().get();
        // hasPlugin takes the plugin's full class name; true shows the registrant ran during
        // setup.
        assertTrue(host.hasPlugin("net.zennelia.flutterplugin.gmwebviewplugin.GmWebviewPlugin"));
        // registerViewFactory returns false when the view type already has a factory, so false
        // here shows the plugin registered it first.
        assertFalse("net.zennelia.net/webview is taken", host.registrarFor("probe").platformViewRegistry()
                .registerViewFactory("net.zennelia.net/webview", null));
    }
}
