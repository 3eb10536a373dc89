// Stand-in for FabButton (mbanje.kurt:fabbutton): a round button with an icon and a progress ring around it.
package mbanje.kurt.fabbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Arrays;

/**
 * Reads android:src (the icon), android:color (the circle) and android:max (progress of a full
 * ring, 100 by default) from its layout. setProgress redraws the ring.
 */
public class FabButton extends FrameLayout {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();
    private final ImageView iconView;
    private float maxProgress = 100f;
    private float progress;

    public FabButton(Context context) {
        this(context, null);
    }

    public FabButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FabButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        int circleColor = themeColor(context, android.R.attr.colorAccent, Color.parseColor("#FF4081"));
        int[] sorted = {android.R.attr.src, android.R.attr.color, android.R.attr.max};
        Arrays.sort(sorted);
        // Only android:src, android:color and android:max are read. The library's
        // android:indeterminate and fbb_ attributes, such as fbb_progressColor,
        // fbb_progressWidthRatio and fbb_showEndBitmap, are ignored, so the ring is always
        // determinate.
        TypedArray a = context.obtainStyledAttributes(attrs, sorted, defStyleAttr, 0);
        Drawable icon = a.getDrawable(Arrays.binarySearch(sorted, android.R.attr.src));
        circleColor = a.getColor(Arrays.binarySearch(sorted, android.R.attr.color), circleColor);
        maxProgress = a.getInt(Arrays.binarySearch(sorted, android.R.attr.max), 100);
        a.recycle();

        circlePaint.setColor(circleColor);
        circlePaint.setStyle(Paint.Style.FILL);
        // The ring is always the circle colour at 70% brightness, and onDraw fixes its width at 8%
        // of the size; the library takes these from fbb_progressColor and fbb_progressWidthRatio.
        ringPaint.setColor(darker(circleColor));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);

        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iconView.setImageDrawable(icon);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Progress from 0 to max (100 unless android:max says otherwise). */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(maxProgress, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) return;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float ringWidth = size * 0.08f;
        ringPaint.setStrokeWidth(ringWidth);
        float ringRadius = size / 2f - ringWidth / 2f;
        canvas.drawCircle(cx, cy, ringRadius - ringWidth, circlePaint);
        ringBounds.set(cx - ringRadius, cy - ringRadius, cx + ringRadius, cy + ringRadius);
        if (maxProgress > 0 && progress > 0) {
            canvas.drawArc(ringBounds, -90f, 360f * progress / maxProgress, false, ringPaint);
        }
    }

    private static int themeColor(Context context, int attr, int fallback) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        int color = a.getColor(0, fallback);
        a.recycle();
        return color;
    }

    private static int darker(int color) {
        return Color.argb(Color.alpha(color), (int) (Color.red(color) * 0.7f), (int) (Color.green(color) * 0.7f), (int) (Color.blue(color) * 0.7f));
    }
}
