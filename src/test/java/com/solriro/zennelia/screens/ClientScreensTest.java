package com.solriro.zennelia.screens;

import static com.solriro.zennelia.screens.Nav.idle;
import static com.solriro.zennelia.screens.Nav.next;
import static com.solriro.zennelia.screens.Nav.open;
import static com.solriro.zennelia.screens.Nav.row;
import static com.solriro.zennelia.screens.Nav.shows;
import static com.solriro.zennelia.screens.Nav.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.customer.CustomerSession;
import com.solriro.zennelia.application.session.customer.SupplierSession;
import com.solriro.zennelia.module.client.customer.CustomerActivity;
import com.solriro.zennelia.module.client.detail.ClientDetailActivity;
import com.solriro.zennelia.module.client.detail.ClientInfoActivity;
import com.solriro.zennelia.module.cash.PriceAdjustmentActivity;
import com.solriro.zennelia.module.cash.PricePayActivity;
import com.solriro.zennelia.module.client.detail.integral.AdjustIntegralActivity;
import com.solriro.zennelia.module.client.detail.recharge.CustomerRechargeActivity;
import com.solriro.zennelia.module.client.detail.integral.ClientIntegralActivity;
import com.solriro.zennelia.module.client.supplier.SupplierActivity;
import com.solriro.zennelia.module.main.client.customer.CustomerAdapter;
import com.solriro.zennelia.module.main.client.customer.CustomerGridCell;
import com.solriro.zennelia.module.main.client.supplier.SupplierAdapter;
import com.solriro.zennelia.module.main.client.supplier.SupplierGridCell;
import com.solriro.zennelia.testing.Login;
import com.solriro.zennelia.ui.widget.logic.NumberView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Collections;

