/*
 * View contract for the item screen; adds nothing to BaseView.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.expenditure;

import com.solriro.zennelia.module.base.BaseView;

public interface ExpenditureItemView  extends BaseView {

}
