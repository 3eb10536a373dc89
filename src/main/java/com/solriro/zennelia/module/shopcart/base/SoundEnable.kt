/*
 * Callbacks fired when a quantity goes up or down.
 */
package com.solriro.zennelia.module.shopcart.base

interface SoundEnable {
    fun onIncrease()

    fun onDecrease()
}
