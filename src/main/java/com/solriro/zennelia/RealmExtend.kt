package com.solriro.zennelia

import com.solriro.zennelia.domainImpl.db.RealmDBManager
import io.realm.Realm

/**
 * A Realm handed to a call that works on it. With closeAfterAction false (the default) the caller
 * keeps the Realm and closes it itself; with true the callee closes it once done.
 */
class RealmShare(val realm: Realm, val closeAfterAction: Boolean = false)

/**
 * Runs the block in a write transaction: without a share on an instance of its own, else on the
 * shared Realm (see realmShareExecuteTransaction).
 */
fun ((Realm) -> Unit).doTransaction(realmShare: RealmShare?) {
    if (realmShare == null) {
        RealmDBManager.getInstance().realmInstance.use { it.executeTransaction { realm -> this(realm) } }
    } else {
        realmShareExecuteTransaction(realmShare, this)
    }
}

/**
 * Runs the block on the shared Realm: inside the transaction already open there, else in one of its
 * own that commits, or rolls back if the block throws. Closes the Realm when the share says so.
 */
fun realmShareExecuteTransaction(realmShare: RealmShare, block: (Realm) -> Unit) {
    val realm = realmShare.realm
    try {
        if (realm.isInTransaction) {
            block(realm)
        } else {
            realm.executeTransaction { block(it) }
        }
    } finally {
        if (realmShare.closeAfterAction) {
            realm.close()
        }
    }
}

/**
 * Closes the cached cart Realm, so the next cart call opens one of the current company.
 */
fun clearShopCartRealm() = com.solriro.zennelia.domain.service.shopcart.clearShopCartRealm()
