/*
 * Parses the printer described by the result's data object into a Printer and caches it, so later
 * calls skip the parsing.
 */
package com.solriro.zennelia.domain.response;

import com.google.gson.JsonObject;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.domain.bean.Printer;

public class PrintResponse extends BaseResponse<JsonObject> {

    private Printer printer;

    public Printer getPrinter() {
        if(null != printer){
            return printer;
        }
        JsonObject jsonObject = getResult();
        // Turns data back into a string for JsonUtils.fromJson; a missing data member throws here.
        String dataTxt = jsonObject.get("data").getAsJsonObject().toString();
        printer = JsonUtils.fromJson(dataTxt, Printer.class);
        return printer;
    }
}
