/*
 * Callback contract that takes a scanned barcode string and hands it to the implementer to handle.
 */
package com.solriro.zennelia.module.main.more;

public interface IBarcodeResolver {
    void resolve(String barcode);
}
