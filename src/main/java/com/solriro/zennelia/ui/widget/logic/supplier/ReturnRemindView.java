/*
 * A return reminder panel: a switch shows or hides two rows, each with an image and a text field
 * for a day count, and one row at a time is selected. The selected row is held in isFirst and
 * changed only through changeBySelect, which is reached from the switch, from either field gaining
 * focus, and from setReturnRemindData. Each call to changeBySelect empties the field of the row
 * that is not selected. Callers read the state back through isReturnWarningOpen,
 * isFirstBatchReturn and getDays, validate it with checkDays, and can follow edits of either field
 * through OnDaysChangeListener.
 */
package com.solriro.zennelia.ui.widget.logic.supplier;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.common.utils.ViewUtils;

public class ReturnRemindView extends LinearLayout {

    /**
     * Value getDays returns for an empty field; checkDays accepts it as no input.
     */
    public static final int DEFAULT_DAY = -1;
    private SwitchCompat returnRemindSwitch;
    private ImageView firstBatchImg, anyBatchImg;
    private EditText firstBatchEditText, anyBatchEditText;
    private RelativeLayout firstBatchLayout, anyBatchLayout;
    /**
     * Which row is selected; starts on the first row and tells getDays which field to return.
     */
    private boolean isFirst = true;

    /**
     * Only this constructor inflates the layout; the other two delegate here, so every constructor
     * runs initView once.
     */
    public ReturnRemindView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ReturnRemindView(Context context) {
        this(context, null);
    }

    public ReturnRemindView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    private void initView() {
        // Inflating with this view as root attaches the layout and returns this view, so the
        // lookups below search the inflated children.
        View v = View.inflate(getContext(), R.layout.widget_supplier_return_remind, this);
        returnRemindSwitch = (SwitchCompat) v.findViewById(R.id.switch_return_remind);
        firstBatchImg = (ImageView) v.findViewById(R.id.img_first_batch);
        anyBatchImg = (ImageView) v.findViewById(R.id.img_any_batch);
        firstBatchEditText = (EditText) v.findViewById(R.id.edit_first_batch);
        anyBatchEditText = (EditText) v.findViewById(R.id.edit_any_batch);
        firstBatchLayout = (RelativeLayout) v.findViewById(R.id.layout_first_batch);
        anyBatchLayout = (RelativeLayout) v.findViewById(R.id.layout_any_batch);

        // Tapping anywhere on a row moves focus to its field, which then selects that row through
        // the focus listeners below.
        firstBatchLayout.setOnClickListener(view -> firstBatchEditText.requestFocus());

        anyBatchLayout.setOnClickListener(view -> anyBatchEditText.requestFocus());

        // Both rows stay hidden until the switch is checked.
        ViewUtils.setVisibility(false, firstBatchLayout, anyBatchLayout);
        returnRemindSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                ViewUtils.setVisibility(isChecked, firstBatchLayout, anyBatchLayout);
                // Every toggle, on or off, reapplies the current selection with no day, so both
                // fields are emptied.
                changeBySelect(isFirst);
            }
        });

        firstBatchEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Only gaining focus while the other row is selected switches to the first row
                // and empties both fields.
                if (hasFocus && !isFirst) {
                    changeBySelect(true);
                }
            }
        });

        anyBatchEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Mirror of the first field's listener: focus here while the first row is selected
                // switches to this row and empties both fields.
                if (hasFocus && isFirst) {
                    changeBySelect(false);
                }
            }
        });

        // Both fields share one watcher type, so a change to either field, including the emptying
        // done in changeBySelect, reaches OnDaysChangeListener.
        firstBatchEditText.addTextChangedListener(new DayWatcher());
        anyBatchEditText.addTextChangedListener(new DayWatcher());
    }

    private void changeBySelect(boolean isFirst) {
        changeBySelect(isFirst, "");
    }

    /**
     * Shows only the selected row's image and hint, writes remindDay into the selected field and
     * empties the other. Each setText fires DayWatcher, so the listener also sees these
     * programmatic changes.
     */
    private void changeBySelect(boolean isFirst, String remindDay) {
        this.isFirst = isFirst;
        ViewUtils.setVisibility(isFirst, firstBatchImg);
        ViewUtils.setVisibility(!isFirst, anyBatchImg);
        firstBatchEditText.setHint(isFirst ? "请输入天数" : "");
        anyBatchEditText.setHint(!isFirst ? "请输入天数" : "");
        if (isFirst) {
            firstBatchEditText.setText(TextUtils.isEmpty(remindDay) ? "" : remindDay);
            anyBatchEditText.setText("");
        } else {
            firstBatchEditText.setText("");
            anyBatchEditText.setText(TextUtils.isEmpty(remindDay) ? "" : remindDay);
        }
    }

    /**
     * The switch is set before the text: if setChecked changes the state, its listener clears both
     * fields, and the following changeBySelect then writes the day. A remindDay of DEFAULT_DAY is
     * written as the text -1, which getDays reads back as -1.
     */
    public void setReturnRemindData(boolean isOpen, boolean isFirst, int remindDay) {
        this.isFirst = isFirst;
        returnRemindSwitch.setChecked(isOpen);
        changeBySelect(isFirst, String.valueOf(remindDay));
    }

    public boolean isReturnWarningOpen() {
        return returnRemindSwitch.isChecked();
    }

    public boolean isFirstBatchReturn() {
        return isFirst;
    }

    /**
     * 获取所输入的天数
     *
     * @return 如果没有输入 那么天数将为 -1
     */
    public int getDays() {
        // Both fields are parsed before the selected one is picked. Text that is not an integer
        // makes Integer.valueOf throw NumberFormatException.
        int firstBatchDays = TextUtils.isEmpty(firstBatchEditText.getText().toString()) ? -1 : Integer.valueOf(firstBatchEditText.getText().toString());
        int anyBatchDays = TextUtils.isEmpty(anyBatchEditText.getText().toString()) ? -1 : Integer.valueOf(anyBatchEditText.getText().toString());
        return isFirst ? firstBatchDays : anyBatchDays;
    }

    /**
     * 检察输入天数是否在0-999之间
     */
    public boolean checkDays() {
        // For example, 0 and 999 pass, 1000 or -5 show a toast and fail, and an empty field, read
        // as -1, passes without a toast.
        int days = getDays();

        //没有输入默认为-1
        if (days == DEFAULT_DAY) {
            return true;
        }

        if (days < 0 || days > 999) {
            ToastUtils.showShort(getContext(), "请输入0到999的正整数");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 设置是否开启退货提醒
     */
    public void setReturnRemindEnabled(boolean enabled) {
        returnRemindSwitch.setChecked(enabled);
    }

    /**
     * Null until setOnDaysChangeListener is called; DayWatcher skips the callback while it is
     * null.
     */
    private OnDaysChangeListener listener;

    public interface OnDaysChangeListener {
        void dayschange(String days);
    }

    private class DayWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (listener != null) {
                // Receives the full new text of whichever field changed, which may be empty.
                listener.dayschange(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    public void setOnDaysChangeListener(OnDaysChangeListener listener) {
        this.listener = listener;
    }
}
