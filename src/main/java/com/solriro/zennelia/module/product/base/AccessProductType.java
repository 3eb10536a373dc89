/*
 * Source-only annotation holding two int constants, 1 and 2, named for creating and editing a
 * product.
 */
package com.solriro.zennelia.module.product.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AccessProductType {
    int CREATE_PRODUCT = 1;
    int EDIT_PRODUCT = 2;
}
