/*
 * Callbacks the part-edit presenter invokes after the detail loads and after the partial update
 * succeeds.
 */
package com.solriro.zennelia.module.product.partedit;

import com.solriro.zennelia.domain.model.part1.product.ProductDetail;
import com.solriro.zennelia.module.base.BaseView;

public interface PartEditProductView extends BaseView {
    void onLoadDataSuccess(ProductDetail detail);

    void onUpdateDataSuccess();
}
