/*
 * Draws a background shape that fills the bounds, with optional centred text, configured through a
 * staged builder. builder() returns a Builder typed as IShapeBuilder. beginConfig() and
 * endConfig() bracket the size, text colour and font-size settings, and the interface types lead
 * to build(text, color) only through roundRect(radius). build copies the builder's fields into the
 * drawable, so afterwards only the paints and the reused RectF change.
 */
package com.solriro.zennelia.ui.widget.base;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

/**
 * A drawable showing a short text centred on a coloured (rounded) rectangle,
 * e.g. the one-character marks behind an order line. Build it with {@link #builder()}.
 */
public class TextDrawable extends Drawable {

    /**
     * draw uses a rounded rectangle for SHAPE_ROUND_RECT and a plain rectangle for any other
     * value.
     */
    private static final int SHAPE_RECT = 0;
    private static final int SHAPE_ROUND_RECT = 1;

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw so that drawing allocates nothing.
     */
    private final RectF rect = new RectF();
    private final String text;
    private final int shape;
    private final float radius;
    /**
     * -1 when not configured, which reports no intrinsic size so the drawable takes whatever
     * bounds it is given.
     */
    private final int width;
    private final int height;
    /**
     * A value of 0 or less makes draw derive the size from the bounds.
     */
    private final int fontSize;

    private TextDrawable(Builder builder) {
        this.text = builder.text;
        this.shape = builder.shape;
        this.radius = builder.radius;
        this.width = builder.width;
        this.height = builder.height;
        this.fontSize = builder.fontSize;
        bgPaint.setColor(builder.color);
        textPaint.setColor(builder.textColor);
        // Centre alignment makes the x passed to drawText the horizontal middle of the text.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static IShapeBuilder builder() {
        return new Builder();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect b = getBounds();
        rect.set(b);
        if (shape == SHAPE_ROUND_RECT) {
            canvas.drawRoundRect(rect, radius, radius, bgPaint);
        } else {
            canvas.drawRect(rect, bgPaint);
        }
        // A null text draws only the background.
        if (text == null) return;
        // Example: 48×32 bounds with no font size give 32 / 2 = 16 px.
        float size = fontSize > 0 ? fontSize : Math.min(b.width(), b.height()) / 2f;
        textPaint.setTextSize(size);
        // Ascent is negative and descent positive, so their mean is the offset of the glyphs'
        // middle from the baseline. Example: ascent -12, descent 4 give -4, so the baseline sits
        // at centreY + 4.
        float baseline = b.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, b.exactCenterX(), baseline, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        bgPaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        bgPaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public interface IConfigBuilder {
        IConfigBuilder width(int width);

        IConfigBuilder height(int height);

        IConfigBuilder textColor(int color);

        IConfigBuilder fontSize(int size);

        IShapeBuilder endConfig();
    }

    public interface IShapeBuilder {
        IConfigBuilder beginConfig();

        IBuilder roundRect(int radius);
    }

    public interface IBuilder {
        TextDrawable build(String text, int color);
    }

    /**
     * One mutable object serves every stage; each step returns this under the next interface type.
     */
    private static class Builder implements IConfigBuilder, IShapeBuilder, IBuilder {
        private String text;
        private int color = Color.GRAY;
        private int textColor = Color.WHITE;
        /**
         * -1 leaves the drawable without an intrinsic size unless width or height is configured.
         */
        private int width = -1;
        private int height = -1;
        private int fontSize = -1;
        private int shape = SHAPE_RECT;
        private float radius;

        @Override
        public IConfigBuilder width(int width) {
            this.width = width;
            return this;
        }

        @Override
        public IConfigBuilder height(int height) {
            this.height = height;
            return this;
        }

        @Override
        public IConfigBuilder textColor(int color) {
            this.textColor = color;
            return this;
        }

        @Override
        public IConfigBuilder fontSize(int size) {
            this.fontSize = size;
            return this;
        }

        @Override
        public IShapeBuilder endConfig() {
            return this;
        }

        @Override
        public IConfigBuilder beginConfig() {
            return this;
        }

        @Override
        public IBuilder roundRect(int radius) {
            // The int radius is used for both the x and y corner radii.
            shape = SHAPE_ROUND_RECT;
            this.radius = radius;
            return this;
        }

        @Override
        public TextDrawable build(String text, int color) {
            // Text and colour are set only here, so each build call supplies its own.
            this.text = text;
            this.color = color;
            return new TextDrawable(this);
        }
    }
}
