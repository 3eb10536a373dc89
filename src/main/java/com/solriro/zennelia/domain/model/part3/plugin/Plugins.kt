/*
 * Declares a top-level compile-time string constant for the customer integral plugin key.
 */
package com.solriro.zennelia.domain.model.part3.plugin

const val PLUGIN_CUSTOMER_INTEGRAL = "customer_integral"
