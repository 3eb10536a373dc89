package com.solriro.zennelia.module.main.more.staff;

import com.solriro.zennelia.module.base.BaseDomainPresenter;

/**
 * @describe 员工管理presenter
 */

public class StaffManagerPresenter extends BaseDomainPresenter<StaffManagerView> {

}
