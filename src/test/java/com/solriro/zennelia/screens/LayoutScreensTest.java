/*
 * Opens one screen per test under Robolectric with native graphics, waits where a screen fills
 * itself after opening, saves a picture of it with Screen.png, then checks layout facts such as
 * visibility, parent layout type, measured sizes, colours and which screen a tap starts. Tests
 * whose screens need an account call Login.owner() before opening anything. The pay-success and
 * mini-sale tests reach their screens through the helpers of CartScreensTest, and the logistics
 * test through OrderScreensTest. The started intents that Nav.next() returns are opened with
 * Nav.open or checked by class name, and close() runs Nav.closeAll() after each test.
 */
package com.solriro.zennelia.screens;

import static com.solriro.zennelia.screens.Nav.idle;
import static com.solriro.zennelia.screens.Nav.next;
import static com.solriro.zennelia.screens.Nav.open;
import static com.solriro.zennelia.screens.Nav.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.ListViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.printer.module.PrintSettingAct;
import com.printer.module.utils.PrefUtils;
import com.printer.sdk.PrinterConstants;
import com.solriro.duokexiao.module.shopcart.sale.MiniSaleClothingProductActivity;
import com.solriro.duokexiao.module.shopcart.sale.MiniSaleClothingSearchActivity;
import com.solriro.zennelia.R;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.module.account.user.AccountCenterActivity;
import com.solriro.zennelia.module.account.user.CountrySelectActivity;
import com.solriro.zennelia.module.cash.PaySuccessActivity;
import com.solriro.zennelia.module.cash.PriceAdjustmentActivity;
import com.solriro.zennelia.module.cash.PricePayActivity;
import com.solriro.zennelia.module.client.customer.CustomerActivity;
import com.solriro.zennelia.module.common.FragmentLoadActivity;
import com.solriro.zennelia.module.main.MainActivity;
import com.solriro.zennelia.module.main.MainFragment;
import com.solriro.zennelia.module.main.more.setting.SettingActivity;
import com.solriro.zennelia.module.main.more.staff.NewStaffByWeChatMiniProgramActivity;
import com.solriro.zennelia.module.order.detail.sale.SaleOrderDetailActivity;
import com.solriro.zennelia.module.order.shipping.ChoiceLogisticsCompanyActivity;
import com.solriro.zennelia.module.order.shipping.ShippingOrderActivity;
import com.solriro.zennelia.pay.PayCashConfig;
import com.solriro.zennelia.pay.PayCommonConfig;
import com.solriro.zennelia.pay.PayManager;
import com.solriro.zennelia.pay.moudle.ui.CameraActivity;
import com.solriro.zennelia.pay.moudle.ui.PayDialog;
import com.solriro.zennelia.testing.Backend;
import com.solriro.zennelia.testing.Login;
import com.solriro.zennelia.testing.Screen;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;

