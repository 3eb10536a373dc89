package com.solriro.zennelia.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solriro.zennelia.R;

import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.module.main.MainActivity;
import com.solriro.zennelia.module.order.detail.sale.SaleOrderDetailActivity;
import com.solriro.zennelia.testing.Backend;
import com.solriro.zennelia.testing.Login;
import com.solriro.zennelia.testing.Screen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/** Layout texts: the order detail and the Mini cart read in the app's words, not in placeholders made from view ids. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RowTextsTest {
    /** "Summary item number title", "Balance", "[Amount]": an English word or words, as the ids were spelled. */
    private static final Pattern ID_PLACEHOLDER = Pattern.compile("^\\[?[A-Z][a-z]+( [a-z]+)*\\]?$");

    @After
    public void close() {
        Nav.closeAll();
    }

    /** A seeded sale order's detail heads its summary 款数/商品数量/总额; a walk-in's Mini cart hides the customer summary. */
    @Test
    public void orderDetailAndWalkInMiniCartShowNoIdPlaceholders() throws Exception {
        Login.owner();
        SaleOrderDetailActivity detail = OrderScreensTest.detail(OrderType.Sale, Nav.first("salesorders"), SaleOrderDetailActivity.class);
        List<String> shown = Screen.texts(detail);
        Screen.png(detail, "row_texts_sale_order_detail");
        assertNoPlaceholder(shown);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("款数", "商品数量", "总额")));

        CartScreensTest.MiniSale sale = CartScreensTest.openMiniSale();
        List<String> cart = Screen.texts(sale.screen);
        Screen.png(sale.screen, "row_texts_mini_cart_walk_in");
        assertNoPlaceholder(cart);
        assertTrue(cart.toString(), cart.containsAll(Arrays.asList("散客", "清空")));
        assertEquals(View.GONE, sale.screen.findViewById(R.id.layout_summary).getVisibility());
    }

    /** 陈记批发's 销售历史 totals its quantity, and 单据 → 销售单 heads its list with the total and each row with its order's
     *  quantity, as the stand-in's sums + 件: nowhere the "///" that joins a quantity to its unit. */
    @Test
    public void saleOrderListAndSaleHistoryShowQuantityAndUnit() throws Exception {
        Login.owner();
        for (int list : new int[]{10, 52}) BackendJobsTest.allDates(list); // the sale order list and the sale history, from 2024-01-01
        long customer = Nav.row("customers", "陈记批发").get("id").getAsLong();
        BigDecimal total = BigDecimal.ZERO, bought = BigDecimal.ZERO; // the orders 全部 · 正常 lists: live, not voided
        JsonObject newest = null;
        for (JsonElement e : JsonParser.parseString(Backend.get().stored("salesorders")).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (!o.get("deleted_at").isJsonNull() || o.get("disable").getAsInt() != 0) continue;
            total = total.add(o.get("quantity").getAsBigDecimal());
            if (o.get("customer_id").getAsLong() == customer) bought = bought.add(o.get("quantity").getAsBigDecimal());
            newest = o;
        }
        MainActivity main = Nav.open(MainActivity.class, null);
        View root = main.getWindow().getDecorView();
        Nav.clickText(root, "关系");
        Nav.waitFor(() -> MainScreensTest.rowWith(root, "陈记批发") != null);
        MainScreensTest.rowWith(root, "陈记批发").performClick();
        Activity detail = Nav.openNext();
        Nav.shows(detail, "客户详情", "陈记批发");
        detail.findViewById(R.id.layout_sale_history).performClick();
        Activity history = Nav.openNext();
        Nav.shows(history, bought.toPlainString() + "件");
        Screen.png(history, "row_texts_sale_history");
        assertTrue(Nav.texts(history), !Nav.texts(history).contains("///"));

        Nav.clickText(root, "单据"); // its first page is 销售单, newest order first
        Nav.shows(main, newest.get("number").getAsString());
        Screen.png(main, "row_texts_sale_order_list");
        List<String> shown = Screen.texts(main);
        assertTrue(shown.toString(), shown.contains(total.toPlainString() + "件"));
        assertTrue(shown.toString(), shown.contains(newest.get("quantity").getAsBigDecimal().toPlainString() + "件"));
        assertTrue(shown.toString(), shown.stream().noneMatch(t -> t.contains("///")));
    }

    private static void assertNoPlaceholder(List<String> texts) {
        List<String> placeholders = texts.stream().filter(t -> ID_PLACEHOLDER.matcher(t).matches()).collect(Collectors.toList());
        assertTrue(placeholders.toString(), placeholders.isEmpty());
    }
}
