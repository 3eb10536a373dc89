/*
 * Looks up UI configuration for a page path in two steps: first the item's type, then that type's
 * permission entry for the same path. Either lookup may return null, so the second step is only
 * possible once the first has returned a type.
 */
package com.solriro.zennelia.domain.service

import com.solriro.zennelia.domain.model.part3.uiconfig.ConfigPath
import com.solriro.zennelia.domain.model.part3.uiconfig.ConfigPermissionItem
import com.solriro.zennelia.domain.model.part3.uiconfig.ConfigTypeItem

interface UiConfigService {


    /**
     * 获取页面中的配置项的类型 是 输入框 ，还是下拉框 ，还是选择列表
     */
    fun getConfigTypeItem(path:ConfigPath): ConfigTypeItem?


    /**
     * 获取权限配置
     */
    fun findConfigPermission(configTypeItem: ConfigTypeItem,path: ConfigPath): ConfigPermissionItem?

}
