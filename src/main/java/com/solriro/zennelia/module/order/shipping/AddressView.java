/*
 * Callbacks for handing a screen its loaded address list and for signalling that it is done.
 */
package com.solriro.zennelia.module.order.shipping;

import com.solriro.zennelia.domain.bean.Address;
import com.solriro.zennelia.module.base.BaseView;

import java.util.List;

public interface AddressView extends BaseView {

	void addressLoaded(List<Address> addresses);

	void onFinish();
}
