/*
 * Callbacks OnlinePayPresenter uses to report results to the pay screen: a checked coupon for
 * repricing, server JSON for WeChat or Alipay payment, and built red packet items.
 */
package com.solriro.zennelia.module.account.packagelist;

import com.google.gson.JsonObject;
import com.solriro.zennelia.application.session.shoppingcart.sale.RedPacketItem;
import com.solriro.zennelia.domain.bean.CouponsSimple;
import com.solriro.zennelia.module.base.BaseView;

import java.util.List;

public interface OnlinePayView extends BaseView {
    void calculateFavourablePrice(CouponsSimple couponsSimple);

    void wxPay(JsonObject result);

    void aliPay(JsonObject result);

    void redPacketResult(List<RedPacketItem> redPacketItemList);
}
