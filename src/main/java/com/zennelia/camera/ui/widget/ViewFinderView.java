/*
 * Draws a scan-window overlay: a dimming mask around mFrame, eight bars that form four L-shaped
 * corner marks, and an optional sweeping line. The setters store their value and call invalidate;
 * onDraw reads these fields on each pass. While the line is on, each pass moves it and schedules a
 * redraw of the frame area about 16 ms later, so the animation keeps itself going.
 */
package com.zennelia.camera.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * The scanning window over the camera preview: the area outside the frame is covered with the
 * mask colour, the frame's corners are marked, and a line sweeps down the frame while scanning.
 * Nothing is drawn until a frame is set.
 */
public class ViewFinderView extends View {

    /**
     * About 60 frames per second.
     */
    private static final long ANIMATION_DELAY = 16L;

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * A copy of the rect given to setFrame, so later changes to the caller's rect do not move the
     * window.
     */
    private Rect mFrame;
    private int mCornerPadding;
    private final int mCornerLength;
    private final int mCornerWidth;
    private final int mLineHeight;
    private final int mLineStep;
    private boolean mScanLineEnable;
    /**
     * setFrame resets it to the frame top, and each onDraw pass moves it down.
     */
    private int mLineTop;

    public ViewFinderView(Context context) {
        this(context, null);
    }

    public ViewFinderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewFinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCornerLength = dp(18);
        mCornerWidth = dp(3);
        mLineHeight = dp(2);
        mLineStep = dp(3);
        // Defaults: a semi-transparent mask, and one shared colour for the corners and the line.
        mMaskPaint.setColor(Color.parseColor("#60000000"));
        mCornerPaint.setColor(Color.parseColor("#1AAD19"));
        mLinePaint.setColor(Color.parseColor("#1AAD19"));
    }

    private int dp(float value) {
        // Truncates to whole pixels, e.g. 18 dp at density 2.75 gives 49 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * The scanning window in this view's coordinates.
     */
    public void setFrame(Rect frame) {
        mFrame = frame == null ? null : new Rect(frame);
        if (mFrame != null) {
            mLineTop = mFrame.top;
        }
        invalidate();
    }

    public Rect getFrame() {
        return mFrame;
    }

    public void setMaskColor(int maskColor) {
        mMaskPaint.setColor(maskColor);
        invalidate();
    }

    /**
     * How far outside the frame the corner marks sit, in pixels.
     */
    public void setCornerPadding(int cornerPadding) {
        mCornerPadding = cornerPadding;
        invalidate();
    }

    public void setScanLineEnable(boolean scanLineEnable) {
        mScanLineEnable = scanLineEnable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect frame = mFrame;
        if (frame == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // Mask above, left of, right of and below the frame.
        canvas.drawRect(0, 0, width, frame.top, mMaskPaint);
        // The +1 leaves the row at frame.bottom and the column at frame.right unmasked, so they
        // count as inside the window.
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, mMaskPaint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, mMaskPaint);
        canvas.drawRect(0, frame.bottom + 1, width, height, mMaskPaint);

        // The corners sit on a rect grown by mCornerPadding on each side; each corner is two bars,
        // mCornerLength long and mCornerWidth thick.
        int left = frame.left - mCornerPadding;
        int top = frame.top - mCornerPadding;
        int right = frame.right + mCornerPadding;
        int bottom = frame.bottom + mCornerPadding;
        int l = mCornerLength;
        int w = mCornerWidth;
        canvas.drawRect(left, top, left + l, top + w, mCornerPaint);
        canvas.drawRect(left, top, left + w, top + l, mCornerPaint);
        canvas.drawRect(right - l, top, right, top + w, mCornerPaint);
        canvas.drawRect(right - w, top, right, top + l, mCornerPaint);
        canvas.drawRect(left, bottom - w, left + l, bottom, mCornerPaint);
        canvas.drawRect(left, bottom - l, left + w, bottom, mCornerPaint);
        canvas.drawRect(right - l, bottom - w, right, bottom, mCornerPaint);
        canvas.drawRect(right - w, bottom - l, right, bottom, mCornerPaint);

        if (mScanLineEnable) {
            // Example at density 1 with frame top 300 and bottom 900: the line reaches top 897,
            // the next step gives 900, and 902 passes 900, so it jumps back to 300.
            mLineTop += mLineStep;
            if (mLineTop + mLineHeight > frame.bottom) {
                mLineTop = frame.top;
            }
            // Inset by the corner width on both sides.
            canvas.drawRect(frame.left + w, mLineTop, frame.right - w, mLineTop + mLineHeight, mLinePaint);
            // Only the frame area is redrawn; the loop stops once the line is switched off or the
            // frame is set to null.
            postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
        }
    }
}
