/*
 * Application class that runs startup, keeps a stack of live activities through its own lifecycle
 * callbacks, and responds to login-status change events. On such an event it finishes every
 * tracked activity and opens the login screen, unless the login page is at the bottom of the stack
 * or the account center is on top during a Zennelia login. Static getters return the instance and
 * application context, which are set in onCreate.
 */
package com.solriro.zennelia.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.multidex.MultiDex;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.BuildConfig;
import com.solriro.zennelia.common.utils.L;
import com.solriro.zennelia.domain.DomainEventPublisher;
import com.solriro.zennelia.domain.DomainEventSubscriber;
import com.solriro.zennelia.domain.HttpChangedUserLoginStatusDomainEvent;
import com.solriro.zennelia.domain.service.user.UserInfoService;
import com.solriro.zennelia.helper.CrashReportUtil;
import com.solriro.zennelia.module.account.user.AccountCenterActivity;
import com.solriro.zennelia.module.account.user.LoginActivity;
import com.solriro.zennelia.ui.widget.base.fresco.FrescoUtils;
import com.squareup.leakcanary.RefWatcher;

import java.util.Iterator;
import java.util.Stack;

public class App extends Application implements Application.ActivityLifecycleCallbacks, DomainEventSubscriber<HttpChangedUserLoginStatusDomainEvent>, AppCallback {
    private static RefWatcher sRefWatcher;
    private static Context mContext;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can be
        // loaded before any startup code needs them.
        MultiDex.install(this);
        CrashReportUtil.installTinker(this);
    }

    private static App app;

    /**
     * Pushed in onActivityCreated and removed in onActivityDestroyed, so the first element is the
     * oldest live activity and the last is the newest.
     */
    private Stack<Activity> activities;

    @Override
    public void onCreate() {
        super.onCreate();
        // Created before the event subscription and the lifecycle registration below, so neither
        // the handler nor the callbacks can meet a null stack.
        activities = new Stack<>();
        app = this;
        mContext = getApplicationContext();
        AppInitHelper appInitHelper = new AppInitHelper();
        appInitHelper.initApp();
        L.init(BuildConfig.DEBUG, BuildConfig.FLAVOR);
        DomainEventPublisher.instance().subscribe(this);
        registerActivityLifecycleCallbacks(this);
    }

    /**
     * 获取当前进程的 引用监听器
     */
    public static RefWatcher getRefWatcher() {
        return sRefWatcher;
    }

    /**
     * 获取上下文类
     */
    public static Context getContext() {
        return mContext;
    }

    /**
     * 获取App实例
     */
    public static App getApp() {
        return app;
    }

    @Override
    public synchronized void handleEvent(HttpChangedUserLoginStatusDomainEvent event) {
        UserInfoService.UserLoginStatus status = AppServiceManager.getUserInfoService().getStatus();
        // Nothing happens when no activity is alive or the login page is at the bottom of the stack.
        if (activities.isEmpty() || activities.firstElement() instanceof LoginActivity) {
            return;
        }
        // The account center on top is kept while a Zennelia account is logged in.
        if (activities.lastElement() instanceof AccountCenterActivity && status == UserInfoService.UserLoginStatus.ZenneliaAccountLogin) {
            return;
        }
        // Removing through the iterator avoids ConcurrentModificationException, and because each
        // activity leaves the stack before finish, the later remove in onActivityDestroyed finds
        // nothing.
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            //移除并关闭所有页面
            iterator.remove();
            activity.finish();
        }
        Intent intent = new Intent(this, LoginActivity.class);
        // A new task is needed because the login screen is started from the application context,
        // not from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public Class<HttpChangedUserLoginStatusDomainEvent> subscribedToEventType() {
        return HttpChangedUserLoginStatusDomainEvent.class;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Frees Fresco's in-memory image cache when the system reports low memory.
        FrescoUtils.clearMemoryCache();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
        String action = activity.getIntent().getAction();
        L.i("on activity created: %s action %s,has state %s", activity.getLocalClassName(), action, savedInstanceState == null);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        L.w("on activity resume: %s", activity.getLocalClassName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        L.i("on activity paused: %s", activity.getLocalClassName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        L.i("on activity stopped: %s", activity.getLocalClassName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        L.i("on activity save instance state: ,%s has state %s", activity.getLocalClassName(), outState == null);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        L.i("on activity destroyed: %s", activity.getLocalClassName());
        // Keeps the stack limited to activities that are still alive.
        activities.remove(activity);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Ends the event subscription made in onCreate.
        DomainEventPublisher.instance().unsubscribe(this);
        L.i("onTerminate");
    }

    @Override
    public Stack<Activity> getActivityStack() {
        return activities;
    }
}
