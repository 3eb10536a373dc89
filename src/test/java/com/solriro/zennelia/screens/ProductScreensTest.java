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
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.solriro.zennelia.R;
import com.solriro.zennelia.module.client.customer.CustomerActivity;
import com.solriro.zennelia.module.main.product.ProductAdapter;
import com.solriro.zennelia.module.main.product.ProductGridCell;
import com.solriro.zennelia.module.product.create.CreateProductActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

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
