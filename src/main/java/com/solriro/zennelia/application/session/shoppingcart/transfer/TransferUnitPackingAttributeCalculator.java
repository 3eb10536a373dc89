/*
 * Uses the base unit-packing calculator for transfer carts and adds nothing to it.
 */
package com.solriro.zennelia.application.session.shoppingcart.transfer;

import com.solriro.zennelia.application.session.shoppingcart.base.calculator.BaseUnitPackingAttributeCalculator;

public class TransferUnitPackingAttributeCalculator extends BaseUnitPackingAttributeCalculator {
}
