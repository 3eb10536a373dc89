package com.solriro.zennelia.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.solriro.zennelia.R;

import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.module.order.detail.sale.SaleOrderDetailActivity;
import com.solriro.zennelia.testing.Login;
import com.solriro.zennelia.testing.Screen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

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

    private static void assertNoPlaceholder(List<String> texts) {
        List<String> placeholders = texts.stream().filter(t -> ID_PLACEHOLDER.matcher(t).matches()).collect(Collectors.toList());
        assertTrue(placeholders.toString(), placeholders.isEmpty());
    }
}
