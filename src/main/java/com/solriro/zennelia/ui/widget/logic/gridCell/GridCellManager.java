/*
 * Builds a single-line TextView for one grid cell from a text cell item and its style, at the size
 * given in CellTextViewParams. generateViewByCellItem picks the builder by item type,
 * generateByTextGridCellItem creates the view, and configByCellStyle first reformats the text
 * through getContentByType. It then applies text, colour, strike-through, ellipsizing, size,
 * gravity and weight. When the style has a non-zero background, it is drawn as a
 * ClipBackgroundDrawable whose insets come from the cell size and the measured text width, so the
 * coloured block fits the text instead of filling the cell.
 */
package com.solriro.zennelia.ui.widget.logic.gridCell;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.common.utils.NumberFormatUtils;
import com.solriro.zennelia.common.utils.SpanUtils;

public class GridCellManager {
    /**
     * Only TextGridCellItem is supported; any other item type yields null, which GridCellView
     * treats as adding nothing for that cell.
     */
    @Nullable
    public static View generateViewByCellItem(CellTextViewParams params, GridCellItem item, Context context) {
        if (item instanceof TextGridCellItem) {
            return generateByTextGridCellItem(params, (TextGridCellItem) item, context);
        }
        return null;
    }

    private static TextView generateByTextGridCellItem(CellTextViewParams params, TextGridCellItem item, Context context) {
        TextGridCellStyle style = item.getStyleId();
        TextView view = new TextView(context);
        configByCellStyle(params, view, style, item, context);
        return view;
    }

