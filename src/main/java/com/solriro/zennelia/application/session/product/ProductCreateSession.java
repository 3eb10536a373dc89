/*
 * Creates a new product: the shared product info session gathers the form data, and submitImpl
 * sends the product detail it builds to the product service's create call.
 */
package com.solriro.zennelia.application.session.product;

import android.content.Context;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.response.BaseResponse;

import io.reactivex.Observable;

public class ProductCreateSession extends AbstractProductInfoSession {

    public ProductCreateSession(Context context) {
        super(context);
    }

    @Override
    protected Observable<BaseResponse<Product>> submitImpl() {
        return AppServiceManager.getProductService().create(createProductDetail());
    }
}
