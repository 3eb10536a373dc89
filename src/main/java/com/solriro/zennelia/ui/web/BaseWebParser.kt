/*
 * Base for web URL protocol parsers: parseProtocol checks the URL prefix and splits a matching URL
 * into protocolList, then calls the subclass's doAction, which reads segments by index through
 * getIndexProtocol.
 */
package com.solriro.zennelia.ui.web

sealed class BaseWebParser(var baseHost: String) :
    IWebProtocolParser {

    private val splitSign = "::"

    private val protocolList = mutableListOf<String>()

    override fun parseProtocol(url: String): Boolean {
        //拦截时将url转成全小写后再判断前缀
        protocolList.clear()
        // Only the prefix test uses the lowercased copy, so a baseHost with uppercase letters
        // never matches.
        val newUrl = url.toLowerCase()
        if (newUrl.startsWith(baseHost)) {
            // Segments come from the original url, so payload case is kept; prefix::a::b gives
            // [prefix, a, b].
            url.split(splitSign).forEach { item ->
                protocolList.add(item)
            }
            doAction()
            return false
        }
        return true
    }

    /**
     * path[0]:schemer://host
     * 下标越界时返回空字符串
     */
    protected fun getIndexProtocol(index: Int): String {
        return if (index in 0..protocolList.lastIndex) protocolList[index] else ""
    }
}
