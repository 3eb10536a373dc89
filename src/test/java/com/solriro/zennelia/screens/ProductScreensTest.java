package com.solriro.zennelia.screens;

import static com.solriro.zennelia.screens.Nav.clickText;
import static com.solriro.zennelia.screens.Nav.idle;
import static com.solriro.zennelia.screens.Nav.next;
import static com.solriro.zennelia.screens.Nav.open;
import static com.solriro.zennelia.screens.Nav.row;
import static com.solriro.zennelia.screens.Nav.shows;
import static com.solriro.zennelia.screens.Nav.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solriro.zennelia.R;
import com.solriro.zennelia.module.client.customer.CustomerActivity;
import com.solriro.zennelia.module.main.MainActivity;
import com.solriro.zennelia.module.main.MainFragment;
import com.solriro.zennelia.module.main.product.purchase.PurchaseProductListFragment;
import com.solriro.zennelia.module.main.welcome.WelcomeActivity;
import com.solriro.zennelia.module.main.product.ProductAdapter;
import com.solriro.zennelia.module.main.product.ProductGridCell;
import com.solriro.zennelia.module.product.create.CreateProductActivity;
import com.solriro.zennelia.module.product.create.CreateProductQuickActivity;
import com.solriro.zennelia.module.product.detail.ProductDetailActivity;
import com.solriro.zennelia.module.product.detail.intentoryWarning.InventoryWarningActivity;
import com.solriro.zennelia.module.product.detail.sku.SkuDetailActivity;
import com.solriro.zennelia.module.product.update.UpdateProductActivity;
import com.solriro.zennelia.ui.widget.logic.productDetail.ColorDetailItemView;
import com.solriro.zennelia.testing.Backend;
import com.solriro.zennelia.ui.widget.logic.CheckEditTextView;
import com.solriro.zennelia.testing.Login;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

/** Products: creating one with colours and sizes, its detail tabs, SKU detail, editing and the stock warning. */
@RunWith(RobolectricTestRunner.class)
public class ProductScreensTest {
    @Before
    public void login() {
        Login.owner();
    }

    @After
    public void close() {
        Nav.closeAll();
    }

    /** Item ref, name, price, two colours and two sizes on CreateProductActivity: the stand-in stores the item and its 4 SKUs. */
    @Test
    public void createsAProductWithColoursAndSizes() {
        JsonObject item = createProduct("QH-2001", "亚麻衬衫");
        String id = "\"item_id\":" + item.get("id").getAsLong() + ",";
        assertEquals(4, Backend.get().stored("skus").split(id, -1).length - 1);
    }

    /** 完成 without an item ref, then with a ref but no price, is refused with the matching message; nothing is stored. */
    @Test
    public void refusesAProductWithoutItemRefOrPrice() {
        CreateProductActivity screen = open(CreateProductActivity.class, null);
        waitFor(() -> screen.findViewById(R.id.et_checked) != null);
        int items = Backend.get().stored("items").length();
        screen.findViewById(R.id.toolbar_rightButton).performClick();
        idle();
        assertTrue(ShadowToast.showedToast("货号不能为空，请输入货号！"));
        ((CheckEditTextView) screen.findViewById(R.id.et_checked)).getEditText().setText("QH-2009");
        ((EditText) screen.findViewById(R.id.psv_standard_price_setting).findViewById(R.id.et_price)).setText("");
        Nav.sleep(500);
        screen.findViewById(R.id.toolbar_rightButton).performClick();
        idle();
        assertTrue(ShadowToast.showedToast("未设置过价格，请设置价格！"));
        assertEquals(items, Backend.get().stored("items").length());
    }

