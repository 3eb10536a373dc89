/*
 * Carries an action code (illegal argument, failed or success), optionally together with the
 * action that produced it. The three static instances hold no action and can be shared for plain
 * results. Equality needs matching codes and the very same action instance, or both actions null.
 */
package com.solriro.zennelia.application.session.shoppingcart.base;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 线上购物车动作的响应类
 */

public class ShoppingCartActionResponse<T> {

    /**
     * 非法参数
     */
    public static final int ACTION_ILLEGAL_ARG = 0;
    /**
     * 失败
     */
    public static final int ACTION_FAILED = 1;
    /**
     * 成功
     */
    public static final int ACTION_SUCCESS = 2;

    /**
     * These shared instances use raw types; because equals compares the code and the action's
     * identity, a new response built with the same code and no action equals them.
     */
    public static final ShoppingCartActionResponse SUCCESS = new ShoppingCartActionResponse(ACTION_SUCCESS);
    public static final ShoppingCartActionResponse FAILED = new ShoppingCartActionResponse(ACTION_FAILED);
    public static final ShoppingCartActionResponse ILLEGAL_ARG = new ShoppingCartActionResponse(ACTION_ILLEGAL_ARG);

    @IntDef({ACTION_ILLEGAL_ARG, ACTION_FAILED, ACTION_SUCCESS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ACTION_CODE {
    }

    /**
     * 响应代码
     */
    private int code;

    /**
     * 响应的action对象
     */
    private T action;

    public ShoppingCartActionResponse(int code) {
        this.code = code;
    }

    public ShoppingCartActionResponse(int code, T action) {
        this.code = code;
        this.action = action;
    }

    public int getCode() {
        return code;
    }

    public T getAction() {
        return action;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ShoppingCartActionResponse response = (ShoppingCartActionResponse) o;

        if (code != response.code) return false;
        return action == response.action;

    }

    @Override
    public int hashCode() {
        // For small codes the shift adds nothing: SUCCESS hashes to 31 * 2 + 0 = 62.
        int result = code ^ (code >>> 16);
        result = 31 * result + (action != null ? action.hashCode() : 0);
        return result;
    }
}
