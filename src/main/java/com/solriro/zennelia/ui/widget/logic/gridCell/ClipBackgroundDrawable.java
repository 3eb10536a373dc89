/*
 * Draws a filled rounded rectangle inset from the canvas edges by four paddings, followed by
 * optional straight lines in a second colour. The constructor without lines leaves the line paint
 * and list null, and draw then paints only the rectangle. Alpha and colour filter reach only the
 * fill paint.
 */
package com.solriro.zennelia.ui.widget.logic.gridCell;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

public class ClipBackgroundDrawable extends Drawable {

    /**
     * Used as both x and y radius of every corner, in pixels.
     */
    private int radius;//公用的圆角
    private int leftPadding;
    private int topPadding;
    private int rightPadding;
    private int bottomPadding;
    /**
     * 底色画笔
     */
    private Paint paint;
    /**
     * 线画笔
     */
    private Paint paintLine;

    /**
     * 线集合
     */
    private List<DrawLineCoordinate> lines;

    public ClipBackgroundDrawable(int clr, int radius, int leftPadding, int topPadding, int rightPadding, int bottomPadding, int lineColor, List<DrawLineCoordinate> lines) {
        this.radius = radius;
        this.leftPadding = leftPadding;
        this.topPadding = topPadding;
        this.rightPadding = rightPadding;
        this.bottomPadding = bottomPadding;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(clr);

        paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLine.setColor(lineColor);
        paintLine.setStrokeWidth(0.5f);
        this.lines = lines;
    }

    public ClipBackgroundDrawable(int clr, int radius, int leftPadding, int topPadding, int rightPadding, int bottomPadding) {
        this.radius = radius;
        this.leftPadding = leftPadding;
        this.topPadding = topPadding;
        this.rightPadding = rightPadding;
        this.bottomPadding = bottomPadding;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(clr);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Measured from the canvas size, not from getBounds; a 100x40 canvas with paddings of 4
        // gives a rectangle from (4,4) to (96,36).
        RectF rf = new RectF(leftPadding,
                topPadding,
                canvas.getWidth() - rightPadding,
                canvas.getHeight() - bottomPadding);
        canvas.drawRoundRect(rf, radius, radius, paint);
        if (lines != null && !lines.isEmpty()) {
            for (DrawLineCoordinate data : lines) {
                // Line coordinates are drawn as given in canvas pixels, ignoring the paddings,
                // with a 0.5px stroke.
                canvas.drawLine(data.getStartX(), data.getStartY(), data.getStopX(), data.getStopY(), paintLine);
            }
        }
    }

    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the corners and padding area are left undrawn.
        return PixelFormat.TRANSLUCENT;
    }
}
