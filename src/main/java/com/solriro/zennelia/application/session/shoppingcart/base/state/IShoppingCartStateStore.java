package com.solriro.zennelia.application.session.shoppingcart.base.state;

import java.util.List;

/**
 * 购物车持久化存储
 *
 * @param <T> 状态类型
 * @param <U> 精简状态类型
 */
public interface IShoppingCartStateStore<T extends IShoppingCartState, U extends IShoppingCartState> {

    /**
     * 获取所有购物车状态
     *
     * @return
     */
    List<U> allBriefState();

    /**
     * 获取购物车指定标识状态
     *
     * @param uniqueId 购物车标识
     * @return
     */
    T stateOfId(String uniqueId);

    /**
     * 获取当前购物车状态
     *
     * @return
     */
    T stateOfCart();

    /**
     * 购物车状态数量
     *
     * @return
     */
    int stateCount();

    /**
     * 获取下一个购物车标识
     *
     * @return
     */
    String nextIdentity();

    /**
     * 保存到当前购物车
     *
     * @param state 购物车状态
     */
    void saveToCart(T state);

    /**
     * 保存到购物车列表
     *
     * @param state 购物车状态
     */
    void saveToList(T state);

    /**
     * 从购物车列表移除购物车
     *
     * @param uniqueId 购物车标识
     */
    void removeFromList(String uniqueId);

    /**
     * 清空当前购物车
     */
    void removeFromCart();

    /**
     * 清空所有购物车
     */
    void removeAll();
}
