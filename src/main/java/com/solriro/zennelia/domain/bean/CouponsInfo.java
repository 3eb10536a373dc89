package com.solriro.zennelia.domain.bean;

/**
 * A coupon as the coupons endpoint describes it; only passed on whole.
 */
public class CouponsInfo {
}
