/*
 * Sets the button's alpha from its pressed state each time its drawable state changes.
 */
package com.solriro.zennelia.pay.moudle.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * Toolbar text button that fades while pressed.
 */
public class StateButton extends AppCompatButton {

    private static final float PRESSED_ALPHA = 0.5f;

    public StateButton(Context context) {
        super(context);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Half opacity while pressed; any other state change, such as focus, leaves it fully
        // opaque unless it is still pressed.
        setAlpha(isPressed() ? PRESSED_ALPHA : 1f);
    }
}
