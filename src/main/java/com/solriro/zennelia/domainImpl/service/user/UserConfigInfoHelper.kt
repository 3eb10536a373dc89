/*
 * Keeps login and company settings in three Preference stores and exposes them as typed
 * properties, each getter falling back to a fixed default when nothing is saved. Account-level
 * values (tokens, login status and info, WeChat binding, font scale, company flags) go to the
 * account store, and company-level values go to the company store. Setting userLoginInfo also
 * derives and saves userBindWechat from the nested JSON. clearAll wipes all three stores and
 * resets the status to NotLogin, while clearCompanyInfo keeps the account store and steps back to
 * ZenneliaAccountLogin.
 */
package com.solriro.zennelia.domainImpl.service.user

import android.content.Context
import android.text.TextUtils
import com.google.gson.JsonObject
import com.solriro.zennelia.common.kotlinExtend.then
import com.solriro.zennelia.common.utils.JsonUtils
import com.solriro.zennelia.common.utils.Preference
import com.solriro.zennelia.domain.PreferenceManager
import com.solriro.zennelia.domain.service.user.UserConfigInfo
import com.solriro.zennelia.domain.service.user.UserInfoService.UserLoginStatus

/**
 * Desc  用户属性&公司属性 配置管理类
 */

class UserConfigInfoHelper private constructor(context: Context) {

    private val context: Context
    private val userPropertyPreference: Preference
    private val companyPreference: Preference
    private val accountPreference: Preference
    val configInfo: UserConfigInfo

    init {
        this.context = context
        accountPreference = PreferenceManager.getAccountPreference(context)
        companyPreference = PreferenceManager.getCompanyPreference(context)
        userPropertyPreference = PreferenceManager.getUserPropertyPreference(context)
        // Created last, after all three stores are assigned, so they are already set when
        // UserConfigInfoImpl receives this helper.
        configInfo = UserConfigInfoImpl(this)
    }

    /**
     * Each getter casts whatever the store returns, so a value saved under the same key with
     * another type makes the cast throw.
     */
    var accountToken: String
        get() = accountPreference.get("key_account_token", "") as String
        set(token) = accountPreference.save("key_account_token", token)

    var userLoginStatus: UserLoginStatus
        get() = accountPreference.get("key_login_status", UserLoginStatus.NotLogin) as UserLoginStatus
        set(userLoginStatus) = accountPreference.save("key_login_status", userLoginStatus)


    var userLoginInfo: JsonObject?
        get() {
            // Nothing saved reads as "", which TextUtils.isEmpty turns into a null result instead
            // of a JSON parse.
            val userInfo = accountPreference.get("key_user_login_info", "") as String?
            return if (TextUtils.isEmpty(userInfo)) {
                null
            } else JsonUtils.fromJson(userInfo, JsonObject::class.java)
        }
        set(userInfoJson) {
            accountPreference.save("key_user_login_info", userInfoJson.toString())
            // Walks staff.data.account.data.wechat_bound; a missing key or JSON null at any step
            // leaves bindWeChat null.
            var bindWeChat = userInfoJson?.get("staff")?.takeUnless { it.isJsonNull }?.let {
                it.asJsonObject?.get("data")
                    ?.takeUnless { it.isJsonNull }?.asJsonObject?.get("account")
                    ?.takeUnless { it.isJsonNull }?.asJsonObject?.get("data")
                    ?.takeUnless { it.isJsonNull }?.asJsonObject?.get("wechat_bound")
                    ?.asBoolean
            }
            // userBindWechat is rewritten every time the login info is set, not only when the flag
            // is present in the JSON.
            userBindWechat = then(bindWeChat, false)
        }

    var userBindWechat: Boolean
        get() = accountPreference.get("key_bind_wechat", false) as Boolean
        set(bindWechat) = accountPreference.save("key_bind_wechat", bindWechat)


    var isOnlyCompany: Boolean
        get() = accountPreference.get("key_only_company", false) as Boolean
        set(isOnlyCompany) = accountPreference.save("key_only_company", isOnlyCompany)

    var isZeroCompanyLegal: Boolean
        get() = accountPreference.get("KEY_ZERO_COMPANY_LEGAL", false) as Boolean
        set(isZeroLegal) = accountPreference.save("KEY_ZERO_COMPANY_LEGAL", isZeroLegal)


