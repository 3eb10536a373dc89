/*
 * An empty singleton that holds no state or members.
 */
package com.solriro.zennelia.module.shopcart.base

object ShopcartManager {

}
