/*
 * Reads an Address by passing the result object, together with the Address class, to
 * JsonUtils.clearFiledOfData.
 */
package com.solriro.zennelia.domain.response;

import com.google.gson.JsonObject;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.domain.bean.Address;

public class AddressResponse extends BaseResponse<JsonObject> {

    public Address getAddress() {
        return JsonUtils.clearFiledOfData(getResult(), Address.class);
    }

}
