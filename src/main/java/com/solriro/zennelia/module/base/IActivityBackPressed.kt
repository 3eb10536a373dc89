package com.solriro.zennelia.module.base

/**
 * Return true to consume the back press so the activity skips its default handling.
 */
interface IActivityBackPressed {

    /**
     * @return boolean 是否拦截
     */
    fun onActivityBackPressed(): Boolean
}
