/*
 * The base for detail rows, where each subclass supplies its click action.
 */
package com.solriro.zennelia.module.client.detail

abstract class BaseItem {
    abstract fun onClick()
}
