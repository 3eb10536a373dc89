/*
 * Adds nothing to BaseBean; both order control classes use it for stock settings.
 */
package com.solriro.zennelia.domain.bean

class Stock : BaseBean()
