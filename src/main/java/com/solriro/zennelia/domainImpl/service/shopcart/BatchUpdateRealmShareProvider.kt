/*
 * Wraps the captured Realm in a new RealmShare on each call.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.RealmShare
import io.realm.Realm

private class BatchUpdateRealmShareProvider(private val realm: Realm) : () -> RealmShare {
    override fun invoke(): RealmShare = RealmShare(realm)
}
