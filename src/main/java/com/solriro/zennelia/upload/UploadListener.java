/*
 * Callbacks an UploadTask fires when its progress changes and when it reaches a final status.
 */
package com.solriro.zennelia.upload;

public interface UploadListener {
    void onProgressChange(int progress);

    void onUploadException();

    void onUploadFailed();

    void onUploadCancel();

    void onUploadSuccess();
}
