// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions): the headless fragment that receives the permission answer.
package com.tbruyelle.rxpermissions2;

import android.app.Fragment;
import android.content.pm.PackageManager;

import io.reactivex.subjects.Subject;

import java.util.HashMap;
import java.util.Map;

public class RxPermissionsFragment extends Fragment {

    private static final int PERMISSIONS_REQUEST_CODE = 42;

    /**
     * The stub keeps one subject per whole request, keyed by the joined permission names. The real
     * library keeps one subject per single permission.
     */
    private final Map<String, Subject<Boolean>> pending = new HashMap<>();

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    void ask(String[] permissions, Subject<Boolean> subject) {
        pending.put(key(permissions), subject);
        requestPermissions(permissions, PERMISSIONS_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSIONS_REQUEST_CODE) return;
        if (permissions.length == 0) {
            // The request was interrupted: nothing was granted.
            for (Subject<Boolean> subject : pending.values()) {
                subject.onNext(false);
                subject.onComplete();
            }
            pending.clear();
            return;
        }
        Subject<Boolean> subject = pending.remove(key(permissions));
        if (subject == null) return;
        boolean granted = grantResults.length == permissions.length;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) granted = false;
        }
        subject.onNext(granted);
        subject.onComplete();
    }

    private static String key(String[] permissions) {
        return String.join(",", permissions);
    }
}
