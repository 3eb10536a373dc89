/*
 * Sale-cart unit packing calculator that adds nothing to BaseUnitPackingAttributeCalculator and
 * inherits all its behaviour.
 */
package com.solriro.zennelia.application.session.shoppingcart.sale;

import com.solriro.zennelia.application.session.shoppingcart.base.calculator.BaseUnitPackingAttributeCalculator;

public class SaleUnitPackingAttributeCalculator extends BaseUnitPackingAttributeCalculator {

}
