/*
 * Empty holder type that UploadTask stores and hands back unchanged.
 */
package com.solriro.zennelia.upload;

public class UploadNotificationConfig {
}
