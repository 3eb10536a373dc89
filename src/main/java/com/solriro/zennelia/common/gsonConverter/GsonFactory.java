package com.solriro.zennelia.common.gsonConverter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Builds the Gson that the app's JSON helpers share.
 */
public class GsonFactory {

    public static Gson createGson() {
        return new GsonBuilder().create();
    }
}
