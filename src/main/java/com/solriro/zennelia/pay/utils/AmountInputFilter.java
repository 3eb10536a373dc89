package com.solriro.zennelia.pay.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Keeps an amount field to a number with at most the given decimals, and a leading minus only when
 * negative amounts are allowed. An edit that would break this is dropped.
 */
public class AmountInputFilter implements InputFilter {

    private final Pattern pattern;

    /**
     * @param editText       the field this filter is set on
     * @param negativeEnable whether a leading "-" may be typed
     * @param decimals       decimals allowed after the point; 0 allows no point
     */
    public AmountInputFilter(EditText editText, boolean negativeEnable, int decimals) {
        String sign = negativeEnable ? "-?" : "";
        String fraction = decimals > 0 ? "(\\.\\d{0," + decimals + "})?" : "";
        pattern = Pattern.compile(sign + "\\d*" + fraction);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = StringUtil.replaceRange(dest.toString(), dstart, dend, source.subSequence(start, end).toString());
        if (pattern.matcher(result).matches()) {
            return null;
        }
        // Keeps the replaced text, so the field stays as it was.
        return dest.subSequence(dstart, dend);
    }
}
