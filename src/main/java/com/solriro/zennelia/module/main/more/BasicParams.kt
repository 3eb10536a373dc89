/*
 * Gathers app, user, company, permission and device details into one object, filled in when it is
 * built. Property initializers and the init block run in declaration order, so init overwrites the
 * zero and empty defaults of userId, companyId and token before entranceUser, isAdmin and role are
 * computed. Yes or no flags are held as the ints 1 and 0.
 */
package com.solriro.zennelia.module.main.more

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.application.App
import com.solriro.zennelia.common.kotlinExtend.then
import com.solriro.zennelia.domain.DomainRegisterManager
import com.solriro.zennelia.domainImpl.http.ZenneliaInterceptor
import com.solriro.zennelia.domainImpl.service.user.UserConfigInfoHelper
import com.solriro.zennelia.helper.SwitchPermissionsHelper
import com.solriro.zennelia.domain.model.part1.staff.permissions.PermissionsPath

/**
 * desc : 设备基本信息
 */
class BasicParams{

    //应用使用版本号
    var appVersion: String = "3.1.4"

    //appid
    var projectId: String = AppServiceManager.getVersionService().appId
    //公司ID
    var companyId: Long = 0
    //公司类型
    var companyType: Int? = null
    //用户ID
    var userId: Long = 0
    //用户token
    var token: String = ""
    //带的签名
    var masksToken: String? = null
    /**
     * 用户页面设备信息 //日志打印
     */
    var deviceInfo: String =
            "\n手机品牌: " + android.os.Build.BRAND + "" +
                    "\n手机型号: " + android.os.Build.MODEL + "" +
                    "\nAPI版本: " + android.os.Build.VERSION.SDK_INT + "" +
                    "\n系统版本: " + android.os.Build.VERSION.RELEASE + ""


    /**
     * Values come from the domain user and company services and from the token held by
     * ZenneliaInterceptor, each passed through then with a zero or empty fallback.
     */
    init {
        userId = DomainRegisterManager.getApi().userInfoService.user?.id.then(0)
        companyId = DomainRegisterManager.getApi().userInfoService.company?.id.then(0)
        token = ZenneliaInterceptor.token.then("")
    }

    //后台人员管理入口
    var entranceUser:Int = try {
        // Any exception from the permission check is treated as no access, which gives 0.
        if (SwitchPermissionsHelper.isPermissionEnable(PermissionsPath.ENTRANCE_MORE_USER)) 1 else 0
    }catch (e:Exception){
        0
    }

    //是否有管理权?
    var isAdmin:Int = if (UserConfigInfoHelper.getInstance(App.getContext()).userIsAdmin) 1 else 0
    //角色，无用户时为 3
    var role:Int = AppServiceManager.getUserInfoService().user?.role_id?.toInt() ?: 3
}
