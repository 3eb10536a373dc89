/*
 * Marker annotation with source retention, so it is not kept in class files or visible through
 * reflection.
 */
package com.solriro.zennelia.domain.model.part3.plugin

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class PluginType
