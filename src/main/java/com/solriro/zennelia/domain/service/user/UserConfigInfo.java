package com.solriro.zennelia.domain.service.user;

/**
 * Per-user switches and both tokens, read through UserInfoService.getConfigInfo.
 */
public interface UserConfigInfo {
    //zennelia accountToken
    String getAccountToken();

    //zennelia companyToken
    String getCompanyToken();

    //是否支持选择卖家
    boolean supportSelectSeller();

    //是否支持选择仓库
    boolean supportSelectWarehouse();

    //是否允许导购员 设置退货的商品
    boolean isAllowReturnProduct();
}
