/*
 * Drives the order screens end to end under Robolectric, signed in as the owner before each test,
 * with every screen it opens destroyed afterwards. Most tests start from a host screen or a
 * service call, take the intent the app started through Nav.next, open that screen, tap its views
 * or dialog buttons, and then poll the Backend's stored JSON tables until the expected row or
 * field shows up. Some steps call app services or sessions directly in place of a screen the user
 * would pass through, such as a cart filled in or a carriage fee set. Order detail screens are
 * reached through the detail helper, which goes through an OrderAdapter click just as a list row
 * would.
 */
package com.solriro.zennelia.screens;

import static com.solriro.zennelia.screens.Nav.byId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.solriro.zennelia.screens.Nav.clickPopupItem;
import static com.solriro.zennelia.screens.Nav.clickRow;
import static com.solriro.zennelia.screens.Nav.first;
import static com.solriro.zennelia.screens.Nav.count;
import static com.solriro.zennelia.screens.Nav.idle;
import static com.solriro.zennelia.screens.Nav.row;
import static com.solriro.zennelia.screens.Nav.waitFor;
import static com.solriro.zennelia.screens.Nav.next;
import static com.solriro.zennelia.screens.Nav.open;
import static com.solriro.zennelia.screens.Nav.shows;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.CommonWrap;
import com.solriro.zennelia.application.session.SessionContainer;
import com.solriro.zennelia.application.session.order.inventory.InventoryOrderDetailSession;
import com.solriro.zennelia.application.session.shoppingcart.cash.EditType;
import com.solriro.zennelia.domain.model.part3.order.inventory.InventoryOrderSku;
import com.solriro.zennelia.domain.request.InventoryOrderCreateRequest;
import com.solriro.zennelia.R;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.domain.model.part1.client.Client;
import com.solriro.zennelia.domain.model.part2.base.SaleShopcartPayMessage;
import com.solriro.zennelia.domain.model.part2.base.ShopcartSku;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashConfig;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashUIConfig;
import com.solriro.zennelia.domain.service.shopcart.InventoryClothingShopcartService;
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType;
import com.solriro.zennelia.domain.service.shopcart.SaleClothingShopcartService;
import com.solriro.zennelia.ui.widget.logic.NumberView;
import com.solriro.zennelia.module.cash.PriceAdjustmentActivity;
import com.solriro.zennelia.module.cash.PricePayActivity;
import com.solriro.zennelia.module.order.checkout.StatementItem;
import com.solriro.zennelia.module.order.checkout.StatementSuccessActivity;
import com.solriro.zennelia.module.order.checkout.StatementsActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferShoppingCartSession;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferShoppingCartState;
import com.solriro.zennelia.module.common.TextActivity;
import com.solriro.zennelia.module.order.inventory.ChoiceInventoryRangeActivity;
import com.solriro.zennelia.module.order.inventory.ChoiceInventoryStorehouseActivity;
import com.solriro.zennelia.module.order.inventory.ConfirmInventoryActivity;
import com.solriro.zennelia.module.order.inventory.EnsureInventoryInfoActivity;
import com.solriro.zennelia.module.order.transfer.ChooseInWarehouseActivity;
import com.solriro.zennelia.module.order.transfer.ChooseOutWarehouseActivity;
import com.solriro.zennelia.module.shopcart.viewfactory.inventory.InventoryShopcartPreOperation;
import com.solriro.zennelia.module.shopcart.viewfactory.transfer.TransferShopcartPreOperation;
import com.solriro.zennelia.module.order.edit.BaseOrderEditSummaryActivity;
import com.solriro.zennelia.domain.request.ModifyDeliveryRequest;
import com.solriro.zennelia.module.order.shipping.ShippingOrderActivity;
import com.solriro.zennelia.testing.Backend;
import com.solriro.zennelia.module.client.customer.CustomerActivity;
import com.solriro.zennelia.module.main.order.OrderAdapter;
import com.solriro.zennelia.module.main.order.OrderGridCell;
import com.solriro.zennelia.module.order.detail.inventory.InventoryOrderDetailActivity;
import com.solriro.zennelia.module.order.detail.purchase.PurchaseOrderDetailActivity;
import com.solriro.zennelia.module.order.detail.sale.SaleOrderDetailActivity;
import com.solriro.zennelia.module.order.detail.sale.SaleOrderDetailPreviewAdapter;
import com.solriro.zennelia.module.shopcart.clothing.old.BaseSaleOrderPreviewAdapter;
import com.solriro.zennelia.application.session.shoppingcart.sale.ShowSaleLineItem;
import com.solriro.zennelia.module.order.detail.transfer.TransferOrderDetailActivity;
import com.solriro.zennelia.testing.Login;
import com.solriro.zennelia.application.session.order.shiporder.ShipOrderSession;
import com.solriro.zennelia.domain.model.part3.order.shiporder.ShipOrderInfo;
import com.solriro.zennelia.domain.model.part3.order.shiporder.ShipOrderStatusInfo;
import com.solriro.zennelia.domainImpl.db.EntryRealmObject;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;
import com.solriro.zennelia.domainImpl.db.SystemConfigRealmObject;
import com.solriro.zennelia.module.order.shipping.InputMoneyActivity;
import io.realm.Realm;
import io.realm.RealmList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Orders: the detail of each order type opened from its list row, editing, shipping, statements, stock-take, transfer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp") // a phone tall enough for the pay screen's list of payment ways
public class OrderScreensTest {
    @Before
    public void login() {
        // Runs before every test, so each one starts signed in and finds the Backend's seeded
        // tables.
        Login.owner();
    }

