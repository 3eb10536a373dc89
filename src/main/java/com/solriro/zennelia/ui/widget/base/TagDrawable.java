/*
 * Composite drawable that lays a list of drawables out in one horizontal row, each preceded by a
 * fixed gap and all stretched to the given height. getIntrinsicWidth and draw walk the list with
 * the same arithmetic, so the reported width matches where the last item ends. addDrawable appends
 * an item and requests a redraw.
 */
package com.solriro.zennelia.ui.widget.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntRange;

import com.solriro.zennelia.common.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class TagDrawable extends Drawable {
    private List<Drawable> drawableList; // drawables
    private int padding; // 间距
    private int height = 0;
    private int width;

    /**
     * Running left edge for the next item, reset to zero at the start of each draw.
     */
    private int currentX;

    /**
     * 构造方法
     *
     * @param height  高(px)
     * @param padding 内边距(px)
     */
    public TagDrawable(@IntRange(from = 0) int height, int padding) {
        this.height = height;
        this.padding = padding;
    }

    /**
     * 构造方法
     *
     * @param context context
     * @param height  高(px)
     */
    public TagDrawable(Context context, @IntRange(from = 0) int height) {
        this.padding = DensityUtil.dip2px(context, 5);
        this.height = height;
    }

    public void addDrawable(Drawable drawable) {
        if (drawable == null) return;
        if (this.drawableList == null) {
            this.drawableList = new ArrayList<>();
        }
        this.drawableList.add(drawable);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // With no drawables nothing is painted, and getIntrinsicWidth likewise reports zero.
        if (drawableList == null || drawableList.size() <= 0) return;
        currentX = 0;
        for (int i = 0; i < drawableList.size(); i++) {
            Drawable drawable = drawableList.get(i);
            // For example, widths 20 and 30 with padding 5 give bounds 5..25 and then 30..60, and
            // currentX ends at 60, the same value getIntrinsicWidth returns.
            drawable.setBounds(currentX + padding, 0, currentX + padding + drawable.getIntrinsicWidth(), height);
            currentX = currentX + drawable.getIntrinsicWidth() + padding;
            drawable.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public int getIntrinsicWidth() {
        // Recomputed on every call as the sum of each item's intrinsic width plus one padding, so
        // later additions are reflected.
        width = 0;
        if (drawableList != null && drawableList.size() > 0) {
            for (Drawable drawable : drawableList) {
                width = width + drawable.getIntrinsicWidth() + padding;
            }
        }
        return width;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
