/*
 * Contract for turning an arbitrary bean property value into a boolean.
 */
package com.solriro.zennelia.ui.widget;

/**
 * Bean 属性转换接口
 */

public interface BooleanConverter {

  boolean toBoolean(Object object);

}
