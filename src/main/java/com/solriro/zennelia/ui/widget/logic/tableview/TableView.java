/*
 * Draws a grid table from a list of cell descriptions and reports taps as column and row indexes.
 * setData copies each TableItem into a private DrawItem, stores the row and column totals, then
 * requests a new layout and a redraw. onMeasure sizes the view from those totals and the block
 * height, while onDraw derives the block width from the actual view width and, for each item,
 * draws its border path, background, text and optional dots. The block width computed in onDraw is
 * shared with onMeasure and dispatchTouchEvent, so it stays 0 until the first draw with a non-zero
 * column count.
 */
package com.solriro.zennelia.ui.widget.logic.tableview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DensityUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class TableView extends View {
    /**
     * 自动缩小
     */
    public static final int AUTO_ZOOM_OUT = 1;
    /**
     * 自动换行
     */
    public static final int AUTO_NEXT_ROW = 2;

    /**
     * Text gravity codes for TableItem, numbered row by row from top-left to bottom-right; onDraw
     * maps each to a horizontal and a vertical placement.
     */
    public static final int LEFT_TOP = 1;
    public static final int CENTER_TOP = 2;
    public static final int RIGHT_TOP = 3;
    public static final int LEFT_CENTER = 4;
    public static final int CENTER_CENTER = 5;
    public static final int RIGHT_CENTER = 6;
    public static final int LEFT_BOTTOM = 7;
    public static final int CENTER_BOTTOM = 8;
    public static final int RIGHT_BOTTOM = 9;

    /**
     * Field initializers run after the super constructor returns, so getContext() is already set
     * here; onDraw uses half of this width as the offset of each line.
     */
    private float linePaintStrokeWidth = DensityUtil.dip2px(getContext(), 0.5f);
    private float backgroundPaintStrokeWidth = DensityUtil.dip2px(getContext(), 0.5f);
    private Paint linePaint;
    private Paint backgroundPaint;
    private Path path;
    /**
     * Set only by setData with a non-null list; both stay 0 before that.
     */
    private int rowTotalNum;
    private int columnTotalNum;
    /**
     * Width of one column in pixels, written only in onDraw and read by onMeasure and touch
     * handling.
     */
    private int mBlockWidth;
    /**
     * 单元格高度
     */
    private int mBlockHeight;
    /**
     * Overwritten by onDraw with each item's gravity before it is read.
     */
    private int textGravity;
    /**
     * 每个块字体左边 右边内边距
     */
    private int mBlockLeftPadding, mBlockRightPadding;
    /**
     * 每个块字体上下内边距
     */
    private int mBlockTopPadding, mBlockBottomPadding;
    private Paint.FontMetrics fontMetrics;
    private TextPaint textPaint;
    private Paint circleLabelPaint;
    private Paint circleRemarkPaint;
    /**
     * 绘制块
     */
    private List<DrawItem> drawItemList;
    private OnItemClickListener listener;

    public TableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Sets the default block height and text paddings in dp and builds the paints: gray stroked
     * lines, a fill paint recolored per item for backgrounds, and two fill paints for the label
     * and remark dots.
     */
    public void init() {
        drawItemList = new ArrayList<>();
        mBlockHeight = DensityUtil.dip2px(getContext(), 30);

        mBlockLeftPadding = DensityUtil.dip2px(getContext(), 1);
        mBlockRightPadding = DensityUtil.dip2px(getContext(), 1);
        mBlockTopPadding = DensityUtil.dip2px(getContext(), 5);
        mBlockBottomPadding = DensityUtil.dip2px(getContext(), 5);
        textGravity = Gravity.CENTER;

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Metrics are first taken at the paint's initial text size. onDraw refreshes them after
        // each item sets its own size.
        fontMetrics = textPaint.getFontMetrics();

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(ContextCompat.getColor(getContext(), R.color.grayD5));
        linePaint.setStrokeWidth(linePaintStrokeWidth);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStrokeWidth(backgroundPaintStrokeWidth);
        backgroundPaint.setStyle(Paint.Style.FILL);

        circleLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circleLabelPaint.setColor(ContextCompat.getColor(getContext(), R.color.yellowA00));
        circleLabelPaint.setStrokeWidth(linePaintStrokeWidth);
        circleLabelPaint.setStyle(Paint.Style.FILL);
        circleLabelPaint.setStrokeCap(Paint.Cap.ROUND);

        circleRemarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circleRemarkPaint.setColor(ContextCompat.getColor(getContext(), R.color.blueAFF));
        circleRemarkPaint.setStrokeWidth(linePaintStrokeWidth);
        circleRemarkPaint.setStyle(Paint.Style.FILL);
        circleRemarkPaint.setStrokeCap(Paint.Cap.ROUND);

        path = new Path();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int wcMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int mWidth, mHeight;

        // When the width is UNSPECIFIED, it is columns × block width plus two stroke widths.
        // mBlockWidth is 0 until the first onDraw.
        mWidth = wcMode != MeasureSpec.UNSPECIFIED ? MeasureSpec.makeMeasureSpec(wSize, MeasureSpec.getSize(widthMeasureSpec)) : MeasureSpec.makeMeasureSpec((int) (mBlockWidth * columnTotalNum + linePaint.getStrokeWidth() * 2.0f), MeasureSpec.EXACTLY);
        // Height ignores the parent's spec: rows × block height plus two stroke widths, so 3 rows
        // at 60 px with a 1 px stroke give 182.
        mHeight = MeasureSpec.makeMeasureSpec((int) (mBlockHeight * rowTotalNum + linePaint.getStrokeWidth() * 2.0f), MeasureSpec.EXACTLY);

        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Recomputed on each draw from the actual width. For example, width 721, stroke 1 px and 4
        // columns give 720 / 4 = 180. This is integer division, so nothing is drawn until setData
        // supplies a non-zero column count.
        if (columnTotalNum == 0) {
            return;
        }
        mBlockWidth = (int) (getWidth() - linePaintStrokeWidth) / columnTotalNum;

        // These locals shadow the fields and hold half of each stroke width, since a stroke is
        // drawn centred on its path.
        float linePaintStrokeWidth = this.linePaint.getStrokeWidth() / 2.0f;
        float backgroundPaintStrokeWidth = this.backgroundPaint.getStrokeWidth() / 2.0f;

        for (DrawItem item : drawItemList) {

            // The TableItem block sizes are replaced here, so every cell uses the same computed
            // width and height.
            item.blockWidth = mBlockWidth;
            item.blockHeight = mBlockHeight;

            //线的位置 因为画出是笔宽的一半  所以需要加上 笔宽的一半
            float axisXStartPosition = item.axisX * item.blockWidth + linePaintStrokeWidth;
            float axisYStartPosition = item.axisY * item.blockHeight + linePaintStrokeWidth;

            // For example, axisX 1, columnNum 2, block width 180 and half stroke 0.5 give a left
            // edge of 180.5 and a right edge of 540.5.
            float axisXEndPosition = axisXStartPosition + item.columnNum * item.blockWidth;
            float axisYEndPosition = axisYStartPosition + item.rowNum * item.blockHeight;

            //清空 path
            path.reset();
            // A span of all columns draws only its top and bottom edges; a partial span at column
            // 0 omits its left edge; a partial span ending at the last column omits its right
            // edge; any other cell gets a closed rectangle. With 4 columns, an item at axisX 3
            // spanning 1 column takes the third branch.
            if (item.columnNum == columnTotalNum) {
                path.moveTo(axisXStartPosition, axisYStartPosition);
                path.lineTo(axisXEndPosition, axisYStartPosition);
                path.moveTo(axisXEndPosition, axisYEndPosition);
                path.lineTo(axisXStartPosition, axisYEndPosition);
            } else if (item.columnNum != columnTotalNum && item.axisX == 0) {
                path.moveTo(axisXStartPosition, axisYStartPosition);
                path.lineTo(axisXEndPosition, axisYStartPosition);
                path.lineTo(axisXEndPosition, axisYEndPosition);
                path.lineTo(axisXStartPosition, axisYEndPosition);
            } else if (item.columnNum != columnTotalNum && item.axisX == columnTotalNum - item.columnNum) {
                path.moveTo(axisXEndPosition, axisYStartPosition);
                path.lineTo(axisXStartPosition, axisYStartPosition);
                path.lineTo(axisXStartPosition, axisYEndPosition);
                path.lineTo(axisXEndPosition, axisYEndPosition);
            } else {
                path.moveTo(axisXStartPosition, axisYStartPosition);
                path.lineTo(axisXEndPosition, axisYStartPosition);
                path.lineTo(axisXEndPosition, axisYEndPosition);
                path.lineTo(axisXStartPosition, axisYEndPosition);
                path.close();
            }
            //分别绘制 线段 背景框 线段要比背景框宽一点 不然边缘会有空白
            canvas.drawPath(path, linePaint);

            //绘制背景框 小于绘制 的路径 宽度
            float backgroundStartX = item.axisX * item.blockWidth + linePaintStrokeWidth + backgroundPaintStrokeWidth;
            float backgroundStartY = item.axisY * item.blockHeight + linePaintStrokeWidth + backgroundPaintStrokeWidth;

            float backgroundEndX = item.axisX * item.blockWidth + item.columnNum * item.blockWidth;
            float backgroundEndY = item.axisY * item.blockHeight + item.rowNum * item.blockHeight;
            backgroundPaint.setColor(item.background == 0 ? Color.WHITE : item.background);
            canvas.drawRect(backgroundStartX, backgroundStartY, backgroundEndX, backgroundEndY, backgroundPaint);

            //绘制文本信息
            textGravity = item.textGravity;

            float textStartX = item.axisX * item.blockWidth;
            float textStartY = item.axisY * item.blockHeight;

            float circleStartX = item.axisX * item.blockWidth;
            float circleStartY = item.axisY * item.blockHeight;

            textPaint.setColor(item.textColor);
            // Set per item, since the zoom branch below may shrink it for this item only.
            textPaint.setTextSize(item.textSize);

            //根据绘制方式 自动缩小或自动换行
            if (!TextUtils.isEmpty(item.text) && item.fontType == AUTO_ZOOM_OUT) {
                // Width at the item's own size; replaced below if the text is shrunk, and used
                // later to place dots to the right of the text.
                item.textWidth = textPaint.measureText(item.text);

                //自动缩放 因为是根据比例来缩放的 所以string 的宽度 也应该大于 单元格的宽度才行 所以需要 加上 padding  + 6 保证在大小之间 边距
                float textTotalWidth = (item.textWidth + mBlockLeftPadding + mBlockRightPadding) / item.columnNum + 6;
                if (textTotalWidth > item.blockWidth) {
                    //表示文本宽度大于 单元格 文本宽度
                    float ratio = textTotalWidth / item.blockWidth;
                    textPaint.setTextSize(item.textSize / ratio);
                    item.textWidth = textPaint.measureText(item.text);
                }
                // Metrics are taken after any shrink, so the vertical offsets below match the size
                // actually drawn.
                fontMetrics = textPaint.getFontMetrics();

                // Since ascent is negative, this equals (-ascent - descent) / 2: the shift from a
                // vertical centre line down to the baseline that centres the glyphs on that line.
                float fontWidth = (fontMetrics.descent - fontMetrics.ascent) / 2.0f - fontMetrics.descent;
                float fontHeight = fontMetrics.bottom - fontMetrics.top;

                // fontLeftPosition centres the text across the spanned columns and
                // fontRightPosition right-aligns it; both are offsets from the cell's left edge.
                float fontLeftPosition = ((mBlockWidth * item.columnNum) - item.textWidth - linePaintStrokeWidth * 2.0f) / 2.0f;
                float fontRightPosition = (mBlockWidth * item.columnNum) - item.textWidth - linePaintStrokeWidth;
                // fontTopPosition centres the text in the cell's first row and
                // fontCenterRowPosition over all spanned rows; fontBottomPosition works out to
                // span height − fontMetrics.bottom + fontWidth − half stroke, a baseline near the
                // bottom of the span before the bottom padding is subtracted.
                float fontCenterPosition = (mBlockHeight / 2) + linePaintStrokeWidth;
                float fontTopPosition = fontWidth + fontCenterPosition;
                float fontCenterRowPosition = (mBlockHeight * item.rowNum / 2) + linePaintStrokeWidth + fontWidth;
                float fontBottomPosition = (fontWidth - fontMetrics.top) + (mBlockHeight * item.rowNum) - fontHeight - linePaintStrokeWidth;

                float textPositionWidth;
                // Each case picks a horizontal position from the left padding, fontLeftPosition or
                // fontRightPosition, and a vertical one from the three offsets, subtracting the
                // bottom padding for the bottom row; the top padding is added only in the default
                // branch.
                switch (textGravity) {
                    case LEFT_TOP:
                        textPositionWidth = textStartX + mBlockLeftPadding + linePaintStrokeWidth;
                        textStartY = textStartY + fontTopPosition;
                        break;
                    case CENTER_TOP:
                        textPositionWidth = textStartX + fontLeftPosition;
                        textStartY = textStartY + fontTopPosition;
                        break;
                    case RIGHT_TOP:
                        textPositionWidth = textStartX + fontRightPosition - mBlockRightPadding;
                        textStartY = textStartY + fontTopPosition;
                        break;
                    case LEFT_CENTER:
                        textPositionWidth = textStartX + mBlockLeftPadding + linePaintStrokeWidth;
                        textStartY = textStartY + fontCenterRowPosition;
                        break;
                    case CENTER_CENTER:
                        textPositionWidth = textStartX + fontLeftPosition;
                        textStartY = textStartY + fontCenterRowPosition;
                        break;
                    case RIGHT_CENTER:
                        textPositionWidth = textStartX + fontRightPosition - mBlockRightPadding;
                        textStartY = textStartY + fontCenterRowPosition;
                        break;
                    case LEFT_BOTTOM:
                        textPositionWidth = textStartX + mBlockLeftPadding + linePaintStrokeWidth;
                        textStartY = textStartY + fontBottomPosition - mBlockBottomPadding;
                        break;
                    case CENTER_BOTTOM:
                        textPositionWidth = textStartX + fontLeftPosition;
                        textStartY = textStartY + fontBottomPosition - mBlockBottomPadding;
                        break;
                    case RIGHT_BOTTOM:
                        textPositionWidth = textStartX + fontRightPosition - mBlockRightPadding;
                        textStartY = textStartY + fontBottomPosition - mBlockBottomPadding;
                        break;
                    // Reached for gravity 0 or any value outside 1 to 9.
                    default:
                        textPositionWidth = textStartX + mBlockLeftPadding + linePaintStrokeWidth;
                        textStartY = textStartY + fontTopPosition + mBlockTopPadding;
                        break;
                }

                if (!TextUtils.isEmpty(item.text)) {
                    canvas.drawText(item.text, 0, item.text.length(), textPositionWidth, textStartY, textPaint);
                }

                //圆点位置: 1 单元格左侧 2 文本右侧 3 单元格底部; 圆点类型: 1 标签 2 备注
                if (item.circleItem != null) {
                    // Offsets and radius are in raw pixels: a 6 px dot 12 px in from the cell's
                    // left edge, the label dot at one third and the remark dot at two thirds of
                    // one block height.
                    if (item.circleItem.getDirection() == 1) {

                        if (item.circleItem.getCircle().contains(1)) {
                            canvas.drawCircle(circleStartX + 12, circleStartY + item.blockHeight / 3f, 6, circleLabelPaint);
                        }
                        if (item.circleItem.getCircle().contains(2)) {
                            canvas.drawCircle(circleStartX + 12, circleStartY + (item.blockHeight / 3f) * 2, 6, circleRemarkPaint);
                        }

                    } else if (item.circleItem.getDirection() == 2) {

                        // Dots follow the drawn text, 12 px past its measured end.
                        if (item.circleItem.getCircle().contains(1)) {
                            canvas.drawCircle(textPositionWidth + item.textWidth + 12, circleStartY + item.blockHeight / 3f, 6, circleLabelPaint);
                        }

                        if (item.circleItem.getCircle().contains(2)) {
                            canvas.drawCircle(textPositionWidth + item.textWidth + 12, circleStartY + (item.blockHeight / 3f) * 2, 6, circleRemarkPaint);
                        }

                    } else if (item.circleItem.getDirection() == 3) {
                        // Both dots sit 12 px above the bottom of the first row, 12 px either side
                        // of the span's horizontal centre, with the label dot on the left.
                        if (item.circleItem.getCircle().contains(1)) {
                            canvas.drawCircle(circleStartX + (mBlockWidth * item.columnNum) / 2 - 12, circleStartY + item.blockHeight - 12, 6, circleLabelPaint);
                        }
                        if (item.circleItem.getCircle().contains(2)) {
                            canvas.drawCircle(circleStartX + (mBlockWidth * item.columnNum) / 2 + 12, circleStartY + item.blockHeight - 12, 6, circleRemarkPaint);
                        }
                    }
                }
            } else if (!TextUtils.isEmpty(item.text) && item.fontType == AUTO_NEXT_ROW) {
                // Wraps the text to the span width, aligned opposite to the paragraph direction
                // (right for left-to-right text), and draws it from the cell's top-left corner;
                // gravity, paddings and dots are not used in this branch.
                StaticLayout staticLayout = new StaticLayout(item.text, textPaint, mBlockWidth * item.columnNum, Layout.Alignment.ALIGN_OPPOSITE, 1.0f, 0.0f, true);
                // save and restore keep the translation from reaching the next item.
                canvas.save();
                canvas.translate(textStartX, textStartY);
                staticLayout.draw(canvas);
                canvas.restore();
            }
        }
    }

    /**
     * Takes effect at the next measure or draw; no layout or redraw is requested here.
     */
    public void setBlockHeight(int blockHeight) {
        this.mBlockHeight = blockHeight;
    }

    public void setData(List<TableItem> list, int rowTotalNum, int columnTotalNum) {
        // A null list empties the table but keeps the previous row and column totals.
        drawItemList.clear();
        if (list != null) {
            for (TableItem item : list) {
                DrawItem drawItem = new DrawItem();
                drawItem.axisX = item.getAxisX();
                drawItem.axisY = item.getAxisY();
                drawItem.background = item.getBackground();
                drawItem.blockHeight = item.getBlockHeight();
                drawItem.blockWidth = item.getBlockWidth();
                drawItem.columnNum = item.getColumnNum();
                drawItem.rowNum = item.getRowNum();
                drawItem.textColor = item.getTextColor();
                drawItem.textGravity = item.getTextGravity();
                drawItem.textSize = item.getTextSize();
                drawItem.text = item.getText();

                drawItem.fontType = item.getFontType();
                drawItem.circleItem = item.getCircleItem();

                textPaint.setTextSize(drawItem.textSize);

                drawItemList.add(drawItem);
            }
            this.columnTotalNum = columnTotalNum;
            this.rowTotalNum = rowTotalNum;
        }

        // requestLayout lets onMeasure pick up the new row count; invalidate schedules the redraw.
        requestLayout();
        invalidate();
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * With a listener set, every touch event is consumed here and never reaches super, so ordinary
     * click handling is bypassed; only ACTION_UP is reported.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (listener == null) {
            return super.dispatchTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Pixel position divided by block size gives zero-based indexes: with block width 180,
            // x 370 is column 2. The first argument is the column, and the raw screen y is passed
            // unchanged.
            listener.onItemClick((int) (event.getX() / mBlockWidth), (int) (event.getY() / mBlockHeight), event.getRawY());
        }
        return true;
    }

    public interface OnItemClickListener {
        /**
         * @param columnY   横向第几列
         * @param rowX      纵向第几行
         * @param rawHeight 显示dialog 位置
         */
        void onItemClick(int columnY, int rowX, float rawHeight);
    }

    /**
     * Source-retained, so these constants are checked only by lint where the annotation is
     * applied, not at runtime.
     */
    @IntDef({LEFT_TOP, CENTER_TOP, RIGHT_TOP, LEFT_CENTER, CENTER_CENTER, RIGHT_CENTER, LEFT_BOTTOM, CENTER_BOTTOM, RIGHT_BOTTOM})
    @Retention(RetentionPolicy.SOURCE)
    @interface GravityType {
    }

    @IntDef({AUTO_NEXT_ROW, AUTO_ZOOM_OUT})
    @Retention(RetentionPolicy.SOURCE)
    @interface FontType {
    }

    /**
     * Mutable per-view copy of a TableItem. onDraw rewrites blockWidth, blockHeight and textWidth
     * on every pass.
     */
    private static class DrawItem {

        /**
         * 文本信息起始横坐标
         */
        public int axisX;
        /**
         * 文本信息起始纵坐标
         */
        public int axisY;
        /**
         * 占用横坐标列数
         */
        public int columnNum;
        /**
         * 占用纵坐标行数
         */
        public int rowNum;
        /**
         * 每个块的宽
         */
        public int blockWidth;
        /**
         * 每个块的高
         */
        public int blockHeight;
        /**
         * 文本信息
         */
        public String text;
        /**
         * 文本字体颜色
         */
        public int textColor;
        /**
         * 文本的字体大小
         */
        public float textSize;
        /**
         * 背景色
         */
        public int background;
        /**
         * 文本位置信息
         */
        public int textGravity;
        /**
         * 文本显示方式 自动缩小 自动换行
         */
        public int fontType;

        /**
         * Width of the text as drawn, after any shrink; dots in direction 2 are placed from it.
         */
        public float textWidth;

        public CircleItem circleItem;

    }

}
