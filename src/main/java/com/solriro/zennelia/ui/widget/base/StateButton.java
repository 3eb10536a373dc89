/*
 * Builds the button's look from attributes. Text uses a ColorStateList, and background and stroke
 * use a StateListDrawable over three GradientDrawables, one each for pressed, unable and normal.
 * Pressed and unable values fall back to the normal ones, and the normal text and background fall
 * back to what the style already gave. Setters change the stored values and the same three
 * drawables in place, so the background is never rebuilt. Round corners depend on the height and
 * are refreshed in onLayout.
 */
package com.solriro.zennelia.ui.widget.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.solriro.zennelia.R;

/**
 * A button whose text colour, background colour and stroke follow its state: normal, pressed and
 * unable (disabled). The background is a rounded rectangle (radius, or fully round) with an
 * optional dashed stroke, built in code, so no selector drawables are needed; a colour given as
 * android:background is the normal background colour unless normalBackgroundColor is given.
 */
public class StateButton extends AppCompatButton {

    /**
     * Pressed counts only while enabled, so a pressed disabled button matches the unable entry.
     */
    private static final int[] STATE_PRESSED = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    private static final int[] STATE_UNABLE = {-android.R.attr.state_enabled};
    /**
     * The empty set matches every state. It must stay last, because StateListDrawable and
     * ColorStateList take the first entry that matches.
     */
    private static final int[] STATE_NORMAL = {};

    private int normalTextColor;
    private int pressedTextColor;
    private int unableTextColor;

    private int normalBackgroundColor;
    private int pressedBackgroundColor;
    private int unableBackgroundColor;

    private int normalStrokeColor;
    private int pressedStrokeColor;
    private int unableStrokeColor;
    private int normalStrokeWidth;
    private int pressedStrokeWidth;
    private int unableStrokeWidth;
    private float strokeDashWidth;
    private float strokeDashGap;

    private float radius;
    private boolean round;
    private int animationDuration;

