/*
 * Callback for objects told that permissions changed.
 */
package com.solriro.zennelia.module.main;

public interface IPermissionChanged {
    void onPermissionChanged();
}
