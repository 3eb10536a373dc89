/*
 * View contract for the staff detail screen, declaring nothing beyond BaseView.
 */
package com.solriro.zennelia.module.main.more.staff;

import com.solriro.zennelia.module.base.BaseView;

public interface StaffDetailView extends BaseView {
}
