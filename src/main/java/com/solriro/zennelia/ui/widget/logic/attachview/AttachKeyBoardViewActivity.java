/*
 * Shows a bottom-anchored, dimmed dialog-style activity that pairs an optional AttachKeyBoardView
 * strip with a DigitalKeyBoardView typing into one EditText. openEditor stores the config and
 * callback in static fields before starting the activity, and onCreate and initView read them, so
 * openEditor must run first. Confirm from either the strip or the digital keyboard goes through
 * confirmClick, which asks the callback for an error message. A non-empty message is shown in the
 * warning label; an empty one lets the config flags decide whether to clear the field and close.
 * Each close path shown goes through finishDialogActivity, which posts a keyboard-close event on
 * RxBus.
 */
package com.solriro.zennelia.ui.widget.logic.attachview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriro.common.DensityUtil;
import com.solriro.common.DigitalKeyBoardView;
import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.SystemUtils;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;

public class AttachKeyBoardViewActivity extends BaseActivity {
    public static final String ATTACH_KEYBOARD_CONFIG = "ATTACH_KEYBOARD_CONFIG";
    /**
     * Static so openEditor can hand the callback to the instance it starts; a later openEditor
     * replaces it for any instance still open.
     */
    private static AttachKeyBoardViewEditorCallback mAttachKeyBoardViewEditorCallback;
    /**
     * The callback this instance was opened with, so onDestroy leaves one that a later openEditor set.
     */
    private AttachKeyBoardViewEditorCallback openedCallback;
    private DigitalKeyBoardView digitalKeyBoardView;
    private EditText etInput;
    private AttachKeyBoardView attachKeyBoardView;
    private LinearLayout llInputView;
    /**
     * Must be set before onCreate, which closes the activity without it.
     */
    private static AttachKeyBoardConfig attachKeyBoardConfig;
    private int keyBoardHeight;

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected void afterSetContentView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored by the system in a new process, where no openEditor set the config.
        if (attachKeyBoardConfig == null) {
            finishDialogActivity();
            return;
        }
        // Full width, height wrapping content and bottom gravity make the window sit at the screen
        // bottom like a sheet.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.dimAmount = attachKeyBoardConfig.getBackgroundDim(); //这里是透明度

