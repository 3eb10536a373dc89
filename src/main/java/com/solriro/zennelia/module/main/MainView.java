/*
 * Callbacks the main presenter uses to report a completed sync and stored banners.
 */
package com.solriro.zennelia.module.main;

import com.solriro.zennelia.module.base.BaseView;

public interface MainView extends BaseView {
    void syncSuccess();

    void getBannersSuccess();
}
