package com.solriro.zennelia.domain.response;

import com.google.gson.JsonObject;

/** 合并过滤需要的库存的响应 */
public class InventoryOrderCreateResponse extends BaseResponse<JsonObject> {
}