        getWindow().setAttributes(wl);
        // dimAmount takes effect only with this flag set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        openedCallback = mAttachKeyBoardViewEditorCallback;
        initView();
    }

    private void initView() {
        attachKeyBoardView = (AttachKeyBoardView) findViewById(R.id.attach_keyboard_view);
        // With the strip hidden, the digital keyboard types into the EditText taken from the
        // config instead.
        if (attachKeyBoardConfig.isShowInputMenu()) {
            attachKeyBoardView.setVisibility(View.VISIBLE);
            etInput = attachKeyBoardView.etInput;
        } else {
            attachKeyBoardView.setVisibility(View.GONE);
            etInput = attachKeyBoardConfig.getInputEt();
        }
        llInputView = (LinearLayout) findViewById(R.id.ll_inputview);
        SystemUtils.disableShowSoftInput(etInput);

        digitalKeyBoardView = (DigitalKeyBoardView) findViewById(R.id.digitalKeybaord);
        digitalKeyBoardView.setConfig(attachKeyBoardConfig.getKeyBoardConfig());
        digitalKeyBoardView.registerEditText(etInput);
        digitalKeyBoardView.setAnimatorListener(new DigitalKeyBoardView.AnimatorListener() {
            // Shared between hide and show: a hide stores the view's current height, and the next
            // show grows the view from 0 back to it over 100 ms; before any hide it is 0.
            int defaultHeight = 0;
            @Override
            public Animator onAnimatorShow(DigitalKeyBoardView view) {
                ValueAnimator valueAnimator = ValueAnimator.ofInt(0, defaultHeight);
                valueAnimator.setDuration(100);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator updater) {
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        layoutParams.height = (int) updater.getAnimatedValue();
                        view.setLayoutParams(layoutParams);
                    }
                });
                return valueAnimator;
            }

            @Override
            public Animator onAnimatorHide(DigitalKeyBoardView view) {
                defaultHeight = view.getHeight();
                ValueAnimator valueAnimator = ValueAnimator.ofInt(view.getHeight(), 0);
                // Hiding the digital keyboard closes the whole activity.
                finishDialogActivity();
                return valueAnimator;
            }
        });
        digitalKeyBoardView.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the strip's warning label even when the strip is hidden.
                if (confirmClick(etInput.getText().toString(), attachKeyBoardView.getTvWarning())) {
                    // The keyboard's confirm closes by isNeedCloseKeyBoard, while the strip's
                    // confirm below closes by isNeedCloseAttachView.
                    if (attachKeyBoardConfig.isNeedCloseKeyBoard()) {
                        finishDialogActivity();
                    }
                    if (attachKeyBoardConfig.isNeedClearEditText()) {
                        etInput.setText("");
                    }
                }
            }
        });

        if (attachKeyBoardConfig != null) {
            // setData reruns the strip's init, which finds the same et_input view again, so the
            // etInput taken above still points at the field on screen.
            attachKeyBoardView.setData(attachKeyBoardConfig);
        }

        // Gives an adapter-based callback a weak handle on this activity, so it can call methods
        // such as setAttachInputViewContent.
        if (mAttachKeyBoardViewEditorCallback != null) {
            if (mAttachKeyBoardViewEditorCallback instanceof AttachKeyBoardViewEditorAdapter) {
                ((AttachKeyBoardViewEditorAdapter) mAttachKeyBoardViewEditorCallback).setAttachKeyBoardActivity(this);
            }
        }

        attachKeyBoardView.setListener(new AttachKeyBoardView.AttachViewListener() {
            @Override
            public void onCancelClick() {
                finishDialogActivity();
                if (mAttachKeyBoardViewEditorCallback != null) {
                    mAttachKeyBoardViewEditorCallback.onCancelClick();
                }
            }

            @Override
            public void onInputEvent(Editable editable, TextView tvWarning) {
                // Hides a shown warning on the first edit after a rejected confirm; INVISIBLE
                // keeps the label's space, so the field does not shift.
                if (tvWarning.getVisibility() == View.VISIBLE) {
                    Animation translateAnimationViewGone = translateAnimationViewGone();
                    tvWarning.startAnimation(translateAnimationViewGone);
                    tvWarning.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onConfirmClick(String inputText, TextView tvWarning) {
                if (confirmClick(inputText, tvWarning)) {
                    if (attachKeyBoardConfig.isNeedClearEditText()) {
                        AttachKeyBoardViewActivity.this.etInput.setText("");
                    }
                    if (attachKeyBoardConfig.isNeedCloseAttachView() ) {
                        finishDialogActivity();
                    }
                }
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Measured once the window has focus and layout is done: the input area's height minus
            // 15 dp in pixels, e.g. 300 px minus 30 px gives 270. It runs again whenever focus
            // returns.
            keyBoardHeight = llInputView.getHeight() - DensityUtil.dip2px(mContext, 15);
            if (mAttachKeyBoardViewEditorCallback != null) {
                mAttachKeyBoardViewEditorCallback.onKeyBoardHeightChanged(keyBoardHeight);
            }
        }
    }

    public void setAttachInputViewContent(String content) {
        etInput.setText(content);
    }

    /**
     * Returns true only when a callback exists and returns null or an empty message; with no
     * callback a confirm does nothing. A non-empty message is shown on a light red background and
     * the editor stays open.
     */
    private boolean confirmClick(String inputText, TextView tvWarning) {
        if (mAttachKeyBoardViewEditorCallback == null) {
            return false;
        }
        String msg = mAttachKeyBoardViewEditorCallback.onConfirmClick(inputText);
        boolean isEmpty = TextUtils.isEmpty(msg);
        if (!isEmpty) {
            tvWarning.setVisibility(View.VISIBLE);
            tvWarning.setBackgroundColor(Color.parseColor("#FFDFDF"));
            tvWarning.setText(msg);
        }
        return isEmpty;
    }

    public static void openEditor(Context context, @NonNull AttachKeyBoardConfig attachKeyBoardConfig,
                                  AttachKeyBoardViewEditorCallback mAttachKeyBoardViewEditorCallback) {
        Intent intent = new Intent(context, AttachKeyBoardViewActivity.class);
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        boolean isActivity = context instanceof Activity;
        if (!isActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Set before startActivity so onCreate finds them.
        AttachKeyBoardViewActivity.attachKeyBoardConfig = attachKeyBoardConfig;
        AttachKeyBoardViewActivity.mAttachKeyBoardViewEditorCallback = mAttachKeyBoardViewEditorCallback;
        context.startActivity(intent);
        // overridePendingTransition exists only on an Activity, so other contexts get the default
        // transition.
        if (isActivity) {
            ((Activity) context).overridePendingTransition(R.anim.bottom_slide_in, R.anim.bottom_slide_out);
        }
    }

    @Override
    public void onBackPressed() {
        finishDialogActivity();
        super.onBackPressed();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached for touches no view consumed, including those outside the dialog window; a press
        // there closes the editor.
        if (event.getAction() == MotionEvent.ACTION_DOWN && isOutOfBounds(this, event)) {
            finishDialogActivity();
            return true;
        }

        return super.onTouchEvent(event);
    }

    private boolean isOutOfBounds(Activity context, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        View decorView = context.getWindow().getDecorView();
        // Coordinates are relative to the window, so negative values or values past the decor
        // view's size lie outside; the slop widens the border, e.g. with slop 8 a press at y = -5
        // still counts as inside.
        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    public interface OnScrollListener {
        void scrollChanged(int l, int t, int oldl, int oldt, int result);

        void scrollChangedOffset(int oldl, int oldt, int offset);
    }

    public void finishDialogActivity() {
        // Posts EVENT_KEYBOARD_CLOSE so other screens learn the editor closed, then finishes with
        // only a slide-out exit animation.
        RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_KEYBOARD_CLOSE));
        finish();
        overridePendingTransition(0, R.anim.bottom_slide_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static callback when this editor is closed, unless a later openEditor replaced
        // it. A rotation keeps it for the recreated activity. The config stays set.
        if (isFinishing() && mAttachKeyBoardViewEditorCallback == openedCallback) {
            mAttachKeyBoardViewEditorCallback = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_input_view;
    }

    /**
     * Slide-out shortened to 100 ms; onInputEvent plays it on the warning label as the label
     * hides.
     */
    public Animation translateAnimationViewGone() {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.bottom_slide_out);
        animation.setDuration(100);
        return animation;
    }

    public Animation translateAnimationViewVisible() {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.bottom_slide_out);
        animation.setDuration(100);
        return animation;
    }
}
