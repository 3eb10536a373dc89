package com.solriro.zennelia.domain.model.event;

import com.solriro.zennelia.domain.DomainEvent;

import java.util.Date;

public class SyncSuccessEvent implements DomainEvent {
    @Override
    public Date occurredOn() {
        // Creates a new Date on each call, so the time reflects when it is asked for, not when the
        // event was created.
        return new Date();
    }
}
