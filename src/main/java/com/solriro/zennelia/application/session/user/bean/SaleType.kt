package com.solriro.zennelia.application.session.user.bean

/**
 * A sale type a new company can pick (wholesale, retail, ...).
 */
class SaleType(val id: Int, val name: String)
