package com.solriro.zennelia.domain.response;

import com.google.gson.JsonElement;
import java.util.List;

/**
 * The cloud printers bound to the shop (device/printer, method listPrinter). None means printing
 * goes over Bluetooth.
 */
public class WifiPrintResponse {

    private List<JsonElement> result;

    public List<JsonElement> getResult() {
        return result;
    }
}
