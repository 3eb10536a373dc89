/*
 * Blank activity that shows one fragment handed over through a sticky EVENT_FRAGMENT_LOADER event
 * carrying a FragmentLoadConfig instead of intent extras. The config supplies the fragment,
 * whether the window goes full screen before the content view is set, and an optional event to
 * repost as sticky for the hosted fragment. On recreation, the fragment already in the container
 * is reused instead of adding the one from the event.
 */
package com.solriro.zennelia.module.common;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;
import android.view.WindowManager;

import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.base.IActivityBackPressed;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.instabug.all.R;

/**
 * 加载一个空白[只有标题]的Activity进行加载fragment
 */
public class FragmentLoadActivity extends BaseActivity {
    /**
     * Set from the config and read in beforeSetContentView; false when no loader event arrived.
     */
    private boolean fullScreen;

    @Override
    public int getLayoutId() {
        return com.solriro.zennelia.R.layout.activity_common;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Subscribes before super.onCreate so that, if the bus replays the pending sticky event on
        // subscription, fragment and fullScreen are set before the base class's setup reads them.
        receiveEvent();
        super.onCreate(savedInstanceState);
    }

    /**
     * Fragment to host, taken from the loader event or from the container after recreation.
     */
    Fragment fragment;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction trans = fm.beginTransaction();
        // After a configuration change the fragment manager already holds the fragment, so adding
        // it again would duplicate it; if neither a restored nor an event fragment exists, nothing
        // is committed.
        Fragment restored = fm.findFragmentById(R.id.container);
        if (restored != null) fragment = restored;
        else if (fragment != null) trans.add(R.id.container, fragment).commit();
    }

    @Override
    protected void onReceiveStickyEvent(int eventCode, BaseEvent baseEvent) {
        super.onReceiveStickyEvent(eventCode, baseEvent);
        if (eventCode == Event.EVENT_FRAGMENT_LOADER) {
            // Only the loader event code is handled; others pass through to super.
            FragmentLoadConfig config = (FragmentLoadConfig) baseEvent.getData();
            if (config != null) {
                fragment = config.getFragment();
                fullScreen = config.getFullScreenEnable();
                // Replaces the sticky BaseEvent with the config's own event so the loaded fragment
                // can receive it by subscribing to sticky events.
                if (config.getEvent() != null) {
                    RxBus.getInstance().removeStickyEvent(BaseEvent.class);
                    RxBus.getInstance().postSticky(config.getEvent());
                }
            }
        }
    }

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        // Window features must be requested before the content view is set, hence this hook.
        if (fullScreen) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    /**
     * 用于处理activity的按钮退出，主要fragment
     */
    @Override
    public void onBackPressed() {
        // Gives the fragment a chance to act on back; the default back handling then runs whatever
        // it returns.
        if (fragment != null && fragment instanceof IActivityBackPressed) {
            ((IActivityBackPressed) fragment).onActivityBackPressed();
        }

        super.onBackPressed();
    }

    public static void LoadFragment(@NonNull FragmentLoadConfig fragmentLoadConfig) {
        // Starting the activity is left to the caller; it picks the config up when it subscribes
        // in onCreate.
        RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_FRAGMENT_LOADER, fragmentLoadConfig));
    }
}
