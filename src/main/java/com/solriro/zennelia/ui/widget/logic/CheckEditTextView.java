/*
 * Inflates a titled input row with an edit text, a status icon and a warning line, and exposes
 * setters for their text. setState switches the row between hidden, verified and error looks.
 * Watchers attached through setTextWatcher let callers check the input and then call setState.
 */
package com.solriro.zennelia.ui.widget.logic;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.IntDef;
import android.support.v4.content.ContextCompat;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solriro.zennelia.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CheckEditTextView extends RelativeLayout {

    private EditText editText;
    private ImageView icon;
    private TextView tvWarning;
    private TextView tvTitle;
    public static final int HIDE = 0;//隐藏
    public static final int NORMAL = 1;//正常
    public static final int EXCEPTION = 2; //异常

    @IntDef({HIDE, NORMAL, EXCEPTION})
    @Retention(RetentionPolicy.SOURCE)
    private @interface State {

    }

    public CheckEditTextView(Context context) {
        this(context, null);
    }

    public CheckEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is attached to this view, so the returned view is this layout and the lookups
        // search its children.
        View view = inflater.inflate(R.layout.widget_check_edittext_layout, this, true);
        tvWarning = view.findViewById(R.id.tv_warning);
        icon = view.findViewById(R.id.icon);
        editText = view.findViewById(R.id.editText);
        tvTitle = view.findViewById(R.id.tv_title);
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setTitle(CharSequence text) {
        tvTitle.setText(text);
    }

    public void setHint(CharSequence text) {
        editText.setHint(text);
    }

    /**
     * Only sets the text; the warning stays hidden unless the state is EXCEPTION.
     */
    public void setAlertInfo(String text) {
        tvWarning.setText(text);
    }

    public EditText getEditText() {
        return editText;
    }


    public void setState(@State int state) {
        switch (state) {
            // The normal state shows the verified icon and restores the dark text colour.
            case NORMAL:
                tvWarning.setVisibility(GONE);
                icon.setVisibility(VISIBLE);
                editText.setTextColor(ContextCompat.getColor(getContext(), R.color.black33));
                icon.setImageResource(R.mipmap.ic_check_verified);
                break;
            // The error state shows the warning line, red text and the warning icon.
            case EXCEPTION:
                tvWarning.setVisibility(VISIBLE);
                editText.setTextColor(Color.parseColor("#F85858"));
                icon.setImageResource(R.mipmap.ic_check_wraning);
                icon.setVisibility(VISIBLE);
                break;
            // Hiding keeps the icon's space (INVISIBLE, not GONE) and leaves the text colour as
            // the previous state set it.
            case HIDE:
                icon.setVisibility(INVISIBLE);
                tvWarning.setVisibility(GONE);
                break;
            // Values outside the three states change nothing.
            default:
                break;
        }
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        // Adds rather than replaces, so each call attaches one more watcher to the same EditText.
        editText.addTextChangedListener(textWatcher);
    }


}
