/*
 * Paints a filled rounded rectangle as a background, inset from the canvas edges by four padding
 * values. Its color is read from the app's resources when it is built. The left and right insets
 * can be changed later through setChangePadding, which asks for a redraw. Color, alpha and color
 * filter all act on one shared Paint, so each setting affects every later draw.
 */
package com.solriro.zennelia.ui.widget.logic.shopcart;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;

public class ShopcartActionBgDrawable extends Drawable {
    /**
     * Shared by draw and every setter; anti-aliasing keeps the rounded corners smooth.
     */
    private Paint mPaint;
    private int mRadius;
    private int mLeftPadding;
    private int mTopPadding;
    private int mRightPadding;
    private int mBottomPadding;

    public ShopcartActionBgDrawable(int round, int leftPadding, int topPadding, int rightPadding, int bottomPadding) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ContextCompat.getColor(App.getContext(), R.color.shopcart_actionbar_background));
        this.mRadius = round;
        this.mLeftPadding = leftPadding;
        this.mTopPadding = topPadding;
        this.mRightPadding = rightPadding;
        this.mBottomPadding = bottomPadding;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The rectangle is rebuilt from the canvas size on each draw rather than from getBounds();
        // e.g. a 200x60 canvas with padding 10,5,10,5 gives a rect from (10,5) to (190,55), with
        // mRadius used for both corner radii.
        canvas.drawRoundRect(
                new RectF(mLeftPadding, mTopPadding, canvas.getWidth() - mRightPadding, canvas.getHeight() - mBottomPadding),
                mRadius,
                mRadius,
                mPaint);
    }


    /**
     * Only the horizontal insets change here; top and bottom keep their constructor values.
     */
    public void setChangePadding(int leftPadding, int rightPadding) {
        mLeftPadding = leftPadding;
        mRightPadding = rightPadding;
        invalidateSelf();
    }

    /**
     * Unlike setChangePadding this does not call invalidateSelf, so the new color shows on the
     * next draw.
     */
    public void setColor(int color) {
        mPaint.setColor(color);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    /**
     * Translucent matches the drawing, since the corners and padded margins are left unpainted.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }


    @Nullable
    @Override
    public Callback getCallback() {
        return super.getCallback();
    }

}
