package com.solriro.zennelia.application.session.user.bean

/**
 * How a company sells (批发 wholesale, 零售 retail, 零批 both), offered when a company is created.
 */
class SaleType(val id: Int, val name: String)
