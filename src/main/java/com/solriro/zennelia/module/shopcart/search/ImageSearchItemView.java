/*
 * Callback view for image search results. One overload receives an ImageSearchTotal and the other
 * receives a product list.
 */
package com.solriro.zennelia.module.shopcart.search;

import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part2.image.ImageSearchTotal;
import com.solriro.zennelia.module.base.BaseView;

import java.util.List;

public interface ImageSearchItemView extends BaseView {
    void onResult(ImageSearchTotal imageSearchTotals);

    void onResult(List<Product> productList);
}
