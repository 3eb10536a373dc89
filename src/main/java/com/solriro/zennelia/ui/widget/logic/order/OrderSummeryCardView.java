/*
 * Shows a white card with up to four summary columns, each holding a title and a value. setSummary
 * and setSummaryTitle fill the columns by position from their varargs; entries past the fourth are
 * ignored, and columns not given keep their previous text. setSummaryWeight decides which columns
 * are visible and how wide: a column shows only if a weight is given for it, and the layout's
 * weightSum becomes the total of those weights. A second value containing a line break enlarges
 * the card's padding.
 */
package com.solriro.zennelia.ui.widget.logic.order;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DensityUtil;

public class OrderSummeryCardView extends CardView {

    /**
     * Column containers whose visibility and weight setSummaryWeight controls.
     */
    LinearLayout llItemNumber, llTotalNumber, llTotalPrice, llFour;
    LinearLayout summaryLayout;
    TextView summaryItemNumber, summaryTotalNumber, summaryTotalPrice, summaryFourContent;
    TextView summaryItemNumberTitle, summaryTotalNumberTitle, summaryTotalPriceTitle,
        summaryFourTitle;

    public OrderSummeryCardView(Context context) {
        this(context, null);
    }

    public OrderSummeryCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderSummeryCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSummery();
    }

    private void initSummery() {
        View view = inflate(getContext(), R.layout.widget_order_detail_summery, null);
        addView(view);

        setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));

        summaryLayout = (LinearLayout) findViewById(R.id.ll_summary_layout);
        summaryItemNumberTitle = (TextView) findViewById(R.id.summary_item_number_title);
        summaryItemNumber = (TextView) findViewById(R.id.summary_item_number);
        llItemNumber = (LinearLayout) findViewById(R.id.ll_item_number);
        summaryTotalNumberTitle = (TextView) findViewById(R.id.summary_total_number_title);
        summaryTotalNumber = (TextView) findViewById(R.id.summary_total_number);
        llTotalNumber = (LinearLayout) findViewById(R.id.ll_total_number);

        summaryTotalPriceTitle = (TextView) findViewById(R.id.summary_total_price_title);
        summaryTotalPrice = (TextView) findViewById(R.id.summary_total_price);
        llTotalPrice = (LinearLayout) findViewById(R.id.ll_total_price);

        summaryFourTitle = (TextView) findViewById(R.id.summary_four_title);
        summaryFourContent = (TextView) findViewById(R.id.summary_four_content);
        llFour = (LinearLayout) findViewById(R.id.ll_four);

    }

    /**
     * Values are applied by position: index 0 is the item count, 1 the total count, 2 the total
     * price, 3 the fourth column.
     */
    public void setSummary(String... summary) {
        if (summary.length > 0) summaryItemNumber.setText(summary[0]);
        if (summary.length > 1) {
            summaryTotalNumber.setText(summary[1]);
            // summary[1] must be non-null here because contains is called on it. A multi-line
            // value switches the padding to 21, 27, 21 and 10 dp (left, top, right, bottom). A
            // later single-line value does not restore the old padding.
            if (summary[1].contains("\n")) {
                summaryLayout.setPadding(DensityUtil.dip2px(getContext(), 21),
                    DensityUtil.dip2px(getContext(), 27), DensityUtil.dip2px(getContext(), 21),
                    DensityUtil.dip2px(getContext(), 10));
            }
        }
        if (summary.length > 2) summaryTotalPrice.setText(summary[2]);
        if (summary.length > 3) summaryFourContent.setText(summary[3]);
    }

    /**
     * Same positional rule as setSummary, without the padding change.
     */
    public void setSummaryTitle(String... summary) {
        if (summary.length > 0) summaryItemNumberTitle.setText(summary[0]);
        if (summary.length > 1) summaryTotalNumberTitle.setText(summary[1]);
        if (summary.length > 2) summaryTotalPriceTitle.setText(summary[2]);
        if (summary.length > 3) summaryFourTitle.setText(summary[3]);
    }

    /**
     * Example: weights (1, 2, 1) give a sum of 4, so the item column takes 1/4 of the width, the
     * total count 2/4, the price 1/4, and the fourth column is hidden. Calling with no arguments
     * hides all four columns.
     */
    public void setSummaryWeight(float... summary) {
        float sum = 0;
        for (int i = 0; i < summary.length; i++) {
            sum += summary[i];
        }
        // Setting weightSum to the total of the given weights lets the visible columns share the
        // full width between them.
        summaryLayout.setWeightSum(sum);
        if (summary.length > 0) {
            llItemNumber.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams itemNumberLayoutParams =
                (LinearLayout.LayoutParams) llItemNumber.getLayoutParams();
            itemNumberLayoutParams.weight = summary[0];
            llItemNumber.setLayoutParams(itemNumberLayoutParams);
        } else llItemNumber.setVisibility(View.GONE);
        if (summary.length > 1) {
            LinearLayout.LayoutParams totalNumberLayoutParams =
                (LinearLayout.LayoutParams) llTotalNumber.getLayoutParams();
            totalNumberLayoutParams.weight = summary[1];
            llTotalNumber.setLayoutParams(totalNumberLayoutParams);
            llTotalNumber.setVisibility(View.VISIBLE);
        } else llTotalNumber.setVisibility(View.GONE);

        if (summary.length > 2) {
            LinearLayout.LayoutParams totalPriceLayoutParams =
                (LinearLayout.LayoutParams) llTotalPrice.getLayoutParams();
            totalPriceLayoutParams.weight = summary[2];
            llTotalPrice.setLayoutParams(totalPriceLayoutParams);
            llTotalPrice.setVisibility(View.VISIBLE);
        } else llTotalPrice.setVisibility(View.GONE);

        if (summary.length > 3) {
            LinearLayout.LayoutParams fourLayoutParams =
                (LinearLayout.LayoutParams) llFour.getLayoutParams();
            fourLayoutParams.weight = summary[3];
            llFour.setLayoutParams(fourLayoutParams);
            llFour.setVisibility(View.VISIBLE);
        } else llFour.setVisibility(View.GONE);
    }

}
