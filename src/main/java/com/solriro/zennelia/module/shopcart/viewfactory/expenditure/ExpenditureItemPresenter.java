/*
 * Presenter for the item view; adds nothing to its base class.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.expenditure;

import com.solriro.zennelia.module.base.BaseDomainPresenter;

public class ExpenditureItemPresenter extends BaseDomainPresenter<ExpenditureItemView> {



}
