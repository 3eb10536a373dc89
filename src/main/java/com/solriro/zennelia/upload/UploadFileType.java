/*
 * Source-only annotation holding a wildcard MIME type string for image uploads.
 */
package com.solriro.zennelia.upload;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UploadFileType {
    String FILE_TYPE_IMAGE = "image/*";
}
