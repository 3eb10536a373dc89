/*
 * Integer codes for the shopcart menu's two actions, pending and delete.
 */
package com.solriro.zennelia.module.shopcart.search;

public interface IShopcartMenu {
    //挂单
    int SHOPCART_MENU_PENDING = 0;
    //删除
    int SHOPCART_MENU_DELETE = 1;
}
