/*
 * Wraps an inflated remark EditText, exposing its text, its hint and the field itself.
 */
package com.solriro.zennelia.ui.widget.logic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.solriro.zennelia.R;

public class RemarkView extends LinearLayout {

    EditText etRemark;

    public RemarkView(Context context) {
        this(context, null);
    }

    public RemarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.widget_remark, this);
        etRemark = (EditText) findViewById(R.id.et_remark); //备注编辑框
    }

    public String getContent() {
        // Returns the text as a String, which is empty when nothing was entered.
        return etRemark.getText().toString();
    }

    public void setContent(CharSequence charSequence) {
        etRemark.setText(charSequence);
        // Puts the cursor after the new text; for null this step is skipped.
        if (charSequence != null) {
            etRemark.setSelection(charSequence.length());
        }
    }

    public EditText getEditText(){
        return etRemark;
    }

    public void setHint(String string){
        etRemark.setHint(string);
    }
}
