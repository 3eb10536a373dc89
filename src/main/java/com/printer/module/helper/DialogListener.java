package com.printer.module.helper;

/**
 * Told when a print request has been handled (sent, or the connection failed), so the caller can
 * close its progress.
 */
public interface DialogListener {
    void printSucceed();
}
