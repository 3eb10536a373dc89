/*
 * Domain event whose occurredOn returns the Date captured at construction, the same mutable
 * instance on every call.
 */
package com.solriro.zennelia.domain.model.event;

import com.solriro.zennelia.domain.DomainEvent;

import java.util.Date;

public class PermissionChangedEvent implements DomainEvent {
    private Date date = new Date();

    @Override
    public Date occurredOn() {
        return date;
    }
}
