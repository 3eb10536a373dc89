/*
 * Draws a rounded two-part box: the upper three quarters have a coloured fill and large centred
 * text, or a plus icon when that text is empty, and the lower quarter has its own fill and smaller
 * text. A Config holds colours plus sizes in dp and sp; setViewStyle fills a Config from one of
 * five presets, then updateByConfig converts sizes to pixels, sets the paints and requests a
 * redraw. onMeasure records the size, the corner-cut length and the icon position that onDraw
 * uses. Nothing is drawn until a Config has been applied.
 */
package com.solriro.zennelia.ui.widget.logic.shopcart.fabric;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DensityUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ShopCartVolumeView extends View {

    private static final float Default_Radius = 4;//默认矩形圆角半径（单位dp）
    private static final int Default_Border_Thickness = 1;// 默认矩形边框宽度（单位：dp）
    private static final int Default_Top_TextSize = 17;// 默认矩形上部分文字大小（sp）
    private static final int Default_Bottom_TextSize = 10;// 默认矩形底部文字大小(sp)

    /**
     * Stays null until updateByConfig runs; onDraw checks it to skip drawing while the pixel
     * fields are still unset.
     */
    private Config config;

    private String rectTopText; // 矿建上部文字
    private String rectBottomText; // 矩形底部文字
    private int rectTopTextColor;// 矩形上部分文字颜色
    private int rectBottomTextColor;// 矩形底部文字颜色
    private float rectCornerRadius; // 矩形圆角半径

    /**
     * Held in pixels after updateByConfig, and halved in onDraw to inset every shape so the stroke
     * stays inside the view.
     */
    private int rectBorderThickness;// 矩形边框宽度;
    private int rectBorderColor;// 矩形边框颜色;
    private int rectTopBackgroundColor;// 矩形顶部背景颜色;
    private int rectBottomBackgroundColor;// 矩形底部背景颜色;
    private boolean rectTopRightHasCorner;//矩形右上角是否为三角切角（否则为圆角）
    private int rectTopTextSize;// 矩形上部分文字大小（sp）
    private int rectBottomTextSize;// 矩形下部分文字大小（sp）

    private int widthSize;//外框宽度
    private int heightSize;//外框高度
    /**
     * Set to a quarter of the shorter side in onMeasure and used only when the top-right corner is
     * cut diagonally.
     */
    private int triangleSize;//三角形边长
    private Paint mRectPaint;//矩形边框画笔
    private Paint mTextPaint;//文字画笔
    private Paint mRectBackgroundPaint;//矩形背景画笔
    private Path pathTop;//上部分背景路径
    private Path pathBottom;//下部分背景路径
    private RectF rectF;//矩形
    /**
     * Plus icon scaled once in init to 50 dp square and drawn when the top text is empty.
     */
    private Bitmap bitmapNew;
    /**
     * Dx and Dy are the top-left point for bitmapNew, computed in onMeasure from the current size.
     */
    private int Dx;
    private int Dy;

    public ShopCartVolumeView(Context context) {
        this(context, null);
    }

    public ShopCartVolumeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopCartVolumeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The preset method writes into the caller's Config object, so colours, sizes and the corner
     * flag it held are replaced, while any texts set on it survive. An unknown value throws before
     * anything is applied.
     */
    public void setViewStyle(@StateStyle int style, Config config) {
        switch (style) {
            case NORMAL:
                config.getNormalStyle(getContext());
                break;

            case ALL:
                config.getAllStyle(getContext());
                break;

            case PART:
                config.getPartStyle(getContext());
                break;

            case EMPTY:
                config.getEmptyStyle(getContext());
                break;
            case ADD:
                config.getAddStyle(getContext());
                break;
            default:
                throw new IllegalArgumentException();
        }
        updateByConfig(config);
    }

    /**
     * Copies every Config value into pixel-ready fields: thickness and radius go through dip2px,
     * and text sizes through dip2sp. The Config is stored before updatePaint and invalidate, so
     * the next onDraw passes its null check.
     */
    public void updateByConfig(Config config) {
        this.rectBorderColor = config.rectBorderColor;
        this.rectBorderThickness = DensityUtil.dip2px(getContext(), config.rectBorderThickness);
        this.rectTopBackgroundColor = config.rectTopBackgroundColor;
        this.rectBottomBackgroundColor = config.rectBottomBackgroundColor;

        this.rectTopText = config.rectTopText;
        this.rectTopTextColor = config.rectTopTextColor;
        this.rectTopTextSize = DensityUtil.dip2sp(getContext(), config.rectTopTextSize);
        this.rectBottomText = config.rectBottomText;
        this.rectBottomTextColor = config.rectBottomTextColor;
        this.rectBottomTextSize = DensityUtil.dip2sp(getContext(), config.rectBottomTextSize);
        this.rectCornerRadius = DensityUtil.dip2px(getContext(), config.rectCornerRadius);
        this.rectTopRightHasCorner = config.rectTopRightHasCorner;
        this.config = config;
        updatePaint();
        invalidate();
    }


    /**
     * 对象初始化;
     */
    public void init() {
        mRectPaint = new Paint();
        mRectBackgroundPaint = new Paint();
        mTextPaint = new Paint();
        pathTop = new Path();
        pathBottom = new Path();
        rectF = new RectF();
        // The icon is decoded and rescaled here, once per view, and not on every draw.
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_primary_add);
        Matrix matrix = new Matrix();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Scale factors map the icon to 50 dp on each axis; if dip2px returns 150 and the icon is
        // 100 pixels wide, the factor is 1.5 and the copy is 150 pixels wide.
        matrix.postScale(DensityUtil.dip2px(getContext(), 50) / (float) width, DensityUtil.dip2px(getContext(), 50) / (float) height);
        bitmapNew = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }


    /**
     * Sets only stroke width, style and colour of the border paint and fill style; fill colour,
     * text size and text colour change per section inside onDraw, so the shared paints are reset
     * there before each use.
     */
    private void updatePaint() {

        // 矩形画笔
        mRectPaint.setAntiAlias(true);
        mRectPaint.setStrokeWidth(rectBorderThickness);
        mRectPaint.setStyle(Paint.Style.STROKE);// 只画线
        mRectPaint.setColor(rectBorderColor);
        mRectBackgroundPaint.setAntiAlias(true);// 抗锯齿
        mRectBackgroundPaint.setStyle(Paint.Style.FILL);// 画面也实填充

        // 文字画笔
        mTextPaint.setAntiAlias(true);// 抗锯齿
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The raw spec sizes are used whatever the mode, so under wrap_content the view takes the
        // full size the parent offers.
        widthSize = MeasureSpec.getSize(widthMeasureSpec);
        heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // A 200 by 120 view gives triangleSize 30, a quarter of the shorter side.
        if (widthSize > heightSize) {
            triangleSize = heightSize / 4;
        } else {
            triangleSize = widthSize / 4;
        }
        int width = bitmapNew.getWidth();
        int height = bitmapNew.getHeight();
        // Centres the icon horizontally and on the middle of the top section, since 3/8 of the
        // height is half of the 3/4 line; with a 200 by 120 view and a 60 pixel icon, Dx is 70 and
        // Dy is 45 minus 30, so 15.
        Dx = widthSize / 2 - width / 2;
        Dy = heightSize * 3 / 8 - height / 2;
        setMeasuredDimension(widthSize, heightSize);
    }


    @Override
    @SuppressLint("NewApi")
    protected void onDraw(Canvas canvas) {
        if (config == null) return;
        //上下边框分划线垂直位置;
        int middleOy = heightSize / 4 * 3;

        //1.绘制矩形边框;
        int borderOffset = rectBorderThickness / 2;
        rectF.set(borderOffset, borderOffset, widthSize - borderOffset, heightSize - borderOffset);
        canvas.drawRoundRect(rectF, rectCornerRadius, rectCornerRadius, mRectPaint);
        // The divider spans the full width at the same height where the top fill ends and the
        // bottom fill begins.
        canvas.drawLine(0, middleOy, widthSize, middleOy, mRectPaint);


        // 2.绘制矩形上半部分背景;(根据rectTopRightHasCorner参数选择上横线、右上角补齐)
        pathTop.reset();
        // Square of twice the radius at the top-left, whose 180 to 270 degree arc forms the
        // rounded upper-left corner.
        rectF.set(borderOffset, borderOffset, borderOffset + rectCornerRadius * 2, borderOffset + rectCornerRadius * 2);
        pathTop.addArc(rectF, 180, 90);
        // Cut corner: the edge runs to triangleSize short of the right side, then diagonally down
        // to triangleSize below the top; with width 200 and no border offset that is from (170, 0)
        // to (200, 30).
        if (rectTopRightHasCorner) {
            pathTop.lineTo(widthSize - triangleSize - borderOffset, borderOffset);
            pathTop.lineTo(widthSize - borderOffset, triangleSize + borderOffset);
        } else {
            pathTop.lineTo(widthSize - rectCornerRadius - borderOffset, borderOffset);
            rectF.set(widthSize - rectCornerRadius * 2 - borderOffset, borderOffset, widthSize - borderOffset, borderOffset + rectCornerRadius * 2);
            pathTop.addArc(rectF, 270, 90);
        }
        // Both branches end at the right edge, then the path runs down to just above the divider,
        // across and back up the left side before closing.
        pathTop.lineTo(widthSize - borderOffset, middleOy - borderOffset);
        pathTop.lineTo(borderOffset, middleOy - borderOffset);
        pathTop.lineTo(borderOffset, rectCornerRadius);
        pathTop.close();
        mRectBackgroundPaint.setColor(rectTopBackgroundColor);
        // Fills are drawn after the border, so they paint over the part of the stroke that lies
        // inside the inset shapes.
        canvas.drawPath(pathTop, mRectBackgroundPaint);


        //3.绘制矩形下半部分背景;
        pathBottom.reset();
        // Bottom path mirrors the top with rounded lower-left and lower-right corners, starting
        // just below the divider.
        rectF.set(borderOffset, heightSize - rectCornerRadius * 2 - borderOffset, borderOffset + rectCornerRadius * 2, heightSize - borderOffset);
        pathBottom.addArc(rectF, 90, 90);
        pathBottom.lineTo(borderOffset, middleOy + borderOffset);
        pathBottom.lineTo(widthSize - borderOffset, middleOy + borderOffset);
        pathBottom.lineTo(widthSize - borderOffset, heightSize - rectCornerRadius - borderOffset);
        rectF.set(widthSize - rectCornerRadius * 2 - borderOffset, heightSize - rectCornerRadius * 2 - borderOffset, widthSize - borderOffset, heightSize - borderOffset);
        pathBottom.addArc(rectF, 0, 90);
        pathBottom.lineTo(borderOffset + rectCornerRadius, heightSize - borderOffset);
        pathBottom.close();
        mRectBackgroundPaint.setColor(rectBottomBackgroundColor);
        canvas.drawPath(pathBottom, mRectBackgroundPaint);

        //4.绘制文字
        // 4.1.绘制上部分文字，无文字时绘制加号图标
        if (!TextUtils.isEmpty(rectTopText)) {
            mTextPaint.setTextSize(rectTopTextSize);
            mTextPaint.setColor(rectTopTextColor);
            Paint.FontMetricsInt fontMetricsInt = mTextPaint.getFontMetricsInt();
            // Centres text vertically: half the font's full height minus its descent is the offset
            // from a centre line to the baseline; with top -20 and bottom 5 that is 12 minus 5,
            // giving 7, so a 90 pixel top section gets a baseline at 45 plus 7, which is 52.
            int baseline = (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom;
            baseline += middleOy / 2;
            float textWidth = mTextPaint.measureText(rectTopText);
            float startX = 0;
            // Text narrower than the view is centred; wider text starts at 0 on the left.
            if (textWidth < widthSize) {
                startX = (widthSize - textWidth) / 2;
            }
            canvas.drawText(rectTopText, startX, baseline, mTextPaint);
        } else {
            // An empty or null top text shows the scaled plus icon at the offsets computed in
            // onMeasure.
            canvas.drawBitmap(bitmapNew, Dx, Dy, mTextPaint);
        }


        // 4.2.绘制下部分文字
        if (!TextUtils.isEmpty(rectBottomText)) {
            mTextPaint.setTextSize(rectBottomTextSize);
            mTextPaint.setColor(rectBottomTextColor);

            Paint.FontMetricsInt fontMetricsInt = mTextPaint.getFontMetricsInt();
            int baseline = (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom;
            // Centre of the lower quarter; for a height of 120 and a divider at 90 that is 105,
            // before the font offset is added.
            baseline += middleOy + (heightSize - middleOy) / 2;
            float textWidth = mTextPaint.measureText(rectBottomText);
            float startX = 0;
            if (textWidth < widthSize) {
                startX = (widthSize - textWidth) / 2;
            }
            canvas.drawText(rectBottomText, startX, baseline, mTextPaint);
        }


    }

    /**
     * Builder-style holder whose setters return this for chaining; sizes are kept as dp and sp
     * numbers and only turned into pixels by updateByConfig. The outer view reads the private
     * fields directly, which Java allows for nested classes.
     */
    public static class Config {
        private String rectTopText; // Top矩形文本
        private String rectBottomText; // 矩形底部文字

        private int rectTopTextColor;
        private int rectBottomTextColor;// 矩形底部文字颜色
        private float rectCornerRadius; // 矩形圆角半径

        private int rectBorderThickness;// 矩形边框宽度;
        private int rectBorderColor;// 矩形边框颜色;
        private int rectTopBackgroundColor;// 矩形顶部背景颜色;
        private int rectBottomBackgroundColor;// 矩形底部背景颜色;
        private boolean rectTopRightHasCorner;//矩形右上角是否为三角切角（否则为圆角）
        private int rectTopTextSize;// 矩形上部分文字大小（sp）
        private int rectBottomTextSize;// 矩形下部分文字大小（sp）

        public Config setRectBorderColor(int rectBorderColor) {
            this.rectBorderColor = rectBorderColor;
            return this;
        }

        public Config setRectBorderThickness(int rectBorderThickness) {
            this.rectBorderThickness = rectBorderThickness;
            return this;
        }

        public Config setRectTopBackgroundColor(int rectTopBackgroundColor) {
            this.rectTopBackgroundColor = rectTopBackgroundColor;
            return this;
        }

        public Config setRectBottomBackgroundColor(int rectBottomBackgroundColor) {
            this.rectBottomBackgroundColor = rectBottomBackgroundColor;
            return this;
        }

        public Config setRectTopText(String rectTopText) {
            this.rectTopText = rectTopText;
            return this;
        }

        public Config setRectTopTextColor(int rectTopTextColor) {
            this.rectTopTextColor = rectTopTextColor;
            return this;
        }

        public Config setRectTopTextSize(int rectTopTextSize) {
            this.rectTopTextSize = rectTopTextSize;
            return this;
        }

        public Config setRectBottomText(String rectBottomText) {
            this.rectBottomText = rectBottomText;
            return this;
        }

        public Config setRectBottomTextColor(int rectBottomTextColor) {
            this.rectBottomTextColor = rectBottomTextColor;
            return this;
        }

        public Config setRectBottomTextSize(int rectBottomTextSize) {
            this.rectBottomTextSize = rectBottomTextSize;
            return this;
        }

        public Config setRectCornerRadius(float rectCornerRadius) {
            this.rectCornerRadius = rectCornerRadius;
            return this;
        }

        public Config setRectTopRightHasCorner(boolean rectTopRightHasCorner) {
            this.rectTopRightHasCorner = rectTopRightHasCorner;
            return this;
        }

        /**
         * NORMAL and ADD use the same colour resources here, so their looks differ only in whether
         * the caller sets top text.
         */
        public Config getNormalStyle(Context context) {
            int topBgColorRes = R.color.whiteF456;
            int topTextColorRes = R.color.black33;
            int borderColorRes = R.color.gray97;
            int bottomBgColorRes = R.color.white;
            int bottomTextColorRes = R.color.gray97;
            return stateDefaultStyle(context, borderColorRes, topTextColorRes, topBgColorRes, bottomBgColorRes, bottomTextColorRes, false);
        }

        public Config getAllStyle(Context context) {
            int borderColorRes = R.color.primary_pressed;
            int topTextColorRes = R.color.white;
            int topBgColorRes = R.color.primary_pressed;
            int bottomBgColorRes = R.color.white;
            int bottomTextColorRes = R.color.primary_pressed;
            return stateDefaultStyle(context, borderColorRes, topTextColorRes, topBgColorRes, bottomBgColorRes, bottomTextColorRes, false);
        }

        /**
         * Same colours as ALL; only the true hasCorner flag differs, which gives the diagonally
         * cut top-right corner.
         */
        public Config getPartStyle(Context context) {
            int borderColorRes = R.color.primary_pressed;
            int topTextColorRes = R.color.white;
            int topBgColorRes = R.color.primary_pressed;
            int bottomBgColorRes = R.color.white;
            int bottomTextColorRes = R.color.primary_pressed;
            return stateDefaultStyle(context, borderColorRes, topTextColorRes, topBgColorRes, bottomBgColorRes, bottomTextColorRes, true);
        }

        public Config getEmptyStyle(Context context) {
            int borderColorRes = R.color.coffee9c;
            int topTextColorRes = R.color.white;
            int topBgColorRes = R.color.coffee9c;
            int bottomBgColorRes = R.color.white;
            int bottomTextColorRes = R.color.coffee9c;
            return stateDefaultStyle(context, borderColorRes, topTextColorRes, topBgColorRes, bottomBgColorRes, bottomTextColorRes, false);
        }

        public Config getAddStyle(Context context) {
            int topBgColorRes = R.color.whiteF456;
            int topTextColorRes = R.color.black33;
            int borderColorRes = R.color.gray97;
            int bottomBgColorRes = R.color.white;
            int bottomTextColorRes = R.color.gray97;
            return stateDefaultStyle(context, borderColorRes, topTextColorRes, topBgColorRes, bottomBgColorRes, bottomTextColorRes, false);
        }

        /**
         * Resolves each colour resource through ContextCompat and writes the default thickness,
         * text sizes and radius; the two texts are not touched, so values set earlier stay on the
         * Config.
         */
        private Config stateDefaultStyle(Context context, int borderColorRes, int topTextColorRes, int topBgColorRes, int bottomBgColorRes, int bottomTextColorRes, boolean hasCorner) {
            this.rectBorderColor = ContextCompat.getColor(context, borderColorRes);
            this.rectBorderThickness = Default_Border_Thickness;
            this.rectTopBackgroundColor = ContextCompat.getColor(context, topBgColorRes);;
            this.rectBottomBackgroundColor = ContextCompat.getColor(context, bottomBgColorRes);
            this.rectTopTextColor = ContextCompat.getColor(context, topTextColorRes);
            this.rectTopTextSize = Default_Top_TextSize;
            this.rectBottomTextColor = ContextCompat.getColor(context, bottomTextColorRes);
            this.rectBottomTextSize = Default_Bottom_TextSize;
            this.rectCornerRadius = Default_Radius;
            this.rectTopRightHasCorner = hasCorner;
            return this;
        }
    }


    public static final int NORMAL = 0;//正常操作的的完全空
    public static final int ALL = 1;//已经全部加入购物车
    public static final int PART = 2;//非全部，但部分加入购物车
    public static final int EMPTY = 3;//本身已经无库存的完全空
    public static final int ADD = 4;//+号
    /**
     * SOURCE retention keeps this only for lint checks on setViewStyle, which is why the switch
     * still throws at run time for values outside 0 to 4.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({NORMAL, ALL, PART, EMPTY, ADD})
    public @interface StateStyle {
    }
}
