/*
 * Runs the application's one-time startup through initApp, which sets up shared contexts, image
 * loading, service lookup, the API host, the messaging SDK handle, crash and feedback reporting, a
 * schema-driven reset of sync preferences, the web-view engine with an H5 version check, push and
 * customer-service notifications, RxJava hooks, the session, pending uploads, sharing, Flutter and
 * a Bluetooth printer manager, in that order. The messaging handle is kept in a static field for
 * getIwxapi. A notification click is routed by whether the app process, MainActivity and the
 * foreground state are present, then by the "from" field of the push extras. RxJava's io and
 * new-thread schedulers are swapped for ones whose threads come from HandlerThreadFactory and each
 * carry a Looper.
 */
package com.solriro.zennelia.application;

import android.content.Intent;
import android.os.Bundle;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.udesk.UdeskManager;

import com.zennelia.socialshare.ShareInitConfig;
import com.zennelia.socialshare.ShareManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.AppServiceManagerKt;
import com.solriro.zennelia.application.session.AppContext;
import com.solriro.zennelia.application.session.SessionContainer;
import com.solriro.zennelia.common.utils.AppUtils;
import com.solriro.zennelia.common.utils.L;
import com.solriro.zennelia.common.utils.Preference;
import com.solriro.zennelia.domain.PreferenceManager;
import com.solriro.zennelia.domain.model.VersionInfo;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;
import com.solriro.zennelia.domainImpl.http.RetrofitManager;
import com.solriro.zennelia.h5update.H5Managers;
import com.solriro.zennelia.helper.CrashReportUtil;
import com.solriro.zennelia.module.main.MainActivity;
import com.solriro.zennelia.module.main.product.overdue.SaleOverdueProductListActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.fresco.FrescoUtils;
import com.solriro.zennelia.upload.UploadManager;
import com.solriro.zennelia.utils.DomainAppContext;
import com.instabug.library.Instabug;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.printer.module.SPRTBlutoothManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;

