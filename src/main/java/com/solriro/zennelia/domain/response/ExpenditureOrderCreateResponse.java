/*
 * Reads the summary of a newly created expenditure order from the data member of the result. It
 * also carries a list of image pairs that callers set and read, and that list starts empty.
 */
package com.solriro.zennelia.domain.response;

import android.support.annotation.Nullable;

import com.google.gson.JsonElement;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.domain.bean.OrderSummary;

import java.util.ArrayList;
import java.util.List;

public class ExpenditureOrderCreateResponse extends BaseResponse<JsonElement> {

    private List<Tuple2<String, String>> imageLists = new ArrayList<>();

    public ExpenditureOrderCreateResponse() {
    }

    public List<Tuple2<String, String>> getImageLists() {
        return imageLists;
    }

    public void setImageLists(List<Tuple2<String, String>> imageLists) {
        this.imageLists = imageLists;
    }

    @Nullable
    public OrderSummary getOrderSummary() {
        JsonElement jsonElement = getResult();
        // A null result gives null, and so does a result without data, because Gson maps a null
        // tree to null.
        return (jsonElement != null) ? JsonUtils.getGson().fromJson(jsonElement.getAsJsonObject().get("data"), OrderSummary.class) : null;
    }
}
