/*
 * Immutable event recording that one product was created, updated or removed, stamped with the
 * time it was constructed.
 */
package com.solriro.zennelia.domain.model.part1.product;

import com.solriro.zennelia.domain.DomainEvent;

import java.util.Date;

public class ProductDomainEvent implements DomainEvent {
  private final long productId;
  private final ProductDomainEventType type;
  private final Date occurredOn;

  public ProductDomainEvent(long productId, ProductDomainEventType type) {
    this.productId = productId;
    this.type = type;
    // The timestamp comes from the clock when the event is built, not when it is later handled.
    this.occurredOn = new Date();
  }

  @Override public Date occurredOn() {
    return occurredOn;
  }

  public long getProductId() {
    return productId;
  }

  public ProductDomainEventType getEventType() {
    return type;
  }

  public enum ProductDomainEventType {
    Created,
    Updated,
    Removed
  }
}
