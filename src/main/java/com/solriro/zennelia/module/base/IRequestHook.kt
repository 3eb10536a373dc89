/*
 * Hook points around a request: before it is made, the request itself, and after its result
 * arrives.
 */
package com.solriro.zennelia.module.base

interface IRequestHook {
    fun preRequest()
    fun requestHook()
    fun onRequestResult()
}
