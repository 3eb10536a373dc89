/*
 * Two distinct integer codes, one for common requests and one for search requests.
 */
package com.solriro.zennelia.module.base

const val COMMON_REQUEST = 10000

const val SEARCH_REQUEST = 10001
