/*
 * Event handler contract; the declared type decides which published events reach handleEvent.
 */
package com.solriro.zennelia.domain;

public interface DomainEventSubscriber<T> {

    void handleEvent(T aDomainEvent);

    Class<T> subscribedToEventType();

}
