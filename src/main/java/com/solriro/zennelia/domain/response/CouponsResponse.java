/*
 * Offers two views of the same result. The first is a full CouponsInfo, parsed from the data
 * object with the Gson built by CustomConverterFactory. The second is a CouponsSimple, read
 * through JsonUtils.clearFiledOfData.
 */
package com.solriro.zennelia.domain.response;

import com.google.gson.JsonObject;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.domain.bean.CouponsInfo;
import com.solriro.zennelia.domain.bean.CouponsSimple;
import com.solriro.zennelia.domainImpl.http.gsonConverter.CustomConverterFactory;

public class CouponsResponse extends BaseResponse<JsonObject>{

    public CouponsInfo getCouponsInfo() {
        return CustomConverterFactory.createGson().fromJson(getResult().getAsJsonObject("data"), CouponsInfo.class);
    }

    public CouponsSimple getCouponsSimple() {
        return JsonUtils.clearFiledOfData(getResult(), CouponsSimple.class);
    }
}
