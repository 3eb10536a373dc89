/*
 * Presenter type tied to ShopcartProductView that adds nothing to BaseDomainPresenter.
 */
package com.solriro.zennelia.module.shopcart.clothing.old.choose;

import com.solriro.zennelia.module.base.BaseDomainPresenter;

public class ShopcartProductPresenter extends BaseDomainPresenter<ShopcartProductView> {
}
