package com.solriro.zennelia.module.shopcart.viewfactory

/**
 * @des: 旧版服装购物车viewfactory基类
 */
abstract class BaseOldClothingShopcartViewFactory : BaseShopcartViewFactory(),
    IOldClothingShopcartPagerViewFactory
