package com.solriro.zennelia.ui.widget.base;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A GridView that measures all its rows (for use inside a scroll view), as WithoutScrollGridView.
 */
public class NoScrollGridView extends WithoutScrollGridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
