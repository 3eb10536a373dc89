/*
 * Attaches a custom numeric keyboard view to a container and binds it to EditTexts in place of the
 * system soft keyboard. Every loadKeyBoardView overload ends in one of two workers: one takes
 * EditTexts that share a single config, and the other takes fields that each carry their own
 * config. Both workers give the container a slide-in layout transition and create one
 * DigitalKeyBoardView. They then suppress the system keyboard on each field and install a touch
 * listener that clears the field, adds the keyboard if it is absent and registers the field. The
 * container, not the keyboard, is returned.
 */
package com.solriro.common;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Method;
import java.util.List;

/***
 * 用来app各个页面的自定义键盘page的管理类
 */
public class DigitalKeyBoardViewHelper {
    /**
     * Private, so the only instance is the one held by Holder.
     */
    private DigitalKeyBoardViewHelper() {
    }

    /**
     * Holder is initialized on the first call, so the instance is created lazily, and JVM class
     * initialization makes that creation thread-safe.
     */
    public static DigitalKeyBoardViewHelper getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        public static DigitalKeyBoardViewHelper instance = new DigitalKeyBoardViewHelper();
    }

    /**
     * Passes a null config, so the default NEGATIVE, no-operation config is used and confirm
     * closes the keyboard.
     */
    public View loadKeyBoardView(ViewGroup viewGroup, Boolean isEnterShow, EditText... editTexts) {
        return loadKeyBoardView(null, viewGroup, isEnterShow, editTexts);
    }

    public View loadKeyBoardView(DigitalKeyBoardConfig config, ViewGroup viewGroup, Boolean isEnterShow, EditText... editTexts) {
        return loadKeyBoardView(config, viewGroup, null, isEnterShow, editTexts);
    }

    /**
     * Passes a null confirm listener, so confirm closes the keyboard.
     */
    public View loadKeyBoardView(ViewGroup viewGroup, Boolean isEnterShow, List<EditWithConfig> editWithConfigs) {
        return loadKeyBoardView(viewGroup, isEnterShow, null, editWithConfigs);
    }

    /***
     * 为editTexts加载自定义数字键盘，并禁用系统软键盘
     * isEnterShow为true时直接显示键盘，否则在触摸输入框时再把键盘加入viewGroup
     */
    @SuppressLint("ClickableViewAccessibility")
    public View loadKeyBoardView(DigitalKeyBoardConfig config, final ViewGroup viewGroup, View.OnClickListener onClickListener, final Boolean isEnterShow, final EditText... editTexts) {
        // With no array this returns null instead of the container; an empty array still sets up
        // the transition and keyboard but binds no field.
        if (null == editTexts) {
            //非法调用为null的editText对象
            return null;
        }
        if (config == null) {
            //未传入配置时使用默认配置
            config = DigitalKeyBoardConfigBuilder.builder().setNumberType(KeyBoardNumberType.NEGATIVE).setOperation(false).build();
        }
        //设置键盘显隐的过渡动画
        viewGroup.setLayoutTransition(this.addBottomLayoutTransition(viewGroup));
        //产生一个自定义键盘对象
        final DigitalKeyBoardView keyBoardView = new DigitalKeyBoardView(viewGroup.getContext());
        // The config is applied before the keyboard is shown or any field is registered.
        keyBoardView.setConfig(config);
        if (onClickListener == null) {
            keyBoardView.setOnConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    keyBoardView.closeKeyBoard();
                }
            });
        } else {
            keyBoardView.setOnConfirmClickListener(onClickListener);
        }

        // isEnterShow is unboxed here and in the listener, so it must not be null.
        if (isEnterShow) {
            viewGroup.addView(keyBoardView);
        }

        // Walks the array from last to first: with three fields it handles indices 2, 1 and 0, so
        // the first field is registered last.
        for (int i = editTexts.length; i > 0; i--) {
            final EditText editText = editTexts[i - 1];
            disableShowSoftInput(editText);
            keyBoardView.registerEditText(editText);
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only the press-down starts this work; move and up events pass through
                    // untouched.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        hideKeyboard(v);
                        // Every press clears the field, so input always starts empty.
                        editText.setText("");
                        // Skipped when any DigitalKeyBoardView is already a direct child, which
                        // keeps this view from being added twice; addView throws for a view that
                        // already has a parent.
                        if (!isEnterShow && !isViewGroupContainKeyBoardView(viewGroup)) {
                            viewGroup.addView(keyBoardView);
                        }
                        // Registers the touched field with every keyboard child of the container,
                        // including keyboards set up by other calls on the same container.
                        for (int i = 0; i < viewGroup.getChildCount(); i++) {
                            if (viewGroup.getChildAt(i) instanceof DigitalKeyBoardView) {
                                ((DigitalKeyBoardView) viewGroup.getChildAt(i)).registerEditText(editText);
                            }
                        }
                    }
                    // Returning false lets the EditText handle the event as usual, for example
                    // taking focus and placing the cursor.
                    return false;
                }
            });
        }
        return viewGroup;
    }

    /***
     * 隐藏系统输入法
     */
    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The hide request is sent only while the input method reports itself active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Scans direct children only, so a keyboard nested deeper is not found; an empty container
     * gives false.
     */
    public boolean isViewGroupContainKeyBoardView(ViewGroup viewGroup) {
        boolean isContain = false;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.getChildAt(i) instanceof DigitalKeyBoardView) {
                isContain = true;
            }
        }
        return isContain;
    }

    /***
     * 设置键盘显示隐藏时候的动画
     */
    @SuppressLint("ObjectAnimatorBinding")
    public LayoutTransition addBottomLayoutTransition(View aroundView) {
        // A fresh transition supplies the default duration for each of the four change types.
        LayoutTransition layoutTransition = new LayoutTransition();
        // An added child slides up from 100 px below its place; LayoutTransition applies the
        // animator to each child, so a null target is accepted.
        ObjectAnimator animatorIn = ObjectAnimator.ofFloat(null, "translationY", 100f, 0.0f).setDuration(layoutTransition.getDuration(LayoutTransition.APPEARING));
        // A removed child slides 100 px down as it leaves.
        ObjectAnimator animatorOut = ObjectAnimator.ofFloat(null, "translationY", 0.0f, 100f).setDuration(layoutTransition.getDuration(LayoutTransition.DISAPPEARING));
        // The change animators start and end at 0 for left, top and translationY.
        ObjectAnimator animatorChangeAppear = ObjectAnimator.ofPropertyValuesHolder(aroundView, new PropertyValuesHolder[]{
                PropertyValuesHolder.ofInt("left", 0, 0),
                PropertyValuesHolder.ofInt("top", 0, 0),
                PropertyValuesHolder.ofFloat("translationY", 0f, 0f)}).setDuration(layoutTransition.getDuration(LayoutTransition.CHANGE_APPEARING));
        ObjectAnimator animatorChangeDisAppear = ObjectAnimator.ofPropertyValuesHolder(aroundView, new PropertyValuesHolder[]{
                PropertyValuesHolder.ofInt("left", 0, 0),
                PropertyValuesHolder.ofInt("top", 0, 0),
                PropertyValuesHolder.ofFloat("translationY", 0f, 0f)}).setDuration(layoutTransition.getDuration(LayoutTransition.CHANGE_DISAPPEARING));
        layoutTransition.setAnimator(LayoutTransition.APPEARING, animatorIn);
        layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, animatorOut);
        layoutTransition.setAnimator(LayoutTransition.CHANGE_APPEARING, animatorChangeAppear);
        layoutTransition.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, animatorChangeDisAppear);
        return layoutTransition;
    }


    /**
     * Pairs one field with its own keyboard config for the list overload.
     */
    public static class EditWithConfig {
        private EditText editText;
        private DigitalKeyBoardConfig config;

        public EditWithConfig(EditText editText, DigitalKeyBoardConfig config) {
            this.editText = editText;
            this.config = config;
        }

        public EditText getEditText() {
            return editText;
        }

        public void setEditText(EditText editText) {
            this.editText = editText;
        }

        public DigitalKeyBoardConfig getConfig() {
            return config;
        }

        public void setConfig(DigitalKeyBoardConfig config) {
            this.config = config;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public View loadKeyBoardView(final ViewGroup viewGroup, final Boolean isEnterShow, View.OnClickListener onClickListener, List<EditWithConfig> editWithConfigs) {
        // A null or empty list returns null and sets up nothing, unlike the array overload, which
        // proceeds on an empty array.
        if (editWithConfigs == null || editWithConfigs.isEmpty()) {
            return null;
        }
        //设置键盘显隐的过渡动画
        viewGroup.setLayoutTransition(this.addBottomLayoutTransition(viewGroup));
        final DigitalKeyBoardView keyBoardView = new DigitalKeyBoardView(viewGroup.getContext());
        if (onClickListener == null) {
            keyBoardView.setOnConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    keyBoardView.closeKeyBoard();
                }
            });
        } else {
            keyBoardView.setOnConfirmClickListener(onClickListener);
        }

        if (isEnterShow) {
            viewGroup.addView(keyBoardView);
        }
        // Placeholder config; the loop replaces it, leaving the config of list entry 0. With three
        // entries the order is indices 2, 1, 0.
        keyBoardView.setConfig(DigitalKeyBoardConfigBuilder.builder().build());
        for (int i = editWithConfigs.size(); i > 0; i--) {
            final EditText editText = editWithConfigs.get(i - 1).getEditText();
            final DigitalKeyBoardConfig config = editWithConfigs.get(i - 1).getConfig();
            disableShowSoftInput(editText);
            // Each field is registered while its own config is active.
            keyBoardView.setConfig(config);
            keyBoardView.registerEditText(editText);

            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        hideKeyboard(v);
                        editText.setText("");
                        if (!isEnterShow && !isViewGroupContainKeyBoardView(viewGroup)) {
                            // The touched field's config is applied before the keyboard is shown.
                            keyBoardView.setConfig(config);
                            viewGroup.addView(keyBoardView);
                        }
                        // Each keyboard child first gets the touched field's config, then
                        // registers the field, so keys follow that field's rules.
                        for (int i = 0; i < viewGroup.getChildCount(); i++) {
                            if (viewGroup.getChildAt(i) instanceof DigitalKeyBoardView) {
                                ((DigitalKeyBoardView) viewGroup.getChildAt(i)).setConfig(config);
                                ((DigitalKeyBoardView) viewGroup.getChildAt(i)).registerEditText(editText);
                            }
                        }
                    }
                    return false;
                }
            });

        }
        return viewGroup;
    }

    /**
     * 禁用系统软键盘，这样默认不会出现系统软键盘
     */
    public static void disableShowSoftInput(EditText editText) {
        // On API level 10 and below the input type is set to TYPE_NULL instead.
        if (android.os.Build.VERSION.SDK_INT <= 10) {
            editText.setInputType(EditorInfo.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method method;
            try {
                // Each name is tried in its own try block, so a missing first method does not skip
                // the second; any failure is ignored and leaves the field unchanged.
                method = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(editText, false);
            } catch (Exception e) {
            }
            try {
                method = cls.getMethod("setSoftInputShownOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(editText, false);
            } catch (Exception e) {
            }
        }
    }
}