import io.flutter.view.FlutterMain;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public class AppInitHelper {

    /**
     * Set only inside initApp, so getIwxapi returns null until initApp has run.
     */
    private static IWXAPI iwxapi;

    /**
     * Every step reads App.getContext(), so this must run only once App holds its context; the
     * RxJava hooks affect only scheduler lookups made after handlerRxJavaScheduler, so work
     * scheduled earlier in this method is not redirected.
     */
    public void initApp() {
        AppContext.init(App.getContext());
        DomainAppContext.init(App.getContext());
        FrescoUtils.initFresco(App.getContext());
        AppServiceManagerKt.Companion.initialize(App.getContext());
        replaceApiHost();
        // 初始化微信APP
        iwxapi = WXAPIFactory.createWXAPI(App.getContext(), "YOUR_WECHAT_APP_ID", true);
        // Registers under the same app id the handle was created with.
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        // 初始化bugly
        CrashReportUtil.initBugly(App.getContext());
        new Instabug.Builder(App.getApp(), "YOUR_INSTABUG_TOKEN")
                .setInvocationEvents(InstabugInvocationEvent.SHAKE, InstabugInvocationEvent.SCREENSHOT).build();

        //clear data because you modify the schema version.
        clearFirstSyncMessage();
        //初始化h5访问，及更新h5
        initX5AndUpdateH5();
        //Udesk 客服及极光推送初始化
        initUdeskService();
        handlerRxJavaScheduler();

        SessionContainer.init(App.getContext());
        UploadManager.getInstance().checkCacheAndUpload();
        initShare();
        //初始化Flutter
        FlutterMain.startInitialization(App.getContext());
        //init sprt
        SPRTBlutoothManager.getInstance().init(App.getContext());

    }

    public static IWXAPI getIwxapi() {
        return iwxapi;
    }

    /**
     * Builds a share configuration with only the app key set and hands it to the ShareManager
     * singleton.
     */
    private void initShare() {
        ShareInitConfig shareInitConfig = new ShareInitConfig.Builder()
                .setAppKey("YOUR_SHARE_APP_KEY")
                .build();
        ShareManager.getInstance().initShare(App.getContext(), shareInitConfig);
    }

    /**
     * Clears data sync preferences once per database schema change, then records the schema
     * version so later launches skip the reset.
     */
    private void clearFirstSyncMessage() {
        Preference preference = PreferenceManager.getCommonPreference(App.getContext());
        // A missing stored value reads as 0, so a first launch with a non-zero schema version also
        // resets; for example stored 3 and current 4 clears and saves 4, and the next launch finds
        // 4 equal to 4 and does nothing.
        boolean isNeedResetSyncPreference = preference.get("key_realm_version", 0) != RealmDBManager.getInstance().getSchemaVersion();
        if (isNeedResetSyncPreference) {
            AppServiceManager.getDataSynchronizeService().clearPreferences();
            preference.save("key_realm_version", RealmDBManager.getInstance().getSchemaVersion());
        }
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so in either case the Retrofit base URL is
     * left as it was.
     */
    private void replaceApiHost() {
        if (!TextUtils.isEmpty(AppServiceManager.getCommonService().getDefaultApiHost()))
            RetrofitManager.setDefBaseUrl(AppServiceManager.getCommonService().getDefaultApiHost());
    }

    private void initX5AndUpdateH5() {
        // Failure of the web-view engine setup is only printed, so the rest of initApp still runs.
        try {
            QbSdk.initX5Environment(App.getContext(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        H5Managers.init(App.getContext());
        // Emits exactly one VersionInfo from the version service and completes; the result goes to
        // H5Managers.checkVersion and any error is printed by the subscriber rather than rethrown.
        Observable.create((ObservableOnSubscribe<VersionInfo>) emitter -> {
            emitter.onNext(AppServiceManager.getVersionService().getH5Version());
            emitter.onComplete();
        }).compose(RxUtils.applySchedulers())
                .subscribe(updateInfo -> H5Managers.checkVersion(updateInfo),
                        Throwable::printStackTrace);

    }

    /**
     * Udesk，极光推送。初始化并实现极光点击后跳转
     */
    private void initUdeskService() {
        // 关闭调试日志
        JPushInterface.setDebugMode(false);
        // 初始化 JPush
        JPushInterface.init(App.getContext());
        UdeskManager.getInstance().init(App.getContext(), 3);
        // On a notification click the extras decide the target screen and the app state decides
        // whether to relaunch, bring MainActivity forward, or route directly.
        UdeskManager.getInstance().setNotificationListener(new UdeskManager.NotificationListener() {
            @Override
            public void onNotificationClick(Bundle bundle) {
                boolean isOpenApp;

                // 获取内容
                String title = bundle
                        .getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
                String content = bundle.getString(JPushInterface.EXTRA_ALERT);
                String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);

                L.e("title:+" + title + "content:" + content + "extra:" + extras);

                String from = "";

                // Null, non-JSON or non-object extras throw inside this block and are caught,
                // leaving from as "", which later routes as a chat event.
                try {
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = parser.parse(extras).getAsJsonObject();
                    if (jsonObject.has("from")) {
                        from = jsonObject.get("from").getAsString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 判断应用是否在后台运行,若运行则把界面切换到最前台，否则启动应用程序
                isOpenApp = AppUtils.isAppAlive(App.getContext(), "com.solriro.duokexiao");

                // A process that is not alive, or one without a MainActivity, is handled the same
                // way: the package's launch intent is started and no routing by from is done.
                if (!isOpenApp) {
                    //点击极光跳转到WelcomeActivity
                    toWelcomeActivity();

                } else {
                    //判断MainActivity是否被销毁
                    boolean isExist = AppUtils.isActivityExist(App.getContext(), MainActivity.class);

                    if (!isExist) {
                        //MainActivity 被销毁，跳转到WelcomeActivity
                        toWelcomeActivity();

                    } else {
                        //判断应用是否在前台
                        boolean isFront = AppUtils.isAppForeground(App.getContext());
                        if (isFront) {
                            doSomethingWhenReachNotification(from);
                        } else {
                            // 则把界面切换到最前台
                            boolean isAppForeground = AppUtils.isAppForeground(App.getContext());
                            if (!isAppForeground) {
                                Intent launchIntent = new Intent(App.getContext(), MainActivity.class);
                                // Starting an activity from the application context rather than an
                                // activity requires FLAG_ACTIVITY_NEW_TASK.
                                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                App.getContext().startActivity(launchIntent);
                                doSomethingWhenReachNotification(from);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * "stock_warning" does nothing, "return_date_warning" opens the overdue product list, and
     * every other value, including "" from failed parsing, posts EVENT_NOTIFICATION_CHAT on the
     * RxBus.
     */
    private void doSomethingWhenReachNotification(String from) {
        //点击极光通知执行UI层面跳转
        if (!"stock_warning".equals(from)) {
            if ("return_date_warning".equals(from)) {
                Intent launchIntent = new Intent(App.getContext(), SaleOverdueProductListActivity.class);
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.getContext().startActivity(launchIntent);
            } else {
                RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_NOTIFICATION_CHAT));
            }
        }
    }

    private void toWelcomeActivity() {
        // The launch intent for the named package; RESET_TASK_IF_NEEDED with NEW_TASK brings an
        // existing task forward or starts the package at its launcher entry.
        Intent launchIntent = App.getContext().getPackageManager().getLaunchIntentForPackage("com.solriro.duokexiao");
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getContext().startActivity(launchIntent);
    }

    private void handlerRxJavaScheduler() {
        // With this handler set, errors RxJava cannot deliver to a subscriber are logged instead
        // of reaching the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                Log.e("RxJava UncaughtExc","",throwable);
            }
        });
        RxJavaPlugins.setIoSchedulerHandler(new Function<Scheduler, Scheduler>() {
            // Created once when the handler object is built, so every io() lookup gets this same
            // scheduler and the default passed to apply is ignored.
            IoScheduler ioScheduler = new IoScheduler(new HandlerThreadFactory(HandlerThreadFactory.IO));
            @Override
            public Scheduler apply(Scheduler scheduler) throws Exception {
                return ioScheduler;
            }
        });
        RxJavaPlugins.setNewThreadSchedulerHandler(new Function<Scheduler, Scheduler>() {

            // Same pattern as the io hook: a single NewThreadScheduler is returned for every
            // lookup.
            NewThreadScheduler newThreadScheduler = new NewThreadScheduler(new HandlerThreadFactory(HandlerThreadFactory.NEW_THREAD));
            @Override
            public Scheduler apply(Scheduler scheduler) throws Exception {
                return newThreadScheduler;
            }
        });
    }

    /**
     * The AtomicLong it extends is the counter that numbers the threads it makes.
     */
    static final class HandlerThreadFactory extends AtomicLong implements ThreadFactory {
        private static final long serialVersionUID = -7789753024099756196L;
        static final int IO = 1;
        static final int NEW_THREAD = 2;

        final String prefix;


        final int priority;

        public HandlerThreadFactory(int type) {
            // Reads the rx2 priority system property for the type, defaulting to NORM_PRIORITY
            // (5), and clamps it to 1..10; a value of 12 gives min(10, 12) = 10, then max(1, 10) =
            // 10.
            int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY,
                    Integer.getInteger(type == IO ? "rx2.io-priority"
                            : "rx2.newthread-priority", Thread.NORM_PRIORITY)
            ));
            // Both types share this prefix, so thread names do not tell io threads from new-thread
            // ones.
            this.prefix = "CustomRxCachedThreadScheduler";
            this.priority = priority;
        }

        @Override
        public Thread newThread(final Runnable runnable) {
            // incrementAndGet starts from 0, so the first thread is named with suffix -1, the next
            // -2, with no reuse across the factory's life.
            final String name = prefix + '-' + incrementAndGet();
            Thread t = new HandlerThread(name) {
                @Override
                protected void onLooperPrepared() {
                    super.onLooperPrepared();
                    try {
                        runnable.run();
                    } finally {
                        quit();
                    }
                }
            };
            t.setPriority(priority);
            // Daemon threads do not keep the JVM alive.
            t.setDaemon(true);
            return t;
        }

        @Override
        public String toString() {
            return "RxThreadFactory[" + prefix + "]";
        }
    }
}
