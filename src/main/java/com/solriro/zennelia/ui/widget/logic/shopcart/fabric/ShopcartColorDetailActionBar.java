/*
 * Bar of three buttons (clear, select all, finish) that keeps no state of its own. Each setter
 * hands its listener straight to one button, so a later call replaces the earlier listener and all
 * handling stays with the caller.
 */
package com.solriro.zennelia.ui.widget.logic.shopcart.fabric;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.StateButton;

public class ShopcartColorDetailActionBar extends LinearLayout {

    /**
     * Assigned once in initView; the setters below assume they are non-null.
     */
    StateButton btnClear;
    StateButton btnSelectAll;
    StateButton btnFinish;

    public ShopcartColorDetailActionBar(@NonNull Context context) {
        this(context, null);
    }

    public ShopcartColorDetailActionBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopcartColorDetailActionBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(@NonNull Context context) {
        // View.inflate with this as root attaches the layout and returns this view, so the lookups
        // below search this bar's own children.
        View mRoot = View.inflate(getContext(), R.layout.widget_shopcart_color_detail_actionbar, this);
        btnClear = mRoot.findViewById(R.id.btn_clear);
        btnSelectAll = mRoot.findViewById(R.id.btn_select_all);
        btnFinish = mRoot.findViewById(R.id.btn_finish);
    }

    public void setClearListener(View.OnClickListener listener) {
        btnClear.setOnClickListener(listener);
    }

    public void setSelectAllListener(View.OnClickListener listener) {
        btnSelectAll.setOnClickListener(listener);
    }

    public void setFinishListener(View.OnClickListener listener) {
        btnFinish.setOnClickListener(listener);
    }

}
