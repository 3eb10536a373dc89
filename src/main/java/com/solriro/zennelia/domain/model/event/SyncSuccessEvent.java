package com.solriro.zennelia.domain.model.event;

import com.solriro.zennelia.domain.DomainEvent;

import java.util.Date;

public class SyncSuccessEvent implements DomainEvent {
    private final Date occurredOn = new Date();

    @Override
    public Date occurredOn() {
        // Returns a copy of the time captured when the event was created.
        return new Date(occurredOn.getTime());
    }
}
