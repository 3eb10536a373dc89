/*
 * Lays out one number field per stock entry in a horizontal row, optionally separated by thin
 * divider views, and reports edits to a StockListener. Each field is editable or read-only as its
 * entry says. setWidthHeight must come before setStocks, because each field's width is computed
 * from the stored size when the field is added; the listener and divider settings are also read at
 * that point. Each setStocks call hands the current fields to the RecyclerBin, removes every child
 * and rebuilds the row from the new list. Editable fields highlight a value of exactly "0" and
 * fall back to "0" when left blank.
 */
package com.solriro.zennelia.ui.widget.logic.productCreate;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.ui.widget.base.TextWatcherEditText;
import com.solriro.zennelia.ui.widget.base.inputfilter.DecimalInputFilter;
import com.solriro.zennelia.ui.widget.logic.RecyclerBin;
import com.solriro.zennelia.utils.BigDecimalUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class StockView extends LinearLayout {
    /**
     * Fields come from the makeView override below: a centered single-line TextWatcherEditText
     * with decimal filtering and LinearLayout params, which addTextView relies on when it casts
     * them.
     */
    private RecyclerBin recyclerBin;
    private List<Tuple2<Boolean, BigDecimal>> stocks;
    private int dividerColor;
    private int dividerWidth;
    private boolean flag;
    private PrecisionAndStrategy stockPrecisionAndStrategy;
    private int mWidth;
    private int mHeight;
    private boolean mDividerEnable;
    private StockListener listener;

    public StockView(Context context) {
        this(context, null);
    }

    public StockView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        stockPrecisionAndStrategy = AppServiceManager.getCompanyConfigInfo().getStockPrecision();
        mDividerEnable = true;
        dividerWidth = (int) dip2px(0.5f);
        dividerColor = Color.argb(0xff, 0xea, 0xea, 0xea);
        stocks = new ArrayList<>(0);
        recyclerBin = new RecyclerBin() {
            @Override
            public TextWatcherEditText makeView() {
                // These resolve to LinearLayout.LayoutParams, the type addTextView casts to before
                // resizing the field.
                LayoutParams layoutParams = new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT);
                TextWatcherEditText textView = new TextWatcherEditText(StockView.this.getContext());
                textView.setSingleLine(true);
                textView.setGravity(Gravity.CENTER);
                textView.setFilters(new InputFilter[]{new DecimalInputFilter(textView, true, StockView.this.stockPrecisionAndStrategy)});
                textView.setBackgroundResource(0);
                textView.setLayoutParams(layoutParams);
                textView.setTextSize(12);
                textView.setPadding(textView.getPaddingLeft(), 0, textView.getPaddingRight(), 0);
                // Initial text only; addTextView replaces it with the formatted stock value.
                textView.setText("0");
                return textView;
            }
        };
    }

    public void setWidthHeight(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    /**
     * In each tuple, _1 says whether that stock may be edited and _2 is the value shown.
     */
    public void setStocks(List<Tuple2<Boolean, BigDecimal>> stocks) {
        this.stocks.clear();
        if (stocks != null) {
            this.stocks.addAll(stocks);
        }
        recyclerView();
        int stockCount = this.stocks.size();
        Tuple2<Boolean, BigDecimal> stockTuple;
        for (int i = 0; i < stockCount; i++) {
            stockTuple = this.stocks.get(i);
            addTextView(i, stockCount, stockTuple);
            if (mDividerEnable) {
                addDivider(i, stockCount);
            }
        }
    }

    private void addDivider(int position, int stockCount) {
        // Skips the last field, so n fields get n - 1 dividers.
        if (position != stockCount - 1) {
            View view = new View(getContext());
            view.setLayoutParams(new LinearLayoutCompat.LayoutParams(dividerWidth, LayoutParams.MATCH_PARENT));
            view.setBackgroundColor(dividerColor);
            addView(view);
        }
    }

    private void addTextView(final int position, int stockCount, Tuple2<Boolean, BigDecimal> stockTuple) {
        final TextWatcherEditText numberEt = (TextWatcherEditText) recyclerBin.makeView();
        numberEt.setSelectAllOnFocus(true);
        numberEt.removeAllTextChangedListener();

        // Each field gives up one divider width. With mWidth 300, 3 stocks and a 2 px divider,
        // fields are 98 px and the row uses 3 * 98 + 2 * 2 = 298 px. This is called only from the
        // setStocks loop, so stockCount is at least 1.
        int width = mDividerEnable ? mWidth / stockCount - dividerWidth : mWidth / stockCount;

        LayoutParams layoutParams = (LayoutParams) numberEt.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = mHeight;
        numberEt.setLayoutParams(layoutParams);

        // Listener styling is applied only if the listener was set before setStocks; the size goes
        // to setTextSize, which takes sp. Both callbacks receive the tuple's string form, not the
        // displayed text.
        if (listener != null) {
            numberEt.setTextSize(listener.getTextSize(position, stockTuple.toString()));
            numberEt.setTextColor(listener.getTextColor(position, stockTuple.toString()));
        }

        if (stockTuple._1) {
            numberEt.setFocusable(true);
            numberEt.setFocusableInTouchMode(true);
            numberEt.setSelectAllOnFocus(true);
            numberEt.setEnabled(true);
            // This watcher is attached before the setText at the end of this method. That setText
            // therefore already calls onTextChange and replaces any listener color with black or
            // the zero highlight.
            numberEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (listener != null) {
                        listener.onTextChange(position, s, numberEt);
                    }
                    if (s != null && s.toString().trim().equals("0")) {
                        numberEt.setTextColor(Color.parseColor("#f85858"));
                    } else {
                        numberEt.setTextColor(Color.BLACK);
                    }
                }
            });
            // Leaving the field blank restores "0", which the watcher above then highlights.
            numberEt.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) return;
                    String text = numberEt.getText().toString();
                    if (text == null || text.trim().isEmpty()) {
                        numberEt.setText("0");
                    }
                }
            });
        } else {
            // Read-only fields cannot take focus and keep whatever size and color the listener
            // gave them.
            numberEt.setFocusable(false);
            numberEt.setFocusableInTouchMode(false);
            numberEt.clearFocus();
            numberEt.setSelectAllOnFocus(false);
            numberEt.setEnabled(false);
        }

        numberEt.setText(BigDecimalUtil.bigDecimalToString(stockTuple._2, stockPrecisionAndStrategy));
        addView(numberEt);
    }

    /**
     * Only the number fields go to the RecyclerBin; divider views are simply dropped. Children are
     * removed after the loop, so indexes stay stable while iterating.
     */
    public void recyclerView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextWatcherEditText) {
                recyclerBin.Recycling(getChildAt(i));
            }
        }
        this.removeAllViews();
    }

    public void setStockListener(StockListener listener) {
        this.listener = listener;
    }

    public void setEnableDivider(boolean enable) {
        mDividerEnable = enable;
    }

    public void setDivider(@ColorInt int color, int dip) {
        dividerColor = color;
        dividerWidth = (int) dip2px(dip);
    }

    public float sp2px(float spValue) {
        final float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (spValue * fontScale + 0.5f);
    }

    public float dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (dpValue * scale + 0.5f);
    }

    /**
     * getTextSize and getTextColor style each field as it is built, and onTextChange reports edits
     * together with the field's position in the list.
     */
    public interface StockListener {
        void onTextChange(int position, CharSequence s, TextWatcherEditText editText);

        int getTextSize(int position, CharSequence text);

        int getTextColor(int position, CharSequence text);
    }
}
