/*
 * Builds SpannableString values that style, link or make clickable part of a plain string, plus a
 * clipboard helper and a private span that draws a rounded outline. Each styling method wraps the
 * input in a new SpannableString and picks a range in one of two ways: from explicit start and end
 * indices, or from the first occurrence of a substring found with indexOf. It then attaches one or
 * more spans to that range and returns the result, with no shared state between calls.
 * Substring-based methods leave the text unstyled when the substring is absent, while index-based
 * ones pass the range straight to setSpan. RoundBackgroundColorSpan is used only by
 * setRoundBackground, and its draw relies on the width that getSize stored.
 */
package com.solriro.zennelia.common.utils;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import java.util.List;

public class SpanUtils {

    /**
     * start and end go straight to setSpan, which throws IndexOutOfBoundsException when they fall
     * outside 0..str.length() or when end is before start. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
     * inserted at either edge out of the underline.
     */
    public static SpannableString setUnderLine(String str, int start, int end) {
        SpannableString spanString = new SpannableString(str);
        spanString.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * Only the first occurrence is underlined, because indexOf returns the earliest match: for "ab
     * ab" and "ab" the range is 0..2. A null str throws NullPointerException at contains, and an
     * empty subString is contained in every string, which gives a zero-length range at 0.
     */
    public static SpannableString setUnderLine(String str, String subString) {
        SpannableString spanString = new SpannableString(str);
        if (str.contains(subString)) {
            int start = str.indexOf(subString);
            int end = start + subString.length();
            // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted right after the match join the
            // underline, unlike the index-based overload.
            spanString.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spanString;
    }

    /**
     * updateDrawState is not overridden, so the span keeps ClickableSpan's default link look,
     * which is the link color plus an underline. A TextView delivers taps to it only when it uses
     * a movement method such as LinkMovementMethod.
     */
    public static SpannableString setClickable(String str, String subString,
                                               final View.OnClickListener listener) {
        SpannableString spanString = new SpannableString(str);
        if (str.contains(subString)) {
            int start = str.indexOf(subString);
            int end = start + subString.length();
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // A null listener is allowed: the text still looks like a link, but a tap does
                    // nothing.
                    if (listener != null) {
                        listener.onClick(widget);
                    }
                }
            };
            spanString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spanString;
    }


    public static SpannableString setNoLineClickable(String str, String subString,
                                                     final View.OnClickListener listener) {
        SpannableString spanString = new SpannableString(str);
        if (str.contains(subString)) {
            int start = str.indexOf(subString);
            int end = start + subString.length();
            ClickableSpan clickableSpan = new ClickableSpan() {

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ds.linkColor);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onClick(widget);
                    }
                }
            };
            spanString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spanString;
    }


    /**
     * Works like the overload above, except the text is drawn in the caller's color int instead of
     * the paint's linkColor.
     */
    public static SpannableString setNoLineClickable(String str, final int color, String subString,
                                                     final View.OnClickListener listener) {
        SpannableString spanString = new SpannableString(str);
        if (str.contains(subString)) {
            int start = str.indexOf(subString);
            int end = start + subString.length();
            ClickableSpan clickableSpan = new ClickableSpan() {

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onClick(widget);
                    }
                }
            };
            spanString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spanString;
    }

    public static SpannableString setStrikeThrough(String str, int start, int end) {
        SpannableString spanString = new SpannableString(str);
        spanString.setSpan(new StrikethroughSpan(), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    public static SpannableString setStrikeThrough(String str, String subString) {
        SpannableString spanString = new SpannableString(str);
        if (str.contains(subString)) {
            int start = str.indexOf(subString);
            int end = start + subString.length();
            spanString.setSpan(new StrikethroughSpan(), start, end,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spanString;
    }

    /**
     * style is a Typeface constant, such as Typeface.BOLD or Typeface.ITALIC, handed to StyleSpan.
     */
    public static SpannableString setStyle(String str, int start, int end, int style) {
        SpannableString spanString = new SpannableString(str);
        spanString.setSpan(new StyleSpan(style), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    public static SpannableString setStyle(String str, String subString, int style) {
        SpannableString spanString = new SpannableString(str);
        if (str.contains(subString)) {
            int start = str.indexOf(subString);
            int end = start + subString.length();
            spanString.setSpan(new StyleSpan(style), start, end,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spanString;
    }

    // 修改文字大小
    public static SpannableString setSize(SpannableString spanString, int start, int end,
                                          int textSize) {
        // Building from the passed SpannableString carries its existing spans into the copy, so
        // this call can be chained after another method here while the caller's object gets no new
        // span. The one-argument AbsoluteSizeSpan treats textSize as pixels.
        SpannableString ss = new SpannableString(spanString);
        ss.setSpan(new AbsoluteSizeSpan(textSize), start, end,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return ss;
    }

    // 修改文字大小
    public static SpannableString setSize(String str, String subString, int textSize) {
        SpannableString spanString = new SpannableString(str);
        if (str.contains(subString)) {
            int start = str.indexOf(subString);
            int end = start + subString.length();
            // textSize is in pixels here as well; setForegroundAndSize is the only method that
            // passes sizes in dip.
            spanString.setSpan(new AbsoluteSizeSpan(textSize), start, end,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spanString;
    }

    public static SpannableString setBackground(String str, int start, int end,
                                                int backgroundColor) {
        SpannableString spanString = new SpannableString(str);
        spanString.setSpan(new BackgroundColorSpan(backgroundColor), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    public static SpannableString setBackground(String str, String subString, int backgroundColor) {
        SpannableString spanString = new SpannableString(str);
        if (str.contains(subString)) {
            int start = str.indexOf(subString);
            int end = start + subString.length();
            spanString.setSpan(new BackgroundColorSpan(backgroundColor), start, end,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spanString;

    }

    public static SpannableString setForeground(String str, int start, int end,
                                                int foreGroundColor) {
        SpannableString spanString = new SpannableString(str);
        // Unlike the other index-based overloads, this one uses SPAN_EXCLUSIVE_INCLUSIVE, so text
        // typed right after end takes the color too.
        spanString.setSpan(new ForegroundColorSpan(foreGroundColor), start, end,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spanString;
    }

    public static SpannableString setForeground(String str, String subString, int foreGroundColor,boolean needBold) {
        SpannableString spanString = new SpannableString(str);
        if (str.contains(subString)) {
            int start = str.indexOf(subString);
            int end = start + subString.length();
            spanString.setSpan(new ForegroundColorSpan(foreGroundColor), start, end,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        // When needBold is true, the whole string is made bold, whether or not the substring was
        // found.
        if(needBold){
            spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spanString;
    }

    public static SpannableString setForegroundAndSize(String str, String subString,int foreGroundColor, int textSize){
        SpannableString spanString = new SpannableString(str);
        if (str.contains(subString)) {
            int start = str.indexOf(subString);
            int end = start + subString.length();
            spanString.setSpan(new ForegroundColorSpan(foreGroundColor), start, end,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spanString.setSpan(new StyleSpan(Typeface.NORMAL), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The second argument true makes textSize a dip value that is scaled by screen
            // density, whereas setSize takes raw pixels.
            spanString.setSpan(new AbsoluteSizeSpan(textSize, true), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spanString;
    }

    public static SpannableString setForeground(String str, String subString,
                                                int foreGroundColor) {
        SpannableString spanString = new SpannableString(str);
        if (str.contains(subString)) {
            int start = str.indexOf(subString);
            int end = start + subString.length();
            spanString.setSpan(new ForegroundColorSpan(foreGroundColor), start, end,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spanString;
    }

    public static SpannableString setForeground(String str, List<String> subStringList,
                                                int foreGroundColor) {
        SpannableString spanString = new SpannableString(str);
        // Each entry is matched on its own and only at its first occurrence, and entries that are
        // not found are skipped. Overlapping entries each keep their span, and an empty list
        // returns the text with no color.
        for (String subString : subStringList) {
            if (str.contains(subString)) {
                int start = str.indexOf(subString);
                int end = start + subString.length();
                spanString.setSpan(new ForegroundColorSpan(foreGroundColor), start, end,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        return spanString;
    }

    public static SpannableString setForegroundAndBold(String str, List<String> subStringList,
                                                int foreGroundColor) {
        SpannableString spanString = new SpannableString(str);
        for (String subString : subStringList) {
            if (str.contains(subString)) {
                int start = str.indexOf(subString);
                int end = start + subString.length();
                spanString.setSpan(new ForegroundColorSpan(foreGroundColor), start, end,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        // Bold covers the whole string no matter which entries matched, even when the list is
        // empty.
        spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spanString;
    }

    public static SpannableString setBold(String str) {
        SpannableString spanString = new SpannableString(str);
        spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spanString;
    }

    public static SpannableString setForeground(String str, String subString,
                                                int foreGroundColor, int subForeColor, boolean needBold) {
        SpannableString spanString = new SpannableString(str);
        boolean found = str.contains(subString);
        // The base color is attached first so that the substring's span, added later, is applied
        // after it when the text is drawn. For "Total 5 items" and "5", the range 6..7 shows
        // subForeColor and everything else shows foreGroundColor.
        spanString.setSpan(new ForegroundColorSpan(foreGroundColor), 0, str.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        if (found) {
            int start = str.indexOf(subString);
            int end = start + subString.length();
            spanString.setSpan(new ForegroundColorSpan(subForeColor), start, end,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        if( needBold){
            // Bold is applied to the whole string, not just the substring, and whether or not the
            // substring was found.
            spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spanString;
    }

    public static SpannableString setForeground(String str, String subString,
                                                int foreGroundColor, int subForeColor) {
        SpannableString spanString = new SpannableString(str);
        boolean found = str.contains(subString);
        spanString.setSpan(new ForegroundColorSpan(foreGroundColor), 0, str.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        if (found) {
            int start = str.indexOf(subString);
            int end = start + subString.length();
            spanString.setSpan(new ForegroundColorSpan(subForeColor), start, end,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spanString;
    }

    public static SpannableString setRoundBackground(String str, String subString,
                                                     int textColor,int backgroundColor) {
        SpannableString spanString = new SpannableString(str);
        boolean found = str.contains(subString);
        // The whole string gets textColor, but the matched range is drawn by the ReplacementSpan
        // itself, which paints its text with its own color and not with this span's color.
        spanString.setSpan(new ForegroundColorSpan(textColor), 0, str.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        if (found) {
            int start = str.indexOf(subString);
            int end = start + subString.length();
            // Both color arguments receive backgroundColor, so the outline and the text inside it
            // share one color. The 5 is the corner radius and also the side padding.
            // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted before the match join it, but not text
            // inserted after it.
            spanString.setSpan(new RoundBackgroundColorSpan(backgroundColor,backgroundColor,5), start, end,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spanString;
    }



    public static SpannableString setUrl(String str, int start, int end, String url) {
        SpannableString spanString = new SpannableString(str);
        spanString.setSpan(new URLSpan(url), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    public static SpannableString setUrl(String str, String subString) {
        SpannableString spanString = new SpannableString(str);
        if (str.contains(subString)) {
            int start = str.indexOf(subString);
            int end = start + subString.length();
            // subString serves both as the matched text and as the URL, so it has to be a full URL
            // itself. On a click, URLSpan opens it with an ACTION_VIEW intent.
            spanString.setSpan(new URLSpan(subString), start, end,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spanString;
    }

    /**
     * context must not be null, because getSystemService is called on it before anything is
     * copied. The API level check decides which of the two ClipboardManager classes the service is
     * cast to.
     */
    public static void CopyTextToClipBoard(Context context, String text) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // "label" is only the clip's description label; the copied content is text.
            ClipData clip = ClipData.newPlainText("label", text);
            clipboard.setPrimaryClip(clip);
        } else {
            // Devices older than Honeycomb lack ClipData, so this branch stores plain text through
            // the older android.text.ClipboardManager.
            android.text.ClipboardManager clipManager = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipManager.setText(text);
        }

    }

    /**
     * A ReplacementSpan takes over both measuring and drawing of its range: the layout calls
     * getSize to reserve width, then calls draw to paint the range, so its text appears only as
     * draw renders it.
     */
    private static class RoundBackgroundColorSpan extends ReplacementSpan {

        private int bgColor;
        private int textColor;
        /**
         * Holds the width computed in getSize; draw reads whatever value the most recent getSize
         * call left here.
         */
        private int mSize;
        private int mRadius;
        public RoundBackgroundColorSpan(int bgColor, int textColor,int radius) {
            super();
            this.bgColor = bgColor;
            this.textColor = textColor;
            this.mRadius = radius;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // The width is the text width plus the radius on each side, and 5 more pixels are
            // reserved beyond that. For text 40 px wide and radius 5, mSize is 50 and 55 is
            // returned. fm is left unchanged, so the span does not alter line height.
            mSize = (int) (paint.measureText(text, start, end)+(mRadius*2));
            return mSize+5;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {

            // The paint is shared with the rest of the line, so its color and stroke width are
            // saved here and put back after drawing.
            int color = paint.getColor();
            float strokeWidth = paint.getStrokeWidth();

            paint.setColor(bgColor);

            // STROKE style draws only the outline of the rectangle, 3 px wide, rather than filling
            // it.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3);
            paint.setAntiAlias(true);
            // With mSize 50, the rectangle runs from x+2.5 to x+50, which is inside the 55 px
            // reserved. It starts 5 px above the ascent and ends at the descent, measured from
            // baseline y.
            canvas.drawRoundRect(new RectF(x + 2.5f, y - 5
                            + paint.ascent(), x + mSize
                            , y + paint.descent())
                    , mRadius
                    , mRadius, paint);
            paint.setColor(textColor);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(strokeWidth);
            // The text starts mRadius px right of x, so with radius 5 and width 40 it covers x+5
            // to x+45, leaving the same 5 px gap before the outline's right edge at x+mSize.
            canvas.drawText(text, start, end, x + mRadius, y, paint);
            // Only the color and stroke width are restored; the style stays FILL and anti-aliasing
            // stays on as set above.
            paint.setColor(color);
        }
    }

}
