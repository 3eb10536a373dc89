package com.solriro.zennelia.ui.widget.base;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A vertical LinearLayoutManager that does not scroll itself: the list is sized to its rows and
 * the page around it scrolls (and the list does not take the vertical drag from it).
 */
public class ControlScrollLinearLayoutManager extends LinearLayoutManager {

    public ControlScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
