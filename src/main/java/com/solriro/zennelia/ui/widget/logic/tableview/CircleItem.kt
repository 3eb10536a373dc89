/*
 * Holds a direction code and a list of integers. The three constants give the direction values.
 */
package com.solriro.zennelia.ui.widget.logic.tableview

/**
 * 一个circle
 * direction: DIRECTION_LEFT / DIRECTION_RIGHT / DIRECTION_BOTTOM
 * */
data class CircleItem(val direction:Int?, val circle:List<Int>?)

const val DIRECTION_LEFT:Int = 1

const val DIRECTION_RIGHT:Int = 2

const val DIRECTION_BOTTOM:Int = 3