    private static void configByCellStyle(CellTextViewParams params, TextView view, TextGridCellStyle style, TextGridCellItem item, Context context) {
        CharSequence textSequence = getContentByType(item.getText(),
                style.getContentType(),
                style.getThousandSep());

        String contentStr = textSequence == null ? "" : textSequence.toString();
        // Text containing either status marker is split on spaces. When there is a second token,
        // SpanUtils gets that token with the style's text colour and a fixed colour, and the
        // view's own text colour stays at its default. Without a space the text is shown plain,
        // also without the style colour.
        if (contentStr.contains("已结算") || contentStr.contains("未结算")) {
            if (contentStr.split(" ").length > 1) {
                view.setText(SpanUtils.setRoundBackground(contentStr, contentStr.split(" ")[1], style.getTextColor(), Color.parseColor("#E49107")));
            } else {
                view.setText(contentStr);
            }
        } else {
            view.setText(contentStr);
            view.setTextColor(style.getTextColor());
        }

        if (style.isDeleteLine()) {
            view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//加中划线
            view.getPaint().setAntiAlias(true);//消除锯齿
        }
        view.setMaxLines(1);
        // End ellipsizing matters below: the right-gravity branch measures the ellipsized text so
        // the background matches what is actually drawn.
        view.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        view.setTextSize(style.getTextSize());
        view.setGravity(style.getTextGravity());
        // Only the value "medium" gives bold; any other non-empty weight sets normal, and a null
        // or empty weight keeps the TextView default.
        if (!TextUtils.isEmpty(style.getWeight())) {
            view.setTypeface(style.getWeight().equals("medium") ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        if (style.getBackground() != 0) {
            int bgLeft = DensityUtil.dip2px(context, 4);
            // The vertical inset centres the font height in the cell height and is used for both
            // top and bottom: a 60px cell with a 20px font height gives 20px each.
            int bgTop = (params.getHeight() - DensityUtil.getFontHeight(view)) / 2;
            // This exact text gets a 2dp horizontal inset instead of 4dp.
            if ("停用".equals(contentStr)) {
                bgLeft = DensityUtil.dip2px(context, 2);
            }
            int bgRight = 0;
            int bgBottom = bgTop;
            ClipBackgroundDrawable drawable = null;
            // Only these three exact gravity combinations get a background; with any other gravity
            // neither the background nor the right drawable is applied.
            if (style.getTextGravity() == (Gravity.LEFT | Gravity.CENTER_VERTICAL)) {
                // Clip from the right edge is cell width minus the displayed text's width minus
                // both insets. For example, 100px cell, 40px text and 8px inset give 100 - 40 - 16
                // = 44px.
                bgRight = (int) (params.getCellWidth()
                        - view.getPaint().measureText(contentStr))
                        - bgLeft * 2;
                if (style.getRightDrawable() != null) {
                    Drawable rightDrawable = style.getRightDrawable();
                    //设置之前计算出来的width和height
                    rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
                    //设置在View的右边
                    view.setCompoundDrawables(null, null, rightDrawable, null);
                    bgRight += rightDrawable.getIntrinsicWidth();
                }
                drawable = new ClipBackgroundDrawable(style.getBackground(),
                        DensityUtil.dip2px(context, 2), 0, bgTop, bgRight, bgBottom);
                // Left padding shifts the text by the same inset that was subtracted twice from
                // bgRight.
                view.setPadding(bgLeft, 0, 0, 0);
            } else if (style.getTextGravity() == (Gravity.RIGHT | Gravity.CENTER_VERTICAL)) {
                // The left clip is measured against the text after ellipsizing it to the cell
                // width less both insets, matching the END ellipsizing set above. With a 100px
                // cell and an 8px inset, a text wider than 84px is cut to at most 84px, so
                // clipLeft stays at 0 or more.
                int clipLeft = (int) (params.getCellWidth()
                        - view.getPaint().measureText(
                        TextUtils.ellipsize(item.getText().toString(),
                                view.getPaint(), params.getCellWidth() - 2 * bgLeft, TextUtils.TruncateAt.END).toString()))
                        - bgLeft * 2;
                if (style.getRightDrawable() != null) {
                    Drawable rightDrawable = style.getRightDrawable();
                    //设置之前计算出来的width和height
                    rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
                    //设置在View的右边
                    view.setCompoundDrawables(null, null, rightDrawable, null);
                    bgRight += rightDrawable.getIntrinsicWidth();
                }
                view.setPadding(0, 0, bgLeft, 0);

                drawable = new ClipBackgroundDrawable(style.getBackground(),
                        DensityUtil.dip2px(context, 2), clipLeft, bgTop, bgRight, bgBottom);

            } else if (style.getTextGravity() == (Gravity.CENTER)) {
                // For centred text, the margin on each side of the text less the inset becomes
                // both the left and the right clip: a 100px cell, 40px text and 8px inset give 30
                // - 8 = 22px.
                bgLeft = ((int) (params.getCellWidth()
                        - view.getPaint().measureText(contentStr))) / 2 - bgLeft;
                if (style.getRightDrawable() != null) {
                    Drawable rightDrawable = style.getRightDrawable();
                    //设置之前计算出来的width和height
                    rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
                    //设置在View的右边
                    view.setCompoundDrawables(null, null, rightDrawable, null);
                    bgRight = bgLeft + rightDrawable.getIntrinsicWidth();
                } else {
                    bgRight = bgLeft;
                }
                drawable = new ClipBackgroundDrawable(style.getBackground(),
                        DensityUtil.dip2px(context, 2), bgLeft, bgTop, bgRight, bgBottom);
            }

            if (drawable != null) {
                ViewCompat.setBackground(view, drawable);
            }
        } else if (style.getRightDrawable() != null) {
            Drawable rightDrawable = style.getRightDrawable();
            //设置之前计算出来的width和height
            rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
            //设置在View的右边
            view.setCompoundDrawables(null, null, rightDrawable, null);
        }
    }

    /**
     * Only the comma setting changes the text; any other value returns it as is. With commas, text
     * holding the suffix marker "///" or the prefix marker ">>>" is split so only the numeric part
     * goes through NumberFormatUtils.formatComma and the other part is reattached: "1234///x"
     * formats "1234" and appends "x", while "x>>>1234" prepends "x".
     */
    private static CharSequence getContentByType(CharSequence text, int contentType, int thousandSep) {
        if (thousandSep == TextGridCellStyle.ThousandSep_Type_Comma) {
            if (text.toString().contains("///")) {
                String[] strings = text.toString().split("///");
                String value = "";
                // If the marker does not split the text into exactly two parts, the whole text,
                // marker included, is formatted and nothing is added.
                if (strings.length == 2) {
                    value = strings[1];
                    text = strings[0];
                }
                return NumberFormatUtils.formatComma((String) text) + value;
            } else if (text.toString().contains(">>>")) {
                String[] strings = text.toString().split(">>>");
                String value = "";
                if (strings.length == 2) {
                    value = strings[0];
                    text = strings[1];
                }
                return value + NumberFormatUtils.formatComma((String) text);
            }
            return NumberFormatUtils.formatComma((String) text);
        } else {
            return text;
        }
    }

}
