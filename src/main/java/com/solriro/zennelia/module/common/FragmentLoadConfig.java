/*
 * Value holder carrying the fragment to show, a full-screen flag that starts false, and an
 * optional event to repost as sticky, from LoadFragment to FragmentLoadActivity.
 */
package com.solriro.zennelia.module.common;

import android.support.v4.app.Fragment;

import com.solriro.zennelia.rxBus.BaseEvent;

public class FragmentLoadConfig {
    private boolean fullScreenEnable;
    private BaseEvent event;
    private Fragment fragment;

    public FragmentLoadConfig(Fragment fragment) {
        this.fragment = fragment;
        fullScreenEnable = false;
    }

    public void setEvent(BaseEvent event) {
        this.event = event;
    }

    public BaseEvent getEvent() {
        return event;
    }

    public void setFullScreenEnable(boolean fullScreenEnable) {
        this.fullScreenEnable = fullScreenEnable;
    }

    public boolean getFullScreenEnable() {
        return fullScreenEnable;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
