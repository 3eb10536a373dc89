/*
 * Pairs a purchase product line with a remark for editing; all behaviour comes from
 * BaseEditProductLineItem.
 */
package com.solriro.zennelia.application.session.shoppingcart.purchase;

import com.solriro.zennelia.application.session.shoppingcart.base.edit.BaseEditProductLineItem;

public class EditPurchaseProductLineItem extends BaseEditProductLineItem<PurchaseProductLineItem> {
    public EditPurchaseProductLineItem(PurchaseProductLineItem lineItem, String remark) {
        super(lineItem, remark);
    }
}
