/*
 * Returns a new edit-page price dealer when edit is true, otherwise a create-page one.
 */
package com.solriro.zennelia.application.session.product

object ProductPriceFactory {

    fun <T : IProductPrice> getProductPriceDealer(edit: Boolean): T {
        return if (edit) {
            ProductPriceEdit()
        } else {
            ProductPriceCreate()
        } as T
    }
}
