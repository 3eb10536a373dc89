/*
 * Rejects an edit to a number field when the text it would produce breaks the field's rules. Those
 * rules are a leading minus when negatives are off, a leading dot, a dot when precision is zero or
 * less, and more fraction digits than the precision allows. The constructor also sets the
 * EditText's keyboard type from the precision. Returning "" drops the edit, and returning source
 * keeps it unchanged.
 */
package com.solriro.zennelia.ui.widget.base.inputfilter;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.widget.EditText;

import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;

/**
 * 自定义输入控制
 */
public class DecimalInputFilter implements InputFilter {

    private EditText etNumber;
    private PrecisionAndStrategy precisionAndStrategy;
    private boolean negativeEnable;

    public DecimalInputFilter(EditText etNumber, boolean negativeEnable, PrecisionAndStrategy precisionAndStrategy) {
        this.etNumber = etNumber;
        this.negativeEnable = negativeEnable;
        this.precisionAndStrategy = precisionAndStrategy;
        // Precision 0 gives a digits-only keyboard, and any other value adds the decimal flag.
        etNumber.setInputType(precisionAndStrategy.getPrecision() == 0 ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Checks the text that results from replacing dest[dstart, dend) with source[start, end).
        String inputSource = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (inputSource.startsWith("-") && !negativeEnable)
            return "";
        if (inputSource.startsWith("."))
            return "";

        // Catches only a lone typed "."; a pasted "1.5" at precision 0 is instead rejected below,
        // because its fraction "5" is longer than 0.
        if (precisionAndStrategy.getPrecision() <= 0 && source.equals(".")) {
            return "";
        }

        if (inputSource.contains(".")) {
            String[] inputs = inputSource.split("\\.");
            // split drops trailing empty parts, so "3." passes. With precision 2 and "3.14",
            // typing "1" gives fraction "141" of length 3, and the edit is dropped.
            if (inputs.length > 1 && inputs[1].length() > precisionAndStrategy.getPrecision()) {
                return "";
            }
        }

        return source;
    }

}
