package com.solriro.zennelia.module.filter;

/**
 * 筛选参数基类
 */
public class IFilterParameter {
}
