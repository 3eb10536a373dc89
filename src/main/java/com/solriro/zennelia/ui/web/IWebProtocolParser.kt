/*
 * Contract for URL protocol handlers: parseProtocol decides and doAction performs the action.
 */
package com.solriro.zennelia.ui.web

interface IWebProtocolParser {
    fun parseProtocol(url: String): Boolean
    fun doAction()
}
