/*
 * Describes how one text cell is drawn: alignment as Android Gravity flags, text color as a packed
 * ARGB int, font size, weight, strikethrough, background color, an optional tip color, a trailing
 * drawable, a click type and number-format hints (content type and thousands separator). Instances
 * come from Gson under the annotated keys, from the constructors, or from getStyleById, which
 * turns a fixed style id into a preset. Every setter returns this, so presets are written as call
 * chains on one instance.
 */
package com.solriro.zennelia.domain.model.part3.page.style;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CellStyle {

    /**
     * Source-retention marker with no elements; it documents clickType values, but the compiler
     * drops it and it restricts nothing.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ClickType {
    }

    /**
     * 1 and the block 101 to 110 are the values offered for contentType (JSON content_type); this
     * class stores the value without acting on it.
     */
    public static final int Content_Type_Text = 1;
    public static final int Content_Type_Price_Precision = 101;
    public static final int Content_Type_DiscountPrice_Precision = 102;
    public static final int Content_Type_SubTotalPrice_Precision = 103;
    public static final int Content_Type_PaymentPrice_Precision = 104;
    public static final int Content_Type_TotalPrice_Precision = 105;
    public static final int Content_Type_DuePrice_Precision = 106;
    public static final int Content_Type_StockPrecision = 107;//库存
    public static final int Content_Type_QuantityPrecision = 108;//数量
    public static final int Content_Type_SubTotalQuantityPrecision = 109;//小计数量
    public static final int Content_Type_TotalQuantityPrecision = 110;//合计数量

    /**
     * setThousandSep keeps 0 and turns any other input into 1. A value read from JSON thousand_sep
     * skips the setter and is stored as sent.
     */
    public static final int ThousandSep_Type_Text = 0;
    public static final int ThousandSep_Type_Comma = 1;

    /**
     * Used in this class only as clickType's starting value.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * 财务流水汇总---总收入标题
     */
    public static final int FINANCE_FLOW_SUMMARY_TOTAL_INCOME_TITLE = 10001;
    /**
     * 财务流水汇总---看款式分类
     */
    public static final int FINANCE_FLOW_SUMMARY_LOOK_CLASSIFY = 10002;


    /**
     * 样式类型
     */
    private int styleType;
    /**
     * Candidate value for styleType; getStyleById never sets styleType, so every preset keeps 0.
     */
    public static final int Style_Type_Finance = 1;
    /**
     * 字体粗细--常规
     */
    public static final String WEIGHT_NORMAL = "normal";
    /**
     * 字体粗细--中等
     */

    public static final String WEIGHT_MEDIUM = "medium";
    /**
     * Source-retention marker for setWeight's parameter; it points to WEIGHT_NORMAL or
     * WEIGHT_MEDIUM, but the compiler accepts any string.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WeightType {
    }

    /**
     * 是否有删除线
     */
    private boolean isDeleteLine = false;

    /**
     * 左右上下 居中
     */
    @SerializedName("align")
    private int alignment;

    /**
     * 文本颜色
     */
    @SerializedName("color")
    private int color;

    /**
     * 字体大小
     */
    @SerializedName("font_size")
    private int fontSize;

    /**
     * 点击类型
     */
    private int clickType = DEFAULT_VALUE;

    /**
     * 标签文本的颜色(快递物流)
     */

    private Integer tipColor;

    /**
     * 字体粗细
     */
    @SerializedName("weight")
    private String weight;

    /**
     * 内容类型
     */
    @SerializedName("content_type")
    private int contentType;
    /**
     * 千分位分隔符类型
     */
    @SerializedName("thousand_sep")
    private int thousandSep;

    /**
     * Background color as an int; 0 unless set, and among the presets only ids -120 and -121 set
     * it.
     */
    private int background;

    /**
     * No preset sets it, so it stays null unless setRightDrawable is called.
     */
    private Drawable rightDrawable;


    /**
     * 是否有提示标签
     */
    public boolean hasTip() {
        // A tip exists exactly when tipColor is non-null. The four-argument constructor boxes its
        // int, so a style built that way always reports a tip, even for color 0.
        return tipColor != null;
    }

    public CellStyle() {

    }

    /**
     * Leaves tipColor null, so hasTip() is false for styles built here.
     */
    public CellStyle(int alignment, int color, int fontSize) {
        this.alignment = alignment;
        this.color = color;
        this.fontSize = fontSize;
    }

    public CellStyle(int alignment, int color, int fontSize, int tipColor) {
        this.alignment = alignment;
        this.color = color;
        this.fontSize = fontSize;
        this.tipColor = tipColor;
    }

    public int getAlignment() {
        return alignment;
    }

    public CellStyle setAlignment(int alignment) {
        this.alignment = alignment;
        return this;
    }

    public int getColor() {
        return color;
    }

    public CellStyle setColor(int color) {
        this.color = color;
        return this;
    }

    public int getFontSize() {
        return fontSize;
    }

    public CellStyle setFontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public Integer getTipColor() {
        return tipColor;
    }

    /**
     * Passing null removes the tip again, since hasTip() checks only for null.
     */
    public CellStyle setTipColor(Integer tipColor) {
        this.tipColor = tipColor;
        return this;
    }

    public int getStyleType() {
        return styleType;
    }

    public CellStyle setStyleType(int styleType) {
        this.styleType = styleType;
        return this;
    }

    public String getWeight() {
        return weight;
    }

    public CellStyle setWeight(@WeightType String weight) {
        this.weight = weight;
        return this;
    }

    public int getContentType() {
        return contentType;
    }

    public CellStyle setContentType(int contentType) {
        this.contentType = contentType;
        return this;
    }

    public int getThousandSep() {
        return thousandSep;
    }

    /**
     * Example: setThousandSep(0) stores 0, setThousandSep(1) stores 1, and setThousandSep(5) or
     * setThousandSep(-1) also store 1.
     */
    public CellStyle setThousandSep(int thousandSep) {
        if (thousandSep != ThousandSep_Type_Text) {
            this.thousandSep = ThousandSep_Type_Comma;
        } else {
            this.thousandSep = thousandSep;
        }
        return this;
    }

    public boolean isDeleteLine() {
        return isDeleteLine;
    }

    public CellStyle setDeleteLine(boolean deleteLine) {
        isDeleteLine = deleteLine;
        return this;
    }

    /**
     * Builds a new CellStyle for a preset id. Ids outside 1 to 27, -100 to -118 and -120 to -126
     * match no branch and return a style with color 0, alignment 0, font size 0, null weight,
     * background 0 and no strikethrough. Each call creates a fresh instance, so a caller can
     * change the result without touching styles handed out earlier.
     */
    public static CellStyle getStyleById(int id) {
        CellStyle cellStyle = new CellStyle();
        // All fifteen colors are parsed on every call. Color.parseColor reads six-digit #RRGGBB as
        // fully opaque, so each value has alpha 0xFF.
        int color_d666666 = Color.parseColor("#666666");
        int color_d333333 = Color.parseColor("#333333");
        int color_FF3B30 = Color.parseColor("#FF3B30");
        int color_419388 = Color.parseColor("#419388");
        int color_4F8DC8 = Color.parseColor("#4F8DC8");
        int color_8F8E94 = Color.parseColor("#8F8E94");
        int Color_FF9800 = Color.parseColor("#FF9800");
        int Color_999999 = Color.parseColor("#999999");
        int color_4F779D = Color.parseColor("#4F779D");
        int color_FFFFFF = Color.parseColor("#FFFFFF");
        int color_f5a623 = Color.parseColor("#F5A623");
        int color_e07c19 = Color.parseColor("#E07C19");
        int color_6F6F6F = Color.parseColor("#6F6F6F");
        int color_8b572a = Color.parseColor("#8B572A");
        int color_E83638 = Color.parseColor("#E83638");


        //左标题
        if (id == 1) {
            // Ids 1 to 18 come in triples whose alignment cycles: left with vertical centering,
            // right with vertical centering, then fully centered. For example, 4 is #333333 at
            // size 12 aligned LEFT, 5 is the same aligned RIGHT and 6 the same at CENTER.
            cellStyle.setColor(color_d666666);
            cellStyle.setAlignment(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            cellStyle.setFontSize(12);
        } else if (id == 2) {
            //中标题
            cellStyle.setColor(color_d666666);
            cellStyle.setAlignment(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            cellStyle.setFontSize(12);
        } else if (id == 3) {
            //右标题
            cellStyle.setColor(color_d666666);
            cellStyle.setAlignment(Gravity.CENTER);
            cellStyle.setFontSize(12);
        } else if (id == 4) {
            //左内容
            cellStyle.setColor(color_d333333);
            cellStyle.setAlignment(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            cellStyle.setFontSize(12);
        } else if (id == 5) {
            //中内容
            cellStyle.setColor(color_d333333);
            cellStyle.setAlignment(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            cellStyle.setFontSize(12);
        } else if (id == 6) {
            //右内容
            cellStyle.setColor(color_d333333);
            cellStyle.setAlignment(Gravity.CENTER);
            cellStyle.setFontSize(12);
        } else if (id == 7) {
            //左  中内容
            cellStyle.setColor(color_4F8DC8);
            // In the 7 to 9 triple the middle entry differs from its neighbours: 8 uses #4F779D at
            // size 14, while 7 and 9 use #4F8DC8 at size 12.
            cellStyle.setAlignment(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            cellStyle.setFontSize(12);
        } else if (id == 8) {
            //中  中内容
            cellStyle.setColor(color_4F779D);
            cellStyle.setAlignment(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            cellStyle.setFontSize(14);
        } else if (id == 9) {
            //右  中内容
            cellStyle.setColor(color_4F8DC8);
            cellStyle.setAlignment(Gravity.CENTER);
            cellStyle.setFontSize(12);
        } else if (id == 10) {
            //左 小字
            cellStyle.setColor(color_d666666);
            cellStyle.setAlignment(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            cellStyle.setFontSize(11);
        } else if (id == 11) {
            //中 小字
            cellStyle.setColor(Color_999999);
            // Likewise 11 breaks its triple, using #999999 at size 13, against #666666 at size 11
            // for 10 and 12.
            cellStyle.setAlignment(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            cellStyle.setFontSize(13);
        } else if (id == 12) {
            //右 小字
            cellStyle.setColor(color_d666666);
            cellStyle.setAlignment(Gravity.CENTER);
            cellStyle.setFontSize(11);
        } else if (id == 13) {
            //左  中间内容
            cellStyle.setColor(color_d333333);
            cellStyle.setAlignment(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            cellStyle.setFontSize(11);
        } else if (id == 14) {
            //中  中间内容
            cellStyle.setColor(color_d333333);
            cellStyle.setAlignment(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            cellStyle.setFontSize(11);
        } else if (id == 15) {
            //右 中间内容
            cellStyle.setColor(color_d333333);
            cellStyle.setAlignment(Gravity.CENTER);
            cellStyle.setFontSize(11);
        } else if (id == 16) {
            //左 中间点击
            cellStyle.setColor(color_4F8DC8);
            cellStyle.setAlignment(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            cellStyle.setFontSize(11);
        } else if (id == 17) {
            //中 中间点击
            cellStyle.setColor(color_4F8DC8);
            cellStyle.setAlignment(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            cellStyle.setFontSize(11);
        } else if (id == 18) {
            //右 中间点击
            cellStyle.setColor(color_4F8DC8);
            cellStyle.setAlignment(Gravity.CENTER);
            cellStyle.setFontSize(11);
        } else if (id == 19) {
            //左，常规
            cellStyle.setColor(color_d333333);
            // Ids 19 to 21 are all size 15. 19 and 21 both align LEFT and differ only in color
            // (#333333 versus #666666), while 20 aligns RIGHT.
            cellStyle.setAlignment(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            cellStyle.setFontSize(15);
        } else if (id == 20) {
            //中  常规
            cellStyle.setColor(color_d333333);
            cellStyle.setAlignment(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            cellStyle.setFontSize(15);
        } else if (id == 21) {
            //右  常规
            cellStyle.setColor(color_d666666);
            cellStyle.setAlignment(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            cellStyle.setFontSize(15);
        } else if (id == 22) {
            //左 中粗
            cellStyle.setColor(color_d333333);
            cellStyle.setAlignment(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            cellStyle.setFontSize(17);
            // Only branches that call setWeight get a weight; every other preset leaves weight
            // null, so code reading getWeight() must expect null.
            cellStyle.setWeight(WEIGHT_MEDIUM);
        } else if (id == 23) {
            //中  中粗
            cellStyle.setColor(color_d333333);
            cellStyle.setAlignment(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            cellStyle.setFontSize(14);
            cellStyle.setWeight(WEIGHT_MEDIUM);
        } else if (id == 24) {
            //左 常规  字色灰
            cellStyle.setColor(Color_999999);
            cellStyle.setAlignment(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            cellStyle.setFontSize(12);
            cellStyle.setWeight(WEIGHT_NORMAL);
        } else if (id == 25) {
            //右 常规  字色灰
            cellStyle.setColor(Color_999999);
            cellStyle.setAlignment(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            cellStyle.setFontSize(12);
            cellStyle.setWeight(WEIGHT_NORMAL);
        } else if (id == 26) {
            //左 常规  字色灰
            cellStyle.setColor(Color_999999);
            // Ids 24 and 26 produce identical styles: #999999, size 12, normal weight, LEFT.
            cellStyle.setAlignment(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            cellStyle.setFontSize(12);
            cellStyle.setWeight(WEIGHT_NORMAL);
        } else if (id == 27) {
            //中 常规  字色红
            cellStyle.setColor(color_E83638);
            cellStyle.setAlignment(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            // Unlike 22 to 26, id 27 sets no weight.
            cellStyle.setFontSize(14);
        }

        // This chain is separate from the one above rather than an else branch. Because the id
        // ranges 1 to 27, -120 to -126 and -100 to -118 do not overlap, at most one of the three
        // chains changes the style.
        if (id == -120) {
            //纯色块
            cellStyle.setColor(color_FFFFFF);
            cellStyle.setAlignment(Gravity.CENTER);
            cellStyle.setFontSize(12);
            cellStyle.setWeight(WEIGHT_NORMAL);
            // Ids -120 and -121 are the only presets with a background: white text, centered, size
            // 12, on #F5A623 or #6F6F6F respectively.
            cellStyle.setBackground(color_f5a623);
        } else if (id == -121) {
            //纯色块
            cellStyle.setColor(color_FFFFFF);
            cellStyle.setAlignment(Gravity.CENTER);
            cellStyle.setFontSize(12);
            cellStyle.setWeight(WEIGHT_NORMAL);
            cellStyle.setBackground(color_6F6F6F);
        } else if (id == -122) {
            //中 中粗  字色橙
            cellStyle.setColor(color_e07c19);
            cellStyle.setAlignment(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            cellStyle.setFontSize(14);
            cellStyle.setWeight(WEIGHT_MEDIUM);
        } else if (id == -123) {
            //中  中粗  字色黑
            cellStyle.setColor(color_d333333);
            cellStyle.setAlignment(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            cellStyle.setFontSize(14);
            cellStyle.setWeight(WEIGHT_MEDIUM);
        } else if (id == -124) {
            //左 中常规 字色黑
            cellStyle.setColor(color_d333333);
            // -124 and -125 differ only in size, 14 versus 17; both are #333333, medium weight and
            // aligned LEFT.
            cellStyle.setAlignment(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            cellStyle.setFontSize(14);
            cellStyle.setWeight(WEIGHT_MEDIUM);
        } else if (id == -125) {
            //左 中粗  字色黑
            cellStyle.setColor(color_d333333);
            cellStyle.setAlignment(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            cellStyle.setFontSize(17);
            cellStyle.setWeight(WEIGHT_MEDIUM);
        } else if (id == -126) {
            //右 中粗 字色灰 删除线
            cellStyle.setColor(Color_999999);
            cellStyle.setAlignment(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            cellStyle.setFontSize(14);
            cellStyle.setWeight(WEIGHT_MEDIUM);
            // Through setDeleteLine, -126 and -118 are the only presets drawn with a
            // strikethrough. They differ in size (14 versus 13) and weight (medium versus unset).
            cellStyle.setDeleteLine(true);
        }
        // Third independent chain, for -100 to -118. It only sets fields, so an id matched here
        // gets no background, and only -117 gets a weight.
        if (id == -100) {
            //左 常规  字色黑
            cellStyle.setColor(color_d333333);
            cellStyle.setAlignment(Gravity.CENTER);
            cellStyle.setFontSize(12);
        } else if (id == -101) {
            //中 常规  字色红
            cellStyle.setColor(color_FF3B30);
            cellStyle.setAlignment(Gravity.CENTER);
            cellStyle.setFontSize(14);
        } else if (id == -102) {
            //中 常规  字色绿
            cellStyle.setColor(color_419388);
            cellStyle.setAlignment(Gravity.CENTER);
            cellStyle.setFontSize(14);
        } else if (id == -103) {
            //中 常规  字色黑
            cellStyle.setColor(color_d333333);
            cellStyle.setAlignment(Gravity.CENTER);
            cellStyle.setFontSize(14);
        } else if (id == -104) {
            //左 常规  字色黑
            cellStyle.setColor(color_d333333);
            cellStyle.setAlignment(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            cellStyle.setFontSize(15);
        } else if (id == -105) {
            //右 常规  字色绿
            cellStyle.setColor(color_419388);
            cellStyle.setAlignment(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            cellStyle.setFontSize(15);
        } else if (id == -106) {
            //右 常规  字色红
            cellStyle.setColor(color_FF3B30);
            cellStyle.setAlignment(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            cellStyle.setFontSize(15);
        } else if (id == -107) {
            //左 常规  字色黑
            cellStyle.setColor(color_d333333);
            cellStyle.setAlignment(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            cellStyle.setFontSize(13);
        } else if (id == -108) {
            //中 常规  字色灰
            cellStyle.setColor(color_8F8E94);
            // -108 is the only preset using #8F8E94.
            cellStyle.setAlignment(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            cellStyle.setFontSize(12);
        } else if (id == -109) {
            //中 常规  字色黑
            cellStyle.setColor(color_d333333);
            cellStyle.setAlignment(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            cellStyle.setFontSize(14);
        } else if (id == -110) {
            //中 常规  字色深灰
            cellStyle.setColor(color_d666666);
            cellStyle.setAlignment(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            cellStyle.setFontSize(13);
        } else if (id == -111) {
            //中 小字  字色橙
            cellStyle.setColor(Color_FF9800);
            cellStyle.setAlignment(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            cellStyle.setFontSize(13);
        } else if (id == -112) {
            //左 小字  字色橙
            cellStyle.setColor(Color_FF9800);
            cellStyle.setAlignment(Gravity.CENTER);
            cellStyle.setFontSize(13);
        } else if (id == -113) {
            //左 常规   字色红
            cellStyle.setColor(color_FF3B30);
            cellStyle.setAlignment(Gravity.CENTER);
            cellStyle.setFontSize(14);
        } else if (id == -114) {
            //中  常规  字色橙
            cellStyle.setColor(Color_FF9800);
            cellStyle.setAlignment(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            cellStyle.setFontSize(14);
        } else if (id == -115) {
            //左 常规   字色棕
            cellStyle.setColor(color_8b572a);
            cellStyle.setAlignment(Gravity.CENTER);
            cellStyle.setFontSize(14);
        } else if (id == -116) {
            //左 常规   字色蓝
            cellStyle.setColor(color_4F8DC8);
            cellStyle.setAlignment(Gravity.CENTER);
            cellStyle.setFontSize(14);
        } else if (id == -117) {
            //文章标题
            cellStyle.setColor(color_d333333);
            cellStyle.setWeight(WEIGHT_MEDIUM);
            // -117 is the only preset that anchors text to the bottom, centered horizontally,
            // instead of centering it vertically.
            cellStyle.setAlignment(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            cellStyle.setFontSize(14);
        } else if (id == -118) {
            //右 常规  字色灰 删除线
            cellStyle.setColor(Color_999999);
            cellStyle.setAlignment(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            cellStyle.setFontSize(13);
            cellStyle.setDeleteLine(true);
        }

        return cellStyle;
    }


    public CellStyle setBackground(int background) {
        this.background = background;
        return this;
    }

    public int getBackground() {
        return background;
    }

    public Drawable getRightDrawable() {
        return rightDrawable;
    }

    public CellStyle setRightDrawable(Drawable rightDrawable) {
        this.rightDrawable = rightDrawable;
        return this;
    }

    /**
     * Returns DEFAULT_VALUE (0) until setClickType is called; no preset changes it.
     */
    @ClickType
    public int getClickType() {
        return clickType;
    }

    public CellStyle setClickType(@ClickType int clickType) {
        this.clickType = clickType;
        return this;
    }
}
