/*
 * Plain mutable state shared with BottomAttributeChangeDialog, which reads the title, list and
 * flags and writes back remberSelect and selectPostion, where -1 means nothing is chosen.
 */
package com.solriro.zennelia.module.shopcart.clothing.choose

class BottomAttributeChangeModel {
    //标题
    var title = ""
    //操作回调
    var onAttributeSelectListener: OnAttributeSelectListener? = null
    //是否显示取消，确定按钮
    var confirm = false
    //是否显示记住筛选
    var showRemberSelect = false
    //记住筛选状态
    var remberSelect = false
    //默认显示属性列表
    var attributeList: List<String> = emptyList()
    //选中位置
    var selectPostion = -1
}
