/*
 * Shows a price as seven digit cells, a row of toggle buttons plus a matching row of result text
 * views, and lets the user zero out trailing digits. updateView strips the points from the
 * formatted price, writes it into both rows and picks which dot pair to show. Tapping a button
 * calls scissorsAnimate, which animates the dash line's width and stores the new selectedIndex;
 * updateView then zeroes every result digit from that index on. getPrice reads the result row back
 * and reinserts the point according to dotLocation. setPrice changes no view, so the caller must
 * call updateView after it.
 */
package com.solriro.zennelia.ui.widget.logic;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.common.utils.NumberFormatUtils;
import com.solriro.zennelia.ui.widget.base.ToggleButton;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 抹零viewholder
 */
public class ToZeroViewHolder {


    /**
     * 当前毛选择中的位置
     */
    int selectedIndex = 7;
    /**
     * 当前抹零的位置——个位，十位，不抹零
     */
    int dotLocation = 0;

    /**
     * Both lists hold seven views in left-to-right order, index 0 being the first digit; every
     * other method reaches the cells by these positions.
     */
    List<ToggleButton> buttons;
    List<TextView> textViews;
    /**
     * Only read by updateView; getPrice returns what the result text views show, not this field.
     */
    BigDecimal price = new BigDecimal("0.00");

    ImageButton btnClear;
    ImageButton btnEdit;
    TextView tvTitle;
    View line;
    TextView tvToZeroTip;
    ToggleButton btnNum1;
    ToggleButton btnNum2;
    ToggleButton btnNum3;
    ToggleButton btnNum4;
    ToggleButton btnNum5;
    View viewDot1;
    ToggleButton btnNum6;
    View viewDot2;
    ToggleButton btnNum7;
    RelativeLayout layoutNum;
    View dashLine;
    ImageView scissors;
    LinearLayout layoutDashLine;
    TextView tvToZeroResultTip;
    TextView tvNum1;
    TextView tvNum2;
    TextView tvNum3;
    TextView tvNum4;
    TextView tvNum5;
    View viewDotResult1;
    TextView tvNum6;
    View viewDotResult2;
    TextView tvNum7;
    View contentView;
    Context context;

