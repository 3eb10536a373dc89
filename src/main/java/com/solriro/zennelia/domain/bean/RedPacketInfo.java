/*
 * Maps the red packets reply: list holds one ListBean per packet, with code, price and
 * effective_at, and the coupon name and description nested in coupon_info. The snake-case keys
 * reach camel-case fields through the annotations. A field can therefore be renamed freely, but
 * each annotation value must keep matching its key.
 */
package com.solriro.zennelia.domain.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The red packets usable for the chosen packages (redbags, redbags/list).
 */
public class RedPacketInfo {

    private List<ListBean> list;

    public static class ListBean {

        private String code;
        private String price;
        @SerializedName("effective_at")
        private String effectiveAt;
        @SerializedName("coupon_info")
        private CouponInfo couponInfo;

        public static class CouponInfo {

            private String name;
            private String desc;

            public String getName() {
                return name;
            }

            public String getDesc() {
                return desc;
            }
        }

        public String getCode() {
            return code;
        }

        public String getPrice() {
            return price;
        }

        public String getEffectiveAt() {
            return effectiveAt;
        }

        public CouponInfo getCouponInfo() {
            return couponInfo;
        }
    }

    public List<ListBean> getList() {
        return list;
    }
}
