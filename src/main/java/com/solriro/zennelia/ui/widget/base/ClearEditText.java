/*
 * EditText that shows a clear icon at its right end while it holds text, and empties itself when
 * that icon is tapped. The view watches its own text; only changes between empty and non-empty
 * call doChange, which shows or hides the icon and informs the ClearListener. Showing and hiding
 * fade the icon's alpha with ValueAnimators, and the isInFadeIn and isInFadeOut flags block taps
 * while a fade runs. The public setCompoundDrawables drops any right drawable, so only internal
 * super calls place the icon, which must first be supplied through setDrawable.
 */
package com.solriro.zennelia.ui.widget.base;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 带有删除功能的EditTest
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher {

    /**
     * Null until setDrawable; while null the icon never appears and taps never clear.
     */
    private Drawable mClearDrawable = null;
    private ClearListener mListener;
    //判断是否开启动画
    private boolean isAnimationEnable = true;
    //清除按钮是否带动画的进入隐藏
    private boolean isInFadeOut = false;
    private boolean isInFadeIn = false;
    private ValueAnimator fadeOut;
    private ValueAnimator fadeIn;
    //默认动画持续时间
    private int mDuration = 120;
    //输入框输入之前的长度
    private int mPreviousLength = 0;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        addTextChangedListener(this);
    }

    public void setListener(ClearListener listener) {
        this.mListener = listener;
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // The right slot is always passed as null, so a right drawable arriving through this
        // method, including from TextView's other drawable setters, is discarded.
        super.setCompoundDrawables(left, top, null, bottom);
    }

    /**
     * Null is ignored and the same instance again is a no-op; a new drawable gets bounds of width
     * by height and visibility is re-evaluated at once from the current text.
     */
    public void setDrawable(Drawable drawable, int width, int height) {
        if (drawable != null) {
            if (mClearDrawable != null) {
                if (drawable == mClearDrawable) {
                    return;
                }
            }
            mClearDrawable = drawable;
            mClearDrawable.setBounds(0, 0, width, height);
            doChange();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Taps are ignored while a fade runs and when the right slot does not hold the clear
            // icon.
            if (!isInFadeIn && !isInFadeOut && mClearDrawable != null
                    && getCompoundDrawables()[2] == mClearDrawable) {
                // The hit zone uses the icon's intrinsic width, not the bounds from setDrawable:
                // with width 600, right padding 20 and intrinsic width 48, an up event at x
                // strictly between 532 and 580 clears.
                boolean touchable = event.getX() > (getWidth()
                        - getPaddingRight()
                        - mClearDrawable.getIntrinsicWidth())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    // setText calls the text watcher synchronously, so doChange hides the icon and
                    // onStateChanged(false) fires before onClear.
                    this.setText("");
                    if (mListener != null) {
                        mListener.onClear();
                    }
                }
            }
        }
        // The event still reaches super so cursor and focus handling go on as usual.
        return super.onTouchEvent(event);
    }

    public void setDuration(int mDuration) {
        this.mDuration = mDuration;
    }

    public boolean isAnimationEnable() {
        return isAnimationEnable;
    }

    public void setAnimationEnable(boolean enable) {
        this.isAnimationEnable = enable;
    }

    /**
     * Any running fade is cancelled first so two animators never write the icon's alpha at the
     * same time.
     */
    private void setClearIconVisible(boolean visible) {
        final Drawable[] compoundDrawables = getCompoundDrawables();
        if (fadeIn != null && isInFadeIn) {
            fadeIn.cancel();
            isInFadeIn = false;
        }
        if (fadeOut != null && isInFadeOut) {
            fadeOut.cancel();
            isInFadeOut = false;
        }

        if (visible) {
            if (mClearDrawable != null) {
                if (isAnimationEnable) {
                    // Alpha 0 is set before the icon enters the slot so it does not flash at full
                    // opacity on the first frame.
                    mClearDrawable.setAlpha(0);
                    // super is called because this class's own override would drop the right
                    // drawable.
                    super.setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], mClearDrawable, compoundDrawables[3]);
                    isInFadeIn = true;
                    fadeIn = ValueAnimator.ofInt(0, 255);
                    fadeIn.setDuration(mDuration);
                    fadeIn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int val = (int) animation.getAnimatedValue();
                            mClearDrawable.setAlpha(val);
                            // The flag clears only when the final value 255 is reached; a
                            // cancelled fade is reset by the next call of this method.
                            if (val == 255) {
                                isInFadeIn = false;
                            }
                        }
                    });
                    fadeIn.start();
                } else {
                    isInFadeIn = false;
                    super.setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], mClearDrawable, compoundDrawables[3]);
                }
            }
        } else {
            if (mClearDrawable != null) {
                if (isAnimationEnable) {
                    isInFadeOut = true;
                    fadeOut = ValueAnimator.ofInt(255, 0);
                    fadeOut.setDuration(mDuration);
                    fadeOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int val = (int) animation.getAnimatedValue();
                            mClearDrawable.setAlpha(val);
                            if (val == 0) {
                                isInFadeOut = false;
                                // The icon leaves the slot only when the fade reaches 0, so it
                                // stays visible while fading out.
                                ClearEditText.super.setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], null, compoundDrawables[3]);
                            }
                        }
                    });
                    fadeOut.start();
                } else {
                    isInFadeOut = false;
                    super.setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], null, compoundDrawables[3]);
                }
            }
        }
    }

    private void doChange() {
        // True when the field holds any text.
        setClearIconVisible(getText().toString().length() > 0);
        if (mListener != null) {
            mListener.onStateChanged(getText().toString().length() > 0);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //由空到有
        if (mPreviousLength == 0 && s.length() > 0) {
            doChange();
            //由有到空
        } else if (mPreviousLength > 0 && s.length() == 0) {
            doChange();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //输入前先记住字符长度
        mPreviousLength = s.length();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the icon and animators on detach; after reattaching, setDrawable must be called
        // again before the icon can return.
        this.release();
    }

    private void release() {
        if (mClearDrawable != null) {
            mClearDrawable = null;
        }
        if (fadeIn != null) {
            // Cancelling and removing listeners stops later updates, whose listeners refer to
            // mClearDrawable.
            fadeIn.cancel();
            fadeIn.removeAllUpdateListeners();
            fadeIn = null;
        }
        if (fadeOut != null) {
            fadeOut.cancel();
            fadeOut.removeAllUpdateListeners();
            fadeOut = null;
        }
    }

    /**
     * onClear follows a tap on the icon; onStateChanged reports whether text is present after each
     * doChange, including the one run by setDrawable.
     */
    public interface ClearListener {

        void onClear();

        void onStateChanged(boolean isVisible);
    }
}
