/*
 * Trims text instead of rejecting it, looking only at source and never at dest or the field's
 * current contents. This fits when source carries the whole new text, as with setText. A leading
 * minus (when negatives are off) or a leading dot still empties the input. A dot at precision zero
 * or less cuts the text back to its integer part. One fraction digit too many is cut off the end.
 * The constructor sets the keyboard type from the precision, as DecimalInputFilter does.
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
public class KeyBoardDecimalInputFilter implements InputFilter {

    private EditText etNumber;
    private PrecisionAndStrategy precisionAndStrategy;
    private boolean negativeEnable;

    public KeyBoardDecimalInputFilter(EditText etNumber, boolean negativeEnable, PrecisionAndStrategy precisionAndStrategy) {
        this.etNumber = etNumber;
        this.negativeEnable = negativeEnable;
        this.precisionAndStrategy = precisionAndStrategy;
        etNumber.setInputType(precisionAndStrategy.getPrecision() == 0 ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String inputSource = source.toString();
        if (inputSource.startsWith("-") && !negativeEnable)
            return "";
        if (inputSource.startsWith("."))
            return "";

        if (precisionAndStrategy.getPrecision() <= 0 && inputSource.contains(".")) {
            // For example, "12.5" becomes "12".
            return inputSource.substring(0, inputSource.indexOf("."));
        }

        if (inputSource.contains(".")) {
            String[] inputs = inputSource.split("\\.");
            if (inputs.length > 1 && inputs[1].length() > precisionAndStrategy.getPrecision()) {
                // Removes exactly one character: with precision 2, "3.141" becomes "3.14", while
                // "3.1415" becomes "3.141".
                return inputSource.substring(0, inputSource.length() - 1);
            }
        }

        return source;
    }

}
