/*
 * Common type for domain events, each reporting when it occurred.
 */
package com.solriro.zennelia.domain;

import java.util.Date;

public interface DomainEvent {

    Date occurredOn();
}
