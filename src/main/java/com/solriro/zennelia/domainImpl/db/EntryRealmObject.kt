package com.solriro.zennelia.domainImpl.db

import io.realm.RealmObject

/**
 * One key of a SystemConfigRealmObject's setting; value is the JSON text of that key's value.
 */
open class EntryRealmObject(var key: String? = null, var value: String? = null) : RealmObject()
