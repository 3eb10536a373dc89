package com.solriro.zennelia.application.session.shoppingcart.base.state;

import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.ProductLineItem;

import java.util.List;

/**
 * 购物车状态
 *
 * @param <T> 执行线项类型
 */
public interface IShoppingCartState<T extends ProductLineItem> extends Cloneable {

    /**
     * 获取全局唯一的购物车状态标识
     *
     * @return 唯一值
     */
    String uniqueId();

    /**
     * 获取购物车中所有执行线项
     *
     * @return
     */
    List<T> getLineItems();

    /**
     * 清空购物车状态
     */
    void clear();

    /**
     * 拷贝购物车状态数据
     *
     * @param cloneState 被拷贝的购物车状态数据
     */
    <S extends IShoppingCartState> void cloneFrom(S cloneState);
}
