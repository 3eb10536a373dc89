/*
 * Domain event carrying a user login status, stamped at construction with the time that occurredOn
 * returns. The stored Date object itself is returned, not a copy.
 */
package com.solriro.zennelia.domain;

import com.solriro.zennelia.domain.service.user.UserInfoService;

import java.util.Date;

public class HttpChangedUserLoginStatusDomainEvent implements DomainEvent {

    private UserInfoService.UserLoginStatus status;
    private Date date;

    public HttpChangedUserLoginStatusDomainEvent(UserInfoService.UserLoginStatus status){
        date = new Date();
        this.status = status;
    }

    public UserInfoService.UserLoginStatus getStatus(){
        return status;
    }

    @Override
    public Date occurredOn() {
        return date;
    }
}
