/*
 * A clickable button row with a title and an optional title colour.
 */
package com.solriro.zennelia.module.client.detail

abstract class BaseBtnItem(var title: String, var titleColor: Int? = null) : BaseItem()