    private final GradientDrawable normalBackground = new GradientDrawable();
    private final GradientDrawable pressedBackground = new GradientDrawable();
    private final GradientDrawable unableBackground = new GradientDrawable();
    private StateListDrawable stateBackground;

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.support.v7.appcompat.R.attr.buttonStyle);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read before the attributes, so an unset normalTextColor keeps the text colour from the
        // style or theme.
        int defaultTextColor = getCurrentTextColor();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StateButton);
        normalTextColor = a.getColor(R.styleable.StateButton_normalTextColor, defaultTextColor);
        pressedTextColor = a.getColor(R.styleable.StateButton_pressedTextColor, normalTextColor);
        unableTextColor = a.getColor(R.styleable.StateButton_unableTextColor, normalTextColor);

        // Taken from the style's background before applyBackground replaces it; a background that
        // is not a plain colour gives 0, which is transparent.
        int givenBackgroundColor = getBackground() instanceof ColorDrawable ? ((ColorDrawable) getBackground()).getColor() : 0;
        normalBackgroundColor = a.getColor(R.styleable.StateButton_normalBackgroundColor, givenBackgroundColor);
        pressedBackgroundColor = a.getColor(R.styleable.StateButton_pressedBackgroundColor, normalBackgroundColor);
        unableBackgroundColor = a.getColor(R.styleable.StateButton_unableBackgroundColor, normalBackgroundColor);

        // Stroke colour and width default to 0, so there is no stroke unless one is set.
        normalStrokeColor = a.getColor(R.styleable.StateButton_normalStrokeColor, 0);
        pressedStrokeColor = a.getColor(R.styleable.StateButton_pressedStrokeColor, normalStrokeColor);
        unableStrokeColor = a.getColor(R.styleable.StateButton_unableStrokeColor, normalStrokeColor);
        normalStrokeWidth = a.getDimensionPixelSize(R.styleable.StateButton_normalStrokeWidth, 0);
        pressedStrokeWidth = a.getDimensionPixelSize(R.styleable.StateButton_pressedStrokeWidth, normalStrokeWidth);
        unableStrokeWidth = a.getDimensionPixelSize(R.styleable.StateButton_unableStrokeWidth, normalStrokeWidth);
        // A dash width of 0 draws a solid stroke.
        strokeDashWidth = a.getDimension(R.styleable.StateButton_strokeDashWidth, 0);
        strokeDashGap = a.getDimension(R.styleable.StateButton_strokeDashGap, 0);

        radius = a.getDimension(R.styleable.StateButton_radius, 0);
        round = a.getBoolean(R.styleable.StateButton_round, false);
        // 0 means state changes swap backgrounds without fading.
        animationDuration = a.getInteger(R.styleable.StateButton_animationDuration, 0);
        a.recycle();

        normalBackground.setColor(normalBackgroundColor);
        pressedBackground.setColor(pressedBackgroundColor);
        unableBackground.setColor(unableBackgroundColor);
        setStroke();
        applyBackground();
        applyTextColor();
        // Runs last and also sets the corner radius. During construction the measured height is
        // still 0, so a round button has square corners until onLayout.
        setRound(round);
    }

    private void applyBackground() {
        // The three GradientDrawables are shared, not copied, so later setters that change them
        // change what is shown.
        stateBackground = new StateListDrawable();
        stateBackground.addState(STATE_PRESSED, pressedBackground);
        stateBackground.addState(STATE_UNABLE, unableBackground);
        stateBackground.addState(STATE_NORMAL, normalBackground);
        stateBackground.setEnterFadeDuration(animationDuration);
        stateBackground.setExitFadeDuration(animationDuration);
        ViewCompat.setBackground(this, stateBackground);
    }

    private void applyTextColor() {
        int[][] states = {STATE_PRESSED, STATE_UNABLE, STATE_NORMAL};
        // The colours line up with the state arrays by index, in the same pressed, unable, normal
        // order.
        setTextColor(new ColorStateList(states, new int[]{pressedTextColor, unableTextColor, normalTextColor}));
    }

    private void setStroke() {
        // The dash settings are shared by all three states.
        normalBackground.setStroke(normalStrokeWidth, normalStrokeColor, strokeDashWidth, strokeDashGap);
        pressedBackground.setStroke(pressedStrokeWidth, pressedStrokeColor, strokeDashWidth, strokeDashGap);
        unableBackground.setStroke(unableStrokeWidth, unableStrokeColor, strokeDashWidth, strokeDashGap);
        // The drawables are already changed; invalidate only redraws the button.
        invalidate();
    }

    /**
     * Text colours for the normal, pressed and unable states.
     */
    public void setStateTextColor(int normal, int pressed, int unable) {
        normalTextColor = normal;
        pressedTextColor = pressed;
        unableTextColor = unable;
        applyTextColor();
    }

    public void setNormalTextColor(int color) {
        normalTextColor = color;
        applyTextColor();
    }

    public void setPressedTextColor(int color) {
        pressedTextColor = color;
        applyTextColor();
    }

    public void setUnableTextColor(int color) {
        unableTextColor = color;
        applyTextColor();
    }

    public void setStateBackgroundColor(int normal, int pressed, int unable) {
        setNormalBackgroundColor(normal);
        setPressedBackgroundColor(pressed);
        setUnableBackgroundColor(unable);
    }

    public void setNormalBackgroundColor(int color) {
        normalBackgroundColor = color;
        normalBackground.setColor(color);
        invalidate();
    }

    public void setPressedBackgroundColor(int color) {
        pressedBackgroundColor = color;
        pressedBackground.setColor(color);
        invalidate();
    }

    public void setUnableBackgroundColor(int color) {
        unableBackgroundColor = color;
        unableBackground.setColor(color);
        invalidate();
    }

    /**
     * Stroke colours for the normal, pressed and unable states.
     */
    public void setStateStrokeColor(int normal, int pressed, int unable) {
        normalStrokeColor = normal;
        pressedStrokeColor = pressed;
        unableStrokeColor = unable;
        setStroke();
    }

    /**
     * Stroke widths in px for the normal, pressed and unable states.
     */
    public void setStateStrokeWidth(int normal, int pressed, int unable) {
        normalStrokeWidth = normal;
        pressedStrokeWidth = pressed;
        unableStrokeWidth = unable;
        setStroke();
    }

    public void setStrokeDash(float dashWidth, float dashGap) {
        strokeDashWidth = dashWidth;
        strokeDashGap = dashGap;
        setStroke();
    }

    /**
     * Corner radius in px for all three states.
     */
    public void setRadius(float radius) {
        this.radius = radius;
        // While round is on, the next onLayout replaces these corners with half the height.
        normalBackground.setCornerRadius(radius);
        pressedBackground.setCornerRadius(radius);
        unableBackground.setCornerRadius(radius);
        invalidate();
    }

    /**
     * Round ends: the radius becomes half the height once the button is laid out.
     */
    public void setRound(boolean round) {
        this.round = round;
        int height = getMeasuredHeight();
        // The configured radius is restored after setRadius overwrote it, so setRound(false) later
        // returns to it. With radius 8 and height 48, the corners are 24 when round and 8 again
        // when not.
        float configuredRadius = radius;
        setRadius(round ? height / 2f : radius);
        radius = configuredRadius;
    }

    public void setAnimationDuration(int duration) {
        this.animationDuration = duration;
        // Applied to the existing state drawable, whose fade runs on each state change.
        stateBackground.setEnterFadeDuration(duration);
        stateBackground.setExitFadeDuration(duration);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (round) {
            // Recomputed on each layout, so the ends stay round when the height changes; height 40
            // gives a 20 px radius. The radius field is left unchanged.
            float r = getMeasuredHeight() / 2f;
            normalBackground.setCornerRadius(r);
            pressedBackground.setCornerRadius(r);
            unableBackground.setCornerRadius(r);
        }
    }
}
