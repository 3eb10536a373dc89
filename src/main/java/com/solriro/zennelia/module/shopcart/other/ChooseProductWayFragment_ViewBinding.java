/*
 * Finds the fragment's four choice cards (barcode, item reference, image, create product) under
 * the given root and stores them in its fields; unbind clears them once.
 */
package com.solriro.zennelia.module.shopcart.other;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public final class ChooseProductWayFragment_ViewBinding implements Unbinder {
  private ChooseProductWayFragment target;

  @UiThread
  public ChooseProductWayFragment_ViewBinding(ChooseProductWayFragment target, View source) {
    this.target = target;

    // Each card must be a CardView, or the lookup throws with the quoted field name in its
    // message.
    target.selectByBarcode = Utils.findRequiredViewAsType(source, R.id.select_by_barcode, "field 'selectByBarcode'", CardView.class);
    target.selectByItemref = Utils.findRequiredViewAsType(source, R.id.select_by_itemref, "field 'selectByItemref'", CardView.class);
    target.selectByImage = Utils.findRequiredViewAsType(source, R.id.select_by_image, "field 'selectByImage'", CardView.class);
    target.createProduct = Utils.findRequiredViewAsType(source, R.id.create_product, "field 'createProduct'", CardView.class);
  }

  @Override
  public void unbind() {
    ChooseProductWayFragment target = this.target;
    // A second unbind throws, since the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectByBarcode = null;
    target.selectByItemref = null;
    target.selectByImage = null;
    target.createProduct = null;
  }
}
