/*
 * Drives the four screens that take a picture (avatar, customer attachment, product image, expense
 * evidence) under Robolectric with native graphics. Each test taps the screen's picture control
 * and picks 从相册选择 through pickFromAlbum, which answers the system chooser with a red PNG written
 * before every test. shows() then draws the window to check that the photo is visible. After the
 * screen is saved, runUploads starts the UploadService intent the app queued, and assertUploaded
 * waits until Backend's images hold a non-empty entry under the stored name.
 */
package com.solriro.zennelia.screens;

import static com.solriro.zennelia.screens.Nav.idle;
import static com.solriro.zennelia.screens.Nav.open;
import static com.solriro.zennelia.screens.Nav.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solriro.zennelia.R;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.module.account.user.AccountCenterActivity;
import com.solriro.zennelia.module.account.user.UserDetailsActivity;
import com.solriro.zennelia.module.cash.PriceAdjustmentActivity;
import com.solriro.zennelia.module.cash.PricePayActivity;
import com.solriro.zennelia.module.client.EnclosureActivity;
import com.solriro.zennelia.module.client.customer.CustomerActivity;
import com.solriro.zennelia.module.product.create.CreateProductActivity;
import com.solriro.zennelia.module.shopcart.viewfactory.ShopcartPreOperationManager;
import com.solriro.zennelia.module.shopcart.viewfactory.expenditure.ExpenditureItemActivity;
import com.solriro.zennelia.module.shopcart.viewfactory.expenditure.ExpenditureShopcartActivity;
import com.solriro.zennelia.testing.Backend;
import com.solriro.zennelia.testing.Login;
import com.solriro.zennelia.testing.Screen;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;
import com.solriro.zennelia.ui.widget.logic.CheckEditTextView;
import com.solriro.zennelia.ui.widget.logic.productCreate.ImageShowView;
import com.solriro.zennelia.upload.UploadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** 从相册选择 on the four screens that take a picture: the picker starts, the picked file shows and the stand-in stores it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePickTest {
    /**
     * The gallery file that every pick returns; login() writes it, and the http test renames it
     * before picking.
     */
    private File picked;

    @Before
    public void login() throws IOException {
        Login.owner();
        // the user has allowed the camera and storage, which the picker asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a red photo in the gallery
        Bitmap red = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        // A solid fill makes any pixel inside the displayed picture exactly Color.RED, which is
        // what shows() tests at the view's centre.
        red.eraseColor(Color.RED);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The public Pictures directory may not exist in the test file system; the result is
        // ignored because mkdirs returns false when the directory already exists.
        dir.mkdirs();
        picked = new File(dir, "red.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // PNG is lossless, so the decoded pixels stay pure red.
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @After
    public void close() {
        Nav.closeAll();
    }

    /** The avatar: 账号 row → UserDetailsActivity, 从相册选择, the red photo shows and, back on the account centre, is stored as the profile's avatar. */
    @Test
    public void avatarIsPickedShownAndStoredWithTheProfile() throws IOException {
        AccountCenterActivity center = open(AccountCenterActivity.class, null);
        // Checks that the account centre shows the owner's masked phone before its account row is
        // tapped.
        Nav.shows(center, "138****0001");
        center.findViewById(R.id.rl_zennelia_account).performClick();
        // The request is kept so that its intent can be handed back with the details screen's
        // result below.
        ShadowActivity.IntentForResult toDetails = shadowOf(center).getNextStartedActivityForResult();
        UserDetailsActivity details = open(UserDetailsActivity.class, toDetails.intent);
        details.findViewById(R.id.ll_avatar).performClick();
        idle();
        // Tapping the avatar row opened the dialog; idle() above lets it appear before
        // pickFromAlbum reads the latest dialog.
        pickFromAlbum(details);
        // The picture may show only after it loads, so the drawn check is retried until it passes.
        waitFor(() -> shows(details, details.findViewById(R.id.fiv_avatar)));
        Screen.png(details, "pick-avatar");
        details.onBackPressed();
        // Robolectric does not return results between activities by itself, so the details
        // screen's result code and intent are delivered to the account centre by hand.
        shadowOf(center).receiveResult(toDetails.intent, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        // headimg stays empty until the profile with the new avatar is stored; only then is there
        // a name to check the upload against.
        waitFor(() -> !headimg().isEmpty());
        assertUploaded(headimg());
    }

    /** Customer attachments: 附件 on a new customer → EnclosureActivity 添加, 从相册选择; saved, the customer keeps the name the upload stores the photo under. */
    @Test
    public void attachmentIsPickedShownAndStoredWithTheCustomer() throws IOException {
        JsonArray attachments = saveNewCustomerWithPickedAttachment("陈附件");
        assertEquals(1, attachments.size());
        // The app only queues the upload service, so it has to be run here before the image can
        // reach Backend.
        runUploads();
        assertUploaded(attachments.get(0).getAsString());
    }

    /** 附件 on a new customer named name → EnclosureActivity 添加, 从相册选择 (shown) → back → save: the attachment names stored with it. */
    private JsonArray saveNewCustomerWithPickedAttachment(String name) throws IOException {
        // Opens CustomerActivity with the customer session cleared and in create mode.
        CustomerActivity customer = ClientScreensTest.newCustomerScreen();
        ((EditText) customer.findViewById(R.id.et_name)).setText(name);
        customer.findViewById(R.id.rl_customer_enclosure).performClick();
        EnclosureActivity enclosure = open(EnclosureActivity.class, Nav.next());
        // The toolbar's right button is 添加 here and opens the dialog that pickFromAlbum uses.
        enclosure.findViewById(R.id.toolbar_rightButton).performClick();
        idle();
        pickFromAlbum(enclosure);
        waitFor(() -> shows(enclosure, Nav.find(enclosure, FrescoImageView.class)));
        Screen.png(enclosure, "pick-attachment");
        // Going back returns the attachment to the customer screen; idle() lets it arrive before
        // the customer is saved.
        enclosure.onBackPressed();
        idle();
        customer.findViewById(R.id.toolbar_rightButton).performClick();
        waitFor(customer::isFinishing);
        // The customer's Backend row lists its attachments by the names the upload stores them
        // under.
        return Nav.row("customers", name).getAsJsonArray("attachments_url");
    }

    /** A photo whose file name has "http" in it, saved from a browser: attached to a new customer, it is uploaded and kept under its name. */
    @Test
    public void attachmentNamedWithHttpIsStoredWithTheCustomer() throws IOException {
        File named = new File(picked.getParentFile(), "http-saved.png");
        // The field is reassigned because pickFromAlbum returns whatever file picked points to;
        // renameTo reports failure by returning false.
        assertTrue(picked.renameTo(named));
        picked = named;
        JsonArray attachments = saveNewCustomerWithPickedAttachment("陈网图");
        assertEquals(1, attachments.size());
        String name = attachments.get(0).getAsString();
        assertTrue("the attachment is sent without a name", !name.isEmpty());
        runUploads();
        assertUploaded(name);
    }

    /** A product picture: CreateProductActivity's image strip 添加, 从相册选择; the stand-in keeps it as the item's image. */
    @Test
    public void productPictureIsPickedShownAndStoredAsItsImage() throws IOException {
        CreateProductActivity screen = open(CreateProductActivity.class, null);
        // The ref field may not exist right after the screen opens, so the test waits for it.
        waitFor(() -> screen.findViewById(R.id.et_checked) != null);
        ((CheckEditTextView) screen.findViewById(R.id.et_checked)).getEditText().setText("QH-3001");
        // 500 ms outlasts the 300 ms throttle, so the ref is in place before the other fields are
        // filled.
        Nav.sleep(500); // the item ref reaches the session after a 300 ms throttle
        ((CheckEditTextView) screen.findViewById(R.id.et_name)).getEditText().setText("红色卫衣");
        ((EditText) screen.findViewById(R.id.psv_standard_price_setting).findViewById(R.id.et_price)).setText("99");
        ((EditText) screen.findViewById(R.id.psv_purchase_price_setting).findViewById(R.id.et_price)).setText("45");
        ProductScreensTest.pick(screen, R.id.AG_color, "黑色");
        ProductScreensTest.pick(screen, R.id.AG_size, "S");
        ImageShowView strip = screen.findViewById(R.id.ial_img_add);
        ViewGroup row = (ViewGroup) strip.getChildAt(0);
        // The strip's first child holds the picture tiles, with the add tile last; with no
        // pictures yet, it is the only tile.
        row.getChildAt(row.getChildCount() - 1).performClick(); // the add tile after the pictures
        idle();
        pickFromAlbum(screen);
        // Slot 0 is where the first picked picture goes.
        waitFor(() -> shows(screen, strip.getImageView(0).getFrescoImageView()));
        Screen.png(screen, "pick-product");
        screen.findViewById(R.id.toolbar_rightButton).performClick();
        waitFor(screen::isFinishing);
        // The item row is found by its ref, QH-3001; itemimage_names holds the image names to
        // check.
        JsonArray images = Nav.row("items", "QH-3001").getAsJsonArray("itemimage_names");
        assertEquals(1, images.size());
        runUploads();
        assertUploaded(images.get(0).getAsString());
    }

    /** An expense's evidence: the expenditure cart's item screen, 从相册选择 on the evidence; paid, the stand-in keeps it with the expense. */
    @Test
    public void expenseEvidenceIsPickedShownAndStoredWithTheExpense() throws IOException {
        // A bare activity serves only as the context from which the expenditure cart is launched.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShopcartPreOperationManager.goShopcartByOrderType(host, OrderType.Expenditure);
        ExpenditureShopcartActivity cart = open(ExpenditureShopcartActivity.class, Nav.next());
        cart.findViewById(R.id.create_expenditure_item).performClick();
        ExpenditureItemActivity item = open(ExpenditureItemActivity.class, Nav.next());
        item.findViewById(R.id.ll_item_fee).performClick();
        // Tapping the fee row opens a picker dialog; 店面租金 is chosen and confirmed with 完成.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Nav.clickText(picker, "店面租金");
        Nav.clickText(picker, "完成");
        EditText fee = item.findViewById(R.id.et_item_fee_input);
        fee.setText("");
        fee.setText("300");
        // Tapping the evidence image opens the dialog with 从相册选择.
        item.findViewById(R.id.iv_evidence).performClick();
        idle();
        pickFromAlbum(item);
        waitFor(() -> shows(item, item.findViewById(R.id.iv_evidence)));
        Screen.png(item, "pick-evidence");
        // 完成 in the item screen's toolbar returns the line, with its evidence, to the cart.
        Nav.clickText(item.findViewById(R.id.toolbar), "完成");
        idle();
        // Both staff fields are filled before paying.
        CartScreensTest.pickStaff(cart, R.id.expenditure_staff_layout, "林小青");
        CartScreensTest.pickStaff(cart, R.id.record_staff_layout, "周店员");
        cart.findViewById(R.id.btn_pay).performClick();
        Activity adjust = open(PriceAdjustmentActivity.class, Nav.next());
        adjust.findViewById(R.id.btn_pay).performClick();
        // The count is taken before paying, so the wait below detects the new document and
        // Nav.last then reads it.
        int spent = Nav.count("expendituredocs");
        CartScreensTest.payInFull(open(PricePayActivity.class, Nav.next()));
        waitFor(() -> Nav.count("expendituredocs") > spent);
        JsonObject line = Nav.last("expendituredocs").getAsJsonArray("lines").get(0).getAsJsonObject();
        assertEquals("店面租金", line.get("name").getAsString());
        runUploads();
        assertUploaded(line.getAsJsonArray("images").get(0).getAsString());
    }

    /** Runs the upload service the app started, as Android would, until its queue is done. */
    private static void runUploads() {
        Intent started;
        Intent upload = null;
        // Drains every service the application started. Only the UploadService intent is kept, and
        // if there are several, the last one wins.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (UploadService.class.getName().equals(started.getComponent().getClassName())) upload = started;
        }
        assertNotNull("no upload started", upload);
        // startCommand runs the service's command directly (flags 0, start id 1) instead of
        // leaving it queued.
        Robolectric.buildService(UploadService.class, upload).create().startCommand(0, 1);
    }

    /** Waits until the stand-in holds an uploaded, non-empty image of this name. */
    private void assertUploaded(String name) {
        // The raw JSON is first searched for the name, to wait until the image arrives. It is then
        // parsed, and every entry with that name must have a positive size.
        waitFor(() -> Backend.get().stored("images").contains("\"name\":\"" + name + "\""));
        for (JsonElement e : JsonParser.parseString(Backend.get().stored("images")).getAsJsonArray()) {
            JsonObject image = e.getAsJsonObject();
            if (name.equals(image.get("name").getAsString())) assertTrue(image.get("size").getAsLong() > 0);
        }
    }

    /** The owner's avatar as the stand-in keeps it. */
    private static String headimg() {
        // The owner's account is found by Login.OWNER_PHONE, and its headimg string is returned.
        for (JsonElement e : JsonParser.parseString(Backend.get().stored("accounts")).getAsJsonArray()) {
            JsonObject account = e.getAsJsonObject();
            if (Login.OWNER_PHONE.equals(account.get("phone").getAsString())) return account.get("headimg").getAsString();
        }
        // Reached only when no account has the owner's phone.
        throw new AssertionError("no owner account");
    }

    /** Taps 从相册选择 in the dialog the screen shows; the system picker starts and gives back the red photo. */
    private void pickFromAlbum(Activity screen) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        int at = -1;
        // Matches items by their text. If several match, the last index is kept.
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if ("从相册选择".equals(String.valueOf(items.getAdapter().getItem(i)))) at = i;
        }
        assertTrue("no 从相册选择 item", at >= 0);
        // The child index equals the adapter position only while the list is unscrolled, which
        // holds for a freshly shown dialog.
        items.performItemClick(items.getChildAt(at), at, at);
        idle();
        // Robolectric records startActivityForResult on the screen; a missing request means the
        // picker was never launched.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the picker did not start", picker);
        // The same chooser is also in the application's started-activity queue, and reading it
        // here removes it from that queue.
        assertTrue(picker.intent.filterEquals(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        // The chooser must wrap a GET_CONTENT request, the form the gallery answers.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) picker.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // Answers the request as the gallery would: RESULT_OK with a file Uri for picked.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idle();
    }

    /** Whether the screen, drawn, shows the red photo in the middle of the view. */
    private static boolean shows(Activity screen, View view) {
        idle();
        View root = screen.getWindow().getDecorView();
        // A fixed 480×800 layout keeps the coordinates the same whatever device qualifiers apply.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        // Scrolls any scrolling parent so the whole view is within the window before drawing.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Bitmap drawn = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(drawn));
        int[] at = new int[2];
        // Window coordinates match the bitmap because the root was laid out at (0, 0).
        view.getLocationInWindow(at);
        int x = at[0] + view.getWidth() / 2;
        int y = at[1] + view.getHeight() / 2;
        // The centre must fall inside the bitmap. A view at (40, 100) sized 200×200 is tested at
        // pixel (140, 200), which must be exactly red.
        return x >= 0 && x < 480 && y >= 0 && y < 800 && drawn.getPixel(x, y) == Color.RED;
    }
}
