/*
 * Callbacks a service implements to follow start, teardown and changes in user login status.
 */
package com.solriro.zennelia.domain.service;

import com.solriro.zennelia.domain.service.user.UserInfoService;

public interface IService {

    void onStart();
    void onDestory();
    void onChangedUserLoginStatus(UserInfoService.UserLoginStatus userLoginStatus);
}