    public ToZeroViewHolder(View contentView) {
        buttons = new ArrayList<>(7);
        textViews = new ArrayList<>(7);
        this.contentView = contentView;
        context = contentView.getContext();

        btnClear = contentView.findViewById(R.id.btn_clear);
        btnEdit = contentView.findViewById(R.id.btn_edit);
        tvTitle = contentView.findViewById(R.id.tv_title);
        line = contentView.findViewById(R.id.line);
        tvToZeroTip = contentView.findViewById(R.id.tv_to_zero_tip);
        btnNum1 = contentView.findViewById(R.id.btn_num_1);
        btnNum2 = contentView.findViewById(R.id.btn_num_2);
        btnNum3 = contentView.findViewById(R.id.btn_num_3);
        btnNum4 = contentView.findViewById(R.id.btn_num_4);
        btnNum5 = contentView.findViewById(R.id.btn_num_5);
        viewDot1 = contentView.findViewById(R.id.dot_1);
        btnNum6 = contentView.findViewById(R.id.btn_num_6);
        viewDot2 = contentView.findViewById(R.id.dot_2);
        btnNum7 = contentView.findViewById(R.id.btn_num_7);
        layoutNum = contentView.findViewById(R.id.layout_num);
        dashLine = contentView.findViewById(R.id.dash_line);
        scissors = contentView.findViewById(R.id.scissors);
        layoutDashLine = contentView.findViewById(R.id.layout_dash_line);
        tvToZeroResultTip = contentView.findViewById(R.id.tv_to_zero_result_tip);
        tvNum1 = contentView.findViewById(R.id.tv_num_1);
        tvNum2 = contentView.findViewById(R.id.tv_num_2);
        tvNum3 = contentView.findViewById(R.id.tv_num_3);
        tvNum4 = contentView.findViewById(R.id.tv_num_4);
        tvNum5 = contentView.findViewById(R.id.tv_num_5);
        viewDotResult1 = contentView.findViewById(R.id.dot_result_1);
        tvNum6 = contentView.findViewById(R.id.tv_num_6);
        viewDotResult2 = contentView.findViewById(R.id.dot_result_2);
        tvNum7 = contentView.findViewById(R.id.tv_num_7);

        // List order must match the digit order used by updateView and getPrice, or digits would
        // be shown and read back in the wrong cells.
        buttons.add(btnNum1);
        buttons.add(btnNum2);
        buttons.add(btnNum3);
        buttons.add(btnNum4);
        buttons.add(btnNum5);
        buttons.add(btnNum6);
        buttons.add(btnNum7);

        textViews.add(tvNum1);
        textViews.add(tvNum2);
        textViews.add(tvNum3);
        textViews.add(tvNum4);
        textViews.add(tvNum5);
        textViews.add(tvNum6);
        textViews.add(tvNum7);

        // Button i sets selectedIndex to i, so tapping the fourth button (i = 3) keeps three
        // digits and zeroes indices 3 to 6 in the result row.
        for (int i = 0; i < 7; i++) {
            final int finalI = i;
            buttons.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // scissorsAnimate must run first: it updates selectedIndex, which updateView
                    // then uses to decide which result digits to zero.
                    scissorsAnimate(selectedIndex, finalI);
                    updateView();
                }
            });
        }
        // Fills both rows from the default price before any click.
        updateView();


        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 7 is past the last cell, so no digit is zeroed and the dash line animates
                // to its widest, 278 dp.
                scissorsAnimate(selectedIndex, 7);
                updateView();
            }
        });
    }

    public void setOnEditClickListener(View.OnClickListener onClickListener) {
        btnEdit.setOnClickListener(onClickListener);
    }

    /**
     * 根据位置，设置显示价格
     */
    public void updateView() {
        // The formatted price with every '.' removed, so each remaining character fills one cell;
        // the length depends on how NumberFormatUtils formats the value.
        String priceStr = NumberFormatUtils.format(price).replaceAll("\\.", "");
        int length = priceStr.length();
        // Seven or more characters: the first seven fill the cells and any further ones are
        // dropped.
        if (length >= 7) {
            for (int i = 0; i < 7; i++) {
                String str = String.valueOf(priceStr.charAt(i));
                buttons.get(i).setText(str);
                textViews.get(i).setText(str);
                resetButtonStatus(i);
            }
            // The count of dropped characters picks the point: 0 leaves two digits after it, as in
            // 12345.67; 1 leaves one, so 12345678 shows 1234567 and reads back as 123456.7; two or
            // more show no point and getPrice returns a whole number.
            int rest = length - 7;
            switch (rest) {
                case 0:
                    //十位抹零
                    showDot2();
                    break;
                case 1:
                    //个位抹零
                    showDot1();
                    break;
                default:
                    //不抹零
                    hideDot();
                    break;
            }
        } else {
            // Shorter strings are right-aligned: i counts from the last character, so 1234 fills
            // indices 6, 5, 4, 3 with 4, 3, 2, 1 and indices 0 to 2 with 0.
            for (int i = 1; i <= 7; i++) {
                if (i <= length) {
                    String str = String.valueOf(priceStr.charAt(length - i));
                    buttons.get(7 - i).setText(str);
                    textViews.get(7 - i).setText(str);
                    resetButtonStatus(7 - i);
                } else {
                    // Padding cells get a grey 0 and stay unchecked whatever selectedIndex is; as
                    // leading zeros they leave the value from getPrice unchanged.
                    buttons.get(7 - i).setText("0");
                    textViews.get(7 - i).setText("0");
                    buttons.get(7 - i).setChecked(false);
                    textViews.get(7 - i).setTextColor(Color.rgb(175, 175, 175));
                }
            }
            // Short prices always get two digits after the point, so 1234 reads back as 00012.34,
            // that is 12.34.
            showDot2();
        }
    }

    /**
     * 判断button是否要显示选中状态
     *
     * @param index 按钮位置
     */
    private void resetButtonStatus(int index) {
        // Cells at or after selectedIndex are cut: the button is unchecked and the result digit
        // becomes 0. With selectedIndex 5 and digits 1234567 the result row reads 1234500.
        if (index >= selectedIndex) {
            buttons.get(index).setChecked(false);
            textViews.get(index).setTextColor(Color.BLACK);
            textViews.get(index).setText("0");
        } else {
            buttons.get(index).setChecked(true);
            textViews.get(index).setTextColor(Color.BLACK);
        }
    }

    /**
     * Counts are numbers of cells; a count n maps to 38n + 2(n - 1) dp, so 3 gives 118 dp and 0
     * gives 0. The duration is 100 ms per cell crossed, and 0 when start equals end.
     */
    public void scissorsAnimate(int start, int end) {
        int startSpaceNum = start;
        int endSpaceNum = end;
        int startSpaceWidth = 0;
        if (startSpaceNum != 0) {
            startSpaceWidth = 38 * startSpaceNum + (startSpaceNum - 1) * 2;
        }
        int endSpaceWidth = 0;
        if (endSpaceNum != 0) {
            endSpaceWidth = 38 * endSpaceNum + (endSpaceNum - 1) * 2;
        }
        ValueAnimator animator = getWidthAnimation(dashLine, DensityUtil.dip2px(context,startSpaceWidth), DensityUtil.dip2px(context,endSpaceWidth));
        animator.setDuration(Math.abs(start - end) * 100);
        animator.start();
        // selectedIndex changes at once, not when the animation ends, so an updateView right after
        // this call already uses the new index.
        selectedIndex = end;
    }

    /**
     * 显示个位上的点
     */
    public void showDot1() {
        // Shows only the second dot pair and records one digit after the point, which getPrice
        // uses when inserting the point.
        viewDot1.setVisibility(View.INVISIBLE);
        viewDotResult1.setVisibility(View.INVISIBLE);
        viewDot2.setVisibility(View.VISIBLE);
        viewDotResult2.setVisibility(View.VISIBLE);
        dotLocation = 1;
    }

    /**
     * 显示十位上的点
     */
    public void showDot2() {
        // Shows only the first dot pair; dotLocation 2 makes getPrice put two digits after the
        // point.
        viewDot1.setVisibility(View.VISIBLE);
        viewDotResult1.setVisibility(View.VISIBLE);
        viewDot2.setVisibility(View.INVISIBLE);
        viewDotResult2.setVisibility(View.INVISIBLE);
        dotLocation = 2;
    }

    /**
     * 不显示点
     */
    public void hideDot() {
        // dotLocation 0 makes getPrice insert no point at all.
        viewDot1.setVisibility(View.INVISIBLE);
        viewDotResult1.setVisibility(View.INVISIBLE);
        viewDot2.setVisibility(View.INVISIBLE);
        viewDotResult2.setVisibility(View.INVISIBLE);
        dotLocation = 0;
    }

    /**
     * Does not refresh the cells; call updateView afterwards to show the new value.
     */
    public void setPrice(BigDecimal price) {
        this.price = price;
    }


    /**
     * Builds the value from the result row, so digits cut by the current selectedIndex are already
     * 0: 1234500 with dotLocation 2 becomes 12345.00.
     */
    public BigDecimal getPrice() {

        StringBuilder stringBuilder = new StringBuilder();
        for (TextView textView : textViews) {
            stringBuilder.append(textView.getText());
        }

        if (dotLocation == 1) {
            stringBuilder.insert(stringBuilder.length() - 1, ".");
        } else if (dotLocation == 2) {
            stringBuilder.insert(stringBuilder.length() - 2, ".");
        }

        return new BigDecimal(stringBuilder.toString());


    }

    public void saveAutoToZeroPosition() {

    }

    /**
     * Number of leading cells kept; 7 means nothing is cut.
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * 虚线动画
     */
    private ValueAnimator getWidthAnimation(final View target, final float from, final float to) {
        final IntEvaluator mEvaluator = new IntEvaluator();
        // Animates a step count from 1 to 100; each update divides it by 100 into a fraction and
        // interpolates the width between from and to, so the first frame is already 1% of the way.
        ValueAnimator widthAnim = ValueAnimator.ofInt(1, 100);

        widthAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (Integer) animation.getAnimatedValue() / 100f;
                // from and to are truncated to int before interpolation, and the new width only
                // takes effect through requestLayout.
                target.getLayoutParams().width = mEvaluator.evaluate(fraction, (int) from, (int) to);
                target.requestLayout();
            }
        });
        return widthAnim;
    }

}
