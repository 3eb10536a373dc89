/*
 * Draws a grey ring with a progress arc over it, both centred in the bounds with a fixed radius.
 * onLevelChange stores the level and invalidates, and draw turns the level into a sweep angle.
 * Nothing is drawn at level 0 or at the maximum. setAlpha and setColorFilter apply to both paints
 * together.
 */
package com.solriro.zennelia.ui.widget.base.fresco.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Fresco progress bar image: a ring in the middle of the view whose arc follows the drawable's
 * level (Fresco sets 0..10000 while the image downloads).
 *
 * @see com.facebook.drawee.generic.GenericDraweeHierarchy#setProgressBarImage(Drawable)
 */
public class CircleProgressDrawable extends Drawable {

    private static final int MAX_LEVEL = 10000;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Converted to pixels once and independent of the bounds.
     */
    private final float radius;
    private int level;

    /**
     * @param radiusDp radius of the ring in dp
     */
    public CircleProgressDrawable(Context context, int radiusDp) {
        float density = context.getResources().getDisplayMetrics().density;
        this.radius = radiusDp * density;
        // A 3dp stroke straddles the circle, so the ring reaches radius + 1.5dp from the centre.
        float stroke = 3 * density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(stroke);
        backgroundPaint.setColor(Color.parseColor("#E5E5E5"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        // Round caps extend each end of the arc by half the stroke width.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#999999"));
    }

    @Override
    protected boolean onLevelChange(int level) {
        this.level = level;
        invalidateSelf();
        // Returning true reports that the appearance changed.
        return true;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Hidden once the load completes.
        if (level <= 0 || level >= MAX_LEVEL) return;
        Rect bounds = getBounds();
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawOval(oval, backgroundPaint);
        // -90 starts the arc at the top, since angles run clockwise from 3 o'clock. 360f keeps the
        // division in float, so level 2500 gives a 90° sweep and small levels are not truncated to
        // 0.
        canvas.drawArc(oval, -90, 360f * level / MAX_LEVEL, false, progressPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        backgroundPaint.setAlpha(alpha);
        progressPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        backgroundPaint.setColorFilter(colorFilter);
        progressPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the ring covers only part of the bounds.
        return PixelFormat.TRANSLUCENT;
    }
}
