/*
 * Maps each kind of stored app data to its own named preference file by passing the context and a
 * fixed file name to Preference.obtain, so callers never repeat file names and the four groups
 * stay in separate files.
 */
package com.solriro.zennelia.domain

import android.content.Context
import com.solriro.zennelia.common.utils.Preference

/**
 * SharePreference统一管理类, 管理所有SP
 * Application的所有SharedPreference及其对应文件名
 */
object PreferenceManager {

    // 通用信息
    @JvmStatic
    fun getCommonPreference(context: Context): Preference {
        return Preference.obtain(context, "solriro_common")
    }

    // 账号信息
    @JvmStatic
    fun getAccountPreference(context: Context): Preference {
        return Preference.obtain(context, "solriro_account")
    }
    // 公司信息
    @JvmStatic
    fun getCompanyPreference(context: Context): Preference {
        return Preference.obtain(context, "solriro_company")
    }
    // 用户基本信息
    @JvmStatic
    fun getUserPropertyPreference(context: Context): Preference {
        return Preference.obtain(context, "solriro_key_user_property")
    }
}
