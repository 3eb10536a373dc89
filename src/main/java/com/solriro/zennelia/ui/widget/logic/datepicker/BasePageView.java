/*
 * Abstract FrameLayout base for every date picker page: it only passes the three usual view
 * constructors through, so each page, such as DayPagerView, supplies the IPagerView methods
 * (setProperty, setListener, load) itself.
 */
package com.solriro.zennelia.ui.widget.logic.datepicker;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BasePageView extends FrameLayout implements IPagerView {

    public BasePageView(@NonNull Context context) {
        super(context);
    }

    public BasePageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BasePageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
