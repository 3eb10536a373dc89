/*
 * Converts the result into a list of ZenneliaPackageInfo. The result object goes through
 * JsonUtils.clearFiledOfData, whose output must be a JSON array, and Gson maps that array using a
 * list type token.
 */
package com.solriro.zennelia.domain.response;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.domain.bean.ZenneliaPackageInfo;

import java.lang.reflect.Type;
import java.util.List;

public class PackageInfoResponse extends BaseResponse<JsonElement> {

    public List<ZenneliaPackageInfo> packageInfoList() {
        // Logs the raw result at error level on every call; a null result throws here.
        Log.e("info",getResult().toString());
        JsonElement jsonElement = getResult().getAsJsonObject();
        JsonArray jsonArray = JsonUtils.clearFiledOfData(jsonElement.getAsJsonObject()).getAsJsonArray();
        // The TypeToken keeps the generic element type, so Gson builds ZenneliaPackageInfo items
        // instead of plain maps.
        Type listType = new TypeToken<List<ZenneliaPackageInfo>>() {}.getType();
        return JsonUtils.getGson().fromJson(jsonArray, listType);
    }

}
