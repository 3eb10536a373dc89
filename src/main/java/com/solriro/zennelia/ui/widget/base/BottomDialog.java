/*
 * Bottom dialog with two text actions: the first reports a click to the listener given at
 * construction, the second dismisses the dialog. The view is inflated and the window sized inside
 * the constructor, so setFirstText and setFirstTextColor work right after construction. The window
 * spans the full width at a fixed 86dp height, and touches outside cancel it.
 */
package com.solriro.zennelia.ui.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.solriro.common.DensityUtil;
import com.solriro.zennelia.R;

public class BottomDialog extends Dialog {

    private TextView tvSafeLoginOut;
    private TextView tvCancel;
    private DialogClickListener mListener;
    private Context mContext;

    public BottomDialog(@NonNull Context context, DialogClickListener listener) {
        // Defaults to the FullScreendialog theme.
        this(context, R.style.FullScreendialog, listener);
    }

    public BottomDialog(@NonNull Context context, int themeResId, DialogClickListener listener) {
        super(context, themeResId);
        mContext = context;
        mListener = listener;
        initView();
    }

    public void initView() {
        // Inflated with no parent, so the root view's own layout params are not applied; the
        // window size comes from matchDialog.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_login_out, null);
        tvSafeLoginOut = view.findViewById(R.id.tv_safe_login_out);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvSafeLoginOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays open after this click; closing it is left to the listener.
                mListener.onSafeLoginOutClick();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(view);
        matchDialog();
    }

    public void setFirstText(CharSequence text) {
        tvSafeLoginOut.setText(text);
    }

    public void setFirstTextColor(@ColorRes int colorResId) {
        // The color resource is resolved with the context passed at construction.
        tvSafeLoginOut.setTextColor(ContextCompat.getColor(mContext, colorResId));
    }

    private void matchDialog() {
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 86dp converted to pixels for the current screen density.
        lp.height = DensityUtil.dip2px(getContext(), 86);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.dialog_anim);
        // Taps outside the window cancel the dialog.
        setCanceledOnTouchOutside(true);
    }

    /**
     * Receives clicks on the first action only; the cancel action never reaches it.
     */
    public interface DialogClickListener {

        void onSafeLoginOutClick();
    }
}
