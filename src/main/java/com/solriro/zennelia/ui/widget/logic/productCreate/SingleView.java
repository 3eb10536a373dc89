/*
 * Shows one product's barcode field with a scan button and one stock field, and forwards their
 * edits and clicks to a SingleListener. The constructor inflates the layout and wires the fields
 * with stock editing off. setData then fills both fields and rebuilds the watchers using the
 * editability it receives. setEnable only shows or hides the two rows, and the listener may be set
 * at any time because every callback reads the field when the event fires.
 */
package com.solriro.zennelia.ui.widget.logic.productCreate;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.ui.widget.base.TextWatcherEditText;
import com.solriro.zennelia.ui.widget.base.inputfilter.DecimalInputFilter;
import com.solriro.zennelia.utils.BigDecimalUtil;

import java.math.BigDecimal;

public class SingleView extends RelativeLayout {

    /**
     * Read once from the company config at construction. It is used both to format the stock value
     * in setData and to limit what DecimalInputFilter accepts while the user types.
     */
    private final PrecisionAndStrategy stockPrecisionAndStrategy;
    private boolean enableEditStock;
    TextWatcherEditText singleBarcode;
    ImageView singleBarcodeScan;
    RelativeLayout itemSingleBarcodeLayout;
    TextWatcherEditText singleStock;
    LinearLayout itemSingleStockLayout;
    private SingleListener listener;

    public SingleView(Context context) {
        this(context, null);
    }

    public SingleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        stockPrecisionAndStrategy = AppServiceManager.getCompanyConfigInfo().getStockPrecision();
        setup();
    }

    private void setup() {
        inflate(getContext(), R.layout.item_product_create_single, this);
        singleBarcode = (TextWatcherEditText) this.findViewById(R.id.single_barcode);
        singleBarcodeScan = (ImageView) this.findViewById(R.id.single_barcode_scan);
        itemSingleBarcodeLayout = (RelativeLayout) this.findViewById(R.id.item_singleBarcodeLayout);
        singleStock = (TextWatcherEditText) this.findViewById(R.id.single_stock);
        itemSingleStockLayout = (LinearLayout) this.findViewById(R.id.item_singleStockLayout);
        // enableEditStock is still false at this point, so the stock field starts disabled until
        // setData passes an editable flag.
        initAndUpdateView(enableEditStock);
    }

    /**
     * Runs at setup and again on every setData. Each field's watchers are cleared with
     * removeAllTextChangedListener before a new one is added, so repeated calls do not stack
     * callbacks on the same field.
     */
    private void initAndUpdateView(Boolean isEditable) {
        singleBarcode.removeAllTextChangedListener();
        singleBarcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onBarcodeTextChange(s, singleBarcode);
                }
            }
        });

        if (isEditable) {
            singleStock.setSelectAllOnFocus(true);
            singleStock.setFilters(new InputFilter[]{new DecimalInputFilter(singleStock, true, stockPrecisionAndStrategy)});
            singleStock.removeAllTextChangedListener();
            singleStock.setEnabled(true);
            singleStock.setFocusable(true);
            singleStock.setFocusableInTouchMode(true);
            singleStock.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (listener != null) {
                        listener.onStockTextChange(s, singleStock);
                    }
                    // Only the exact text "0" after trimming gets the highlight color; "0.00" or
                    // "00" stay black.
                    if (s != null && s.toString().trim().equals("0")) {
                        singleStock.setTextColor(Color.parseColor("#f85858"));
                    } else {
                        singleStock.setTextColor(Color.BLACK);
                    }
                }
            });
            // When the field loses focus with blank text it is reset to "0", which fires the
            // watcher above and highlights the value.
            singleStock.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) return;
                    String text = singleStock.getText().toString();
                    if (text == null || text.trim().isEmpty()) {
                        singleStock.setText("0");
                    }
                }
            });
        } else {
            // In read-only mode the field can no longer take focus and drops any it has, so the
            // user cannot type into it.
            singleStock.setFocusable(false);
            singleStock.setFocusableInTouchMode(false);
            singleStock.clearFocus();
            singleStock.setSelectAllOnFocus(false);
            singleStock.setEnabled(false);
        }

        singleBarcodeScan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onScanClickListener(v);
                }
            }
        });
    }

    public void setEnable(boolean enableBarcode, boolean enableStock) {
        // GONE rather than INVISIBLE, so a hidden row also gives up its space in the layout.
        itemSingleBarcodeLayout.setVisibility(enableBarcode ? VISIBLE : GONE);
        itemSingleStockLayout.setVisibility(enableStock ? VISIBLE : GONE);
    }

    /**
     * stock._1 says whether the stock field may be edited and stock._2 is the value, formatted to
     * the company stock precision. Both fields are filled before the watchers are rebuilt, so
     * watchers attached by the previous setup still receive these setText changes.
     */
    public void setData(String barcode, Tuple2<Boolean, BigDecimal> stock) {
        singleBarcode.setText(barcode);
        singleStock.setText(BigDecimalUtil.bigDecimalToString(stock._2, stockPrecisionAndStrategy));
        enableEditStock = stock._1;
        initAndUpdateView(enableEditStock);
    }

    public void setSingleListener(SingleListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for barcode and stock edits, each receiving the new text and the field it came
     * from, plus taps on the scan icon.
     */
    public interface SingleListener {
        void onBarcodeTextChange(CharSequence s, TextWatcherEditText barcodeET);

        void onStockTextChange(CharSequence s, TextWatcherEditText stockET);

        void onScanClickListener(View view);
    }
}
