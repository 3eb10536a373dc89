/*
 * Adds customer fields to those of BaseClientRequest: seller and VIP ids, an opening balance and
 * integral held as text, and a list of customer group ids. Each of these fields starts null.
 */
package com.solriro.zennelia.domain.request;

import java.util.List;

public class CustomerRequest extends BaseClientRequest {
    private Long seller_id;
    private Long vip_id;
    /**
     * Both the balance and the integral are Strings, so this class does no numeric parsing or
     * range checking. The caller supplies already formatted text.
     */
    private String opening_balance;
    private String integral;
    private List<Long> customergroups;

    public Long getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(Long seller_id) {
        this.seller_id = seller_id;
    }

    public Long getVip_id() {
        return vip_id;
    }

    public void setVip_id(Long vip_id) {
        this.vip_id = vip_id;
    }

    public String getOpening_balance() {
        return opening_balance;
    }

    public void setOpening_balance(String opening_balance) {
        this.opening_balance = opening_balance;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public List<Long> getCustomergroups() {
        return customergroups;
    }

    public void setCustomergroups(List<Long> customergroups) {
        this.customergroups = customergroups;
    }
}
