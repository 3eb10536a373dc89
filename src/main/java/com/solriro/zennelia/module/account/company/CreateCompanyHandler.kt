/*
 * Handles the company page while a new store is being created. The constructor sets up the
 * toolbar, the bottom buttons and the adapter list on the shared CompanyActivity views. Entered
 * data lives in CompanySession. Its hashItems map decides whether leaving needs a confirm dialog,
 * and its companyItems list feeds both the adapter and the required-field check, which also turns
 * the buttons on or off.
 */
package com.solriro.zennelia.module.account.company

import android.text.TextUtils
import android.view.View

import com.solriro.zennelia.R
import com.solriro.zennelia.application.session.user.CommonItem
import com.solriro.zennelia.application.session.user.CompanySession
import com.solriro.zennelia.common.utils.ToastUtils
import com.solriro.zennelia.helper.AlertDialogHelper
import com.solriro.zennelia.helper.rxClick

class CreateCompanyHandler(override val mActivity: CompanyActivity, override val mPresenter: CompanyPresenter, override val listener: ChangeHandlerListener) : BaseCompanyHandler {

    init {
        setToolBar()
        setBottomButton()
        updateAdapter()
    }


    override fun getHandlerType(): Int {
        return 101
    }

    override fun updateHandlerType() {}


    override fun setToolBar() {
        mActivity.toolbar.setTitle(mActivity.getString(R.string.create_store))
        mActivity.toolbar.setOnLeftClickListener(View.OnClickListener {
            //判断是否有内容更改
            var isChange: Boolean = false
            // Any non-empty String or List counts as a change and ends the scan. Other value types
            // are ignored, and an empty map closes the page at once.
            for (item in CompanySession.hashItems.entries) {
                val value = item.value
                when(value) {
                    is String -> {
                        // The String under key 10009 never counts as a change.
                        when (item.key) {
                        //此项不计入更改
                            10009 -> isChange = false
                            else -> isChange = value.isNotEmpty()
                        }
                        if (isChange) break
                    }
                    is List<*> -> {
                        isChange = !value.isEmpty()
                        if (isChange) break
                    }
                }
            }
            if (isChange) {
                AlertDialogHelper.showDefaultAlertDialog(mActivity, "确认取消申请店铺？", "已填写的内容将不会保存") { _, _ -> mActivity.finish() }
            } else {
                mActivity.finish()
            }
        })

    }


    override fun getCompanyDetailList(): List<CommonItem> {
        CompanySession.initList()
        return CompanySession.companyItems
    }


    /**
     * Both buttons start disabled until isDetailLegal enables them. Each click re-runs the check
     * with toasts before calling createCompany, the left button passing 1 and the right passing 2.
     */
    override fun setBottomButton() {
        mActivity.btnLeft.visibility = View.GONE
        mActivity.btnLeft.setText(mActivity.getString(R.string.apply_free))
        mActivity.btnLeft.isEnabled = false
        mActivity.btnLeft.rxClick {
            if (isDetailLegal(true)) {
                mPresenter.createCompany(1)
            }
        }

        mActivity.btnRight.visibility = View.VISIBLE
        mActivity.btnRight.setText(mActivity.getString(R.string.choice_pay_package))
        mActivity.btnRight.isEnabled = false
        mActivity.btnRight.rxClick {
            if (isDetailLegal(true)) {
                mPresenter.createCompany(2)
            }
        }
    }

    override fun isDetailLegal(isShowToast: Boolean): Boolean {
        //店铺信息是否完善
        var isLegal: Boolean = true
        // The loop does not stop at the first gap, so two empty required items give two toasts and
        // a result of false.
        for (item in getCompanyDetailList()) {
            if (item.isRequired && TextUtils.isEmpty(item.content)) {
                if (isShowToast) {
                    ToastUtils.showShort(mActivity, "请输入" + item.typeName)
                }
                isLegal = false
            }
        }
        // The button state follows the result on every call, silent ones included.
        mActivity.btnLeft.isEnabled = isLegal
        mActivity.btnRight.isEnabled = isLegal
        return isLegal
    }

    override fun updateAdapter() {
        mActivity.adapter.updateList(getCompanyDetailList())
    }
}