    var fontScale: Int
        get() = accountPreference.get("key_font_scale", 1) as Int
        set(fontScale) = accountPreference.save("key_font_scale", fontScale)

    /**
     * Values in the company store, from here down, are all erased by clearCompanyInfo, unlike the
     * account-store values above.
     */
    var companyToken: String
        get() = companyPreference.get("key_company_token", "") as String
        set(token) = companyPreference.save("key_company_token", token)

    var printTemplates: String
        get() = companyPreference.get("key_company_print_templates", "") as String
        set(printTemplates) = companyPreference.save("key_company_print_templates", printTemplates)

    var userToZeroWay: Int
        get() = companyPreference.get("key_to_zero_way", 0) as Int
        set(way) = companyPreference.save("key_to_zero_way", way)

    var autoToZero: Boolean
        get() = companyPreference.get("key_auto_to_zero", false) as Boolean
        set(zero) = companyPreference.save("key_auto_to_zero", zero)


    var autoToZeroPosition: Int
        get() = companyPreference.get("key_auto_to_zero_position", 7) as Int
        set(position) = companyPreference.save("key_auto_to_zero_position", position)

    /**
     * Both ids read -1 until saved, and they read -1 again after either clear method empties the
     * company store.
     */
    var userLoginId: Long
        get() = companyPreference.get("key_user_login_id", -1L) as Long
        set(id) = companyPreference.save("key_user_login_id", id)

    var userIsAdmin: Boolean
        get() = companyPreference.get("key_user_is_admin", false) as Boolean
        set(isAdmin) = companyPreference.save("key_user_is_admin", isAdmin)

    var userRoleId: Long
        get() = companyPreference.get("key_user_role_id", -1L) as Long
        set(roleId) = companyPreference.save("key_user_role_id", roleId)

    var banners: String
        get() = companyPreference.get("key_banners", "") as String
        set(value) = companyPreference.save("key_banners", value)


    var bannerBtnParam: String
        get() = companyPreference.get("key_banner_btn_param", "") as String
        set(value) = companyPreference.save("key_banner_btn_param", value)


    /**
     * Unlike the other string values, this defaults to "[]" rather than "", which is the text of
     * an empty JSON array.
     */
    var mainNavMenu: String
        get() = companyPreference.get("key_nav_menu", "[]") as String
        set(value) = companyPreference.save("key_nav_menu", value)

    var customerDayOne: Int
        get() = companyPreference.get("key_customer_day_one", 15) as Int
        set(date) = companyPreference.save("key_customer_day_one", date)

    /**
     * The key keeps the spelling "tow"; renaming it would stop reading values already saved under
     * it.
     */
    var customerDayTwo: Int
        get() = companyPreference.get("key_customer_day_tow", 60) as Int
        set(date) = companyPreference.save("key_customer_day_tow", date)

    var customerDayThree: Int
        get() = companyPreference.get("key_customer_day_three", 7) as Int
        set(date) = companyPreference.save("key_customer_day_three", date)

    /**
     * As with key_customer_day_tow, the key string "key_product_buy_price" must stay as written
     * for saved values to be found.
     */
    var productByPrice: Boolean
        get() = companyPreference.get("key_product_buy_price", false) as Boolean
        set(value) = companyPreference.save("key_product_buy_price", value)

    /**
     * The status is saved after the clears, so it lands in the freshly emptied account store
     * instead of being wiped.
     */
    fun clearAll() {
        userPropertyPreference.clearAll()
        companyPreference.clearAll()
        accountPreference.clearAll()
        userLoginStatus = UserLoginStatus.NotLogin
    }


    /**
     * The account preference is kept, so the account token and login info survive while the status
     * becomes ZenneliaAccountLogin.
     */
    fun clearCompanyInfo() {
        // userPropertyPreference is only ever cleared, here and in clearAll; no property of this
        // class reads it.
        userPropertyPreference.clearAll()
        companyPreference.clearAll()
        userLoginStatus = UserLoginStatus.ZenneliaAccountLogin
    }

    companion object {

        @Volatile
        private var instance: UserConfigInfoHelper? = null

        /**
         * The first call creates and caches the helper with its context; later calls return that
         * instance and ignore the context passed in.
         */
        fun getInstance(context: Context): UserConfigInfoHelper {
            return instance ?: UserConfigInfoHelper(context).also { instance = it }
        }
    }
}
