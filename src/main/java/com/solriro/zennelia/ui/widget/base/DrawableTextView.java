package com.solriro.zennelia.ui.widget.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.solriro.zennelia.R;

/**
 * A TextView with one compound drawable drawn at a chosen size (not only its intrinsic size) on
 * the left, top, right or bottom.
 */
public class DrawableTextView extends AppCompatTextView {

    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);
        Drawable drawable = a.getDrawable(R.styleable.DrawableTextView_drawableSrc);
        int position = a.getInt(R.styleable.DrawableTextView_drawablePosition, LEFT);
        int width = a.getDimensionPixelSize(R.styleable.DrawableTextView_drawableWidth, 0);
        int height = a.getDimensionPixelSize(R.styleable.DrawableTextView_drawableHeight, 0);
        a.recycle();
        if (drawable != null) {
            setDrawable(position, drawable,
                    width > 0 ? width : drawable.getIntrinsicWidth(),
                    height > 0 ? height : drawable.getIntrinsicHeight());
        }
    }

    /**
     * @param position LEFT(0), TOP(1), RIGHT(2) or BOTTOM(3)
     * @param width    drawn width in px
     * @param height   drawn height in px
     */
    public void setDrawable(int position, Drawable drawable, int width, int height) {
        Drawable[] drawables = new Drawable[4];
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
            if (position >= LEFT && position <= BOTTOM) {
                drawables[position] = drawable;
            }
        }
        setCompoundDrawables(drawables[LEFT], drawables[TOP], drawables[RIGHT], drawables[BOTTOM]);
    }
}
