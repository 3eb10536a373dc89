/*
 * A single remark row holding a text and a bottom divider, both inflated from one layout. Its
 * children are looked up once in setup, which the constructors run through the three-argument one.
 */
package com.solriro.zennelia.ui.widget.logic.shopcart;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriro.zennelia.R;

public class ShopcartRemarkItemView extends LinearLayout {
    TextView textView;
    View line;

    public ShopcartRemarkItemView(Context context) {
        this(context, null);
    }

    public ShopcartRemarkItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopcartRemarkItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        View root = inflate(getContext(), R.layout.widget_shopcart_remark_item, this);
        textView = (TextView) root.findViewById(R.id.item_text);
        line = root.findViewById(R.id.item_line);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    /**
     * Takes a View visibility constant, so the caller chooses between INVISIBLE, which keeps the
     * space, and GONE.
     */
    public void setBottomLineVisibility(int visibility) {
        line.setVisibility(visibility);
    }
}
