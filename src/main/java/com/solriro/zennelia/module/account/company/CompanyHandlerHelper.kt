/*
 * Maps a page type code to a form handler: 100 gives apply-record, 101 gives create and 102 gives
 * apply-info. Any other code throws instead of returning a handler.
 */
package com.solriro.zennelia.module.account.company

object CompanyHandlerHelper {
    fun getCompanyHandler(handlerType: Int, mActivity: CompanyActivity, mPresenter: CompanyPresenter, listener: ChangeHandlerListener): BaseCompanyHandler {
        return when (handlerType) {
            100 -> ApplyRecordCompanyHandler(mActivity, mPresenter, listener)
            101 -> CreateCompanyHandler(mActivity, mPresenter, listener)
            102 -> ApplyInfoCompanyHandler(mActivity, mPresenter, listener)
            else -> throw IllegalAccessException("类型错误")
        }
    }
}
