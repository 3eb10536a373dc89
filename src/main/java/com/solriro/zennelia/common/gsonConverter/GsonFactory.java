package com.solriro.zennelia.common.gsonConverter;

import com.google.gson.Gson;
import com.solriro.zennelia.domainImpl.http.gsonConverter.CustomConverterFactory;

/**
 * Builds the Gson that the app's JSON helpers share: the same as the server replies are read with.
 */
public class GsonFactory {

    public static Gson createGson() {
        return CustomConverterFactory.createGson();
    }
}
