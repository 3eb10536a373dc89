/*
 * Callback pair reporting a checked state for right-all and error-all toggles.
 */
package com.solriro.zennelia.module.shopcart.tip

interface CheckChangeListener {

    fun checkRightAll(isChecked: Boolean)

    fun checkErrorAll(isChecked: Boolean)
}
