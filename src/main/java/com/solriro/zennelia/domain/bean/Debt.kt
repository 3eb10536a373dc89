/*
 * Adds nothing to BaseBean; SaleOrderControl uses it for its debt setting.
 */
package com.solriro.zennelia.domain.bean

class Debt : BaseBean()
