/*
 * Button whose checked state is stored in the view's selected flag, so selector drawables keyed on
 * the selected state reflect it. A click toggles the state before normal click handling runs, and
 * every setChecked call, including toggles, notifies the registered listener.
 */
package com.solriro.zennelia.ui.widget.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.Checkable;

import com.solriro.zennelia.R;

public class ToggleButton extends Button implements Checkable {
    private OnCheckedChangeListener onCheckedChangeListener;

    public ToggleButton(Context context) {
        super(context);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 初始化属性
        setChecked(attrs);
    }

    public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 初始化属性
        setChecked(attrs);
    }

    /**
     * 初始化属性
     *
     * @param attrs attrs
     */
    private void setChecked(AttributeSet attrs) {
        // Reads the initial checked value from the first attribute of the ToggleButton styleable
        // and defaults to unchecked. The listener is still unset at this point, so no callback
        // fires.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ToggleButton);
        setChecked(typedArray.getBoolean(0, false));
        typedArray.recycle();
    }

    @Override
    public boolean isChecked() {
        return isSelected();
    }

    @Override
    public void setChecked(boolean checked) {
        setSelected(checked);
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }

    @Override
    public boolean performClick() {
        // Toggling first means the click listeners invoked by super.performClick already see the
        // new state.
        toggle();
        return super.performClick();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(ToggleButton view, boolean isChecked);
    }
}
