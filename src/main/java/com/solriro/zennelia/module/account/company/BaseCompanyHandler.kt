/*
 * Contract for one mode of the company screen: an implementation binds the activity's toolbar,
 * bottom buttons and adapter and reports its page type.
 */
package com.solriro.zennelia.module.account.company

import com.solriro.zennelia.application.session.user.CommonItem
import com.solriro.zennelia.application.session.user.CompanySession

interface BaseCompanyHandler {

    val mActivity : CompanyActivity

    val mPresenter: CompanyPresenter

    val listener : ChangeHandlerListener

    fun setToolBar()

    fun getCompanyDetailList(): List<CommonItem>

    fun setBottomButton()

    fun updateHandlerType()

    @CompanySession.PageType
    fun getHandlerType(): Int

    /**
     * Called without an argument, it shows no toasts.
     */
    fun isDetailLegal(isShowToast: Boolean = false): Boolean

    fun updateAdapter()

}
