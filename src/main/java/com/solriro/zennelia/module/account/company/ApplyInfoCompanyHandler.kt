/*
 * Sets up the company screen for editing apply information kept in CompanySession. Construction
 * gives the toolbar save and cancel, hides both bottom buttons and loads the session's items into
 * the activity's adapter. Save checks the items with toasts, then passes them to the presenter
 * together with CompanySession.applyType.
 */
package com.solriro.zennelia.module.account.company

import android.text.TextUtils
import android.view.View
import com.solriro.zennelia.R
import com.solriro.zennelia.application.session.user.CommonItem
import com.solriro.zennelia.application.session.user.CompanySession
import com.solriro.zennelia.common.utils.ToastUtils

class ApplyInfoCompanyHandler(override val mActivity: CompanyActivity, override val mPresenter: CompanyPresenter,
override val listener: ChangeHandlerListener) : BaseCompanyHandler {

    /**
     * Constructor properties are assigned before this block runs, so mActivity can be used here.
     */
    init {
        setToolBar()
        setBottomButton()
        updateAdapter()
    }

    override fun setToolBar() {
        mActivity.toolbar.setTitle(mActivity.getString(R.string.apply_record))
        mActivity.toolbar.setRightText(mActivity.getString(R.string.save))
        mActivity.toolbar.setLeftText(mActivity.getString(R.string.cancel))
        mActivity.toolbar.setOnRightClickListener {
            // Nothing is sent if a required item is empty or applyType is null, and that null
            // check is what makes the !! below hold.
            if (isDetailLegal(true) && null != CompanySession.applyType) {

                mPresenter.updateApplyInfo(getCompanyDetailList(), CompanySession.applyType!!)
            }
        }
    }

    override fun getCompanyDetailList(): List<CommonItem> {
        CompanySession.initList()
        return CompanySession.companyItems
    }

    override fun setBottomButton() {
        mActivity.btnLeft.setVisibility(View.GONE)
        mActivity.btnRight.setVisibility(View.GONE)
    }

    override fun updateHandlerType() {

    }

    override fun getHandlerType() = 102

    override fun isDetailLegal(isShowToast: Boolean): Boolean {
        var isAllFill = true
        // Every item is checked without stopping, so each empty required item shows its own toast,
        // and an empty list returns true.
        getCompanyDetailList().forEach {
            if (it.isRequired && TextUtils.isEmpty(it.content)) {
                if (isShowToast) ToastUtils.showShort(mActivity, "请输入${it.typeName}")
                isAllFill = false
            }
        }


        mActivity.btnLeft.setEnabled(isAllFill)
        mActivity.btnRight.setEnabled(isAllFill)
        return isAllFill
    }

    override fun updateAdapter() {
        mActivity.adapter.updateList(getCompanyDetailList())
    }
}
