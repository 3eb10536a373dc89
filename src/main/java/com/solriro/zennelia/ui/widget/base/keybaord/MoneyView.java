/*
 * A compound view that inflates view_money, which holds a title, an EditText, and cancel and
 * confirm buttons. It exposes setters so an owner such as PopKeyBoardWindow can wire the buttons.
 * The EditText gets a filter that cleans each inserted string. It removes every minus sign after
 * the first character and every dot after the first one. Only the inserted text is checked, so a
 * dot already in the field plus a newly inserted dot both survive.
 */
package com.solriro.zennelia.ui.widget.base.keybaord;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriro.zennelia.R;

public class MoneyView extends LinearLayout {
    EditText et;
    TextView title;
    Button cancel, confirm;
    /**
     * Passes null attrs so setup runs once, through the two-argument constructor.
     */
    public MoneyView(Context context) {
        this(context, null);
    }

    public MoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    private void setup() {
        // The view is inflated without a parent and then added with explicit layout params, so it
        // fills the width and wraps its height.
        View v = View.inflate(getContext(), R.layout.view_money, null);
        addView(v, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        et = (EditText) v.findViewById(R.id.et);
        title = (TextView) v.findViewById(R.id.title);
        cancel = (Button) v.findViewById(R.id.btn_cancel);
        confirm = (Button) v.findViewById(R.id.btn_confirm);
        // setFilters replaces any filters already on the field, so a later setFilters call by a
        // caller would remove this one.
        et.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String sourceStr = source.toString();
                // keep only a leading minus sign
                if (sourceStr.contains("-") && sourceStr.substring(1).contains("-")) {
                    return sourceStr.substring(0,1)+sourceStr.substring(1).replaceAll("-","");
                }
                // keep only the first decimal point
                if (sourceStr.contains(".")) {
                    // number counts the dots, and index records where the first one is.
                    int number = 0;
                    int index = 0;
                    boolean first = true;
                    for (int i = 0; i < sourceStr.length(); i++) {
                        if ('.' == sourceStr.charAt(i)) {
                            number++;
                            if (first) {
                                index = i;
                                first = false;
                            }
                        }
                    }
                    if (number > 1) {
                        // Example: "1.2.3" has two dots with the first at index 1, so it becomes
                        // "1." plus "23", giving "1.23".
                        return sourceStr.substring(0, index + 1) + sourceStr.substring(index+1).replaceAll("\\.","");
                    }
                }
                return source;
            }
        }});
    }

    public EditText getEditText() {
        return et;
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setOnCancelListener(View.OnClickListener listener) {
        cancel.setOnClickListener(listener);
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        confirm.setOnClickListener(listener);
    }
}
