/*
 * Shows and hides one reusable indeterminate progress dialog, and shows long toasts, for an
 * activity that is held only weakly. Every method returns silently once that activity has been
 * collected.
 */
package com.solriro.zennelia.helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.widget.Toast;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.SpanUtils;

import java.lang.ref.WeakReference;

public class ProgressDialogHelper {
    private ProgressDialog progressDialog;
    /**
     * Weak so that the helper does not keep the activity alive; release clears it once a dialog
     * has been created.
     */
    private WeakReference<Activity> reference;

    public ProgressDialogHelper(Activity activity) {
        reference = new WeakReference<>(activity);
    }

    public void showProgress() {
        showProgress("请稍等",null,true);
    }

    public void showProgress(CharSequence message,CharSequence title, boolean cancelable) {
        Activity activity = reference.get();
        if (activity == null) return;
        // Message and title are applied only when the dialog is first created. Later calls reuse
        // it and update only the cancelable flag.
        if (progressDialog == null) {

            // The whole message is colored gray4A, because the span target is the message itself.
            SpannableString spannableString = SpanUtils.setForeground(message.toString(),
                    message.toString(),
                    ContextCompat.getColor(activity, R.color.gray4A));
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(spannableString);
            progressDialog.setTitle(title);
            progressDialog.setCancelable(cancelable);
            progressDialog.setIndeterminate(true);
        }
        progressDialog.setCancelable(cancelable);
        if (!progressDialog.isShowing()) {
            if(!activity.isFinishing()) {
                progressDialog.show();
            }
        }
    }

    public void hideProgress() {
        Activity activity = reference.get();
        if (activity == null) return;
        // Dismisses only while the activity is not destroyed and the dialog is visible.
        if (progressDialog != null && !activity.isDestroyed() && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showErrorMessage(CharSequence errorMessage) {
        Activity activity = reference.get();
        if (activity == null) return;
        Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
    }

    public void toast(CharSequence errorMessage) {
        Activity activity = reference.get();
        if (activity == null) return;
        Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
    }

    public void release() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            reference.clear();
        }
    }
}
