/*
 * Presenter for the order preview view, adding nothing beyond BaseDomainPresenter.
 */
package com.solriro.zennelia.module.shopcart.clothing.old.cart;

import com.solriro.zennelia.module.base.BaseDomainPresenter;

public class ShopcartOrderPreviewPresenter extends BaseDomainPresenter<ShopcartOrderPreviewView> {
}
