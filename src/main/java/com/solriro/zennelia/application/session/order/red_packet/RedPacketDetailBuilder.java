/*
 * Copies one red packet list entry into a display item. The coupon's description and name become
 * the hint and name, and the entry's price, effective time and code fill in the money, time and
 * code.
 */
package com.solriro.zennelia.application.session.order.red_packet;

import com.solriro.zennelia.application.session.shoppingcart.sale.RedPacketItem;
import com.solriro.zennelia.domain.bean.RedPacketInfo;

public class RedPacketDetailBuilder {

    public RedPacketDetailBuilder() {
    }


    public RedPacketItem build(RedPacketInfo.ListBean redPacketInfo) {
        RedPacketItem item = new RedPacketItem();
        // The entry must carry coupon info, because both of the first two reads go through it.
        item.setPacketHint(redPacketInfo.getCouponInfo().getDesc());
        item.setPacketName(redPacketInfo.getCouponInfo().getName());
        item.setPacketMoney(redPacketInfo.getPrice());
        item.setTime(redPacketInfo.getEffectiveAt());
        item.setRedbagCode(redPacketInfo.getCode());
        return item;
    }


}
