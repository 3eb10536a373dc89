/*
 * Image view that dims its image while it is being touched. A press applies the pressedAlpha image
 * alpha read from XML, which defaults to 0xFF and so makes no visible change. Release or cancel
 * restores full 0xFF.
 */
package com.solriro.zennelia.pay.moudle.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.IntRange;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.solriro.zennelia.pay.R;

public class PayAlphaStateImageView extends AppCompatImageView {


    private int pressedAlpha;

    public PayAlphaStateImageView(Context context) {
        this(context,null);
    }

    public PayAlphaStateImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PayAlphaStateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PayAlphaStateImageView);

        // The expected range is 0 to 255.
        pressedAlpha = typedArray.getInteger(R.styleable.PayAlphaStateImageView_pressedAlpha, 0xFF);

        typedArray.recycle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setAlpha(pressedAlpha);
                break;

            case MotionEvent.ACTION_UP:
                setAlpha(0xFF);
                break;

            case MotionEvent.ACTION_CANCEL:
                setAlpha(0xFF);
                break;
        }
        // The alpha change does not consume the event; the superclass still handles clicks and
        // long presses.
        return super.onTouchEvent(event);
    }

    /**
     * Overrides the XML value and takes effect from the next ACTION_DOWN.
     */
    public void setPressedAlpha(@IntRange(from = 0, to = 255) int pressedAlpha) {
        this.pressedAlpha = pressedAlpha;
    }
}
