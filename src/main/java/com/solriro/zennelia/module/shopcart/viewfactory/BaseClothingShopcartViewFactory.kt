/*
 * Abstract base joining the shared shopcart view factory with clothing pager views.
 */
package com.solriro.zennelia.module.shopcart.viewfactory

abstract class BaseClothingShopcartViewFactory : BaseShopcartViewFactory(),
    IClothingShopcartPagerViewFactory
