/*
 * A row with a left title, an optional right title and a right colour.
 */
package com.solriro.zennelia.module.client.detail

abstract class BaseLLItem(var leftTitle: String, var rightTitle: String = "", var rightTitleColor: Int? = null) : BaseItem()
