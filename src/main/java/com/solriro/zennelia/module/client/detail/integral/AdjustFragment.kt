/*
 * Three distinct integer codes, 0 to 2, one per integral action type.
 */
package com.solriro.zennelia.module.client.detail.integral

const val integralAdjust = 0
const val integralIncrease = 1
const val integralDecrease = 2
