/*
 * Abstract base for value objects that makes every subclass Serializable.
 */
package com.solriro.zennelia.domain;

import java.io.Serializable;

public abstract class ValueObject implements Serializable {
}
