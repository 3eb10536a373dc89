/*
 * Process-wide singleton holding mutable shared values and a helper that picks a list's first
 * image string.
 */
package com.solriro.zennelia.domainImpl.service

import com.solriro.zennelia.common.kotlinExtend.then

import io.realm.RealmList

object GlobalHelper {
    @JvmStatic
    var supplements: List<Long>? = null
    @JvmStatic
    var supplementsProroductId: Long? = null

    fun getFirstImage(realmList: RealmList<String>): String {
        // An empty list returns an empty string without indexing into it.
        return if (!realmList.isEmpty()) then(realmList[0], "") else ""
    }
}
