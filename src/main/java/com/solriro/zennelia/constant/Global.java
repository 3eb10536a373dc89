/*
 * Shared display separators and text-size levels running from 0 to 3; the plugin font default, 1,
 * equals TEXT_SIZE_NORMAL.
 */
package com.solriro.zennelia.constant;

public interface Global {
    String COMMA = ", ";
    String MONEY_MARK = "￥";
    String CENTER_DOT = " · ";

    int TEXT_SIZE_SMALL = 0;
    int TEXT_SIZE_NORMAL = 1;
    int TEXT_SIZE_LARGE = 2;
    int TEXT_SIZE_SUPER_LARGE = 3;
    int PLUGIN_TEXT_FONT_SIZE_DEFAULT = 1;
}
