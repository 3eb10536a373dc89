@file:JvmName("EmptyTypeKt")

package com.solriro.zennelia.domain.model.part2.base

/**
 * 这是用于表示空数据的类型类
 * */

/**
 * 将空数据应用于负方向
 */
const val OrientationType_Minus = 1

/**
 * 将空数据应用于正方向
 */
const val OrientationType_Plus = 2
