/*
 * Draws a line along any chosen edges of a text view. The colour and thickness come from
 * setLineColorAndWidth and the edges from setLineEdge. onDraw paints the lines first and the
 * normal text on top of them.
 */
package com.solriro.zennelia.ui.widget.logic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.solriro.zennelia.R;

public class BorderTextView extends AppCompatTextView {

    private boolean hasLeft, hasRigth, hasTop, hasBottom;
    /**
     * Flag value for setLineEdge: only a Rect side equal to EXIT turns that edge on.
     */
    public static final int EXIT = 1;
    public static final int NOT_EXIT = 0;
    private int strokeWidth = 1;
    private Paint paint;
    @ColorRes
    private int normalColorId = R.color.black33;

    public BorderTextView(Context context) {
        this(context, null);
    }

    public BorderTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);


    }

    public BorderTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();

    }

    /**
     * 设置线的粗细和颜色
     */
    public void setLineColorAndWidth(int strokeWidth, @ColorRes int colorResId) {
        this.strokeWidth = strokeWidth;
        this.normalColorId = colorResId;
        // Until this is called the Paint keeps its defaults, so normalColorId is not applied.
        // Changes show on the next draw.
        paint.setColor(getResources().getColor(normalColorId));
        paint.setStrokeWidth(strokeWidth);
    }

    public void setLineEdge(Rect rect) {
        // Each Rect side is read as a flag. For example, new Rect(1, 0, 1, 0) gives left and right
        // lines only; any value other than 1 means no line.
        hasLeft = rect.left == EXIT;
        hasTop = rect.top == EXIT;
        hasRigth = rect.right == EXIT;
        hasBottom = rect.bottom == EXIT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (hasLeft) {
            canvas.drawLine(0, 0, 0, getHeight() - strokeWidth, paint);
        }
        if (hasTop) {
            canvas.drawLine(0, 0, getWidth() - strokeWidth, 0, paint);
        }
        if (hasRigth) {
            // The right and bottom lines are pulled in by strokeWidth from the far edges so they
            // fall inside the view's bounds.
            canvas.drawLine(getWidth() - strokeWidth, 0, getWidth() - strokeWidth, getHeight() - strokeWidth, paint);
        }
        if (hasBottom) {
            canvas.drawLine(0, getHeight() - strokeWidth, getWidth() - strokeWidth, getHeight() - strokeWidth, paint);
        }
        // Called last so the text is drawn over the border lines.
        super.onDraw(canvas);
    }
}
