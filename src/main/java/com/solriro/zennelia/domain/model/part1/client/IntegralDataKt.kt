package com.solriro.zennelia.domain.model.part1.client

/**
 * 积分operation取值
 */
//创建订单
const val INTEGRAL_CREATE_SALESORDER = 1
//删除订单
const val INTEGRAL_DELETE_SALESORDER = 2
//抵扣
const val INTEGRAL_DEDUCT = 3
//修改订单
const val INTEGRAL_UPDATE_SALESORDER = 4
//手动设置
const val INTEGRAL_MANUAL = 5
//初始积分
const val INTEGRAL_INITIAL = 6
