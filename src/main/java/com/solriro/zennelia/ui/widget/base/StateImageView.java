/*
 * Builds a StateListDrawable from up to three images, read from XML attributes or passed to
 * setStateImage, and swaps them as the view's state changes. The constructor falls back to the
 * android:src drawable for the normal image and then calls applyImages, which every later change
 * also goes through. When there is no pressed image, drawableStateChanged dims the whole image
 * while it is pressed.
 */
package com.solriro.zennelia.ui.widget.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.solriro.zennelia.R;

/**
 * An image view that shows its normal, pressed and unable (disabled) images by state. Without a
 * pressed image it dims to pressedAlpha (0..255) while pressed.
 */
public class StateImageView extends AppCompatImageView {

    private Drawable normalImage;
    private Drawable pressedImage;
    private Drawable unableImage;
    private int pressedAlpha;

    public StateImageView(Context context) {
        this(context, null);
    }

    public StateImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StateImageView);
        normalImage = a.getDrawable(R.styleable.StateImageView_normalImage);
        pressedImage = a.getDrawable(R.styleable.StateImageView_pressedImage);
        unableImage = a.getDrawable(R.styleable.StateImageView_unableImage);
        // Used only when the attribute is absent; 0xFF, the value restored when not pressed, is
        // fully opaque.
        pressedAlpha = a.getInteger(R.styleable.StateImageView_pressedAlpha, 0x99);
        a.recycle();
        // The super constructor has already applied android:src, so a plain src still gets state
        // handling.
        if (normalImage == null) {
            normalImage = getDrawable();
        }
        applyImages();
    }

    private void applyImages() {
        // With no normal image the current drawable is left as it is.
        if (normalImage == null) return;
        StateListDrawable drawable = new StateListDrawable();
        if (pressedImage != null) {
            // StateListDrawable uses the first state set that matches, in the order they were
            // added. Pressed also requires enabled, so a disabled view that is pressed falls
            // through to the unable or normal image.
            drawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressedImage);
        }
        if (unableImage != null) {
            // A negative attribute means "not enabled".
            drawable.addState(new int[]{-android.R.attr.state_enabled}, unableImage);
        }
        // An empty state set matches every state, so it is added last as the default.
        drawable.addState(new int[]{}, normalImage);
        setImageDrawable(drawable);
    }

    /**
     * Any argument may be null; a null normal image leaves the displayed drawable unchanged.
     */
    public void setStateImage(Drawable normal, Drawable pressed, Drawable unable) {
        normalImage = normal;
        pressedImage = pressed;
        unableImage = unable;
        applyImages();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // With a pressed image the state list swaps images instead, so alpha stays untouched.
        if (pressedImage == null) {
            setImageAlpha(isPressed() ? pressedAlpha : 0xFF);
        }
    }
}
