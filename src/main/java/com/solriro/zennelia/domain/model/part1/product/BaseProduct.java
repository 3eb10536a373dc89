package com.solriro.zennelia.domain.model.part1.product;

import com.solriro.zennelia.module.base.BasePresenter;

/**
 * The presenter type that the cart product pages give their barcode search pane
 * (BarcodeSearchFragment&lt;T extends BasePresenter&gt;); the pane is driven by the cart's own
 * presenter, so nothing is created of this type.
 */
public interface BaseProduct extends BasePresenter {
}
