/*
 * Adds nothing to BaseBean; SaleOrderReturnControl uses it for its dateValidity setting.
 */
package com.solriro.zennelia.domain.bean

class DateValidity : BaseBean()
