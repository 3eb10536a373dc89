/*
 * Lets the create-product presenter tell its view when loading finishes and when a product has
 * been created.
 */
package com.solriro.zennelia.module.product.create;

import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.module.base.BaseView;

public interface ProductCreateView extends BaseView {

    void onLoadDataSuccess();

    void onSubmitSuccess(Product product);
}