    @After
    public void close() {
        // Destroys every screen the test opened and drains the main looper, so a late update from
        // one test cannot land in the next.
        Nav.closeAll();
    }

    /** A row of each order list opens that type's detail, which shows the stored order's number. */
    @Test
    public void eachOrderListRowOpensItsDetail() {
        // Each call opens its own CustomerActivity host, so the four details are reached
        // separately, and each waits until its screen shows the first stored number of that table.
        detail(OrderType.Sale, first("salesorders"), SaleOrderDetailActivity.class);
        detail(OrderType.Purchase, first("purchaseorders"), PurchaseOrderDetailActivity.class);
        detail(OrderType.Inventory, first("inventorydocs"), InventoryOrderDetailActivity.class);
        detail(OrderType.Transfer, first("transferdocs"), TransferOrderDetailActivity.class);
    }

    /** 编辑 in a sale order's menu opens the edit summary; a remark typed on the text screen is stored on the order. */
    @Test
    public void editsASaleOrdersRemark() {
        JsonObject order = byId("salesorders", 2);
        SaleOrderDetailActivity detail = detail(OrderType.Sale, order, SaleOrderDetailActivity.class);
        // The toolbar's right image shows the popup menu that clickPopupItem then reads as the
        // latest popup window.
        detail.findViewById(R.id.toolbar_rightImage).performClick();
        clickPopupItem(R.id.order_edit);
        // The edit summary's intent comes from the menu item, so next() must be called after the
        // click and before any other screen starts.
        BaseOrderEditSummaryActivity edit = open(BaseOrderEditSummaryActivity.class, next());
        shows(edit, "编辑销售单");
        edit.findViewById(R.id.remark_edit).performClick();
        // Tapping the remark row starts the text screen, which is then opened with the intent the
        // app built.
        TextActivity text = open(TextActivity.class, next());
        ((EditText) text.findViewById(R.id.et_remark)).setText("周五前送到");
        // The toolbar's right button saves the remark; the write reaches the Backend
        // asynchronously, so the check below polls for it.
        text.findViewById(R.id.toolbar_rightButton).performClick();
        // Re-reads the stored order each time it polls, for up to about 6 seconds, rather than the
        // JsonObject fetched at the start.
        waitFor(() -> "周五前送到".equals(byId("salesorders", 2).get("remark").getAsString()));
    }

