/*
 * Wraps an inflated EditText and turns its text into a number according to one of five input
 * types. setInputType sets the keyboard and input filters for the chosen type and records it, and
 * each getter then routes through parseInternal, which picks a parser by that recorded type. Every
 * parser falls back to the hint text when hint values are enabled, and to a fixed default when
 * nothing parses. negativeEnable, precision and the custom filter must be set before setInputType
 * to affect the filters it installs.
 */
package com.solriro.zennelia.ui.widget.logic;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.solriro.zennelia.R;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.ui.widget.base.inputfilter.DecimalInputFilter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;

public class NumberView extends LinearLayout {

    public static final int TYPE_NUMBER = 1;
    public static final int TYPE_DISCOUNT = 2;
    public static final int TYPE_PRICE = 3;
    public static final int TYPE_DISCOUNT_ADJUST = 4;
    public static final int TYPE_DECIMAL_NUMBER = 5;


    private boolean hintValueEnable; //是否支持hint数据
    private boolean negativeEnable; //是否支持负数
    /**
     * Passed to DecimalInputFilter for TYPE_DECIMAL_NUMBER; -1 is the value used when no precision
     * is set.
     */
    private int precision = DEFAULT_PRECISION; // 小数最大可保留位数
    EditText etNumber;
    /**
     * Stays 0 until setInputType is called, and 0 matches no type, so parseInternal then returns
     * null.
     */
    private int inputType;
    private InputFilter customInputFilter;
    private final static int DEFAULT_PRECISION = -1;


