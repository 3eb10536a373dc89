/*
 * Creates a new RealmShare wrapping the stored Realm each time it is invoked.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.RealmShare
import io.realm.Realm

/**
 * 以给定 Realm 创建 RealmShare
 */
internal class RealmShareProvider(
    private val realm: Realm
) : () -> RealmShare {
    override fun invoke(): RealmShare = RealmShare(realm)
}
