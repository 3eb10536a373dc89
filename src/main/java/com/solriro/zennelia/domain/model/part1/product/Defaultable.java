/*
 * Contract for items that report whether they are the default choice.
 */
package com.solriro.zennelia.domain.model.part1.product;

public interface Defaultable {
  boolean isDefault();
}
