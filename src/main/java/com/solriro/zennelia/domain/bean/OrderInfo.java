package com.solriro.zennelia.domain.bean;

/**
 * A package order (gunmaorders/{id}): once paid and processed, the company and the user created for it.
 */
public class OrderInfo {

    private OrderInfo.DataBean data;

    public static class DataBean {

        private String user_id;
        private String company_id;

        public String getUser_id() {
            return user_id;
        }

        public String getCompany_id() {
            return company_id;
        }
    }

    public OrderInfo.DataBean getData() {
        return data;
    }
}
