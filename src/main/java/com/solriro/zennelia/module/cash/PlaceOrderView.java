/*
 * Screen callbacks PlaceOrderPresenter invokes after orders are placed, shipping is paid,
 * statements finish, or clients reload.
 */
package com.solriro.zennelia.module.cash;

import com.solriro.zennelia.domain.model.part1.client.Client;
import com.solriro.zennelia.module.base.BaseView;

public interface PlaceOrderView extends BaseView {
  void onPlaceOrderSuccess();

  void onShippingOrderSuccess(long shippingOrderId);

  void finish();

  void onUpdateClientSuccess(Client client);
}
