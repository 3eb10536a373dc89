/*
 * Page indices for the cart, in order zero to three.
 */
@file:JvmName("ShopcartPagerKt")

package com.solriro.zennelia.module.shopcart.base

/**
 * @see ShopcartPager
 */
const val Pager_Way = 0
const val Pager_Product = 1
const val Pager_Preview = 2
const val Pager_Setting = 3
