/*
 * Shows an existing apply record on the company screen. Construction sets up the toolbar and
 * bottom buttons, fills the adapter from CompanySession and asks the presenter to load the record
 * for mActivity.applyId. The toolbar's right button moves to the editing page by setting
 * CompanySession.currentPageType to 102 and notifying the listener. The bottom buttons either
 * cancel the record after a confirmation dialog or call the presenter's updateApplyInfo(2).
 */
package com.solriro.zennelia.module.account.company

import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.view.View
import com.solriro.zennelia.R
import com.solriro.zennelia.application.session.user.CommonItem
import com.solriro.zennelia.application.session.user.CompanySession
import com.solriro.zennelia.common.utils.ToastUtils
import com.solriro.zennelia.helper.rxClick

class ApplyRecordCompanyHandler(override val mActivity: CompanyActivity, override val mPresenter: CompanyPresenter,
override val listener: ChangeHandlerListener) : BaseCompanyHandler {

    init {
        setToolBar()
        setBottomButton()
        updateAdapter()
        // Runs last, after the list has already been bound from the session's current items.
        mPresenter.loadApplyInfo(mActivity.applyId)
    }

    override fun updateHandlerType() {
        // Written before changeHandler, so the listener sees 102, the type ApplyInfoCompanyHandler
        // returns from getHandlerType.
        CompanySession.currentPageType = 102
        listener.changeHandler()
    }

    override fun setToolBar() {
        mActivity.toolbar.setTitle(mActivity.getString(R.string.create_recode))
        mActivity.toolbar.setRightText("修改")
        mActivity.toolbar.setRightButtonVisibility(View.VISIBLE)
        mActivity.toolbar.setOnRightClickListener {
            updateHandlerType()
        }
    }

    override fun getCompanyDetailList(): List<CommonItem> {
        CompanySession.initList()
        return CompanySession.companyItems
    }

    override fun setBottomButton() {
        mActivity.btnLeft.setVisibility(View.VISIBLE)
        mActivity.btnLeft.setText("取消创建")
        mActivity.btnLeft.rxClick {
            AlertDialog.Builder(mActivity)
                    .setMessage( if(CompanySession.isFreeApply) "取消申请？"  else mActivity.getString(R.string.cancel_create))
                    .setPositiveButton("取消创建") { dialog, id ->
                        mPresenter.cancelApplyInfo()
                    }
                    .setNegativeButton("我再想想") { dialog, id ->
                        dialog.dismiss()
                    }
                    .show()
        }

        mActivity.btnRight.setVisibility(View.VISIBLE)
        mActivity.btnRight.setText(mActivity.getString(R.string.choice_pay_package))
        mActivity.btnRight.rxClick {
            // Uses the one-argument form, unlike the save in ApplyInfoCompanyHandler, which passes
            // the item list and applyType.
            mPresenter.updateApplyInfo(2)
        }
    }

    override fun getHandlerType() = 100


    override fun isDetailLegal(isShowToast: Boolean): Boolean {
        var isAllFill = true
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
