/*
 * Invoked by a handler after it writes a new CompanySession.currentPageType.
 */
package com.solriro.zennelia.module.account.company

interface ChangeHandlerListener {
    fun changeHandler()
}
