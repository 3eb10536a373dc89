// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions): asks for runtime permissions through the Activity.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

/**
 * request(...) emits one Boolean: true when every permission is granted. Permissions the app
 * already holds are not asked again; the others are asked through a headless fragment added to
 * the Activity, whose onRequestPermissionsResult gives the answer.
 */
public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            if (allGranted(permissions)) return Observable.just(true);
            RxPermissionsFragment fragment = fragment();
            ReplaySubject<Boolean> subject = ReplaySubject.createWithSize(1);
            fragment.ask(permissions, subject);
            return subject.take(1);
        });
    }

    private boolean allGranted(String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    private RxPermissionsFragment fragment() {
        FragmentManager manager = activity.getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        return fragment;
    }
}
