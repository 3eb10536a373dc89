/*
 * Marker interface for shopcart views that adds nothing to BaseView.
 */
package com.solriro.zennelia.module.shopcart.base;

import com.solriro.zennelia.module.base.BaseView;

public interface ShopcartView extends BaseView {
}
