/*
 * Unit packing calculator for the purchase cart that inherits all behaviour and overrides nothing.
 */
package com.solriro.zennelia.application.session.shoppingcart.purchase;

import com.solriro.zennelia.application.session.shoppingcart.base.calculator.BaseUnitPackingAttributeCalculator;

public class PurchaseUnitPackingAttributeCalculator extends BaseUnitPackingAttributeCalculator {
}
