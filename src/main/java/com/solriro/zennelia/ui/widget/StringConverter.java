/*
 * Contract for turning an arbitrary bean property value into display text.
 */
package com.solriro.zennelia.ui.widget;

/**
 * Bean 属性转换接口
 */

public interface StringConverter {

  String toString(Object object);

}
