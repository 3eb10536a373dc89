/*
 * Builds an input strip with a left title that cancels, a hint, a clearable text field, a warning
 * label and a right button that confirms, and forwards those events to one AttachViewListener. The
 * constructor reads the three titles from XML attributes and calls init. setData then overwrites
 * the titles, edit text, edit hint and input provider from an AttachKeyBoardConfig and calls init
 * again, so every view is refilled from the fields. The click and text handlers read the listener
 * field only when an event fires, so setListener works whether it is called before or after
 * setData.
 */
package com.solriro.zennelia.ui.widget.logic.attachview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriro.common.DensityUtil;
import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ClearEditText;
import com.solriro.zennelia.ui.widget.base.StateButton;

public class AttachKeyBoardView extends LinearLayout {
    private String titleLeftContent;
    private String hintContent;
    private String titleRightContent;
    /**
     * Config values may be null; init shows a null edit text or hint as empty.
     */
    private String editContent = "";
    private String editHintContent = "";
    private IShopcartInputFiledProvider inputFiledProvider;
    /**
     * Public so the editor activity can bind its digital keyboard to this field; each init
     * reassigns it to the same inflated view.
     */
    public ClearEditText etInput;
    private TextView tvWarning;
    private AttachViewListener listener;
    /**
     * Kept so init can remove the watcher it added on the previous run; otherwise each setData
     * would stack another watcher and onInputEvent would fire once per init.
     */
    private TextWatcher inputWatcher;

    public AttachKeyBoardView setListener(AttachViewListener listener) {
        this.listener = listener;
        return this;
    }

    public AttachKeyBoardView(Context context) {
        this(context, null);
    }

    public AttachKeyBoardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttachKeyBoardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index 0, 1 and 2, which must match the order in the
        // AttachKeyBoardView styleable; an unset attribute gives null, shown as an empty title.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AttachKeyBoardView);
        titleLeftContent = a.getString(0);
        hintContent = a.getString(1);
        titleRightContent = a.getString(2);
        a.recycle();
        init();
    }

    private void init() {
        // setData runs init again: the strip is inflated once, and its views are filled anew.
        View rootView = getChildCount() > 0 ? this : LayoutInflater.from(getContext()).inflate(R.layout.widget_attch_keyboard_view, this, true);
        TextView tvTitleLeft = (TextView) rootView.findViewById(R.id.tv_title_left);
        TextView tvHint = (TextView) rootView.findViewById(R.id.tv_hint);
        etInput = (ClearEditText) rootView.findViewById(R.id.et_input);
        tvWarning = (TextView) rootView.findViewById(R.id.tv_warning);
        StateButton btnTitleRight = (StateButton) rootView.findViewById(R.id.btn_title_right);
        // The warning label starts transparent; the activity colours it when a confirm is
        // rejected.
        tvWarning.setBackgroundColor(0);
        tvTitleLeft.setText(titleLeftContent);
        tvHint.setText(hintContent);
        btnTitleRight.setText(titleRightContent);
        tvTitleLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCancelClick();
                }
            }
        });

        btnTitleRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Passes the warning label so the receiver can show a rejection message under
                    // the field.
                    listener.onConfirmClick(etInput.getText().toString(), tvWarning);
                }
            }
        });
        etInput.setHint(editHintContent == null ? "" : editHintContent);
        String editContent = this.editContent;
        if (editContent == null) {
            editContent = "";
        }
        etInput.setText(editContent);
        etInput.setFocusable(true);
        etInput.setFocusableInTouchMode(true);
        // Focus plus select-all means the first keystroke replaces the shown content instead of
        // appending to it.
        etInput.requestFocus();
        etInput.selectAll();
        etInput.setSelectAllOnFocus(true);
        // A 15 dp square clear icon with 5 dp padding, converted to pixels for the screen density.
        int width = DensityUtil.dip2px(getContext(), 15);
        etInput.setDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.ic_search_delete), width, width);
        etInput.setCompoundDrawablePadding(DensityUtil.dip2px(getContext(), 5));
        // The watcher is attached after setText, so filling the field here never reaches
        // onInputEvent; only later edits, including setText calls from the activity, do.
        if (inputWatcher != null) {
            etInput.removeTextChangedListener(inputWatcher);
        }
        etInput.addTextChangedListener(inputWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (listener != null) {
                    listener.onInputEvent(editable, tvWarning);
                }
            }
        });

        // Filters change only when a provider reports type 1; other types, or no provider, leave
        // whatever filters the field already has.
        if (inputFiledProvider != null) {
            // input type 1 accepts up to two non-zero digits
            if (inputFiledProvider.getInputType() == 1) {
                DigitsKeyListener digitsKeyListener = DigitsKeyListener.getInstance("123456789");
                // The digits filter drops every character outside 1-9 and the length filter stops
                // at two characters, so typing "105" leaves "15".
                etInput.setFilters(new InputFilter[]{digitsKeyListener, new InputFilter.LengthFilter(2),});
            }
        }
    }

    /**
     * A null config keeps the current fields and only refreshes the views.
     */
    public void setData(AttachKeyBoardConfig config) {
        if (config != null) {
            this.titleLeftContent = config.getTitleLeftContent();
            this.hintContent = config.getHintContent();
            this.titleRightContent = config.getTitleRightContent();
            this.editContent = config.getEditContent();
            this.editHintContent = config.getEditHintContent();
            this.inputFiledProvider = config.getInputFiledProvider();
        }
        init();
    }

    public TextView getTvWarning() {
        return tvWarning;
    }

    /**
     * Package-private, so only classes in this package, such as the editor activity, can implement
     * it.
     */
    interface AttachViewListener {
        void onCancelClick();
        void onConfirmClick(String editText, TextView tvWarning);
        void onInputEvent(Editable editable, TextView tvWarning);
    }
}
