/*
 * Lays out its child views in rows from left to right, starting a new row when the next child
 * would pass the right padding edge. setTags fills it with one styled single-line label per Tag.
 * onMeasure and onLayout apply the same wrap rule: measure finds the widest row and the sum of row
 * heights, then layout walks the children again and places them, matching the measured rows when
 * the final width equals the measured one. Spacing between tags and between rows is 6 dp.
 */
package com.solriro.zennelia.ui.widget.base.taggroup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Shows tags as small rounded labels (icon + text in the tag's colours), laid out left to right
 * and wrapped onto new lines when a line is full.
 */
public class TagGroup extends ViewGroup {

    /**
     * In pixels, fixed when the view is built; used between neighbours on a row, never before the
     * first tag of a row.
     */
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        horizontalSpacing = dp(6);
        verticalSpacing = dp(6);
    }

    /**
     * Converts dp to pixels for this display; the cast drops the fraction, e.g. 6 dp at density
     * 2.75 gives 16.5, kept as 16.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Replaces the shown tags; null or empty shows none.
     */
    public void setTags(List<Tag> tags) {
        // Old tag views are removed first, so a second call replaces the tags rather than
        // appending to them.
        removeAllViews();
        if (tags == null) return;
        for (Tag tag : tags) {
            addView(createTagView(tag));
        }
    }

    private View createTagView(Tag tag) {
        AppCompatTextView view = new AppCompatTextView(getContext());
        view.setText(tag.getText());
        view.setTextColor(tag.getTextColor());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        view.setSingleLine(true);
        // With one line and an end ellipsis, a tag wider than its line (it is measured with
        // AT_MOST) is cut short instead of growing taller.
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(dp(6), dp(2), dp(6), dp(2));
        GradientDrawable background = new GradientDrawable();
        background.setColor(tag.getBackgroundColor());
        background.setCornerRadius(dp(2));
        view.setBackground(background);
        Drawable icon = tag.getIcon();
        if (icon != null) {
            // setCompoundDrawables draws with the bounds the drawable already has, so the icon is
            // sized here to a square as tall as the text size in pixels.
            int size = (int) view.getTextSize();
            icon.setBounds(0, 0, size, size);
            view.setCompoundDrawables(icon, null, null, null);
            view.setCompoundDrawablePadding(dp(3));
        }
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An unspecified width means no wrapping at all; otherwise the usable width is the spec
        // size less the horizontal padding.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Math.max keeps the spec size non-negative when the padding is wider than the view;
            // height is left free so each tag takes its natural height.
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, maxWidth), widthMode == MeasureSpec.UNSPECIFIED
                            ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A tag starts a new row only if the row already holds one, so a tag wider than
            // maxWidth still gets a row to itself. Example with maxWidth 100, spacing 6 and widths
            // 40, 50, 30: 40 + 6 + 50 = 96 fits, then 96 + 6 + 30 = 132 does not, so the rows are
            // 96 and 30 wide.
            if (lineWidth > 0 && lineWidth + horizontalSpacing + w > maxWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight + verticalSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? horizontalSpacing : 0) + w;
            lineHeight = Math.max(lineHeight, h);
        }
        // The last row is never closed inside the loop, so its width and height are added here;
        // with no visible children both stay 0.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;
        // resolveSize keeps the wanted size unless the spec is EXACTLY a size or AT_MOST a smaller
        // one.
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right edge comes from the laid-out width, not from the measure spec.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // x already includes the spacing after the previous tag, so this is the same test as
            // in onMeasure; the first tag of a row is never moved down.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + horizontalSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
