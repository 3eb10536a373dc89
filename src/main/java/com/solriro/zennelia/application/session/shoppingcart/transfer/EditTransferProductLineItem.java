/*
 * Binds the base edit line-item type to transfer product line items and passes the line item and
 * its item reference straight to the base constructor.
 */
package com.solriro.zennelia.application.session.shoppingcart.transfer;

import com.solriro.zennelia.application.session.shoppingcart.base.edit.BaseEditProductLineItem;

public class EditTransferProductLineItem extends BaseEditProductLineItem<TransferProductLineItem> {

    public EditTransferProductLineItem(TransferProductLineItem lineItem, String itemRef) {
        super(lineItem, itemRef);
    }
}
