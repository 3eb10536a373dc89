package com.solriro.zennelia.module.shopcart.search;

import com.solriro.zennelia.module.base.BaseView;

/**
 * Product Search View
 */

public interface ProductSearchView extends BaseView {
}
