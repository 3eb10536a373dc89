package com.solriro.zennelia.domainImpl.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * 数据同步时间
 */
open class SyncRealmObject : RealmObject() {

    /**
     * 最后同步时间
     */
    var allSyncTime: String = "0"
    /**
     * 店铺id
     */

    @PrimaryKey
    var companyId: Long? = null
}
