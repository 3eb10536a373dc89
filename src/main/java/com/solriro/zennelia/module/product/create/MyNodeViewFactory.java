/*
 * Supplies tree node view binders that share one context and product info session, handing every
 * supported view type the barcode row binder.
 */
package com.solriro.zennelia.module.product.create;

import android.content.Context;
import android.view.View;

import com.solriro.zennelia.application.session.product.AbstractProductInfoSession;
import com.solriro.zennelia.ui.widget.base.treeview.base.BaseNodeViewBinder;
import com.solriro.zennelia.ui.widget.base.treeview.base.BaseNodeViewFactory;

public class MyNodeViewFactory extends BaseNodeViewFactory {

    private Context mContext;
    private AbstractProductInfoSession mSession;

    public MyNodeViewFactory(Context context, AbstractProductInfoSession session) {
        mContext = context;
        mSession = session;
    }

    @Override
    public BaseNodeViewBinder getNodeViewBinder(View view, int viewType) {
        // View types 0, 1 and 2 all share the barcode binder; any other type gets null.
        switch (viewType) {
            case 0:
            case 1:
            case 2:
                return new ProductBarcodeTreeItemViewBinder(view, mContext, mSession);
            default:
                return null;
        }
    }
}
