/*
 * Domain event carrying the token that was sent with a request answered by HTTP 401, timestamped
 * when the event object is created.
 */
package com.solriro.zennelia.domainImpl.http;

import com.solriro.zennelia.domain.DomainEvent;

import java.util.Date;

public class Http401DomainEvent implements DomainEvent {
    private Date date;
    private String token;

    public Http401DomainEvent(String token) {
        date = new Date();
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    @Override
    public Date occurredOn() {
        return date;
    }
}
