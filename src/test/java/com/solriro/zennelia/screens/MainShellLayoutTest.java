package com.solriro.zennelia.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.module.base.BaseHeadFooterAdapter;
import com.solriro.zennelia.module.product.partedit.PartEditProductActivity;
import com.solriro.zennelia.domain.model.part2.base.ShopcartSku;
import com.solriro.zennelia.domain.service.shopcart.IShopcartClothingService;
import com.solriro.zennelia.module.shopcart.clothing.ClothingPresenterHolder;
import com.solriro.zennelia.module.shopcart.clothing.presenter.IClothingShopcartPresenter;
import com.solriro.zennelia.ui.widget.logic.attachview.AttachKeyBoardView;
import com.solriro.zennelia.module.main.MainActivity;
import com.solriro.zennelia.module.main.MainFragment;
import com.solriro.zennelia.module.main.welcome.WelcomeActivity;
import com.solriro.zennelia.testing.Login;
import com.solriro.zennelia.testing.Screen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.math.BigDecimal;


/** The main shell's pages, the number keypad and the partial edit screen, drawn at 480x800 as a user sees them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi") // the screen the PNGs are drawn at
public class MainShellLayoutTest {
    @After
    public void closeScreens() {
        Nav.closeAll();
    }

    /** After a login, the app's start lands on Main; each of the five tabs shows its page at full width above the bar. */
    @Test
    public void everyTabFillsTheScreenAboveTheBottomBar() throws Exception {
        Login.owner();
        Application app = RuntimeEnvironment.getApplication();
        Nav.open(WelcomeActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        MainActivity main = (MainActivity) Nav.openNext();
        MainScreensTest.settle();
        Fragment shell = main.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getSimpleName());
        View bar = shell.getView().findViewById(R.id.tableView);
        for (int tab = 0; tab < 5; tab++) {
            ((ViewGroup) bar).getChildAt(tab).performClick();
            MainScreensTest.settle();
            Screen.png(main, "main-tab" + tab);
            View page = null;
            for (Fragment f : shell.getChildFragmentManager().getFragments()) {
                if (f.getUserVisibleHint() && f.getView() != null) page = f.getView();
            }
            int[] at = new int[2], barAt = new int[2];
            View shown = page;
            Nav.waitFor(() -> { // the sliding menu's smooth scroll to the content comes to rest
                shown.getLocationInWindow(at);
                return at[0] == 0;
            });
            bar.getLocationInWindow(barAt);
            assertEquals("tab " + tab + " width", 480, page.getWidth());
            assertTrue("tab " + tab + " starts at " + at[1], at[1] < 80);
            assertEquals("tab " + tab + " ends at the bar", barAt[1], at[1] + page.getHeight());
            assertEquals("the bar ends at the bottom", 800, barAt[1] + bar.getHeight());
        }
        int[] menuAt = new int[2];
        main.findViewById(R.id.left_container).getLocationInWindow(menuAt);
        assertEquals("the left menu lies off screen", 0, menuAt[0] + main.findViewById(R.id.left_container).getWidth());
    }

    /**
     * In the purchase cart, QH-1001 found by its item number: its sizes' count typed on the keypad as 2 x 3 = reads 6,
     * and its purchase price typed as 45 + 12.5 = prices its sizes at 57.50, each by tapping keys the keypad shows.
     */
    @Test
    public void keypadTypesByItsShownKeys() throws Exception {
        Login.owner();
        Activity cart = openProduct("QH-1001");
        RecyclerView sizes = cart.findViewById(R.id.recyclerView);
        View header = cart.findViewById(R.id.batch_actionbar);
        assertEquals("the header spans the list", sizes.getWidth(), ((View) header.getParent()).getWidth());
        sizes.scrollToPosition(((BaseHeadFooterAdapter<?, ?>) sizes.getAdapter()).getHeaderCount()); // down to the sizes, as a finger does
        Nav.idle();
        View sizeCount = null;
        for (int i = 0; i < sizes.getChildCount() && sizeCount == null; i++) {
            sizeCount = sizes.getChildAt(i).findViewById(R.id.actionLayout_count);
        }
        assertNotNull("the page lists QH-1001's sizes", sizeCount);
        int[] countAt = new int[2], listAt = new int[2];
        sizeCount.getLocationInWindow(countAt);
        sizes.getLocationInWindow(listAt);
        sizes.scrollBy(0, countAt[1] - listAt[1]); // the first size's count at the list's top
        Nav.idle();
        sizeCount.getLocationInWindow(countAt);
        assertTrue("the size's count lies in the list", countAt[1] >= listAt[1] && countAt[1] + sizeCount.getHeight() <= listAt[1] + sizes.getHeight());
        Screen.png(cart, "purchase-product");
        tap(sizeCount);
        Activity keypad = Nav.openNext();
        Screen.png(keypad, "keypad");
        type(keypad, "2x3=");
        assertEquals("6", ((AttachKeyBoardView) keypad.findViewById(R.id.attach_keyboard_view)).etInput.getText().toString());
        tap(keypad.findViewById(R.id.operator_define));
        Nav.idle();
        assertTrue("confirm closes the keypad", keypad.isFinishing());

        TextView price = cart.findViewById(R.id.attribute_view).findViewById(R.id.price);
        assertEquals("修改进货价", price.getText().toString());
        tap(price);
        Activity priceKeypad = Nav.openNext();
        type(priceKeypad, "45+12.5=");
        tap(priceKeypad.findViewById(R.id.operator_define));
        Nav.waitFor(() -> Nav.texts(cart).contains("合计：345")); // the cart's debounced total lands while it is open

        IClothingShopcartPresenter presenter = ClothingPresenterHolder.INSTANCE.getPresenter();
        ShopcartSku sku = ((IShopcartClothingService) presenter.getShopcartService())
                .getShopcartColorDetail(presenter.getShopcartId(), 1L, 11).getShopcartSkus().get(0);
        assertEquals(0, new BigDecimal("57.50").compareTo(sku.getPrice()));
        assertEquals(0, new BigDecimal("6").compareTo(sku.getQuantity()));
    }

    /** A clerk (no item-update permission) edits QH-1001 from the purchase cart: the partial edit screen's colour and
     * size buttons show 黑色 and XL whole. */
    @Test
    public void partialEditScreenShowsWholeLabels() throws Exception {
        Login.as("13800000002"); // the clerk 周店员
        Activity cart = openProduct("QH-1001");
        Nav.clickText(cart.getWindow().getDecorView(), "编辑商品");
        Activity edit = Nav.openNext();
        assertEquals(PartEditProductActivity.class, edit.getClass());
        Nav.shows(edit, "黑色", "XL");
        Screen.png(edit, "part-edit");
        for (String label : new String[]{"黑色", "XL"}) {
            TextView button = (TextView) Nav.findText(edit.getWindow().getDecorView(), label);
            int needed = button.getLayout().getHeight() + button.getCompoundPaddingTop() + button.getCompoundPaddingBottom();
            assertTrue(label + " needs " + needed + " px, its button is " + button.getHeight(), needed <= button.getHeight());
        }
    }

    /** From the app's start, the purchase cart of 广州富源制衣 with the product found by its item number selected. */
    private Activity openProduct(String itemRef) {
        Application app = RuntimeEnvironment.getApplication();
        Nav.open(WelcomeActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        MainActivity main = (MainActivity) Nav.openNext();
        MainScreensTest.settle();
        Fragment shell = main.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getSimpleName());
        ((ViewGroup) shell.getView().findViewById(R.id.tableView)).getChildAt(2).performClick();
        MainScreensTest.settle();
        MainScreensTest.clickText(shell.getView(), "进货单");
        Activity suppliers = Nav.openNext();
        ListView list = suppliers.findViewById(R.id.lv);
        Nav.waitFor(() -> CartScreensTest.positionOf(list.getAdapter(), "广州富源制衣") >= 0);
        Nav.clickRow(suppliers, R.id.lv, CartScreensTest.positionOf(list.getAdapter(), "广州富源制衣"));
        Activity cart = Nav.openNext();
        MainScreensTest.settle();
        View root = cart.getWindow().getDecorView();
        Nav.clickText(root, "搜索货号");
        MainScreensTest.settle();
        ((EditText) root.findViewById(R.id.search_input)).setText(itemRef);
        Nav.waitFor(() -> MainScreensTest.rowWith(root, itemRef) != null);
        MainScreensTest.rowWith(root, itemRef).performClick();
        MainScreensTest.settle();
        return cart;
    }

    /** Types on the keypad: digits in its grid, the other keys by the views DigitalKeyBoardView listens to. */
    private static void type(Activity keypad, String keys) {
        GridView digits = keypad.findViewById(R.id.gv_keybord);
        for (char key : keys.toCharArray()) {
            if (key >= '1' && key <= '9') {
                View cell = Nav.findText(digits, String.valueOf(key));
                assertNotNull("the keypad shows no " + key, cell);
                assertTrue("key " + key + " is not drawn", cell.getWidth() > 0 && cell.getHeight() > 0);
                int position = digits.getPositionForView(cell);
                digits.performItemClick(cell, position, digits.getItemIdAtPosition(position));
            } else {
                int id = key == '0' ? R.id.keyboard_zero : key == '.' ? R.id.keyboard_symbol : key == '+' ? R.id.operator_plus
                        : key == 'x' ? R.id.operator_multiply : R.id.operator_equal;
                tap(keypad.findViewById(id));
            }
        }
    }

    /** Taps a key that is shown and has a size, as a finger can. */
    private static void tap(View key) {
        assertTrue(key.getResources().getResourceEntryName(key.getId()) + " is not shown", key.isShown() && key.getWidth() > 0 && key.getHeight() > 0);
        key.performClick();
    }
}
