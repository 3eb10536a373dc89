/*
 * Open base class whose only state is the string key that subclasses pass in.
 */
package com.solriro.zennelia.domain.model.part3.plugin

open class Plugin(val key: String)
