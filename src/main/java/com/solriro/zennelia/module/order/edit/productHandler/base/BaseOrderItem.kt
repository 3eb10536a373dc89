package com.solriro.zennelia.module.order.edit.productHandler.base

/**
 * 每个订单所需要的基础参数
 */
open class BaseOrderItem{
    //产品图片路径
    var imageUrl:String?="";
    //产品编号
    var itemRef:String?="";
    //总价
    var totalPrice:String?="";
    //数量概述
    var countMessage:String?="";

    //产品ID
    var productId : Long = 0;
}
