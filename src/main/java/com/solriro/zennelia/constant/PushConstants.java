/*
 * Push message type strings, lowercase unlike the constant names.
 */
package com.solriro.zennelia.constant;

/**
 * 推送相关常量
 */
public interface PushConstants {
    String RETURN_WARNING = "return_date_warning";//还货预警
    String STOCK_WARNING = "stock_warning";//预警库存
}
