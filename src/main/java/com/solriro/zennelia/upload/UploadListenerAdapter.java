/*
 * Implements every UploadListener callback as a no-op, so a subclass overrides only the events it
 * cares about; being abstract, it must be subclassed.
 */
package com.solriro.zennelia.upload;

public abstract class UploadListenerAdapter implements UploadListener {
    @Override
    public void onProgressChange(int progress) {

    }

    @Override
    public void onUploadCancel() {

    }

    @Override
    public void onUploadException() {

    }

    @Override
    public void onUploadFailed() {

    }

    @Override
    public void onUploadSuccess() {

    }
}