/** Screens whose layouts the code casts, looks into or toggles: each opens, draws at 480x800 and takes its taps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayoutScreensTest {

    /**
     * JUnit runs this after every test, including ones whose assertions failed, so Nav.closeAll()
     * runs whatever the test's outcome.
     */
    @After
    public void close() {
        Nav.closeAll();
    }

    /** The account center lists the account's companies; 加入一家店铺 opens the join help page, 创建一家店铺 the shop form. */
    @Test
    public void accountCenterListsCompaniesAndOpensJoinAndCreate() throws IOException {
        Login.owner();
        AccountCenterActivity center = open(AccountCenterActivity.class, null);
        ListView companies = center.findViewById(R.id.lv_account);
        // The picture and the text check below only mean something once the list has at least one
        // company row, so this waits for a non-empty adapter first.
        waitFor(() -> companies.getAdapter() != null && companies.getAdapter().getCount() > 0);
        Screen.png(center, "account_center");
        // On failure the message carries every text Nav.texts finds on the screen, which shows
        // what did load instead.
        assertTrue(Nav.texts(center), Screen.texts(center).contains("退出") && Screen.texts(center).contains("青禾服饰"));
        // The left and right blocks are tapped in turn; each assertion reads the class name of the
        // next started intent, so the taps must stay in this order.
        center.findViewById(R.id.rlLeft).performClick();
        assertEquals("WebViewActivity", simpleName(next()));
        center.findViewById(R.id.rlRight).performClick();
        assertEquals("CompanyActivity", simpleName(next()));
    }

    /** 更多 → 设置: a titled toolbar whose back arrow closes the screen, and each row with its label. */
    @Test
    public void settingsRowsCarryTheirLabelsUnderATitledToolbar() throws IOException {
        Login.owner();
        SettingActivity settings = open(SettingActivity.class, null);
        Screen.png(settings, "settings");
        // 3.1.4 is checked as a plain label like the others, so the version row must show exactly
        // that text.
        for (String label : new String[]{"设置", "字体大小", "清除缓存", "当前版本", "3.1.4", "退出登录"}) {
            assertTrue(Nav.texts(settings), Screen.texts(settings).contains(label));
        }
        ToolbarCompat toolbar = settings.findViewById(R.id.toolbar);
        // The toolbar includes its status bar part; being taller than it means the title bar below
        // was laid out with a height of its own.
        assertTrue(toolbar.getHeight() > toolbar.getStatusBar().getHeight());
        assertEquals(View.VISIBLE, toolbar.getLeftImageView().getVisibility());
        assertEquals(View.GONE, toolbar.getRightImageView().getVisibility());
        // Tapping the left image must finish the activity; isFinishing() turns true as soon as
        // finish() is called, without waiting for destruction.
        toolbar.getLeftImageView().performClick();
        assertTrue(settings.isFinishing());
    }

    /** The login screen's area code opens the country list: rows fill the screen beside the letter bar; a row picks. */
    @Test
    public void countryListShowsRowsBesideTheLetterBar() throws IOException {
        CountrySelectActivity countries = open(CountrySelectActivity.class, null);
        ListViewCompat list = countries.findViewById(R.id.lv);
        // The rows arrive after opening, so the size checks wait for a non-empty adapter.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        Screen.png(countries, "country_select");
        // Against the 800 px tall screen, over 400 px of list height with more than three laid-out
        // children means the rows fill most of the screen rather than a strip.
        assertTrue(list.getHeight() > 400 && list.getChildCount() > 3);
        // The letter bar must stay narrow, under 100 px, so the rows get the rest of the width.
        assertTrue(countries.findViewById(R.id.sidebar).getWidth() < 100);
    }

    /** 关系 → 新增客户: the initial points row stays hidden without the customer_integral plugin; the balance row shows. */
    @Test
    public void newCustomerHidesInitialPointsWithoutThePlugin() throws IOException {
        Login.owner();
        CustomerActivity customer = open(CustomerActivity.class, null);
        Screen.png(customer, "customer_new");
        View points = customer.findViewById(R.id.layout_initial_point);
        View balance = customer.findViewById(R.id.layout_initial_balance);
        assertEquals(View.GONE, points.getVisibility());
        // Each row is checked to be the direct parent of its input, so hiding the row also hides
        // the input.
        assertEquals(points, customer.findViewById(R.id.et_initial_point).getParent());
        assertEquals(View.VISIBLE, balance.getVisibility());
        assertEquals(balance, customer.findViewById(R.id.et_initial_balance).getParent());
    }

    /** The printer's setting screen offers 58 and 80 mm; ticking 58 mm keeps it for the next prints. */
    @Test
    public void printSettingKeepsThePaperWidth() throws IOException {
        PrintSettingAct setting = open(PrintSettingAct.class, null);
        Screen.png(setting, "print_setting");
        assertTrue(Nav.texts(setting), Screen.texts(setting).contains("58mm") && Screen.texts(setting).contains("80mm"));
        setting.findViewById(R.id.rb_paper_58).performClick();
        // Clicking the radio button is enough for its group to report it as checked; no wait is
        // needed.
        assertEquals(R.id.rb_paper_58, ((RadioGroup) setting.findViewById(R.id.rg_paper_width)).getCheckedRadioButtonId());
        // The saved value under paperwidth must equal the in-memory PrinterConstants.paperWidth;
        // the -1 default makes a missing key fail unless paperWidth is itself -1.
        assertEquals(PrinterConstants.paperWidth, PrefUtils.getInt(setting, "paperwidth", -1));
    }

    /** Mini sale: a product found by its barcode opens the product page, whose header names the colour column. */
    @Test
    public void miniSaleProductPageOpensWithItsHeader() throws IOException {
        Login.owner();
        CartScreensTest.openMiniSale();
        // The search screen is started in its scan mode; the code typed next is sent by tapping
        // the barcode search button, and the intent it starts opens the product page.
        Activity search = CartScreensTest.startSearch(MiniSaleClothingSearchActivity.ScanSearch);
        ((EditText) search.findViewById(R.id.scan_code)).setText("6901001001121");
        search.findViewById(R.id.search_barcode).performClick();
        Activity product = open(MiniSaleClothingProductActivity.class, next());
        Nav.shows(product, "商品总额"); // the page's debounced total has landed while it is open
        Screen.png(product, "mini_sale_product");
        TextView hint = product.findViewById(R.id.tv_dimension_hint);
        // The header may name either dimension column, so either text passes; contentEquals
        // compares the CharSequence without converting it first.
        assertTrue(hint.getText().toString(), "颜色".contentEquals(hint.getText()) || "尺码".contentEquals(hint.getText()));
        // The hint's layout params show that its parent is a RelativeLayout.
        assertTrue(hint.getLayoutParams() instanceof RelativeLayout.LayoutParams);
    }

    /** A Mini sale paid in full opens the success screen: its card scrolls the order's basics, the arrow takes a tap and 打印 draws its layout's colour. */
    @Test
    public void paySuccessDrawsTheOrderCard() throws IOException {
        Login.owner();
        CartScreensTest.MiniSale sale = CartScreensTest.openMiniSale();
        CartScreensTest.add(sale.presenter, 1L, 11, "1");
        sale.controller.newIntent(new Intent()); // back from the product page
        idle();
        sale.screen.findViewById(R.id.btn_confirm).performClick();
        // The cart can pass through one or more cash screens before the success screen, so this
        // loop keeps opening whatever was started until the success screen's intent appears.
        Intent success = next();
        while (!success.getComponent().getClassName().equals(PaySuccessActivity.class.getName())) { // the cash screens the cart asks for
            if (success.getComponent().getClassName().equals(PriceAdjustmentActivity.class.getName())) {
                // The adjustment screen is passed by tapping its pay button; any other screen in
                // the chain is taken to be the pay screen and paid in full.
                open(PriceAdjustmentActivity.class, success).findViewById(R.id.btn_pay).performClick();
            } else {
                CartScreensTest.payInFull(open(PricePayActivity.class, success));
            }
            success = next();
        }
        PaySuccessActivity done = open(PaySuccessActivity.class, success);
        Screen.png(done, "pay_success");
        View card = done.findViewById(R.id.sv_card);
        // A ScrollView holds at most one direct child, so exactly one child with a positive height
        // means the card's content is in place.
        assertTrue(card.getHeight() > 0 && ((android.view.ViewGroup) card).getChildCount() == 1);
        done.findViewById(R.id.iv_down_arrow).performClick();
        idle();
        // After the down arrow's tap and an idle, the up arrow must be the one showing.
        assertEquals(View.VISIBLE, done.findViewById(R.id.iv_up_arrow).getVisibility());
        // getCurrent() picks the drawable for the button's current state out of its background;
        // that drawable must be a GradientDrawable, and its default colour must be primary_normal.
        GradientDrawable print = (GradientDrawable) done.findViewById(R.id.btn_print).getBackground().getCurrent();
        assertEquals(ContextCompat.getColor(done, R.color.primary_normal), print.getColor().getDefaultColor());
    }

    /** The pay dialog's 扫码 opens the camera screen, whose hint sits below the scan frame. */
    @Test
    public void scanPayOpensTheCameraScreen() throws IOException {
        // The camera permission is granted before the dialog is built, ahead of the camera screen
        // that the scan tap opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The common config with a white toolbar drawable is set on the PayManager singleton
        // before pay() builds the dialog.
        PayManager.getInstance().setPayCommonConfig(new PayCommonConfig.Builder().setToolBarDrawable(new ColorDrawable(0xffffffff)).create());
        PayCashConfig cash = new PayCashConfig.Builder().setUrl(Backend.get().baseUrl() + "api/")
                .setFlowType(PayCashConfig.CASHPAY).setPayType(PayCashConfig.WECHATPAY).create();
        // The dialog is hosted by a bare Activity, so this test depends on no app screen; the
        // amount is passed as text.
        PayDialog dialog = PayManager.getInstance().pay(host, cash, "12.5");
        dialog.findViewById(com.solriro.zennelia.pay.R.id.ll_scan).performClick();
        CameraActivity camera = open(CameraActivity.class, next());
        Screen.png(camera, "pay_camera");
        View hint = camera.findViewById(com.solriro.zennelia.pay.R.id.tv_scan_hint);
        // The hint's top margin is taken as its distance below the top of the layout.
        int below = ((RelativeLayout.LayoutParams) hint.getLayoutParams()).topMargin;
        // The margin must exceed a third of the finder's height; with a 600 px finder, for
        // example, it must be over 200.
        assertTrue(below > camera.findViewById(com.solriro.zennelia.pay.R.id.viewfinder_view).getHeight() / 3);
        // The laid-out top equals the margin only when nothing else, such as parent padding or
        // another view it is placed below, pushes the hint down.
        assertEquals(below, hint.getTop());
    }

    /** H5 staff page → 新增员工: the invite screen opens with its square card; 分享 hands the written code image to a chooser through the app's FileProvider. */
    @Test
    public void staffInviteOpensWithItsCard() throws IOException {
        Login.owner();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewStaffByWeChatMiniProgramActivity.class)
                .putExtra("VALUE_INT", 1).putExtra("SHOP_ID", 1); // as H5SettingActivity.jumpStaffCreate builds it
        NewStaffByWeChatMiniProgramActivity invite = open(NewStaffByWeChatMiniProgramActivity.class, intent);
        // The share step needs the written code image, so this waits for at least one file in that
        // folder of the app's files directory.
        waitFor(() -> new File(invite.getFilesDir(), "app_wechat_mini_program").list().length > 0); // the stand-in's code image
        Screen.png(invite, "staff_invite");
        View card = invite.findViewById(R.id.cardView);
        // The measured height equals the height in the layout params only when the card has a
        // fixed pixel height, not WRAP_CONTENT or MATCH_PARENT, which are negative.
        assertEquals(card.getLayoutParams().height, card.getHeight());
        assertTrue(card.getHeight() > 0);
        invite.findViewById(R.id.btn_share).performClick();
        // The share tap must start a chooser whose wrapped EXTRA_INTENT is an ACTION_SEND carrying
        // the image in EXTRA_STREAM.
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The numeric PNG name is cut off before comparing, so any number works: a URI ending in
        // /app_wechat_mini_program/42.png leaves the authority and folder prefix.
        assertEquals("content://com.solriro.duokexiao.fileprovider/app_wechat_mini_program/", image.toString().replaceAll("[0-9]+\\.png$", ""));
        // The query goes through the app's content resolver to the provider, and
        // try-with-resources closes the cursor; a first row with a positive OpenableColumns.SIZE
        // means the file behind the URI is non-empty.
        try (Cursor found = invite.getContentResolver().query(image, null, null, null, null)) { // the provider finds the written image
            assertTrue(found.moveToFirst() && found.getLong(found.getColumnIndex(OpenableColumns.SIZE)) > 0);
        }
    }

    /** 更多 → 扫一扫 opens the barcode scanner, its finder sized inside the camera area. */
    @Test
    public void moreScanOpensTheBarcodeScreen() throws IOException {
        Login.owner();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = open(MainActivity.class, null);
        Fragment tabs = main.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getSimpleName());
        ((ViewPager) tabs.getView().findViewById(R.id.viewpager)).setCurrentItem(4); // 更多
        // The pause lets the pager's switch and the page's loading finish before its text is
        // searched for.
        Nav.sleep(500);
        Nav.clickText(main.getWindow().getDecorView(), "扫一扫");
        Activity scan = open(FragmentLoadActivity.class, next());
        Screen.png(scan, "more_scan");
        View finder = scan.findViewById(R.id.viewfinder_view);
        // The finder must sit in a RelativeLayout and be measured with a positive height.
        assertTrue(finder.getLayoutParams() instanceof RelativeLayout.LayoutParams);
        assertTrue(finder.getHeight() > 0);
    }

    /** 全部发货 on a logistics sale, then 选择物流公司: the companies show in a grid; one ticked, 下一步 goes to who bears the carriage. */
    @Test
    public void logisticsCompanyIsChosenFromItsGrid() throws IOException {
        Login.owner();
        SaleOrderDetailActivity detail = OrderScreensTest.detail(OrderType.Sale, Nav.row("salesorders", "物流发货"), SaleOrderDetailActivity.class);
        detail.findViewById(R.id.detail_all_delivery).performClick();
        // The confirmation dialog comes from work queued by the tap, so the main looper is idled
        // before the latest dialog is read.
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShippingOrderActivity shipping = open(ShippingOrderActivity.class, next());
        Nav.shows(shipping, "选择物流公司");
        shipping.findViewById(R.id.btn_action).performClick();
        ChoiceLogisticsCompanyActivity choice = open(ChoiceLogisticsCompanyActivity.class, next());
        RecyclerView grid = choice.findViewById(R.id.recyclerView);
        // The grid fills after opening, so tapping its first child waits for a non-empty adapter.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        Screen.png(choice, "logistics_company");
        grid.getChildAt(0).performClick();
        idle();
        // After the tap and an idle, the first item's check mark must be visible.
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.check).getVisibility());
        ((ToolbarCompat) choice.findViewById(R.id.toolbar)).findViewById(R.id.toolbar_rightButton).performClick();
        assertEquals("ChoiceCarriageBearActivity", simpleName(next()));
    }

    /**
     * Reduces a started intent to its class's simple name for the assertions above.
     */
    private static String simpleName(Intent intent) {
        // The greedy pattern removes everything up to and including the last dot, so
        // com.solriro.zennelia.X becomes X.
        return intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }
}
