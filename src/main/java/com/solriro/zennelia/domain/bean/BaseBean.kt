/*
 * Open base class that adds a mutable, nullable switch flag and string value to its subclasses.
 */
package com.solriro.zennelia.domain.bean

open class BaseBean {
    var switch: Boolean? = null
    var value: String? = null
}