    /**
     * 输入类型
     */
    @IntDef({TYPE_NUMBER, TYPE_DISCOUNT, TYPE_PRICE, TYPE_DISCOUNT_ADJUST, TYPE_DECIMAL_NUMBER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface INPUT_TYPE {
    }

    public NumberView(Context context) {
        this(context, null);
    }

    public NumberView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        inflate(getContext(), R.layout.widget_number, this);
        etNumber = (EditText) findViewById(R.id.et_number);
    }

    public EditText getEditText() {
        return etNumber;
    }

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public boolean isNegativeEnable() {
        return negativeEnable;
    }

    public void setNegativeEnable(boolean negativeEnable) {
        this.negativeEnable = negativeEnable;
    }

    public boolean isHintValueEnable() {
        return hintValueEnable;
    }

    public void setHintValueEnable(boolean hintValueEnable) {
        this.hintValueEnable = hintValueEnable;
    }

    /**
     * Meant for TYPE_NUMBER, the only type whose parser yields an Integer.
     */
    public int getNumber() {
        return this.<Integer>parseInternal();
    }

    /**
     * All four BigDecimal getters make the same call, so the value's meaning follows the recorded
     * inputType, not the getter's name.
     */
    public BigDecimal getPrecisionNumber() {
        return this.<BigDecimal>parseInternal();
    }

    public BigDecimal getPrice() {
        return this.<BigDecimal>parseInternal();
    }

    public BigDecimal getDiscount() {
        return this.<BigDecimal>parseInternal();
    }

    public BigDecimal getDiscountAdjust() {
        return this.<BigDecimal>parseInternal();
    }

    public void setHint(CharSequence hint) {
        etNumber.setHint(hint);
    }

    public void setText(CharSequence text) {
        etNumber.setText(text);
        // Moves the cursor to the end of the new text, or to 0 when the text is null or empty.
        etNumber.setSelection(TextUtils.isEmpty(text) ? 0 : text.length());
    }

    public void setCustomInputFilter(InputFilter customInputFilter) {
        // Only read by setInputType, so it must be set before that call.
        this.customInputFilter = customInputFilter;
    }

    /**
     * 设置输入类型
     *
     * @param inputType
     */
    public void setInputType(@INPUT_TYPE int inputType) {
        this.inputType = inputType;
        if (inputType == TYPE_NUMBER) { //数量
            // TYPE_NUMBER allows a sign but installs no filter, so any filters from an earlier
            // call stay in place.
            etNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        } else if (inputType == TYPE_DISCOUNT) { //折扣
            etNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Two digits give a discount such as 85, which parseTypeDiscount reads as 0.85.
            InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(2);
            etNumber.setFilters(new InputFilter[]{lengthFilter}); //折扣2位数字
        } else if (inputType == TYPE_DISCOUNT_ADJUST) { //折扣
            etNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Up to three digits, so 100 can be entered; parseTypeDiscountAdjust divides by 100
            // and caps the result at 1.
            InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(3);
            etNumber.setFilters(new InputFilter[]{lengthFilter}); //折扣3位数字
        } else if (inputType == TYPE_PRICE) { //价格
            etNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // negativeEnable is read each time the filter runs, so for prices it may still be
            // changed after this call.
            InputFilter filter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // Checks the text as it would read after this edit, and only its leading
                    // character is tested. A leading '-' is rejected unless negatives are allowed,
                    // and a leading '.' is always rejected.
                    String etText = dest.subSequence(0, dstart).toString()
                            + source.subSequence(start, end)
                            + dest.subSequence(dend, dest.length());
                    //兼容负数, etText存在 “-”
                    if (etText.startsWith("-") && !negativeEnable) {
                        return "";
                    }
                    //第一位不能为.
                    if (etText.startsWith(".")) {
                        return "";
                    }
                    return source;
                }
            };
            etNumber.setFilters(new InputFilter[]{filter});
        } else if (inputType == TYPE_DECIMAL_NUMBER) { //小数数字
            // negativeEnable and precision are captured here, so later changes need another
            // setInputType call.
            DecimalInputFilter filter = new DecimalInputFilter(etNumber, negativeEnable, new PrecisionAndStrategy(precision, -1, -1));
            etNumber.setFilters(new InputFilter[]{filter});
        }
        // A custom filter replaces the type's filter rather than adding to it, so for
        // TYPE_DISCOUNT the length limit is lost.
        if (customInputFilter != null) {
            etNumber.setFilters(new InputFilter[]{customInputFilter});
        }
    }


    //根据inputType解析输入
    private <T extends Number> T parseInternal() {
        // Reads the text and the hint, which is empty when none is set, then dispatches on
        // inputType. The unchecked cast relies on the caller asking for the type that the chosen
        // parser returns.
        String etNumInput = etNumber.getText().toString();
        String hintValue = "";
        if (etNumber.getHint() != null) {
            hintValue = etNumber.getHint().toString();
        }

        if (inputType == TYPE_NUMBER) {
            return (T) parseTypeNumber(etNumInput, hintValue);
        } else if (inputType == TYPE_DISCOUNT) {
            return (T) parseTypeDiscount(etNumInput, hintValue);
        } else if (inputType == TYPE_PRICE) {
            return (T) parseTypePrice(etNumInput, hintValue);
        } else if (inputType == TYPE_DECIMAL_NUMBER) {
            return (T) parseTypeDecimalNumber(etNumInput, hintValue);
        } else if (inputType == TYPE_DISCOUNT_ADJUST) {
            return (T) parseTypeDiscountAdjust(etNumInput, hintValue);
        } else {
            return null;
        }
    }

    /**
     * Strips every '-' only for the digit check, then parses the original text: '-12' gives -12,
     * while '1-2' passes the check but fails Integer.valueOf and stays 0, as does a value beyond
     * int range. The hint is tried when the text is empty or not digits-only, and only if hint
     * values are enabled.
     */
    private Integer parseTypeNumber(String etNumInput, String hintValue) {
        Integer num = 0;
        String noMinNumber = etNumInput.replace("-", "");
        if (!etNumInput.isEmpty() && TextUtils.isDigitsOnly(noMinNumber)) {
            try {
                num = Integer.valueOf(etNumInput);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            if (hintValueEnable) {
                try {
                    num = Integer.valueOf(hintValue);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return num;
    }

    private BigDecimal parseTypePrice(String etNumInput, String hintValue) {
        Double res = 0.0d;
        BigDecimal bigDecimal = BigDecimal.ZERO;
        if (!TextUtils.isEmpty(etNumInput)) {
            try {
                // Goes through Double, so '12.50' becomes 12.5 via BigDecimal.valueOf; unparseable
                // text or hint leaves ZERO.
                res = Double.valueOf(etNumInput);
                bigDecimal = BigDecimal.valueOf(res.doubleValue());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            if (hintValueEnable) {
                try {
                    res = Double.valueOf(hintValue);
                    bigDecimal = BigDecimal.valueOf(res.doubleValue());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return bigDecimal;
    }

    /**
     * Treats the digits as a fraction by dividing the value by 10 to the power of its length, so
     * '85' gives 0.85 and '9' gives 0.9. Empty text with no usable hint returns ONE.
     */
    private BigDecimal parseTypeDiscount(String etNumInput, String hintValue) {
        Double res = 1.0d;
        BigDecimal bigDecimal = BigDecimal.ONE;
        if (!TextUtils.isEmpty(etNumInput)) {
            try {
                res = Double.valueOf(Double.valueOf(etNumInput).doubleValue() / Math.pow(10, etNumInput.length()));
                bigDecimal = BigDecimal.valueOf(res.doubleValue());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            if (hintValueEnable) {
                try {
                    res = Double.valueOf(Double.valueOf(hintValue).doubleValue() / Math.pow(10, hintValue.length()));
                    bigDecimal = BigDecimal.valueOf(res.doubleValue());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return bigDecimal;
    }

    /**
     * Parses like the price type, returning ZERO when neither the text nor an enabled hint parses.
     */
    private BigDecimal parseTypeDecimalNumber(String etNumInput, String hintValue) {
        Double res = 0.0d;
        BigDecimal bigDecimal = BigDecimal.ZERO;
        if (!TextUtils.isEmpty(etNumInput)) {
            try {
                res = Double.valueOf(etNumInput);
                bigDecimal = BigDecimal.valueOf(res.doubleValue());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            if (hintValueEnable) {
                try {
                    res = Double.valueOf(hintValue);
                    bigDecimal = BigDecimal.valueOf(res.doubleValue());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return bigDecimal;
    }

    /**
     * Reads a percentage: '85' gives 0.85, and '120' gives 1.2, which is capped to 1.0. Empty or
     * unparseable input with no usable hint returns ONE, not the 0.0 that res starts at.
     */
    private BigDecimal parseTypeDiscountAdjust(String etNumInput, String hintValue) {
        Double res = 0.0d;
        BigDecimal bigDecimal = BigDecimal.ONE;
        if (!TextUtils.isEmpty(etNumInput)) {
            try {
                res = Double.valueOf(etNumInput) / 100.0d;
                if (res.doubleValue() > 1.0d) {
                    res = 1.0d;
                }
                bigDecimal = BigDecimal.valueOf(res.doubleValue());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            if (hintValueEnable) {
                try {
                    res = Double.valueOf(hintValue) / 100.0d;
                    if (res.doubleValue() > 1.0d) {
                        res = 1.0d;
                    }
                    bigDecimal = BigDecimal.valueOf(res.doubleValue());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return bigDecimal;
    }
}
