/*
 * Serializable base class for entities, sharing the constant NOT_ID with value -1.
 */
package com.solriro.zennelia.domain;

import java.io.Serializable;

public abstract class Entity implements Serializable {

    public static final int NOT_ID = -1;
}
