/*
 * Copies the seven views of ExpenditureItemActivity's layout (evidence image, toolbar, star icon,
 * name and type labels, selector row and price input) into the activity's fields, and nulls them
 * on unbind. The one-argument constructor searches the activity's decor view; the two-argument one
 * searches any given source view.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.expenditure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;

public class ExpenditureItemActivity_ViewBinding implements Unbinder {
    private ExpenditureItemActivity target;

    @UiThread
    public ExpenditureItemActivity_ViewBinding(ExpenditureItemActivity target) {
        // The decor view holds the content, so the layout must already be set on the activity
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExpenditureItemActivity_ViewBinding(ExpenditureItemActivity target, View source) {
        this.target = target;

        // Each view is required: a missing id or a wrong view type makes findRequiredViewAsType
        // throw, naming the quoted field.
        target.ivEvidence = Utils.findRequiredViewAsType(source, R.id.iv_evidence, "field 'ivEvidence'", FrescoImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvItemFeeName = Utils.findRequiredViewAsType(source, R.id.tv_item_fee_name, "field 'tvItemFeeName'", TextView.class);
        target.tvItemFeeType = Utils.findRequiredViewAsType(source, R.id.tv_item_fee_type, "field 'tvItemFeeType'", TextView.class);
        target.llItemFee = Utils.findRequiredViewAsType(source, R.id.ll_item_fee, "field 'llItemFee'", LinearLayout.class);
        target.etItemFeeInput = Utils.findRequiredViewAsType(source, R.id.et_item_fee_input, "field 'etItemFeeInput'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpenditureItemActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw at the check above instead of
        // repeating the work.
        this.target = null;

        target.ivEvidence = null;
        target.toolbar = null;
        target.ivImage = null;
        target.tvItemFeeName = null;
        target.tvItemFeeType = null;
        target.llItemFee = null;
        target.etItemFeeInput = null;
    }
}
