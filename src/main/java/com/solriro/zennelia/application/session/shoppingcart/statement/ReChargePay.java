/*
 * Declares an empty class with no fields or methods.
 */
package com.solriro.zennelia.application.session.shoppingcart.statement;

public class ReChargePay {

}