    /** 全部发货 on a logistics sale order, confirmed, makes the stand-in store a delivery document for it. */
    @Test
    public void shipsALogisticsOrder() {
        // row() matches on name, number, item_ref or remark, so this finds the order whose remark
        // is 物流发货.
        JsonObject order = row("salesorders", "物流发货");
        SaleOrderDetailActivity detail = detail(OrderType.Sale, order, SaleOrderDetailActivity.class);
        detail.findViewById(R.id.detail_all_delivery).performClick();
        // Lets the confirm dialog be built before the test presses its positive button.
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepts either the order's number in the delivery table or its id under salesorder_id;
        // the trailing comma keeps id 3 from matching a stored 31.
        waitFor(() -> Backend.get().stored("deliverydocs").contains(order.get("number").getAsString())
                || Backend.get().stored("deliverydocs").contains("\"salesorder_id\":" + order.get("id").getAsLong() + ","));
    }

    /** A shipped delivery whose customer owes 12.50 carriage shows that fee on its shipping screen. */
    @Test
    public void shippedOrderShowsItsCarriage() {
        SaleOrderDetailActivity detail = detail(OrderType.Sale, row("salesorders", "物流发货"), SaleOrderDetailActivity.class);
        detail.findViewById(R.id.detail_all_delivery).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming starts the shipping screen; its intent is kept, unopened, so the screen can
        // be opened once the fee below has been written.
        Intent shipping = next();
        // Reads -1 if the intent has no ORDER_ID, and then the service calls below act on an id of
        // -1.
        long id = shipping.getLongExtra("ORDER_ID", -1);
        ModifyDeliveryRequest carriage = new ModifyDeliveryRequest();
        carriage.setTransportway_id("1");
        // A fee of 12.5 has to come back as 12.50 in the assertion below, so the screen formats it
        // to two decimals.
        carriage.setTransport_fee("12.5");
        carriage.setTransport_fee_payer("2");
        carriage.setTransport_fee_pay_way("1");
        AppServiceManager.getShipOrderService().modifyShipOrder(id, carriage);
        // Blocks until sending completes, so the shipping screen loads the shipped delivery with
        // its fee.
        AppServiceManager.getShipOrderService().sendGoods(id).blockingFirst();
        // Opened only now, after the fee and send, so its first load reads the changed delivery.
        TextView money = open(ShippingOrderActivity.class, shipping).findViewById(R.id.tv_carriage_money);
        waitFor(() -> money.getText().length() > 0);
        assertEquals("(未收)12.50", money.getText().toString());
    }

    /** 结算 for 陈记批发: one unpaid sale order checked, the statement created, then 收银 through the price-adjust and pay screens. */
    @Test
    public void createsAndPaysAStatement() {
        // Customer 2 is passed to the statement screen inside the event posted below.
        Client client = AppServiceManager.getCustomerService().customerOfId(2);
        Activity host = open(CustomerActivity.class, null);
        // Starting from the host only records the intent; next() picks it up so Nav.open can drive
        // the screen.
        host.startActivity(new Intent(host, StatementsActivity.class)); // as the detail hub's 结算 does (CustomerHandler)
        // Posted before StatementsActivity is opened, with the client and the value 1 as a Tuple2.
        RxBus.getInstance().postSticky(new BaseEvent<>(19201, Tuple2.create(client, 1)));
        StatementsActivity list = open(StatementsActivity.class, next());
        ListView rows = list.findViewById(R.id.listView);
        // Statement rows load asynchronously; this waits until one order row, not a section
        // header, is there.
        waitFor(() -> firstOrderRow(rows) >= 0);
        int row = firstOrderRow(rows);
        // Uses the row index as the item id too; the click ticks that order for the statement.
        rows.performItemClick(rows.getChildAt(row), row, row);
        idle();
        // Taken just before the tap, so the check after counts exactly the statement that btn_cash
        // creates.
        int before = count("statements");
        list.findViewById(R.id.btn_cash).performClick();
        StatementSuccessActivity created = open(StatementSuccessActivity.class, next());
        // Checked right after the success screen opens; its intent is only found once the
        // statement has been created.
        assertEquals(before + 1, count("statements"));
        created.findViewById(R.id.btn_cash).performClick();
        idle();
        // the amount dialog offers the whole statement; 确定 goes on to the cash screens
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // In this flow the adjustment screen finishes itself as soon as it opens and the app goes
        // straight on to the pay screen, whose intent is taken next.
        assertTrue(open(PriceAdjustmentActivity.class, next()).isFinishing());
        PricePayActivity pay = open(PricePayActivity.class, next());
        // clickText climbs from the 微信 label to its nearest clickable parent before tapping.
        Nav.clickText(pay.getWindow().getDecorView(), "微信"); // the whole amount by WeChat, recorded offline
        pay.findViewById(R.id.btn_pay).performClick();
        // last() reads the newest stored statement, the one created above; a positive pay_fee
        // means the payment was recorded.
        waitFor(() -> Nav.last("statements").get("pay_fee").getAsBigDecimal().signum() > 0);
    }

