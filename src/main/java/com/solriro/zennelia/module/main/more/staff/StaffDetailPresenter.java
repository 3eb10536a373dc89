/*
 * Presenter for the staff detail screen, typed to StaffDetailView, with nothing added to
 * BaseDomainPresenter.
 */
package com.solriro.zennelia.module.main.more.staff;

import com.solriro.zennelia.module.base.BaseDomainPresenter;

public class StaffDetailPresenter extends BaseDomainPresenter<StaffDetailView> {
}
