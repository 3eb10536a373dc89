/*
 * Shows a white card with four inventory summary values: loss and profit counts and worths, each
 * beside its own title. The constructors chain into initSummery, which inflates the layout and
 * looks up all eight TextViews. setSummary and setSummaryTitle only assign text, so either can be
 * called any number of times after construction.
 */
package com.solriro.zennelia.ui.widget.logic.order;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.solriro.zennelia.R;

public class OrderInventorySummeryCardView extends CardView {

    /**
     * Value views, looked up once in initSummery and reused by setSummary.
     */
    TextView lossNumber, profitNumber, lossWorth, profitWorth;
    TextView lossNumberTitle, profitNumberTitle, lossWorthTitle, profitWorthTitle;

    public OrderInventorySummeryCardView(Context context) {
        this(context, null);
    }

    public OrderInventorySummeryCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderInventorySummeryCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSummery();
    }

    private void initSummery() {
        View view =
            inflate(getContext(), R.layout.widget_inventory_order_detail_summery, null);
        // The lookups below must follow addView, because findViewById searches this card's
        // children.
        addView(view);

        setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));

        lossNumberTitle = (TextView) findViewById(R.id.loss_number_title);
        lossNumber = (TextView) findViewById(R.id.loss_number);
        lossWorthTitle = (TextView) findViewById(R.id.loss_worth_title);
        lossWorth = (TextView) findViewById(R.id.loss_worth);

        profitNumberTitle = (TextView) findViewById(R.id.profit_number_title);
        profitNumber = (TextView) findViewById(R.id.profit_number);
        profitWorthTitle = (TextView) findViewById(R.id.profit_worth_title);
        profitWorth = (TextView) findViewById(R.id.profit_worth);

    }

    /**
     * The argument order is loss number, loss worth, profit number, profit worth, which differs
     * from the field declaration order.
     */
    public void setSummary(String lossNumber, String lossWorth, String profitNumber,
                           String profitWorth) {

        this.lossNumber.setText(lossNumber);
        this.lossWorth.setText(lossWorth);
        this.profitNumber.setText(profitNumber);
        this.profitWorth.setText(profitWorth);
    }

    /**
     * Takes title texts in the same order as setSummary's values.
     */
    public void setSummaryTitle(String lossNumber, String lossWorth, String profitNumber,
                                String profitWorth) {
        lossNumberTitle.setText(lossNumber);
        lossWorthTitle.setText(lossWorth);
        profitNumberTitle.setText(profitNumber);
        profitWorthTitle.setText(profitWorth);
    }

}
