/*
 * Open, empty base type that other types can extend.
 */
package com.solriro.zennelia.domain.response

open class OrderBillCheckSku
