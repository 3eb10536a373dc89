/*
 * Node contract for the cart's line-item tree, typed by child kind T: parent and child flags,
 * product id, indexed child add, get and remove, a children list, and depth.
 */
package com.solriro.zennelia.application.session.shoppingcart.base.lineitem;

import java.util.List;

/**
 * description: 购物车自定义List数据结构
 */

public interface ILineItem<T extends ILineItem> {

    boolean isParent();

    boolean isChild();

    long getProductId();

    void addChild(T item);

    void addChild(int index, T item);

    T getChild(int index);

    void removeChild(T item);

    int indexOfChild(T item);

    List<T> getChildren();

    int getChildrenCount();

    int depth();

}
