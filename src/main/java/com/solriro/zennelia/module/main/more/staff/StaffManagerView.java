package com.solriro.zennelia.module.main.more.staff;

import com.solriro.zennelia.module.base.BaseView;

/**
 * @describe 员工
 */

public interface StaffManagerView extends BaseView{
}
