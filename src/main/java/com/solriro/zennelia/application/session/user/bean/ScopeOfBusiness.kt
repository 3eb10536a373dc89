package com.solriro.zennelia.application.session.user.bean

/**
 * A line of business a company can choose when it is created (女装, 男装, 童装…).
 */
class ScopeOfBusiness(val id: Int, val name: String)
