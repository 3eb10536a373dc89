/*
 * Plain shipping modes with no attached codes or decoders; NONE is one of the four values rather
 * than null.
 */
package com.solriro.zennelia.domain.model.part2.base;

/**
 * 发货类型
 */

public enum ShippingType {
    TAKE_NOW,
    TAKE_LATER,
    TAKE_DELIVERY,
    NONE
}
