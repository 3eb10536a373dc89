/*
 * Turns a ship order's status data into a ShipOrderStatusModel of display strings. create asks the
 * session for a status code, writes the matching send-goods status back onto the session, and
 * builds the model. getBear and getMoney format the carriage payer and the carriage money, but
 * only for the shipped state. Values that are not yet known show the UN_KNOW placeholder.
 */
package com.solriro.zennelia.module.order.shipping;

import android.support.annotation.NonNull;

import com.solriro.zennelia.application.session.order.shiporder.ShipOrderSession;
import com.solriro.zennelia.domain.model.part3.order.shiporder.ShipOrderInfo;
import com.solriro.zennelia.domain.model.part3.order.shiporder.ShipOrderStatusInfo;

import java.math.BigDecimal;

public class ShipOrderStatusModelGen {
    /**
     * Placeholder text used wherever a value is not known yet.
     */
    public static final String UN_KNOW = "一";
    /**
     * getMoney compares the transport-fee payer with this value to choose the paid/unpaid wording
     * over the received/uncollected wording.
     */
    public static final String OWN = "1";
    public static final String CUSTOMER = "2";

    /**
     * The status code picks one of three states, and each also sets the session's send-goods
     * status (7 or 6) before returning. Codes other than 0 and 1 count as shipped. That state has
     * no target screen and shows the carriage money formatted by getMoney.
     */
    public static ShipOrderStatusModel create(ShipOrderSession session, ShipOrderInfo info) {
        ShipOrderStatusInfo shipOrderStatusInfo = info.getShipOrderStatusInfo();
        // A missing logistics company becomes an empty name rather than the placeholder, and the
        // first case ignores the name and shows UN_KNOW instead.
        String logisticsCompanyName = shipOrderStatusInfo.getLogisticsCompany() == null ? "" : shipOrderStatusInfo.getLogisticsCompany().getName();

        switch (session.getShipOrderStatusCode(shipOrderStatusInfo)) {
            case ShipOrderSession.CHOICE_LOGISTICS_COMPANY:
                // The session is updated as a side effect, so calling create changes the session
                // even if the returned model is thrown away.
                session.setCurrentSendGoodsStatus(ShipOrderSession.UN_SEND_GOODS);
                return new ShipOrderStatusModelImpl("未发货",
                    UN_KNOW, UN_KNOW, UN_KNOW, "选择物流公司", ChoiceLogisticsCompanyActivity.class);
            case ShipOrderSession.SHIPPING:
                session.setCurrentSendGoodsStatus(ShipOrderSession.UN_SEND_GOODS);
                // A company has been chosen but nothing is shipped yet, so its name is shown while
                // the button still opens the company screen.
                return new ShipOrderStatusModelImpl("未发货", logisticsCompanyName,
                    UN_KNOW, UN_KNOW, "前往发货", ChoiceLogisticsCompanyActivity.class);
            default:
                session.setCurrentSendGoodsStatus(ShipOrderSession.SEND_GOODS);
                // No target class is given here, so callers must handle null from getClazz in this
                // state.
                return new ShipOrderStatusModelImpl("发货", logisticsCompanyName,
                        getBear(shipOrderStatusInfo.getCarriageAssumeType()), getMoney(info), "完成", null);
        }
    }

    private static String getMoney(ShipOrderInfo info) {
        StringBuilder moneyText = new StringBuilder();
        ShipOrderStatusInfo shipOrderStatusInfo = info.getShipOrderStatusInfo();
        BigDecimal logisticsMoney = shipOrderStatusInfo.getLogisticsMoney();
        // A null amount gives only the placeholder, whatever the pay status is.
        if (logisticsMoney == null) {
            moneyText.append(UN_KNOW);
        } else {
            // BigDecimal.toString keeps the scale, so an amount of 12.50 shows as 12.50 and not
            // 12.5.
            String money=logisticsMoney.toString();
            // Example: an amount of 12.50 with pay status 8 and payer "1" gives (未付)12.50, and any
            // other payer gives (未收)12.50.
            if (shipOrderStatusInfo.getPayStatus() == 8) {
                if(info.getModifyConfig().getTransport_fee_payer().equals(OWN)){
                    moneyText.append("(未付)");
                    moneyText.append(money);
                }
                else{
                    moneyText.append("(未收)");
                    moneyText.append(money);
                }
            } else if (shipOrderStatusInfo.getPayStatus() == 11) {
                moneyText.append("(支付部分)");
                moneyText.append(money);
            } else {
                if(info.getModifyConfig().getTransport_fee_payer().equals(OWN)){
                    moneyText.append("(已付)");
                    moneyText.append(money);
                }
                else{
                    moneyText.append("(已收)");
                    moneyText.append(money);
                }
            }
        }
        return moneyText.toString();
    }

    @NonNull
    private static String getBear(int carriageAssumeType) {
        // Type 6 and type 5 are the two self-borne options, and every other value, 0 included, is
        // shown as borne by the customer.
        return carriageAssumeType == 6 ? "自己承担(月结)" :
                (carriageAssumeType == 5 ? "自己承担(现付)" : "客户承担");
    }
}
