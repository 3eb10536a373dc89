/*
 * Callbacks a product detail page receives from ProductDetailChildPresenter: OnResult with loaded
 * data, and stopLoad to end loading.
 */
package com.solriro.zennelia.module.product.detail.fragments;

import com.solriro.zennelia.domain.model.part3.page.LayoutDetailResults;
import com.solriro.zennelia.module.base.BaseView;

public interface ProductDetailChildView extends BaseView {
    void OnResult(LayoutDetailResults result);

    void stopLoad();
}
