/*
 * Declares no methods of its own; the whole view contract comes from BaseView.
 */
package com.solriro.zennelia.module.client.customer;

import com.solriro.zennelia.module.base.BaseView;

public interface CustomerView extends BaseView {


}
