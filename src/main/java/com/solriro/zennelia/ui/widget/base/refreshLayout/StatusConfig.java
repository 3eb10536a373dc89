package com.solriro.zennelia.ui.widget.base.refreshLayout;

/**
 * 描述空页面信息配置
 */
public class StatusConfig {
}
