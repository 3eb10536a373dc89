package com.solriro.zennelia.application.session.user.bean

/**
 * A line of business a new company can pick.
 */
class ScopeOfBusiness(val id: Int, val name: String)
