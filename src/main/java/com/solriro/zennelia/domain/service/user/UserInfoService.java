/*
 * Declares access to the current session: login status, user, company, shop, warehouse and staff,
 * plus the company and user configuration objects. clearAllInfo and clearCompanyInfo give two
 * separate reset scopes.
 */
package com.solriro.zennelia.domain.service.user;

import com.solriro.zennelia.domain.model.part1.company.Company;
import com.solriro.zennelia.domain.model.part1.company.Shop;
import com.solriro.zennelia.domain.model.part1.staff.Staff;
import com.solriro.zennelia.domain.model.part1.staff.User;
import com.solriro.zennelia.domain.model.part1.staff.UserDetail;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;

public interface UserInfoService {
    //用户情况
    enum UserLoginStatus {
        /**
         * getStatus returns one of these three states, so callers can branch on whether nobody is
         * logged in, an account login is active or a company login is active.
         */
        NotLogin, //未登录
        ZenneliaAccountLogin, //多客登录
        CompanyAccountLogin, //公司用户登录
    }

    //获取当前业务状态
    UserLoginStatus getStatus();

    void clearAllInfo();

    void clearCompanyInfo();

    //获取用户信息
    User getUser();

    //获取当前用户类型
    User.UserType getUserType();

    UserDetail getUserDetail();

    //获取当前公司信息
    Company getCompany();

    //获取公司配置信息
    CompanyConfigInfo getCompanyConfigInfo();

    //获取当前工作门店
    Shop getShop();

    //获取当前工作仓库
    Warehouse getWarehouse();

    //获取当前用户
    Staff getStaff();

    //当前用户可以操作的项目
    UserConfigInfo getConfigInfo();
}
