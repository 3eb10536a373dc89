/*
 * Pay-success strategy for expenditure orders. The right button closes the cart and this screen
 * and then starts a new expenditure order. The left button opens a printer and template picker and
 * prints the order with the expenditure template type. The detail rows come from the cart's
 * expenditure state and the session's must-pay amount. The action grid holds only the
 * switch-order-type item, and sharing is turned off.
 */
package com.solriro.zennelia.module.cash.paySuccess;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashSession;
import com.solriro.zennelia.application.session.shoppingcart.expenditure.ExpenditureShoppingCartState;
import com.solriro.zennelia.common.utils.DateUtils;
import com.solriro.zennelia.domain.bean.OrderSummary;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part1.staff.Staff;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.module.cash.PaySuccessActivity;
import com.solriro.zennelia.module.cash.PaySuccessGridViewItem;
import com.solriro.zennelia.module.printer.PrintTemplatesHelper;
import com.solriro.zennelia.module.shopcart.base.ShopcartActionManager;
import com.solriro.zennelia.ui.widget.logic.order.OrderBasicConfig;
import com.solriro.zennelia.utils.BigDecimalUtil;

import java.util.ArrayList;
import java.util.List;

public class ExpenditurePaySuccessStrategy extends BasePaySuccessStrategy {
    public ExpenditurePaySuccessStrategy(PaySuccessActivity paySuccessActivity, OrderSummary summary, CashSession session) {
        super(paySuccessActivity,summary, session);
    }

    @Override
    public boolean isShareEnable() {
        return false;
    }

    @Override
    public void onRightButtonClick() {
        // Closing happens first, so the next expenditure order starts after the current cart and
        // this screen are finished.
        finishShopcartAndSelf();
        ShopcartActionManager.nextOrder(OrderType.Expenditure);
    }

    @Override
    public String getLeftTitle() {
        return "打印";
    }

    @Override
    public String getNextTitle() {
        return "下一张支出单";
    }

    @Override
    public List<OrderBasicConfig> loadBasicInfo() {
        // The session state is cast to the expenditure type, so this strategy works only with a
        // cart that holds ExpenditureShoppingCartState and throws ClassCastException otherwise.
        ExpenditureShoppingCartState state = (ExpenditureShoppingCartState) cashSession.getConfig().getState();
        List<OrderBasicConfig> configs = new ArrayList<>();
        configs.add(new OrderBasicConfig("单据编号", orderSummary.getNumber()));
        Staff expendStaff = AppServiceManager.getStaffService().staffOfId(state.getExpendStaffId());
        Staff recordStaff = AppServiceManager.getStaffService().staffOfId(state.getRecordStaffId());
        // A staff ID that the staff service cannot resolve shows an empty name rather than
        // failing.
        configs.add(new OrderBasicConfig("支出人", expendStaff == null ? "":expendStaff.getName()));
        configs.add(new OrderBasicConfig("记账人", recordStaff == null ? "":recordStaff.getName()));
        configs.add(new OrderBasicConfig("支出时间", DateUtils.formatDataTime(state.getExpendTime())));
        // The total comes from the session's must-pay amount, formatted with the due-fee
        // precision.
        configs.add(new OrderBasicConfig("总金额", BigDecimalUtil.bigDecimalToString(cashSession.getMustPayMoney(), PrecisionAndStrategy.PRECISION_DUE_FEE)));
        configs.add(new OrderBasicConfig("备注", state.getRemark()));

        return configs;
    }

    @Override
    public List<PaySuccessGridViewItem> getSupportAction() {
        // This list replaces the base class's three items with one, which returns to MainActivity
        // when tapped.
        List<PaySuccessGridViewItem> data = new ArrayList<>();
        data.add(new PaySuccessGridViewItem(R.mipmap.paysuccess_swith_order_type,
                activity.getString(R.string.swith_order_type),new Runnable() {
            @Override
            public void run() {
                toMainActivity();
            }
        }));
        return  data;
    }

    @Override
    public void onLeftButtonClick() {
        // Printing waits until the user has picked a printer and a template in the dialog, then
        // passes both to printOrder.
        PrintTemplatesHelper.INSTANCE.showPrinterDialog(activity, PrintTemplatesHelper.TypeExpenditureOrder, (printSn, templateId) ->{
            printOrder(OrderType.Expenditure, printSn, templateId);
        });
    }
}
