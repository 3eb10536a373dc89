/*
 * Wraps the Realm passed at construction in a new RealmShare each time it is invoked.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.RealmShare
import io.realm.Realm

internal class UpdateItemRealmShareProvider(private val realm: Realm) : Function0<RealmShare> {
    override fun invoke(): RealmShare {
        return RealmShare(realm)
    }
}
