/*
 * Builds and shows AlertDialogs in three shapes: a cancel/confirm prompt, a dialog with
 * caller-chosen button texts and listeners, and an input dialog that wraps a NumberView. The input
 * variants chain into one method that shows the dialog and then takes over the confirm button.
 * Because of that, the dialog stays open until the caller's listener decides. That method also
 * manages the soft keyboard when the dialog is shown and dismissed.
 */
package com.solriro.zennelia.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.SystemUtils;
import com.solriro.zennelia.ui.widget.logic.NumberView;

public class AlertDialogHelper {

    public static AlertDialog showDefaultAlertDialog(Context context, String message, DialogInterface.OnClickListener onClickListener) {
        // Delegates with an empty title.
        return AlertDialogHelper.showDefaultAlertDialog(context, "", message, onClickListener);
    }

    public static AlertDialog showDefaultAlertDialog(Context context, String title, String message,
                                                     DialogInterface.OnClickListener onClickListener) {
        // Cancel only dismisses; confirm runs the caller's listener, after which the dialog closes
        // on its own.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.confirm, onClickListener).show();
    }

    public static AlertDialog showDefaultAlertDialog(Context context, String title, String content,
                                                     String negativeText, DialogInterface.OnClickListener negativeListener,
                                                     String positiveText, DialogInterface.OnClickListener positiveListener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(negativeText, negativeListener)
                .setPositiveButton(positiveText, positiveListener)
                .show();
    }


    public static AlertDialog showAlertDialogWithInputType(Context context, int inputType, String message,
                                                           OnClickListener onClickListener) {
        return showAlertDialogWithInputType(context, inputType, message, "", onClickListener);
    }

    public static AlertDialog showAlertDialogWithInputType(Context context, int inputType, String message, String title,
                                                           OnClickListener onClickListener) {
        NumberView numberView = new NumberView(context);
        numberView.setInputType(inputType);

        return showAlertDialogWithInputType(context, numberView, message, title, onClickListener);
    }

    public static AlertDialog showAlertDialogWithInputType(Context context, NumberView numberView, String message, String title,
                                                           OnClickListener onClickListener) {
        SystemUtils.showKeyBoardWidthDelay(numberView.getEditText());

        AlertDialog.Builder build = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setView(numberView)
                .setNeutralButton(R.string.cancel, (dialog, which) -> dialog.dismiss()
                )
                .setPositiveButton(R.string.confirm, null);

        // getButton returns a button only once the dialog has been shown, so show must come first.
        final AlertDialog alertDialog = build.show();
        Button confirmButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);           //分发点击事件，不让dialog自动消失，因为没有设置监听器
        if (confirmButton != null) {
            // Replacing the button's listener removes the automatic dismiss, so the dialog stays
            // open. The caller must dismiss it through the dialog it receives, for example after
            // validating the number.
            confirmButton.setOnClickListener((v) -> {
                SystemUtils.hideKeyBoard(numberView);
                if (onClickListener != null) {
                    onClickListener.onClick(alertDialog, numberView);
                }
            });
        }

        // Runs on every dismissal, whether from cancel, the caller's dismiss or the back key, so
        // the keyboard is hidden in each case.
        alertDialog.setOnDismissListener((dialog) -> {
            SystemUtils.hideKeyBoardWidthDelay(numberView.getEditText());
        });
        return alertDialog;
    }

    /**
     * Gets the dialog and its NumberView so the listener can read the input and choose whether to
     * dismiss.
     */
    public interface OnClickListener{
        void onClick(AlertDialog dialog, NumberView number);
    }
}
