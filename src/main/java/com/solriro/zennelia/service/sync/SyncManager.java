/*
 * Keeps one app-wide background sync schedule. startup registers a repeating AlarmManager alarm
 * that starts SyncDataService, and stop cancels that alarm. startSync first checks the login
 * status: for anything other than CompanyAccountLogin it tears the schedule down and stops the
 * service. Otherwise, while auto sync is active, it subscribes to the data synchronize service's
 * sync stream.
 */
package com.solriro.zennelia.service.sync;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.common.utils.ObserverAdapter;
import com.solriro.zennelia.domain.service.user.UserInfoService;

import io.reactivex.disposables.CompositeDisposable;

public class SyncManager  {
    /**
     * 1000 * 60 * 10 = 600000 ms, used as both the first delay and the repeat period.
     */
    private final static long INTERVALS_TIME = 1000 * 60 * 10;//10分钟自动同步
    private static final SyncManager instance = new SyncManager();
    private AlarmManager alarmManager;
    private PendingIntent pendingIntent;
    /**
     * Pairs startup with stop so repeated calls do nothing; stop only reaches cancel after startup
     * has set alarmManager.
     */
    private boolean run = false;
    /**
     * Checked only in startSync, so turning it off skips syncing but leaves the alarm and service
     * running.
     */
    private boolean active = true;//是否自动同步

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private SyncManager() {

    }

    public static SyncManager getInstance() {
        return instance;
    }

    public void setActive(boolean active){
        this.active = active;
    }



    /**
     * 启动，即常驻后台不停地同步远程服务器内容到本地保存
     */
    public void startup(){
        if (run) {
            return;
        }
        run = true;
        alarmManager = (AlarmManager) App.getContext().getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(App.getContext(), SyncDataService.class);
        pendingIntent = PendingIntent.getService(App.getContext(), 0, intent,
               0);
        // RTC uses wall-clock time and does not wake a sleeping device; the first run is one
        // interval after startup.
        alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + INTERVALS_TIME, INTERVALS_TIME, pendingIntent);
    }

    /**
     *     关闭后台定时服务
     */
    public void stop(){
        if (!run) {
            return;
        }
        run = false;
       compositeDisposable.clear();
        alarmManager.cancel(pendingIntent);
    }


    protected void startSync(final Context context) {
        if (AppServiceManager.getUserInfoService().getStatus() != UserInfoService.UserLoginStatus.CompanyAccountLogin) {
            stop();
            App.getContext().stopService(new Intent(App.getContext(), SyncDataService.class));
            return;
        }
        if(!active){
            return;
        }
        //执行同步操作, 从远程数据库同步数据到本地数据库
        this.sync();
    }

    /**
     * 执行同步操作
     */
    private void sync() {

        ObserverAdapter<Integer> observer = new ObserverAdapter<Integer>() {
            @Override
            public void onComplete(){
                super.onComplete();
            }

            @Override
            public void onNext(Integer integer) {

            }
        };
        if (observer.getDisposable() != null) {
            compositeDisposable.add(observer.getDisposable());
        }
        AppServiceManager.getDataSynchronizeService().sync().subscribe(observer);
    }

}
