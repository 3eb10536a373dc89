package com.solriro.zennelia.application.session.shoppingcart.cash;

/**
 * Each constant names one part of an order that can be edited.
 */
public enum EditType {
    REMARK,//填写或修改备注
    TAG,//选择或修改标签
    PRODUCT,//修改商品
    ADJUST, //调价
    PAYMENT //收款
}
