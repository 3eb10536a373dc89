/*
 * Callback receiving the change model once an attribute is selected.
 */
package com.solriro.zennelia.module.shopcart.clothing.choose

/**
 * 属性选中后的回调
 */
interface OnAttributeSelectListener {
    fun onAttributeSelected(bottomAttributeChangeModel: BottomAttributeChangeModel)
}
