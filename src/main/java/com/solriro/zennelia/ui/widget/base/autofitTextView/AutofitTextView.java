/*
 * Keeps single-line text within the view's width by stepping the text size down from a remembered
 * maximum toward minTextSize. The maximum starts as the layout's size and is reset by every public
 * setTextSize call. refitText runs after text changes, width changes and size changes. It applies
 * its result through super.setTextSize, so the fitted size never overwrites the maximum.
 */
package com.solriro.zennelia.ui.widget.base.autofitTextView;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.solriro.zennelia.R;

/**
 * A single-line TextView that shrinks its text size (down to minTextSize) until the text fits the
 * view's width, and grows back up to the size set in the layout for shorter text.
 */
public class AutofitTextView extends AppCompatTextView {

    private float maxTextSize;
    private float minTextSize;
    private final TextPaint measurePaint = new TextPaint();

    public AutofitTextView(Context context) {
        this(context, null);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = getTextSize();
        // getDimension returns pixels, so the 8sp default is converted to pixels to compare with
        // sizes in px.
        float defaultMin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics());
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutofitTextView);
        minTextSize = a.getDimension(R.styleable.AutofitTextView_minTextSize, defaultMin);
        a.recycle();
        setSingleLine(true);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Changes in height alone do not affect the fit.
        if (w != oldw) refitText(w);
    }

    private void refitText(int viewWidth) {
        // maxTextSize is read in the super constructor's setText too, before it is set.
        if (maxTextSize <= 0) return;
        // Compound padding covers both the padding and any compound drawables on each side.
        int available = viewWidth - getCompoundPaddingLeft() - getCompoundPaddingRight();
        CharSequence text = getText();
        // Before layout the width is 0 and nothing happens; onSizeChanged refits once the width is
        // known.
        if (available <= 0 || text == null) return;
        // Measuring with a copy keeps the typeface and other settings without changing the view's
        // own paint.
        measurePaint.set(getPaint());
        float size = maxTextSize;
        measurePaint.setTextSize(size);
        // Steps 1 px at a time, clamped to the minimum. Example: max 20, min 10.5 gives 20, 19, …
        // 11, then 10.5, where the loop stops even if the text is still too wide.
        while (size > minTextSize && measurePaint.measureText(text, 0, text.length()) > available) {
            size = Math.max(minTextSize, size - 1);
            measurePaint.setTextSize(size);
        }
        if (size != getTextSize()) {
            // Calling super skips the override below, which would reset maxTextSize to the fitted
            // size.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // getTextSize returns pixels whatever unit was passed.
        maxTextSize = getTextSize();
        refitText(getWidth());
    }
}
