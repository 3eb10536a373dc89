/*
 * Declares the callbacks a company presenter uses to report back to its screen: data that has
 * loaded, submissions that have finished, and navigation to the account center.
 */
package com.solriro.zennelia.module.account.company;

import com.solriro.zennelia.domain.bean.Province;
import com.solriro.zennelia.module.base.BaseView;

import java.util.List;

public interface CompanyView extends BaseView {
    void choicePackageList(Long aLong);

    void loadedApplyInfo();

    void updateCompleted();

    void applyCompleted();

    void loadedProvinces(List<Province> provinces);

    void goAccountCenter();
}
