/*
 * Binds the attribute fragment's view fields, finding each view by id under the given root view
 * and checking it against the expected class. If an id is missing or the view has the wrong type,
 * the lookup throws, and the quoted field name appears in the error. unbind reverses this by
 * nulling every field it set. It also drops the target, so the fragment no longer holds views
 * after unbinding, and a second unbind call fails.
 */
package com.solriro.zennelia.module.product.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.logic.AttributeShowView;
import com.solriro.zennelia.ui.widget.logic.CheckEditTextView;
import com.solriro.zennelia.ui.widget.logic.PriceSettingView;
import com.solriro.zennelia.ui.widget.logic.ReturnChangeView;
import com.solriro.zennelia.ui.widget.logic.productCreate.ImageShowView;

public class CreateProductAttributeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value here means the bindings were already cleared.
   */
  private CreateProductAttributeFragment target;

  @UiThread
  public CreateProductAttributeFragment_ViewBinding(CreateProductAttributeFragment target,
      View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids fails at bind time rather than
    // later with a null field.
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'layoutAll'", LinearLayout.class);
    target.layoutImageView = Utils.findRequiredViewAsType(source, R.id.layout_product_img, "field 'layoutImageView'", LinearLayout.class);
    target.imageShowView = Utils.findRequiredViewAsType(source, R.id.ial_img_add, "field 'imageShowView'", ImageShowView.class);
    target.mEtChecked = Utils.findRequiredViewAsType(source, R.id.et_checked, "field 'mEtChecked'", CheckEditTextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", CheckEditTextView.class);
    target.mEtColorNumber = Utils.findRequiredViewAsType(source, R.id.et_color_number, "field 'mEtColorNumber'", CheckEditTextView.class);
    target.mTvChoiceRange = Utils.findRequiredViewAsType(source, R.id.tv_choice_range, "field 'mTvChoiceRange'", TextView.class);
    // gap is looked up as a plain View with no class check, unlike the other fields.
    target.gap = Utils.findRequiredView(source, R.id.gap, "field 'gap'");
    target.mPsvStandardPriceSetting = Utils.findRequiredViewAsType(source, R.id.psv_standard_price_setting, "field 'mPsvStandardPriceSetting'", PriceSettingView.class);
    target.mPsvPriceSetting = Utils.findRequiredViewAsType(source, R.id.psv_price_setting, "field 'mPsvPriceSetting'", PriceSettingView.class);
    target.mASVUnitPacking = Utils.findRequiredViewAsType(source, R.id.asv_unitpacking, "field 'mASVUnitPacking'", AttributeShowView.class);
    target.mAGColor = Utils.findRequiredViewAsType(source, R.id.AG_color, "field 'mAGColor'", AttributeShowView.class);
    target.mAGSize = Utils.findRequiredViewAsType(source, R.id.AG_size, "field 'mAGSize'", AttributeShowView.class);
    target.mPsvPurchasePriceSetting = Utils.findRequiredViewAsType(source, R.id.psv_purchase_price_setting, "field 'mPsvPurchasePriceSetting'", PriceSettingView.class);
    target.returnChangeView = Utils.findRequiredViewAsType(source, R.id.view_return_change, "field 'returnChangeView'", ReturnChangeView.class);
    target.miniSalePriceSettingView = Utils.findRequiredViewAsType(source, R.id.mini_sale_price_setting, "field 'miniSalePriceSettingView'", PriceSettingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateProductAttributeFragment target = this.target;
    // Calling unbind twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding never touches the fragment again
    // even if a later step fails.
    this.target = null;

    // Each field set in the constructor is nulled here, so the fragment keeps no references to the
    // old view hierarchy.
    target.layoutAll = null;
    target.layoutImageView = null;
    target.imageShowView = null;
    target.mEtChecked = null;
    target.mEtName = null;
    target.mEtColorNumber = null;
    target.mTvChoiceRange = null;
    target.gap = null;
    target.mPsvStandardPriceSetting = null;
    target.mPsvPriceSetting = null;
    target.mASVUnitPacking = null;
    target.mAGColor = null;
    target.mAGSize = null;
    target.mPsvPurchasePriceSetting = null;
    target.returnChangeView = null;
    target.miniSalePriceSettingView = null;
  }
}