    /** Quick create (picture search's 新建商品): a price typed and then cleared is not kept; the item is stored at 0, not 88. */
    @Test
    public void quickCreateDropsAClearedPrice() throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "quick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CreateProductQuickActivity screen = open(CreateProductQuickActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CreateProductQuickActivity.class).putExtra(CreateProductQuickActivity.PRODUCT_IMG_URL, Uri.fromFile(png)));
        ((EditText) screen.findViewById(R.id.edit_product_name)).setText("QH-2101");
        EditText price = screen.findViewById(R.id.edit_product_sale_price);
        price.setText("88");
        price.setText("");
        screen.findViewById(R.id.toolbar_rightButton).performClick();
        waitFor(screen::isFinishing);
        assertEquals(0, BigDecimal.ZERO.compareTo(row("items", "QH-2101").get("standard_price").getAsBigDecimal()));
    }

    /** The info tab's 编辑 opens UpdateProductActivity with the product loaded; a new name is stored. */
    @Test
    public void editsAProductFromItsDetail() {
        long id = createProduct("QH-2002", "针织开衫").get("id").getAsLong();
        ProductDetailActivity detail = openDetail(id);
        shows(detail, "QH-2002");
        detail.findViewById(R.id.btn_edit).performClick();
        UpdateProductActivity edit = open(UpdateProductActivity.class, next());
        waitFor(() -> edit.findViewById(R.id.et_name) != null);
        EditText name = ((CheckEditTextView) edit.findViewById(R.id.et_name)).getEditText();
        waitFor(() -> "针织开衫".equals(name.getText().toString()));
        name.setText("针织开衫二");
        edit.findViewById(R.id.toolbar_rightButton).performClick();
        waitFor(edit::isFinishing);
        assertEquals("针织开衫二", row("items", "QH-2002").get("name").getAsString());
    }

    /** 商品 → 进货: 连帽卫衣's 进货量 counts the top bar's 最近 7 天 (today's purchases, not the 2024 one); 筛选 → 日期 今天 →
     *  确定 counts today's only, 全部 the 2024 one too, and 重置 brings back the top bar's range. */
    @Test
    @Config(qualifiers = "w400dp-h1600dp") // a tall screen: the list under its filter bar and summary gets room for rows
    public void drawerDateSetsThePurchasedQuantity() {
        Application app = RuntimeEnvironment.getApplication();
        open(WelcomeActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        MainActivity main = (MainActivity) Nav.openNext();
        MainScreensTest.settle();
        Fragment shell = main.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getSimpleName());
        MainScreensTest.clickText(shell.getView(), "进货");
        View list = null;
        for (Fragment tab : shell.getChildFragmentManager().getFragments())
            for (Fragment f : tab.getChildFragmentManager().getFragments()) if (f instanceof PurchaseProductListFragment) list = f.getView();
        for (String date : new String[]{"", "今天", "全部", "重置"}) {
            if (!date.isEmpty()) {
                list.findViewById(R.id.iv_right_slide).performClick();
                MainScreensTest.settle();
                View drawer = main.getSupportFragmentManager().findFragmentByTag("FilterParentFragment").getView();
                MainScreensTest.clickText(drawer, date);
                drawer.findViewById(R.id.btn_apply).performClick();
            }
            String bought = purchased(3, !date.equals("全部")), gone = purchased(3, date.equals("全部"));
            View rows = list;
            waitFor(() -> MainScreensTest.rowWith(rows, "连帽卫衣") != null
                    && MainScreensTest.texts(MainScreensTest.rowWith(rows, "连帽卫衣")).contains(bought));
            assertTrue(!MainScreensTest.texts(MainScreensTest.rowWith(rows, "连帽卫衣")).contains(gone));
        }
    }

    /** 连帽卫衣's 进货 tab counts the purchases inside its top bar's range: 最近 7 天 leaves the 2024 one out, a range
     *  from 2024-01-01 (as the date picker saves it) counts it. */
    @Test
    public void purchaseTabCountsItsTopBarRange() {
        for (boolean recent : new boolean[]{true, false}) {
            if (!recent) BackendJobsTest.allDates(41);
            ProductDetailActivity detail = openDetail(3);
            clickText(detail.findViewById(R.id.tabLayout), "进货");
            String bought = purchased(3, recent);
            Supplier<List<String>> texts = () -> MainScreensTest.texts(detail.getWindow().getDecorView());
            waitFor(() -> texts.get().contains("总计:") && bought.equals(texts.get().get(texts.get().indexOf("数量") + 1)));
            assertEquals(texts.get().toString(), bought, texts.get().get(texts.get().indexOf("数量") + 1));
        }
    }

    /** The quantity of a product in the stand-in's live purchase orders, all of them or today's only. */
    private static String purchased(long item, boolean today) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : JsonParser.parseString(Backend.get().stored("purchaseorders")).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            boolean dead = o.get("disable").getAsInt() != 0 || o.has("deleted_at") && !o.get("deleted_at").isJsonNull();
            if (dead || today && !o.get("created_at").getAsString().startsWith(LocalDate.now().toString())) continue;
            for (JsonElement l : o.getAsJsonArray("lines")) {
                if (l.getAsJsonObject().get("item_id").getAsLong() == item) sum = sum.add(l.getAsJsonObject().get("quantity").getAsBigDecimal());
            }
        }
        return sum.stripTrailingZeros().toPlainString();
    }

    static JsonObject createProduct(String ref, String name) {
        CreateProductActivity screen = open(CreateProductActivity.class, null);
        waitFor(() -> screen.findViewById(R.id.et_checked) != null);
        ((CheckEditTextView) screen.findViewById(R.id.et_checked)).getEditText().setText(ref);
        Nav.sleep(500); // the item ref reaches the session after a 300 ms throttle
        ((CheckEditTextView) screen.findViewById(R.id.et_name)).getEditText().setText(name);
        ((EditText) screen.findViewById(R.id.psv_standard_price_setting).findViewById(R.id.et_price)).setText("99");
        ((EditText) screen.findViewById(R.id.psv_purchase_price_setting).findViewById(R.id.et_price)).setText("45");
        pick(screen, R.id.AG_color, "黑色", "白色");
        pick(screen, R.id.AG_size, "S", "M");
        screen.findViewById(R.id.toolbar_rightButton).performClick();
        waitFor(screen::isFinishing);
        JsonObject item = row("items", ref);
        assertEquals(name, item.get("name").getAsString());
        return item;
    }

    /** Taps "+" on an attribute card, chooses the named buttons in the selector dialog and taps 完成. */
    static void pick(Activity screen, int card, String... names) {
        View plus = Nav.findText(screen.findViewById(card), "+");
        plus.performClick();
        idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (String n : names) clickText(dialog, n);
        clickText(dialog, "完成");
    }

    /** A product list row opens ProductDetailActivity, whose info tab shows the item's ref and name. */
    @Test
    public void productRowOpensItsDetailTabs() {
        BackendJobsTest.allDates(40); // the sale tab from 2024-01-01: the seed's orders are older than its 最近 7 天
        ProductDetailActivity detail = openDetail(1);
        shows(detail, "QH-1001", "纯棉圆领T恤");
        for (String tab : new String[]{"销售", "进货", "客户", "库存"}) {
            clickText(detail.findViewById(R.id.tabLayout), tab);
            idle();
        }
        shows(detail, "黑色");
        // a size cell of the sale tab opens that SKU's sales: seed order 1 sold 5 of black S for 316.00
        Nav.find(detail, ColorDetailItemView.class).performClick();
        SkuDetailActivity sku = open(SkuDetailActivity.class, next());
        shows(sku, "销售详情", "黑色 S", "316.00");
    }

    /** 库存预警 on the info tab: switched on with limits 5 and 2, the stand-in keeps the product's warning. */
    @Test
    public void setsAStockWarning() {
        ProductDetailActivity detail = openDetail(2);
        shows(detail, "QH-1002");
        detail.findViewById(R.id.btn_inventory_warning).performClick();
        InventoryWarningActivity warning = open(InventoryWarningActivity.class, next());
        ((CompoundButton) warning.findViewById(R.id.switch_warning)).setChecked(true);
        ((EditText) warning.findViewById(R.id.edit_total_limit)).setText("5");
        ((EditText) warning.findViewById(R.id.edit_single_limit)).setText("2");
        warning.findViewById(R.id.toolbar_rightButton).performClick();
        waitFor(warning::isFinishing);
        String stored = Backend.get().stored("stockwarnings");
        assertTrue(stored, stored.contains("\"item_id\":2,") && stored.contains("\"item_stock_quantity\":\"5"));
    }

    static ProductDetailActivity openDetail(long id) {
        Activity host = open(CustomerActivity.class, null);
        ProductGridCell cell = new ProductGridCell(0, 0, Collections.emptyList());
        cell.setProductId(id);
        new ProductAdapter(host, Collections.singletonList(cell), 0).onItemClick(null, cell, 0);
        return open(ProductDetailActivity.class, next());
    }
}
