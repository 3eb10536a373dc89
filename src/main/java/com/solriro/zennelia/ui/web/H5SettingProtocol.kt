/*
 * Handles setting-page web protocol URLs: after BaseWebParser has split a matching URL, doAction
 * takes segment 1 as the action name and drives H5SettingActivity, passing segments 2 and 3 as
 * arguments where an action needs them. Action names match exactly and case-sensitively, and an
 * unrecognised name does nothing.
 */
package com.solriro.zennelia.ui.web

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.application.session.user.CompanySession
import com.solriro.zennelia.helper.ClearManager
import com.solriro.zennelia.module.account.company.CompanyActivity
import com.solriro.zennelia.module.main.more.H5SettingActivity

class H5SettingProtocol(settingHost: String, private val h5SettingActivity: H5SettingActivity) : BaseWebParser(baseHost = settingHost) {
    override fun doAction() {
        val parser = getIndexProtocol(1)
        when (parser) {
            "createStore" -> {//开店
                CompanySession.currentPageType = 101
                //清空公司信息
                CompanySession.clearRelatedData()
                CompanyActivity.startActivity(h5SettingActivity, AppServiceManager.getUserInfoService().userDetail.staffPhone, -1, true)
            }
            "signOutToAccountView" -> {//退出登录
                ClearManager.getInstance().changeCompany()
            }
            "pushBackRoot" -> {//退出当前页面
                h5SettingActivity.finish()
            }
            "configChangeNotification" -> {//属性变化通知
                // Segment 2 is passed raw and is an empty string when the URL has no third
                // segment.
                h5SettingActivity.syncProperty(getIndexProtocol(2))
            }
            "scanQRCode" -> {//扫码
                h5SettingActivity.h5Scan()
            }
            "showShareStaffMiniProgram" -> {//分享给专属导购
                if (null != getIndexProtocol(2)) {
                    try {
                        // toInt throws on an empty or non-numeric segment; the catch below turns
                        // that into a message instead of a crash.
                        val accountQuantity = getIndexProtocol(2).toInt()
                        // A missing segment 3 reads as empty and picks the one-argument call; e.g.
                        // segments 3 and 12 give jumpStaffCreate(3, 12), while segment 3 alone
                        // gives jumpStaffCreate(3).
                        if (!getIndexProtocol(3).isNullOrEmpty()) {
                            val shopId = getIndexProtocol(3).toInt()
                            h5SettingActivity.jumpStaffCreate(accountQuantity, shopId)
                        } else {
                            h5SettingActivity.jumpStaffCreate(accountQuantity)
                        }
                    } catch (e: Exception) {
                        h5SettingActivity.showMessage("输入有误")
                    }
                }
            }
            "confirmBuy" -> {//确认购买
                // Segment 2 goes through unchanged, even when it is empty.
                h5SettingActivity.buy(getIndexProtocol(2))
            }
            "showCameraAndAlbum" -> {//图片获取
                h5SettingActivity.showCameraAndAlbum(getIndexProtocol(2))
            }
        }
    }
}