/** Customers and suppliers: the create/edit screens and the detail hub, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp") // a phone tall enough for the pay screen's list of payment ways
public class ClientScreensTest {
    @Before
    public void login() {
        Login.owner();
    }

    @After
    public void close() {
        Nav.closeAll();
    }

    /** A new customer typed into CustomerActivity is stored; an empty name is refused with a toast. */
    @Test
    public void createsACustomerAndRefusesOneWithoutName() {
        CustomerActivity screen = newCustomerScreen();
        screen.findViewById(R.id.toolbar_rightButton).performClick();
        idle();
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), ShadowToast.showedToast("请输入姓名"));
        assertFalse(screen.isFinishing());

        JsonObject c = createCustomer("林小满");
        assertEquals("13911112222", c.get("phone").getAsString());
    }

    /** Detail hub -> 详细资料 -> 编辑 opens CustomerActivity filled with the customer; a new name is stored. */
    @Test
    public void editsACustomerFromItsDetail() {
        String name = "周一鸣";
        long id = createCustomer(name).get("id").getAsLong();
        ClientDetailActivity detail = openDetail(id, name);
        detail.findViewById(R.id.layout_detail).performClick();
        ClientInfoActivity info = open(ClientInfoActivity.class, next());
        shows(info, "周一鸣");
        info.findViewById(R.id.btn_edit).performClick();
        CustomerActivity edit = open(CustomerActivity.class, next());
        EditText nameField = edit.findViewById(R.id.et_name);
        assertEquals(name, nameField.getText().toString());
        nameField.setText("周一鸣二");
        edit.findViewById(R.id.toolbar_rightButton).performClick();
        waitFor(edit::isFinishing);
        assertEquals("13911112222", row("customers", "周一鸣二").get("phone").getAsString());
    }

    /** From the detail hub: the points screen, then 增加 30 points, which the stand-in adds to the customer. */
    @Test
    public void adjustsACustomersPoints() {
        String name = "吴点点";
        long id = createCustomer(name).get("id").getAsLong();
        ClientDetailActivity detail = openDetail(id, name);
        detail.findViewById(R.id.ll_integral).performClick();
        ClientIntegralActivity points = open(ClientIntegralActivity.class, next());
        points.findViewById(R.id.toolbar_rightButton).performClick();
        AdjustIntegralActivity adjust = open(AdjustIntegralActivity.class, next());
        adjust.findViewById(R.id.ll_increase).performClick();
        idle();
        ((EditText) adjust.findViewById(R.id.et_adjust)).setText("30");
        waitFor(() -> adjust.findViewById(R.id.btn_confirm).isEnabled());
        adjust.findViewById(R.id.btn_confirm).performClick();
        waitFor(adjust::isFinishing);
        assertEquals(30, row("customers", "吴点点").get("integral").getAsLong());
    }

    /** 充值 on the detail hub: 100 plus 10 given, through the cash screens; the stand-in credits 110 and the balance screen shows it. */
    @Test
    public void rechargesACustomerThroughTheCashScreens() {
        String name = "郑充值";
        long id = createCustomer(name).get("id").getAsLong();
        ClientDetailActivity detail = openDetail(id, name);
        detail.findViewById(R.id.btn_cash).performClick();
        CustomerRechargeActivity recharge = open(CustomerRechargeActivity.class, next());
        ((EditText) recharge.findViewById(R.id.edit_recharge_money)).setText("100");
        ((EditText) recharge.findViewById(R.id.edit_give_money)).setText("10");
        recharge.findViewById(R.id.toolbar_rightButton).performClick();
        // a recharge allows no adjustment, so the adjust screen hands straight on to the pay screen
        assertTrue(open(PriceAdjustmentActivity.class, next()).isFinishing());
        PricePayActivity pay = open(PricePayActivity.class, next());
        shows(pay, "100");
        Nav.clickText(pay.getWindow().getDecorView(), "微信"); // the whole amount by WeChat, recorded offline
        pay.findViewById(R.id.btn_pay).performClick();
        waitFor(() -> row("customers", name).get("balance").getAsBigDecimal().compareTo(new BigDecimal("110")) == 0);
        // the detail hub's balance row opens the balance screen (debt summary or balance flow, by the credit setting)
        openDetail(id, name).findViewById(R.id.layout_money).performClick();
        shows(Nav.openNext(), "110.00");
    }

    /** A supplier typed into SupplierActivity is stored. */
    @Test
    public void createsASupplier() {
        SupplierSession.getInstance().setCurrentOperation(-3); // as the supplier list's 新增 (ClientFragment)
        SupplierSession.getInstance().clearData();
        SupplierActivity screen = open(SupplierActivity.class, null);
        ((EditText) screen.findViewById(R.id.et_name)).setText("宁波海纳布业");
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13700009999");
        screen.findViewById(R.id.toolbar_rightButton).performClick();
        waitFor(screen::isFinishing);
        assertEquals("13700009999", row("suppliers", "宁波海纳布业").get("phone").getAsString());
    }

    /** A supplier saved with 初始余额 12.50 opens in its editor (详细资料 → 编辑) under 初始余额 again, not 初始欠款. */
    @Test
    public void editingASupplierKeepsItsOpeningBalanceType() {
        SupplierSession.getInstance().setCurrentOperation(-3);
        SupplierActivity create = open(SupplierActivity.class, null);
        ((EditText) create.findViewById(R.id.et_name)).setText("苏州余额布行");
        create.findViewById(R.id.rl_supplier_money).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // 初始余额
        AlertDialog amount = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberView) Nav.findIn(amount.getWindow().getDecorView(), NumberView.class)).getEditText().setText("12.5");
        amount.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        create.findViewById(R.id.toolbar_rightButton).performClick();
        waitFor(create::isFinishing);
        Activity host = open(CustomerActivity.class, null);
        SupplierGridCell cell = new SupplierGridCell(0, 0, Collections.emptyList());
        cell.setId(row("suppliers", "苏州余额布行").get("id").getAsLong());
        new SupplierAdapter(host, 0, Collections.singletonList(cell)).onItemClick(null, cell, 0);
        ClientDetailActivity detail = open(ClientDetailActivity.class, next());
        shows(detail, "苏州余额布行");
        detail.findViewById(R.id.layout_detail).performClick();
        ClientInfoActivity info = open(ClientInfoActivity.class, next());
        shows(info, "苏州余额布行");
        info.findViewById(R.id.btn_edit).performClick();
        SupplierActivity edit = open(SupplierActivity.class, next());
        assertEquals("初始余额", ((TextView) edit.findViewById(R.id.tv_money_type)).getText().toString());
        assertEquals("12.50", ((TextView) edit.findViewById(R.id.tv_money)).getText().toString());
    }

    /** A supplier's 详细资料 shows its debt/balance card (他欠我 / 余额 / 我欠他 with the amount). */
    @Test
    public void supplierInfoShowsItsBalance() {
        Activity host = open(CustomerActivity.class, null);
        SupplierGridCell cell = new SupplierGridCell(0, 0, Collections.emptyList());
        cell.setId(1);
        new SupplierAdapter(host, 0, Collections.singletonList(cell)).onItemClick(null, cell, 0);
        ClientDetailActivity detail = open(ClientDetailActivity.class, next());
        shows(detail, "广州富源制衣");
        detail.findViewById(R.id.layout_detail).performClick();
        ClientInfoActivity info = open(ClientInfoActivity.class, next());
        shows(info, "广州富源制衣", "￥");
        assertEquals(android.view.View.VISIBLE, info.findViewById(R.id.cv_supplierInfo).getVisibility());
    }

    /** The customer list's 新增 (ClientFragment): a cleared session in create mode, then CustomerActivity. */
    static CustomerActivity newCustomerScreen() {
        CustomerSession.getInstance().clearData();
        CustomerSession.getInstance().setCurrentOperation(-3);
        return open(CustomerActivity.class, null);
    }

    /** Opens the detail hub the way the customer list's row does, and waits until it shows the customer. */
    static ClientDetailActivity openDetail(long id, String name) {
        Activity host = open(CustomerActivity.class, null);
        CustomerGridCell cell = new CustomerGridCell(0, 0, Collections.emptyList());
        cell.setId(id);
        new CustomerAdapter(host, 0, Collections.singletonList(cell)).onItemClick(null, cell, 0);
        ClientDetailActivity detail = open(ClientDetailActivity.class, next());
        shows(detail, "客户详情", name);
        return detail;
    }

    static JsonObject createCustomer(String name) {
        CustomerActivity screen = newCustomerScreen();
        ((EditText) screen.findViewById(R.id.et_name)).setText(name);
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13911112222");
        screen.findViewById(R.id.toolbar_rightButton).performClick();
        waitFor(screen::isFinishing);
        return row("customers", name);
    }
}
