/*
 * Shows and hides one lazily built indeterminate progress dialog, and shows long toasts, for an
 * activity held only through a weak reference. Each show, hide and toast method first fetches the
 * activity and returns silently when it has been collected, so callers need no null checks. The
 * dialog is created on the first showProgress call and reused after that. release dismisses it and
 * drops the reference.
 */
package com.solriro.zennelia.pay.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.solriro.zennelia.pay.R;

import java.lang.ref.WeakReference;

/**
 * 显示处理
 */
public class ProgressDialogHelper {
    private WeakReference<Activity> reference;
    /**
     * Built once, so the message and title come from the first showProgress call. Later calls
     * change only cancelability.
     */
    private ProgressDialog progressDialog;

    public ProgressDialogHelper(Activity activity) {
        reference = new WeakReference<>(activity);
    }


    public void showProgress() {
        Activity activity = reference.get();
        if (activity == null)
            return;
        showProgress(activity.getResources().getString(R.string.public_wait), null, true);
    }

    public void showProgress(CharSequence message, CharSequence title, boolean cancelable) {
        Activity activity = reference.get();
        if (activity == null)
            return;
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(message);
            progressDialog.setTitle(title);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(cancelable);
            progressDialog.setIndeterminate(true);
        }
        // Reapplied on every call because a reused dialog would otherwise keep the flag from the
        // call that built it.
        progressDialog.setCancelable(cancelable);

        // Skipping a dialog that is already showing avoids showing it twice. The isFinishing check
        // avoids showing a window on an activity that is being closed.
        if (progressDialog.isShowing() || activity.isFinishing()) {
            return;
        }
        progressDialog.show();

    }

    public void hideProgress() {
        Activity activity = reference.get();
        if (activity == null)
            return;
        if (progressDialog == null || activity.isFinishing()) {
            return;
        }
        progressDialog.dismiss();
    }

    public void showErrorMessage(CharSequence message) {
        Activity activity = reference.get();
        if (activity == null)
            return;
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    public void toast(CharSequence message) {
        Activity activity = reference.get();
        if (activity == null)
            return;
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    /**
     * When a dialog exists, this also clears the reference, so every later show, hide or toast
     * call returns early.
     */
    public void release() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            reference.clear();
        }
    }
}
