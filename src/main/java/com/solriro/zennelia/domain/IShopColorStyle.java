/*
 * Three int style values from 1 to 3, plus an annotation with SOURCE retention that is dropped at
 * compile time.
 */
package com.solriro.zennelia.domain;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IShopColorStyle {

    int NORMAL = 1;
    int CHANGE = 2;
    int CHECKED = 3;

    @Retention(RetentionPolicy.SOURCE)
    @interface ShopColorStyle {
    }
}
