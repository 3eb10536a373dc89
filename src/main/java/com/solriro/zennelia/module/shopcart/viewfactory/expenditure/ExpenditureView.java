package com.solriro.zennelia.module.shopcart.viewfactory.expenditure;

import com.solriro.zennelia.module.base.BaseView;

/**
 * 记录费用View
 *
 */
public interface ExpenditureView extends BaseView {

}
