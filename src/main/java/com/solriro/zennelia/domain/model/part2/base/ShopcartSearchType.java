package com.solriro.zennelia.domain.model.part2.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 购物车商品搜索方式：{@link ShopcartSearchType}
 * 条码、货号搜索
 * 扫码搜索
 * 以图搜索
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ShopcartSearchType {
    /**
     * These compile-time constants are inlined into callers, so changing a value means recompiling
     * them.
     */
    int Barcode = 0; // 条码搜索
    int ItemRef = 1; // 货号搜索
    int Image = 2; // 图片搜索
}
