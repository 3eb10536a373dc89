/*
 * Runs the two product searches for the item fragment through the session and hands each result to
 * the attached view. setSession must be called first, since both searches use the session field
 * directly. Results go to getView only while a view is attached, and failures are swallowed.
 */
package com.solriro.zennelia.module.shopcart.search;

import com.solriro.zennelia.application.session.shoppingcart.base.ShoppingCartSearchSession;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part1.product.ProductGroup;
import com.solriro.zennelia.domain.model.part2.image.ImageSearchTotal;
import com.solriro.zennelia.domain.model.part3.page.filter.BaseFilterItem;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.rxBus.RxUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class ImageSearchItemPresenter extends BaseDomainPresenter<ImageSearchItemView> {
    /**
     * Set by the fragment before its first search, and null until then.
     */
    ShoppingCartSearchSession session;

    public void setSession(ShoppingCartSearchSession session) {
        this.session = session;
    }

    public void searchByProductGroup(final ProductGroup productGroup, List<Long> supportProductGroupIds) {
        session.
                getProductListByProductGroup(productGroup, supportProductGroupIds).
                compose(RxUtils.<List<Product>>applySchedulers()).
                subscribe(new Consumer<List<Product>>() {
                    @Override
                    public void accept(@NonNull List<Product> products) throws Exception {
                        // The view may have detached while the request ran. In that case the
                        // products are dropped.
                        ImageSearchItemView view = getView();
                        if (view != null) {
                            view.onResult(products);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // A failed request leaves the view's current results in place.
                    }
                });
    }

    /**
     * Only the group's id is sent, together with the filter map, customer, page and warehouse. The
     * returned total carries the page count the fragment pages by.
     */
    public void searchProByProductGroup(final ProductGroup productGroup, Map<String, List<BaseFilterItem>> map,long customerId,int page,long warehouseId) {
        session.getProProductListByProductGroup(productGroup.getId(),map,customerId,page,warehouseId).compose(RxUtils.<ImageSearchTotal>applySchedulers()).subscribe(new Consumer<ImageSearchTotal>() {
            @Override
            public void accept(@NonNull ImageSearchTotal imageSearchTotal) throws Exception {
                // As above, the result is dropped when no view is attached.
                ImageSearchItemView view = getView();
                if (view != null) {
                    view.onResult(imageSearchTotal);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                // A failed request leaves the view's current results in place.
            }
        });
    }
}