    /**
     * Gives the index of the first adapter item that is a non-section CommonWrap whose
     * StatementItem is also not a section, or -1 when there is no adapter or no such item. Every
     * non-section CommonWrap must hold a StatementItem, or the cast throws ClassCastException.
     */
    private static int firstOrderRow(ListView rows) {
        if (rows.getAdapter() == null) return -1;
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            Object item = rows.getAdapter().getItem(i);
            if (item instanceof CommonWrap && !((CommonWrap<?>) item).isSection()
                    && !((StatementItem) ((CommonWrap<?>) item).getData()).isSection()) return i;
        }
        return -1;
    }

    /** A sale on the cash screens: the sale cart's 收银 opens the price adjustment, a 运费 of 10 is entered, the rest is paid by WeChat. */
    @Test
    public void adjustsAndPaysASaleOnTheCashScreens() {
        SaleClothingShopcartService<?> cart = AppServiceManager.getSaleClothingShopcartService();
        // Returns the current sale cart's id, making one if there is none, so the updates below
        // and the pay message refer to the same cart.
        String cartId = cart.getOrCreateShopcart(); // 2 more of QH-1001 black S at 79.00, put in by the cart screen's colour page
        // Gets the SKUs of product 1 for the arguments 1L and 11; the first one is set below.
        List<ShopcartSku> skus = cart.getShopcartColorDetail(cartId, 1L, 11).getShopcartSkus();
        // ModifyTypeSetNumber sets that one SKU's count to 2, whatever count it had before.
        cart.updateItem(cartId, 1L, new BigDecimal("2"), ModifyTargetType.ModifyTypeSetNumber, skus.subList(0, 1), null);
        // 收银 on the sale cart (SaleClothingShopcartActivity.checkPriceWithAction): the cash config, then the adjust screen
        SaleShopcartPayMessage message = cart.getShopcartPayMessage(cartId);
        // The cash config is posted before the adjustment screen opens; it carries the cart id and
        // the cart's total, which the screen then shows.
        RxBus.getInstance().postSticky(new BaseEvent<>(19050, new CashConfig.Builder<>()
                .setClientId(message.getShopcartSetting().getCustomerId()).setClientType(-1).setPrintEnable(true)
                .setBalanceEnable(true).setOrderType(OrderType.Sale).setState(message.getShopcartSetting())
                .setCashUIConfig(CashUIConfig.getDefaultCashOrderWithCustomerName(false, OrderType.Sale, "散客"))
                .setTotalPrice(message.getTotalPrice()).setShopcartId(cartId).build()));
        // getInstance starts the adjustment screen from the host; next() below takes the intent it
        // started.
        PriceAdjustmentActivity.getInstance(open(CustomerActivity.class, null), true, true);
        PriceAdjustmentActivity adjust = open(PriceAdjustmentActivity.class, next());
        // setScale(2) with no rounding mode gives 158 as "158.00" and would throw if the total
        // needed rounding.
        String total = message.getTotalPrice().setScale(2).toPlainString();
        shows(adjust, total);
        Nav.clickText(adjust.getWindow().getDecorView(), "运费");
        // Tapping 运费 shows a dialog; the latest dialog is taken to be that fee dialog.
        AlertDialog fee = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberView) Nav.findIn(fee.getWindow().getDecorView(), NumberView.class)).getEditText().setText("10");
        fee.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the fee be applied so tv_must_pay is redrawn before it is read.
        idle();
        String mustPay = ((TextView) adjust.findViewById(R.id.tv_must_pay)).getText().toString();
        // Once the 10 carriage is added, the amount to pay must no longer end with the plain cart
        // total.
        assertFalse(mustPay, mustPay.endsWith(total));
        // Counted before paying, so exactly one new sale order is expected below.
        int before = count("salesorders");
        adjust.findViewById(R.id.btn_pay).performClick();
        PricePayActivity pay = open(PricePayActivity.class, next());
        Nav.clickText(pay.getWindow().getDecorView(), "微信");
        pay.findViewById(R.id.btn_pay).performClick();
        waitFor(() -> count("salesorders") == before + 1);
        // The stored due_fee of the new order, formatted to two decimals, must be what the
        // adjustment screen showed as the amount to pay.
        assertTrue(mustPay, mustPay.endsWith(Nav.last("salesorders").get("due_fee").getAsBigDecimal().setScale(2).toPlainString()));
    }

    /** Stock-take: warehouse 湖滨仓, range 全部商品, the count started on the ensure screen, then 确认: a stock-take of that warehouse is stored. */
    @Test
    public void runsAStockTakeFromWarehouseToConfirmation() {
        // The pre-operation starts the storehouse choice from a host screen; its intent is taken
        // by next() below.
        new InventoryShopcartPreOperation().exec(open(CustomerActivity.class, null));
        ChoiceInventoryStorehouseActivity store = open(ChoiceInventoryStorehouseActivity.class, next());
        // Picks the row whose item's getName, or toString when it has none, reads 湖滨仓.
        clickRow(store, R.id.listView, "湖滨仓");
        store.findViewById(R.id.btn_choice_inventory_goods).performClick();
        ChoiceInventoryRangeActivity range = open(ChoiceInventoryRangeActivity.class, next());
        // Position 1 is tapped once the list holds at least two rows.
        clickRow(range, R.id.listView, 1); // group, all, unspecified
        range.findViewById(R.id.btn_sure_inventory_range).performClick();
        EnsureInventoryInfoActivity ensure = open(EnsureInventoryInfoActivity.class, next());
        ensure.findViewById(R.id.btn_choice_inventory_goods).performClick();
        // The Backend marks warehouse 1 with inventory 1 once the count has started there; the
        // confirm step below must set it back to 0.
        waitFor(() -> byId("warehouses", 1).get("inventory").getAsInt() == 1);
        // The cart screen's intent is taken but not opened; the count is put in through the cart
        // service instead.
        next(); // the inventory cart, where the user counts 3 of QH-1001 black
        InventoryClothingShopcartService<?> cart = AppServiceManager.getInventoryClothingShopcartService();
        String cartId = cart.getOrCreateShopcart();
        List<ShopcartSku> skus = cart.getShopcartColorDetail(cartId, 1L, 11).getShopcartSkus();
        // Sets the first SKU of product 1 to a count of 3, so the stock-take has a line to
        // confirm.
        cart.updateItem(cartId, 1L, new BigDecimal("3"), ModifyTargetType.ModifyTypeSetNumber, skus.subList(0, 1), null);
        // Opened with a plain intent; it works from the cart filled in above.
        ConfirmInventoryActivity confirm = open(ConfirmInventoryActivity.class, null);
        int before = count("inventorydocs");
        confirm.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> count("inventorydocs") == before + 1);
        // The new stock-take must belong to warehouse 1, the one picked at the start.
        assertEquals(1, Nav.last("inventorydocs").get("warehouse_id").getAsLong());
        assertEquals(0, byId("warehouses", 1).get("inventory").getAsInt());
    }

    /** 调拨: out of 湖滨仓, into 城西仓; the transfer cart opens with those two warehouses. */
    /** A stock-take's edited count, saved from its detail session, keeps each SKU of the product with its own count. */
    @Test
    public void savesEachSkuOfAnEditedStockTake() {
        InventoryOrderCreateRequest request = new InventoryOrderCreateRequest();
        request.setWarehouse_id(1);
        // Two SKUs, 101 with 2 and 102 with 5, in warehouse 1, each given 1 as the third argument.
        request.setInventorydocskus(Arrays.asList(new InventoryOrderCreateRequest.InventorydocskusBean(101L, new BigDecimal("2"), 1),
                new InventoryOrderCreateRequest.InventorydocskusBean(102L, new BigDecimal("5"), 1)));
        AppServiceManager.getInventoryOrderService().create(request);
        // last() is this stock-take only if nothing else added a row to inventorydocs since
        // create.
        long id = Nav.last("inventorydocs").get("id").getAsLong();
        InventoryOrderDetailSession session = SessionContainer.getInstance().getSession(InventoryOrderDetailSession.class);
        // Blocks until the detail session has loaded the stock-take, so its editable copy exists
        // before it is changed.
        session.startup(id).blockingFirst();
        // Only the first SKU of the first product is edited; the others must keep their counts.
        InventoryOrderSku edited = session.getEditInventoryOrder().getInventoryOrderProducts().get(0).getSkus().get(0);
        edited.setAfterStock(new BigDecimal("4"));
        // Sends only the product part of the edit back for this id.
        AppServiceManager.getInventoryOrderService().alterOrderOfId(id, session.getEditInfo(EditType.PRODUCT));
        Map<Long, Integer> counts = new HashMap<>();
        // Map keys are SKU ids, so any line with a SKU id not set up here makes the maps differ.
        for (JsonElement line : byId("inventorydocs", id).getAsJsonArray("lines")) {
            counts.put(line.getAsJsonObject().get("sku_id").getAsLong(), line.getAsJsonObject().get("after_stock").getAsInt());
        }
        Map<Long, Integer> expected = new HashMap<>();
        expected.put(101L, 2);
        expected.put(102L, 5);
        // Overrides whichever of 101 or 102 was edited; if it was 101 the expected map is 101 to 4
        // and 102 to 5.
        expected.put(edited.getSkuId(), 4);
        assertEquals(expected, counts);
    }

    @Test
    public void picksTransferWarehouses() {
        // Clears any transfer cart state left in the session, so the warehouse ids read below come
        // from this test's taps.
        TransferShoppingCartSession.releaseSession(); // as at a fresh start: an earlier test may have left a transfer cart
        // transferOut starts the out-warehouse choice from a host screen.
        new TransferShopcartPreOperation().transferOut(open(CustomerActivity.class, null));
        ChooseOutWarehouseActivity out = open(ChooseOutWarehouseActivity.class, next());
        clickRow(out, R.id.listView, "湖滨仓");
        out.findViewById(R.id.confirm).performClick();
        ChooseInWarehouseActivity in = open(ChooseInWarehouseActivity.class, next());
        clickRow(in, R.id.listView, "城西仓");
        // Confirming the in warehouse starts the transfer cart; idle lets that start happen before
        // next() reads it.
        in.findViewById(R.id.confirm).performClick();
        idle();
        // The started cart's intent must carry the Transfer order type.
        assertEquals(OrderType.Transfer, next().getSerializableExtra("ORDER_TYPE"));
        TransferShoppingCartState state = TransferShoppingCartSession.getInstance().getState();
        // Unboxes the stored ids; 湖滨仓 must be id 1 and 城西仓 id 2.
        assertEquals(1L, (long) state.getOutWarehouseId());
        assertEquals(2L, (long) state.getInWarehouseId());
    }

    /** 作废 in a stock-take's menu, by its warehouse's approver and confirmed, makes the stand-in mark the stock-take void. */
    @Test
    public void voidsAStockTakeFromItsMenu() {
        // The first stored stock-take; its warehouse decides whom the approver setting below
        // names.
        JsonObject doc = first("inventorydocs");
        // The signed-in user's id goes into the setting, making that user the approver.
        long userId = AppServiceManager.getUserInfoService().getUser().getId();
        // try-with-resources closes the Realm instance once the setting has been written.
        try (Realm realm = RealmDBManager.getInstance().getRealmInstance()) {
            realm.executeTransaction(r -> { // the company's approver setting: this user for the stock-take's warehouse
                SystemConfigRealmObject approver = new SystemConfigRealmObject();
                approver.setId(9001);
                approver.setName("inventory_approver");
                RealmList<EntryRealmObject> setting = new RealmList<>();
                // The setting's apply entry is a JSON array with one object holding the user id
                // and the stock-take's warehouse id.
                setting.add(new EntryRealmObject("apply", "[{\"user_id\":" + userId + ",\"warehouse_id\":" + doc.get("warehouse_id").getAsLong() + "}]"));
                approver.setSetting(setting);
                // insertOrUpdate writes the approver setting with id 9001, so running this again
                // does not add a second copy.
                r.insertOrUpdate(approver);
            });
        }
        // Opened only after the setting is stored, so the detail screen's menu can find the user
        // as approver.
        InventoryOrderDetailActivity detail = detail(OrderType.Inventory, doc, InventoryOrderDetailActivity.class);
        detail.findViewById(R.id.toolbar_rightImage).performClick();
        // order_obsolete is the 作废 item; its confirm dialog is the latest one and is accepted
        // next.
        clickPopupItem(R.id.order_obsolete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Voiding only has to add a disable field to the stored stock-take; its value is not
        // checked.
        waitFor(() -> byId("inventorydocs", doc.get("id").getAsLong()).has("disable"));
    }

    /** A carriage typed as a bare "." reads as 0.00 when the field loses focus. */
    @Test
    public void bareDecimalPointCarriageReadsAsZero() {
        // Only the payer and pay way are set; no fee is given.
        ModifyDeliveryRequest carriage = new ModifyDeliveryRequest();
        carriage.setTransport_fee_payer("2");
        carriage.setTransport_fee_pay_way("1");
        ShipOrderInfo info = new ShipOrderInfo();
        info.setModifyConfig(carriage);
        info.setShipOrderStatusInfo(new ShipOrderStatusInfo());
        // Put in the ship order session before the input screen is opened.
        ShipOrderSession.getInstance().setShipOrderInfo(info);
        EditText money = open(InputMoneyActivity.class, null).findViewById(R.id.et_input_money);
        money.setText(".");
        // Calls the focus listener straight away with false, as when the field loses focus, with
        // no real focus change.
        money.getOnFocusChangeListener().onFocusChange(money, false);
        // The bare "." must be rewritten as 0.00.
        assertEquals("0.00", money.getText().toString());
    }

    /** A sale detail's colour-by-size row with no unit packing shows its quantity before the pack of one, as a colour row does. */
    @Test
    public void saleDetailGridRowWithoutPackingShowsItsQuantity() {
        // A line for product 1, QH-1001, with no unit packing.
        ShowSaleLineItem line = new ShowSaleLineItem(1L, "QH-1001", null, new BigDecimal("50"), new BigDecimal("200"), BigDecimal.ONE,
                null, 3, new ArrayList<>(), null);
        // A quantity of 4 with a pack of one is shown below as 4x1.
        line.setQuantity(new BigDecimal("4"));
        Activity host = open(CustomerActivity.class, null);
        SaleOrderDetailPreviewAdapter rows = new SaleOrderDetailPreviewAdapter(host, Collections.singletonList(line), null);
        // A bare FrameLayout parent and view type 0 are enough to inflate one row.
        BaseSaleOrderPreviewAdapter.ViewHolder row = rows.onCreateViewHolder(new FrameLayout(host), 0);
        // Binding position 0 fills the row from the single line given.
        rows.onBindViewHolder(row, 0);
        // Quantity first, then the pack size of one.
        assertEquals("4x1", row.packageRange.getText().toString());
    }

    /** Taps the order's row in an OrderAdapter of its type and opens the detail screen the adapter starts. */
    static <T extends Activity> T detail(OrderType type, JsonObject order, Class<T> screen) {
        // A fresh host screen is opened for each detail, so the adapter has an activity to start
        // the detail from.
        Activity host = open(CustomerActivity.class, null);
        // A cell holding only the order id is enough for the adapter to start that type's detail.
        OrderGridCell cell = new OrderGridCell(0, 0, Collections.emptyList());
        cell.setOrderId(order.get("id").getAsLong());
        // Clicks position 0 in an adapter of the given order type; the started intent then carries
        // this id to the detail.
        new OrderAdapter(host, Collections.singletonList(cell), type, 0).onItemClick(null, cell, 0);
        T detail = open(screen, next());
        // Waits until the detail shows the stored order's number, which shows the detail loaded
        // that order.
        shows(detail, order.get("number").getAsString());
        return detail;
    }
}
