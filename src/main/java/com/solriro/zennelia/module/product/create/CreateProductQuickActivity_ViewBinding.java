/*
 * Looks up the four views that CreateProductQuickActivity declares with @BindView and assigns them
 * to its fields, then clears those fields again on unbind. Each lookup checks that the view exists
 * and has the expected type.
 */
package com.solriro.zennelia.module.product.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;

public class CreateProductQuickActivity_ViewBinding implements Unbinder {
    private CreateProductQuickActivity target;

    @UiThread
    public CreateProductQuickActivity_ViewBinding(CreateProductQuickActivity target) {
        // With no explicit root, the activity window's decor view is searched, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateProductQuickActivity_ViewBinding(CreateProductQuickActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type,
        // naming the field in the message.
        target.productImage = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'productImage'", FrescoImageView.class);
        target.productNameEditText = Utils.findRequiredViewAsType(source, R.id.edit_product_name, "field 'productNameEditText'", EditText.class);
        target.productPriceEditText = Utils.findRequiredViewAsType(source, R.id.edit_product_sale_price, "field 'productPriceEditText'", EditText.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateProductQuickActivity target = this.target;
        // Nulling target makes a second unbind throw instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productImage = null;
        target.productNameEditText = null;
        target.productPriceEditText = null;
        target.toolbar = null;
    }
}
