/*
 * Domain event whose occurrence time is the moment occurredOn is called.
 */
package com.solriro.zennelia.domainImpl

import com.solriro.zennelia.domain.DomainEvent

import java.util.Date

class AfterWorkDomainEvent : DomainEvent {
    override fun occurredOn(): Date {
        return Date()
    }
}
