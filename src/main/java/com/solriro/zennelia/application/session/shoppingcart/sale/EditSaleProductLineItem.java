/*
 * Sale-order edit wrapper that binds the generic edit line item to SaleProductLineItem. The
 * constructor passes the source item and the group's first attribute name unchanged to the base
 * class.
 */
package com.solriro.zennelia.application.session.shoppingcart.sale;

import com.solriro.zennelia.application.session.shoppingcart.base.edit.BaseEditProductLineItem;

/**
 * ---------------------------------------------------------------------------------------------
 * 编辑销售单时
 * ---------------------------------------------------------------------------------------------
 */
public class EditSaleProductLineItem extends BaseEditProductLineItem<SaleProductLineItem> {


    public EditSaleProductLineItem(SaleProductLineItem source, String groupFirstAttributeName) {
        super(source, groupFirstAttributeName);
    }
}
