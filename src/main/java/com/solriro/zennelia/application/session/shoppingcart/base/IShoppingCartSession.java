package com.solriro.zennelia.application.session.shoppingcart.base;

import com.solriro.zennelia.application.session.shoppingcart.base.action.IShoppingCartAction;
import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartState;
import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartStateStore;

/**
 * 在线购物车会话的接口
 */

public interface IShoppingCartSession<S extends IShoppingCartState> {

    /**
     * 判断是否已经创建状态对象S指定的状态
     *
     * @return
     */
    boolean existState();

    /**
     * 处理一个购物车动作<br>
     * 结果与动作类型有关
     *
     * @param action 购物车动作
     * @param <T>
     * @return
     */
    <T> T process(IShoppingCartAction<T> action);

    /**
     * 获取状态对象
     *
     * @return
     */
    S getState();


    /**
     * 获取状态仓库
     *
     * @return
     */
    IShoppingCartStateStore getStateStore();

    /**
     * 添加商品数据变化监听器
     *
     * @param listener
     */
    void addProductDataChangeListener(ProductDataSynchronizer.ProductDataChangeListener listener);

    /**
     * 删除商品数据变化监听器
     *
     * @param listener
     */
    void removeProductDataChangeListener(ProductDataSynchronizer.ProductDataChangeListener listener);
}
