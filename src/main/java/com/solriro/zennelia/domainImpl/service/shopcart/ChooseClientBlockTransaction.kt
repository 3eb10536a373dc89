/*
 * Adapts a Kotlin lambda into a Realm.Transaction that runs it with the supplied Realm.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import io.realm.Realm

class ChooseClientBlockTransaction(private val block: (Realm) -> Unit) : Realm.Transaction {
    override fun execute(realm: Realm) = block(realm)
}
