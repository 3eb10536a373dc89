package com.solriro.zennelia.module.shopcart.search;

/**
 * 商品搜索界面
 */
public interface IProductSearch {

    /**
     * 开始展开动画
     */
    void onAnimationStart(boolean isOpen);

    /**
     * 结束展开动画
     */
    void onAnimationEnd(boolean isOpen);


    //扫码搜索
    int SEARCH_TYPE_BARCODE = 0;
    //货号搜索
    int SEARCH_TYPE_ITEMREF = 1;
    //图片搜索
    int SEARCH_TYPE_IMAGE = 2;
    //创建商品
    int SEARCH_TYPE_CREATE = 3;


}
