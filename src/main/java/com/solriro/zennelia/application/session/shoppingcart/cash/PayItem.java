package com.solriro.zennelia.application.session.shoppingcart.cash;

import java.math.BigDecimal;

/**
 * One way of paying on the cash screens (a PaymentWay) with the amount put on it, the amount given
 * on top of a recharge, and whether it is ticked.
 */
public class PayItem {
    private final Long id;
    private final String name;
    private BigDecimal money;
    private BigDecimal giveMoney;
    private String remark;
    private boolean checked;

    public PayItem(Long id, String name, BigDecimal money) {
        this.id = id;
        this.name = name;
        this.money = money;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public BigDecimal getGiveMoney() {
        return giveMoney;
    }

    public void setGiveMoney(BigDecimal giveMoney) {
        this.giveMoney = giveMoney;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
